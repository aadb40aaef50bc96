/*
 * Holds an optional log level that Moshi reads from JSON and that Android can flatten into a
 * Parcel, with ParcelCreator reading back the layout writeToParcel produces.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.generic.DebugConfiguration

@JsonClass(generateAdapter = true)
@BinaryClassMarker
class CcDebugConfiguration(override val logLevel: Int?) : DebugConfiguration {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        val level = logLevel
        // A nullable int is stored as a presence flag and then the value: null writes just 0, and
        // a level of 3 writes 1 then 3.
        out.writeInt(if (level != null) 1 else 0)
        if (level != null) {
            out.writeInt(level)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CcDebugConfiguration> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CcDebugConfiguration> {
        override fun createFromParcel(parcel: Parcel) =
            CcDebugConfiguration(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<CcDebugConfiguration?>(size)
    }
}
