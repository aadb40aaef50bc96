/*
 * Adds model-driven buttons and button callbacks on top of BaseDialogFragment. onCreate reads a
 * DialogModel from the ARG_MODEL argument. Priority, cancelability and key blocking then come from
 * that model, falling back to the base values when it is null. In onViewCreated, one themed button
 * per model entry is inflated into the subclass's buttonContainer. Each click runs the button's
 * own callback, then the registered ButtonListener, then dismisses the dialog when the model asks
 * for it.
 */
package tv.caldelio.threeready.ui.generic.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.utils.ThemeDrawables

abstract class BaseDialog : BaseDialogFragment {

    /**
     * Kept apart from the lifecycle listener in BaseDialogFragment; setButtonListener sets both,
     * setListenerSilently sets only this one.
     */
    private var buttonClickListener: ButtonListener? = null

    // model link
    @JvmField
    protected var model: DialogModel? = null

    // translator instance
    protected val translator: Translator = Components.get(Translator::class.java)

    override fun getPriority(): Int {
        return model?.priority ?: super.getPriority()
    }

    override fun isCancelable(): Boolean {
        return model?.isCancelable ?: super.isCancelable()
    }

    override val isKeyHandledByDialog: Boolean
        get() = model?.blockKeys ?: super.isKeyHandledByDialog

    constructor() : super() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the subclass has created its view, so buttonContainer can be resolved;
        // buttons are added in model order.
        model?.let { model ->
            for (button in model.buttons) {
                addButton(button)
            }
        }
    }

    protected fun addButton(button: ButtonModel) {
        val layoutConfig = Components.getOrNull(LayoutConfig::class.java)

        val layoutInflater = activity?.layoutInflater
        // buttonContainer is given only for layout params; the view is attached by addView at the
        // end of this method.
        val v = layoutInflater?.inflate(R.layout.dialog_button, buttonContainer, false)
        val buttonView = v as FontTextView

        // Without a LayoutConfig, the button keeps the background and text color from its layout.
        if (layoutConfig != null) {
            buttonView.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            buttonView.setTextColor(getButtonTextColor(layoutConfig))
        }

        buttonView.text = button.text
        // The button id is stored on the view's tag and is also passed to the listener on click.
        buttonView.tag = button.id

        buttonView.setOnClickListener { v -> onButtonClick(button, this, v) }

        buttonContainer?.addView(buttonView)
    }

    private fun onButtonClick(button: ButtonModel, dialog: BaseDialog, view: View) {
        // The button's own callback runs first, then the dialog-wide listener, then dismissal only
        // when dismissOnBtnClick is true; a null model never dismisses here.
        button.clickListener?.invoke(dialog)
        dialog.buttonClickListener?.onButtonClicked(button.id, dialog)

        if (dialog.model?.dismissOnBtnClick == true) {
            dialog.dismiss()
        }
    }

    protected open fun getButtonTextColor(layoutConfig: LayoutConfig): Int {
        // Takes the focused-state color from the theme's color list; getColorForState returns
        // R.color.defaultText if the list has no match.
        return ThemeDrawables.getTextColorList(layoutConfig).getColorForState(
            intArrayOf(android.R.attr.state_focused),
            @Suppress("DEPRECATION") resources.getColor(R.color.defaultText)
        )
    }

    abstract val buttonContainer: ViewGroup?

    protected val listener: ButtonListener?
        get() = buttonClickListener

    /**
     * Set listener for button clicks and dialog life cycle callbacks
     */
    fun setButtonListener(listener: ButtonListener?) {
        // Registers the same object for both the shown/dismissed callbacks and button clicks.
        super.setDialogListener(listener)
        buttonClickListener = listener
    }

    /**
     * Registers button clicks only; no shown/dismissed callbacks are set.
     */
    protected fun setListenerSilently(listener: ButtonListener?) {
        buttonClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = arguments?.getParcelable(ARG_MODEL)
    }

    abstract class ButtonListener : BaseDialogFragment.DialogListener {
        open fun onButtonClicked(id: Int, dialog: BaseDialog?) {}
    }

    companion object {
        const val MODE_DEFAULT: Int = 0
        const val MODE_ALTERNATE: Int = 1

        /**
         * The argument key shared by BaseDialog and AlertDialog, both of which read it in
         * onCreate.
         */
        const val ARG_MODEL: String = "model"
    }
}
