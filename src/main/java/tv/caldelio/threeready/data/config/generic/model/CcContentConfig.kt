/*
 * Holds the main menu items and page configurations, read from JSON through its Moshi adapter and
 * passed between Android components as a Parcel. getPageConfig answers from a map keyed by id,
 * while getPages and getMenuItems hand out copies of the lists. The Parcel form is a count
 * followed by each menu item, then a count followed by each page, and the private Parcel
 * constructor reads them back in that same order.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel.BinaryClassMarker
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.generic.ContentConfig
import tv.caldelio.threeready.api.config.model.page.PageConfig
import tv.caldelio.threeready.api.config.model.menu.MenuItem
import kotlinx.parcelize.parcelableCreator
import tv.caldelio.threeready.data.config.menu.CcMenuItem
import tv.caldelio.threeready.data.config.page.model.CcPageConfig

@BinaryClassMarker
@JsonClass(generateAdapter = true)
data class CcContentConfig constructor(
        @Json(name = "main_menu") val mainMenuItemList: List<CcMenuItem> = emptyList(),
        val pageConfigs: List<CcPageConfig> = emptyList()
) : ContentConfig, Component, Parcelable {

    // Page configurations indexed by page id, built on first access.
    @delegate:Transient
    private val pageMap: Map<String?, PageConfig> by lazy {
        buildPageMap(pageConfigs)
    }

    /**
     * Each page is keyed by its id; if two pages share an id, the later one in the list wins, and
     * a null id is stored under the null key, which getPageConfig never queries.
     */
    private fun buildPageMap(pageConfigs: List<CcPageConfig>): Map<String?, PageConfig> {
        if (pageConfigs.isNotEmpty()) {
            val map = HashMap<String?, PageConfig>()
            for (pageConfig in pageConfigs) {
                map[pageConfig.id] = pageConfig
            }
            return map
        }

        return emptyMap()
    }

    /**
     * Returns a new mutable copy on each call, so changes made by the caller do not reach
     * pageConfigs.
     */
    override fun getPages(): MutableList<PageConfig> = pageConfigs.toMutableList()

    override fun getMenuItems(): MutableList<MenuItem> = mainMenuItemList.toMutableList()

    override fun getPageConfig(pageId: String): PageConfig? {
        return pageMap[pageId]
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each element writes only its own fields, with no class name, which is why the constructor
     * below must call the concrete creators in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mainMenuItemList.size)
        for (item in mainMenuItemList) {
            item.writeToParcel(dest, flags)
        }

        dest.writeInt(pageConfigs.size)
        for (item in pageConfigs) {
            item.writeToParcel(dest, flags)
        }
    }

    private constructor(parcel: Parcel) :
        this(parcel.readInt().let {
            val list = ArrayList<CcMenuItem>(it)
            for (i in 0 until it) {
                list.add(parcelableCreator<CcMenuItem>().createFromParcel(parcel))
            }
            list
        }, parcel.readInt().let {
            val list = ArrayList<CcPageConfig>(it)
            for (i in 0 until it) {
                list.add(parcelableCreator<CcPageConfig>().createFromParcel(parcel))
            }
            list
        })

    companion object {
        // Android looks up a static CREATOR field by reflection; @JvmField exposes it as a plain
        // static field rather than a companion getter.
        @JvmField
        val CREATOR: Parcelable.Creator<CcContentConfig> = ContentConfigCreator()
    }

    class ContentConfigCreator : Parcelable.Creator<CcContentConfig> {
        override fun createFromParcel(parcel: Parcel): CcContentConfig {
            return CcContentConfig(parcel)
        }

        override fun newArray(size: Int): Array<CcContentConfig?> {
            return arrayOfNulls(size)
        }
    }
}
