/*
 * Lists the kinds of module data source; each carries a service name, which toString returns
 * instead of the constant name.
 */
package tv.caldelio.threeready.api.config.model.module.datasource

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ModuleDataSourceService(val serviceName: String) : Parcelable {
    TV("Tv"),
    VOD("Vod"),
    PVR("Pvr"),
    GMS("AndroidGms"),
    EDITORIAL("Editorial"),
    SEARCH("Search"),
    UNDEFINED("");

    override fun toString(): String {
        return serviceName
    }
}
