/*
 * Gives the content pages and menu items as mutable lists, plus a lookup of one page by id whose
 * result may be null.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.menu.MenuItem
import tv.caldelio.threeready.api.config.model.page.PageConfig

interface ContentConfig : Parcelable, Component {
    fun getPageConfig(pageId: String): PageConfig?

    fun getPages(): MutableList<PageConfig>

    fun getMenuItems(): MutableList<MenuItem>
}
