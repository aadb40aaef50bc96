/*
 * Holds the FTI settings from config: a list of screens and a list of ids read from
 * region_options_ids_to_filter, which getHiddenScreens returns.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.FtiSettings

@JsonClass(generateAdapter = true)
@Parcelize
class CcFtiSettings(
    @Json(name = "screens")
    override val screens: List<CcFtiScreen>? = null,
    @Json(name = "region_options_ids_to_filter")
    private val regionOptionsIdsToFilter: List<String>? = null,
) : FtiSettings {

    /**
     * Null when the key is absent or explicitly null.
     */
    override fun getHiddenScreens(): List<String>? = regionOptionsIdsToFilter
}
