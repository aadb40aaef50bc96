/*
 * Reads and writes CcModuleConfig as a JSON object with Moshi, mapping twelve JSON names to
 * constructor properties through one delegate adapter per property. fromJson walks the object
 * once, keeps each recognised value in a local and clears that property's bit in a mask, and skips
 * unknown names. When all twelve were present it calls the primary constructor directly. Otherwise
 * it calls the Kotlin default-arguments constructor through reflection and passes the mask, so
 * absent properties get their declared defaults. toJson writes every name in the same order as the
 * read options.
 */
package tv.caldelio.threeready.data.config.module.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import tv.caldelio.threeready.api.collection.model.PageInfo
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.data.config.module.model.datasource.DefaultModuleDataSource

/**
 * JsonAdapter for model [CcModuleConfig].
 */
class CcModuleConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CcModuleConfig>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * order; "module" is the JSON key for the variety property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "module",
        "icon",
        "type",
        "variant",
        "style",
        "action",
        "items",
        "datasource",
        "min_elements",
        "promotional",
        "page_info",
    )

    /**
     * Shared by the title and icon properties, since both are nullable strings.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val varietyAdapter: JsonAdapter<ModuleVariety?> = moshi.adapter(ModuleVariety::class.java, emptySet(), "variety")
    private val typeAdapter: JsonAdapter<ModuleType?> = moshi.adapter(ModuleType::class.java, emptySet(), "type")
    private val variantAdapter: JsonAdapter<ModuleVariant?> = moshi.adapter(ModuleVariant::class.java, emptySet(), "variant")
    private val styleAdapter: JsonAdapter<CcModuleStyle?> = moshi.adapter(CcModuleStyle::class.java, emptySet(), "moduleStyle")
    private val itemActionAdapter: JsonAdapter<CcModuleItemAction?> = moshi.adapter(CcModuleItemAction::class.java, emptySet(), "itemAction")
    /**
     * The list and data source types are built with Types so that Moshi finds adapters for the
     * element type and for DefaultModuleDataSource<? extends Object>.
     */
    private val itemsAdapter: JsonAdapter<List<CcModuleItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CcModuleItem::class.java), emptySet(), "items")
    private val dataSourceAdapter: JsonAdapter<DefaultModuleDataSource<*>?> = moshi.adapter(Types.newParameterizedType(DefaultModuleDataSource::class.java, Types.subtypeOf(Any::class.java)), emptySet(), "dataSource")
    private val minElementsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minElements")
    private val promotionalAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPromotional")
    private val pageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

    /**
     * Reflective handle to the default-arguments constructor, looked up on the first partial
     * object and reused afterwards; volatile so a reference stored by one thread is visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<CcModuleConfig>? = null

    override fun fromJson(reader: JsonReader): CcModuleConfig {
        var moduleTitle: String? = null
        var variety: ModuleVariety? = null
        var moduleIcon: String? = null
        var type: ModuleType? = null
        var variant: ModuleVariant? = null
        var style: CcModuleStyle? = null
        var itemAction: CcModuleItemAction? = null
        var items: List<CcModuleItem>? = null
        var dataSource: DefaultModuleDataSource<*>? = null
        // When a key is absent its bit stays set, and the constructor's own default replaces
        // whatever value is passed for it.
        var minElements = 0
        var isPromotional = false
        var pageInfo: PageInfo? = null
        // A cleared bit marks a constructor argument that was read; set bits fall back to the constructor's default
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives -1 for a name not in options and otherwise its index; index n
            // clears bit n+1, because bit 0 belongs to the id, which is never read from JSON.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed, so the loop stays aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    moduleTitle = titleAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                1 -> {
                    // An explicit JSON null for "module" fails, and the message names both the
                    // property and the JSON key; an absent key is not an error and leaves bit 2
                    // set.
                    variety = varietyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variety", "module", reader)
                    mask = mask and (1 shl 2).inv()
                }
                2 -> {
                    moduleIcon = titleAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                3 -> {
                    type = typeAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                4 -> {
                    variant = variantAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                5 -> {
                    style = styleAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                6 -> {
                    itemAction = itemActionAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                7 -> {
                    items = itemsAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                8 -> {
                    dataSource = dataSourceAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                9 -> {
                    // The same rule as variety applies: null for min_elements is rejected, and
                    // absence falls back to the default.
                    minElements = minElementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minElements", "min_elements", reader)
                    mask = mask and (1 shl 10).inv()
                }
                10 -> {
                    isPromotional = promotionalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPromotional", "promotional", reader)
                    mask = mask and (1 shl 11).inv()
                }
                11 -> {
                    pageInfo = pageInfoAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
            }
        }

        reader.endObject()
        // -8191 is -1 with bits 1 through 12 cleared (8190 = 2^13 - 2), so this holds only when
        // every one of the twelve keys appeared. A repeated key overwrites the earlier value and
        // clears the same bit again. On this path variety went through the branch that rejects
        // null, so the cast below cannot fail.
        if (mask == -8191) {
            // Every property except the id was read, so the primary constructor can be used directly
            return CcModuleConfig(
                title = moduleTitle,
                variety = variety as ModuleVariety,
                icon = moduleIcon,
                type = type,
                variant = variant,
                moduleStyle = style,
                itemAction = itemAction,
                items = items,
                dataSource = dataSource,
                minElements = minElements,
                isPromotional = isPromotional,
                pageInfo = pageInfo)
        }

        // The parameter types mirror the default-arguments constructor: the id, then the twelve
        // properties in declaration order, then the Int mask and the marker type. If they stop
        // matching CcModuleConfig, getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<CcModuleConfig> = this.constructorRef
            ?: CcModuleConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                ModuleVariety::class.java,
                String::class.java,
                ModuleType::class.java,
                ModuleVariant::class.java,
                CcModuleStyle::class.java,
                CcModuleItemAction::class.java,
                List::class.java,
                DefaultModuleDataSource::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                PageInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The id slot gets null while its mask bit stays set, so CcModuleConfig computes its own
        // id, and the final null fills the marker parameter. Example: with only "module" and
        // "items" present, bits 2 and 8 (4 + 256) are cleared, giving mask -261, and every other
        // property takes its default.
        return localConstructor.newInstance(
            null,
            moduleTitle,
            variety,
            moduleIcon,
            type,
            variant,
            style,
            itemAction,
            items,
            dataSource,
            minElements,
            isPromotional,
            pageInfo,
            mask,
            null)
    }

    /**
     * A null config is rejected instead of being written as JSON null. Every property is written
     * on each call, including null ones, so the output carries the same twelve names that fromJson
     * reads; whether nulls appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CcModuleConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("module")
        varietyAdapter.toJson(writer, value.variety)
        // icon goes through the string adapter that title also uses.
        writer.name("icon")
        titleAdapter.toJson(writer, value.icon)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("variant")
        variantAdapter.toJson(writer, value.variant)
        writer.name("style")
        styleAdapter.toJson(writer, value.moduleStyle)
        writer.name("action")
        itemActionAdapter.toJson(writer, value.itemAction)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("datasource")
        dataSourceAdapter.toJson(writer, value.dataSource)
        writer.name("min_elements")
        minElementsAdapter.toJson(writer, value.minElements)
        writer.name("promotional")
        promotionalAdapter.toJson(writer, value.isPromotional)
        writer.name("page_info")
        pageInfoAdapter.toJson(writer, value.pageInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CcModuleConfig)"
    }
}
