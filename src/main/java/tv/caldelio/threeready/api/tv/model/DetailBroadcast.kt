package tv.caldelio.threeready.api.tv.model

import tv.caldelio.threeready.api.config.model.ModuleData

/**
 * Interface which represent broadcast item used for details screen.
 * Details screens contains [ModuleData] which holds the information set explicitly for broadcast.
 */
interface DetailBroadcast : Broadcast {
    /**
     * Returns the broadcast related modules data as list.
     *
     * @return List of ModuleData which represents broadcast related information.
     */
    val moduleDataList: List<ModuleData>

    val modules: List<ModuleData?>
        get() = moduleDataList
}
