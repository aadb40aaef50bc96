/*
 * Reads and writes CcStartupSettings as a JSON object with the single key
 * show_home_on_startup_finished. fromJson rejects an explicit null, and a one-bit mask records
 * whether the key was seen. If it was, the one-argument constructor is called; if not, a cached
 * reflective default-aware constructor is used so the class default applies. toJson writes
 * isStartupEnabled back under the same key.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CcStartupSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcStartupSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("show_home_on_startup_finished")

    /**
     * This adapter is for primitive Boolean. In fromJson a JSON null becomes a JsonDataException
     * naming both the property and the key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "showHomeOnStartupFinished")

    @Volatile
    private var constructorRef: Constructor<CcStartupSettings>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("CcStartupSettings").append(')')
        }

    override fun fromJson(reader: JsonReader): CcStartupSettings {
        // The false here is only a placeholder. If the key is missing, bit 0 stays set and the
        // constructor's default replaces it.
        var showHomeOnStartupFinished: Boolean? = false
        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    showHomeOnStartupFinished = booleanAdapter.fromJson(reader)
                    if (showHomeOnStartupFinished == null) {
                        throw Util.unexpectedNull(
                            "showHomeOnStartupFinished",
                            "show_home_on_startup_finished",
                            reader
                        )
                    }
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -2, which has bit 0 cleared, so the key was read and the !! cannot fail.
        @Suppress("UNCHECKED_CAST")
        if (mask == 0xfffffffe.toInt()) {
            return CcStartupSettings(
                showHomeOnStartupFinished!!
            )
        } else {
            // The signature is primitive boolean, Int mask and marker, which is the form Kotlin
            // generates for defaults.
            val localConstructor = this.constructorRef
                ?: CcStartupSettings::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(showHomeOnStartupFinished, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CcStartupSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_home_on_startup_finished")
        booleanAdapter.toJson(writer, value.isStartupEnabled)
        writer.endObject()
    }
}
