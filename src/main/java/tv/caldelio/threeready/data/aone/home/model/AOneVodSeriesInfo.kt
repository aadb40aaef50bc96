/*
 * Holds a VOD series' optional id, title and a nullable long that is exposed as episodeTotal, and
 * parcels them. Strings are written directly, and the long is written as a 0/1 presence flag
 * followed by the value only when present. SeriesInfoCreator reads the same order back, and every
 * field defaults to null when constructed without arguments.
 */
package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.home.model.VodSeriesInfo

@BinaryClassMarker
class AOneVodSeriesInfo(override val id: String? = null, private val expiry: Long? = null,
                        override val title: String? = null) : VodSeriesInfo {

    /**
     * episodeTotal returns the value held in expiry, with null when none was given.
     */
    override val episodeTotal get() = expiry


    override fun describeContents() = 0

    /**
     * Order is id, presence flag, optional long, title; an absent long leaves the title directly
     * after the flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        if (expiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(expiry)
        }
        out.writeString(title)
    }

    companion object CREATOR: Parcelable.Creator<AOneVodSeriesInfo> by SeriesInfoCreator()

    class SeriesInfoCreator : Parcelable.Creator<AOneVodSeriesInfo> {
        /**
         * Arguments are read left to right, so the flag read decides whether a long is consumed
         * before the title string.
         */
        override fun createFromParcel(parcel: Parcel): AOneVodSeriesInfo {
            return AOneVodSeriesInfo(
                       parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                       parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<AOneVodSeriesInfo>(size)
    }


}
