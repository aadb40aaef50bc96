/*
 * Holds Branovex buffering limits, retry bounds and a timeout; every value is nullable, including
 * the preload and retry-on-error flags.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Represents branovex specific buffering settings.
 *
 */
interface BufferingBranovexSettings : Parcelable {
    fun isPreload(): Boolean?
    val minBuffer: Int?
    val targetBuffer: Int?
    val maxBuffer: Int?
    fun isRetryOnError(): Boolean?
    val timeoutMs: Long?
    val minRetries: Int?
    val maxRetries: Int?
}
