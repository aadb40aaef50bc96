/*
 * Reads and writes CcFtiSettings as a JSON object with the single key show_consent. fromJson
 * clears bit 0 of the mask when that key is seen. If it was seen, the public constructor is called
 * directly. Otherwise the cached, reflected default-argument constructor receives the mask, so
 * showConsent takes its declared default. toJson always writes the key.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON serializer for [CcFtiSettings].
 */
@Suppress("unused")
class CcFtiSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CcFtiSettings>() {
    private val options = JsonReader.Options.of("show_consent")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "showConsent")

    @Volatile
    private var constructorRef: Constructor<CcFtiSettings>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CcFtiSettings"})"

    override fun fromJson(reader: JsonReader): CcFtiSettings {
        var showConsent = false

        // Each set bit marks a parameter that takes its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                // A JSON null here throws instead of falling back to false; only a missing key
                // gets the default.
                showConsent = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showConsent", "show_consent", reader)
                mask = mask and 0b1.inv()
            }
            -1 -> {
                // Unknown name, skip it and its value.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // All parameters were read, so no defaults are needed.
        if (mask == 0b1.inv()) {
            return CcFtiSettings(showConsent)
        }

        // Reached only when show_consent was absent. The mask is still -1 with bit 0 set, so the
        // synthetic constructor ignores the local false it is given and applies the declared
        // default.
        return (constructorRef ?: run {
            val constructor = CcFtiSettings::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = constructor
            constructor
        }).newInstance(
            showConsent,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CcFtiSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_consent")
        booleanAdapter.toJson(writer, value.showConsent)
        writer.endObject()
    }

}
