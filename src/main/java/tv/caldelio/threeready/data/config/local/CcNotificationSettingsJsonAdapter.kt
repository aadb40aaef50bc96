/*
 * Converts CcNotificationSettings to and from a JSON object with five fixed keys, following the
 * shape of Moshi's generated adapters. fromJson records in a bit mask which keys appeared. When
 * all five are present it builds the object directly; otherwise it calls the Kotlin
 * default-argument constructor, found by reflection, so missing keys get the class defaults.
 * toJson always writes all five keys, taking the values from the interface getters.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JSON moshi using reflection to properly handle the notifications settings data class.
 */
class CcNotificationSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcNotificationSettings>() {

    /**
     * The index order here must match the when branches in fromJson. selectName returns 0 for
     * low_priority_duration through 4 for display_icon_when_empty, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "low_priority_duration", "normal_priority_duration", "high_priority_duration",
        "urgent_priority_duration", "display_icon_when_empty"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "lowDuration")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "displayIconWhenEmpty"
    )

    /**
     * Caches the reflected constructor. Volatile makes the cached value visible across threads,
     * and two threads that race only look the constructor up twice.
     */
    @Volatile
    private var constructorRef: Constructor<CcNotificationSettings>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CcNotificationSettings"})"

    override fun fromJson(reader: JsonReader): CcNotificationSettings {
        var lowDuration: Long? = 0L
        var normalDuration: Long? = 0L
        var highDuration: Long? = 0L
        var urgentDuration: Long? = 0L
        var displayIconWhenEmpty: Boolean? = false
        // All bits start set, and each key that is found clears its own bit (1, 2, 4, 8 or 16). A
        // bit that is still set later means the constructor should use the default for that
        // parameter.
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
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only an absent key gets the default.
                    lowDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lowDuration", "low_priority_duration", reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    normalDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "normalDuration", "normal_priority_duration", reader)

                    mask = mask and 2.inv()
                }
                2 -> {
                    highDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "highDuration", "high_priority_duration", reader)

                    mask = mask and 4.inv()
                }
                3 -> {
                    urgentDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "urgentDuration", "urgent_priority_duration", reader)

                    mask = mask and 8.inv()
                }
                4 -> {
                    displayIconWhenEmpty = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayIconWhenEmpty", "display_icon_when_empty", reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // When all five keys are read, -1 with bits 1 through 16 cleared is -32, so no defaults
        // are needed.
        if (mask == -32) {
            // All parameters were present in the JSON.
            return CcNotificationSettings(
                lowDuration!!, normalDuration!!, highDuration!!, urgentDuration!!, displayIconWhenEmpty!!
            )
        }

        // Reflection constructor to use default values
        val localConstructor: Constructor<CcNotificationSettings> = this.constructorRef ?: run {
            // This signature is the synthetic constructor Kotlin emits for default arguments: the
            // five values, followed by an int mask and a marker parameter.
            CcNotificationSettings::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        }.also { this.constructorRef = it }

        // Example: JSON holding only low_priority_duration leaves the mask at -2. The constructor
        // keeps lowDuration and substitutes defaults for the four parameters whose bits are still
        // set. The marker argument is passed as null.
        return localConstructor.newInstance(
            lowDuration, normalDuration, highDuration, urgentDuration, displayIconWhenEmpty,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CcNotificationSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("low_priority_duration")
        longAdapter.toJson(writer, value_.getExpiryTime())
        writer.name("normal_priority_duration")
        longAdapter.toJson(writer, value_.getSnoozeDelay())
        writer.name("high_priority_duration")
        longAdapter.toJson(writer, value_.getRepeatInterval())
        writer.name("urgent_priority_duration")
        longAdapter.toJson(writer, value_.getDisplayDuration())
        writer.name("display_icon_when_empty")
        booleanAdapter.toJson(writer, value_.isEnabled())
        writer.endObject()
    }
}
