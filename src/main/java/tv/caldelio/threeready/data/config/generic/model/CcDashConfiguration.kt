/*
 * Groups optional debug, error and streaming configurations, any of which may be null. It gets a
 * generated Moshi adapter for JSON and can be passed between Android components as a Parcel.
 * writeToParcel and the private constructor must agree on the order debug, error, streaming,
 * because entries carry no names in the Parcel.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.generic.DashConfiguration

@BinaryClassMarker
@JsonClass(generateAdapter = true)
class CcDashConfiguration constructor(
        override val debugConfiguration: CcDebugConfiguration?,
        override val errorConfiguration: CcErrorConfiguration?,
        override val streamingConfiguration: CcStreamingConfiguration?
) : DashConfiguration, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable entry is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val debug = debugConfiguration
        if (debug == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            debug.writeToParcel(dest, flags)
        }
        val error = errorConfiguration
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }
        val streaming = streamingConfiguration
        if (streaming == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            streaming.writeToParcel(dest, flags)
        }
    }

    /**
     * Reads the three flags and entries in the order they were written; the third test uses != 0
     * but, like the others, treats any non-zero flag as present.
     */
    private constructor(parcel: Parcel) :
        this(
        if (parcel.readInt() == 0) null else CcDebugConfiguration.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CcErrorConfiguration.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) CcStreamingConfiguration.CREATOR.createFromParcel(parcel) else null
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcDashConfiguration> = DashConfigurationCreator()
    }

    /**
     * Referenced by CREATOR so Android can rebuild instances from a Parcel and allocate arrays of
     * them.
     */
    class DashConfigurationCreator : Parcelable.Creator<CcDashConfiguration> {
        override fun createFromParcel(parcel: Parcel): CcDashConfiguration {
            return CcDashConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<CcDashConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
