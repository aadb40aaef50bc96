/*
 * Maps CcErrorConfiguration to a JSON object holding one recoverAttempts key. The value of that
 * key is read and written by the Moshi adapter for CcRecoverAttempts, obtained once at
 * construction. fromJson builds the result only after the whole object is consumed.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CcErrorConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<CcErrorConfiguration>() {

    private val options: JsonReader.Options = JsonReader.Options.of("recoverAttempts")

    private val recoverAttemptsAdapter: JsonAdapter<CcRecoverAttempts?> = moshi.adapter(
            CcRecoverAttempts::class.java, emptySet(), "recoverAttempts")


    override fun toString(): String {
        return StringBuilder(42)
                .append("GeneratedJsonAdapter(")
                .append("CcErrorConfiguration")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): CcErrorConfiguration {
        var recoverAttemptsSettings: CcRecoverAttempts? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key leaves recoverAttempts null, and if the key repeats, the last
                // value wins.
                0 -> recoverAttemptsSettings = recoverAttemptsAdapter.fromJson(reader)
                -1 -> {
                    // Other keys and their nested values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CcErrorConfiguration(
                recoverAttemptsSettings
        )
    }

    override fun toJson(writer: JsonWriter, configuration: CcErrorConfiguration?) {
        // A null root is refused here, so nullable callers must wrap this adapter with nullSafe.
        if (configuration == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recoverAttempts")
        // The key is always written, and a null recoverAttempts is passed straight to the nested
        // adapter.
        recoverAttemptsAdapter.toJson(writer, configuration.recoverAttempts)
        writer.endObject()
    }
}
