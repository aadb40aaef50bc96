/*
 * Converts CcStreamingConfiguration to and from JSON with the keys gaps, cacheInitSegments, buffer
 * and protection, and passes each value to an adapter Moshi provides for its type. Unlike the
 * other adapters here, it keeps no mask and no cached constructor. fromJson leaves missing keys
 * null and calls the four-argument constructor directly. toJson reads the values back through the
 * interface properties.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CcStreamingConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcStreamingConfiguration>() {
    /**
     * The indexes 0 to 3 that selectName returns follow this order and match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gaps",
        "cacheInitSegments",
        "buffer",
        "protection"
    )

    private val gapsAdapter: JsonAdapter<CcGapsConfiguration?> = moshi.adapter(
        CcGapsConfiguration::class.java,
        emptySet(), "gaps")

    /**
     * Requested for the boxed Boolean type to match the nullable cacheInitSegments field.
     */
    private val cacheInitSegmentsAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "cacheInitSegments")

    private val bufferAdapter: JsonAdapter<CcBufferConfiguration?> = moshi.adapter(
        CcBufferConfiguration::class.java,
        emptySet(), "buffer")

    private val protectionAdapter: JsonAdapter<CcProtectionConfiguration?> = moshi.adapter(
        CcProtectionConfiguration::class.java,
        emptySet(), "protection")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CcStreamingConfiguration").append(')')
    }

    override fun fromJson(reader: JsonReader): CcStreamingConfiguration {
        // Keys absent from the JSON leave these null, and a key that appears twice keeps the last
        // value read.
        var gaps: CcGapsConfiguration? = null
        var cacheInitSegments: Boolean? = null
        var buffer: CcBufferConfiguration? = null
        var protection: CcProtectionConfiguration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gaps = gapsAdapter.fromJson(reader)
                }
                1 -> {
                    cacheInitSegments = cacheInitSegmentsAdapter.fromJson(reader)
                }
                2 -> {
                    buffer = bufferAdapter.fromJson(reader)
                }
                3 -> {
                    protection = protectionAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unrecognized keys are consumed along with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CcStreamingConfiguration(
            gaps,
            cacheInitSegments,
            buffer,
            protection,
        )
    }

    override fun toJson(writer: JsonWriter, value: CcStreamingConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gaps")
        gapsAdapter.toJson(writer, value.gapsConfiguration)
        writer.name("cacheInitSegments")
        // isLowLatency returns cacheInitSegments, so the same flag goes back out under its own
        // key.
        cacheInitSegmentsAdapter.toJson(writer, value.isLowLatency)
        writer.name("buffer")
        bufferAdapter.toJson(writer, value.bufferConfiguration)
        writer.name("protection")
        protectionAdapter.toJson(writer, value.protectionConfiguration)
        writer.endObject()
    }
}
