/*
 * Converts CcManualScanParams to and from a JSON object with the keys type, country, custom_scan
 * and slots, where slots is handled as a parameterized List of ScanSlot. fromJson reads known
 * keys, skips unknown ones and marks each key it sees in a bitmask. A complete object goes
 * straight to the constructor, while a partial one goes through the cached Kotlin
 * default-arguments constructor so absent keys keep the class defaults (null, null, false, null).
 * custom_scan must not be JSON null, whereas the other three keys accept null.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter implementation that creates an adapter for CcManualScanParams
 * used to serialize and deserialize a scan params object.
 *
 *
 * @param moshi - Moshi instance that is used to create this adapter.
 */
internal class CcManualScanParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CcManualScanParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "country",
        "custom_scan",
        "slots"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )
    /**
     * Primitive boolean adapter for the JSON key custom_scan, which maps to the Kotlin property
     * customScan; the null error below quotes both names.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "customScan"
    )
    /**
     * Types.newParameterizedType builds List<ScanSlot>, so Moshi picks an adapter that decodes
     * each element as a ScanSlot.
     */
    private val nullableListOfScanSlotAdapter: JsonAdapter<List<ScanSlot>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ScanSlot::class.java
            ), emptySet(), "slots"
        )
    @Volatile
    private var constructorRef: Constructor<CcManualScanParams>? = null

    override fun fromJson(reader: JsonReader): CcManualScanParams {
        reader.beginObject()
        var type: String? = null
        var country: String? = null
        // Starts as false, and a JSON null for custom_scan throws instead of assigning, so the
        // value is never null at the !! below.
        var customScan: Boolean? = false
        var slots: List<ScanSlot>? = null
        var mask =  -0x1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1 shl 0).inv()
                }
                1 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1 shl 1).inv()
                }
                2 -> {
                    // Util.unexpectedNull builds a JsonDataException naming the property, the JSON
                    // key and the reader's path.
                    customScan = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "customScan",
                            "custom_scan",
                            reader
                        )
                    mask = mask and (0x1 shl 2).inv()
                }
                3 -> {
                    slots = nullableListOfScanSlotAdapter.fromJson(reader)
                    mask = mask and (0x1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means all four low bits were cleared. For {"type":"x"} the mask ends as -2, so
        // country, customScan and slots receive their defaults through the reflective call.
        if (mask == ((0x1 shl 4) - 1).inv()) {
            return CcManualScanParams(
                type, country,
                customScan!!, slots
            )
        }
        var constructor = constructorRef ?: CcManualScanParams::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // customScan is passed as false when absent, but its set mask bit makes the constructor
        // use the declared default instead.
        return constructor.newInstance(type, country, customScan, slots, mask, null)
    }

    override fun toJson(writer: JsonWriter, params: CcManualScanParams?) {
        if (params == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, params.type)
        writer.name("country")
        nullableStringAdapter.toJson(writer, params.country)
        writer.name("custom_scan")
        booleanAdapter.toJson(writer, params.customScan)
        writer.name("slots")
        nullableListOfScanSlotAdapter.toJson(writer, params.slots)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the exact length: 21 prefix characters, 18 for the class name and the closing
        // parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("CcManualScanParams")
            append(')')
        }
    }
}
