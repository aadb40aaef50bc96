/*
 * Converts the server's configuration response between JSON and CcConfigResponse with Moshi,
 * handing each field to a sub-adapter obtained once in the constructor. fromJson reads keys in any
 * order into locals and records in a bit mask which fields with defaults were present. It then
 * builds the object either through the normal constructor or, when some of those fields are
 * absent, through a cached reflective constructor that applies the class's defaults. toJson writes
 * the five keys in a fixed order.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tv.caldelio.threeready.data.config.error.model.CcErrorConfig
import java.lang.reflect.Constructor

class CcConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcConfigResponse>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; reordering the names would route values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success", "err", "data", "servertime", "transaction_id", )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            setOf(), "isSuccess")

    private val nullableCcErrorConfigAdapter: JsonAdapter<CcErrorConfig?> =
            moshi.adapter(CcErrorConfig::class.java, setOf(), "error")

    private val ccConfigAdapter: JsonAdapter<CcConfig> = moshi.adapter(CcConfig::class.java,
            setOf(), "config")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            setOf(), "serverTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "transactionId")

    @Volatile
    private var cachedConstructor: Constructor<CcConfigResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CcConfigResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CcConfigResponse {
        var isSuccess: Boolean? = false
        var error: CcErrorConfig? = null
        var config: CcConfig? = null
        var serverTime: Long? = 0L
        var transactionId: String? = null
        // Starts with all bits set; bits 0, 1, 3 and 4 are cleared as success, err, servertime and
        // transaction_id are read. Bit 2 is never cleared because data has no default and must
        // always be present.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isSuccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess", "success", reader)

                    mask = mask and (1.inv())
                }
                1 -> {
                    // A JSON null is accepted here and still clears bit 1, so an explicit null
                    // replaces any constructor default rather than falling back to it.
                    error = nullableCcErrorConfigAdapter.fromJson(reader)

                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    config = ccConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "data", reader)
                }
                3 -> {
                    serverTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverTime", "servertime", reader)

                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)

                    mask = mask and (1 shl 4).inv()
                }
                -1 -> {
                    // Keys not in options are skipped together with their whole value, so extra
                    // fields from the server do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffe4 is the mask with exactly bits 0, 1, 3 and 4 cleared, meaning all four
        // defaulted fields appeared. For example, a body with only success and data leaves the
        // mask at 0xfffffffe, which goes to the reflective branch.
        if (mask == 0xffffffe4.toInt()) {
            return CcConfigResponse(
                isSuccess = isSuccess!!,
                error = error,
                config = config ?: throw Util.missingProperty("config", "data", reader),
                serverTime = serverTime!!,
                transactionId = transactionId
            )
        } else {
            // The parameter list mirrors Kotlin's synthetic default-argument constructor: the five
            // fields, then the int mask whose set bits select defaults, then the marker argument
            // that is passed as null below.
            val constructor = cachedConstructor ?: CcConfigResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, CcErrorConfig::class.java, CcConfig::class.java,
                Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            return constructor.newInstance(
                isSuccess,
                error,
                config ?: throw Util.missingProperty("config", "data", reader),
                serverTime,
                transactionId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CcConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.isSuccess)

        writer.name("err")
        nullableCcErrorConfigAdapter.toJson(writer, value.error)

        writer.name("data")
        ccConfigAdapter.toJson(writer, value.config)

        writer.name("servertime")
        longAdapter.toJson(writer, value.serverTime)

        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }
}
