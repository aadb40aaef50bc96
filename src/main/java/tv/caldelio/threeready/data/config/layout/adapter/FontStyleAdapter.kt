/*
 * Reads every JSON string as FontStyle.AONE whatever it contains, and writes the constant name.
 */
package tv.caldelio.threeready.data.config.layout.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.config.model.generic.FontStyle

class FontStyleAdapter {

    @FromJson
    fun fromJson(value: String): FontStyle {
        return FontStyle.AONE
    }

    @ToJson
    fun toJson(fontStyle: FontStyle): String {
        return fontStyle.name
    }
}
