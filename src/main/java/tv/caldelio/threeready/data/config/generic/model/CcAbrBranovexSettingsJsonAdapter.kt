/*
 * Reads and writes the four ABR settings as a JSON object, matching keys by index against a
 * prebuilt options table. Each value is handed to a boxed Long or Float adapter taken from the
 * given Moshi instance. fromJson collects values in locals and builds the data class only after
 * the object ends. toJson writes all four keys in a fixed order through the settings' interface
 * getters.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter which reads and writes [CcAbrBranovexSettings] as JSON.
 */
class CcAbrBranovexSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CcAbrBranovexSettings>() {
    /**
     * JSON names, in the order of the indexes matched while reading.
     */
    private val options = JsonReader.Options.of(
        "maxInitialBitrate",
        "bandwidthUpgradeTarget",
        "minDurationForQualityIncrease",
        "maxDurationForQualityDecrease"
    )
    /**
     * One boxed Long adapter is shared by all three Long fields.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "maxInitialBitrate")
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "bandwidthUpgradeTarget")

    override fun fromJson(reader: JsonReader): CcAbrBranovexSettings {
        reader.beginObject()
        var maxInitialBitrate: Long? = null
        var bandwidthUpgradeTarget: Float? = null
        var minDurationForQualityIncrease: Long? = null
        var maxDurationForQualityDecrease: Long? = null
        // A key absent from the object leaves its local null. A repeated key overwrites the
        // earlier value, so the last one wins.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted name. Unknown
            // keys are therefore skipped together with their values instead of failing the read.
            when (reader.selectName(options)) {
                0 -> maxInitialBitrate = longAdapter.fromJson(reader)
                1 -> bandwidthUpgradeTarget = floatAdapter.fromJson(reader)
                2 -> minDurationForQualityIncrease = longAdapter.fromJson(reader)
                3 -> maxDurationForQualityDecrease = longAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CcAbrBranovexSettings(
            maxInitialBitrate,
            bandwidthUpgradeTarget,
            minDurationForQualityIncrease,
            maxDurationForQualityDecrease
        )
    }

    override fun toJson(writer: JsonWriter, value: CcAbrBranovexSettings?) {
        // Accepts only non-null values; callers that may pass null need the nullSafe wrapper named
        // in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxInitialBitrate")
        // getMinBitrate returns maxInitialBitrate, and each getter below likewise returns the
        // field that matches the key just written.
        longAdapter.toJson(writer, value.getMinBitrate())
        writer.name("bandwidthUpgradeTarget")
        floatAdapter.toJson(writer, value.getSwitchThreshold())
        writer.name("minDurationForQualityIncrease")
        longAdapter.toJson(writer, value.getMaxBitrate())
        writer.name("maxDurationForQualityDecrease")
        longAdapter.toJson(writer, value.getBufferDuration())
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CcAbrBranovexSettings)"
    }

}
