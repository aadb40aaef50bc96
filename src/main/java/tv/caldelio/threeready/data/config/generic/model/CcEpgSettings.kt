/*
 * Holds EPG settings parsed from JSON under snake_case keys and exposes them through the
 * EpgSettings getters. The same values can be written to an Android Parcel and rebuilt from one,
 * with ParcelCreator mirroring writeToParcel field for field.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.generic.EpgSettings

/**
 * Every property except primeTimeDst has a default of 0 or null, which lets the JSON adapter fall
 * back on the default-argument constructor when keys are missing.
 */
@JsonClass(generateAdapter = true)
@BinaryClassMarker
data class CcEpgSettings(
    @Json(name = "test")
    private val test: Int? = 0,

    @Json(name = "past_visibility")
    private val pastVisibility: Int? = 0,

    @Json(name = "future_visibility")
    private val futureVisibility: Int? = 0,

    @Json(name = "prime_time_dst")
    private val primeTimeDst: String?,

    @Json(name = "prime_time")
    private val primeTime: Int? = 0,

    @Json(name = "favorites_enabled")
    private val favoritesEnabled: String? = null,
) : EpgSettings {

    /**
     * Each getter returns a property stored under a differently named JSON key; refresh minutes
     * come from "test", and days before come from "prime_time".
     */
    override fun getRefreshMinutes() = test

    override fun getChannelsPerPage() = pastVisibility

    override fun getDaysAfter() = futureVisibility

    override fun getTimeFormat() = primeTimeDst

    override fun getDaysBefore() = primeTime

    override fun getDateFormat() = favoritesEnabled

    override fun describeContents() = 0

    /**
     * Ints use a presence flag followed by the value, while strings go through writeString, which
     * carries null itself. ParcelCreator must read the six fields in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val testValue = test
        out.writeInt(if (testValue != null) 1 else 0)
        if (testValue != null) {
            out.writeInt(testValue)
        }
        val pastValue = pastVisibility
        out.writeInt(if (pastValue != null) 1 else 0)
        if (pastValue != null) {
            out.writeInt(pastValue)
        }
        val futureValue = futureVisibility
        out.writeInt(if (futureValue != null) 1 else 0)
        if (futureValue != null) {
            out.writeInt(futureValue)
        }
        out.writeString(primeTimeDst)
        val primeTimeValue = primeTime
        out.writeInt(if (primeTimeValue != null) 1 else 0)
        if (primeTimeValue != null) {
            out.writeInt(primeTimeValue)
        }
        out.writeString(favoritesEnabled)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CcEpgSettings> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CcEpgSettings> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads consume the parcel in the
         * same sequence writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel) =
            CcEpgSettings(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )

        override fun newArray(size: Int) = arrayOfNulls<CcEpgSettings?>(size)
    }

}
