/*
 * Holds allowed and used recording counts and an optional free-up value, and sends them through a
 * Parcel in one fixed order that writeToParcel and ParcelCreator share.
 */
package tv.caldelio.threeready.api.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker

@BinaryClassMarker
public data class RecordingStorage(
    val allowed: Int = 0,
    val used: Int = 0,
    var freeUpSpace: Int? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(allowed)
        out.writeInt(used)
        // A leading flag tells whether the optional value follows
        val freeUpSpace = this.freeUpSpace
        if (freeUpSpace == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(freeUpSpace)
        }
    }

    class ParcelCreator :
        Parcelable.Creator<RecordingStorage> {
        override fun createFromParcel(parcel: Parcel): RecordingStorage {
            // Reads must follow the write order: allowed, used, then the flag. A flag of 0 gives
            // null and reads no further int. For example, 5, 2, 1, 3 gives freeUpSpace 3.
            return RecordingStorage(
                allowed = parcel.readInt(),
                used = parcel.readInt(),
                freeUpSpace = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecordingStorage?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecordingStorage> = ParcelCreator()
    }
}
