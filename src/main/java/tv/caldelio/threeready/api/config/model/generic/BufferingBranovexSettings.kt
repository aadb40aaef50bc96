package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Represents branovex specific buffering settings.
 *
 */
interface BufferingBranovexSettings : Parcelable {
    /**
     * Every value is nullable, including isPreload and isRetryOnError, so callers pick defaults.
     */
    fun isPreload(): Boolean?
    fun getMinBuffer(): Int?
    fun getTargetBuffer(): Int?
    fun getMaxBuffer(): Int?
    fun isRetryOnError(): Boolean?
    fun getTimeoutMs(): Long?
    fun getMinRetries(): Int?
    fun getMaxRetries(): Int?
}
