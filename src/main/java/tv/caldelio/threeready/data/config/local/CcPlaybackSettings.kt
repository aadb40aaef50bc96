/*
 * Holds playback configuration that Moshi parses from snake_case JSON keys, using 0 or null when a
 * key is absent. It exposes these values through PlaybackSettings getters, each of which converts
 * a stored seconds or milliseconds value into whatever TimeUnit the caller asks for. Two nested
 * prime-time types each carry a pair of strings. All three classes can be written to an Android
 * Parcel and rebuilt from one. The parcel layout is positional, so each writeToParcel and its
 * CREATOR must handle fields in the same order, with an int presence flag before every nullable
 * non-string field.
 */
package tv.caldelio.threeready.data.config.local

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.local.PlaybackSettings

/**
 * Class representing the playback settings of the system.
 * Contains various timeout values, buffer durations, and configuration settings for different
 * stages of playback.
 *
 * @property mwPlaybackTimeoutSeconds Timeout for the middleware playback in seconds.
 * @property ottPlaybackTimeoutSeconds Timeout for the OTT playback in seconds.
 * @property playbackFallbackTimeoutSeconds Timeout for fallback playback in seconds.
 * @property ottLivePlayerMinBufferSeconds Minimum buffer duration for live player.
 * @property ottLivePlayerMaxBufferSeconds Maximum buffer duration for live player.
 * @property ottPlayerMinBufferSeconds Minimum buffer duration for the OTT player.
 * @property ottPlayerMaxBufferSeconds Maximum buffer duration for the OTT player.
 * @property ottProfileBlacklistTimeoutSeconds Timeout for blacklisting a profile.
 * @property ottLiveEdgeLatencyMs Latency on the live edge in milliseconds.
 * @property startOverMinPositionMs Minimum position for starting over in milliseconds.
 * @property primeTimeOfTheNextDay Configuration for the prime time of the next day.
 * @property onDemandStreamSwitchDelaySeconds Delay of an on-demand stream switch in seconds.
 * @property primeTime Configuration for prime time.
 * @property stunServerHost The host of the STUN (Session Traversal Utilities for NAT) server.
 * @property stunServerPort The port of the STUN server.
 */
@JsonClass(generateAdapter = true)
class CcPlaybackSettings(
    @Json(name = "mw_playback_timeout_seconds")
    val mwPlaybackTimeoutSeconds: Long = 0,

    @Json(name = "ott_playback_timeout_seconds")
    val ottPlaybackTimeoutSeconds: Long = 0,

    @Json(name = "playback_fallback_timeout_seconds")
    val playbackFallbackTimeoutSeconds: Long = 0,

    @Json(name = "ott_live_player_min_buffer_seconds")
    val ottLivePlayerMinBufferSeconds: Long? = null,

    @Json(name = "ott_live_player_max_buffer_seconds")
    val ottLivePlayerMaxBufferSeconds: Long? = null,

    @Json(name = "ott_player_min_buffer_seconds")
    val ottPlayerMinBufferSeconds: Long? = null,

    @Json(name = "ott_player_max_buffer_seconds")
    val ottPlayerMaxBufferSeconds: Long? = null,

    @Json(name = "ott_profile_blacklist_timeout_seconds")
    val ottProfileBlacklistTimeoutSeconds: Long? = null,

    @Json(name = "ott_live_edge_latency_ms")
    val ottLiveEdgeLatencyMs: Long = 0,

    @Json(name = "startover_min_position_ms")
    val startOverMinPositionMs: Long = 0,

    @Json(name = "prime_time_of_the_next_day")
    private val primeTimeOfTheNextDay: PrimeTimeOfTheNextDay? = null,

    @Json(name = "on_demand_stream_switch_delay_seconds")
    val onDemandStreamSwitchDelaySeconds: Long = 0,

    @Json(name = "prime_time")
    override val primeTime: PrimeTime? = null,

    @Json(name = "stun_server_host")
    val stunServerHost: String? = null,

    @Json(name = "stun_server_port")
    val stunServerPort: Int = 0,

    ) : PlaybackSettings, Component {

    // Pair of time strings keyed "default" and "PST" in JSON; getStartTime returns the default
    // value and getEndTime returns the PST value. It is parcelled as two strings in that order,
    // and Parcel.writeString/readString carry null through, so no presence flag is needed.
    @JsonClass(generateAdapter = true)
    data class PrimeTime(
        @Json(name = "default") val defaultTime: String? = null,
        @Json(name = "PST") val pSTTime: String? = null,
    ) : PlaybackSettings.BasePrimeTime, Parcelable {

        override fun getStartTime(): String? = defaultTime

        override fun getEndTime(): String? = pSTTime

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "PrimeTime(defaultTime=${defaultTime}, pSTTime=${pSTTime})"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(defaultTime)
            out.writeString(pSTTime)
        }

        /**
         * Reads the two strings in the order writeToParcel wrote them; swapping the reads would
         * exchange the start and end times after unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<PrimeTime> {
            override fun createFromParcel(parcel: Parcel): PrimeTime {
                return PrimeTime(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PrimeTime?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Has the same shape and parcel layout as PrimeTime, but is held in a private field and
    // reached only through getPrimeTimeNextDay.
    @JsonClass(generateAdapter = true)
    data class PrimeTimeOfTheNextDay(
        @Json(name = "default") val defaultTime: String? = null,
        @Json(name = "PST") val pSTTime: String? = null,
    ) : PlaybackSettings.BasePrimeTimeOfTheNextDay, Parcelable {

        override fun getStartTime(): String? = defaultTime

        override fun getEndTime(): String? = pSTTime

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "PrimeTimeOfTheNextDay(defaultTime=${defaultTime}, pSTTime=${pSTTime})"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(defaultTime)
            out.writeString(pSTTime)
        }

        companion object CREATOR : Parcelable.Creator<PrimeTimeOfTheNextDay> {
            override fun createFromParcel(parcel: Parcel): PrimeTimeOfTheNextDay {
                return PrimeTimeOfTheNextDay(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PrimeTimeOfTheNextDay?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each getter converts one stored field with TimeUnit.convert. Converting to a coarser unit
    // truncates toward zero, and overflow saturates at Long.MAX_VALUE or Long.MIN_VALUE. Here the
    // value comes from ottPlaybackTimeoutSeconds, so 30 requested as MILLISECONDS gives 30000.
    override fun getBufferDuration(unit: TimeUnit): Long {
        return unit.convert(ottPlaybackTimeoutSeconds, TimeUnit.SECONDS)
    }

    // The source field is in milliseconds, so asking for SECONDS truncates: 1999 gives 1.
    override fun getStartOffset(unit: TimeUnit): Long {
        return unit.convert(startOverMinPositionMs, TimeUnit.MILLISECONDS)
    }

    // Nullable getters return null when their field is null instead of substituting a default.
    // This one reads ottLivePlayerMinBufferSeconds.
    override fun getEndOffset(unit: TimeUnit): Long? {
        return ottLivePlayerMinBufferSeconds?.let {
            unit.convert(it, TimeUnit.SECONDS)
        }
    }

    // Reads playbackFallbackTimeoutSeconds, which defaults to 0, so a missing JSON key yields 0 in
    // any unit.
    override fun getStallTimeout(unit: TimeUnit): Long {
        return unit.convert(playbackFallbackTimeoutSeconds, TimeUnit.SECONDS)
    }

    // Reads onDemandStreamSwitchDelaySeconds, which is stored in seconds.
    override fun getSeekInterval(unit: TimeUnit): Long {
        return unit.convert(onDemandStreamSwitchDelaySeconds, TimeUnit.SECONDS)
    }

    // Reads ottPlayerMinBufferSeconds; returns null when that key was absent.
    override fun getSkipDuration(unit: TimeUnit): Long? {
        return ottPlayerMinBufferSeconds?.let {
            unit.convert(it, TimeUnit.SECONDS)
        }
    }

    // Reads ottProfileBlacklistTimeoutSeconds; returns null when that key was absent.
    override fun getMaxDuration(unit: TimeUnit): Long? {
        return ottProfileBlacklistTimeoutSeconds?.let {
            unit.convert(it, TimeUnit.SECONDS)
        }
    }

    // Reads ottLiveEdgeLatencyMs, which is stored in milliseconds; 2500 requested as SECONDS gives
    // 2.
    override fun getRetryInterval(unit: TimeUnit): Long {
        return unit.convert(ottLiveEdgeLatencyMs, TimeUnit.MILLISECONDS)
    }

    // Reads mwPlaybackTimeoutSeconds, which defaults to 0.
    override fun getCatchUpWindow(unit: TimeUnit): Long {
        return unit.convert(mwPlaybackTimeoutSeconds, TimeUnit.SECONDS)
    }

    // Reads ottLivePlayerMaxBufferSeconds; returns null when that key was absent.
    override fun getPreRollDelay(unit: TimeUnit): Long? {
        return ottLivePlayerMaxBufferSeconds?.let {
            unit.convert(it, TimeUnit.SECONDS)
        }
    }

    // Reads ottPlayerMaxBufferSeconds; returns null when that key was absent.
    override fun getResumeOffset(unit: TimeUnit): Long? {
        return ottPlayerMaxBufferSeconds?.let {
            unit.convert(it, TimeUnit.SECONDS)
        }
    }

    // Gives the only outside access to the private primeTimeOfTheNextDay field.
    override fun getPrimeTimeNextDay(): PrimeTimeOfTheNextDay? {
        return primeTimeOfTheNextDay
    }

    override fun describeContents(): Int {
        return 0
    }

    // Fields are written in constructor parameter order, because createFromParcel passes its reads
    // positionally to that constructor. Inserting, removing or reordering a write here without the
    // matching change in CREATOR shifts every later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(mwPlaybackTimeoutSeconds)
        out.writeLong(ottPlaybackTimeoutSeconds)
        out.writeLong(playbackFallbackTimeoutSeconds)

        // A nullable Long is written as int 0 for null, or as int 1 followed by the long. Because
        // the property is a val, Kotlin smart-casts it to non-null inside the else branch.
        if (ottLivePlayerMinBufferSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(ottLivePlayerMinBufferSeconds)
        }

        if (ottLivePlayerMaxBufferSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(ottLivePlayerMaxBufferSeconds)
        }

        if (ottPlayerMinBufferSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(ottPlayerMinBufferSeconds)
        }

        if (ottPlayerMaxBufferSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(ottPlayerMaxBufferSeconds)
        }

        if (ottProfileBlacklistTimeoutSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(ottProfileBlacklistTimeoutSeconds)
        }

        out.writeLong(ottLiveEdgeLatencyMs)
        out.writeLong(startOverMinPositionMs)

        // A nested object is written inline after its flag, with no type marker. The reader calls
        // PrimeTimeOfTheNextDay.createFromParcel directly and so must know the type.
        if (primeTimeOfTheNextDay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            primeTimeOfTheNextDay.writeToParcel(out, flags)
        }

        out.writeLong(onDemandStreamSwitchDelaySeconds)

        // Same flag-then-inline scheme as above; the reader restores it through
        // PrimeTime.createFromParcel.
        if (primeTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            primeTime.writeToParcel(out, flags)
        }

        // writeString accepts a null host. The port is a plain int and is 0 when the JSON key was
        // missing.
        out.writeString(stunServerHost)
        out.writeInt(stunServerPort)
    }

    companion object CREATOR : Parcelable.Creator<CcPlaybackSettings> {
        /**
         * Each `readInt() == 0` check consumes the presence flag before the optional value is
         * read. For example, a flag of 1 followed by the long 10 produces 10L for
         * ottLivePlayerMinBufferSeconds.
         */
        override fun createFromParcel(parcel: Parcel): CcPlaybackSettings {
            return CcPlaybackSettings(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else PrimeTimeOfTheNextDay.createFromParcel(parcel),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else PrimeTime.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<CcPlaybackSettings?> {
            return arrayOfNulls(size)
        }
    }
}
