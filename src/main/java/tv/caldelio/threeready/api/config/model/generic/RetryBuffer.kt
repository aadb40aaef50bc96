package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * All four values are nullable Ints; this interface applies no defaults or range checks.
 */
interface RetryBuffer : Parcelable {

    /**
     * @return Max retries
     */
    fun getMaxRetries(): Int?

    /**
     * @return Retry delay
     */
    fun getRetryDelay(): Int?

    /**
     * @return Buffer size
     */
    fun getBufferSize(): Int?

    /**
     * @return Timeout
     */
    fun getTimeout(): Int?
}
