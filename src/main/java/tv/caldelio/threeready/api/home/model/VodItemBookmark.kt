package tv.caldelio.threeready.api.home.model

import android.os.Parcelable

/**
 * Interface to express asset details watched progress during playback.
 */
interface VodItemBookmark : Parcelable {
    /**
     * @return The id of the vod item which this bookmark represents or null if not available.
     */
    val id: String?

    /**
     * @return The length of the vod item.
     */
    val duration: Long

    /**
     * @return Current watched position of the vod item.
     */
    var position: Long
}
