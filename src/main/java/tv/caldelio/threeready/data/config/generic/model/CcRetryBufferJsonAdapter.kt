/*
 * Converts CcRetryBuffer to and from a JSON object with the keys timer, maxSize, purgeSize and
 * requestSize, using Moshi. When reading, all four nullable Ints go through one shared Int
 * adapter, and each key that is seen clears a bit in a mask. The mask then picks either the plain
 * constructor or a default-aware constructor, which is found by reflection and cached after the
 * first lookup. When writing, all four keys are emitted in a fixed order.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CcRetryBufferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcRetryBuffer>() {
    /**
     * The order of these keys fixes the indexes that selectName returns: 0 is timer through 3
     * requestSize. Reordering them means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timer",
        "maxSize",
        "purgeSize",
        "requestSize"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "timer")

    @Volatile
    private var constructorRef: Constructor<CcRetryBuffer>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CcRetryBuffer").append(')')
    }

    override fun fromJson(reader: JsonReader): CcRetryBuffer {
        var timer: Int? = null
        var maxSize: Int? = null
        var purgeSize: Int? = null
        var requestSize: Int? = null
        // All bits start set, and each key read clears its own bit (1, 2, 4, 8). Example: reading
        // only timer and purgeSize leaves -1 and not 5, which is -6.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timer = integerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    maxSize = integerAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    purgeSize = integerAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    requestSize = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, meaning every key was present.
        @Suppress("UNCHECKED_CAST")
        if (mask == -16) {
            return CcRetryBuffer(timer, maxSize, purgeSize, requestSize)
        } else {
            // This is the constructor Kotlin generates for default arguments. Each set bit in the
            // Int mask tells it to use the default for that parameter instead of the passed null.
            val localConstructor = this.constructorRef
                ?: CcRetryBuffer::class.java.getDeclaredConstructor(
                    java.lang.Integer::class.java,
                    java.lang.Integer::class.java,
                    java.lang.Integer::class.java,
                    java.lang.Integer::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                timer,
                maxSize,
                purgeSize,
                requestSize,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CcRetryBuffer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as options, whatever its value.
        writer.beginObject()
        writer.name("timer")
        integerAdapter.toJson(writer, value.bufferSize)
        writer.name("maxSize")
        integerAdapter.toJson(writer, value.timeout)
        writer.name("purgeSize")
        integerAdapter.toJson(writer, value.maxRetries)
        writer.name("requestSize")
        integerAdapter.toJson(writer, value.retryDelay)
        writer.endObject()
    }
}
