/*
 * Holds a season's optional episode count and season number and parcels each as a 0/1 presence
 * flag followed by the int only when present. SeasonInfoCreator reads the two flag-and-value pairs
 * in the same order to rebuild the object, and seasonNumber exposes the stored number.
 */
package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.home.model.VodSeasonInfo

@BinaryClassMarker
class AOneVodSeasonInfo(override val episodeCount: Int?, private val number: Int?) : VodSeasonInfo {
    override val seasonNumber get() = number

    override fun describeContents() = 0

    /**
     * Count 10 and no number write 1, 10, 0: three ints, since an absent value writes only its
     * flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (episodeCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(episodeCount)
        }
        if (number == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(number)
        }
    }

    companion object CREATOR: Parcelable.Creator<AOneVodSeasonInfo> by SeasonInfoCreator()

    class SeasonInfoCreator : Parcelable.Creator<AOneVodSeasonInfo> {
        /**
         * Kotlin evaluates arguments left to right, so the first flag-and-value pair becomes
         * episodeCount and the second becomes number, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): AOneVodSeasonInfo {
            return AOneVodSeasonInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AOneVodSeasonInfo>(size)
    }
}
