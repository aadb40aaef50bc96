/*
 * Holds a VOD item bookmark made of an optional id, a stored long exposed as duration, and a
 * mutable playback position. Parcels it as one string and two longs, which ItemBookmarkCreator
 * reads back in the same order.
 */
package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.home.model.VodItemBookmark

@BinaryClassMarker
class AOneVodItemBookmark(override val id: String? = null, private val expiry: Long = 0,
                          override var position: Long = 0) : VodItemBookmark {
    /**
     * The value stored as expiry is returned as the duration, so both names refer to the same
     * stored number.
     */
    override val duration get() = expiry


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(expiry)
        out.writeLong(position)
    }

    companion object CREATOR: Parcelable.Creator<AOneVodItemBookmark> by ItemBookmarkCreator()

    class ItemBookmarkCreator : Parcelable.Creator<AOneVodItemBookmark> {
        /**
         * A null id round-trips as null, because readString returns null for a string written as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) =
            AOneVodItemBookmark(parcel.readString(), parcel.readLong(), parcel.readLong())


        override fun newArray(size: Int) = arrayOfNulls<AOneVodItemBookmark>(size)
    }
}
