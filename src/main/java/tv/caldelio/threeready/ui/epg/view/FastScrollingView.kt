/*
 * Shows one channel's number and logo next to a selectable date and hour, and lets up/down keys
 * move that hour within the EPG cache window. setTime snaps an incoming time to the next full
 * hour; apart from key steps it is the only way t changes, and both paths rebuild the title
 * through updateTimeText. The window comes from the local config's past and future day counts and
 * is measured from the current time on every key press. Colors and bold type are applied once in
 * onFinishInflate from the layout config, choosing light or dark values by the theme read at
 * construction.
 */
package tv.caldelio.threeready.ui.epg.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding2.PlayerInfoBinding
import app.resources6.R
import app.theme.ThemePrefs
import com.bumptech.glide.Glide
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.config.model.local.LocalConfig
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Compact channel and date selector
 * which is used in the program guide for fast scrolling.
 */
class FastScrollingView @JvmOverloads constructor(context: Context?,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0,
                                                  defStyleRes: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The formatters keep the locale read at construction; dayFormatter gives the day of month,
     * and minuteFormatter gives the minute field used by setTime.
     */
    private val dayFormatter = DateTimeFormatter.ofPattern("dd", LocaleUtils.getCurrentLocale())
    private val hourMinuteFormatter = DateTimeFormatter.ofPattern("HH:mm", LocaleUtils.getCurrentLocale())
    private val minuteFormatter = DateTimeFormatter.ofPattern("mm", LocaleUtils.getCurrentLocale())
    private val translator = Components.get(Translator::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)

    /**
     * Read once, so a later theme change does not switch the colors of an existing view.
     */
    private var useAltColors = themePrefs.isLightTheme

    /**
     * Inflated with this layout as parent and attached to it, so the view's children come from
     * PlayerInfoBinding.
     */
    private val binding = PlayerInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Past window as a negative offset: 7 past days gives -604800000 ms, so the earliest allowed
     * time is now minus seven days.
     */
    private var minTime = Components.get(LocalConfig::class.java).cacheSettings.getEpgPastWindowDays()
        .let { -TimeUnit.DAYS.toMillis(it.toLong()) }
    /**
     * Future window as a positive offset, added to the current time on each key press.
     */
    private var maxTime = Components.get(LocalConfig::class.java).cacheSettings.getEpgFutureWindowDays()
        .let { TimeUnit.DAYS.toMillis(it.toLong()) }

    /**
     * The currently selected time in the fast scrolling view.
     */
    private var t = 0L

    /**
     * Get the new selected time.
     */
    fun getTime(): Long = t

    /**
     * Update the shown time on the view.
     */
    private fun updateTimeText() {
        // Day and month names come from the translator, while the date and the hours are formatted
        // in the default time zone.
        val day = TimeFormatter.getDayName(t, translator, true)
        val date = DateTimeUtils.formatInDefaultZone(dayFormatter, t)
        val month = TimeFormatter.getMonthName(t, translator, true)
        val hours = DateTimeUtils.formatInDefaultZone(hourMinuteFormatter, t)

        val separator = "  I  "
        val timeText = when {
            // Times more than a day from now also show the date and the month after the day name;
            // nearer times show only the day name and the hours.
            TimeFormatter.isMoreThanOneDayAway(t) -> "%1\$s %2\$s %3\$s  I  %4\$s".format(day, date, month, hours)
            else -> "%1\$s  I  %2\$s".format(day, hours)
        }

        val spannableText = SpannableString(timeText)
        // Both formats contain the separator once, but the loop scans for every occurrence,
        // restarting one past the last match, and gives one character inside each a foreground
        // color from LayoutConfig.layer.
        var idx = timeText.indexOf(separator)
        while (idx >= 0) {
            spannableText.setSpan(
                ForegroundColorSpan(Components.get(LayoutConfig::class.java).layer!!),
                idx + 1,
                idx + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            idx = timeText.indexOf(separator, startIndex = idx + 1)
        }
        binding.infoTitle.text = spannableText
    }

    /**
     * Update the channel info which is being shown for the time selector.
     */
    fun setChannel(channel: TvChannel) {
        // The channel's sortOrder is shown as the subtitle text.
        binding.infoSubtitle.text = channel.sortOrder.toString()
        // The image at streamUrl is scaled to the channel logo dimensions; onDetachedFromWindow
        // clears this request.
        Glide.with(this)
            .load(channel.streamUrl)
            .override(
                context.resources.getDimensionPixelSize(R.dimen.channel_logo_width),
                context.resources.getDimensionPixelSize(R.dimen.channel_logo_height)
            )
            .into(binding.infoIcon)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A step is taken only when the new time stays strictly inside the window. DPAD_UP moves
        // one hour back and DPAD_DOWN one hour forward.
        if (event.action == KeyEvent.ACTION_DOWN) {
            val step = when {
                event.keyCode == KeyEvent.KEYCODE_DPAD_UP -> -TimeUnit.HOURS.toMillis(1)
                event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> TimeUnit.HOURS.toMillis(1)
                else -> 0L
            }
            val next = t + step
            // Both limits are exclusive and rebuilt from the current time on each press. Example:
            // with a 7-day future window and t at now plus 6 days 23.5 hours, a down step would
            // land 30 minutes past the limit and is ignored, leaving t and the text unchanged.
            if (step != 0L && next > System.currentTimeMillis() + minTime && next < System.currentTimeMillis() + maxTime) {
                t = next
                updateTimeText()
            }
        }
        // The event is passed on whether or not t moved, and for every other key as well.
        return super.dispatchKeyEvent(event)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Layout editor previews skip the config lookups below.
        if (isInEditMode) return

        // Apply colors
        val layout: UnsafeLayoutConfig = Components.get(LayoutConfig::class.java)
        // Android calls onFinishInflate only for views inflated from XML. The light theme uses
        // backgroundColorLight, stepSize and primaryTextColorLight, the dark one
        // backgroundColorDark, iconSize and primaryTextColorDark; a null value leaves that view's
        // color as it was.
        when {
            useAltColors -> {
                layout.backgroundColorLight?.toInt()?.let { binding.infoDivider.setBackgroundColor(it) }
                layout.stepSize?.toInt()?.let { binding.infoTitle.setBackgroundColor(it) }
                layout.primaryTextColorLight?.toInt()?.let {
                    binding.infoTitle.setTextColor(it)
                    binding.infoSubtitle.setTextColor(it)
                }
            }
            else -> {
                layout.backgroundColorDark?.toInt()?.let { binding.infoDivider.setBackgroundColor(it) }
                layout.iconSize?.toInt()?.let { binding.infoTitle.setBackgroundColor(it) }
                layout.primaryTextColorDark?.toInt()?.let {
                    binding.infoTitle.setTextColor(it)
                    binding.infoSubtitle.setTextColor(it)
                }
            }
        }

        // Bold is applied on top of the current typeface in both themes.
        binding.infoTitle.setTypeface(binding.infoTitle.typeface, Typeface.BOLD)
        binding.infoSubtitle.setTypeface(binding.infoSubtitle.typeface, Typeface.BOLD)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Glide.with(this).clear(binding.infoIcon)
    }

    /**
     * Request to change the viewed time on the fast scrolled time selector.
     * Set the fast scolled time to the start of the next hour.
     */
    fun setTime(epgTime: Long) {
        // Seconds are dropped before whole minutes are added. Example: 14:20:30 gives 15:00, and
        // 14:00 gives 15:00.
        val minutes = DateTimeUtils.formatInDefaultZone(minuteFormatter, epgTime)
        // floorMod keeps the result at or before epgTime, negative values included.
        val wholeMinute = epgTime - Math.floorMod(epgTime, TimeUnit.MINUTES.toMillis(1))
        // The minute comes from the local time zone, so the result lands on a local full hour.
        // Example: 14:59:45 gives 14:59:00 plus 1 minute, which is 15:00.
        val minutesUntilNextHour = 60 - minutes.toInt()
        t = wholeMinute + TimeUnit.MINUTES.toMillis(minutesUntilNextHour.toLong())
        updateTimeText()
    }

    companion object {
        val TAG: String = LogTag.tagFor(FastScrollingView::class.java)
    }
}
