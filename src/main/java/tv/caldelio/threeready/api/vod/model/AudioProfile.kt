package tv.caldelio.threeready.api.vod.model

import android.os.Parcelable

/**
 * Model used to represent an audio profile.
 */
interface AudioProfile: Parcelable {

    /**
     * The language of the audio profile.
     */
    val language: String?
}
