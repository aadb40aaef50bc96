/*
 * Reads and writes CcStyleSettings as a JSON object keyed button_style and font_style, and passes
 * each value to a Moshi adapter for its type. fromJson records in a bit mask which keys arrived,
 * and it rejects a JSON null for either key. With both keys present it calls the two-argument
 * constructor; otherwise it calls Kotlin's default-argument constructor, which it finds by
 * reflection and caches. toJson writes the two keys in a fixed order.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tv.caldelio.threeready.api.config.model.generic.ButtonStyle
import tv.caldelio.threeready.api.config.model.generic.FontStyle

class CcStyleSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcStyleSettings>() {
    /**
     * The key order fixes the index that selectName returns: button_style is 0, font_style is 1,
     * and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "button_style",
        "font_style"
    )

    private val buttonStyleAdapter: JsonAdapter<ButtonStyle> =
        moshi.adapter(ButtonStyle::class.java, emptySet(), "buttonStyle")

    private val fontStyleAdapter: JsonAdapter<FontStyle> =
        moshi.adapter(FontStyle::class.java, emptySet(), "fontStyle")

    @Volatile
    private var constructorRef: Constructor<CcStyleSettings>? = null

    override fun fromJson(reader: JsonReader): CcStyleSettings {
        var buttonStyle: ButtonStyle? = null
        var fontStyle: FontStyle? = null
        // Every bit starts set. Bit 0 is button_style and bit 1 is font_style, and a bit still set
        // after the loop marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but holds JSON null fails here instead of falling back
                    // to a default.
                    buttonStyle = buttonStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buttonStyle", "button_style", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    fontStyle = fontStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fontStyle", "font_style", reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives -1 & ~1 & ~2 = -4, so both values are non-null and the casts
        // hold. With only button_style read, the mask is -2 and the reflective path runs.
        if (mask0 == -4) {
            return CcStyleSettings(
                buttonStyle as ButtonStyle,
                fontStyle as FontStyle
            )
        } else {
            // Each set mask bit makes this constructor use that parameter's default, so the null
            // passed for a missing key is not used.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CcStyleSettings> =
                this.constructorRef ?: CcStyleSettings::class.java.getDeclaredConstructor(
                    ButtonStyle::class.java, FontStyle::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                buttonStyle,
                fontStyle,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CcStyleSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("button_style")
        buttonStyleAdapter.toJson(writer, value.buttonStyle)
        writer.name("font_style")
        fontStyleAdapter.toJson(writer, value.fontStyle)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CcStyleSettings").append(')')
    }
}
