/*
 * Holds the one startup flag read from the JSON key show_home_on_startup_finished, defaulting to
 * true when the key is absent, and exposes it as isStartupEnabled. It also writes itself to and
 * reads itself from an Android Parcel.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.StartupSettings

/**
 * Startup settings object.
 *
 */
@JsonClass(generateAdapter = true)
@BinaryClassMarker
class CcStartupSettings(
    @Json(name = "show_home_on_startup_finished") private val showHomeOnStartupFinished: Boolean = true,
) : StartupSettings, Parcelable {
    override val isStartupEnabled get() = showHomeOnStartupFinished

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // Stored as 1 or 0, but createFromParcel treats any nonzero int as true.
        dest.writeInt(if (showHomeOnStartupFinished) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CcStartupSettings> {
            override fun createFromParcel(parcel: Parcel) = CcStartupSettings(
                (parcel.readInt() != 0)
            )

            override fun newArray(size: Int): Array<CcStartupSettings?> = arrayOfNulls(size)
        }
    }
}
