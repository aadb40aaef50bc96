/*
 * Carries the two optional home-screen player flags, exposed as isAutoplay (from the enabled key)
 * and isMuted, and passes them through a Parcel. Each Boolean is written as a presence int
 * followed by its value, and CREATOR reads them back in the same order.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.HomeScreenPlayerSettings

@BinaryClassMarker
@JsonClass(generateAdapter = true)
class CcHomeScreenPlayerSettings (
    @Json(name = "enabled") private val enabled: Boolean?,
    @Json(name = "muted") private val muted: Boolean?
) : HomeScreenPlayerSettings {
    /**
     * Returns enabled unchanged, so null means the config gave no value, not false.
     */
    override fun isAutoplay() = enabled

    override fun describeContents() = 0

    override fun isMuted() = muted

    /**
     * The layout for each field is 0 for null, or 1 followed by 1 or 0 for true or false. For
     * example, enabled = true with muted = null writes 1, 1, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (enabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enabled) 1 else 0)
        }

        if (muted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (muted) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcHomeScreenPlayerSettings> = object : Parcelable.Creator<CcHomeScreenPlayerSettings> {
            // Must read enabled before muted to match writeToParcel. A 0 flag consumes no value
            // int.
            override fun createFromParcel(parcel: Parcel) = CcHomeScreenPlayerSettings(
                enabled = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                muted = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
            )
            override fun newArray(size: Int) = arrayOfNulls<CcHomeScreenPlayerSettings>(size)
        }
    }
}
