/*
 * Wraps an optional CcRecoverAttempts for the ErrorConfiguration interface and makes it parcelable
 * by nesting the attempts' own parcel data behind a presence flag.
 */
package tv.caldelio.threeready.data.config.generic.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.generic.ErrorConfiguration

@JsonClass(generateAdapter = true)
@BinaryClassMarker
class CcErrorConfiguration(override val recoverAttempts: CcRecoverAttempts?) : ErrorConfiguration {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        val attempts = recoverAttempts
        out.writeInt(if (attempts != null) 1 else 0)
        // The attempts are written inline right after the flag, with no type information, so the
        // reader must already know to use the CcRecoverAttempts creator.
        if (attempts != null) attempts.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcErrorConfiguration> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CcErrorConfiguration> {
        override fun createFromParcel(parcel: Parcel) =
            CcErrorConfiguration(
                if (parcel.readInt() == 0) null else parcelableCreator<CcRecoverAttempts>().createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<CcErrorConfiguration?>(size)
    }

}
