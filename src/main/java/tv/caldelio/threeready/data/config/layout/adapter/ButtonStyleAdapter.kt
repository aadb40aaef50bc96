/*
 * Reads a ButtonStyle from a JSON string: aone in any case gives AONE, and every other string
 * gives DEFAULT. Writing uses the constant name, which fromJson lowercases and reads back
 * unchanged.
 */
package tv.caldelio.threeready.data.config.layout.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.config.model.generic.ButtonStyle

class ButtonStyleAdapter {

    @FromJson
    fun fromJson(value: String): ButtonStyle {
        return when (value.lowercase()) {
            "aone" -> ButtonStyle.AONE
            else -> ButtonStyle.DEFAULT
        }
    }

    @ToJson
    fun toJson(buttonStyle: ButtonStyle): String {
        return buttonStyle.name
    }
}
