/*
 * Shows a full-screen translucent dialog for choosing the household community (region).
 * onViewCreated starts loading the available communities, minus any whose id is in the configured
 * hidden-screens list, then sets texts and colors and attaches click listeners. The "change
 * region" button opens the navigator's list dialog, and RegionSelectionListener stores the pick in
 * selectedCommunity and SessionKey.communityId. The continue button sends the chosen community, or
 * the first loaded one, to the household. It then marks the community onboarding step complete and
 * dismisses with the completion callback. Errors at any remote step also dismiss and notify. Rx
 * subscriptions are collected in the base class's disposables, and Back is consumed.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import app.di.component.AppComponent
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.CompletionCallback
import app.binding.SummaryBinding
import app.devices.Community
import app.devices.OnboardingInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Dialog used to display the region selection list.
 */
class RegionSelectionFragment(
        private val callback: CompletionCallback
) : BaseDialogFragment() {

    private var binding: SummaryBinding? = null

    private val translator = Components.get(Translator::class.java)
    private val appConfig = Components.get(AppConfig::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)
    private var isLightTheme = themePrefs.isLightTheme

    /**
     * Empty until loadRegions succeeds; it is only appended to, never cleared.
     */
    private val regions = ArrayList<Community>()

    private val accountHandler: AppComponent = Components.get(AppComponent::class.java)
    /**
     * Null until a loaded community matches the stored id or the user picks one in the list
     * dialog.
     */
    private var selectedCommunity: Community? = null

    private fun bindClickListeners() {
        binding?.apply {
            summaryTitle.setOnClickListener {
                navigator.showListDialog(
                    regions,
                    RegionSelectionListener(this, this@RegionSelectionFragment)
                )
                // Focus moves to the card as soon as the list dialog is requested; the listener
                // later moves it back to summaryTitle.
                summaryCard.requestFocus()
            }

            summaryValue.setOnClickListener {
                // A continue press before loading finishes, or when every community was filtered
                // out, does nothing.
                if (regions.isEmpty()) {
                    return@setOnClickListener
                }

                // Falls back to the first community; for example, with regions [A, B] and nothing
                // selected, A is sent.
                val region = selectedCommunity ?: regions.first()
                disposables.add(accountHandler.updateHouseholdCommunity(region)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { updateHouseholdOnboarding() },
                        {
                            // A failed household update skips the onboarding flag but still closes
                            // the dialog and fires the callback.
                            finishSelection()
                            Log.e(TAG, it.message.toString())
                        }
                    ))

            }
        }
    }

    private fun updateHouseholdOnboarding() {
        disposables.add(accountHandler.updateHouseholdOnboarding((OnboardingInfo(communityStepCompleted = true)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                finishSelection()
            }, {
                Log.e(TAG, "Could not update household onboarding info", it)
                finishSelection()
            }))
    }

    /**
     * Select the item from the data based on the stored community id.
     */
    private fun selectCurrentRegion() {
        // When no community matches the stored id, selectedCommunity is reset to null and the
        // label text is left as it was.
        val selected = regions.find {
            // Only the community whose idText equals the stored id matches.
            it.idText == SessionKey.communityId.getStringValue(context, null)
        }
        selectedCommunity = selected
        selected?.let {
            binding?.summaryExtra?.setText(translator.translate(it.titleText))
        }
    }

    private fun loadRegions() {
        disposables.add(accountHandler.availableCommunities
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A community is dropped when its idText appears in ftiSettings' hidden screens; a
                // null ftiSettings filters nothing.
                regions.addAll(
                    it.filter {
                        !(appConfig.ftiSettings?.getHiddenScreens()
                            ?: mutableListOf()).contains(it.idText)
                    }
                )
                // Runs after the list is filled, so a previously stored community is shown and
                // used by continue.
                selectCurrentRegion()
            }, {
                Log.e(TAG, it.message.toString())
                finishSelection()
            }))
    }

    private fun bindViews() {
        binding?.apply {
            summaryAction.setText(translator.translate("SETTINGS_REGION_SELECTION"))
            summaryLabel.setText(translator.translate("FTI_REGION_SELECTION_DESCRIPTION"))
            summaryTitle.setText(translator.translate("FTI_REGION_SELECTION_CHANGE_REGION_BUTTON"))
            summaryValue.setText(translator.translate("CONTINUE_BUTTON"))
            summaryAction.setTypeface(summaryAction.typeface, Typeface.BOLD)
            summaryExtra.setTypeface(summaryExtra.typeface, Typeface.BOLD)

            if (isLightTheme) {
                layoutConfig?.primaryTextColorLight?.let {
                    summaryAction.setTextColor(it)
                    // The description label uses the primary color at 70% alpha to set it apart
                    // from the title text.
                    summaryLabel.setTextColor(ColorUtils.adjustAlpha(it, 0.7F))
                    summaryExtra.setTextColor(it)
                }
            } else {
                layoutConfig?.primaryTextColorDark?.let {
                    summaryAction.setTextColor(it)
                    summaryLabel.setTextColor(ColorUtils.adjustAlpha(it, 0.7F))
                    summaryExtra.setTextColor(it)
                }
            }

            summaryTitle.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            summaryValue.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            summaryTitle.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))
            summaryValue.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))

            // Initial focus is on continue, so pressing it straight away sends the stored or first
            // community.
            summaryValue.requestFocus()
        }
    }

    private fun finishSelection() {
        dismiss()
        callback.onComplete()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SummaryBinding.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is asynchronous; its result arrives on the main thread after bindViews has run.
        loadRegions()
        bindViews()
        bindClickListeners()
    }

    override fun onKeyUp(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyUp(event)
    }

    /**
     * A nested class, so it can write the fragment's private selectedCommunity and binding
     * directly.
     */
    private class RegionSelectionListener(
            private val binding: SummaryBinding,
            private val fragment: RegionSelectionFragment
    ) : ContentNavigator.SelectionCallback {
        override fun onSelect(region: Community?) {
            fragment.selectedCommunity = region
            fragment.selectedCommunity?.let {
                fragment.binding?.summaryExtra?.setText(fragment.translator.translate(it.titleText))
            }
            // The pick is saved to the session at selection time, before continue is pressed; a
            // null region stores a null id.
            SessionKey.communityId.setStringValue(fragment.context, fragment.selectedCommunity?.idText)
            binding.summaryTitle.requestFocus()
        }

        /**
         * Cancelling leaves the selection and the stored id unchanged and only restores focus.
         */
        override fun onCancel() {
            binding.summaryTitle.requestFocus()
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(RegionSelectionFragment::class.java)

        @JvmStatic
        fun newInstance(callback: CompletionCallback): RegionSelectionFragment {
            return RegionSelectionFragment(callback)
        }
    }
}
