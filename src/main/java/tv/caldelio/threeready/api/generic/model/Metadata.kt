package tv.caldelio.threeready.api.generic.model

import android.os.Parcelable

/**
 * Model data of represent metadata of an item
 */
interface Metadata : Parcelable {

    /**
     * @return The format of score is double.
     */
    fun getScore(): Double

    /**
     * @return List of casts
     */
    val castList: List<Cast>

    /**
     * @return A cast of specific id
     */
    fun getCastById(id: String?): Cast?
}
