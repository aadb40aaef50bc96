/*
 * Carries the buffering values from the JSON config and exposes them through the
 * BufferingBranovexSettings interface under other names: minBuffer returns bufferSizeBytes,
 * minRetries returns lowMediaTime, targetBuffer returns highMediaTime, maxRetries returns
 * minPlaybackStart, maxBuffer returns minRebufferStart, isRetryOnError returns
 * prioritizeTimeOverSizeThresholds, isPreload returns drainWhileCharging and timeoutMs returns
 * backBufferDuration. Every field is nullable, so a value the config leaves out reaches callers as
 * null. CREATOR rebuilds the object from a Parcel and must read the eight fields in the order that
 * writeToParcel wrote them.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.BufferingBranovexSettings

/**
 * Branovex Buffering Settings Data class
 */
@JsonClass(generateAdapter = true)
@BinaryClassMarker
data class CcBufferingBranovexSettings(
        @Json(name = "bufferSizeBytes") val bufferSizeBytes: Int?,
        @Json(name = "lowMediaTime") val lowMediaTime: Int?,
        @Json(name = "highMediaTime") val highMediaTime: Int?,
        @Json(name = "minPlaybackStart") val minPlaybackStart: Int?,
        @Json(name = "minRebufferStart") val minRebufferStart: Int?,
        @Json(name = "prioritizeTimeOverSizeThresholds") val prioritizeTimeOverSizeThresholds: Boolean?,
        @Json(name = "drainWhileCharging") val drainWhileCharging: Boolean?,
        @Json(name = "backBufferDuration") val backBufferDuration: Long?
) : BufferingBranovexSettings, Parcelable {

    /**
     * The interface names differ from the JSON names, but the JSON adapter writes each getter back
     * under the key its property came from, so a value keeps its key through a round trip.
     */
    override val minBuffer: Int?
        get() = bufferSizeBytes
    override val minRetries: Int?
        get() = lowMediaTime

    override val targetBuffer: Int?
        get() = highMediaTime
    override val maxRetries: Int?
        get() = minPlaybackStart

    override val maxBuffer: Int?
        get() = minRebufferStart
    override fun isRetryOnError(): Boolean? = prioritizeTimeOverSizeThresholds

    override fun isPreload(): Boolean? = drainWhileCharging
    override val timeoutMs: Long?
        get() = backBufferDuration

    override fun describeContents(): Int = 0

    /**
     * Each field is written as a presence int followed by its value: bufferSizeBytes 5000 writes
     * 1, 5000, a null writes only 0, and an object with every field null writes eight zeros.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (bufferSizeBytes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bufferSizeBytes)
        }
        if (lowMediaTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lowMediaTime)
        }
        if (highMediaTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(highMediaTime)
        }
        if (minPlaybackStart == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minPlaybackStart)
        }
        if (minRebufferStart == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minRebufferStart)
        }
        // A nullable Boolean goes as an int after the flag: true writes 1, 1 and false writes 1,
        // 0.
        if (prioritizeTimeOverSizeThresholds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (prioritizeTimeOverSizeThresholds) 1 else 0)
        }
        if (drainWhileCharging == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (drainWhileCharging) 1 else 0)
        }
        if (backBufferDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // backBufferDuration is a Long, so it is written with writeLong and must be read back
            // with readLong at this position.
            out.writeLong(backBufferDuration)
        }
    }

    companion object CREATOR : Parcelable.Creator<CcBufferingBranovexSettings> {
        override fun createFromParcel(parcel: Parcel): CcBufferingBranovexSettings {
            // Arguments are evaluated left to right, so each flag from readInt pairs with the
            // value read right after it. For the two Boolean fields, any nonzero stored int reads
            // back as true.
            return CcBufferingBranovexSettings(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<CcBufferingBranovexSettings?> {
            return arrayOfNulls(size)
        }
    }
}
