/*
 * Holds the styling of one content marker read from config JSON and exposes it through the
 * ContentMarkerDetails interface. The generated Moshi adapter builds it, and Parcelize lets it
 * travel in a Parcel. Color strings become ARGB ints through the ColorStringToInt qualifier.
 * Absent fields fall back to white on black, transparency 1, priority 0 and no gradient.
 */
package tv.caldelio.threeready.data.config.markers.model

import android.graphics.Color
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.markers.ContentMarkerDetails
import tv.caldelio.threeready.api.config.model.markers.GradientStyle
import tv.caldelio.threeready.api.config.model.markers.MarkerType
import tv.caldelio.threeready.data.config.generic.adapters.ColorStringToInt

@JsonClass(generateAdapter = true)
@Parcelize
data class CcContentMarkerDetails(
    @Json(name = "color")
    @ColorStringToInt
    val color: Int = Color.WHITE,

    @Json(name = "background")
    @ColorStringToInt
    val background: Int = Color.BLACK,

    @Json(name = "transparency")
    val transparency: Float = 1f,

    @Json(name = "priority")
    val priority: Int = 0,

    @Json(name = "gradient")
    val gradient: CcGradientStyle? = null,

    override val markerType: MarkerType? = null

) : ContentMarkerDetails {
    override fun getBackgroundColor(): Int = background

    override fun getPadding(): Int = color

    override fun getCornerRadius(): Int = priority

    override fun getAlpha(): Float = transparency

    override fun getGradientStyle(): GradientStyle? = gradient

    /**
     * Returns a new instance that differs only in markerType and leaves the receiver unchanged, so
     * callers must keep the result.
     */
    override fun withMarkerType(markerType: MarkerType?): ContentMarkerDetails {
        return copy(markerType = markerType)
    }
}
