/*
 * Converts between JSON objects and CcDashConfiguration by handing each of its three keys to the
 * Moshi adapter for the nested type. The three adapters are obtained once from the Moshi instance
 * at construction and reused on every call. Reading collects values into locals while the object
 * is open and builds the result after endObject. Writing emits all three keys in a fixed order.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CcDashConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<CcDashConfiguration>() {
    /**
     * selectName returns the position of a name in this list, so the numbered cases in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("debugConfiguration",
            "errorConfiguration", "streamingConfiguration")

    private val debugConfigurationAdapter: JsonAdapter<CcDebugConfiguration> =
            moshi.adapter( CcDebugConfiguration::class.java, emptySet(),
            "debugConfiguration")

    private val errorConfigurationAdapter: JsonAdapter<CcErrorConfiguration> =
            moshi.adapter( CcErrorConfiguration::class.java, emptySet(),
            "errorConfiguration")


    private val streamingConfigurationAdapter: JsonAdapter<CcStreamingConfiguration> =
            moshi.adapter( CcStreamingConfiguration::class.java, emptySet(),
            "streamingConfiguration")

    override fun toString(): String {
        return StringBuilder(41)
                .append("GeneratedJsonAdapter(")
                .append("CcDashConfiguration")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): CcDashConfiguration {
        var debugConfiguration: CcDebugConfiguration? = null
        var errorConfiguration: CcErrorConfiguration? = null
        var streamingConfiguration: CcStreamingConfiguration? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key absent from the JSON leaves its local null, so that property of the result is
            // null; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    debugConfiguration = debugConfigurationAdapter.fromJson(reader)
                }
                1 -> {
                    errorConfiguration = errorConfigurationAdapter.fromJson(reader)
                }
                2 -> {
                    streamingConfiguration = streamingConfigurationAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown name yields -1, and both the name and its whole value, nested
                    // objects included, are consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CcDashConfiguration(debugConfiguration, errorConfiguration, streamingConfiguration)
    }

    override fun toJson(writer: JsonWriter, configuration: CcDashConfiguration?) {
        // Only a non-null root value can be written here; a caller that may hold null needs the
        // nullSafe wrapper the message names.
        if (configuration == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its property is null, and the null is handed to the
        // nested adapter.
        writer.name("debugConfiguration")
        debugConfigurationAdapter.toJson(writer, configuration.debugConfiguration)
        writer.name("errorConfiguration")
        errorConfigurationAdapter.toJson(writer, configuration.errorConfiguration)
        writer.name("streamingConfiguration")
        streamingConfigurationAdapter.toJson(writer, configuration.streamingConfiguration)
        writer.endObject()
    }
}
