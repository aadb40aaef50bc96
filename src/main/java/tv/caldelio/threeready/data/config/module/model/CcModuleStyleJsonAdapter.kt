/*
 * Reads and writes CcModuleStyle as a JSON object with Moshi, matching the six keys to the six
 * constructor parameters. fromJson records in a bit mask which keys were present. When all six
 * were present it calls the plain constructor; otherwise it calls Kotlin's default-argument
 * constructor, so missing keys take the data class defaults. The four colour fields share one
 * adapter qualified with ColorStringToInt, and toJson writes every key in the same order as the
 * options list.
 */
package tv.caldelio.threeready.data.config.module.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tv.caldelio.threeready.data.config.generic.adapters.ColorStringToInt

class CcModuleStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcModuleStyle>() {
    /**
     * The position of each name here is the case number that selectName returns below, so this
     * order must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items",
        "background_color", "placeholder_color", "title_color", "text_color", "background_image")

    private val itemStyleAdapter: JsonAdapter<CcModuleItemStyle?> =
        moshi.adapter(CcModuleItemStyle::class.java, emptySet(), "itemStyle")

    /**
     * One adapter serves all four colour fields; the ColorStringToInt qualifier sends colour
     * values through that adapter's conversion instead of reading them as plain JSON numbers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        setOf(ColorStringToInt()), "backgroundColor")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundImage")

    /**
     * Holds the default-argument constructor after its first reflective lookup, so later objects
     * with missing keys skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<CcModuleStyle>? = null

    override fun fromJson(reader: JsonReader): CcModuleStyle {
        var itemStyle: CcModuleItemStyle? = null
        // Zero is only a placeholder: while this parameter's mask bit stays set, the constructor
        // ignores the value and uses the declared default.
        var backgroundColor: Int? = 0
        var placeholderColor: Int? = 0
        var titleColor: Int? = 0
        var textColor: Int? = 0
        var backgroundImage: String? = null

        // Bit n set means parameter n was not seen; starting at -1 marks all six as missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped so extra config fields do not fail the parse; a
                    // repeated known key overwrites its earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is accepted here and still clears bit 0, so itemStyle is passed
                    // as an explicit null.
                    itemStyle = itemStyleAdapter.fromJson(reader)
                        // $mask = $mask and ((1 shl 0).inv())
                        mask0 = mask0 and -2
                }

                1 -> {
                    // A null colour is rejected with Moshi's unexpected-null error, which names
                    // both the property and the JSON key.
                    backgroundColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor",
                        "background_color", reader)
                    // $mask = $mask and ((1 shl 1).inv())
                    mask0 = mask0 and -3
                }

                2 -> {
                    placeholderColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeholderColor",
                        "placeholder_color", reader)
                    // $mask = $mask and ((1 shl 2).inv())
                    mask0 = mask0 and -5
                }


                3 -> {
                    titleColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleColor",
                        "title_color", reader)
                    // $mask = $mask and ((1 shl 3).inv())
                    mask0 = mask0 and -9
                }

                4 -> {
                    textColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
                        "text_color", reader)
                    // $mask = $mask and ((1 shl 4).inv())
                    mask0 = mask0 and -17
                }

                5 -> {
                    backgroundImage = stringAdapter.fromJson(reader)
                        // $mask = $mask and ((1 shl 5).inv())
                        mask0 = mask0 and -33
                }
            }
        }
        reader.endObject()

        // All six parameters were read, so the constructor can be called directly
        if(mask0 == -64) {
            return CcModuleStyle(itemStyle,
                backgroundColor!!,
                placeholderColor!!,
                titleColor!!,
                textColor!!,
                backgroundImage)
        }

        // This constructor takes the six values plus the mask and a marker argument, and applies
        // defaults wherever a mask bit is set.
        val localConstructor = constructorRef
            ?: (CcModuleStyle::class.java.getDeclaredConstructor(
                CcModuleItemStyle::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            })

        // With mask -3, backgroundColor comes from JSON and the other five fall back to null,
        // BLACK, WHITE, WHITE and null.
        return localConstructor.newInstance(
            itemStyle,
            backgroundColor,
            placeholderColor,
            titleColor,
            textColor,
            backgroundImage,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CcModuleStyle?) {
        // A null value throws instead of writing JSON null; writing nullable values needs a
        // nullSafe wrapper.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("items")
        itemStyleAdapter.toJson(writer, value_.itemStyle)

        writer.name("background_color")
        intAdapter.toJson(writer, value_.backgroundColor)

        writer.name("placeholder_color")
        intAdapter.toJson(writer, value_.placeholderColor)

        writer.name("title_color")
        intAdapter.toJson(writer, value_.titleColor)

        writer.name("text_color")
        intAdapter.toJson(writer, value_.textColor)

        writer.name("background_image")
        stringAdapter.toJson(writer, value_.backgroundImage)

        writer.endObject()
    }

    /**
     * A capacity of 35 is the exact length: 21 characters for the prefix, 13 for the class name
     * and one for the closing parenthesis.
     */
    override fun toString() = buildString(35) {
        append("GeneratedJsonAdapter(").append("CcModuleStyle").append(')')
    }
}
