/*
 * Reads and writes DefaultModuleDataSource as a JSON object through Moshi. The constructor checks
 * the generic type count and resolves one delegate adapter per field. fromJson matches each key by
 * index and hands its value to that delegate, while toJson writes the same three keys back.
 */
package tv.caldelio.threeready.data.config.module.model.datasource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSourceService

class DefaultModuleDataSourceJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<DefaultModuleDataSource<T>>() {
    /**
     * Only the count of type arguments is checked; any count other than one makes require throw
     * IllegalArgumentException, so no adapter is built.
     */
    init {
        if (types.size != 1) {
            var msg =
                    "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
            require(false) { msg }
        }
    }

    /**
     * This order sets the indexes selectName returns: 0 for "Service", 1 for "request", 2 for
     * "params".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Service", "request",
            "params")

    private val serviceAdapter: JsonAdapter<ModuleDataSourceService?> =
            moshi.adapter<ModuleDataSourceService?>(ModuleDataSourceService::class.java,
            emptySet(), "service")

    private val requestAdapter: JsonAdapter<CcModuleDataSourceRequest?> =
            moshi.adapter<CcModuleDataSourceRequest?>(CcModuleDataSourceRequest::class.java,
            emptySet(), "request")

    private val paramsAdapter: JsonAdapter<CcModuleDataSourceParams?> =
            moshi.adapter<CcModuleDataSourceParams?>(CcModuleDataSourceParams::class.java,
            emptySet(), "params")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DefaultModuleDataSource").append(')')
    }

    override fun fromJson(reader: JsonReader): DefaultModuleDataSource<T> {
        reader.beginObject()
            // Keys absent from the JSON leave their field null, and a key repeated in one object
            // keeps its last value.
            var service: ModuleDataSourceService? = null
            var request: CcModuleDataSourceRequest? = null
            var params: CcModuleDataSourceParams? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    service = serviceAdapter.fromJson(reader)
                }

                1 -> {
                    request = requestAdapter.fromJson(reader)
                }

                2 -> {
                    params = paramsAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys yield -1; both the name and its value are skipped so the reader
                    // stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DefaultModuleDataSource<T>(service, request, params)
    }

    override fun toJson(writer: JsonWriter, value: DefaultModuleDataSource<T>?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // For a non-null model all three keys are written in this order, each value going to its
        // delegate even when null.
        writer.name("Service")
        serviceAdapter.toJson(writer, value.service)
        writer.name("request")
        requestAdapter.toJson(writer, value.request)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}
