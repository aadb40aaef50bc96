package tv.caldelio.threeready.api.vod.model

import catalog.MediaInfo
import tv.caldelio.threeready.api.config.model.ModuleData

/**
 * Represents a video on demand with additional detail information.
 */
interface DetailVod : VodItem {
    /*
     * Stored as AOneDetailVodItem holds them; modules and description3 read them.
     */
    val backgroundImageUrl: String?
    val moduleDataList: List<ModuleData>
    val trailers: MediaInfo

    val modules: List<ModuleData?> get() = moduleDataList
    val description3: String? get() = backgroundImageUrl
}
