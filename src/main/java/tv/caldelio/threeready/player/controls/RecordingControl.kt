package tv.caldelio.threeready.player.controls

import android.content.Context
import android.util.Log
import app.recording2.RecordingType
import app.session.PlaybackSession
import util.NumberUtils
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag.LogTagCompanion.tagFor
import tv.caldelio.threeready.api.pvr.model.Recording
import tv.caldelio.threeready.player.contract.PlaybackDomain

/**
 * OTT implementation for recording playback control.
 * Provides functionality for playing, seeking and bookmarking recordings.
 *
 * @param context The application context.
 * @param domain The playback domain for managing playback operations.
 */
class RecordingControl(context: Context, domain: PlaybackDomain)
    : OttControl(context, domain) {
    /**
     * Kept so shouldIgnoreUnavailable can reopen the same recording after a retryable error.
     */
    private var recording: Recording? = null
    /**
     * Holds the playback session id passed to playRecording, not the recording's own id. While
     * null, no restart is attempted.
     */
    private var recordingId: Long? = null
    /**
     * This is the resume point for the next start. It is overwritten with the bookmark position
     * before each restart attempt.
     */
    private var startPosition: Long? = null
    /**
     * Reported as isTimeShifted. It is false for muted starts and true otherwise.
     */
    private var active = false

    /**
     * Plays a specific recording.
     *
     * @param sessionId The ID of the session to play back.
     * @param recording The recording to play.
     * @param startPosition The starting position in milliseconds.
     * @param muted Whether the playback should start in a muted state.
     */
    override fun playRecording(sessionId: Long, recording: Recording, startPosition: Long, muted: Boolean) {
        recordingId = sessionId
        this.recording = recording
        this.startPosition = startPosition
        position = startPosition

        // Prepare OTT playback for the recording.
        setupStart(sessionId, {openRecordingSession(recording)},
            { startRecordingPlayback(recording, it, muted) })
    }

    /**
     * Opens a session for the recording.
     *
     * @param recording The recording to play.
     * @return The opened playback session.
     */
    private fun openRecordingSession(recording: Recording): PlaybackSession {
        val start = System.nanoTime()
        Log.d(TAG, "Opening Recording session for Recording[$recording]")

        return streamingSessionProxy.getRecordingSessionProxy(recording).also { session ->
            Log.d(TAG, "Opened Recording session in ${DateTimeUtils.getElapsedMillis(start)} ms")
        }
    }

    /**
     * Starts recording playback with the given session.
     *
     * @param recording The recording to play.
     * @param session The playback session.
     * @param muted Whether the playback should start in a muted state.
     */
    private fun startRecordingPlayback(recording: Recording, session: PlaybackSession, muted: Boolean) {
        // Muted playback starts near the beginning, otherwise the stored or the recording's own position is used.
        var startPosition = 500L.takeIf {
            // A muted start always begins at 500 ms, ignores any stored position and marks
            // playback inactive.
            muted
        }?.also {
            active = false
        } ?: kotlin.run {
            active = true
            // The local startPosition shadows the field. The stored field wins over
            // recording.startOffset, so a restart resumes at the saved bookmark.
            this.startPosition ?: recording.recordingBookmarkPosition
        }

        startOttPlayback(
            sessionId = session.sessionName,
            startPosition = startPosition,
            audioLang = IsoLanguage.fromCode(session.playbackInfo.audioLanguageCode),
            subtitleLang = IsoLanguage.fromCode(session.playbackInfo.subtitleLanguageCode),
            channelId = null,
            contentId = recording.id,
        )
    }

    /**
     * Builds the description of the current recording.
     *
     * @return The first number of the recording id, the title and the season/episode, if any.
     */
    override val drmLicenseUrl: String get() {
            val channelNumber = NumberUtils.getListOfIntegers(recording?.id ?: "").firstOrNull()
            val recordingName = recording?.title
            // For example, season 3 episode 7 gives "(S03/E07)". Unless both the season and
            // episode checks hold, the suffix is empty.
            val seasonEpisode = if (recording?.hasSeason() == true && recording?.isEpisode == true) {
                "(S${recording?.seasonNumber.toString().padStart(2, '0')}" +
                        "/E${recording?.episodeNumber.toString().padStart(2, '0')})"
            } else ""
            return "[$channelNumber] $recordingName $seasonEpisode"
        }

    override fun isTimeShifted(): Boolean = active

    override fun getBookmarkPosition(): Long {
        // With no recording the limit is 500 ms. For example, duration 60000 with position 60000
        // gives 500, so a finished recording bookmarks near the start.
        return if (position < (recording?.duration ?: 500L)) {
            position
        } else 500L
    }

    override fun sendBookmark(bookmark: Long) {
        // A zero bookmark means the current position is used.
        val position = if (bookmark == 0L) position else bookmark.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds
        val timeSeekedMs = if (bookmark == 0L) position else bookmark
        val preloadDurationMs = playerSettings?.getBookmarkStartTimeout()?.toLong() ?: 0L

        // Positions inside the preload window are not reported. For example, a preload of 3000 ms
        // sends only from 3002 ms on.
        if (timeSeekedMs > preloadDurationMs + 1L) {
            streamingSessionProxy.saveBookmark(
                assetId = recording?.recordingId,
                position = position,
                bookmarkType = RecordingType.NETWORK_RECORDING
            )
            // The local copy is updated only when the event was sent.
            recording?.setPlaybackPosition(timeSeekedMs)
        }
    }

    override fun shouldIgnoreUnavailable(error: Int): Boolean {
        // This is saved before the error check, so even a non-retried error leaves the bookmark as
        // the next start position.
        startPosition = getBookmarkPosition()

        if (isRetryableError(error)) {
            val sessionId = recordingId
            val recording = recording
            if (sessionId != null && recording != null) {
                // This is a short pause on the calling thread before the session is reopened.
                Thread.sleep(100L)

                Log.d(TAG, "Restart recording with ID: ${recording.recordingId}")
                // Restarts unmuted, so active becomes true and the saved startPosition is used.
                setupStart(sessionId, { openRecordingSession(recording) },
                    { startRecordingPlayback(recording, it, false) }, true)

                return true
            }
        }

        return false
    }

    companion object {
        private val TAG = tagFor(RecordingControl::class.java)
    }
}
