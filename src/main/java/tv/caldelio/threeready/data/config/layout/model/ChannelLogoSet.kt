/*
 * Lists the channel logo sets. JSON uses the @Json names light and dark, while a Parcel stores the
 * uppercase constant name.
 */
package tv.caldelio.threeready.data.config.layout.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel.BinaryClassMarker

/**
 * Different channel logo sets to choose from for a specific layout.
 */
@JsonClass(generateAdapter = false)
@BinaryClassMarker
enum class ChannelLogoSet : Parcelable {
    @Json(name = "light")
    LIGHT,
    @Json(name = "dark")
    DARK;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelLogoSet> = object : Parcelable.Creator<ChannelLogoSet> {
            override fun createFromParcel(parcel: Parcel): ChannelLogoSet {
                // Reads back the name that writeToParcel wrote. A null string fails at !!, and an
                // unknown name makes valueOf throw IllegalArgumentException.
                return valueOf(parcel.readString()!!);
            }

            override fun newArray(size: Int): Array<ChannelLogoSet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
