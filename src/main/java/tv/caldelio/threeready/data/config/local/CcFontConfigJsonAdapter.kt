/*
 * Reads and writes CcFontConfig as a JSON object with the keys type, name, textSizeFactor,
 * lineSpacingExtraFactor and letterSpacingFactor. fromJson stores each known key in a local and
 * clears that key's bit in a mask. If all five keys were present it calls the constructor
 * directly. Otherwise it calls the default-argument constructor, found by reflection, and passes
 * the mask so that missing parameters take their declared defaults. That reflected constructor is
 * cached in a volatile field and reused on later calls. toJson writes all five keys every time.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import font.FontFamily
import java.lang.reflect.Constructor

/**
 * JSON serializer for [CcFontConfig].
 */
@Suppress("unused")
class CcFontConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CcFontConfig>() {
    /**
     * The order of these names fixes the indices 0 to 4 that the when branches below match, so
     * adding or reordering a name means changing those branches too.
     */
    private val options = JsonReader.Options.of("type", "name", "textSizeFactor", "lineSpacingExtraFactor", "letterSpacingFactor")

    private val nullableFontTypeAdapter = moshi.adapter<FontFamily?>(FontFamily::class.java, emptySet(), "fontType")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")
    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "mTextSizeFactor")

    /**
     * Marked volatile so a constructor cached by one thread is seen by the others; if two threads
     * race, both just look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CcFontConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CcFontConfig"})"

    override fun fromJson(reader: JsonReader): CcFontConfig {
        var fontType: FontFamily? = null
        var name: String? = null
        var textSizeFactor = 0.0f
        var lineSpacingExtraFactor = 0.0f
        var letterSpacingFactor = 0.0f

        // Each set bit marks a parameter that takes its default value.
        var mask = -1
        reader.beginObject()
        // Example: input {"type":…, "textSizeFactor":2} clears bits 0 and 2, so the mask ends as
        // …11111010. Bits 1, 3 and 4 stay set, which makes name and the two spacing factors fall
        // back to their defaults.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                fontType = nullableFontTypeAdapter.fromJson(reader)
                mask = mask and 0b1.inv()
            }
            1 -> {
                name = nullableStringAdapter.fromJson(reader)
                mask = mask and 0b10.inv()
            }
            2 -> {
                // An explicit JSON null for any of the three factors throws, while type and name
                // accept null; only a missing key gets the default of 0.
                textSizeFactor = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mTextSizeFactor", "textSizeFactor", reader)
                mask = mask and 0b100.inv()
            }
            3 -> {
                lineSpacingExtraFactor = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mLineSpacingExtraFactor", "lineSpacingExtraFactor", reader)
                mask = mask and 0b1000.inv()
            }
            4 -> {
                letterSpacingFactor = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mLetterSpacingFactor", "letterSpacingFactor", reader)
                mask = mask and 0b10000.inv()
            }
            -1 -> {
                // Unknown name, skip it and its value.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // All parameters were read, so no defaults are needed.
        if (mask == 0b11111.inv()) {
            return CcFontConfig(
                fontType = fontType,
                name = name,
                mTextSizeFactor = textSizeFactor,
                mLineSpacingExtraFactor = lineSpacingExtraFactor,
                mLetterSpacingFactor = letterSpacingFactor
            )
        }

        return (constructorRef ?: run {
            // Looks up the synthetic default-argument constructor: the five parameters, then the
            // Int mask, then a marker, which is passed as null.
            val constructor = CcFontConfig::class.java.getDeclaredConstructor(
                FontFamily::class.java,
                String::class.java,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = constructor
            constructor
        }).newInstance(
            fontType,
            name,
            textSizeFactor,
            lineSpacingExtraFactor,
            letterSpacingFactor,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CcFontConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A factor of 0 is written as 0, and reading it back gives the same 0, which the getters
        // then report as 1.
        writer.beginObject()
        writer.name("type")
        nullableFontTypeAdapter.toJson(writer, value.fontType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("textSizeFactor")
        floatAdapter.toJson(writer, value.mTextSizeFactor)
        writer.name("lineSpacingExtraFactor")
        floatAdapter.toJson(writer, value.mLineSpacingExtraFactor)
        writer.name("letterSpacingFactor")
        floatAdapter.toJson(writer, value.mLetterSpacingFactor)
        writer.endObject()
    }

}
