/*
 * Describes one configurable module, read from JSON by Moshi and passed between Android components
 * as a Parcelable. It implements ModuleConfig by mapping JSON keys onto the interface's properties
 * and by deriving limits, sizes and extras from those properties and the data source's params. A
 * Builder works on data-class copies: each with-call wraps the copy's current data source in a new
 * filtering data source, so the order of calls sets the order of nesting. Identity rests on the
 * generated id, which copies, resolve and Builder output all keep.
 */
package tv.caldelio.threeready.data.config.module.model

import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.collection.model.PageInfo
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.config.model.module.ModuleStyle
import tv.caldelio.threeready.api.config.model.module.ModuleItem
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.api.config.model.page.PageConfig
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.search.model.SearchTerm
import tv.caldelio.threeready.data.config.module.datasource.SearchModuleDataSource
import tv.caldelio.threeready.data.config.module.model.datasource.CastModuleDataSource
import tv.caldelio.threeready.data.config.module.model.datasource.DefaultModuleDataSource
import tv.caldelio.threeready.data.config.module.model.datasource.GenreFilterDataSource
import tv.caldelio.threeready.data.config.module.model.datasource.SeriesFilterDataSource
import tv.caldelio.threeready.data.config.page.model.CcPageConfig
import java.util.stream.Collectors

/**
 * The id is ignored by JSON, so every parsed or newly constructed instance gets a fresh "MC-"
 * value from the shared counter. Explicit copies pass the id along instead.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CcModuleConfig(
        @field:Json(ignore = true)
        override val id: String = "MC-${ModuleRequestCounter.getCounter().incrementAndGet()}",
        @Json(name = "title")
        override var title: String? = null,
        @Json(name = "module")
        override var variety: ModuleVariety = ModuleVariety.COLLECTION,
        @Json(name = "icon")
        override val icon: String? = null,
        @Json(name = "type")
        override var type: ModuleType? = null,
        @Json(name = "variant")
        override var variant: ModuleVariant? = null,
        @Json(name = "style")
        val moduleStyle: CcModuleStyle? = null,
        @Json(name = "action")
        override val itemAction: CcModuleItemAction? = null,
        @Json(name = "items")
        override val items: List<CcModuleItem>? = null,
        @Json(name = "datasource")
        override var dataSource: DefaultModuleDataSource<*>? = null,
        @Json(name = "min_elements")
        @JvmField
        var minElements: Int = 0,
        @Json(name = "promotional")
        val isPromotional: Boolean = false,
        @Json(name = "page_info")
        override var pageInfo: PageInfo? = null
) : ModuleConfig {
    /**
     * Promotional modules are the ones that auto-play.
     */
    override fun isAutoPlay(): Boolean = isPromotional

    override fun getStyle(): ModuleStyle? = moduleStyle


    /**
     * Keeps the limit at least 1: a minElements of 0 or -2 gives 1, and 6 gives 6.
     */
    override val itemLimit: Int
        get() = if (minElements <= 0) 1 else minElements

    /**
     * Reads and writes the same backing field as minElements, so setting minSize also changes
     * itemLimit.
     */
    override var minSize: Int
        get() = minElements
        set(value) { minElements = value }

    /**
     * Counts as loaded once any data source is set, whether or not it has returned data.
     */
    override val isLoaded: Boolean
        get() = dataSource != null

    // Deep copy of the module; the page info is not carried over.
    override fun resolve(): CcModuleConfig {
        // Resolves each item in turn, in its original order, into a new list.
        val filterItem = { item: CcModuleItem -> item.resolve() }

        return CcModuleConfig(
                id,
                title,
                variety,
                icon,
                type,
                variant,
                moduleStyle?.resolve(),
                itemAction?.resolve(),
                items?.stream()?.map(filterItem)?.collect(Collectors.toList()),
                dataSource?.copy(),
                minElements,
                isPromotional
        )
    }

    override fun toBuilder(): ModuleConfig.Builder {
        return CcModuleConfig.Builder(this)
    }

    /**
     * Returns null when there is no data source or no params.
     */
    override fun getExtra(key: String?) = dataSource?.params?.getValue(key)

    /**
     * Takes the first entry of the params' ids, so ids [12, 40] give 12. A missing data source,
     * missing params, null ids or an empty list all give defaultSize.
     */
    override fun getSizeOrDefault(defaultSize: Int): Int {
        return dataSource?.params?.ids?.getOrNull(0) ?: defaultSize
    }

    /**
     * The page holds only this module. A null or empty module title makes the page use the item's
     * title.
     */
    override fun getPageConfig(moduleItem: ModuleItem): PageConfig {
        return CcPageConfig(
            title = if (TextUtils.isEmpty(title)) moduleItem.title else title,
            modules = listOf(this)
        )
    }

    override fun setId(moduleTitle: String) {
        title = moduleTitle
    }

    // Modules are identified by their id only.
    override fun equals(other: Any?): Boolean {
        return other is CcModuleConfig && id == other.id
    }

    /**
     * Hashes the id alone to stay consistent with equals. A copy made by resolve or the Builder
     * therefore counts as the same entry in sets and maps.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    class Builder(moduleConfig: CcModuleConfig) : ModuleConfig.Builder {

        /**
         * Starts as the given instance. Each with-call swaps this for a new copy, and build
         * returns whatever the last step left here.
         */
        private var config: CcModuleConfig = moduleConfig

        override fun withCasts(casts: List<Cast>?): Builder {
            // This sets the data source on a copy, so the config given to the Builder keeps its own.
            // A null data source stays null, and null casts become an empty list.
            config = config.copy(dataSource = config.dataSource?.let {
                CastModuleDataSource(it, casts ?: listOf())
            })
            return this
        }

        // Items are kept only when all of them are CcModuleItem.
        @Suppress("UNCHECKED_CAST")
        override fun withItems(items: List<ModuleItem>): ModuleConfig.Builder {
            // An empty list passes the check and is kept as an empty list. A list mixing other
            // ModuleItem types turns items into null.
            config = config.copy(items = if (items.all { it is CcModuleItem }) items as List<CcModuleItem> else null)
            return this
        }

        override fun withTitles(genre: String?, title: String?): Builder {
            // Does nothing without a data source. Otherwise it wraps the current one, null
            // arguments become empty strings, and an earlier wrapper ends up nested inside this
            // one.
            config.dataSource?.let {
                config = config.copy(dataSource = GenreFilterDataSource(it, genre ?: "", title
                        ?: ""))
            }

            return this
        }

        override fun withSubtitles(seriesId: String?, title: String?): Builder {
            // Has the same rule as withTitles: it only wraps an existing data source, with a
            // series filter.
            config.dataSource?.let {
                config = config.copy(dataSource = SeriesFilterDataSource(it, seriesId ?: "", title
                        ?: ""))
            }

            return this
        }

        override fun withSearchTerm(term: SearchTerm): ModuleConfig.Builder {
            // If a data source was wrapped earlier, for example by withTitles, that wrapper sits
            // inside the search data source.
            config.dataSource?.let {
                config = config.copy(dataSource = SearchModuleDataSource(it, term))
            }

            return this
        }

        /**
         * Returns the accumulated copy. Unless a with-call replaced config, this is the instance
         * the Builder was given.
         */
        override fun build(): ModuleConfig {
            return config
        }
    }

}
