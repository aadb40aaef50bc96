/*
 * Shows a fullscreen privacy consent prompt during startup and records the viewer's choice.
 * onCreateView inflates the panel, and onViewCreated fills in texts and colors, then wires up the
 * three buttons. Allow and deny both go through updatePrivacyAgreement, which saves the setting
 * and sends the agreement; only if that succeeds does it mark the privacy onboarding step as done.
 * Every outcome of those requests ends in closeWithCallback, which calls the completion callback
 * before dismissing. The back key is swallowed, so back cannot skip the prompt.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import callback.CompletionCallback
import app.di.component.AppComponent
import app.binding.InfoPanelBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.devices.OnboardingInfo
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

class PrivacyPolicyDialog(val callback: CompletionCallback) :
    BaseDialogFragment() {

    /**
     * The choice is stored locally first, then the privacy agreement is sent. The household update
     * runs only after the change succeeds. Either failure still closes the dialog through
     * onUpdateFailed.
     */
    private fun updatePrivacyAgreement(allowed: Boolean) {
        // The setting is written before the request, so the local choice is kept even when the
        // change request fails.
        SettingKey.privacyPolicyDataUsage.setBooleanValue(context, allowed)

        // Results are observed on the main thread because both outcomes end up dismissing the
        // dialog.
        consentService.changePrivacyAgreement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPrivacyAgreementUpdated, { throwable ->
                Log.e(TAG, "Could not update privacy agreement property", throwable)
                // A failed change skips the household update, but the caller's callback still
                // fires, so startup continues either way.
                onUpdateFailed()
            })
    }

    private fun onPrivacyAgreementUpdated() {
        // Reached only after the agreement change succeeds, so the onboarding flag is never sent
        // after a failed change.
        updateHouseholdOnboarding()
    }

    private fun onAllowClicked(view: View?) {
        updatePrivacyAgreement(true)
    }

    private fun onDenyClicked(view: View?) {
        updatePrivacyAgreement(false)
    }

    private fun updateHouseholdOnboarding() {
        // The request runs on the io scheduler, and its result comes back on the main thread,
        // where the dialog is closed either way.
        consentService.updateProfileOnboarding(OnboardingInfo(privacyStepCompleted = true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onHouseholdUpdated, { throwable ->
                Log.e(TAG, "Could not update household onboarding info", throwable)
                // As with a failed agreement change, the dialog still closes and the callback
                // fires, with the step left unmarked.
                onUpdateFailed()
            })
    }

    private fun onHouseholdUpdated() {
        closeWithCallback()
    }

    private fun onUpdateFailed() {
        closeWithCallback()
    }

    /**
     * Set in onCreateView; populateTexts and bindButtonListeners do nothing while it is null.
     */
    private var binding: InfoPanelBinding? = null

    private val translations = Components.get(Translator::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    /**
     * Both requests made by this dialog go through this AppComponent instance.
     */
    private val consentService = Components.get(AppComponent::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once when the dialog object is built, so a later theme change is not seen by
     * populateTexts.
     */
    private var isLightTheme = themePrefs.isLightTheme

    /**
     * Fill the label views from the i18n.
     */
    private fun populateTexts() {
        binding?.let { binding ->
            binding.infoFooter.text =
                translations.translate("SETTINGS_PRIVACY_POLICY_TITLE")
            // The body is parsed as HTML in legacy mode, so markup in the translation shows as
            // formatted text.
            binding.infoExtra.text = HtmlCompat.fromHtml(
                translations.translate("SETTINGS_PRIVACY_POLICY_BODY"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.infoAction.text =
                translations.translate("SETTINGS_PRIVACY_POLICY_MORE_INFO")
            // infoTitle carries the allow label and infoText the deny label, matching the handlers
            // bound in bindButtonListeners.
            binding.infoTitle.text =
                translations.translate("SETTINGS_PRIVACY_POLICY_CONSENT_ALLOW")
            binding.infoText.text =
                translations.translate("SETTINGS_PRIVACY_POLICY_CONSENT_DENY")

            binding.infoFooter.setTypeface(binding.infoFooter.typeface, Typeface.BOLD)

            // Only the footer and extra text take the config's primary text color for the current
            // theme. They keep their layout color if the config is not an UnsafeLayoutConfig or
            // the color is null.
            if (isLightTheme) {
                (layoutConfig as? UnsafeLayoutConfig)?.let { config ->
                    config.primaryTextColorLight?.toInt()?.let {
                        binding.infoFooter.setTextColor(it)
                        binding.infoExtra.setTextColor(it)
                    }
                }
            } else {
                (layoutConfig as? UnsafeLayoutConfig)?.let { config ->
                    config.primaryTextColorDark?.toInt()?.let {
                        binding.infoFooter.setTextColor(it)
                        binding.infoExtra.setTextColor(it)
                    }
                }
            }

            // The three buttons get their backgrounds and text colors from the layout config, not
            // from the theme branch above.
            binding.infoAction.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            binding.infoTitle.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            binding.infoText.background = ThemeDrawables.getRippleDrawable(layoutConfig)

            binding.infoAction.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))
            binding.infoTitle.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))
            binding.infoText.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))

            // Initial focus goes to the allow button, so pressing select right away agrees.
            binding.infoTitle.requestFocus()
        }
    }

    private fun closeWithCallback() {
        // The callback fires before dismissal, and dismissAllowingStateLoss still dismisses when
        // the fragment's state has already been saved.
        callback.onComplete()
        dismissAllowingStateLoss()
    }

    private fun onMoreInfoClicked(view: View?) {
        // More info only navigates; it neither records a choice nor closes the dialog.
        navigator.showSettingsTab()
    }

    private fun bindButtonListeners() {
        binding?.run {
            infoAction.setOnClickListener(::onMoreInfoClicked)
            infoTitle.setOnClickListener(::onAllowClicked)
            infoText.setOnClickListener(::onDenyClicked)
        }
    }

    override fun onKeyUp(event: KeyEvent): Boolean {
        return when (event.keyCode) {
            // Back is consumed and ignored, while every other key falls through to the base
            // handling.
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyUp(event)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; the root becomes the dialog's content.
        binding = InfoPanelBinding.inflate(LayoutInflater.from(context))

        return binding?.root
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // A translucent, fullscreen, title-less theme lets the panel cover the whole screen.
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps read the binding set in onCreateView, so they must run after it.
        populateTexts()
        bindButtonListeners()
    }

    companion object {
        private val TAG = LogTag.tagFor(PrivacyPolicyDialog::class.java)

        @JvmStatic
        fun create(callback: CompletionCallback) = PrivacyPolicyDialog(callback)
    }
}
