package tv.caldelio.threeready.player.controls

import android.content.Context
import android.net.Uri
import android.util.Log
import app.session.PlaybackSession
import app.session.TimedPlaybackSession
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.defaultTag
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.player.contract.PlaybackDomain

/**
 * Implementation of the live replay functionality.
 *
 * Plays the broadcast from its start to its end.
 */
class LiveReplayControl(
        context: Context,
        domain: PlaybackDomain,
) : OttControl(context, domain) {

    /**
     * The currently selected broadcast which will be used to play live replay.
     */
    private var broadcast: Broadcast? = null

    /**
     * The start time of the playback. It's used to start and restore the playback sessions
     * on setup and when an error happened.
     */
    private var startTime: Long? = null

    /**
     * The muted state of the replay.
     */
    private var muted = false

    /**
     * Position from which the playback is started.
     */
    private var offset = 500L

    /**
     * Open a playback session for the broadcast with the proxy.
     */
    private fun openSession(
        broadcast: Broadcast
    ): TimedPlaybackSession {
        val startTime = System.nanoTime()

        Log.d(TAG, "Opening LiveReplay session for broadcast[$broadcast]")
        val session = streamingSessionProxy.getStartoverSessionProxy(broadcast.id)
        Log.d(TAG, "Opened LiveReplay session in ${DateTimeUtils.getElapsedMillis(startTime)} ms")

        return session
    }

    /**
     * Configure the playback session for the broadcast.
     *
     * @param session to be configured.
     * @param muted Starts the playback without audio if set to true.
     */
    private fun configureSession(session: PlaybackSession, muted: Boolean) {
        // Passed as the start volume: 0.0 for muted, 1.0 otherwise.
        val startPlayback = if (muted) 0.0f else 1.0f

        val streamUrl = appendTimeRange(broadcast, session.sessionName)
        val streamStartTime = offset
        val audioLanguage = IsoLanguage.fromCode(session.playbackInfo.audioLanguageCode)
        val textLanguage = IsoLanguage.fromCode(session.playbackInfo.subtitleLanguageCode)
        val channelId = broadcast?.channelId
        val contentId = broadcast?.id

        startOttPlayback(
            streamUrl,
            streamStartTime,
            startPlayback,
            audioLanguage,
            textLanguage,
            channelId,
            contentId
        )
    }

    /**
     * Append the time range needed to start a live replay playback.
     *
     * @param broadcast for which we want to play as live replay.
     * @param streamUrl of live replay streaming part.
     */
    private fun appendTimeRange(broadcast: Broadcast?, streamUrl: String): String {
        // The url is returned unchanged when it already has "&startTime=" followed later by
        // "&stopTime=", so the range is never appended twice. A startTime that is the first query
        // parameter (after "?") does not match.
        if (Regex("(?<name>(&startTime=.*&stopTime=.*))").containsMatchIn(streamUrl)) {
            // Time range already in the stream url.
            return streamUrl
        }

        // With no broadcast the result is an empty string, not the session name.
        return broadcast?.let {
            val startTime = DateTimeUtils.formatCompactDateTime(
                it.start)
            val endTime = DateTimeUtils.formatCompactDateTime(
                it.end)

            val url = Uri.parse(streamUrl).buildUpon()
            url.appendQueryParameter("startTime", startTime)
            url.appendQueryParameter("stopTime", endTime)

            url.build()
                .toString()
        } ?: ""
    }

    override val drmLicenseUrl: String get() {
        val broadcastId = broadcast?.id
        val broadcastTitle = broadcast?.title
        // Season 3, episode 7 gives "(S03/E07)"; without a season or episode the label ends with a
        // trailing space.
        val episodeNr = if (broadcast?.hasSeason() == true && broadcast?.isEpisode == true) {
            "(S" + broadcast?.seasonNumber.toString().padStart(2, '0') +
                    "/E" + broadcast?.episodeNumber.toString().padStart(2, '0') + ")"
        } else {
            ""
        }

        return "[$broadcastId] $broadcastTitle $episodeNr"
    }

    override fun getBookmarkPosition(): Long {
        // A finished replay restarts from 500 ms, the same start used in playBroadcast.
        if (position >= duration) {
            // If the position reached the end we start the playback from the beginning.
            return 500L
        }

        return position
    }

    override fun playBroadcast(startTime: Long, broadcast: Broadcast, position: Long, muted: Boolean) {
        this.broadcast = broadcast
        this.startTime = startTime
        this.muted = muted

        // If the position is smaller than 500ms or after the end of the broadcast then we
        // start from the beginning.
        var startOffset = position
        // Positions below 500 ms, or at or past broadcast.duration + leadIn, restart
        // from 500 ms.
        if (position < 500 || position >= (broadcast.duration + broadcast.leadIn)) {
            startOffset = 500;
        }

        this.offset = startOffset
        this.position = startOffset

        setupStart(startTime, { openSession(broadcast) }, { configureSession(it, muted) });
    }

    override fun shouldIgnoreUnavailable(error: Int): Boolean {
        // Update the offset with the last known position, to restore the playback
        // on the same position.
        offset = getBookmarkPosition()

        if (isRetryableError(error)) {
            // Local copies let the mutable properties be smart-cast to non-null.
            val startTime = startTime
            val broadcast = broadcast
            if (startTime != null && broadcast != null) {
                // Retry session opening and start already configured session on error.

                Thread.sleep(100)
                Log.d(TAG, "Restart startover playback for broadcast with ID: $broadcast")
                setupStart(startTime, { openSession(broadcast) }, { configureSession(it, muted) }, true)
                // True only when a new session setup was started; every other case reports the
                // error.
                return true
            }
        }

        return false
    }

    override fun getDuration(): Long {
        // Muted playback leaves out leadOut. With duration 3600000, leadIn
        // 300000 and leadOut 600000, muted gives 3900000 and unmuted 4500000.
        if (muted) {
            return (broadcast?.duration ?: 0L) + (broadcast?.leadIn ?: 0L);
        }

        return (broadcast?.duration ?: 0L) +
                (broadcast?.leadIn ?: 0L) +
                (broadcast?.leadOut ?: 0L);
    }

    companion object {
        private val TAG = defaultTag<LiveReplayControl>()
    }
}
