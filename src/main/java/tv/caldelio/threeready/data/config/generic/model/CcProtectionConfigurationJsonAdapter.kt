/*
 * Reads and writes CcProtectionConfiguration as a JSON object with the single key
 * keepProtectionMediaKeys, delegating the value to a Moshi adapter for nullable Booleans.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CcProtectionConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcProtectionConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keepProtectionMediaKeys")

    private val keepProtectionMediaKeysAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "keepProtectionMediaKeys")

    override fun fromJson(reader: JsonReader): CcProtectionConfiguration {
        reader.beginObject()
        var keepProtectionMediaKeys: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key is missing the value stays null; unknown keys are skipped with their
                // values, and a repeated key keeps its last value.
                0 -> keepProtectionMediaKeys = keepProtectionMediaKeysAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The constructor has no defaults, so it is called directly with no mask.
        return CcProtectionConfiguration(keepProtectionMediaKeys)
    }

    override fun toJson(writer: JsonWriter, configuration: CcProtectionConfiguration?) {
        if (configuration == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keepProtectionMediaKeys")
        // isDrmEnabled returns the stored keepProtectionMediaKeys unchanged, so writing it under
        // this key reproduces the value read.
        keepProtectionMediaKeysAdapter.toJson(writer, configuration.isDrmEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 47 is 21 for the prefix, 25 for the class name and 1 for the parenthesis.
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("CcProtectionConfiguration")
            .append(')').toString()
    }
}
