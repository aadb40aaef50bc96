/*
 * Plays a radio channel: playChannel stores the start time and channel, then hands openSession a
 * factory that opens a radio session through streamingSessionProxy and a callback,
 * applyRadioSession, that starts streaming with the session's name and languages.
 * shouldIgnoreUnavailable reuses the stored channel and start time to reopen the session after a
 * retryable error, so a retry only happens once playChannel has run.
 */
package tv.caldelio.threeready.player.controls

import android.content.Context
import android.util.Log
import app.session.PlaybackSession
import app.session.RadioSession
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.player.contract.PlaybackDomain

/**
 * Control for handling Radio actions.
 */
class RadioControl(context: Context, domain: PlaybackDomain) : OttControl(context, domain) {

    private var startPosition: Long? = null
    private var currentChannel: TvChannel? = null

    /**
     * Opens a radio streaming session for the specified channel.
     */
    private fun openRadioSession(channelId: String): RadioSession {
        Log.d(TAG, "Opening Radio streaming session for channel[$channelId]")
        return streamingSessionProxy.getRadioSessionProxy(channelId)
    }


    override fun playChannel(startTime: Long, tvChannel: TvChannel) {
        startPosition = startTime
        currentChannel = tvChannel
        openSession(
            lastChunkSize = startTime,
            sessionFactory = { openRadioSession(tvChannel.id ?: "") },
            onSessionReady = ::applyRadioSession,
        )
    }


    /**
     * Applies radio streaming session and starts playback.
     */
    private fun applyRadioSession(session: PlaybackSession) {
        // The channel id comes from the stored channel, not from the session, and no program id is
        // sent.
        startStreaming(
            sessionName = session.sessionName,
            audioLanguage = IsoLanguage.fromCode(session.playbackInfo.audioLanguageCode),
            subtitleLanguage = IsoLanguage.fromCode(session.playbackInfo.subtitleLanguageCode),
            channelId = currentChannel?.id,
            programID = null,
        )
    }

    override fun getDuration(): Long {
        // A channel stream has no fixed end, so the largest Long is reported as its length.
        return Long.MAX_VALUE
    }

    override val drmLicenseUrl: String get() {
        // Yields a label rather than a URL: for channel id 7 named Jazz the result is "[7] Jazz".
        return "[${currentChannel?.id}] ${currentChannel?.name}"
    }

    override fun shouldIgnoreUnavailable(errorCode: Int): Boolean {
        if (isRetryableError(errorCode)) {
            val lastPos = startPosition
            val channel = currentChannel
            if (lastPos != null && channel != null) {
                // Blocks the calling thread for 100 ms, then reopens the session from the original
                // start time; returning true marks the error as handled.
                Thread.sleep(100)
                Log.d(TAG, "Restart playback for channel with ID: ${channel.id}")
                setupStart(lastPos, { openRadioSession(channel.id ?: "") }, ::applyRadioSession, true)
                return true
            }
        }
        return false
    }

    companion object {
        private val TAG = LogTag.tagFor(RadioControl::class.java)
    }
}
