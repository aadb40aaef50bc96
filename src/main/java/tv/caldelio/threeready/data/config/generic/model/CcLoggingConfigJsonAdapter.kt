/*
 * Converts between a JSON object and CcLoggingConfig with Moshi, giving each of the four keys
 * (endpoint, batchBuffer, retryBuffer, metrics) its own delegate adapter obtained once from the
 * supplied Moshi instance. fromJson records in a bitmask which keys were present. When all four
 * appear it calls the plain constructor; otherwise it calls the class's Kotlin default-arguments
 * constructor, found through cached reflection, so absent keys take their declared defaults.
 * toJson writes the same four keys in a fixed order and refuses a null value.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter implementation that creates an adapter for CcLoggingConfig
 * used to serialize and deserialize a logger config JSON object.
 *
 *
 * @param moshi - Moshi instance that is used to create this adapter.
 */
internal class CcLoggingConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CcLoggingConfig>() {
    /**
     * Key order here fixes the index that selectName returns, and each index is also the mask bit
     * cleared in fromJson, so any reordering must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "endpoint", "batchBuffer", "retryBuffer", "metrics"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "endpoint"
    )
    private val ccBatchBufferAdapter: JsonAdapter<CcBatchBuffer> = moshi.adapter(
        CcBatchBuffer::class.java, emptySet(), "batchBuffer"
    )
    private val ccRetryBufferAdapter: JsonAdapter<CcRetryBuffer> = moshi.adapter(
        CcRetryBuffer::class.java, emptySet(), "retryBuffer"
    )
    private val ccMetricsAdapter: JsonAdapter<CcMetrics> = moshi.adapter(
        CcMetrics::class.java, emptySet(), "metrics"
    )

    @Volatile
    private var constructorRef: Constructor<CcLoggingConfig>? = null

    override fun fromJson(reader: JsonReader): CcLoggingConfig {
        reader.beginObject()
        var endpoint: String? = null
        var batchBuffer: CcBatchBuffer? = null
        var retryBuffer: CcRetryBuffer? = null
        var metrics: CcMetrics? = null
        // All bits start set, and bit i stays set only if key i never appeared, which marks that
        // parameter for its constructor default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    endpoint = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    batchBuffer = ccBatchBufferAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    retryBuffer = ccRetryBufferAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    metrics = ccMetricsAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four keys were seen the low four bits are cleared and mask equals ~15, which is
        // -16, so no defaults are needed.
        if (mask == ((1 shl 4) - 1).inv()) {
            return CcLoggingConfig(endpoint, batchBuffer, retryBuffer, metrics)
        }
        var constructor = constructorRef
        if (constructor == null) {
            constructor = CcLoggingConfig::class.java.getDeclaredConstructor(
                String::class.java, CcBatchBuffer::class.java,
                CcRetryBuffer::class.java, CcMetrics::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        // The mask tells the default-arguments constructor which parameters to replace with
        // defaults. With only endpoint present, mask is -1 and ~1, i.e. -2, so batchBuffer,
        // retryBuffer and metrics get defaults. The trailing null fills the marker parameter.
        return constructor.newInstance(endpoint, batchBuffer, retryBuffer, metrics, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CcLoggingConfig?) {
        // A null value is refused outright, so callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("endpoint")
        stringAdapter.toJson(writer, value.getEndpoint())
        writer.name("batchBuffer")
        ccBatchBufferAdapter.toJson(writer, value.getBatchBuffer())
        writer.name("retryBuffer")
        ccRetryBufferAdapter.toJson(writer, value.getRetryBuffer())
        writer.name("metrics")
        ccMetricsAdapter.toJson(writer, value.getMetrics())
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 37 is the exact length of the result: 21 characters of prefix, 15 of the class
        // name and the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("CcLoggingConfig")
            append(')')
        }
    }
}
