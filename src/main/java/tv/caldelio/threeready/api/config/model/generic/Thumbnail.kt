package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Width, height, size and quality are nullable; no ranges are enforced here.
 */
interface Thumbnail : Parcelable {

    /**
     * @return Width
     */
    val width: Int?
    /**
     * @return Height
     */
    val height: Int?
    /**
     * @return Max size
     */
    val maxSize: Int?
    /**
     * @return Quality
     */
    val quality: Int?
}
