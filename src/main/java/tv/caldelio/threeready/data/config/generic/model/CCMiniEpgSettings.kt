/*
 * Holds the two mini EPG timeouts in milliseconds, filled from JSON through its generated adapter,
 * and exposes zapperTimeout as the start offset and guideTimeout as the end offset.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.MiniEpgSettings

/**
 * Model class which holds the settings for the mini epg.
 *
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CCMiniEpgSettings(
    @Json(name = "zapper_timeout")
    val zapperTimeout: Long = DEFAULT_ZAPPER_TIMEOUT,

    @Json(name = "guide_timeout")
    val guideTimeout: Long = DEFAULT_GUIDE_TIMEOUT
) : MiniEpgSettings {

    override fun getStartOffset(): Long = zapperTimeout

    override fun getEndOffset(): Long = guideTimeout

    companion object {
        /**
         * The adapter's defaults-constructor path uses these values whenever the matching key is
         * missing from the JSON.
         */
        const val DEFAULT_ZAPPER_TIMEOUT = 5000L //5 seconds
        const val DEFAULT_GUIDE_TIMEOUT = 10000L //10 seconds
    }
}
