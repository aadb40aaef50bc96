package tv.caldelio.threeready.api.config.model.local

import android.os.Parcelable
import tv.caldelio.lib.di.Component

/**
 * These durations are plain Longs with no TimeUnit parameter, unlike the other settings, so the
 * implementation fixes their unit.
 */
interface NotificationSettings : Parcelable, Component {

    /**
     * The duration of the notification
     */
    fun getDisplayDuration(): Long

    /**
     * How often the notification repeats
     */
    fun getRepeatInterval(): Long

    /**
     * Delay before notification pops up
     */
    fun getSnoozeDelay(): Long

    /**
     * Time until the notification expires
     */
    fun getExpiryTime(): Long

    /**
     * Notification settings enabled/disabled flag
     */
    fun isEnabled(): Boolean
}
