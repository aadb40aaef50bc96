/*
 * Converts CcEpgSettings to and from a JSON object with six snake_case keys, using one Moshi
 * adapter for the four Int fields and one for the two String fields. fromJson records in a bit
 * mask which of the five keys with defaults it saw. When all five were present it calls the
 * constructor directly; otherwise it calls the reflective default-argument constructor so that
 * missing fields take their declared defaults. That constructor is looked up once and cached in a
 * volatile field shared by later calls.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CcEpgSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CcEpgSettings>() {

    /**
     * Bit n of the mask in fromJson corresponds to index n of this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("test",
            "past_visibility", "future_visibility", "prime_time_dst", "prime_time",
            "favorites_enabled")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter( Int::class.javaObjectType,
            emptySet(), "test")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "primeTimeDst")

    override fun toString(): String {
        return StringBuilder(35)
                .append("GeneratedJsonAdapter(")
                .append("CcEpgSettings")
                .append(')')
                .toString()
    }

    @Volatile
    private var constructorRef: Constructor<CcEpgSettings>? = null

    override fun fromJson(reader: JsonReader): CcEpgSettings {
        reader.beginObject()
        // Each cleared bit marks a parameter read from the JSON; set bits fall back to the constructor defaults.
        var mask = -1
        var refreshMinutes: Int? = null
        var channelsPerPage: Int? = null
        var daysAfter: Int? = null
        var timeFormat: String? = null
        var daysBefore: Int? = null
        var dateFormat: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    refreshMinutes = intAdapter.fromJson(reader)
                    // Clearing bit 0 marks refreshMinutes as supplied, so even an explicit JSON
                    // null replaces the default 0.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    channelsPerPage = intAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    daysAfter = intAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                // prime_time_dst has no constructor default, so no bit is cleared; if the key is
                // absent the value stays null.
                3 -> timeFormat = stringAdapter.fromJson(reader)
                4 -> {
                    daysBefore = intAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    dateFormat = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc8 is -1 with bits 0, 1, 2, 4 and 5 cleared, and bit 3 is never cleared. The
        // plain constructor therefore runs only when all five keys with defaults appeared; if
        // "test" is missing, the mask stays 0xffffffc9 and the default path runs.
        return if (mask == 0xffffffc8.toInt()) {
            CcEpgSettings(
                    refreshMinutes,
                    channelsPerPage,
                    daysAfter,
                    timeFormat,
                    daysBefore,
                    dateFormat
            )
        } else {
            // Looks up the Kotlin default-argument constructor, which takes the six values plus
            // the int mask and a DefaultConstructorMarker, and caches it. Two threads may both do
            // the lookup, and either result is stored.
            val localConstructor: Constructor<CcEpgSettings> = constructorRef ?: CcEpgSettings::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Each set bit in the mask makes the constructor use its own default for that
            // position, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                    refreshMinutes,
                    channelsPerPage,
                    daysAfter,
                    timeFormat,
                    daysBefore,
                    dateFormat,
                    mask,
                    null
            )
        }
    }

    /**
     * Writes all six keys in options order through the getters, so each value lands back under the
     * key it was read from.
     */
    override fun toJson(writer: JsonWriter, settings: CcEpgSettings?) {
        if (settings == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("test")
        intAdapter.toJson(writer, settings.getRefreshMinutes())

        writer.name("past_visibility")
        intAdapter.toJson(writer, settings.getChannelsPerPage())

        writer.name("future_visibility")
        intAdapter.toJson(writer, settings.getDaysAfter())

        writer.name("prime_time_dst")
        stringAdapter.toJson(writer, settings.getTimeFormat())

        writer.name("prime_time")
        intAdapter.toJson(writer, settings.getDaysBefore())

        writer.name("favorites_enabled")
        stringAdapter.toJson(writer, settings.getDateFormat())
        writer.endObject()
    }
}
