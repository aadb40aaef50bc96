package app.channellist

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Data element to represent a settings item.
 */
class ActionItem @JvmOverloads constructor(
    override val title: String,
    var subtitle: String? = null,
    val icon: Drawable? = null,
    val clickListener: View.OnClickListener? = null,
    override val preferenceGroup: String = ""
) : SettingsItem
