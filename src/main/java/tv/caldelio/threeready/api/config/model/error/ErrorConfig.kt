/*
 * Describes an error delivered with a config: its type, numeric code and how it should be shown.
 * DisplayMode travels through a Parcel as its constant name and is rebuilt with valueOf.
 */
package tv.caldelio.threeready.api.config.model.error

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker

/**
 * Interface for the error config.
 *
 */
interface ErrorConfig : Parcelable {
    /**
     * Returns the message type of the error.
     */
    val type: String?
    /**
     * Returns the error code
     */
    fun getErrorCode(): Int

    /**
     * Returns the display mode for the error
     */
    val displayMode: DisplayMode?
    @BinaryClassMarker
    enum class DisplayMode : Parcelable {
        ALERT,

        NOTIFICATION,

        PLAYBACK_ERROR;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        class DisplayModeCreator : Parcelable.Creator<DisplayMode?> {
            override fun createFromParcel(parcel: Parcel): DisplayMode {
                // valueOf throws IllegalArgumentException for a name outside these three
                // constants, and the !! throws on a null string, so renaming a constant breaks
                // reading parcels written under the old name.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DisplayMode?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DisplayMode?> = DisplayModeCreator()
        }
    }
}
