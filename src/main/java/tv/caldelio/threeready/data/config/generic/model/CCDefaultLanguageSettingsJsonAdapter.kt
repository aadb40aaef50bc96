/*
 * Moshi adapter for CCDefaultLanguageSettings. While reading it records in a bit mask which of the
 * two keys appeared. If both appeared it calls the normal constructor; otherwise it calls the
 * Kotlin defaults constructor through reflection, so missing keys take the data class's declared
 * defaults. The reflected constructor is cached for each adapter instance, and writing always
 * emits both keys.
 */
package tv.caldelio.threeready.data.config.generic.model

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CCDefaultLanguageSettingsJsonAdapter(@NonNull moshi: Moshi) : JsonAdapter<CCDefaultLanguageSettings>() {
    @NonNull
    private val options: JsonReader.Options = JsonReader.Options.of("default_first_subtitle_language",
            "default_second_subtitle_language")

    /**
     * One String adapter serves both fields.
     */
    @NonNull
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "defaultFirstSubtitleLanguage")

    /**
     * Caches the result of the reflective lookup, and volatile makes a constructor stored by one
     * thread visible to the others. If two threads arrive first together, both may do the lookup,
     * which only repeats the same work.
     */
    @Volatile
    @Nullable
    private var constructorRef: Constructor<CCDefaultLanguageSettings>? = null

    @NonNull
    override fun fromJson(@NonNull reader: JsonReader): CCDefaultLanguageSettings {
        var defaultFirstSubtitleLanguage: String? = null
        var defaultSecondSubtitleLanguage: String? = null
        // All bits start set, and reading a key clears its bit: bit 0 for the first language, bit
        // 1 for the second. A bit still set tells the defaults constructor to use the default for
        // that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    defaultFirstSubtitleLanguage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    defaultSecondSubtitleLanguage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, which means both keys were present and no defaults
        // are needed. For example, if only the first key appears, the mask is -1 and not 1 = -2,
        // so the else branch runs and the second language takes its default of null.
        if (mask0 == -4) {
            return CCDefaultLanguageSettings(
                defaultFirstSubtitleLanguage = defaultFirstSubtitleLanguage,
                defaultSecondSubtitleLanguage = 
                    defaultSecondSubtitleLanguage,
            )
        } else {
            var localConstructor: Constructor<CCDefaultLanguageSettings>? = constructorRef
            if (localConstructor == null) {
                // The synthetic defaults constructor takes the two parameters, then the int mask,
                // then the marker type, and newInstance passes null for the marker.
                localConstructor = CCDefaultLanguageSettings::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(defaultFirstSubtitleLanguage, defaultSecondSubtitleLanguage,
                mask0, null)
        }
    }

    /**
     * Null values throw. To write null, wrap the adapter with nullSafe().
     */
    override fun toJson(@NonNull writer: JsonWriter, @Nullable value_: CCDefaultLanguageSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default_first_subtitle_language")
        stringAdapter.toJson(writer, value_.defaultFirstSubtitleLanguage)
        writer.name("default_second_subtitle_language")
        stringAdapter.toJson(writer, value_.defaultSecondSubtitleLanguage)
        writer.endObject()
    }

    @NonNull
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CCDefaultLanguageSettings").append(')')
    }
}
