/*
 * Lists the two font configurations, each tied to a JSON file name. Parceling writes only the
 * constant's name, and ParcelCreator restores it with valueOf.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.lib.di.Component

/**
 * Enum class to hold font configuration values.
 */
@BinaryClassMarker
enum class FontStyle(
    val fileName: String,
) : Parcelable, Component {
    DEFAULT("default_fonts.json"),
    AONE("aone_fonts.json");

    companion object {
        /**
         * Exposed as a static field, which is where Android's Parcelable lookup expects to find
         * CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FontStyle> = ParcelCreator();
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name);
    }

    class ParcelCreator : Parcelable.Creator<FontStyle> {
        override fun createFromParcel(parcel: Parcel): FontStyle {
            // Throws if the string read is null (because of !!) or matches no constant name
            // (because of valueOf).
            return valueOf(parcel.readString()!!);
        }

        override fun newArray(size: Int) = arrayOfNulls<FontStyle>(size);
    }
}
