/*
 * Lists selectable EPG dates in a RecyclerView and reports the tapped entry's timestamp to a
 * TimeUpdateListener. All entries are fixed at construction from the creation time, with one entry
 * per day offset from -pastDays to futureDays. The current day contributes two entries: the
 * creation time itself and the value parseTimeOfDay derives for the given time of day.
 * selectedPosition and isHighlighted both resolve which of those two same-day entries matches
 * selectedDate, so the scroll target and the highlighted icon agree.
 */
package tv.caldelio.threeready.ui.gridepg.datepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.IconTextBinding
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.ui.generic.dialog.TimeUpdateListener
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator

class DatePickerAdapter internal constructor(
    private val dateSelectedCallback: TimeUpdateListener,
    private val selectedDate: Long,
    timeOfDay: String?,
    pastDays: Int,
    futureDays: Int
) : RecyclerView.Adapter<DatePickerAdapter.DateViewHolder>() {

    /**
     * Captured once, so every entry, label and special-date check compares against the same
     * instant.
     */
    private val creationTimeMillis = System.currentTimeMillis()
    private val todayDate: Long
    private val dateMillis: LongArray

    private val translator = Components.get(Translator::class.java)

    inner class DateViewHolder (val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is read at click time, so the index reflects the holder's
                // current position in this adapter.
                selectDate(bindingAdapterPosition)
            }
        }
    }

    init {
        todayDate = DateTimeUtils.parseTimeOfDay(creationTimeMillis, timeOfDay)
        dateMillis = buildDateList(pastDays, futureDays)
    }

    private fun buildDateList(pastDays: Int, futureDays: Int): LongArray {
        // There is one slot per offset plus an extra one for the current day. With pastDays 2 and
        // futureDays 3 this gives 7 slots, ordered -2, -1, creation time, todayDate, +1, +2, +3.
        val dateMillis = LongArray(pastDays + futureDays + 2)
        var dayOffset = -pastDays
        var i = 0
        while(dayOffset <= futureDays) {
            if (dayOffset == 0) { // Today
                // Add tonight and tomorrow
                dateMillis[i++] = creationTimeMillis // Tonight
                // i is advanced here and again at the end of the loop, so the next offset lands
                // after both current-day entries.
                dateMillis[i] = todayDate
            } else {
                dateMillis[i] = creationTimeMillis + TimeUnit.DAYS.toMillis(dayOffset.toLong())
            }
            dayOffset ++
            i ++
        }
        return dateMillis
    }

    val selectedPosition: Int
        get() {
            for (i in dateMillis.indices) {
                if (DateTimeUtils.isSameDay(selectedDate, dateMillis[i])) {
                    // The first same-day match may be either current-day entry, so
                    // findSelectedIndex chooses between them; when nothing matches, the list
                    // starts at position 0.
                    return if (isSpecialDate(dateMillis[i])) {
                        findSelectedIndex()
                    } else i
                }
            }
            return 0
    }

    private fun findSelectedIndex(): Int {
        // A selected time before todayDate maps to the creation-time entry, and anything else maps
        // to the todayDate entry.
        val date = if (selectedDate < todayDate) creationTimeMillis else todayDate
        for (i in dateMillis.indices) {
            if (date == dateMillis[i]) {
                return i
            }
        }
        return 0
    }

    private fun isHighlighted(date: Long): Boolean {
        // For tonight and tomorrow only the entry matching the selected time is highlighted.
        if (isSpecialDate(date)) {
            if (!DateTimeUtils.isSameDay(date, selectedDate)) {
                // Not the selected date.
                return false
            }
            // The date is selected
            return if (selectedDate >= todayDate) {
                // Tomorrow is selected.
                date == todayDate
            } else {
                // Tonight is selected.
                date == creationTimeMillis
            }
        }

        return DateTimeUtils.isSameDay(date, selectedDate)
    }

    /**
     * @return True if the given date is tonight or tomorrow.
     */
    private fun isSpecialDate(date: Long): Boolean {
        return date == creationTimeMillis || date == todayDate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val binding = IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding)
    }


    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val date = dateMillis[position]

        // The flag is true only for the todayDate entry, which separates it from the creation-time
        // entry of the same day.
        holder.binding.title.text = TimeFormatter.formatDateLabel(date, creationTimeMillis, date == todayDate, translator)
        holder.binding.icon.visibility = if (isHighlighted(date)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun getItemCount(): Int {
        return dateMillis.size
    }

    private fun selectDate(position: Int) {
        dateSelectedCallback.onTimeUpdated(dateMillis[position])
    }

}
