package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * The steps list and its entries are nullable; isSelectable is the only value that is never null.
 */
interface Hint : Parcelable {

    /**
     * Unique identifier of the hint.
     */
    fun getId(): String?

    /**
     * Hint texts
     */
    val steps: List<String?>?
    fun getText(pos: Int): String?

    /**
     * @return If the hint selectable in the UI or not.
     */
    fun isSelectable(): Boolean
}
