package tv.caldelio.threeready.player.controls

import android.content.Context
import android.util.Log
import app.session.PlaybackSession
import app.session.RadioSession
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.helper.LogTag.LogTagCompanion.tagFor
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.player.contract.PlaybackDomain

/**
 * OTT implementation for live channel playback control.
 *
 * @param context The application context.
 * @param domain The playback domain for managing playback operations.
 */
internal class LiveOttControl(context: Context, domain: PlaybackDomain)
    : OttControl(context, domain) {
    private var channel: TvChannel? = null
    private var channelId: Long? = null

    /**
     * These are offsets from the live edge in milliseconds, where negative values mean behind
     * live. pauseStartTime is 0 while not paused.
     */
    private var elapsedTime: AtomicLong = AtomicLong(0)
    private val pausedTime: AtomicLong = AtomicLong(0)
    private val pauseStartTime: AtomicLong = AtomicLong(0)
    private val playing: AtomicBoolean = AtomicBoolean(true)

    /**
     * Plays a specific channel.
     *
     * @param sessionId The ID of the session to play back.
     * @param channel The channel to play.
     */
    override fun playChannel(sessionId: Long, channel: TvChannel) {
        channelId = sessionId

        // Set the current channel.
        this.channel = channel

        // Start playback for the selected channel.
        setupStart(sessionId, { openChannelSession(channel.id ?: "") },
            { startChannelPlayback(it) })
    }

    /**
     * Opens a playback session for the specified channel.
     *
     * @param channelId The ID of the channel.
     * @return The radio session for the channel.
     */
    private fun openChannelSession(channelId: String): RadioSession {
        Log.d(TAG, "Opening TV streaming session for channel[$channelId]")
        return streamingSessionProxy.getLiveSessionProxy(channelId)
    }

    /**
     * Starts playback for the given session.
     *
     * @param session The playback session to start.
     */
    private fun startChannelPlayback(session: PlaybackSession) {
        val audioLanguage = IsoLanguage.fromCode(session.playbackInfo.audioLanguageCode)
        val subtitleLanguage = IsoLanguage.fromCode(session.playbackInfo.subtitleLanguageCode)

        startOttPlayback(
            sessionId = session.sessionName,
            audioLang = audioLanguage,
            subtitleLang = subtitleLanguage,
            channelId = channel?.id,
            contentId = null,
        )
        // A new session starts at the live edge with no accumulated offsets.
        playing.set(true)
        pausedTime.set(0L)
        pauseStartTime.set(0L)
        elapsedTime.set(0L)
    }


    /**
     * Builds the description of the current channel.
     *
     * @return The channel id and name.
     */
    override val drmLicenseUrl: String get() {
            val channelNumber = channel?.id
            val channelName = channel?.name
            return "[${channelNumber}] $channelName"
        }


    override fun seek(startPosition: Long, timeSeekedMs: Long) {
        // In shift mode when we seek to any direction in the past, we will start
        // to increase the elapsed time with the seeked time.
        elapsedTime.set(elapsedTime.get() + (timeSeekedMs - position))

        // Moving into live mode.
        if (elapsedTime.get() + pausedTime.get() > 0) {
            elapsedTime.set(0)
            pausedTime.set(0)
            pauseStartTime.set(0)
        }

        super.seek(startPosition, timeSeekedMs)
    }

    override fun pause(position: Long) {
        super.pause(position)

        // Start the pause counter.
        playing.set(false)
        // This uses the wall clock, which resume2 and minPosition compare against.
        pauseStartTime.set(System.currentTimeMillis())
    }

    override fun resume(startPosition: Long) {
        super.resume(startPosition)

        // Stop the pause counter
        pausedTime.set(pausedTime.get() + (pauseStartTime.get() - System.currentTimeMillis()))
        playing.set(true)
        pauseStartTime.set(0)
    }

    override fun shouldIgnoreUnavailable(error: Int): Boolean {
        if (isRetryableError(error)) {
            val sessionId = channelId
            val channel = channel
            if (sessionId != null && channel != null) {
                // This is a short pause on the calling thread before the channel session is
                // reopened.
                Thread.sleep(100L)

                Log.d(TAG, "Restart playback for channel with ID: ${channel.id}")
                setupStart(sessionId, { openChannelSession(channel.id ?: "") },
                    { startChannelPlayback(it) }, isRestart = true)

                return true
            }
        }

        return false
    }

    /**
     * Live playback has no end.
     */
    override fun getDuration(): Long = Long.MAX_VALUE

    override fun getMinPosition(): Long {
            val elapsed = elapsedTime.get()
            // While paused, the running pause is included, so minPosition keeps falling with each
            // read.
            val paused = if(!playing.get()) {
                pausedTime.get() + (pauseStartTime.get() - System.currentTimeMillis())
            } else {
                pausedTime.get()
            }
            return elapsed + paused
        }

    companion object {
        private val TAG = tagFor(LiveOttControl::class.java)
    }
}
