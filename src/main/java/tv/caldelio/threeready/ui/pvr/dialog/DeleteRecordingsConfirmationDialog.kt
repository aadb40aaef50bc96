/*
 * Shows a full-screen confirmation for deleting recordings, with a title holding the recording
 * count, a message, remove and cancel buttons and a storage usage view. It is created through
 * newInstance with a model and a callback. onCreateView inflates the binding. onViewCreated then
 * fills the views from translated strings and the model, and makes the activity's content
 * container focusable. Remove runs the callback and dismisses, while cancel only dismisses. On
 * destroy the container is made unfocusable again and the current fragment, cast to
 * ManageRecordingsFragment, is told to refresh its recordings.
 */
package tv.caldelio.threeready.ui.pvr.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.RecordingStorageBinding
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.pvr.fragment.ManageRecordingsFragment
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Callback dialog displayed if user wants to delete recording.
 */
class DeleteRecordingsConfirmationDialog private constructor(
        private val model: DeleteRecordingsConfirmationModel,
        private val removeClickedListener: () -> Unit
) : BaseDialogFragment() {

    companion object {
        /**
         * Marks where the recording count is inserted into the translated title; see bindTitle.
         */
        private const val PLACEHOLDER_CHAR = '%'

        fun newInstance(model: DeleteRecordingsConfirmationModel,
                   removeClickedListener: () -> Unit) =
                DeleteRecordingsConfirmationDialog(model, removeClickedListener)
    }

    /**
     * Looked up on every access and may be null; the text colours then fall back to the
     * default_text resource.
     */
    private val layoutConfig: LayoutConfig?
        get() = Components.getOrNull(LayoutConfig::class.java)
    private val translator: Translator
        get() = Components.get(Translator::class.java)

    /**
     * Set in onCreateView; every bind method reads it through ?. and does nothing while it is
     * null.
     */
    private var binding: RecordingStorageBinding? = null

    /**
     * Get the model which has the necessary information for the dialog
     */
    fun getModel(): DeleteRecordingsConfirmationModel {
        return model
    }

    /**
     * Bind data to the buttons.
     */
    private fun bindButtons() {
        binding?.removeButton?.let { removeButton ->
            removeButton.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            // Only the focused-state colour is taken from the theme list and set as a single
            // colour, so the text keeps it in every state; default_text is used if no row matches.
            val textColor = ThemeDrawables.getTextColorList(layoutConfig).getColorForState(intArrayOf(android.R.attr.state_focused), removeButton.resources.getColor(R.color.default_text, null));
            removeButton.setTextColor(textColor)
            removeButton.text = translator.translate("REMOVE_BUTTON")
            removeButton.setOnClickListener { onRemoveClicked(it) }
        }

        binding?.cancelButton?.let { cancelButton ->
            cancelButton.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            val textColor = ThemeDrawables.getTextColorList(layoutConfig).getColorForState(intArrayOf(android.R.attr.state_focused), cancelButton.resources.getColor(R.color.default_text, null));
            cancelButton.setTextColor(textColor)
            cancelButton.text = translator.translate("CANCEL_BUTTON")
            cancelButton.setOnClickListener { onCancelClicked(it) }
        }

        // This replaces the listener set above, so the cancel button ends up calling
        // onCloseClicked; both handlers only dismiss.
        binding?.cancelButton?.setOnClickListener { onCloseClicked(it) }
    }

    private fun onRemoveClicked(view: View) {
        // The caller's callback runs before the dialog is dismissed.
        removeClickedListener.invoke()
        dismiss()
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    /**
     * Bind data to the description TextView.
     */
    private fun bindMessage() {
        binding?.message?.let { message ->
            message.text = translator.translate("SCREEN_ALERT_RECORDING_MANAGE_DELETE_RECORDINGS_TEXT")

            // A configured primaryTextColorDark is used as the message colour. Otherwise the default_text
            // resource is used.
            val primaryTextColorDark = layoutConfig?.primaryTextColorDark
            if (primaryTextColorDark != null) {
                message.setTextColor(primaryTextColorDark)
            } else {
                message.setTextColor(message.resources.getColor(R.color.default_text, null))
            }
        }
    }

    /**
     * Bind data to the title TextView.
     */
    private fun bindTitle() {
        val titleView = binding?.title ?: return
        var title = translator.translate("SCREEN_ALERT_RECORDING_MANAGE_DELETE_RECORDINGS_TITLE")

        // Everything from the first through the last % is replaced by the count; for example
        // "Delete % recordings" with recordingsSize 3 becomes "Delete 3 recordings".
        if (title.contains(PLACEHOLDER_CHAR)) {
            title = title.replaceRange(
                    title.indexOf(PLACEHOLDER_CHAR),
                    title.lastIndexOf(PLACEHOLDER_CHAR) + 1,
                    model.recordingsSize.toString())
        }

        titleView.text = title

        // Set bold on the title.
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)

        val primaryTextColorDark = layoutConfig?.primaryTextColorDark
        // Same colour rule as the message: configured primaryTextColorDark, else default_text.
        if (primaryTextColorDark != null) {
            titleView.setTextColor(primaryTextColorDark)
        } else {
            titleView.setTextColor(titleView.resources.getColor(R.color.default_text, null))
        }
    }

    /**
     * Bind the storage usage.
     */
    private fun bindStorage() {
        binding?.storageStatus?.apply {
            // The pixel size from the dimension resource is passed as a float.
            setTextSize(context.resources.getDimensionPixelSize(R.dimen.storage_text_size).toFloat())
            setProgress(model.recordingStorage)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent container; the root becomes the dialog's content view.
        binding = RecordingStorageBinding.inflate(LayoutInflater.from(requireContext()))
        return binding?.root
    }

    /**
     * Release the focus of the activity frame and refresh the recordings behind the dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Undoes the isFocusable set in onViewCreated.
        navigator.activity?.findViewById<ViewGroup>(R.id.content_container)?.isFocusable = false;
        (navigator.getCurrentFragment() as ManageRecordingsFragment).refreshRecordings()
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // A translucent, title-less full-screen theme, so what lies behind the layout stays
        // visible.
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs here because each bind method needs the inflated views.
        bindTitle()
        bindMessage()
        bindButtons()
        bindStorage()

        // The container takes focus before its children and then requests focus; onDestroy resets
        // only isFocusable.
        navigator.activity?.findViewById<ViewGroup>(R.id.content_container)?.apply {
            isFocusable = true
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            requestFocus()
        }
    }
}
