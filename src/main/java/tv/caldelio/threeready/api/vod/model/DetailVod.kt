package tv.caldelio.threeready.api.vod.model

import tv.caldelio.threeready.api.config.model.ModuleData

/**
 * Represents a video on demand with additional detail information.
 */
interface DetailVod : VodItem {
    /**
     * Entries may be null, so filter them before use.
     */
    val modules: List<ModuleData?>
    val description3: String?
}
