package tv.caldelio.threeready.api.home.model

import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Interface common methods for landscape vod product series.
 */
interface VodSeriesLandscape : VodItem {
    /**
     * Amount of seasons for this series.
     */
    val seasonCount: Int

    /**
     * List of seasons for this series.
     */
    val seasons: List<VodSeasonInfo>?
}
