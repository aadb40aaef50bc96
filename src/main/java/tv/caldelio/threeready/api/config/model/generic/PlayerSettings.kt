package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable
import tv.caldelio.threeready.api.generic.Language

/**
 * Interface to proxy the player settings of the backend configuration.
 */
interface PlayerSettings : Parcelable {

    /**
     * @return The Branovex specific settings
     */
    val branovexSettings: BranovexSettings?
    /**
     * @return Bookmark threshold
     */
    fun getBookmarkThreshold(): Int?

    /**
     * @return Hide controls after
     */
    fun getHideControlsAfter():Int?

    /**
     * @return Home screen specific player settings.
     */
    fun getHomeScreenSettings(): HomeScreenPlayerSettings?

    /**
     * @return Skip back interval
     */
    fun getSkipBackInterval(): Int?

    /**
     * @return Skip forward interval
     */
    fun getSkipForwardInterval(): Int?

    /**
     * @return Watched threshold
     */
    fun getWatchedThreshold(): Float

    /**
     * @return Repeat seek to start time
     */
    fun getRepeatSeekToStartTime(): Int?

    /**
     * @return Bookmark start timeout
     */
    fun getBookmarkStartTimeout(): Int?

    /**
     * @return DRM protection error fix
     */
    fun isDrmProtectionErrorFix(): Boolean?

    /**
     * @return Audio languages
     */
    val audioLanguages: List<Language>?
    /**
     * @return Start over threshold
     */
    fun getStartOverThreshold(): String?

    /**
     * @return Lead in
     */
    fun getLeadIn(): Int?

    /**
     * @return Timeshift duration
     */
    fun getTimeshiftDuration(): String?

    /**
     * @return List of subtitle languages
     */
    fun getSubtitleLanguages(): List<Language>?

    /**
     * @return Binge watching threshold
     */
    fun getBingeWatchingThreshold(): Int?

    /**
     * @return Startover min position ms
     */
    fun getStartoverMinPositionMs(): Int?

    /**
     * @return Minimum allowable live position offset
     */
    fun getMinAllowableLivePositionOffset(): Long?

    /**
     * @return Bookmark threshold (sec)
     */
    fun getBookmarkThresholdSec(): Long?

    /**
     * @return DashConfiguration
     */
    val dashConfiguration: DashConfiguration?
}
