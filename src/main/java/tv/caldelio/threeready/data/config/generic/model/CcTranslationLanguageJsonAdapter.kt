/*
 * Converts between a JSON object and CcTranslationLanguage. fromJson reads "url" and "image" as
 * strings and "default" and "disabled" as Booleans, clearing one mask bit per key it sees and
 * skipping unknown keys. When all four keys appear, it calls the constructor directly. Otherwise
 * it calls the defaults-aware constructor with the mask, so missing values take the class's
 * declared defaults. The class keeps url, isDefault and isDisabled private, so toJson reads them
 * through getCode, isEnabled and isRightToLeft.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * CC translation JsonAdapter.
 * Automatically generated
 *
 */
class CcTranslationLanguageJsonAdapter(moshi: Moshi): JsonAdapter<CcTranslationLanguage>() {
    /**
     * selectName returns positions in this list, and the branches in fromJson follow that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "image", "default", "disabled")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "url")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isDefault")
    @Volatile
    private var constructorRef: Constructor<CcTranslationLanguage>? = null

    override fun toString(): String {
        // 43 is the length of "GeneratedJsonAdapter(CcTranslationLanguage)": 21 + 21 + 1
        // characters.
        return StringBuilder(43).apply { append("GeneratedJsonAdapter(").append("CcTranslationLanguage").append(')') }.toString()
    }

    override fun fromJson(reader: JsonReader): CcTranslationLanguage {
        reader.beginObject()
        var url: String? = null
        var image: String? = null
        var isDefault: Boolean? = null
        var isDisabled: Boolean? = null
        // Bits 0 to 3 stand for url, image, default and disabled. A cleared bit means the key was
        // present, even when its value was a JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask.and(1.inv())
                }
                1 -> {
                    image = stringAdapter.fromJson(reader)
                    mask = mask.and(2.inv())
                }
                2 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    mask = mask.and(4.inv())
                }
                3 -> {
                    isDisabled = booleanAdapter.fromJson(reader)
                    mask = mask.and(8.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 has bits 0 to 3 cleared, so every key was present. Example: for input {"url":"x"}
        // the mask ends at -2, so the constructor below uses the defaults for image, isDefault and
        // isDisabled. isDisabled therefore becomes false, not the null that an explicit
        // "disabled": null would give.
        if (mask == -16) {
            return CcTranslationLanguage(url,
                    image,
                    isDefault,
                    isDisabled)
        } else {
            // Cached after the first miss. The lookup depends on the class constructor having
            // default values, which gives Kotlin's extra constructor taking the mask int and a
            // marker argument, here passed as null.
            val localConstructor = constructorRef
                    ?: CcTranslationLanguage::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            return localConstructor.newInstance(url,
                    image,
                    isDefault,
                    isDisabled,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CcTranslationLanguage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.getCode())
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("default")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value.isRightToLeft)
        writer.endObject()
    }
}
