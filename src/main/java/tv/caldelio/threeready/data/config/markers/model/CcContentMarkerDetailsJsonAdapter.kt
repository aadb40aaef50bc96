/*
 * Converts CcContentMarkerDetails to and from JSON. fromJson walks the object once, matches each
 * key to an index, stores the value and clears that key's bit in a mask. Once the object closes,
 * the mask decides between the plain constructor and the Kotlin defaults constructor. toJson
 * writes all six keys in a fixed order. Delegate adapters are resolved from the Moshi instance
 * once, when the adapter is built.
 */
package tv.caldelio.threeready.data.config.markers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tv.caldelio.threeready.api.config.model.markers.MarkerType
import tv.caldelio.threeready.data.config.generic.adapters.ColorStringToInt

internal class CcContentMarkerDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcContentMarkerDetails>() {
    /**
     * The order of these keys fixes the indices matched in fromJson, from 0 for color to 5 for
     * markerType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "background",
            "transparency", "priority", "gradient", "markerType")

    /**
     * Caches the defaults constructor after its first reflective lookup. Volatile makes the write
     * visible to other threads, and a race at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CcContentMarkerDetails>? = null

    /**
     * Carries the ColorStringToInt qualifier so color strings decode to ints, and it serves both
     * color and background.
     */
    private val colorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            setOf(ColorStringToInt()), "color")

    private val transparencyAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "transparency")

    private val priorityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "priority")

    private val gradientAdapter: JsonAdapter<CcGradientStyle?> =
        moshi.adapter(CcGradientStyle::class.java, emptySet(), "gradient")

    private val markerTypeAdapter: JsonAdapter<MarkerType?> =
        moshi.adapter(MarkerType::class.java, emptySet(), "markerType")

    override fun fromJson(reader: JsonReader): CcContentMarkerDetails {
        // These starting values are placeholders. A field whose key is absent keeps its mask bit
        // set and gets the class default instead, so these zeros never reach the object.
        var color: Int? = 0
        var background: Int? = 0
        var transparency: Float? = 0f
        var priority: Int? = 0
        var gradient: CcGradientStyle? = null
        var markerType: MarkerType? = null
        // Every bit starts set. Each key that is read clears its bit, so a bit still set marks a
        // field that takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this non-null field throws rather than falling
                    // back to the default.
                    color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                            "color", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    background =
                            colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
                                    "background", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    transparency =
                        transparencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "transparency", "transparency", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    priority = priorityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "priority", "priority", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    // Unlike the four fields above, this field accepts a JSON null.
                    gradient = gradientAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    markerType = markerTypeAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, so this branch runs only when all six
        // keys appeared. For example, input holding only color leaves the mask at 0xfffffffe and
        // takes the reflective path, where background becomes black and transparency becomes 1.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CcContentMarkerDetails(
                color = color!!,
                background = background!!,
                transparency = transparency!!,
                priority = priority!!,
                gradient = gradient,
                markerType = markerType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: CcContentMarkerDetails::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                CcGradientStyle::class.java, MarkerType::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments follow the layout of the Kotlin defaults constructor: the six values,
            // then the mask whose set bits select defaults, then a null marker.
            return constructor.newInstance(
                color,
                background,
                transparency,
                priority,
                gradient,
                markerType,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CcContentMarkerDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        colorAdapter.toJson(writer, value_.color)
        writer.name("background")
        colorAdapter.toJson(writer, value_.background)
        writer.name("transparency")
        transparencyAdapter.toJson(writer, value_.transparency)
        writer.name("priority")
        priorityAdapter.toJson(writer, value_.priority)
        writer.name("gradient")
        gradientAdapter.toJson(writer, value_.gradient)
        writer.name("markerType")
        markerTypeAdapter.toJson(writer, value_.markerType)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length of the built string.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CcContentMarkerDetails").append(')')
    }
}
