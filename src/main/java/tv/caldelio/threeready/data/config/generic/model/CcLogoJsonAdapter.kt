/*
 * Reads and writes CcLogo as a JSON object with six nullable integer keys, all handled by one
 * shared Int adapter. fromJson records in a bitmask which keys appeared. If every key appeared it
 * calls the primary constructor; otherwise it looks up the Kotlin default-arguments constructor
 * once, caches it, and passes the mask so missing keys fall back to CcLogo's default of 0. toJson
 * reads the values back through CcLogo's Logo getters, and each getter returns exactly the field
 * whose JSON key it is written under, so a decode followed by an encode keeps every value on its
 * original key.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter implementation that creates an adapter for CcLogo
 * used to serialize and deserialize a logo object.
 *
 *
 * @param moshi - Moshi instance that is used to create this adapter.
 */
internal class CcLogoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CcLogo>() {
    private val options = JsonReader.Options.of(
        "largeHeight",
        "largeWidth",
        "mediumHeight",
        "mediumWidth",
        "smallHeight",
        "smallWidth"
    )
    /**
     * Uses the boxed Integer type so that a JSON null decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "largeHeight"
    )
    @Volatile
    private var constructorRef: Constructor<CcLogo>? = null

    override fun fromJson(reader: JsonReader): CcLogo {
        reader.beginObject()
        var largeHeight: Int? = null
        var largeWidth: Int? = null
        var mediumHeight: Int? = null
        var mediumWidth: Int? = null
        var smallHeight: Int? = null
        var smallWidth: Int? = null
        // -0x1 sets every bit, and bit i is cleared when the key at options index i is read, even
        // if its value is JSON null.
        var mask =  -0x1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    largeHeight = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x1 shl 0).inv()
                }
                1 -> {
                    largeWidth = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x1 shl 1).inv()
                }
                2 -> {
                    mediumHeight = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x1 shl 2).inv()
                }
                3 -> {
                    mediumWidth = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x1 shl 3).inv()
                }
                4 -> {
                    smallHeight = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x1 shl 4).inv()
                }
                5 -> {
                    smallWidth = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x1 shl 5).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six bits cleared gives ~63, i.e. -64. A body with only largeHeight and smallWidth
        // leaves mask at -34, takes the reflective path and yields 0 for the other four, whereas a
        // key present with value null yields null.
        if (mask == ((0x1 shl 6) - 1).inv()) {
            return CcLogo(
                largeHeight,
                largeWidth,
                mediumHeight,
                mediumWidth,
                smallHeight,
                smallWidth
            )
        }
        // The Elvis operator reuses the cached constructor. On first need the constructor is
        // looked up with six boxed Integer parameters, the primitive int mask and the marker type,
        // then stored.
        var constructor = constructorRef ?: CcLogo::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(
            largeHeight,
            largeWidth,
            mediumHeight,
            mediumWidth,
            smallHeight,
            smallWidth,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, logo: CcLogo?) {
        if (logo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("largeHeight")
        // paddingTop returns the raw largeHeight field, so this pairing keeps the value on its own
        // key. Each later getter is matched the same way: maxWidth to largeWidth, paddingBottom to
        // mediumHeight, minHeight to mediumWidth, maxHeight to smallHeight and minWidth to
        // smallWidth.
        nullableIntAdapter.toJson(writer, logo.paddingTop)

        writer.name("largeWidth")
        nullableIntAdapter.toJson(writer, logo.maxWidth)

        writer.name("mediumHeight")
        nullableIntAdapter.toJson(writer, logo.paddingBottom)

        writer.name("mediumWidth")
        nullableIntAdapter.toJson(writer, logo.minHeight)

        writer.name("smallHeight")
        nullableIntAdapter.toJson(writer, logo.maxHeight)

        writer.name("smallWidth")
        nullableIntAdapter.toJson(writer, logo.minWidth)

        writer.endObject()
    }

    override fun toString(): String {
        // 28 is the exact length: 21 prefix characters, 6 for CcLogo and the closing parenthesis.
        return buildString(28) {
            append("GeneratedJsonAdapter(")
            append("CcLogo")
            append(')')
        }
    }
}
