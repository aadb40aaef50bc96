/*
 * Reads and writes CcFtiScreen as a JSON object with the keys id, name, enabled, isNewVariant and
 * content. fromJson stores each known key in a local and clears that key's bit in a mask. When all
 * five keys were seen it calls the plain constructor; otherwise it calls Kotlin's synthetic
 * defaults constructor, found by reflection and cached, so missing keys take the class defaults.
 * toJson writes all five keys, reading the private flags through isVisible and isRequired.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CcFtiScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcFtiScreen>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is id and 4 is content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "enabled",
            "isNewVariant", "content")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    private val listOfCcFtiCustomScreenContentAdapter: JsonAdapter<List<CcFtiCustomScreenContent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CcFtiCustomScreenContent::class.java), emptySet(), "content")

    /**
     * Holds the reflective constructor after its first lookup, so later partial reads skip
     * reflection; concurrent first calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<CcFtiScreen>? = null

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(CcFtiScreen)", that is 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CcFtiScreen").append(')')
    }

    override fun fromJson(reader: JsonReader): CcFtiScreen {
        var id: String? = null
        var name: String? = null
        var enabled: Boolean? = null
        var isNewVariant: Boolean? = null
        var content: List<CcFtiCustomScreenContent>? = null
        // All bits start set, and each key read clears its bit, so a bit still set marks a
        // parameter that takes its default. A repeated key overwrites its local with the last
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    isNewVariant = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // A JSON null for content throws, unlike an absent key, which later falls back
                    // to the empty-list default.
                    content = listOfCcFtiCustomScreenContentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared, so every key appeared and content is
        // non-null here.
        return if (mask0 == 0xffffffe0.toInt()) {
            CcFtiScreen(
                id = id,
                name = name,
                enabled = enabled,
                isNewVariant = isNewVariant,
                content = content!!
            )
        } else {
            // Example: JSON with only id and name leaves mask0 at 0xfffffffc, so enabled,
            // isNewVariant and content get false, false and an empty list.
            val localConstructor: Constructor<CcFtiScreen> = this.constructorRef
                    ?: CcFtiScreen::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the trailing null fills its marker slot.
            localConstructor.newInstance(
                    id,
                    name,
                    enabled,
                    isNewVariant,
                    content,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws for a null value; a caller needing null support must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CcFtiScreen?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.isVisible())
        writer.name("isNewVariant")
        nullableBooleanAdapter.toJson(writer, value.isRequired())
        writer.name("content")
        listOfCcFtiCustomScreenContentAdapter.toJson(writer, value.getCustomContents())
        writer.endObject()
    }
}
