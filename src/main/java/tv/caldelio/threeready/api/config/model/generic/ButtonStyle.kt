/*
 * Lists the button styles and passes one through a Parcel by its name; the enum is also a
 * Component.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.lib.di.Component

/**
 * The button styles.
 *
 */
@BinaryClassMarker
enum class ButtonStyle : Parcelable, Component {
    DEFAULT, AONE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class ButtonStyleCreator : Parcelable.Creator<ButtonStyle?> {
        override fun createFromParcel(parcel: Parcel): ButtonStyle {
            // valueOf throws for a name that is not DEFAULT or AONE, and !! throws on a null
            // string, so a renamed constant cannot be read from a parcel written before the
            // rename.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ButtonStyle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonStyle?> = ButtonStyleCreator()
    }
}
