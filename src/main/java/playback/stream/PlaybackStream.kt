package playback.stream

import app.session.RadioSession
import tv.caldelio.threeready.api.playback.model.info.PlaybackInfo

/**
 * Model class to store information about a single playback stream.
 */
internal class PlaybackStream(
    private val lastPlaybackSessionId: String?,
    private val playBackUrl: String,
    private val sessionKeepAliveUrl: String?,
    private val sessionKeepAliveTimeout: Long?,
    private val ottPlaybackInfo: PlaybackInfo
) : RadioSession {
    override fun getId(): String? = lastPlaybackSessionId

    /** The stream url. */
    override fun getSessionName(): String = playBackUrl

    /** The keep-alive (heartbeat) url. */
    override fun getSessionUrl(): String? = sessionKeepAliveUrl

    /** The keep-alive interval in milliseconds. */
    override fun getDurationMillis(): Long? = sessionKeepAliveTimeout

    override fun getPlaybackInfo(): PlaybackInfo = ottPlaybackInfo
}
