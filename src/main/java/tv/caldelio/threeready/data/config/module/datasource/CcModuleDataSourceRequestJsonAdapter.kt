/*
 * Converts CcModuleDataSourceRequest to and from a JSON object whose only known key is "method".
 * fromJson scans every key, keeps "method" values, skips all other keys, and builds the object
 * only after the JSON object is closed. toJson writes the same key from requestKey, so its output
 * reads back unchanged.
 */
package tv.caldelio.threeready.data.config.module.datasource

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CcModuleDataSourceRequestJsonAdapter(@NonNull moshi: Moshi) : JsonAdapter<CcModuleDataSourceRequest>() {
    /**
     * Index 0 in the when below refers to "method".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("method")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "method")

    override fun fromJson(@NonNull reader: JsonReader): CcModuleDataSourceRequest {
        var method: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws JsonDataException, and a repeated key overwrites the
                    // earlier one, so {"method":"a","method":"b"} yields "b".
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
                            "method", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "method" key also throws JsonDataException instead of falling back to a
        // default.
        return CcModuleDataSourceRequest(
                method = method ?: throw Util.missingProperty("method", "method", reader)
        )
    }

    override fun toJson(@NonNull writer: JsonWriter, @Nullable value: CcModuleDataSourceRequest?) {
        // Nulls are rejected here, while wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value.requestKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CcModuleDataSourceRequest").append(')')
    }
}
