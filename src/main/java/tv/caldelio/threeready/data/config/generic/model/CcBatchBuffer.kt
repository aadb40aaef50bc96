/*
 * Holds three optional integers for batching, timer, maxSize and maxRetries, filled from JSON keys
 * of the same names and passed between Android components as a Parcelable. Each field travels in
 * the parcel as a 0 or 1 presence flag followed by its value. BatchBufferCreator must read the
 * fields in the order writeToParcel writes them.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.BatchBuffer

@JsonClass(
		generateAdapter = true
)
@BinaryClassMarker
class CcBatchBuffer(
	@Json(name = "timer")
	private val timer: Int? = 0,
	@Json(name = "maxSize")
	private val maxSize: Int? = 0,
	@Json(name = "maxRetries")
	private val maxRetries: Int? = 0
) : BatchBuffer {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CcBatchBuffer> = BatchBufferCreator()
	}

	class BatchBufferCreator : Parcelable.Creator<CcBatchBuffer> {
		override fun createFromParcel(parcel: Parcel): CcBatchBuffer {
			// Nulls are passed explicitly, so the constructor defaults of 0 never apply to a value
			// read from a parcel.
			return CcBatchBuffer(
					timer = if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readInt()
					},
					maxSize = if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readInt()
					},
					maxRetries = if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readInt()
					}
			)
		}

		override fun newArray(size: Int): Array<CcBatchBuffer?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * The BatchBuffer accessors map onto the fields as follows: getMinBatch returns maxRetries,
	 * getMaxBatch returns timer, and getBatchSize returns maxSize.
	 */
	override fun getMinBatch(): Int? {
		return maxRetries
	}

	override fun getMaxBatch(): Int? {
		return timer
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun getBatchSize(): Int? {
		return maxSize
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Example: timer 30, maxSize null, maxRetries 3 writes 1, 30, 0, 1, 3.
		if (timer == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(timer)
		}
		if (maxSize == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(maxSize)
		}
		if (maxRetries == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(maxRetries)
		}
	}
}
