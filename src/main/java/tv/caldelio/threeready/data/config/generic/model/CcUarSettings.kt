/*
 * Wraps an optional CcLoggingConfig for the UarSettings interface and moves it through JSON and
 * Parcels. writeToParcel writes a 1 or 0 presence int first and then, only when the config is
 * present, lets the logging config write itself. UarSettingsCreator reads that int and builds the
 * config with parcelize's creator for CcLoggingConfig only when the int is non-zero.
 */
package tv.caldelio.threeready.data.config.generic.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.UarSettings

/**
 * UAR settings model definition.
 *
 */
@JsonClass(generateAdapter = true)
@BinaryClassMarker
class CcUarSettings(
        @param:Json(name = "logging_config") override val loggingConfig: CcLoggingConfig?
) : UarSettings {
    class UarSettingsCreator : Parcelable.Creator<CcUarSettings> {
        override fun createFromParcel(source: Parcel): CcUarSettings {
            return CcUarSettings(
                    source.readInt().takeIf { it != 0 }?.let { parcelableCreator<CcLoggingConfig>().createFromParcel(source) },
            )
        }

        override fun newArray(size: Int): Array<CcUarSettings?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag must come first, because the reader uses it to decide whether any config data
        // follows.
        dest.writeInt(if (loggingConfig != null) 1 else 0)
        loggingConfig?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcUarSettings> = UarSettingsCreator()
    }
}
