/*
 * Holds two offline-mode periods read from JSON and exposes them through the OfflineModeSettings
 * getters, with a Parcel form that is written and read in a fixed order. Both periods default to
 * zero when a key is missing.
 */
package tv.caldelio.threeready.data.config.local

import android.os.Parcel
import android.os.Parcelable

import app.parcel.BinaryClassMarker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.local.OfflineModeSettings

@BinaryClassMarker
@JsonClass(generateAdapter = true)
class CcOfflineModeSettings(
    @param:Json(name = "notification_redisplay_period")
    private val notificationRedisplayPeriod: Long = 0L,
    @param:Json(name = "internet_check_period")
    private val internetCheckPeriod: Long = 0L
) : OfflineModeSettings, Component {
    /**
     * getSyncInterval returns notification_redisplay_period and getMaxOfflineAge returns
     * internet_check_period. The JSON adapter writes through these getters, so this pairing fixes
     * the output keys.
     */
    override fun getSyncInterval(): Long {
        return notificationRedisplayPeriod
    }

    override fun getMaxOfflineAge(): Long {
        return internetCheckPeriod
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match the two readLong calls in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(notificationRedisplayPeriod)
        parcel.writeLong(internetCheckPeriod)
    }

    class OfflineModeSettingsCreator : Parcelable.Creator<CcOfflineModeSettings> {
        override fun createFromParcel(source: Parcel): CcOfflineModeSettings {
            return CcOfflineModeSettings(source.readLong(), source.readLong())
        }

        override fun newArray(size: Int): Array<CcOfflineModeSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcOfflineModeSettings> = OfflineModeSettingsCreator()
    }
}
