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
     * @return RetryDelay
     */
    fun getRetryDelay():Int?

    /**
     * @return Home screen specific player settings.
     */
    fun getHomeScreenSettings(): HomeScreenPlayerSettings?

    /**
     * @return Seek tolerance
     */
    fun getSeekTolerance(): Int?

    /**
     * @return Min Bitrate
     */
    fun getMinBitrate(): Int?

    /**
     * @return Watched threshold
     */
    fun getWatchedThreshold(): Float

    /**
     * @return Skip duration
     */
    fun getSkipDuration(): Int?

    /**
     * @return Bookmark start timeout
     */
    fun getBookmarkStartTimeout(): Int?

    /**
     * @return Live Enabled
     */
    fun isLiveEnabled(): Boolean?

    /**
     * @return Audio languages
     */
    val audioLanguages: List<Language>?
    /**
     * @return Decoder name
     */
    fun getDecoderName(): String?

    /**
     * @return Trick play speed
     */
    fun getTrickPlaySpeed(): Int?

    /**
     * @return User agent
     */
    fun getUserAgent(): String?

    /**
     * @return List of subtitle languages
     */
    fun getSubtitleLanguages(): List<Language>?

    /**
     * @return MinVolume
     */
    fun getMinVolume(): Int?

    /**
     * @return MaxVolume
     */
    fun getMaxVolume(): Int?

    /**
     * @return Minimum allowable live position offset
     */
    fun getMinAllowableLivePositionOffset(): Long?

    /**
     * @return Buffer duration
     */
    fun getBufferDuration(): Long?

    /**
     * @return DashConfiguration
     */
    val dashConfiguration: DashConfiguration?
}
