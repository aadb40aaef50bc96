/*
 * Formats an epoch-based Long date as "day name, two-digit day, month name" and shows it in an
 * inflated text view for the program guide. createViewHolder inflates the binding, and
 * bindViewHolder fills it with the formatted text and a theme-dependent color from the layout
 * config. Card size comes only from dimension resources, and the stable id comes from the date's
 * hash.
 */
package tv.caldelio.threeready.ui.epg.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.binding2.TextViewBinding
import app.resources6.R
import app.theme.ThemePrefs

import java.time.format.DateTimeFormatter
import java.util.Objects

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Presenter implementation to display a date for the tv program guide.
 */
class TvProgramGuideDatePresenter(context: Context) : BaseCardPresenter<TvProgramGuideDatePresenter.DateViewHolder, Long>(context) {

    /**
     * Gives only the two-digit day of month, for example "07"; DateTimeUtils applies it in the
     * default zone.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd", LocaleUtils.getCurrentLocale())

    private val timeFormatHelper = Components.get(Translator::class.java)

    private val uiSettings: ThemePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once when the presenter is built, so a later theme change does not affect this
     * instance; when true, the dark primary text color is applied.
     */
    private var useAlternateColor: Boolean = uiSettings.isLightTheme

    override fun createViewHolder(parent: ViewGroup): DateViewHolder {
        val binding = TextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding)
    }

    override fun bindViewHolder(holder: DateViewHolder, date: Long) {
        super.bindViewHolder(holder, date)

        val dayName = TimeFormatter.getDayName(date, timeFormatHelper, false)
        val day = DateTimeUtils.formatInDefaultZone(dateFormatter, date)
        val month = TimeFormatter.getMonthName(date, timeFormatHelper, false)

        // For example "Monday", "07" and "January" give "Monday, 07 January".
        val text = String.format("%1\$s, %2\$s %3\$s", dayName, day, month)

        // When the chosen color is null, setTextColor is skipped and the view keeps whatever color
        // it already had.
        val unsafeLayoutConfig: UnsafeLayoutConfig = Components.get(LayoutConfig::class.java)
        if (useAlternateColor) {
            unsafeLayoutConfig.primaryTextColorDark
                    ?.let {  holder.binding.textView.setTextColor(it) }
        } else {
            unsafeLayoutConfig.primaryTextColorLight
                    ?.let {  holder.binding.textView.setTextColor(it) }
        }

        holder.binding.textView.text = text
    }

    /**
     * Neither size depends on the date, so every date card gets the same width and height.
     */
    override fun getItemWidth(date: Long?): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.tv_program_guide_compact_date_height)
    }

    override fun getItemHeight(date: Long?): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.tv_program_guide_full_date_height)
    }

    override fun getStableId(date: Long): Long {
        // Objects.hash wraps the value in an array, giving 31 plus Long.hashCode(date), so equal
        // dates always get equal ids.
        return Objects.hash(date).toLong()
    }

    class DateViewHolder(val binding: TextViewBinding) : BaseCardPresenter.CardViewHolder(binding.root)
}
