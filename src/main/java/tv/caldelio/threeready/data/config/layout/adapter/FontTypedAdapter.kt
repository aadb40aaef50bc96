/*
 * Reads a font name into a FontFamily, using SANS when fromFontName finds no match, and writes the
 * family's attrValue as a JSON number instead of a name.
 */
package tv.caldelio.threeready.data.config.layout.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import font.FontFamily

class FontTypedAdapter {

    @FromJson
    fun fromJson(value: String): FontFamily {
        return FontFamily.fromFontName(value) ?: FontFamily.SANS
    }

    @ToJson
    fun toJson(fontType: FontFamily): Int {
        return fontType.attrValue
    }
}
