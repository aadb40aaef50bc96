/*
 * Enumerates module varieties and writes each one as its name string, so parcels do not depend on
 * declaration order.
 */
package tv.caldelio.threeready.api.config.model.module

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker

/**
 * Represents different module varieties.
 */
@BinaryClassMarker
enum class ModuleVariety : Parcelable {
    STRIPE,
    COLLECTION,
    GALLERY,
    UNDEFINED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ModuleVariety> {
        override fun createFromParcel(parcel: Parcel): ModuleVariety {
            // Throws on a null or unknown name instead of falling back to UNDEFINED.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ModuleVariety?> {
            return arrayOfNulls(size)
        }
    }
}
