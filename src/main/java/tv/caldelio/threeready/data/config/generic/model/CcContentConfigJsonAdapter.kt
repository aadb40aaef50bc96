/*
 * Moshi adapter converting CcContentConfig to and from JSON, with both lists parsed by list
 * adapters built from their element types. fromJson records in a bit mask which of the two keys
 * appeared. When both appeared it calls the constructor directly; otherwise it uses a cached
 * reflective constructor so each missing list takes its empty default. toJson always writes both
 * keys.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tv.caldelio.threeready.data.config.menu.CcMenuItem
import tv.caldelio.threeready.data.config.page.model.CcPageConfig
import java.lang.reflect.Constructor

class CcContentConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcContentConfig>() {

    /**
     * The position of each name is the index selectName returns and that the when branches in
     * fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "main_menu", "pageConfigs")

    private val mainMenuItemListAdapter: JsonAdapter<List<CcMenuItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CcMenuItem::class.java),
            setOf(), "mainMenuItemList")

    private val pageConfigsAdapter: JsonAdapter<List<CcPageConfig>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CcPageConfig::class.java),
            setOf(), "pageConfigs")

    @Volatile
    private var cachedConstructor: Constructor<CcContentConfig>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CcContentConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): CcContentConfig {
        var mainMenuItemList: List<CcMenuItem>? = null
        var pageConfigs: List<CcPageConfig>? = null
        // Bit 0 tracks main_menu and bit 1 tracks pageConfigs; a bit still set at the end means
        // that key was absent and its default should apply.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for either list throws instead of falling back to the
                    // empty default, because only an absent key leaves its bit set.
                    mainMenuItemList = mainMenuItemListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainMenuItemList", "main_menu", reader)

                    mask = mask and (1.inv())
                }
                1 -> {
                    pageConfigs = pageConfigsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageConfigs", "pageConfigs", reader)

                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc has bits 0 and 1 cleared, so this branch runs only when both keys were read,
        // which is also why the !! below cannot fail. For example, a body with only main_menu
        // leaves the mask at 0xfffffffe and takes the else branch, where pageConfigs becomes an
        // empty list.
        if (mask == 0xfffffffc.toInt()) {
            return CcContentConfig(
                mainMenuItemList = mainMenuItemList!!,
                pageConfigs = pageConfigs!!
            )
        } else {
            // Matches Kotlin's default-argument constructor: both lists, then the int mask, then a
            // marker argument that is passed as null.
            val constructor = cachedConstructor ?: CcContentConfig::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            return constructor.newInstance(
                    mainMenuItemList,
                    pageConfigs,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CcContentConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("main_menu")
        mainMenuItemListAdapter.toJson(writer, value.mainMenuItemList)

        writer.name("pageConfigs")
        pageConfigsAdapter.toJson(writer, value.pageConfigs)
        writer.endObject()
    }
}
