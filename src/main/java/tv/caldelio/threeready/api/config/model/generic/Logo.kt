package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface to proxy the logo sizes from a backend configuration.
 */
interface Logo : Parcelable {

    /**
     * Min and max bounds are separate nullable values; nothing here keeps min below max.
     */
    fun getMinHeight(): Int?

    fun getMinWidth(): Int?

    fun getMaxHeight(): Int?

    fun getMaxWidth(): Int?

    fun getPaddingTop(): Int?

    fun getPaddingBottom(): Int?
}
