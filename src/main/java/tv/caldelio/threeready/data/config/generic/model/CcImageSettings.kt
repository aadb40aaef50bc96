/*
 * Groups the thumbnail, background and logo image settings parsed from JSON and moves them through
 * a Parcel. Each nested object is written by its own writeToParcel after a presence flag. CREATOR
 * rebuilds them in the same order: thumbnail, background, logo. Any of the three may be null, and
 * the getters return them unchanged.
 */
package tv.caldelio.threeready.data.config.generic.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.ImageSettings

@BinaryClassMarker
@JsonClass(generateAdapter = true)
class CcImageSettings(
    @Json(name = "thumbnail") private val thumbnail: CcThumbnail? = null,
    @Json(name = "background") private val background: CcBackground? = null,
    @Json(name = "logo") private val logo: CcLogo? = null
) : ImageSettings {
    override fun getBackground() = background
    override fun getLogo() = logo
    override fun getThumbnail() = thumbnail
    override fun describeContents() = 0
    /**
     * Nested objects write their fields inline in this parcel. If one is read back with a
     * different layout than it wrote, every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (thumbnail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thumbnail.writeToParcel(dest, flags)
        }
        if (background == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            background.writeToParcel(dest, flags)
        }
        if (logo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            logo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcImageSettings> = object : Parcelable.Creator<CcImageSettings> {
            override fun createFromParcel(parcel: Parcel) = CcImageSettings(
                thumbnail = if (parcel.readInt() == 0) {
                    null
                } else {
                    CcThumbnail.CREATOR.createFromParcel(parcel)
                },
                background = if (parcel.readInt() == 0) {
                    null
                } else {
                    CcBackground.CREATOR.createFromParcel(parcel)
                },
                logo = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Obtains the CcLogo creator at run time through kotlinx.parcelize's
                    // parcelableCreator, rather than naming a CREATOR field directly as thumbnail
                    // and background do.
                    parcelableCreator<CcLogo>().createFromParcel(parcel)
                },
            )
            override fun newArray(size: Int) = arrayOfNulls<CcImageSettings>(size)
        }
    }
}
