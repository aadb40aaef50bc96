/*
 * Converts between a JSON object and a CcThumbnail, reading and writing the keys "xsHeight",
 * "height", "xlHeight" and "width" as the properties quality, height, maxSize and width. fromJson
 * reads through the object once. For each known key it stores the value and clears a bit in a
 * mask, then chooses a constructor based on that mask. Unknown keys are skipped, and a key that
 * repeats keeps its last value. toJson writes all four keys back under the same names, so reading
 * and then writing an object keeps the same key set.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * CC Thumbnail JsonAdapter.
 * Automatically generated
 *
 */
class CcThumbnailJsonAdapter(moshi: Moshi): JsonAdapter<CcThumbnail>() {
    /**
     * selectName returns an index into this list, so the branches in fromJson must follow this
     * same key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("xsHeight", "height", "xlHeight", "width")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "xsHeight")
    /**
     * Looked up once, on first use. If two threads race here, each stores an equal constructor, so
     * the cost is an extra lookup and the result is the same.
     */
    @Volatile
    private var constructorRef: Constructor<CcThumbnail>? = null

    override fun toString(): String {
        // Capacity 33 is the exact length of "GeneratedJsonAdapter(CcThumbnail)": 21 + 11 + 1
        // characters.
        return StringBuilder(33).apply { append("GeneratedJsonAdapter(").append("CcThumbnail").append(')') }.toString()
    }

    override fun fromJson(reader: JsonReader): CcThumbnail {
        reader.beginObject()
        var quality: Int? = null
        var height: Int? = null
        var maxSize: Int? = null
        var width: Int? = null
        // Bits 0, 1 and 2 stay set for each of xsHeight, height and xlHeight that never appears,
        // while width takes no bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    quality = intAdapter.fromJson(reader)
                    mask = mask.and(1.inv())
                }
                1 -> {
                    height = intAdapter.fromJson(reader)
                    mask = mask.and(2.inv())
                }
                2 -> {
                    maxSize = intAdapter.fromJson(reader)
                    mask = mask.and(4.inv())
                }
                3 -> width = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared. Example: if the input has only "xsHeight" and
        // "width", mask ends as -2 with bits 1 and 2 still set, so the constructor below fills
        // height and maxSize with their declared defaults.
        if (mask == -8) {
            return CcThumbnail(quality, height, maxSize, width)
        } else {
            // This lookup only succeeds if CcThumbnail's Kotlin constructor declares default
            // values. The extra int carries the mask, and the trailing marker argument is passed
            // as null.
            val localConstructor = constructorRef
                    ?: CcThumbnail::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            return localConstructor.newInstance(quality,
                    height,
                    maxSize,
                    width,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CcThumbnail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("xsHeight")
        intAdapter.toJson(writer, value.quality)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("xlHeight")
        intAdapter.toJson(writer, value.maxSize)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.endObject()
    }
}
