/*
 * Converts CcHint to and from JSON with Moshi, mapping the keys id, title, Images,
 * enabled_settings and enabled_tutorial onto the constructor parameters. fromJson walks the object
 * once, dispatching each key by its index in options to a shared String, Images or Boolean
 * adapter, and clears one mask bit for each key it finds. Once the object closes, the mask decides
 * between the plain constructor and Kotlin's synthetic defaults constructor, which is fetched by
 * reflection and cached in constructorRef. toJson writes the same five keys in the same order
 * through the same adapters.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CcHintJsonAdapter(moshi: Moshi) : JsonAdapter<CcHint>() {
    /**
     * Order matters here: selectName returns a key's position in this list, and the when branches
     * in fromJson rely on 0 to 4 meaning these keys in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "Images",
            "enabled_settings",
            "enabled_tutorial",
        )
    /**
     * One adapter serves both id and title, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    private val imagesAdapter: JsonAdapter<CcHint.Images?> =
        moshi.adapter(
            CcHint.Images::class.java,
            emptySet(),
            "hintImages",
        )
    /**
     * Shared by both enabled flags. It uses the boxed type so that a JSON null maps to a null
     * Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "enabledSettings",
        )

    @Volatile
    private var constructorRef: Constructor<CcHint>? = null

    override fun toString(): String =
        buildString(28) {
            append("GeneratedJsonAdapter(").append("CcHint").append(')')
        }

    override fun fromJson(reader: JsonReader): CcHint {
        var id: String? = null
        var hintTitle: String? = null
        var hintImages: CcHint.Images? = null
        var enabledSettings: Boolean? = null
        var enabledTutorial: Boolean? = null
        // All bits start set, and each key found clears its own bit (id 1, title 2, Images 4,
        // enabled_settings 8, enabled_tutorial 16). A bit that is still set means that parameter
        // takes its constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options )) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 .inv())
                }

                1 -> {
                    hintTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2 .inv())
                }

                2 -> {
                    hintImages = imagesAdapter.fromJson(reader)
                    mask0 = mask0 and (4 .inv())
                }

                3 -> {
                    enabledSettings = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (8 .inv())
                }

                4 -> {
                    enabledTutorial = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (16 .inv())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -32 means all five low bits are cleared, so every key was present and no
        // default is needed. For example, JSON with only id and title leaves mask0 = -1 and not 3
        // = -4, with bits 4, 8 and 16 still set, so the defaults path runs.
        if (mask0 == -32) {
            return CcHint(
                id = id,
                title = hintTitle,
                hintImages = hintImages,
                enabledSettings = enabledSettings,
                enabledTutorial = enabledTutorial,
            )
        }
        // The synthetic constructor takes the five values, the mask and a marker. It is looked up
        // the first time it is needed and stored in constructorRef, which is volatile so other
        // threads see the cached reference.
        val localConstructor = this.constructorRef ?:
        CcHint::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            CcHint.Images::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // Passes null as the marker argument. Kotlin substitutes the default value for each
        // parameter whose mask bit is still set.
        return localConstructor.newInstance(
            id,
            hintTitle,
            hintImages,
            enabledSettings,
            enabledTutorial,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: CcHint?) {
        // Null values have to be handled by wrapping this adapter with nullSafe; otherwise this
        // call throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.getId())
        writer.name("title")
        stringAdapter.toJson(writer, value.getTitle())
        writer.name("Images")
        imagesAdapter.toJson(writer, value.getHintImages())
        writer.name("enabled_settings")
        booleanAdapter.toJson(writer, value.enabledSettings)
        writer.name("enabled_tutorial")
        booleanAdapter.toJson(writer, value.enabledTutorial)
        writer.endObject()
    }
}
