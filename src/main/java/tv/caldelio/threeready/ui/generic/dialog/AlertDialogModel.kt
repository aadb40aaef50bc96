/*
 * Describes an alert dialog: the shared DialogModel fields plus an optional error code. The
 * Builder mutates one model instance. build returns that instance, and createDialog hands it to
 * AlertDialog.newInstance together with a fresh AlertDialog.
 */
package tv.caldelio.threeready.ui.generic.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model used to describe the AlertDialog UI component
 */

@Parcelize
class AlertDialogModel(var errorCode: String? = null) : DialogModel(), Parcelable {
    /**
     * The class and several of its methods are open, so subclasses can change how fields are
     * filled, built or turned into a dialog.
     */
    open class Builder {
        private val model = AlertDialogModel()
        fun setTitle(title: String?): Builder {
            model.title = title
            return this
        }

        fun setDescription(description: String?): Builder {
            model.description = description
            return this
        }

        /**
         * Returns whatever description has been set so far, or null.
         */
        fun getDescription(): String? {
            return model.description
        }

        fun setSecondaryDescription(secondaryDescription: String?): Builder {
            model.secondaryDesc = secondaryDescription
            return this
        }

        open fun setDirectors(directors: String?): Builder {
            model.directors = directors
            return this
        }

        open fun setMessage(message: String?): Builder {
            // The message is stored in the actors field, not in description.
            model.actors = message
            return this
        }

        fun addButton(id: Int, text: String?): Builder {
            model.buttons.add(ButtonModel(id, text, null))
            return this
        }

        fun addButtonWithListener(
            id: Int,
            text: String?,
            buttonClickListener: (dialog: BaseDialog) -> Unit
        ): Builder {
            // The listener travels inside the ButtonModel, so the dialog can call it with itself
            // as the argument.
            model.buttons.add(ButtonModel(id, text, buttonClickListener))
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            model.isCancelable = cancelable
            return this
        }

        fun setBlockKeys(blockKeys: Boolean): Builder {
            model.blockKeys = blockKeys
            return this
        }

        fun setDismissOnBtnClick(dismissOnBtnClick: Boolean): Builder {
            model.dismissOnBtnClick = dismissOnBtnClick
            return this
        }

        fun setPriority(priority: Int): Builder {
            model.priority = priority
            return this
        }

        fun setErrorCodeValue(errorCode: String?): Builder {
            model.errorCode = errorCode
            return this
        }

        /**
         * Always returns the same instance, so setters called after build also change models
         * already handed out.
         */
        open fun build(): AlertDialogModel {
            return model
        }

        open fun createDialog(): AlertDialog {
            return AlertDialog.newInstance(build(), AlertDialog())
        }
    }
}
