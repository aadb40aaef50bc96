package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface for the background config.
 *
 */
interface Background : Parcelable {
    /**
     * Opacity and both dimensions are nullable when absent from the config.
     */
    fun getOpacity(): Int?
    val width: Int?
    fun getHeight(): Int?
}
