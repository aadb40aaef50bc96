/*
 * Converts CcImageSettings to and from JSON by hand. fromJson walks the object key by key and
 * hands each known value to the Moshi adapter for its part, and toJson writes the three parts back
 * in a fixed order through the same adapters. The three sub-adapters are looked up once when the
 * adapter is built and reused on every call.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes CcImageSettings: the optional "thumbnail", "background" and "logo" objects. An
 * absent key leaves its part null; unknown keys are skipped.
 */
internal class CcImageSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcImageSettings>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches in fromJson, so reordering these names
     * changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "background", "logo")

    private val thumbnailAdapter: JsonAdapter<CcThumbnail?> =
        moshi.adapter(CcThumbnail::class.java, emptySet(), "thumbnail")

    private val backgroundAdapter: JsonAdapter<CcBackground?> =
        moshi.adapter(CcBackground::class.java, emptySet(), "background")

    private val logoAdapter: JsonAdapter<CcLogo?> =
        moshi.adapter(CcLogo::class.java, emptySet(), "logo")

    override fun fromJson(reader: JsonReader): CcImageSettings {
        var thumbnail: CcThumbnail? = null
        var background: CcBackground? = null
        var logo: CcLogo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unread, so the
            // -1 branch skips both the name and its value to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> thumbnail = thumbnailAdapter.fromJson(reader)
                1 -> background = backgroundAdapter.fromJson(reader)
                2 -> logo = logoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CcImageSettings(thumbnail, background, logo)
    }

    override fun toJson(writer: JsonWriter, value: CcImageSettings?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // makes null write as null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.getThumbnail())
        writer.name("background")
        backgroundAdapter.toJson(writer, value.getBackground())
        writer.name("logo")
        logoAdapter.toJson(writer, value.getLogo())
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CcImageSettings)"
}
