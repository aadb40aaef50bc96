/*
 * Reads and writes CcFtiSettings as a JSON object with screens and region_options_ids_to_filter,
 * passing each screen to the adapter Moshi supplies for CcFtiScreen. fromJson records which keys
 * appeared in a bitmask. It calls the plain constructor when both keys appeared and the cached
 * synthetic defaults constructor otherwise.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CcFtiSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcFtiSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("screens",
            "region_options_ids_to_filter")

    private val nullableListOfCcFtiScreenAdapter: JsonAdapter<List<CcFtiScreen>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CcFtiScreen::class.java), emptySet(), "screens")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "regionOptionsIdsToFilter")

    @Volatile
    private var constructorRef: Constructor<CcFtiSettings>? = null

    /**
     * 35 is the length of "GeneratedJsonAdapter(CcFtiSettings)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CcFtiSettings").append(')')
    }

    override fun fromJson(reader: JsonReader): CcFtiSettings {
        var screens: List<CcFtiScreen>? = null
        var regionOptionsIdsToFilter: List<String>? = null
        // Bit 0 tracks screens and bit 1 tracks region_options_ids_to_filter; a cleared bit means
        // the key was read, even if its value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    screens = nullableListOfCcFtiScreenAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    regionOptionsIdsToFilter = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared. Example: JSON with only screens leaves
        // 0xfffffffe, which takes the else branch, so regionOptionsIdsToFilter gets its null
        // default.
        return if (mask0 == 0xfffffffc.toInt()) {
            CcFtiSettings(
                screens = screens,
                regionOptionsIdsToFilter = regionOptionsIdsToFilter
            )
        } else {
            val localConstructor: Constructor<CcFtiSettings> = this.constructorRef
                    ?: CcFtiSettings::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the DefaultConstructorMarker slot of Kotlin's synthetic
            // constructor.
            localConstructor.newInstance(
                    screens,
                    regionOptionsIdsToFilter,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: CcFtiSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screens")
        nullableListOfCcFtiScreenAdapter.toJson(writer, value.screens)
        writer.name("region_options_ids_to_filter")
        // The private filter list is read back through getHiddenScreens, so it is written under
        // its original key.
        nullableListOfStringAdapter.toJson(writer, value.getHiddenScreens())
        writer.endObject()
    }
}
