/*
 * Presents an onboarding step with two actions. Both store OnboardingInfo with replayStepCompleted
 * set and then finish the step. onViewCreated sets texts, colors and initial focus before it
 * attaches the listeners. secondText first calls navigator.showFeature and starts the update only
 * from that call's lambda, while firstText starts it directly. The update runs on the io
 * scheduler. Its result, success or failure, reaches finishStep on the main thread, which notifies
 * the CompletionCallback and dismisses the dialog.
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
import app.binding.ConstraintThreeTextBinding
import callback.CompletionCallback
import app.devices.OnboardingInfo
import app.di.component.AppComponent
import app.theme.ThemePrefs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

class ViewControlFragment(val callback: CompletionCallback) : BaseDialogFragment() {

    private val translations = Components.get(Translator::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    /**
     * Obtained as AppComponent from Components; only updateHouseholdOnboarding is called on it.
     */
    private val householdRepository = Components.get(AppComponent::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)

    /**
     * Read once at construction and never reassigned, so the palette chosen below stays fixed for
     * this instance.
     */
    private var isLightTheme = themePrefs.isLightTheme

    private var binding: ConstraintThreeTextBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates from context rather than the passed inflater, with no parent, and keeps the
        // binding for later calls.
        return ConstraintThreeTextBinding.inflate(LayoutInflater.from(context))
            .also { binding = it }?.root
    }

    override fun createDialog(savedInstanceState: Bundle?) =
        Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        bindClickListeners()
    }

    private fun bindTexts() {
        binding?.let {
            // lastText works as the heading, thirdText as the description, and secondText and
            // firstText as the two actions, going by how they are styled and wired below.
            it.lastText.text = translations["SETTINGS_VIEW_CONTROL"]
            it.thirdText.text = translations["FTI_VIEW_CONTROL_DESCRIPTION"]
            it.secondText.text = translations["FTI_VIEW_CONTROL_SELECT_CHANNELS_BUTTON"]
            it.firstText.text = translations["FTI_VIEW_CONTROL_ACCEPT_RECOMMENDED_BUTTON"]

            it.lastText.setTypeface(it.lastText.typeface, Typeface.BOLD)

            if (isLightTheme) {
                // Both branches apply one scheme: lastText at full color, thirdText at 70% alpha;
                // a null color leaves the layout colors in place.
                layoutConfig?.primaryTextColorLight?.toInt()?.let { color ->
                    it.lastText.setTextColor(color)
                    it.thirdText.setTextColor(ColorUtils.adjustAlpha(color, 0.7f))
                }
            } else {
                layoutConfig?.primaryTextColorDark?.toInt()?.let { color ->
                    it.lastText.setTextColor(color)
                    it.thirdText.setTextColor(ColorUtils.adjustAlpha(color, 0.7f))
                }
            }

            it.secondText.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            it.firstText.background = ThemeDrawables.getRippleDrawable(layoutConfig)

            it.secondText.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))
            it.firstText.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))

            // firstText, which finishes the step directly, starts with focus.
            it.firstText.requestFocus()
        }
    }

    private fun bindClickListeners() {
        binding?.let {
            it.secondText.setOnClickListener {
                // The update starts only when showFeature calls this lambda; until then the step
                // stays open, since back is consumed.
                navigator.showFeature { updateHouseholdOnboarding() }
            }
            it.firstText.setOnClickListener {
                updateHouseholdOnboarding()
            }
        }
    }

    private fun updateHouseholdOnboarding() {
        // Only replayStepCompleted is set; the call is subscribed on io and observed on the main
        // thread because finishStep touches the dialog.
        householdRepository.updateHouseholdOnboarding(OnboardingInfo(replayStepCompleted = true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { finishStep() },
                {
                    Log.e(TAG, "Could not update household onboarding info", it)
                    // A failed update is logged and the step still finishes, so a save error does
                    // not hold up onboarding.
                    finishStep()
                }
            )
    }

    private fun finishStep() {
        // The callback runs before dismissAllowingStateLoss().
        callback.onComplete()
        dismissAllowingStateLoss()
    }

    // The back key is consumed; any other key goes to the base handling.
    override fun onKeyUp(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyUp(event)
    }

    companion object {
        /**
         * Kept in the companion so the log call in updateHouseholdOnboarding uses one tag for all
         * instances.
         */
        private val TAG = LogTag.tagFor(ViewControlFragment::class.java)

        fun create(callback: CompletionCallback): ViewControlFragment {
            // Same as calling the constructor; the callback is the only argument.
            return ViewControlFragment(callback)
        }
    }
}
