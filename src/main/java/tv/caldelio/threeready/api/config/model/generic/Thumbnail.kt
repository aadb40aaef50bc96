package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Width, height, size and quality are nullable; no ranges are enforced here.
 */
interface Thumbnail : Parcelable {

    /**
     * @return Width
     */
    fun getWidth(): Int?

    /**
     * @return Height
     */
    fun getHeight(): Int?

    /**
     * @return Max size
     */
    fun getMaxSize(): Int?

    /**
     * @return Quality
     */
    fun getQuality(): Int?
}
