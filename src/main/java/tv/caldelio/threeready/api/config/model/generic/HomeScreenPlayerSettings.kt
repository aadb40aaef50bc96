package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface to proxy the home screen player settings
 */
interface HomeScreenPlayerSettings : Parcelable {

    /**
     * Indicates if the homescreen background playback should start automatically
     */
    fun isAutoplay(): Boolean?

    /**
     * Indicates if the homescreen background playback should be muted initially.
     */
    fun isMuted(): Boolean?

}
