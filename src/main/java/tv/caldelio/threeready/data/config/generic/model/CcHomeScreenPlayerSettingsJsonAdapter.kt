/*
 * Maps the enabled and muted JSON keys to CcHomeScreenPlayerSettings and back, using Moshi's boxed
 * Boolean adapter. Neither constructor parameter has a default, so fromJson needs no mask or
 * reflective constructor: keys missing from the JSON simply stay null.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CcHomeScreenPlayerSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CcHomeScreenPlayerSettings>() {
    /**
     * Index 0 is enabled and index 1 is muted, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "enabled",
            "muted",
        )
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "enabled",
        )

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("CcHomeScreenPlayerSettings").append(')')
        }

    override fun fromJson(reader: JsonReader): CcHomeScreenPlayerSettings {
        var enabled: Boolean? = null
        var muted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options )) {
                // If a key is repeated, the later value overwrites the earlier one.
                0 -> enabled = booleanAdapter.fromJson(reader)
                1 -> muted = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CcHomeScreenPlayerSettings(
            enabled = enabled,
            muted = muted,
        )
    }

    override fun toJson(writer: JsonWriter, value: CcHomeScreenPlayerSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        // Reads through isAutoplay and isMuted, which return the stored fields, so a null flag
        // stays null across a round trip.
        booleanAdapter.toJson(writer, value.isAutoplay())
        writer.name("muted")
        booleanAdapter.toJson(writer, value.isMuted())
        writer.endObject()
    }
}
