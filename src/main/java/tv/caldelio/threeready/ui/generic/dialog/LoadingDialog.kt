package tv.caldelio.threeready.ui.generic.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.LoadingOverlayBinding
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Dialog that shows a loading indication.
 * It can be shown as non cancelable overlay.
 */
class LoadingDialog : BaseDialogFragment() {

    private var binding: LoadingOverlayBinding? = null

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    /**
     * Overriding isCancelable to return false makes the dialog non cancelable.
     */
    override fun isCancelable(): Boolean {
        // Returning false keeps back presses and outside touches from closing the loading overlay.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoadingOverlayBinding.inflate(inflater, container, false)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    /**
     * Overriding the onStart to make the dialog full screen.
     */
    override fun onStart() {
        super.onStart()

        // The full-screen size is set in onStart because the window exists and has been laid out
        // by then; a size set earlier could be replaced.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Applies the configured colors and the loading text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutConfig: LayoutConfig =
            Components.get(LayoutConfig::class.java)

        // The configured colors replace the layout defaults only when they are non-null.
        layoutConfig.overlayBackgroundColorDark?.let { overlayBackgroundColorDark ->
            binding?.root?.setBackgroundColor(overlayBackgroundColorDark)
        }

        layoutConfig.primaryTextColorDark?.let { textColor ->
            binding?.text?.setTextColor(textColor)
        }

        // The loading text always comes from the translator, replacing any text in the layout.
        binding?.text?.text = Components.get(Translator::class.java)["MODULE_CARD_LOADING"]
    }

    companion object {
        @JvmStatic
        fun newInstance(): LoadingDialog {
            return LoadingDialog()
        }
    }
}
