package tv.caldelio.threeready.ui.generic.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model used to describe a button on the AlertDialog.
 */

@Parcelize
class ButtonModel(val id: Int, val text: String?, val clickListener: ((dialog: BaseDialog) -> Unit)?) :
    Parcelable
