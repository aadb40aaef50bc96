package tv.caldelio.threeready.data.config.markers.model

import android.graphics.Color
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.markers.ContentMarkerDetails
import tv.caldelio.threeready.api.config.model.markers.MarkerType
import tv.caldelio.threeready.data.config.generic.adapters.ColorStringToInt

/**
 * Any field missing from the JSON keeps these defaults: white on black, fully opaque, priority 0,
 * and no gradient or marker type.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CcContentMarkerDetails(
    @Json(name = "color")
    @ColorStringToInt
    override val color: Int = Color.WHITE,

    @Json(name = "background")
    @ColorStringToInt
    override val background: Int = Color.BLACK,

    @Json(name = "transparency")
    override val transparency: Float = 1f,

    @Json(name = "priority")
    override val priority: Int = 0,

    @Json(name = "gradient")
    override val gradient: CcGradientStyle? = null,

    override val markerType: MarkerType? = null

) : ContentMarkerDetails {
    /**
     * Returns a copy, so the instance this is called on keeps its own marker type.
     */
    override fun withMarkerType(markerType: MarkerType?): ContentMarkerDetails {
        return copy(markerType = markerType)
    }
}
