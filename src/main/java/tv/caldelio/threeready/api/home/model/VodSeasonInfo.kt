package tv.caldelio.threeready.api.home.model

import android.os.Parcelable

/**
 * Vod season info.
 */
interface VodSeasonInfo : Parcelable {
    /**
     * @return Count of episodes what the season has.
     */
    val episodeCount: Int?

    /**
     * @return Season number of the season.
     */
    val seasonNumber: Int?
}
