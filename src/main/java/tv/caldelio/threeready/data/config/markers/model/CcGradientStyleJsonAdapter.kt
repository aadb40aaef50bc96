/*
 * Reads and writes a gradient style as a JSON object with the string keys from, to and
 * orientation. fromJson records which keys were present in a bit mask. When all three appear, it
 * calls the plain constructor. Otherwise it calls the default-argument constructor, which is found
 * once by reflection and then cached, so any absent field takes its declared default. toJson
 * always writes all three keys.
 */
package tv.caldelio.threeready.data.config.markers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CcGradientStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcGradientStyle>() {
    /**
     * The index order here (from 0, to 1, orientation 2) is what selectName returns, and it
     * decides which mask bit each key clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "orientation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "from")

    /**
     * This is filled on the first use of the default-argument path; if two threads race, they only
     * repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CcGradientStyle>? = null

    override fun fromJson(reader: JsonReader): CcGradientStyle {
        reader.beginObject()
        var fromValue: String? = null
        var toValue: String? = null
        var orientationValue: String? = null
        // All bits start set, and each key read clears its own bit, so a set bit means that
        // parameter takes its default. Example: with only from and to present the mask ends as
        // 0xfffffffc, bit 2 is still set, so orientation is defaulted.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fromValue = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    toValue = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    orientationValue = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // This value has bits 0 to 2 all cleared, meaning every key was present.
        if (mask == 0xfffffff8.toInt()) {
            return CcGradientStyle(
                fromValue,
                toValue,
                orientationValue
            )
        } else {
            val localConstructor = this.run {
                constructorRef ?:
                    CcGradientStyle::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            }
            return localConstructor.newInstance(fromValue, toValue, orientationValue, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CcGradientStyle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        stringAdapter.toJson(writer, value.getStartColorString())
        writer.name("to")
        stringAdapter.toJson(writer, value.getEndColorString())
        writer.name("orientation")
        stringAdapter.toJson(writer, value.gradientDrawableOrientation)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("CcGradientStyle")
        append(')')
    }
}
