package tv.caldelio.threeready.api.config.model.local

import android.os.Parcelable
import tv.caldelio.lib.di.Component
import java.util.concurrent.TimeUnit

/**
 * Playback timing in the caller's TimeUnit. The Long? getters can return null, which callers must
 * handle apart from a zero duration.
 */
interface PlaybackSettings : Parcelable, Component {
    fun getPrimeTimeNextDay(): BasePrimeTimeOfTheNextDay?
    fun getResumeOffset(unit: TimeUnit): Long?
    val primeTime: BasePrimeTime?
    fun getBufferDuration(unit: TimeUnit): Long
    fun getStartOffset(unit: TimeUnit): Long
    fun getEndOffset(unit: TimeUnit): Long?
    fun getStallTimeout(unit: TimeUnit): Long
    fun getSeekInterval(unit: TimeUnit): Long
    fun getSkipDuration(unit: TimeUnit): Long?
    fun getMaxDuration(unit: TimeUnit): Long?
    fun getRetryInterval(unit: TimeUnit): Long
    fun getCatchUpWindow(unit: TimeUnit): Long
    fun getPreRollDelay(unit: TimeUnit): Long?

    interface BasePrimeTime : Parcelable {
        /** The start time of the prime time category.*/
        fun getStartTime(): String?

        /** The end time of the prime time category.*/
        fun getEndTime(): String?
    }

    /**
     * Start and end times are strings, and this interface fixes no format for them.
     */
    interface BasePrimeTimeOfTheNextDay : Parcelable {
        /** The start time of the next day of the prime time category.*/
        fun getStartTime(): String?

        /** The end time of the next day of the prime time category.*/
        fun getEndTime(): String?
    }
}
