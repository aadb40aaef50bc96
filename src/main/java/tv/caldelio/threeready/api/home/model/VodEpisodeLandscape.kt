package tv.caldelio.threeready.api.home.model

import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Interface common methods for landscape vod episodes.
 */
interface VodEpisodeLandscape : VodItem {
    /**
     * @return Series season and episode info.
     */
    val seriesInfo: VodSeriesInfo?
}
