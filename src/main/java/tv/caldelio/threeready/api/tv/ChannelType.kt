/*
 * Names the three channel kinds and parcels each one as its enum name, which the creator reads
 * back through valueOf.
 */
package tv.caldelio.threeready.api.tv

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker

/**
 * Type of the channel.
 */
@BinaryClassMarker
enum class ChannelType : Parcelable {
    TV, APP, RADIO;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    internal class ChannelTypeCreator : Parcelable.Creator<ChannelType> {
        /**
         * Fails on a missing or unrecognised name: !! throws on null and valueOf throws
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): ChannelType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChannelType?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelType> = ChannelTypeCreator()
    }
}
