/*
 * Describes a two-color gradient read from config JSON: start and end color strings plus an
 * orientation name mapped onto GradientDrawable.Orientation. The colors are handed out as raw
 * strings without parsing.
 */
package tv.caldelio.threeready.data.config.markers.model

import android.graphics.drawable.GradientDrawable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.markers.GradientStyle

@JsonClass(generateAdapter = true)
@Parcelize
data class CcGradientStyle(
    @Json(name = "from")
    val from: String? = null,
    @Json(name = "to")
    val to: String? = null,
    @Json(name = "orientation")
    val gradientDrawableOrientation: String? = null
) : GradientStyle {

    override val orientation: GradientDrawable.Orientation
        get() {
            // TOP_BOTTOM applies when the name is missing or is not an exact enum constant name.
            // valueOf is case-sensitive, so "left_right" falls back while "LEFT_RIGHT" maps. The
            // value is recomputed on each access.
            var value = GradientDrawable.Orientation.TOP_BOTTOM

            if (null != gradientDrawableOrientation) {
                try {
                    value = GradientDrawable.Orientation.valueOf(gradientDrawableOrientation)
                } catch (e: Exception) {
                    // gradient orientation is not a GradientDrawable.Orientation value
                }
            }

            return value
        }

    /**
     * Calling copy() with no arguments gives a new instance with the same three fields.
     */
    override fun invert(): CcGradientStyle = copy()

    override fun getStartColorString(): String? = from

    override fun getEndColorString(): String? = to

    // The config gives no angle, radius or direction: the drawable's defaults apply.
    override fun getAngle(): Int = 0

    override fun getReversed(): Boolean = false

    override fun getRadius(): Int = 0
}
