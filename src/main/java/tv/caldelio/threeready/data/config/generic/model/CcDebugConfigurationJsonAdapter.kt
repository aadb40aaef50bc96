/*
 * Reads and writes CcDebugConfiguration as a JSON object with one logLevel key, passing the number
 * itself to Moshi's adapter for boxed Int. Other keys are skipped, and a missing logLevel yields a
 * null level.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CcDebugConfigurationJsonAdapter(moshi: Moshi)
    : JsonAdapter<CcDebugConfiguration>() {

    private val options: JsonReader.Options = JsonReader.Options.of("logLevel")

    /**
     * Asks for java.lang.Integer rather than the primitive type, matching the nullable logLevel.
     */
    private val logLevelAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "logLevel")

    override fun toString(): String {
        return StringBuilder(42)
                .append("GeneratedJsonAdapter(")
                .append("CcDebugConfiguration")
                .append(')')
                .toString()
    }
    override fun fromJson(reader: JsonReader): CcDebugConfiguration {
        var logLevel: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> logLevel = logLevelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped, so they do not come back when the object is
                    // written out again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CcDebugConfiguration(
                logLevel
        )

    }

    override fun toJson(writer: JsonWriter, value: CcDebugConfiguration?) {
        // A null root value is rejected with NullPointerException instead of being written as JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logLevel")
        logLevelAdapter.toJson(writer, value.logLevel)
        writer.endObject()
    }
}
