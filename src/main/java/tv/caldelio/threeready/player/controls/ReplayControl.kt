package tv.caldelio.threeready.player.controls

import android.content.Context
import android.util.Log
import app.recording2.RecordingType
import app.session.PlaybackSession
import app.session.TimedPlaybackSession
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag.LogTagCompanion.tagFor
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.player.contract.PlaybackDomain

/**
 * OTT implementation for replay playback control.
 *
 * Provides functionality for controlling catch-up playback of broadcasts
 * and for sending their bookmarks.
 *
 * @param context The application context.
 * @param domain The playback domain for managing playback operations.
 */
class ReplayControl(context: Context, domain: PlaybackDomain)
    : OttControl(context, domain) {
    private var broadcast: Broadcast? = null
    private var sessionId: Long? = null
    /**
     * Position used for a restart. It is replaced by getBookmarkPosition before each retry.
     */
    private var resumePosition: Long? = null
    private var muted: Boolean? = null
    private var playing = false

    /**
     * Plays a time-shifted broadcast with specified settings.
     *
     * @param sessionId The ID of the playback session.
     * @param broadcast The broadcast to play.
     * @param startPosition The starting position in milliseconds.
     * @param fromStart Whether playback should start from the beginning.
     * @param muted Whether the playback should start in a muted state.
     */
    override fun playBroadcastTimeShift(sessionId: Long, broadcast: Broadcast, startPosition: Long, fromStart: Boolean, muted: Boolean) {

        // Store the current broadcast and muted state.
        this.broadcast = broadcast
        this.sessionId = sessionId
        this.resumePosition = startPosition
        this.muted = muted

        // Prepare OTT playback for the broadcast.
        setupStart(sessionId, { openReplaySession(broadcast) },
            { startReplayPlayback(it, startPosition, fromStart, muted) })
    }

    /**
     * Opens a replay session for the given broadcast.
     *
     * @param broadcast The broadcast to play.
     * @return The opened replay session.
     */
    private fun openReplaySession(broadcast: Broadcast): TimedPlaybackSession {
        val start = System.nanoTime()
        Log.d(TAG, "Opening Replay session for broadcast[$broadcast]")

        return streamingSessionProxy.getCatchupSessionProxy(broadcast.id).also { session ->
            Log.d(TAG, "Opened Replay session in ${DateTimeUtils.getElapsedMillis(start)} ms")
        }
    }

    /**
     * Starts the playback of a replay session with the specified settings.
     *
     * @param session The playback session.
     * @param startPosition The starting position in milliseconds.
     * @param fromStart Whether playback should start from the beginning.
     * @param muted Whether the playback should start in a muted state.
     */
    private fun startReplayPlayback(session: PlaybackSession, startPosition: Long, fromStart: Boolean, muted: Boolean) {
        var startPosition = startPosition
        // For example, a start of 0 with leadIn 60000 starts at 60000. With a null or
        // zero leadIn it starts at 500 ms.
        if (startPosition <= 0L || fromStart) {
            startPosition = broadcast?.leadIn
                .takeIf { it != null && it > 0L }
                ?: 500L
        }
        position = startPosition

        // At this point startPosition is always positive, so this is true exactly when fromStart
        // is false.
        playing = !fromStart && startPosition >= 0L
        val streamVolume = if (muted) 0f else 1f

        startOttPlayback(
            sessionId = session.sessionName,
            startPosition = startPosition,
            streamVolume = streamVolume,
            audioLang = IsoLanguage.fromCode(session.playbackInfo.audioLanguageCode),
            subtitleLang = IsoLanguage.fromCode(session.playbackInfo.subtitleLanguageCode),
            channelId = broadcast?.channelId,
            contentId = broadcast?.id,
        )
    }

    /**
     * Builds the description of the current broadcast.
     *
     * @return The broadcast id, title and season/episode, if any.
     */
    override val drmLicenseUrl: String get() {
            val contentId = broadcast?.id
            val contentName = broadcast?.title
            val seasonEpisode = if (broadcast?.hasSeason() == true && broadcast?.isEpisode == true) {
                "(S${broadcast?.seasonNumber.toString().padStart(2, '0')}" +
                        "/E${broadcast?.episodeNumber.toString().padStart(2, '0')})"
            } else ""
            return "[$contentId] $contentName $seasonEpisode"
        }

    override fun isTimeShifted(): Boolean = playing

    override fun getBookmarkPosition(): Long {
        // At or past the end, the bookmark falls back to 500 ms.
        return if (position >= duration) {
            500L
        } else position
    }

    override fun sendBookmark(bookmark: Long) {
        val position = if (bookmark == 0L) position else bookmark.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds
        val startPosition = broadcast?.leadIn ?: 0L
        val timeSeekedMs = if (bookmark == 0L) position else bookmark
        val preloadDurationMs: Long = playerSettings?.getBookmarkStartTimeout()?.toLong() ?: 0L
        // This is the lowest position worth reporting: the preload length after the broadcast
        // start.
        val bookmarkPositionMs: Long = preloadDurationMs + startPosition
        val trickEnd =  startPosition + (broadcast?.duration ?: 0L)
        // This is scaled by watchedThreshold. For example, start 60000, duration 1800000 and rate 2.0
        // give 3660000 while trickEnd is 1860000, so positions between them match neither branch
        // and nothing is sent.
        val endOfReplay = startPosition + (broadcast?.duration ?: 0L) * (playerSettings?.getWatchedThreshold() ?: 1.0f)

        when {
            // The broadcast was seen to the end.
            timeSeekedMs >= endOfReplay -> {
                val duration = duration
                streamingSessionProxy.saveBookmark((broadcast?.id), duration.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds, RecordingType.REPLAY_EVENT)
                broadcast?.setBookmarkPosition(duration)
            }
            // The position lies after the preload offset and before the end of the broadcast.
            timeSeekedMs in (bookmarkPositionMs + 1) until trickEnd -> {
                streamingSessionProxy.saveBookmark((broadcast?.id), position, RecordingType.REPLAY_EVENT)
                broadcast?.setBookmarkPosition(timeSeekedMs)
            }
        }
    }

    override fun shouldIgnoreUnavailable(error: Int): Boolean {
        // This is computed even when the error is not retried.
        resumePosition = getBookmarkPosition()

        if (isRetryableError(error)) {
            val sessionId = sessionId
            val broadcast = broadcast
            val isMuted = muted
            val position = resumePosition
            // All four are set only after playBroadcastTimeShift has run.
            if (sessionId != null && broadcast != null && isMuted != null && position != null) {
                Thread.sleep(100L)

                Log.d(TAG, "Restart catchup playback for broadcast with ID: $broadcast")
                setupStart(sessionId, { openReplaySession(broadcast) },
                    { startReplayPlayback(it, position, false, isMuted) }, isRestart = true)

                return true
            }
        }

        return false
    }

    override fun getDuration(): Long {
            // For example, duration 1800000, leadIn 60000 and leadOut 120000
            // give 1980000.
            val duration = (broadcast?.duration ?: 0L) + (broadcast?.leadIn ?: 0L)
            return duration + (broadcast?.leadOut ?: 0L)
        }

    companion object {
        private val TAG = tagFor(ReplayControl::class.java)
    }
}
