/*
 * Lists the background player kinds and carries one through a Parcel by its constant name.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker

@BinaryClassMarker
enum class BackgroundPlayerType : Parcelable {
    FULL_PLAYER,
    MINI_PLAYER,
    NONE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class BackgroundPlayerTypeCreator : Parcelable.Creator<BackgroundPlayerType?> {
        override fun createFromParcel(parcel: Parcel): BackgroundPlayerType {
            // Reads the name written by writeToParcel and resolves it with valueOf, which throws
            // for an unknown name; the !! throws if the string is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BackgroundPlayerType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundPlayerType?> = BackgroundPlayerTypeCreator()
    }
}
