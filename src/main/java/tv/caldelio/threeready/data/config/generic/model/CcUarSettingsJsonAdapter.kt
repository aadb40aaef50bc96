/*
 * Converts between a JSON object with one key, "logging_config", and CcUarSettings, handing the
 * nested value to the adapter Moshi supplies for CcLoggingConfig. fromJson skips every other key
 * and leaves loggingConfig null when the key is absent. No mask or cached constructor is needed,
 * because the constructor parameter has no default. toJson writes the key back under the same
 * name.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * UAR settings JsonAdapter.
 * Automatically generated
 *
 */
class CcUarSettingsJsonAdapter(moshi: Moshi): JsonAdapter<CcUarSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("logging_config")
    private val loggingConfigAdapter: JsonAdapter<CcLoggingConfig?> = moshi.adapter<CcLoggingConfig>(CcLoggingConfig::class.java, emptySet(), "loggingConfig")

    override fun toString(): String {
        // 35 is the length of "GeneratedJsonAdapter(CcUarSettings)": 21 + 13 + 1 characters.
        return StringBuilder(35).apply { append("GeneratedJsonAdapter(").append("CcUarSettings").append(')') }.toString()
    }

    override fun fromJson(reader: JsonReader): CcUarSettings {
        reader.beginObject()
        var loggingConfig: CcLoggingConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> loggingConfig = loggingConfigAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CcUarSettings(loggingConfig)
    }

    override fun toJson(writer: JsonWriter, value: CcUarSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logging_config")
        loggingConfigAdapter.toJson(writer, value.loggingConfig)
        writer.endObject()
    }
}
