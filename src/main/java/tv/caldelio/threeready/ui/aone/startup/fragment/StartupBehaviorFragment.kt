/*
 * Shows a fullscreen dialog that cannot be cancelled and asks whether the app should open on the
 * home screen or in live playback after startup. Text colours are set for the current theme first,
 * then the translated labels are bound. Each of the two choices writes the
 * SessionKey.showHomeAfterStartup flag, dismisses the dialog and then calls the completion
 * callback. Back is swallowed, so the choices are the only exit this class handles. The home
 * option gets initial focus, which makes it the default on a D-pad.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.CompletionCallback
import app.binding.FrameTextsBinding
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

class StartupBehaviorFragment(
    private val callback: CompletionCallback
) : BaseDialogFragment() {

    private val translations = Components.get(Translator::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once at construction, so the colours follow the theme that was active when the fragment
     * was created.
     */
    private val isLightTheme = themePrefs.isLightTheme
    private var binding: FrameTextsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FrameTextsBinding.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    /**
     * Together with Back being consumed in onKeyUp, the dialog is left only through one of the two
     * choices.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStyles()
        setupClickListeners()
    }

    private fun applyStyles() {
        binding?.let { binding ->
            if (isLightTheme) {
                // rightText (heading) takes the primary colour and primaryText (hint) takes the
                // secondary colour.
                layoutConfig?.primaryTextColorLight?.toInt()?.let { color ->
                    binding.rightText.setTextColor(color)
                }
                layoutConfig?.secondaryTextColorLight?.toInt()?.let { color ->
                    binding.primaryText.setTextColor(color)
                }
            } else {
                layoutConfig?.primaryTextColorDark?.toInt()?.let { color ->
                    binding.rightText.setTextColor(color)
                }
                layoutConfig?.secondaryTextColorDark?.toInt()?.let { color ->
                    binding.primaryText.setTextColor(color)
                }
            }
            // The two selectable options get a ripple background and a colour state list, so their
            // look can change with focus or press state, unlike the static labels.
            binding.secondaryText.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            binding.leftText.background = ThemeDrawables.getRippleDrawable(layoutConfig)

            binding.secondaryText.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))
            binding.leftText.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))

            // Focuses the "home" option first, so pressing OK right away stores true.
            binding.secondaryText.requestFocus();
        }
        // Called from here, so the labels are bound after styling and only when binding is
        // non-null.
        bindTexts()
    }

    private fun setupClickListeners() {
        binding?.let { binding ->
            binding.leftText.setOnClickListener {
                // leftText is the live-playback option, so it stores false.
                SessionKey.showHomeAfterStartup.setBooleanValue(navigator.activity, false)
                finishWithCallback()
            }
            binding.secondaryText.setOnClickListener {
                SessionKey.showHomeAfterStartup.setBooleanValue(navigator.activity, true)
                finishWithCallback()
            }
        }
    }

    private fun finishWithCallback() {
        // Allowing state loss lets the dismiss go through even after the activity saved its state;
        // onComplete runs after the dismiss request is made.
        dismissAllowingStateLoss()
        callback.onComplete()
    }

    private fun bindTexts() {
        binding?.let { binding ->
            binding.rightText.text = translations.translate("STARTUP_BEHAVIOR")
            binding.primaryText.text = translations.translate("STARTUP_BEHAVIOR_HINT")
            binding.leftText.text = translations.translate("STARTUP_BEHAVIOR_LIVE_PLAYBACK")
            binding.secondaryText.text = translations.translate("STARTUP_BEHAVIOR_HOME")
        }
    }

    override fun onKeyUp(keyEvent: KeyEvent): Boolean {
        // Back is reported as handled, which keeps the dialog open; all other keys go to super.
        return if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyUp(keyEvent)
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: CompletionCallback): StartupBehaviorFragment{
            return StartupBehaviorFragment(callback)
        }
    }
}
