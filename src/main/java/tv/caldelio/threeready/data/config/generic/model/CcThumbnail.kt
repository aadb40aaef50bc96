/*
 * Holds thumbnail dimensions from JSON, with xsHeight exposed as quality and xlHeight as maxSize,
 * alongside height and width. Every field is a nullable Int. The Parcel form writes each field as
 * a presence int followed by the value when present, and CREATOR reads the four pairs back in
 * declaration order.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.Thumbnail

/**
 * Generic thumbnail configuration object.
 *
 */
@JsonClass(generateAdapter = true)
@BinaryClassMarker
class CcThumbnail(
    @Json(name = "xsHeight") private val xsHeight: Int? = 0,
    @Json(name = "height") override val height: Int? = 0,
    @Json(name = "xlHeight") private val xlHeight: Int? = 0,
    @Json(name = "width") override val width: Int?,
) : Thumbnail {
    override val quality get() = xsHeight
    override val maxSize get() = xlHeight

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // Example: xsHeight = 120 is written as 1 then 120, while null is a single 0.
        // createFromParcel reads the second int only after a nonzero first one.
        if (xsHeight == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(xsHeight)
        }
        if (height == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        if (xlHeight == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(xlHeight)
        }
        if (width == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CcThumbnail> {
            // Arguments are positional in the order xsHeight, height, xlHeight, width, the same
            // order writeToParcel uses.
            override fun createFromParcel(parcel: Parcel) = CcThumbnail(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<CcThumbnail?> = arrayOfNulls(size)
        }
    }
}
