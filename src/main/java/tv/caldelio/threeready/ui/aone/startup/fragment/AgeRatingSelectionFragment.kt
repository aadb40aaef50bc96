/*
 * Shows a full-screen translucent dialog listing every ParentalRating2 value, with EIGHTEEN
 * preselected. Moving focus onto a rating shows its hint text in the subtitle. Clicking a rating
 * starts a chain: the account change, then the local setting and parental-control level, then the
 * profile onboarding flag, and finally dismissal and the completion callback. A failure at either
 * remote step also ends in finishSelection, so the callback fires on every path that completes.
 * The Back key is swallowed, so the dialog can only be left by choosing a rating.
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
import androidx.leanback.widget.ArrayObjectAdapter
import callback.CompletionCallback
import app.binding.RowBinding
import app.devices.OnboardingInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import parental.ParentalControl
import presenter.ItemListener
import presenter.PresenterSelector
import app.channellist.ParentalRating2
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import app.resources6.R

/**
 * Dialog used to display the age rating selection list.
 */
class AgeRatingSelectionFragment(
    val callback: CompletionCallback
) : BaseDialogFragment() {

    private var binding: RowBinding? = null
    private var adapter: ArrayObjectAdapter? = null

    /**
     * Resolved from Components when the fragment is constructed, as are the other component fields
     * below; it supplies both remote calls used on a click.
     */
    val accountHandler: AppComponent = Components.get(AppComponent::class.java)
    private val parentalRatingSettings = Components.get(ParentalControl::class.java)
    private val translator = Components.get(Translator::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once at construction, so a theme switch made while the dialog is open does not recolor
     * it.
     */
    private var isLightTheme = themePrefs.isLightTheme

    /**
     * Update the age rating in the persisted profile item.
     */
    private fun updateAgeRating(newAgeRating: String) {
        accountHandler.changeAgeRating(newAgeRating)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // These steps run on the main thread only after the account call succeeds, so
                // local state never runs ahead of the account.
                val ageRatingId = SettingKey.ageRatingId
                ageRatingId.setStringValue(context, newAgeRating)

                // Reads the value back with EIGHTEEN's id as the fallback, then maps it by
                // constant name with valueOf, so stored ids are expected to match ContentRating
                // names.
                val storedAgeRating = ageRatingId.getStringValue(context, ParentalRating2.EIGHTEEN.ageRatingId)
                parentalRatingSettings.level = ParentalRating.ContentRating.valueOf(storedAgeRating)

                // The onboarding flag is set only after a successful rating change, and its result
                // decides when the dialog closes.
                updateOnboardingProfile()
            }, {
                Log.e(TAG, it.message.toString())
                // On failure the setting, parental level and onboarding flag are left untouched,
                // but the dialog still closes and reports completion.
                finishSelection()
            })
    }

    private fun updateOnboardingProfile() {
        accountHandler.updateProfileOnboarding(OnboardingInfo(ageRatingStepCompleted = true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                finishSelection()
            }, {
                Log.e(TAG, "Could not update profile onboarding info", it)
                finishSelection()
            })
    }

    /**
     * Sets up the age rating list and preselects the default rating.
     */
    private fun setupAgeRatingList() {
        // The adapter is built only once and holds the enum constants in declaration order, which
        // matches the indexes used for preselection below.
        if (adapter == null) {
            adapter = ArrayObjectAdapter().apply {
                setItems(ParentalRating2.values().toList(), null)
            }
        }

        binding?.list?.apply {
            val horizontalSpacing = context.resources.getDimensionPixelSize(R.dimen.age_rating_horizontal_spacing)
            setHorizontalSpacing(horizontalSpacing)
            setAdapter(PresenterAdapter(this@AgeRatingSelectionFragment.adapter,
                PresenterSelector(
                    requireContext(),
                    object : ItemListener<ParentalRating2> {
                        override fun onItemSelected(item: ParentalRating2) {
                            binding?.subtitle?.setText(item.getHintText())
                        }

                        override fun onItemClicked(item: ParentalRating2) {
                            // Only a click saves a choice; focus changes only update the hint
                            // text.
                            updateAgeRating(item.ageRatingId)
                        }
                    }
                )
            ))
        }

        // Preselects by enum index; for example, if EIGHTEEN is the fourth constant, position 3
        // gets focus.
        binding?.list?.setSelectedPosition(ParentalRating2.values().indexOf(ParentalRating2.EIGHTEEN))
    }

    /**
     * Initializes the View items.
     */
    private fun bindViews() {
        binding?.apply {
            action.setText(translator.translate("SETTINGS_PARENTAL_CONTROL"))
            title.setText(translator.translate("SETTINGS_PARENTAL_CONTROL_HINT"))
            action.setTypeface(action.typeface, Typeface.BOLD)

            // When layoutConfig or a color is null, the view keeps the color from its layout.
            if (isLightTheme) {
                layoutConfig?.primaryTextColorLight?.let {
                    action.setTextColor(it)
                    title.setTextColor(it)
                }
                layoutConfig?.secondaryTextColorLight?.let {
                    subtitle.setTextColor(it)
                }
            } else {
                layoutConfig?.primaryTextColorDark?.let {
                    action.setTextColor(it)
                    title.setTextColor(it)
                }
                layoutConfig?.secondaryTextColorDark?.let {
                    subtitle.setTextColor(it)
                }
            }
        }

        setupAgeRatingList()
    }

    /**
     * Dismisses first, then notifies the caller.
     */
    private fun finishSelection() {
        dismiss()
        callback.onComplete()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Ignores the container argument; binding stays null until this runs, and views are filled
        // in onViewCreated.
        binding = RowBinding.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    override fun onKeyUp(event: KeyEvent): Boolean {
        // Returning true consumes Back so the dialog stays open; other keys go to the base class.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyUp(event)
    }

    companion object {
        val TAG = LogTag.tagFor(AgeRatingSelectionFragment::class.java)

        @JvmStatic
        fun newInstance(callback: CompletionCallback): AgeRatingSelectionFragment {
            return AgeRatingSelectionFragment(callback)
        }
    }
}
