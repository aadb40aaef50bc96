package tv.caldelio.threeready.api.generic.model

import android.content.ContentValues
import android.os.Parcelable
import tv.caldelio.threeready.api.pc.model.ParentalRating

/**
 * Model data of content item
 */
interface BaseContentItem : Parcelable {

    /**
     * @return String ID of the item
     */
    val id: String?

    /**
     * @return String title of the item
     */
    val title: String?

    /**
     * @return The parental rating of the model data.
     */
    val parentalRating: ParentalRating

    /**
     * @return Content values of the item, or null when none are provided.
     */
    fun toContentValues(now: Long): ContentValues? = null
}
