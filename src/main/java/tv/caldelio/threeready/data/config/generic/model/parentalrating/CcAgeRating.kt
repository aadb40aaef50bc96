/*
 * Holds one age rating that Moshi reads from JSON and Android passes between components as a
 * Parcelable, exposing it through the AgeRating getters. writeToParcel and CREATOR must use the
 * same field order: the string list, then a presence flag with an optional int, then a string.
 */
package tv.caldelio.threeready.data.config.generic.model.parentalrating

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.generic.parentalrating.AgeRating

@JsonClass(generateAdapter = true)
@BinaryClassMarker
class CcAgeRating(
        @Json(name = "rating_input")
        private val ratingInput: List<String> = emptyList(),
        @Json(name = "age_interval_limit")
        private val ageIntervalLimit: Int? = 0,
        @Json(name = "rating_icon")
        private val ratingIcon: String? = null) : AgeRating {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * getSystem returns the rating icon string; there is no separate system field.
     */
    override fun getSystem(): String? {
        return ratingIcon
    }

    override fun getMinimumAge(): Int? {
        return ageIntervalLimit
    }

    override fun getLabels(): List<String> {
        return ratingInput
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(ratingInput)
        // presence flag, followed by the value only when it is set
        if (ageIntervalLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For a limit of 12 this writes 1 and then 12; for null it writes only 0, and CREATOR
            // reads the second int only after a non-zero flag.
            out.writeInt(ageIntervalLimit)
        }
        out.writeString(ratingIcon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcAgeRating> = object : Parcelable.Creator<CcAgeRating> {
            override fun createFromParcel(parcel: Parcel): CcAgeRating {
                // The !! throws if the parcel holds a null list, but writeToParcel always writes
                // the non-null list here.
                val ratingInput = parcel.createStringArrayList()!!
                val ageIntervalLimit = if (parcel.readInt() == 0) null else parcel.readInt()
                val ratingIcon = parcel.readString()
                return CcAgeRating(ratingInput, ageIntervalLimit, ratingIcon)
            }

            override fun newArray(size: Int): Array<CcAgeRating?> {
                return arrayOfNulls(size)
            }
        }
    }
}
