/*
 * Shows the EPG date picker dialog. It reads the current EPG date from its arguments, builds a
 * DatePickerAdapter over a day window taken from app configuration or local fallbacks, and scrolls
 * the grid to the selected date. A picked date comes back through onTimeUpdated, is forwarded to
 * the target fragment, and closes the dialog. Configuration objects are resolved from Components
 * on every property access, while the theme choice and the view binding are held as state.
 */
package tv.caldelio.threeready.ui.gridepg.datepicker

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.VerticalGridBinding3
import app.resources6.R
import app.theme.ThemePrefs
import kotlin.time.Duration.Companion.milliseconds
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.local.LocalConfig
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.dialog.TimeUpdateListener
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * The dialog to display a date picker
 * For the EPG screen.
 */
class EpgDatePickerDialogFragment : BaseDialogFragment(), TimeUpdateListener {

    /**
     * Evaluated during construction through the featureConfig getter, so the theme is fixed for
     * each fragment instance.
     */
    private var useAlternateColors = featureConfig.isLightTheme

    private val featureConfig: ThemePrefs
        get() = Components.get(ThemePrefs::class.java)

    private val appConfig: AppConfig
        get() = Components.get(AppConfig::class.java)

    /**
     * Without arguments the date is 0; newInstance is the path that sets it.
     */
    private val currentEpgDate: Long
        get() = arguments?.getLong(CURRENT_DATE_KEY) ?: 0

    /**
     * The configured value is treated as milliseconds and truncated to whole days, so 129,600,000
     * ms gives 1. When epgSettings or the value is null, the local cache setting is used;
     * timeWindowEnd below follows the same pattern.
     */
    private val timeWindowStart: Int
        get() = appConfig.epgSettings?.getDaysAfter()?.milliseconds?.inWholeDays?.toInt() ?: localConfig.cacheSettings.getInitialCapacity()

    private val timeWindowEnd: Int
        get() = appConfig.epgSettings?.getChannelsPerPage()?.milliseconds?.inWholeDays?.toInt() ?: localConfig.cacheSettings.getEpgFutureWindowDays()

    private val layoutConfig: LayoutConfig
        get() = Components.get(LayoutConfig::class.java)

    private val localConfig: LocalConfig
        get() = Components.get(LocalConfig::class.java)

    /**
     * A configured value is formatted with TimeFormatter.formatTime; otherwise the local
     * prime-time start string is used, and null is passed on when neither exists.
     */
    private val primeTimeLabel: String?
        get() = appConfig.epgSettings?.getDaysBefore()?.let { TimeFormatter.formatTime(it.toLong()) } ?: localConfig.playbackSettings.primeTime?.getStartTime()

    private val translator: Translator
        get() = Components.get(Translator::class.java)

    /**
     * Nullable because it only exists between onCreateView and onDestroyView.
     */
    private var binding: VerticalGridBinding3? = null

    companion object {
        const val CURRENT_DATE_KEY = "CURRENT_EPG_DATE"

        fun newInstance(date: Long): EpgDatePickerDialogFragment {
            val dialogFragment = EpgDatePickerDialogFragment()
            val arguments = Bundle()
            arguments.putLong(CURRENT_DATE_KEY, date)
            dialogFragment.arguments = arguments

            return dialogFragment
        }

        fun isDatePickerKey(keyEvent: KeyEvent): Boolean {
            // Digit key codes 0 through 9 are contiguous, so a single range check covers them.
            return keyEvent.keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VerticalGridBinding3.inflate(LayoutInflater.from(requireContext()))

        if (useAlternateColors) {
            layoutConfig.primaryTextColorLight?.let { binding?.titleText?.setTextColor(it) }
        } else {
            layoutConfig.primaryTextColorDark?.let { binding?.titleText?.setTextColor(it) }
        }
        binding?.titleText?.text = translator["EPG_DATE_PICKER_DIALOG_TITLE"]

        // The argument order matters: timeWindowEnd fills pastDays and timeWindowStart fills
        // futureDays.
        val adapter = DatePickerAdapter(this, currentEpgDate, primeTimeLabel, timeWindowEnd, timeWindowStart)
        binding?.gridView?.apply {
            // The grid's existing layout manager is scrolled to the adapter's selected position
            // and set back before the adapter is attached.
            val layoutManager =  layoutManager
            layoutManager?.scrollToPosition(adapter.selectedPosition)
            setLayoutManager(layoutManager)
            setAdapter(adapter)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy.
        binding = null
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
      return Dialog(requireContext(), R.style.EpgDatePickerDialog)
    }

    override fun onKeyUp(event: KeyEvent): Boolean {
        return when {
            event.keyCode == KeyEvent.KEYCODE_MENU -> {
                dismiss()

                true
            }
            // Digit keys are consumed by the picker
            isDatePickerKey(event) -> {
                // Returning true keeps digit keys from reaching super.onKeyUp.
                true
            }
            else -> super.onKeyUp(event)
        }
    }

    /**
     * The date only reaches the target fragment if it implements TimeUpdateListener; dismiss() is called either way.
     */
    override fun onTimeUpdated(timeMillis: Long) {
        (targetFragment as? TimeUpdateListener)?.onTimeUpdated(timeMillis)
        dismiss()
    }
}
