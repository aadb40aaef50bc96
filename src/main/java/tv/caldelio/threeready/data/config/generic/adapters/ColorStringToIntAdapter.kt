/*
 * Moshi adapter pair for fields marked @ColorStringToInt: JSON color strings go through
 * ColorUtils.parseColorOrDefault with Color.BLACK as the default, and writing returns the Int
 * unchanged, as a number rather than a color string.
 */
package tv.caldelio.threeready.data.config.generic.adapters

import android.graphics.Color
import androidx.annotation.Nullable
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.generic.helper.ColorUtils

class ColorStringToIntAdapter {

    @FromJson
    @ColorStringToInt
    fun fromJson(@Nullable color: String?): Int {
        return ColorUtils.parseColorOrDefault(color, Color.BLACK)
    }

    @ToJson
    fun toJson(@ColorStringToInt color: Int): Int {
        return color
    }
}
