/*
 * Reads and writes CcGapsConfiguration as a JSON object with jumpGaps, jumpLargeGaps and
 * smallGapLimit. Every constructor parameter is nullable and has no default, so fromJson uses no
 * bitmask or reflective constructor: absent keys stay null and the constructor is called directly.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CcGapsConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcGapsConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jumpGaps", "jumpLargeGaps",
            "smallGapLimit")

    /**
     * Serves both boolean keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "jumpGaps")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "smallGapLimit")

    /**
     * 41 is the length of "GeneratedJsonAdapter(CcGapsConfiguration)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CcGapsConfiguration").append(')')
    }

    override fun fromJson(reader: JsonReader): CcGapsConfiguration {
        var jumpGaps: Boolean? = null
        var jumpLargeGaps: Boolean? = null
        var smallGapLimit: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value; unknown keys give -1 and are skipped.
            when (reader.selectName(options)) {
                0 -> jumpGaps = nullableBooleanAdapter.fromJson(reader)
                1 -> jumpLargeGaps = nullableBooleanAdapter.fromJson(reader)
                2 -> smallGapLimit = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"jumpGaps":true} yields jumpGaps true and the other two null.
        return CcGapsConfiguration(
            jumpGaps = jumpGaps,
            jumpLargeGaps = jumpLargeGaps,
            smallGapLimit = smallGapLimit
        )
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: CcGapsConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jumpGaps")
        // Values come through the GapsConfiguration accessors because the backing fields are
        // private.
        nullableBooleanAdapter.toJson(writer, value.isEnabled())
        writer.name("jumpLargeGaps")
        nullableBooleanAdapter.toJson(writer, value.isFillEnabled)
        writer.name("smallGapLimit")
        nullableDoubleAdapter.toJson(writer, value.threshold)
        writer.endObject()
    }
}
