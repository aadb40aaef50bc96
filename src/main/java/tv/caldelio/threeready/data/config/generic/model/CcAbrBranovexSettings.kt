/*
 * Holds four optional adaptive-bitrate values read from JSON and lets them cross process
 * boundaries as a Parcelable. The parcel carries no field names, so writeToParcel and CREATOR must
 * keep the same field order and the same presence-flag layout.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.parcel.BinaryClassMarker

import tv.caldelio.threeready.api.config.model.generic.AbrBranovexSettings

/**
 * POJO class which describes the abr thresholds of Branovex.
 */
@JsonClass(generateAdapter = true)
@BinaryClassMarker
data class CcAbrBranovexSettings(
    @Json(name = "maxInitialBitrate")
    val maxInitialBitrate: Long?,

    @Json(name = "bandwidthUpgradeTarget")
    val bandwidthUpgradeTarget: Float?,

    @Json(name = "minDurationForQualityIncrease")
    val minDurationForQualityIncrease: Long?,

    @Json(name = "maxDurationForQualityDecrease")
    val maxDurationForQualityDecrease: Long?,
) : AbrBranovexSettings, Parcelable{
    /**
     * Each getter returns the field whose JSON key the adapter writes next to it, so a JSON round
     * trip through CcAbrBranovexSettingsJsonAdapter keeps every value in its own field.
     */
    override fun getMinBitrate(): Long? {
        return maxInitialBitrate
    }

    override fun getMaxBitrate(): Long? {
        return minDurationForQualityIncrease
    }

    override fun getSwitchThreshold(): Float? {
        return bandwidthUpgradeTarget
    }

    override fun getBufferDuration(): Long? {
        return maxDurationForQualityDecrease
    }

    /**
     * Each nullable value is preceded by a 0/1 flag telling whether it is present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order must match createFromParcel. For (5000, null, 2000, null) the parcel holds 1,
        // 5000L, 0, 1, 2000L, 0.
        if (maxInitialBitrate == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(maxInitialBitrate)
        }
        if (bandwidthUpgradeTarget == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeFloat(bandwidthUpgradeTarget)
        }
        if (minDurationForQualityIncrease == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(minDurationForQualityIncrease)
        }
        if (maxDurationForQualityDecrease == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(maxDurationForQualityDecrease)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CcAbrBranovexSettings> =
            object : Parcelable.Creator<CcAbrBranovexSettings> {
                override fun createFromParcel(`in`: Parcel): CcAbrBranovexSettings {
                    // Kotlin evaluates arguments left to right, so each flag is read just before
                    // the value it guards, matching the write order. A flag of 0 yields null and
                    // skips the value read.
                    return CcAbrBranovexSettings(
                        if (`in`.readInt() == 0) null else `in`.readLong(),
                        if (`in`.readInt() == 0) null else `in`.readFloat(),
                        if (`in`.readInt() == 0) null else `in`.readLong(),
                        if (`in`.readInt() == 0) null else `in`.readLong(),
                    )
                }

                // Returns n null slots for Parcel array reads.
                override fun newArray(n: Int): Array<CcAbrBranovexSettings?> {
                    return arrayOfNulls(n)
                }
            }
    }

}
