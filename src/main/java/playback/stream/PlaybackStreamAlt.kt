package playback.stream

import app.session.RecordingSession
import tv.caldelio.threeready.api.playback.model.info.PlaybackInfo

/**
 * Model class to store information about a single playback stream.
 */
internal class PlaybackStreamAlt(
    private val lastPlaybackSessionId: String?,
    private val playBackUrl: String,
    private val sessionKeepAliveUrl: String?,
    private val sessionKeepAliveTimeout: Long?,
    private val ottPlaybackInfo: PlaybackInfo
) : RecordingSession {
    override fun getId(): String? = lastPlaybackSessionId

    /** The stream url. */
    override fun getSessionName(): String = playBackUrl

    /** The keep-alive (heartbeat) url. */
    override fun getSessionUrl(): String? = sessionKeepAliveUrl

    /** The keep-alive interval in milliseconds. */
    override fun getDurationMillis(): Long? = sessionKeepAliveTimeout

    override fun getPlaybackInfo(): PlaybackInfo = ottPlaybackInfo
}
