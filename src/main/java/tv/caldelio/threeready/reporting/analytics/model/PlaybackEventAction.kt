/*
 * Lists the playback actions reported in analytics, each carrying the string that is reported for
 * it. toString returns that reported string instead of the constant name, so several constants
 * produce the same output. Parceling writes and reads the constant name instead, so a round trip
 * restores the exact constant even when reported strings collide.
 */
package tv.caldelio.threeready.reporting.analytics.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel.BinaryClassMarker

/**
 * Playback actions reported in analytics events. [toString] returns the reported action value.
 */
@BinaryClassMarker
enum class PlaybackEventAction(private val playbackAction: String) : Parcelable {

    POWER_ON("PWR-ON"),
    POWER_OFF("PWR-OFF"),
    NO_SIGNAL_START("NOSIGNAL-START"),
    NO_SIGNAL_PLAYOUT("NOSIGNAL-PLAYOUT"),
    APP_LAUNCH("APP-LAUNCH"),
    /**
     * CH_UP, CH_DOWN, CH_NUMBER, CH_CHANGED, INTERNET and BTN_TV all report "CH_CHANGED", so
     * reports cannot tell them apart.
     */
    CH_UP("CH_CHANGED"),
    CH_DOWN("CH_CHANGED"),
    CH_NUMBER("CH_CHANGED"),
    CH_CHANGED("CH_CHANGED"),
    EPG("GUIDE"),
    DETAIL("DETAIL"),
    CARD("CARD"),
    SEARCH("SEARCH"),
    PROGRAM_CHANGED("PRGRM-CHANGED"),
    PAUSE("PAUSE"),
    RESUME("PLAY"),
    FORWARD("FFW"),
    REWIND("REW"),
    STOP("STOP"),
    ENDED("END"),
    CONTINUOUS_PLAY("CONTINUOUS-PLAY"),
    INITIAL_PLAY("INITIAL-PLAY"),
    RESUME_PLAY("RESUME-PLAY"),
    INTERNET("CH_CHANGED"),
    BTN_TV("CH_CHANGED"),
    JUMP_LIVE("JUMP_LIVE"),

    /**
     * BTN_RADIO and BTN_GUIDE report "NONE", the same value as UNDEFINED.
     */
    BTN_RADIO("NONE"),
    BTN_GUIDE("NONE"),
    START_OVER("PLAY"),
    TRICK_PLAY("PLAY"),
    HDMI_HOTPLUG("HDMI-HOTPLUG"),

    PLAY_VOD_AFTER_PURCHASE("PLAY_AFTER_PURCHASE"),
    PLAY_VOD_AFTER_RENT("PLAY_AFTER_RENT"),
    PLAY_VOD_AFTER_SUBSCRIBE("PLAY_AFTER_SUBSCRIBE"),

    UNDEFINED("NONE");

    override fun toString(): String {
        return playbackAction
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name is written because reported values are not unique and could not be mapped back
        // to one constant.
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<PlaybackEventAction> {
        override fun createFromParcel(`in`: Parcel): PlaybackEventAction {
            val name = `in`.readString()
            // A null string fails at !! with NullPointerException, and a name with no matching
            // constant makes valueOf throw IllegalArgumentException.
            return PlaybackEventAction.valueOf(name!!)
        }

        override fun newArray(size: Int): Array<PlaybackEventAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackEventAction> = ParcelCreator()
    }
}
