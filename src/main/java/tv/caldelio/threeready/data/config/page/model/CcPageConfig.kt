/*
 * Models a configured page that is read from JSON and passed between components as a Parcelable,
 * and maps its JSON fields onto the PageConfig interface. Subpages serve as tags and as menu
 * entries, hint serves as the description, and the layout is a fallback that combines the page's
 * own layout config with the app-wide one. Menu items and the layout are built on request rather
 * than stored.
 */
package tv.caldelio.threeready.data.config.page.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.stream.Collectors
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.ContentConfig
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.menu.MenuItem
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.config.model.page.PageConfig
import tv.caldelio.threeready.api.config.model.page.PageType
import tv.caldelio.threeready.data.config.layout.model.CcLayoutConfig
import tv.caldelio.threeready.data.config.layout.model.FallbackLayoutConfig
import tv.caldelio.threeready.data.config.menu.CcMenuItem
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig

@Parcelize
@JsonClass(generateAdapter = true)
data class CcPageConfig(
    @Json(name = "id")
    override val id: String? = null,
    @Json(name = "title")
    override val title: String? = null,
    @Json(name = "type")
    override val type: PageType? = null,
    @Json(name = "parent")
    override val parent: String? = null,
    @Json(name = "modules")
    override val modules: List<CcModuleConfig>? = null,
    @Json(name = "subpages")
    val subpages: List<String>? = null,
    @Json(name = "hint")
    val hint: String? = null,
    @Json(name = "layout_config")
    val ccLayoutConfig: CcLayoutConfig? = null
) : PageConfig, Parcelable {

    /**
     * Lazily created fallback layout config, built from the page's own
     * layout config and the app's layout config.
     */
    @IgnoredOnParcel
    @Transient
    private val lazyLayoutConfig: Lazy<LayoutConfig> = lazy {
        // Built on the first read of layout, when the app-wide LayoutConfig is fetched from
        // Components; because this field is neither parcelled nor serialized, a page restored from
        // a parcel builds it again.
        FallbackLayoutConfig(ccLayoutConfig, Components.get(LayoutConfig::class.java))
    }

    override val tags: List<String>?
        get() = subpages

    override val description: String?
        get() = hint

    override val layout: LayoutConfig
        get() = lazyLayoutConfig.value

    /**
     * The list is kept only if every element is a CcModuleConfig; a single element of another type
     * makes modules null, while an empty list passes the check and is kept.
     */
    override fun withModules(modules: List<ModuleConfig>): PageConfig =
        copy(modules = if (modules.all { it is CcModuleConfig }) modules as List<CcModuleConfig> else null)

    /**
     * The last module counts as the default; a null or empty list gives null, since getOrNull(-1)
     * returns null.
     */
    override val defaultModule: ModuleConfig?
        get() = modules?.getOrNull(modules.size - 1)

    /**
     * Looks up each subpage id through contentConfig and keeps the order of subpages; ids with no
     * page are skipped, so the result can be shorter than subpages, and null subpages give an
     * empty list.
     */
    override fun getMenuItems(contentConfig: ContentConfig): List<MenuItem> {
        val menuItems = mutableListOf<MenuItem>()
        subpages?.forEach {
            contentConfig.getPageConfig(it)?.let { page -> menuItems.add(CcMenuItem(it, page.title)) }
        }
        return menuItems
    }

    /**
     * Returns a copy with resolved modules, a copied subpage list and a resolved layout config.
     */
    override fun copy(): CcPageConfig = copy(
        modules = modules?.stream()?.map { it.resolve() }?.collect(Collectors.toList()),
        subpages = subpages?.toMutableList(),
        ccLayoutConfig = ccLayoutConfig?.resolve()
    )
}
