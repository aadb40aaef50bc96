/*
 * Parcelable purchase option for a VOD item. writeToParcel writes the fields in a fixed order,
 * with an int flag ahead of each nullable enum. ProductCreator reads them back in exactly that
 * order, so any change must be made on both sides.
 */
package tv.caldelio.threeready.data.aone.vod.model

import android.os.Parcel
import android.os.Parcelable
import app.catalog.VodRightsType
import app.catalog.VideoQuality
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.vod.model.VodProduct

/**
 * Represents a purchasable option for the vod item.
 */
@BinaryClassMarker
class AOneVodProduct(
    override val id: String,
    override val title: String,
    override val kind: VodRightsType?,
    override val videoQuality: VideoQuality?,
    override val availableUntil: Long,
    override val priceId: String,
    override val price: Double,
    override val currency: String,
    override val hasCoupon: Boolean,
    override val packageProduct: Boolean
) : VodProduct {

    /**
     * Returns 0 because no file descriptors are written, so no content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // Writes 0 for a missing kind, or 1 followed by the enum name; the reader checks this flag
        // before reading a string.
        if (kind == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by name, so reordering enum constants does not change what is read back, but
            // valueOf throws on a name that no longer exists.
            dest.writeString(kind.name)
        }
        if (videoQuality == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(videoQuality.name)
        }
        dest.writeLong(availableUntil)
        dest.writeString(priceId)
        dest.writeDouble(price)
        dest.writeString(currency)
        // Booleans go out as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (hasCoupon) 1 else 0)
        dest.writeInt(if (packageProduct) 1 else 0)
    }

    class ProductCreator : Parcelable.Creator<AOneVodProduct> {
        override fun createFromParcel(source: Parcel): AOneVodProduct {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. The
            // !! assertions throw if a required string comes back null.
            val product = AOneVodProduct(
                source.readString()!!,
                source.readString()!!,

                if (source.readInt() == 0) null else VodRightsType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else VideoQuality.valueOf(source.readString()!!),
                source.readLong(),
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0
            )
            return product
        }

        override fun newArray(size: Int): Array<AOneVodProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AOneVodProduct> = ProductCreator()
    }
}
