/*
 * Maps layout JSON strings to BackgroundPlayerType without regard to case, turns any unknown
 * string into NONE, and writes the constant name back.
 */
package tv.caldelio.threeready.data.config.layout.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.config.model.generic.BackgroundPlayerType

class BackgroundPlayerTypeAdapter {

    @FromJson
    fun fromJson(value: String): BackgroundPlayerType {
        return when (value.lowercase()) {
            "full_player" -> BackgroundPlayerType.FULL_PLAYER
            "mini_player" -> BackgroundPlayerType.MINI_PLAYER
            else -> BackgroundPlayerType.NONE
        }

    }

    @ToJson
    fun toJson(moduleType: BackgroundPlayerType): String {
        // The uppercase name, such as FULL_PLAYER, reads back to the same constant because
        // fromJson lowercases it first.
        return moduleType.name
    }
}
