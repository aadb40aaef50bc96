package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * All four values are nullable Ints; this interface applies no defaults or range checks.
 */
interface RetryBuffer : Parcelable {

    /**
     * @return Max retries
     */
    val maxRetries: Int?
    /**
     * @return Retry delay
     */
    val retryDelay: Int?
    /**
     * @return Buffer size
     */
    val bufferSize: Int?
    /**
     * @return Timeout
     */
    val timeout: Int?
}
