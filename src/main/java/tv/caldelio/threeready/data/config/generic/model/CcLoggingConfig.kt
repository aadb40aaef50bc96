package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.LoggingConfig

/**
 * Where and how log events are sent, read by CcLoggingConfigJsonAdapter; a missing key leaves
 * its value null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class CcLoggingConfig(
    private val endpoint: String? = null,
    private val batchBuffer: CcBatchBuffer? = null,
    private val retryBuffer: CcRetryBuffer? = null,
    private val metrics: CcMetrics? = null,
) : LoggingConfig {
    override fun getEndpoint(): String? = endpoint
    override fun getBatchBuffer(): CcBatchBuffer? = batchBuffer
    override fun getRetryBuffer(): CcRetryBuffer? = retryBuffer
    override fun getMetrics(): CcMetrics? = metrics
}
