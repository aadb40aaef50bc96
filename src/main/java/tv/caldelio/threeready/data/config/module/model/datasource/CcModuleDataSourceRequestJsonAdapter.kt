/*
 * Converts a CcModuleDataSourceRequest to and from a JSON object whose only field is the string
 * method, for use with Moshi.
 */
package tv.caldelio.threeready.data.config.module.model.datasource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Automatic generated json source request converter model
 */
class CcModuleDataSourceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CcModuleDataSourceRequest>() {

    /**
     * selectName returns 0 for the method name and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("method")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "method")

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("CcModuleDataSourceRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CcModuleDataSourceRequest {
        var method: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for method fails at once instead of being kept.
                0 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                -1 -> {
                    // Unknown fields are skipped so extra keys in the input do not cause errors.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing method field throws after the object has been fully read.
        return CcModuleDataSourceRequest(
            method = method ?: throw Util.missingProperty("method", "method", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CcModuleDataSourceRequest?) {
        if (value_ == null) {
            // Null cannot be written directly; the message points to nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value_.requestKey)
        writer.endObject()
    }
}
