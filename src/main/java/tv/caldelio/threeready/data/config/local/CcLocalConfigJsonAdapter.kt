/*
 * Reads and writes CcLocalConfig as a JSON object with eight snake_case keys, handing each field
 * to an adapter fetched from Moshi when the adapter is created. fromJson collects the fields in
 * one pass, ignores unknown keys and records in a bit mask which of the two optional keys were
 * seen. If both were seen it calls the primary constructor. Otherwise it calls the Kotlin
 * default-argument constructor, looked up by reflection and cached, so the missing optional fields
 * take their declared defaults. toJson always writes all eight keys in declaration order.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Creating it asks moshi for eight adapters up front, so a field type moshi cannot handle fails
 * here rather than during parsing.
 */
class CcLocalConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CcLocalConfig>() {
    /**
     * The order of these names fixes the indexes selectName returns and the when in fromJson
     * matches, from fti_settings at 0 to default_pin at 7; indexes 6 and 7 also match mask bits 6
     * and 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fti_settings",
            "application_settings", "playback_settings", "cache_settings",
            "notification_settings", "offline_mode_settings", "initial_app_order",
            "default_pin")

    /**
     * emptySet() means no JsonQualifier annotations, so each lookup gets the plain adapter for its
     * type.
     */
    private val ftiSettingsAdapter: JsonAdapter<CcFtiSettings> =
            moshi.adapter(CcFtiSettings::class.java, emptySet(), "ftiSettings")

    private val appSettingsAdapter: JsonAdapter<CcAppSettings> =
            moshi.adapter(CcAppSettings::class.java, emptySet(), "appSettings")

    private val playbackSettingsAdapter: JsonAdapter<CcPlaybackSettings> =
            moshi.adapter(CcPlaybackSettings::class.java, emptySet(), "playbackSettings")

    private val cacheSettingsAdapter: JsonAdapter<CcCacheSettings> =
            moshi.adapter(CcCacheSettings::class.java, emptySet(), "cacheSettings")

    private val notificationSettingsAdapter: JsonAdapter<CcNotificationSettings> =
            moshi.adapter(CcNotificationSettings::class.java, emptySet(),
                    "notificationSettings")

    private val offlineModeSettingsAdapter: JsonAdapter<CcOfflineModeSettings> =
            moshi.adapter(CcOfflineModeSettings::class.java, emptySet(),
                    "offlineModeSettings")

    /**
     * Built as a parameterized List<String> type because a class literal alone cannot carry the
     * element type.
     */
    private val initialAppOrderAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "initialAppOrder")

    private val defaultPinAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "defaultPin")

    /**
     * Caches the synthetic constructor for the defaults path; it is read once into a local and
     * written after lookup, so concurrent first calls may each look it up, but each caller ends up
     * with a usable reference.
     */
    @Volatile
    private var constructorRef: Constructor<CcLocalConfig>? = null

    override fun fromJson(reader: JsonReader): CcLocalConfig {
        // Every field starts null so that a key absent from the JSON can be detected after the
        // loop.
        var ftiSettings: CcFtiSettings? = null
        var appSettings: CcAppSettings? = null
        var playbackSettings: CcPlaybackSettings? = null
        var cacheSettings: CcCacheSettings? = null
        var notificationSettings: CcNotificationSettings? = null
        var offlineModeSettings: CcOfflineModeSettings? = null
        var initialAppOrder: List<String>? = null
        var defaultPin: String? = null

        reader.beginObject()

        // All bits set; a set bit tells the default-argument constructor to use that parameter's
        // default, and only bits 6 and 7 are ever cleared below.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.nextName()
                    reader.skipValue()
                }

                // A required key given as JSON null fails at once, while a duplicate key simply
                // overwrites the earlier value.
                0 -> {
                    ftiSettings = ftiSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ftiSettings",
                        "fti_settings",
                        reader
                    )
                }

                1 -> {
                    appSettings = appSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appSettings",
                        "application_settings",
                        reader
                    )
                }

                2 -> {
                    playbackSettings = playbackSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playbackSettings", "playback_settings", reader)
                }

                3 -> {
                    cacheSettings = cacheSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cacheSettings", "cache_settings", reader)
                }

                4 -> {
                    notificationSettings = notificationSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "notificationSettings",
                            "notification_settings",
                            reader
                        )
                }

                5 -> {
                    offlineModeSettings = offlineModeSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "offlineModeSettings",
                            "offline_mode_settings",
                            reader
                        )
                }

                // An explicit null is accepted and still clears the bit, so the constructor
                // receives null, which matches the declared default.
                6 -> {
                    initialAppOrder = initialAppOrderAdapter.fromJson(reader)
                    // -65 is ~64 and clears bit 6; an object with only this optional key ends with
                    // mask -65, not -193, and takes the reflective path, where the still-set bit 7
                    // gives defaultPin its default.
                    mask = mask and -65
                }

                7 -> {
                    defaultPin = defaultPinAdapter.fromJson(reader)
                    // -129 is ~128 and clears bit 7.
                    mask = mask and -129
                }
            }
        }
        // After endObject, mask equals -193, that is ~(64 | 128), only when both optional keys
        // appeared, in any order.
        reader.endObject()
        // Both optional fields were present, so the primary constructor can be used directly
        if (mask == -193) {
            // Required fields are checked only after the whole object is read, so an absent key is
            // reported as missing; the first absent field in declaration order is the one named.
            if (ftiSettings == null) {
                throw Util.missingProperty("ftiSettings", "fti_settings", reader)
            } else if (appSettings == null) {
                throw Util.missingProperty("appSettings", "application_settings", reader)
            } else if (playbackSettings == null) {
                throw Util.missingProperty("playbackSettings", "playback_settings", reader)
            } else if (cacheSettings == null) {
                throw Util.missingProperty("cacheSettings", "cache_settings", reader)
            } else if (notificationSettings == null) {
                throw Util.missingProperty("notificationSettings", "notification_settings", reader)
            } else {
                return if (offlineModeSettings == null) {
                    throw Util.missingProperty("offlineModeSettings", "offline_mode_settings", reader)
                } else {
                    CcLocalConfig(ftiSettings, appSettings, playbackSettings, cacheSettings,
                            notificationSettings, offlineModeSettings, initialAppOrder, defaultPin)
                }
            }
        } else {
            var constructor: Constructor<CcLocalConfig>? = constructorRef
            if (constructor == null) {
                // The synthetic constructor takes the eight fields, then the Int mask and a
                // DefaultConstructorMarker; MutableList::class.java is java.util.List, the erased
                // parameter type.
                constructor = CcLocalConfig::class.java.getDeclaredConstructor(CcFtiSettings::class.java,
                        CcAppSettings::class.java,
                        CcPlaybackSettings::class.java,
                        CcCacheSettings::class.java,
                        CcNotificationSettings::class.java,
                        CcOfflineModeSettings::class.java,
                        MutableList::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            // Ten slots: eight fields, the mask and the marker.
            val args = arrayOfNulls<Any>(10)
            if (ftiSettings == null) {
                throw Util.missingProperty("ftiSettings", "fti_settings", reader)
            }
            args[0] = ftiSettings
            if (appSettings == null) {
                throw Util.missingProperty("appSettings", "application_settings", reader)
            }
            args[1] = appSettings
            if (playbackSettings == null) {
                throw Util.missingProperty("playbackSettings", "playback_settings", reader)
            }
            args[2] = playbackSettings
            if (cacheSettings == null) {
                throw Util.missingProperty("cacheSettings", "cache_settings", reader)
            }
            args[3] = cacheSettings
            if (notificationSettings == null) {
                throw Util.missingProperty("notificationSettings", "notification_settings", reader)
            }
            args[4] = notificationSettings
            if (offlineModeSettings == null) {
                throw Util.missingProperty("offlineModeSettings", "offline_mode_settings", reader)
            }
            args[5] = offlineModeSettings
            args[6] = initialAppOrder
            args[7] = defaultPin
            // Bits still set in mask make the constructor substitute defaults for those
            // parameters, and the marker slot stays null.
            args[8] = mask
            args[9] = null
            // Reflection wraps any exception thrown inside the constructor in an
            // InvocationTargetException.
            return constructor.newInstance(*args)
        }
    }

    override fun toJson(writer: JsonWriter, value: CcLocalConfig?) {
        if (value == null) {
            // A null top-level value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("fti_settings")
            ftiSettingsAdapter.toJson(writer, value.ftiSettings)
            writer.name("application_settings")
            appSettingsAdapter.toJson(writer, value.appSettings)
            writer.name("playback_settings")
            playbackSettingsAdapter.toJson(writer, value.playbackSettings)
            writer.name("cache_settings")
            cacheSettingsAdapter.toJson(writer, value.cacheSettings)
            writer.name("notification_settings")
            notificationSettingsAdapter.toJson(writer, value.notificationSettings)
            writer.name("offline_mode_settings")
            offlineModeSettingsAdapter.toJson(writer, value.offlineModeSettings)
            writer.name("initial_app_order")
            // Null optional values are handed to their adapters as they are, rather than the key
            // being left out.
            initialAppOrderAdapter.toJson(writer, value.initialAppOrder)
            writer.name("default_pin")
            defaultPinAdapter.toJson(writer, value.defaultPin)
            writer.endObject()
        }
    }

    /**
     * Capacity 35 equals the length of the built string, GeneratedJsonAdapter(CcLocalConfig).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CcLocalConfig").append(')')
    }
}
