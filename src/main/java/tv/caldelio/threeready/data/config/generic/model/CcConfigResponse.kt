/*
 * Represents a configuration reply: a success flag, an optional error, the CcConfig payload, a
 * server time and a transaction id, exposed through the ConfigResponse interface.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.ConfigResponse
import tv.caldelio.threeready.data.config.error.model.CcErrorConfig

/**
 * The response from the CC.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CcConfigResponse(

    @Json(name = "success")
    val isSuccess: Boolean = false,

    @Json(name = "err")
    override val error: CcErrorConfig? = null,

    @Json(name = "data")
    override val config: CcConfig,

    @Json(name = "servertime")
    val serverTime: Long = 0,

    @Json(name = "transaction_id")
    val transactionId: String? = null

) : ConfigResponse {

    /**
     * The message is the transaction id, not error text.
     */
    override fun getMessage(): String? = transactionId

    /**
     * The config timestamp is servertime, which is 0 when the key is missing.
     */
    override fun getConfigTimestamp(): Long = serverTime

    /**
     * Up-to-date status is just the success flag, which defaults to false when the key is missing.
     */
    override fun isUpToDate(): Boolean = isSuccess
}
