/*
 * Enumerates module variants and writes each one as its name string, so parcels do not depend on
 * declaration order.
 */
package tv.caldelio.threeready.api.config.model.module

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker

/**
 * Represents different module variants.
 */
@BinaryClassMarker
enum class ModuleVariant : Parcelable {
    A1, A2, A3, B1, B2, B3, C1, C2, D1, UNDEFINED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ModuleVariant> {
        override fun createFromParcel(parcel: Parcel): ModuleVariant {
            // Throws on a null or unknown name instead of falling back to UNDEFINED.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ModuleVariant?> {
            return arrayOfNulls(size)
        }
    }
}
