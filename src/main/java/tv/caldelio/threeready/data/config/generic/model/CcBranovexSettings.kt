/*
 * Holds three optional groups of player settings (abr, buffering, liveConfig), filled from JSON by
 * the Moshi adapter and passed between Android components as a Parcelable. The BranovexSettings
 * getters just return the constructor properties. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, abr then buffering then liveConfig, each behind a presence
 * flag.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.BranovexSettings

/**
 * Branovex Settings Data class
 */
@JsonClass(generateAdapter = true)
@BinaryClassMarker
data class CcBranovexSettings(
    @Json(name = "abr") val abr: CcAbrBranovexSettings?,
    @Json(name = "buffering") val buffering: CcBufferingBranovexSettings?,
    @Json(name = "liveConfig") val liveConfig: CcLiveConfigBranovexSettings?
) : BranovexSettings, Parcelable {

    override val abrSettings: CcAbrBranovexSettings?
        get() = abr

    override val bufferingSettings: CcBufferingBranovexSettings?
        get() = buffering

    override val liveConfigSettings: CcLiveConfigBranovexSettings?
        get() = liveConfig

    override fun describeContents(): Int = 0

    /**
     * Each field is written as an int flag, 0 for null or 1 for present, followed by the nested
     * object's own parcel data; an object with only buffering set writes 0, 1, buffering's fields,
     * 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (abr == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            abr.writeToParcel(out, flags)
        }
        if (buffering == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            buffering.writeToParcel(out, flags)
        }
        if (liveConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            liveConfig.writeToParcel(out, flags)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CcBranovexSettings> {
        override fun createFromParcel(parcel: Parcel): CcBranovexSettings {
            return CcBranovexSettings(
                    if (parcel.readInt() == 0) null else CcAbrBranovexSettings.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CcBufferingBranovexSettings.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CcLiveConfigBranovexSettings.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CcBranovexSettings?> {
            return arrayOfNulls(size)
        }
    }
}
