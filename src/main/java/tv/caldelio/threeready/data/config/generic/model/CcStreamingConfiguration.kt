/*
 * Groups the optional gaps, buffer and protection sub-configurations and a cacheInitSegments flag
 * behind the StreamingConfiguration properties, with isLowLatency reporting cacheInitSegments. Its
 * Parcel form writes each field as an int presence flag followed, when nonzero, by the value.
 * CREATOR reads the fields back in the same order and hands nested objects to their own parcel
 * creators.
 */
package tv.caldelio.threeready.data.config.generic.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.StreamingConfiguration

/**
 * Configuration options for streaming.
 *
 */
@JsonClass(generateAdapter = true)
@BinaryClassMarker
class CcStreamingConfiguration(
    private val gaps: CcGapsConfiguration?,
    private val cacheInitSegments: Boolean?,
    private val buffer: CcBufferConfiguration?,
    private val protection: CcProtectionConfiguration?,
) : StreamingConfiguration {
    override val isLowLatency get() = cacheInitSegments
    override val bufferConfiguration get() = buffer
    override val gapsConfiguration get() = gaps
    override val protectionConfiguration get() = protection

    override fun describeContents() = 0

    /**
     * The order is gaps, cacheInitSegments, buffer, protection, and createFromParcel reads in
     * exactly this order. Adding or moving a field means changing both sides.
     */
    override fun writeToParcel(dest: Parcel, flag: Int) {
        if (gaps == null) dest.writeInt(0) else {
            dest.writeInt(1)
            gaps.writeToParcel(dest, flag)
        }
        if (cacheInitSegments == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // A present flag takes two ints, 1 for presence and then 1 or 0. For example, false is
            // written as 1, 0.
            dest.writeInt(if (cacheInitSegments) 1 else 0)
        }
        if (buffer == null) dest.writeInt(0) else {
            dest.writeInt(1)
            buffer.writeToParcel(dest, flag)
        }
        if (protection == null) dest.writeInt(0) else {
            dest.writeInt(1)
            protection.writeToParcel(dest, flag)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CcStreamingConfiguration> {
            override fun createFromParcel(parcel: Parcel) = CcStreamingConfiguration(
                if (parcel.readInt() == 0) null else parcelableCreator<CcGapsConfiguration>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<CcBufferConfiguration>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<CcProtectionConfiguration>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<CcStreamingConfiguration?> = arrayOfNulls(size)
        }
    }
}
