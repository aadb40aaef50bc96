/*
 * Enumerates marker kinds and parcels each constant by its name, so reading a parcel back maps the
 * stored string to the same constant.
 */
package tv.caldelio.threeready.api.config.model.markers

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker

@BinaryClassMarker
enum class MarkerType : Parcelable {
    LIVE, NEXT, NOW_PLAYING, AVAILABLE_RENTAL_TIME;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<MarkerType> {
        override fun createFromParcel(parcel: Parcel): MarkerType {
            // Throws if the parcel holds null or a name that matches no constant, so renaming a
            // constant breaks data written earlier.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MarkerType?> {
            return arrayOfNulls(size)
        }
    }
}
