package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface to proxy the image configuration from the backend.
 */
interface ImageSettings : Parcelable {
    /**
     * Logo image settings
     */
    fun getLogo() : Logo?

    /**
     * Thumbnail image settings
     */
    fun getThumbnail() : Thumbnail?

    /**
     * Background image settings
     */
    fun getBackground() : Background?
}
