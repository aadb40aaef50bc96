/*
 * Holds three optional integers for a background, read from the JSON keys portrait, landscape and
 * width, and passed between Android components as a Parcelable. writeToParcel and
 * BackgroundCreator work as a pair: each field is written as a presence flag followed by its
 * value, and the creator reads them back in the same portrait, landscape, width order.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.Background

@JsonClass(
		generateAdapter = true
)
@BinaryClassMarker
class CcBackground(
	@Json(name = "portrait")
	private val portrait: Int? = 0,
	@Json(name = "landscape")
	private val landscape: Int? = 0,
	@Json(name = "width")
	override val width: Int?
) : Background {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CcBackground> = BackgroundCreator()
	}

	class BackgroundCreator : Parcelable.Creator<CcBackground> {
		override fun createFromParcel(parcel: Parcel): CcBackground {
			// Nulls are passed explicitly here, so the constructor defaults of 0 never apply, and
			// a field written as null comes back as null.
			return CcBackground(
					portrait = if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readInt()
					},
					landscape = if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readInt()
					},
					width = if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readInt()
					}
			)
		}

		override fun newArray(size: Int): Array<CcBackground?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * The interface's opacity is backed by the portrait field, and its height by landscape.
	 */
	override fun getOpacity(): Int? {
		return portrait
	}

	override fun getHeight(): Int? {
		return landscape
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Example: portrait null, landscape 5, width 720 writes 0, 1, 5, 1, 720; the creator must
		// read them back in this same order.
		if (portrait == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(portrait)
		}
		if (landscape == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(landscape)
		}
		if (width == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(width)
		}
	}
}
