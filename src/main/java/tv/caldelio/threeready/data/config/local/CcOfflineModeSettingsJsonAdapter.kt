/*
 * Converts CcOfflineModeSettings to and from a two-key JSON object. fromJson tracks present keys
 * in a bit mask and uses the primary constructor only when both keys appear. Otherwise it calls
 * the reflected default-argument constructor, so absent keys take the class defaults. toJson
 * writes both keys from the interface getters.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JSON moshi using reflection to properly handle the offline mode settings class.
 */
class CcOfflineModeSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcOfflineModeSettings>() {

    /**
     * selectName returns 0 for notification_redisplay_period, 1 for internet_check_period and -1
     * for anything else, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notification_redisplay_period", "internet_check_period"
    )

    /**
     * One adapter serves both long fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "notificationRedisplayPeriod")

    @Volatile
    private var constructorRef: Constructor<CcOfflineModeSettings>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CcOfflineModeSettings"})"

    override fun fromJson(reader: JsonReader): CcOfflineModeSettings {
        var notificationRedisplayPeriod: Long? = 0L
        var internetCheckPeriod: Long? = 0L
        // Bit 1 is cleared when notification_redisplay_period is read and bit 2 when
        // internet_check_period is read; unknown keys leave the mask unchanged.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here rather than using the default.
                    notificationRedisplayPeriod = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "notificationRedisplayPeriod", "notification_redisplay_period", reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    internetCheckPeriod = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "internetCheckPeriod", "internet_check_period", reader)

                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // When both keys are read, -1 with bits 1 and 2 cleared is -4.
        if (mask == -4) {
            // All parameters were present in the JSON.
            return CcOfflineModeSettings(
                notificationRedisplayPeriod!!, internetCheckPeriod!!
            )
        }

        // Reflection constructor to use default values
        val localConstructor: Constructor<CcOfflineModeSettings> = this.constructorRef ?: run {
            CcOfflineModeSettings::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        }.also { this.constructorRef = it }

        // Example: JSON with only internet_check_period gives a mask of -3. Bit 1 stays set, so
        // the constructor supplies the default for notificationRedisplayPeriod and ignores the 0L
        // placeholder passed for it.
        return localConstructor.newInstance(
            notificationRedisplayPeriod, internetCheckPeriod,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CcOfflineModeSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification_redisplay_period")
        longAdapter.toJson(writer, value_.getSyncInterval())

        writer.name("internet_check_period")
        longAdapter.toJson(writer, value_.getMaxOfflineAge())
        writer.endObject()
    }
}
