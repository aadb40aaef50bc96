/*
 * Holds three nullable VOD upsell flags read from JSON and answers the interface queries from
 * them: isUpsellEnabled returns isSubscribeEnabled, isShownOnHome returns isRentEnabled and
 * isTrailerAllowed returns isBuyEnabled.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.VodUpsellSettings

/**
 * Model class for VOD upsell properties.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class CCVodUpsellSettings(

    @Json(name = "is_rent_enabled")
    private val isRentEnabled: Boolean?,

    @Json(name = "is_buy_enabled")
    private val isBuyEnabled: Boolean?,

    @Json(name = "is_subscribe_enabled")
    private val isSubscribeEnabled: Boolean?
) : VodUpsellSettings {
    /**
     * Each answer is null when its key was missing or null in the JSON.
     */
    override fun isUpsellEnabled() = isSubscribeEnabled
    override fun isShownOnHome() = isRentEnabled
    override fun isTrailerAllowed() = isBuyEnabled
}
