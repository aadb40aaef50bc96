package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Groups endpoint, metrics and both buffer settings; each part is nullable and needs its own null
 * check.
 */
interface LoggingConfig : Parcelable {

    /**
     * @return Endpoint URL
     */
    fun getEndpoint(): String?

    /**
     * @return Metrics
     */
    fun getMetrics(): Metrics?

    /**
     * @return Batch buffer
     */
    fun getBatchBuffer(): BatchBuffer?

    /**
     * @return Retry buffer
     */
    fun getRetryBuffer(): RetryBuffer?
}
