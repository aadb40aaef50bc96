/*
 * Holds five notification settings read from snake_case JSON keys and exposes them through the
 * NotificationSettings getters. The same values also travel through an Android Parcel, where
 * writeToParcel and the nested creator must agree on field order. Every field defaults to zero or
 * false, and the JSON adapter relies on those defaults when keys are missing.
 */
package tv.caldelio.threeready.data.config.local

import android.os.Parcel
import android.os.Parcelable

import app.parcel.BinaryClassMarker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.local.NotificationSettings

@BinaryClassMarker
@JsonClass(generateAdapter = true)
data class CcNotificationSettings(@Json(name = "low_priority_duration") private val lowDuration: Long = 0L,
                                  @Json(name = "normal_priority_duration") private val normalDuration: Long = 0L,
                                  @Json(name = "high_priority_duration") private val highDuration: Long = 0L,
                                  @Json(name = "urgent_priority_duration") private val urgentDuration: Long = 0L,
                                  @Json(name = "display_icon_when_empty") private val displayIconWhenEmpty: Boolean = false,
) : NotificationSettings, Component {

    /**
     * Each getter returns one field under a different name. The JSON adapter writes through these
     * getters, so changing a pairing also changes which value is written under each key.
     */
    override fun getExpiryTime(): Long {
        return lowDuration
    }

    override fun getSnoozeDelay(): Long {
        return normalDuration
    }

    override fun getRepeatInterval(): Long {
        return highDuration
    }

    override fun getDisplayDuration(): Long {
        return urgentDuration
    }

    override fun isEnabled(): Boolean {
        return displayIconWhenEmpty
    }

    override fun describeContents() = 0

    /**
     * Writes four longs and then one int, in the exact order createFromParcel reads them back. The
     * boolean is stored as 1 or 0, and any nonzero int reads back as true.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeLong(lowDuration)
        parcel.writeLong(normalDuration)
        parcel.writeLong(highDuration)
        parcel.writeLong(urgentDuration)
        parcel.writeInt(if (displayIconWhenEmpty) 1 else 0)
    }

    class NotificationSettingsCreator : Parcelable.Creator<CcNotificationSettings> {
        override fun createFromParcel(source: Parcel): CcNotificationSettings {
            return CcNotificationSettings(source.readLong(), source.readLong(), source.readLong(), source.readLong(), source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CcNotificationSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for a Parcelable
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CcNotificationSettings> = NotificationSettingsCreator()
    }
}
