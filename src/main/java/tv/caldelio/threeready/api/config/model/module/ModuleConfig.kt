/*
 * Declares the parcelable contract for a module: its identity, items, item action, data source,
 * layout classification and paging state. Several properties are mutable vars, so callers can
 * adjust an existing instance in place. toBuilder returns a Builder whose with-methods chain, and
 * build produces a new ModuleConfig. resolve also returns a ModuleConfig, and getPageConfig maps
 * one of the module's items to a PageConfig.
 */
package tv.caldelio.threeready.api.config.model.module

import android.os.Parcelable
import tv.caldelio.threeready.api.collection.model.PageInfo
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSource
import tv.caldelio.threeready.api.config.model.page.PageConfig
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.search.model.SearchTerm

interface ModuleConfig : Parcelable {
    val id: String
    /**
     * id is read-only as a property but can still be replaced through setId.
     */
    fun setId(id: String)
    val title: String?
    val icon: String?
    val items: List<ModuleItem>?
    val itemAction: ModuleItemAction?
    val dataSource: ModuleDataSource<*>?
    fun isAutoPlay(): Boolean
    val isLoaded: Boolean
    val itemLimit: Int
    var minSize: Int
    var variety: ModuleVariety
    var variant: ModuleVariant?
    fun getStyle(): ModuleStyle?
    var type: ModuleType?
    fun getSizeOrDefault(defaultSize: Int): Int
    var pageInfo: PageInfo?
    fun getPageConfig(moduleItem: ModuleItem): PageConfig
    fun getExtra(key: String?): String?
    fun toBuilder(): Builder
    fun resolve(): ModuleConfig

    interface Builder {
        fun withItems(items: List<ModuleItem>): Builder

        fun withTitles(title: String?, secondaryTitle: String?): Builder
        fun withSubtitles(title: String?, secondaryTitle: String?): Builder

        fun withSearchTerm(searchTerm: SearchTerm): Builder

        fun withCasts(actors: List<Cast>?): Builder

        fun build(): ModuleConfig
    }
}
