package tv.caldelio.threeready.api.home.model

import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Interface common methods for landscape vod product series.
 */
interface VodSeriesLandscape : VodItem {
    /**
     * Amount of seasons for this series.
     */
    val seasonCount: Int get() = seasonInfos?.size ?: 0

    /**
     * List of seasons for this series.
     */
    val seasons: List<VodSeasonInfo>? get() = seasonInfos

    /*
     * Stored as AOneVodSeriesLandscape holds them; seasonCount and seasons read them.
     */
    val episodeCount: Int
    val seasonInfos: List<VodSeasonInfo>?
}
