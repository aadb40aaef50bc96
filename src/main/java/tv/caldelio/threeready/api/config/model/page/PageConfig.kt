package tv.caldelio.threeready.api.config.model.page

import android.os.Parcelable
import tv.caldelio.threeready.api.config.model.generic.ContentConfig
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.menu.MenuItem
import tv.caldelio.threeready.api.config.model.module.ModuleConfig

/**
 * Interface to define page configuration.
 */
interface PageConfig : Parcelable {
    fun copy(): PageConfig

    /**
     * List of categories assigned to this page.
     */
    val tags: List<String>?

    /**
     * Id of the page.
     */
    val id: String?
    val title: String?
    val description: String?
    val type: PageType?
    val parent: String?

    val modules: List<ModuleConfig>?
    val layout: LayoutConfig
    /**
     * The returned config carries exactly the given modules, so its isValid depends only on that
     * list being non-empty.
     */
    fun withModules(modules: List<ModuleConfig>): PageConfig
    fun getMenuItems(contentConfig: ContentConfig): List<MenuItem>
    val defaultModule: ModuleConfig?
    // A page is valid when it has at least one module.
    fun isValid(): Boolean {
        // A null module list counts the same as an empty one.
        return !modules.isNullOrEmpty()
    }
}
