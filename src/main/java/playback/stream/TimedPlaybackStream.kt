package playback.stream

import app.session.TimedPlaybackSession
import tv.caldelio.threeready.api.playback.model.info.PlaybackInfo

/**
 * Model class to store information about a single playback stream.
 */
internal class TimedPlaybackStream(
    private val lastPlaybackSessionId: String?,
    private val playBackUrl: String,
    private val sessionKeepAliveUrl: String?,
    private val sessionKeepAliveTimeout: Long?,
    private val ottPlaybackInfo: PlaybackInfo,
    private val streamStartTime: Long,
    private val streamStopTime: Long
) : TimedPlaybackSession {
    override fun getId(): String? = lastPlaybackSessionId

    /** The stream url. */
    override fun getSessionName(): String = playBackUrl

    /** The keep-alive (heartbeat) url. */
    override fun getSessionUrl(): String? = sessionKeepAliveUrl

    /** The keep-alive interval in milliseconds. */
    override fun getDurationMillis(): Long? = sessionKeepAliveTimeout

    override fun getPlaybackInfo(): PlaybackInfo = ottPlaybackInfo

    override fun getStartTime(): Long = streamStartTime

    override fun getEndTime(): Long = streamStopTime
}
