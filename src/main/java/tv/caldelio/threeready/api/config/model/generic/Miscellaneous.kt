package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Holds a single nullable maximum item count ("max_items_collection").
 */
interface Miscellaneous : Parcelable {

    /**
     * @return the maximum number of items to request for a collection
     */
    fun getMaxItemsCollection(): Int?
}
