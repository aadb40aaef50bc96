package tv.caldelio.threeready.data.config.error.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import tv.caldelio.threeready.api.config.model.error.ErrorConfig.DisplayMode

/**
 * Provides a parser and serializer for the display mode in ErrorConfig
 * When a display mode is not recognized by the app the value will be set to NULL.
 *
 */
class DisplayModeAdapter {

    /**
     * Matching is case-insensitive, so "ALERT" or "Alert" both map to ALERT. Any other string
     * gives null instead of failing the whole parse.
     */
    @FromJson
    fun fromJson(value: String): DisplayMode? {
        return when (value.lowercase()) {
            "notification" ->
                DisplayMode.NOTIFICATION
            "playback_error" ->
                DisplayMode.PLAYBACK_ERROR
            "alert" ->
                DisplayMode.ALERT
            else -> null
        }
    }

    @ToJson
    fun toJson(displayMode: DisplayMode?): String? {
        // Writes the enum constant name, which is upper case; fromJson lowercases it, so written
        // values read back as the same mode.
        return displayMode?.name
    }
}
