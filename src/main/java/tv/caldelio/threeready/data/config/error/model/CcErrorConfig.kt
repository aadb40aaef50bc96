/*
 * Holds one error configuration entry read from the client config JSON, using the keys "type",
 * "display" and "priority", and lets it travel through Android Parcels. Missing JSON fields fall
 * back to null, null and 0. writeToParcel writes the type, the display mode and then the priority,
 * and CREATOR reads them back in that same order, so the two must change together.
 */
package tv.caldelio.threeready.data.config.error.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.parcel.BinaryClassMarker

import tv.caldelio.threeready.api.config.model.error.ErrorConfig

/**
 * Model class which maps to the configuration of an error in the client-config
 */
@JsonClass(generateAdapter = true)

@BinaryClassMarker
class CcErrorConfig(
        @Json(name = "type")
        override val type: String? = null,

        @Json(name = "display")
        override val displayMode: ErrorConfig.DisplayMode? = null,

        @Json(name = "priority")
        val priority: Int = 0
) : ErrorConfig {

    /**
     * The error code reported through ErrorConfig is simply the configured priority.
     */
    override fun getErrorCode(): Int = priority

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeParcelable(displayMode, flags)
        out.writeInt(priority)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcErrorConfig> = object : Parcelable.Creator<CcErrorConfig> {

            // The display mode is resolved with this class's class loader.
            override fun createFromParcel(parcel: Parcel): CcErrorConfig =
                CcErrorConfig(
                        type = parcel.readString(),
                        displayMode = parcel.readParcelable<ErrorConfig.DisplayMode?>(
                                CcErrorConfig::class.java.classLoader
                        ),
                        priority = parcel.readInt()
                )

            override fun newArray(size: Int): Array<CcErrorConfig?> = arrayOfNulls(size)
        }
    }
}
