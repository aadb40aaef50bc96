package tv.caldelio.threeready.api.home.model

import android.os.Parcelable

/**
 * Vod series info used by episodes.
 */
interface VodSeriesInfo : Parcelable {
    /**
     * @return Identifier of the vod series where the episode belongs to.
     */
    val id: String?

    /**
     * @return Name of the vod series.
     */
    val title: String?

    /**
     * @return Count of all episodes in the series across all seasons.
     */
    val episodeTotal: Long?
}
