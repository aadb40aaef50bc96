package tv.caldelio.threeready.ui.generic.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model used to describe the DialogFragment.
 */
@Parcelize
open class DialogModel(
    @JvmField var title: String? = null,
    @JvmField var description: String? = null,
    @JvmField var secondaryDesc: String? = null,
    @JvmField var directors: String? = null,
    @JvmField var actors: String? = null,
    @JvmField var isCancelable: Boolean = true,
    @JvmField var priority: Int = 100,
    @JvmField var blockKeys: Boolean = false,
    @JvmField var buttons: MutableList<ButtonModel> = ArrayList(),
    @JvmField var dismissOnBtnClick: Boolean = false
) : Parcelable
