/*
 * Moshi adapter pair for fields marked @ColorStringToNullableInt: the field holds whatever Int?
 * ColorUtils.parseColorOrNull returns for the JSON string, and writing returns that Int?
 * unchanged, as a number rather than a color string.
 */
package tv.caldelio.threeready.data.config.generic.adapters

import androidx.annotation.Nullable
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.generic.helper.ColorUtils

class ColorStringToNullableIntAdapter {

    @FromJson
    @ColorStringToNullableInt
    @Nullable
    fun fromJson(@Nullable color: String?): Int? {
        return ColorUtils.parseColorOrNull(color)
    }

    @ToJson
    @Nullable
    fun toJson(@ColorStringToNullableInt @Nullable color: Int?): Int? {
        return color
    }
}
