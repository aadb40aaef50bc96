/*
 * Reads and writes CcModuleItemStyle as a JSON object with nine fixed keys. fromJson matches each
 * name by its index in options, reads the value with one of four delegate adapters and clears that
 * key's bit in mask0. If every key was present, it calls the constructor directly. Otherwise it
 * calls the default-arguments constructor with the mask, so missing keys get the data class
 * defaults. toJson writes all nine keys in the same order from the style's public properties.
 */
package tv.caldelio.threeready.data.config.module.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet
import kotlin.collections.setOf

import tv.caldelio.threeready.data.config.generic.adapters.ColorStringToInt
import tv.caldelio.threeready.data.config.markers.model.CcGradientStyle

class CcModuleItemStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcModuleItemStyle>() {
    /**
     * selectName returns the index in this list, so this order must match the when branches in
     * fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "padding",
        "title_color", "gradient", "background_image", "icon", "font_size",
        "focus_scale_size")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "width")

    /**
     * Looking this up with the ColorStringToInt qualifier makes Moshi use the adapter registered
     * for that annotation instead of a plain Int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        setOf(ColorStringToInt()), "titleColor")

    private val nullableGradientStyleAdapter: JsonAdapter<CcGradientStyle?> =
        moshi.adapter(CcGradientStyle::class.java, emptySet(), "gradient")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "backgroundImage")

    @Volatile
    private var constructorRef: Constructor<CcModuleItemStyle>? = null

    /**
     * Capacity 39 is the exact length of the result: 21 characters for the prefix with its
     * parenthesis, 17 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CcModuleItemStyle").append(')')
    }

    override fun fromJson(reader: JsonReader): CcModuleItemStyle {
        var width: Float? = null
        var height: Float? = null
        var padding: Float? = null
        // A placeholder only: if title_color is absent, bit 3 stays set and the constructor puts
        // Color.WHITE in its place.
        var titleColor: Int = 0
        var gradient: CcGradientStyle? = null
        var backgroundImage: String? = null
        var icon: String? = null
        var titleFontSize: Float? = null
        var focusScaleSize: Float? = null

        // Starts with every bit set, and reading option i clears bit i. A repeated key overwrites
        // the earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    width = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    height = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    padding = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit JSON null throws here instead of falling back to Color.WHITE,
                    // because only a missing key gets the default.
                    titleColor = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("titleColor", "title_color", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    gradient = nullableGradientStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    backgroundImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    titleFontSize = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    focusScaleSize = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 means all nine low bits were cleared. For example, with only width and icon
        // present, mask0 is 0xffffffbe, so the else branch runs and height becomes 0f and
        // titleColor becomes Color.WHITE. An explicit null width still stays null.
        if (mask0 == 0xfffffe00.toInt()) {
            return CcModuleItemStyle(
                width,
                height,
                padding,
                titleColor,
                gradient,
                backgroundImage,
                icon,
                titleFontSize,
                focusScaleSize
            )
        } else {
            // Looks up the constructor Kotlin provides for default arguments: the nine fields,
            // then an Int mask and a marker type.
            val localConstructor: Constructor<CcModuleItemStyle> = this.constructorRef ?:
            CcModuleItemStyle::class.java.getDeclaredConstructor(Float::class.javaObjectType,
                Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType,
                CcGradientStyle::class.java, String::class.java, String::class.java,
                Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            // Set bits in mask0 tell that constructor which parameters to replace with defaults,
            // and the final null fills the marker parameter.
            return localConstructor.newInstance(width, height, padding, titleColor, gradient,
            backgroundImage, icon, titleFontSize, focusScaleSize, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CcModuleItemStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        nullableFloatAdapter.toJson(writer, value_.width)

        writer.name("height")
        nullableFloatAdapter.toJson(writer, value_.height)

        writer.name("padding")
        // padding has no public getter, so it is written from maxWidth. The same holds for the
        // later keys written from maxLines, backgroundColor, minHeight and minWidth.
        nullableFloatAdapter.toJson(writer, value_.maxWidth)

        writer.name("title_color")
        intAdapter.toJson(writer, value_.maxLines)

        writer.name("gradient")
        nullableGradientStyleAdapter.toJson(writer, value_.gradient)

        writer.name("background_image")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)

        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)

        writer.name("font_size")
        nullableFloatAdapter.toJson(writer, value_.minHeight)

        writer.name("focus_scale_size")
        nullableFloatAdapter.toJson(writer, value_.minWidth)

        writer.endObject()
    }
}
