/*
 * Maps data source service names to ModuleDataSourceService by exact, case-sensitive match, so
 * "Tv" gives TV but "tv" gives UNDEFINED. The string for GMS is "AndroidGms". Writing returns the
 * enum constant name unchanged.
 */
package tv.caldelio.threeready.data.config.module.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSourceService

/**
 * Module data source service adapter.
 * Un-know types mapped to undefine.
 */
class ModuleDataSourceServiceAdapter  {
    @FromJson
    fun fromJson(value: String): ModuleDataSourceService {
        // Any string not listed, including an empty one, falls to UNDEFINED rather than failing.
        return when(value) {
            "Search" -> ModuleDataSourceService.SEARCH
            "AndroidGms" -> ModuleDataSourceService.GMS
            "Tv" -> ModuleDataSourceService.TV
            "Pvr" -> ModuleDataSourceService.PVR
            "Vod" -> ModuleDataSourceService.VOD
            "Editorial" -> ModuleDataSourceService.EDITORIAL
            else -> ModuleDataSourceService.UNDEFINED
        }
    }

    @ToJson
    fun toJson(dataSourceService: ModuleDataSourceService): String {
        return dataSourceService.name
    }
}
