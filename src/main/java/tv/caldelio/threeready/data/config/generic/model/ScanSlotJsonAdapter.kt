/*
 * Converts between a JSON object and ScanSlot, reading the four hyphenated keys as Longs into
 * frequencyMin, frequencyMax, frequencyStep and bandwidth. fromJson starts each local at 0, clears
 * one mask bit per key it finds, skips unknown keys and throws as soon as a known key yields null.
 * With all four keys present it calls the constructor directly. Otherwise it calls the
 * defaults-aware constructor, which gives each missing property its declared default of 0. toJson
 * always writes all four keys in the same order.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Scan Slot JsonAdapter.
 * Automatically generated
 *
 */
class ScanSlotJsonAdapter(moshi: Moshi): JsonAdapter<ScanSlot>() {
    private val options: JsonReader.Options = JsonReader.Options.of("frequency-min", "frequency-max", "frequency-step", "bandwidth")
    /**
     * A single adapter for the primitive long type serves all four properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "frequencyMin")
    @Volatile
    private var constructorRef: Constructor<ScanSlot>? = null

    override fun toString(): String {
        // 30 is the length of "GeneratedJsonAdapter(ScanSlot)": 21 + 8 + 1 characters.
        return StringBuilder(30).apply { append("GeneratedJsonAdapter(").append("ScanSlot").append(')') }.toString()
    }

    override fun fromJson(reader: JsonReader): ScanSlot {
        reader.beginObject()
        var frequencyMin = 0L
        var frequencyMax = 0L
        var frequencyStep = 0L
        var bandwidth = 0L
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The properties cannot hold null, so a null result throws, naming both the
                    // Kotlin property and the JSON key.
                    frequencyMin = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequencyMin", "frequency-min", reader)
                    mask = mask.and(1.inv())
                }
                1 -> {
                    frequencyMax = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequencyMax", "frequency-max", reader)
                    mask = mask.and(2.inv())
                }
                2 -> {
                    frequencyStep = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequencyStep", "frequency-step", reader)
                    mask = mask.and(4.inv())
                }
                3 -> {
                    bandwidth = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bandwidth", "bandwidth", reader)
                    mask = mask.and(8.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"frequency-min":100,"bandwidth":8} clears bits 0 and 3, leaving mask at -10.
        // Bits 1 and 2 stay set, so frequencyMax and frequencyStep take their default of 0.
        if (mask == -16) {
            return ScanSlot(frequencyMin!!,
                    frequencyMax!!,
                    frequencyStep!!,
                    bandwidth!!)
        } else {
            // This lookup needs ScanSlot's constructor to keep default values, since that is what
            // gives Kotlin's extra constructor taking four longs, an int mask and a marker. The
            // marker is passed as null.
            val localConstructor = constructorRef
                    ?: ScanSlot::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            return localConstructor.newInstance(frequencyMin,
                    frequencyMax,
                    frequencyStep,
                    bandwidth,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ScanSlot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frequency-min")
        longAdapter.toJson(writer, value.frequencyMin)
        writer.name("frequency-max")
        longAdapter.toJson(writer, value.frequencyMax)
        writer.name("frequency-step")
        longAdapter.toJson(writer, value.frequencyStep)
        writer.name("bandwidth")
        longAdapter.toJson(writer, value.bandwidth)
        writer.endObject()
    }
}
