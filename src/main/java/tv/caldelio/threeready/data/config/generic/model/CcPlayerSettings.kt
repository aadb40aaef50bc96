/*
 * Parcelable player configuration read from JSON. It offers playback intervals, thresholds,
 * language lists and nested home-screen, CcBranovexSettings and dash settings through the
 * PlayerSettings interface. Each field maps to one JSON key and its accessor returns it unchanged.
 * The exception is the watched threshold, which is computed from the bookmark threshold on each
 * call.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import tv.caldelio.threeready.api.config.model.generic.PlayerSettings

/**
 * Only dashConfiguration has no default, so every construction must supply it. audioLanguages,
 * branovexSettings and dashConfiguration are overridden properties, and every other field is
 * reached through its getter.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class CcPlayerSettings(
    @Json(name = "min_allowable_live_position_offset")
    private val minAllowableLivePositionOffset: Long? = 0,
    @Json(name = "playback_languages_audio")
    override val audioLanguages: List<CcLanguage>? = null,
    @Json(name = "playback_languages_subtitles")
    private val subtitlesLanguages: List<CcLanguage>? = null,
    @Json(name = "timeshift_duration")
    private val timeshiftDuration: String? = null,
    @Json(name = "start_over_threshold")
    private val startOverThreshold: String? = null,
    @Json(name = "skip_forward_interval")
    private val skipForwardInterval: Int? = 0,
    @Json(name = "skip_back_interval")
    private val skipBackInterval: Int? = 0,
    @Json(name = "binge_watching_threshold")
    private val bingeWatchingThreshold: Int? = 0,
    @Json(name = "hide_controls_after")
    private val hideControlsAfter: Int? = 0,
    @Json(name = "bookmark_threshold (sec)")
    private val bookmarkThresholdSec: Long? = 0,
    @Json(name = "bookmark_threshold")
    private val bookmarkThreshold: Int? = 0,
    @Json(name = "startover_min_position_ms")
    private val startoverMinPositionMs: Int? = 0,
    @Json(name = "bookmark_start_timeout")
    private val bookmarkStartTimeout: Int? = 0,
    @Json(name = "home_screen_player")
    private val homeScreenPlayerSettings: CcHomeScreenPlayerSettings? = null,
    @Json(name = "branovex_settings")
    override val branovexSettings: CcBranovexSettings? = null,
    @Json(name = "repeat_seek_to_start_time")
    private val repeatSeekToStartTime: Int? = 0,
    @Json(name = "lead_in")
    private val leadIn: Int? = 0,
    @Json(name = "drm_protection_error_fix")
    private val drmProtectionErrorFix: Boolean? = false,
    @Json(name = "dash_configuration")
    override val dashConfiguration: CcDashConfiguration?
) : PlayerSettings {

    override fun getSkipForwardInterval(): Int? {
        return skipForwardInterval;
    }

    override fun getMinAllowableLivePositionOffset(): Long? {
        return minAllowableLivePositionOffset;
    }

    // Backed by "playback_languages_subtitles". Unlike audioLanguages, this list is exposed
    // through a getter rather than a property.
    override fun getSubtitleLanguages(): List<CcLanguage>? {
        return this.subtitlesLanguages
    }

    // Returned as the raw string from JSON; this class does not parse the duration.
    override fun getTimeshiftDuration(): String? {
        return timeshiftDuration;
    }

    // Read from the JSON key "bookmark_threshold (sec)", which is separate from the
    // "bookmark_threshold" value behind getBookmarkThreshold.
    override fun getBookmarkThresholdSec(): Long? {
        return bookmarkThresholdSec;
    }

    override fun getBookmarkThreshold(): Int? {
        return bookmarkThreshold;
    }

    override fun getHideControlsAfter(): Int? {
        return hideControlsAfter;
    }

    override fun getRepeatSeekToStartTime(): Int? {
        return repeatSeekToStartTime;
    }

    override fun getLeadIn(): Int? {
        return leadIn;
    }

    override fun getStartoverMinPositionMs(): Int? {
        return startoverMinPositionMs;
    }

    override fun getBingeWatchingThreshold(): Int? {
        return bingeWatchingThreshold;
    }

    // Divides bookmarkThreshold by 100 on every call: 90 gives 0.9, 0 gives 0, and null gives 1.
    override fun getWatchedThreshold(): Float {
        return if (getBookmarkThreshold() == null) 1f else (getBookmarkThreshold()!!.toFloat() / 100)
    }

    override fun getBookmarkStartTimeout(): Int? {
        return bookmarkStartTimeout;
    }

    // Defaults to false, but a null passed to the constructor is returned unchanged.
    override fun isDrmProtectionErrorFix(): Boolean? {
        return drmProtectionErrorFix
    }

    override fun getStartOverThreshold(): String? {
        return startOverThreshold;
    }

    override fun getSkipBackInterval(): Int? {
        return skipBackInterval;
    }

    override fun getHomeScreenSettings(): CcHomeScreenPlayerSettings? {
        return homeScreenPlayerSettings
    }
}
