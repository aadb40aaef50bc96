package tv.caldelio.threeready.ui.gridepg.grid.view

import android.util.Log
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.local.LocalConfig
import tv.caldelio.threeready.api.tv.model.Broadcast

/**
 * State keeping class for the visible grid time window and selected time.
 * Controls the scrolling window.
 */
class TimeManager: Component {

    private val localConfig = Components.get(LocalConfig::class.java)
    private val appConfig = Components.get(AppConfig::class.java)

    /**
     * Settings are in minutes and are converted to millis, e.g. 30 becomes 1,800,000.
     */
    private val slotDuration = TimeUnit.MINUTES.toMillis(localConfig.appSettings.getSearchLimit().toLong())
    private val windowDuration = TimeUnit.MINUTES.toMillis(localConfig.appSettings.getEpgVisibleFrameLengthMinutes().toLong())

    private var startTime: Long = 0
    private var nowTime: Long = 0

    private var lowerBound: Long = 0
    private var upperBound: Long = 0

    private var reloadRequired: Boolean = false
        set(value) {
            if (value != field) {
                field = value
            }
        }

    private var timeLineType: TimeLineType? = null

    /**
     * Receive time changed events.
     */
    private var timeListener: GridTimeListener? = null

    /**
     * Receive window changed events.
     */
    private var windowListener: GridRangeListener? = null

    /**
     * Current time highlighted by the user.
     */
    private var selectedTime: Long = 0

    /**
     * Current time position on the grid.
     */
    val selectedTimeOnGrid: Long
        get() {
            // The selection is clamped into the visible window. In now mode the now time is
            // returned instead, even when it lies outside the window.
            var time = selectedTime.coerceAtLeast(startTime).coerceAtMost(windowEnd)
            if (timeLineType == TimeLineType.NOW_TIME_LINE) {
                time = nowTime
            }
            return time
        }

    /**
     * End time of the currently visible window.
     */
    val windowEnd: Long
        get() {
            return windowStart + windowDuration
        }

    /**
     * Start time of the currently visible window.
     */
    val windowStart: Long
        get() = startTime


    /**
     * Set the period which the grid cares about.
     */
    fun setRange(lower: Long, upper: Long) {
        // The reload flag is only recomputed when the same range is set again. A new range leaves
        // it until the next alignStartTime.
        if (lowerBound == lower && upperBound == upper) {
            reloadRequired = isWindowOutOfBounds
        }
        lowerBound = lower
        upperBound = upper
    }

    /**
     * Latest time the selection can be moved to.
     */
    val upperLimit: Long
        get() {
            // The limit is the local midnight after nowTime plus pastRangeMillis. With now at
            // 14:00 on day D, it is 00:00 on D+1 plus that range.
            val selectedUpperTime = Calendar.getInstance()
            selectedUpperTime.timeInMillis = nowTime
            selectedUpperTime[Calendar.HOUR_OF_DAY] = 0
            selectedUpperTime[Calendar.MINUTE] = 0
            selectedUpperTime[Calendar.SECOND] = 0
            selectedUpperTime[Calendar.MILLISECOND] = 0
            selectedUpperTime.add(Calendar.DATE, 1)
            return selectedUpperTime.timeInMillis + pastRangeMillis
        }

    /**
     * Earliest time the selection can be moved to.
     */
    val lowerLimit: Long
        get() {
            val selectedLowerTime = Calendar.getInstance()
            selectedLowerTime.timeInMillis = nowTime
            selectedLowerTime[Calendar.HOUR_OF_DAY] = 0
            selectedLowerTime[Calendar.MINUTE] = 0
            selectedLowerTime[Calendar.SECOND] = 0
            selectedLowerTime[Calendar.MILLISECOND] = 0
            // The limit is the local midnight that starts nowTime's day, minus futureRangeMillis.
            return selectedLowerTime.timeInMillis - futureRangeMillis
        }

    /**
     * @return How far after the end of the current day the grid reaches.
     */
    private val pastRangeMillis: Long
        get() {
            // The configured value goes through Duration.milliseconds, so it counts as
            // milliseconds. Only the fallback converts days.
            return appConfig.epgSettings?.getDaysAfter()?.let {
                days ->
                days.milliseconds.inWholeMilliseconds
            } ?: TimeUnit.DAYS.toMillis(localConfig.cacheSettings.getInitialCapacity().toLong())
        }

    /**
     * @return How far before the start of the current day the grid reaches.
     */
    private val futureRangeMillis: Long
        get() {
            return appConfig.epgSettings?.getChannelsPerPage()?.let {
                days ->  days.milliseconds.inWholeMilliseconds
            } ?: TimeUnit.DAYS.toMillis(localConfig.cacheSettings.getEpgFutureWindowDays().toLong())
        }

    /**
     * Rounds down the time to the nearest grid entry.
     *
     * @param time The time in millis to be rounded down.
     */
    private fun alignStartTime(time: Long) {
        // Alignment is on epoch millis, not local time. With 30-minute slots, 10:47 becomes 10:30.
        startTime = time - time % slotDuration
        // Every window move recomputes whether the data must be reloaded.
        reloadRequired = isWindowOutOfBounds
    }

    /**
     * Truncate the time in millis to the second.
     */
    private fun truncateToSecond(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Try to set the selected time to a specific value.
     * If the value is outside of the window, the window will be adjusted.
     * If the value is zero, it will be discarded.
     *
     * @param time The new selected time.
     */
    private fun applySelectedTime(time: Long) {
        // Zero means no selected time and leaves the state unchanged.
        if (time == 0L) {
            return
        }
        selectedTime = time
        // Moving the window start to the slot that holds the selection brings it back into view.
        if (selectedTime < startTime) {
            alignStartTime(selectedTime)
            Log.d(TAG, "selectedTime < startTime this should not happen.")
        }
        if (selectedTime > windowEnd) {
            alignStartTime(selectedTime)
            Log.d(TAG, "selectedTime > getEndTime() this should not happen.")
        }
        notifyWindowChanged()
    }

    /**
     * Check if the window is close to the outer bounds.
     */
    private val isWindowOutOfBounds: Boolean
        get() {
            // True when less than one window length of margin is left before either bound. For a 2
            // h window, startTime must be at least lowerBound + 2 h.
            return startTime - windowDuration < lowerBound ||
                    windowEnd + windowDuration > upperBound
        }

    /**
     * @return true if now time is in current window range, false otherwise.
     */
    val isNowInWindow: Boolean
        get() = nowTime in windowStart..windowEnd

    /**
     * Notify the window changed listener about the new window.
     */
    private fun notifyWindowChanged() {
        windowListener?.onRangeChanged(startTime, windowEnd)
    }

    /**
     * Set selected time to a specific timestamp and notify listeners.
     */
    fun setVirtualTime(time: Long) {
        // The window is aligned before the selection is stored, so the notified range contains the
        // new time.
        alignStartTime(time)
        selectedTime = time
        timeLineType = TimeLineType.VIRTUAL_TIME_LINE
        notifyWindowChanged()
    }

    /**
     * Set the time line visualization type.
     */
    fun setTimeLineType(type: TimeLineType?) {
        timeLineType = type
    }

    /**
     * Set a listener to now time changed events.
     */
    fun setTimeListener(listener: GridTimeListener?) {
        timeListener = listener
    }

    /**
     * Set a listener to window changed events.
     */
    fun setWindowListener(listener: GridRangeListener?) {
        windowListener = listener
    }

    /**
     * Set the now time and notify the listener.
     */
    fun setNowTime(time: Long) {
        nowTime = time
        timeListener?.onTimeChanged(nowTime)
    }

    /**
     * Move selected time to the future.
     * The selected time is never moved past the upper limit.
     *
     * @param timeOffset Time to select, or a negative value to move by one slot.
     * @param keepSelectedTime When true, the window is moved by one slot too.
     */
    fun scrollForward(timeOffset: Long, keepSelectedTime: Boolean) {
        val endTime = upperLimit
        // While the window end has not passed the upper limit, the window can move by a slot. Past
        // it, the selection only moves and is capped at the limit.
        if (windowEnd <= endTime) {
            if (keepSelectedTime) {
                alignStartTime(startTime + slotDuration)
            }
            selectedTime = if (timeOffset >= 0) {
                timeOffset.coerceAtMost(endTime)
            } else {
                selectedTime + slotDuration
            }
        } else {
            selectedTime = if (timeOffset == -1L) {
                endTime
            } else if (timeOffset >= endTime) {
                endTime
            } else {
                timeOffset
            }
        }
        notifyWindowChanged()
    }

    /**
     * Move selected time to the past.
     * The selected time is never moved before the lower limit.
     *
     * @param timeOffset Time to select, or a negative value to move by one slot.
     * @param keepSelectedTime When true, the window is moved by one slot too.
     */
    fun scrollBackward(timeOffset: Long, keepSelectedTime: Boolean) {
        // This local value shadows the window startTime field, which is reached through
        // this.startTime below.
        val startTime = lowerLimit
        // The window moves back only if a full slot still fits above the lower limit. Otherwise
        // the selection is set and floored at the limit.
        if (windowStart - slotDuration >= startTime) {
            if (keepSelectedTime) {
                alignStartTime(this.startTime - slotDuration)
            }
            selectedTime = if (timeOffset >= 0) {
                timeOffset.coerceAtLeast(startTime)
            } else {
                selectedTime - slotDuration
            }
        } else {
            selectedTime = if (timeOffset == -1L) {
                startTime
            } else if (timeOffset <= startTime) {
                startTime
            } else {
                timeOffset
            }
        }
        notifyWindowChanged()
    }

    /**
     * Check if the given time is outside of the window boundaries.
     *
     * @param time Time to check.
     * @return true if the time is out of range, false otherwise.
     */
    fun isTimeOutOfRange(time: Long): Boolean {
        // Out of range when the time is before lowerBound, or when a window starting at it would
        // end after upperBound.
        return time < lowerBound || time + windowDuration > upperBound
    }

    /**
     * Reset the selected time to now.
     */
    fun resetToNow(nowTime: Long) {
        this.nowTime = nowTime
        // Align first so the window contains now. The bounds below are then taken from the cache
        // timeouts around now.
        alignStartTime(this.nowTime)
        selectedTime = nowTime
        timeLineType = TimeLineType.NOW_TIME_LINE

        // Set the bound according to current now time
        lowerBound = this.nowTime - localConfig.cacheSettings.getRefreshTimeout(TimeUnit.MILLISECONDS)
        upperBound = this.nowTime + localConfig.cacheSettings.getStaleTimeout(TimeUnit.MILLISECONDS)
    }

    /**
     * Returns the given time, but not earlier than the window start.
     */
    fun toWindowOffset(time: Long): Long {
        return time.coerceAtLeast(startTime)
    }

    /**
     * @return True if the time window moved outside its bounds.
     */
    fun isReloadRequired(): Boolean {
        return reloadRequired
    }

    /**
     * @return The upper bound which the grid cares about.
     */
    fun getUpperBound(): Long {
        return upperBound
    }

    /**
     * @return The lower bound which the grid cares about.
     */
    fun getLowerBound(): Long {
        return lowerBound
    }

    /**
     * @return The current time.
     */
    fun getNowTime(): Long {
        return nowTime
    }

    /**
     * @return The start of the time window.
     */
    fun getStartTime(): Long {
        return startTime
    }

    /**
     * Check if the broadcast is in the visible time window range.
     */
    fun isBroadcastVisible(broadcast: Broadcast): Boolean {
        // Truncate to second before comparing.
        val from = truncateToSecond(broadcast.start)
        // A broadcast counts as visible from start (inclusive) until startTime
        // (exclusive). Both ends are truncated to seconds so millisecond differences do not
        // matter.
        val broadcastTo: Long = truncateToSecond(broadcast.startTime)
        val nowTime = truncateToSecond(nowTime)
        val selectedTime = truncateToSecond(selectedTimeOnGrid)
        // In now mode the check uses the wall clock rather than the selected time.
        if (timeLineType == TimeLineType.NOW_TIME_LINE) {
            return !(from > nowTime || nowTime >= broadcastTo)
        }
        return !(from > selectedTime || selectedTime >= broadcastTo)
    }

    enum class TimeLineType {
        VIRTUAL_TIME_LINE,
        NOW_TIME_LINE
    }

    companion object {
        private val TAG: String = TimeManager::class.java.simpleName
    }
}
