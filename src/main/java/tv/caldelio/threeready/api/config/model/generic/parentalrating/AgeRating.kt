package tv.caldelio.threeready.api.config.model.generic.parentalrating

import android.os.Parcelable

/**
 * Minimum age, labels and rating system are each nullable and may be absent independently.
 */
interface AgeRating : Parcelable {

    /**
     * Rating according to the rating system.
     */
    fun getMinimumAge(): Int?

    /**
     * Rating label according to the rating system.
     */
    fun getLabels(): List<String>?

    /**
     * The rating system.
     */
    fun getSystem(): String?
}
