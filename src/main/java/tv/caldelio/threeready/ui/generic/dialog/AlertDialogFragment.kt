/*
 * Provides an alert dialog fragment whose content is a multi-text layout, pointing each text slot
 * of the base dialog at one view of that layout. The nested builder writes into one model built
 * when the builder is created, and then hands that model with a new fragment to
 * AlertDialog.newInstance.
 */
package tv.caldelio.threeready.ui.generic.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.MultiTextBinding
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.utils.bindScrollContainer

/**
 * Alert dialog implemented as a fragment with a multi text content layout.
 */
class AlertDialogFragment : AlertDialog() {

    private var binding: MultiTextBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The dialog is created by the base class first, and its window is then adjusted
            // before being returned.
            window?.bindScrollContainer(false)
        }
    }

    /**
     * These getters read the binding, so they return null until createContentView has run.
     */
    override val buttonContainer: ViewGroup? get() = binding?.container

    override val messageView: FontTextView? get() = binding?.titleText

    override val secondaryView: FontTextView? get() = binding?.subtitleText

    override val footerView: FontTextView? get() = binding?.durationText

    override val errorView: FontTextView? get() = binding?.ratingText

    override val titleView: FontTextView? get() = binding?.genreText

    override val headingView: TextView? get() = binding?.descriptionText

    /**
     * The container argument is ignored, so the layout is inflated without a parent, and the
     * binding is kept for the view getters above.
     */
    override fun createContentView(container: ViewGroup?): View = MultiTextBinding.inflate(
            LayoutInflater.from(context)).also {
        binding = it
    }.root

    /**
     * Builder for creating an AlertDialogFragment.
     */
    class AlertDialogFragmentBuilder : AlertDialogModel.Builder() {

        /**
         * The model exists from builder construction on, so each setter below edits the same
         * instance that createDialog later passes on.
         */
        private val model2 = build()

        override fun createDialog(): AlertDialog = AlertDialog.newInstance(model2, AlertDialogFragment())

        override fun setMessage(message: String?): AlertDialogFragmentBuilder {
            model2.actors = message
            return this
        }

        override fun setDirectors(directors: String?): AlertDialogFragmentBuilder {
            model2.directors = directors
            return this
        }
    }
}
