/*
 * Lists three global search categories and makes them Parcelable by writing only the constant's
 * name, which the creator reads back through valueOf.
 */
package tv.caldelio.threeready.api.search.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker

@BinaryClassMarker
enum class GlobalSearchType : Parcelable {
    Channel,
    Series,
    Movie;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name is written, so renaming a constant stops older parcels from reading back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    internal class GlobalSearchTypeCreator : Parcelable.Creator<GlobalSearchType> {
        override fun createFromParcel(parcel: Parcel): GlobalSearchType {
            // Throws on a missing or unknown name: !! fails on null, valueOf on unmatched text.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GlobalSearchType?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalSearchType> = GlobalSearchTypeCreator()
    }
}
