/*
 * Holds four Long values read from the JSON keys "frequency-min", "frequency-max",
 * "frequency-step" and "bandwidth", each defaulting to 0 when constructed without it.
 * writeToParcel writes them as four longs in declaration order, and ScanSlotCreator reads them
 * back in that same order. Adding or reordering a property therefore means changing both sides
 * together.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@BinaryClassMarker
class ScanSlot(
    @Json(name = "frequency-min") val frequencyMin: Long = 0L,
    @Json(name = "frequency-max") val frequencyMax: Long = 0L,
    @Json(name = "frequency-step") val frequencyStep: Long = 0L,
    @Json(name = "bandwidth") val bandwidth: Long = 0L
) : Parcelable {

    /**
     * Passes all four values by position, so the constructor defaults never apply on this path.
     */
    class ScanSlotCreator : Parcelable.Creator<ScanSlot> {
        override fun createFromParcel(parcel: Parcel): ScanSlot {
            return ScanSlot(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<ScanSlot?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(frequencyMin)
        parcel.writeLong(frequencyMax)
        parcel.writeLong(frequencyStep)
        parcel.writeLong(bandwidth)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanSlot> = ScanSlotCreator()
    }
}
