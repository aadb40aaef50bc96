/*
 * Shows a full-screen alert card built on ImageTextCardBinding. The model is read from the
 * fragment arguments in onCreate. Each bind method in onViewCreated then fills one text view from
 * a model field or hides it, and BaseDialog adds the buttons into the card's container. Text
 * colors and the image background come from the optional LayoutConfig, with color resources as the
 * fallback. When the model has buttons, onViewCreated pulls focus onto the activity's content
 * container and onResume hands it back to the current fragment, so these two steps rely on that
 * lifecycle order.
 */
package tv.caldelio.threeready.ui.generic.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.ImageTextCardBinding
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.gridepg.grid.fragment.EpgGridFragment

/**
 * Dialog showing a heading, several texts, an optional error code and action buttons.
 */
open class AlertDialog : BaseDialog() {
    /**
     * Read from the same ARG_MODEL argument as BaseDialog's model; when it is null, onViewCreated
     * stops after the base setup and no text is bound.
     */
    private var alertModel: AlertDialogModel? = null
    /**
     * Optional; when it is absent, every text color and the image background fall back to color
     * resources.
     */
    private val layoutConfig =
            Components.getOrNull(LayoutConfig::class.java)

    /**
     * Set by createContentView; every view link below reads through it, so they all return null
     * until the view is created.
     */
    private var binding: ImageTextCardBinding? = null

    override val buttonContainer: ViewGroup?
        get() = binding?.container

    // view links
    open val errorView: FontTextView?
        get() = binding?.subtitleText
    /**
     * Like errorView on subtitleText, these links point at card views with other names: titleView
     * is descriptionText, headingView is durationText and secondaryView is titleText.
     */
    open val titleView: FontTextView?
        get() = binding?.descriptionText
    open val headingView: TextView?
        get() = binding?.durationText

    /**
     * Null in this class, so bindFooter and bindMessage change nothing unless a subclass returns a
     * view.
     */
    open val footerView: FontTextView?
        get() = null
    open val messageView: FontTextView?
        get() = null
    open val secondaryView: FontTextView?
        get() = binding?.titleText


    /**
     * The container is passed on, but createContentView inflates without attaching to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(container)
    }

    override fun onResume() {
        super.onResume()

        // Runs only when there are buttons. It undoes the focusable flag that onViewCreated set on
        // contentContainer.
        if (alertModel?.buttons?.isNotEmpty() == true) {
            val visibleFragment = navigator.currentFragment

            // An EpgGridFragment restores its focus first. After contentContainer is made
            // non-focusable, the current fragment is asked again, so for an EPG grid restoreFocus
            // can run twice.
            if (visibleFragment is EpgGridFragment) {
                visibleFragment.restoreFocus()
            }

            val activity = navigator.activity
            activity?.binding?.contentContainer?.isFocusable = false

            val activeFragment = navigator.currentFragment
            activeFragment?.restoreFocus()
        }
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // BaseDialogFragment.onCreateDialog calls this and then adds window and key setup to the
        // returned dialog.
        return Dialog(requireContext(), R.style.dialogTheme)
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart, once DialogFragment has shown the dialog, and stretches its
        // window to fill the screen in both directions.
        val window = requireDialog().window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null local serves only this method; the bind methods still read the nullable
        // field.
        val alertModel = alertModel ?: return

        // Each bind hides its view when its model field is null or empty; for example, an empty
        // title leaves headingView GONE.
        bindHeading()
        bindFooter()
        bindMessage()
        bindSecondary()
        bindTitle()

        // Visibility follows alertModel.buttons, while the buttons themselves were added by
        // BaseDialog from model.buttons during super.onViewCreated.
        buttonContainer?.visibility = if (alertModel.buttons.isNotEmpty()) View.VISIBLE else View.GONE
        bindErrorText()

        // These steps run before onResume. There, contentContainer is made non-focusable again and focus
        // is restored to the current fragment.
        if(alertModel.buttons.isNotEmpty())
        {
            val visibleFragment = navigator.currentFragment
            if (visibleFragment is EpgGridFragment) {
                // Runs before focus moves onto contentContainer below.
                visibleFragment.resetEpgPosition()
            }
            navigator.activity?.binding?.let {
                it.contentContainer?.apply {
                    isFocusable = true
                    descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
                    // With FOCUS_BEFORE_DESCENDANTS the container itself takes focus before any of
                    // its children.
                    requestFocus()
                }
            }
        }

        // overlayBackgroundColorDark is used here as a color int for the image background.
        val overlayBackgroundColorDark = layoutConfig?.overlayBackgroundColorDark
        if (overlayBackgroundColorDark != null) {
            // Either branch fills the card's image view with a solid ColorDrawable; the fallback
            // color is R.color.dialogBackground.
            binding?.imageView?.setImageDrawable(ColorDrawable(overlayBackgroundColorDark))
        } else {
            binding?.imageView?.setImageDrawable(ColorDrawable(resources.getColor(R.color.dialogBackground, null)))
        }
    }

    override fun onKeyDown(event: KeyEvent?): Boolean {
        return when(event?.keyCode) {
            // For these two keys the result matches the base class; all other keys fall through to
            // it.
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> true
            else -> super.onKeyDown(event)
        }
    }

    override fun onKeyUp(event: KeyEvent): Boolean {
        when(event.keyCode) {
            // Unlike the base onKeyUp, channel up and down releases are consumed here and never
            // reach ChannelSwitchDialog.handleExternalNumericalInput.
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> return true
            else -> return super.onKeyUp(event)
        }
    }

    open fun createContentView(container: ViewGroup?): View {
        // Inflated without a parent; the binding is kept so the view links and buttonContainer can
        // reach its views.
        binding = ImageTextCardBinding.inflate(LayoutInflater.from(context))

        return binding!!.root
    }


    private fun bindErrorText() {
        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the error
        // view.
        if (TextUtils.isEmpty(alertModel?.errorCode)) {
            errorView?.visibility = View.GONE
        } else {
            errorView?.apply {
                // The translated label, a space, then the code; an errorCode of "E42" gives the
                // ERR_CODE translation followed by " E42".
                text = "${translator.translate("ERR_CODE")} ${alertModel?.errorCode}"

                val textColor = layoutConfig?.primaryTextColorDark
                if (textColor != null) {
                    setTextColor(textColor)
                } else {
                    setTextColor(resources.getColor(R.color.defaultText, null))
                }
            }
        }
    }

    private fun bindTitle() {
        if (TextUtils.isEmpty(alertModel?.secondaryDesc)) {
            titleView?.visibility = View.GONE
        } else {
            titleView?.apply {
                // Unlike bindMessage, bindSecondary and bindFooter, this method and bindHeading
                // also set their view back to VISIBLE.
                visibility = View.VISIBLE
                text = alertModel?.secondaryDesc

                // The title is the only text colored from secondaryTextColorDark. The others use primaryTextColorDark.
                val textColor = layoutConfig?.secondaryTextColorDark
                if (textColor != null) {
                    setTextColor(textColor)
                } else {
                    setTextColor(resources.getColor(R.color.secondaryText, null))
                }
            }
        }
    }

    private fun bindHeading() {
        if (TextUtils.isEmpty(alertModel?.title)) {
            headingView?.visibility = View.GONE
        } else {
            headingView?.apply {
                visibility = View.VISIBLE
                text = alertModel?.title
                // Keeps the view's current typeface family and applies the bold style to it.
                setTypeface(typeface, Typeface.BOLD)

                val color = layoutConfig?.primaryTextColorDark
                if (color != null) {
                    setTextColor(color)
                } else {
                    setTextColor(resources.getColor(R.color.defaultText, null))
                }
            }
        }
    }

    private fun bindMessage() {
        // The actors text goes into messageView, which is null in this class.
        if (TextUtils.isEmpty(alertModel?.actors)) {
            messageView?.visibility = View.GONE
        } else {
            messageView?.apply {
                text = alertModel?.actors
                val textColor = layoutConfig?.primaryTextColorDark
                if (textColor != null) {
                    setTextColor(textColor)
                } else {
                    setTextColor(resources.getColor(R.color.defaultText, null))
                }
            }
        }
    }

    private fun bindSecondary() {
        // The description text goes into secondaryView, which is the card's titleText.
        if (TextUtils.isEmpty(alertModel?.description)) {
            secondaryView?.visibility = View.GONE
        } else {
            secondaryView?.apply {
                text = alertModel?.description
                val textColor = layoutConfig?.primaryTextColorDark
                if (textColor != null) {
                    setTextColor(textColor)
                } else {
                    setTextColor(resources.getColor(R.color.defaultText, null))
                }
            }
        }
    }

    private fun bindFooter() {
        // The directors text goes into footerView, which is null in this class.
        if (TextUtils.isEmpty(alertModel?.directors)) {
            footerView?.visibility = View.GONE
        } else {
            footerView?.apply {
                text = alertModel?.directors
                val textColor = layoutConfig?.primaryTextColorDark
                if (textColor != null) {
                    setTextColor(textColor)
                } else {
                    setTextColor(resources.getColor(R.color.defaultText, null))
                }
            }
        }
    }

    companion object {
        /**
         * Canonical name of AlertDialog itself, so it is the same value for every subclass.
         */
        val TAG = AlertDialog::class.java.canonicalName

        fun newInstance(dialogModel: AlertDialogModel?, alertDialog: AlertDialog): AlertDialog {
            // save data into arguments bundle
            val args = Bundle()
            // Stores the model on the instance passed in and returns that same instance, so a
            // subclass can be supplied. A null model leaves the dialog with no texts and no
            // buttons.
            args.putParcelable(ARG_MODEL, dialogModel)
            val fragment: AlertDialog = alertDialog
            fragment.setArguments(args)
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // super.onCreate has already filled BaseDialog's model from this same argument.
        alertModel = arguments?.getParcelable(ARG_MODEL)
    }
}
