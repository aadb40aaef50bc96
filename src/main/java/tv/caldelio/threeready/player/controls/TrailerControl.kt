/*
 * Plays the first trailer of a VOD item over the OTT path. playVod records the item, its first
 * trailer, the command id and the start position, then lets setupStart open a trailer session and
 * start playback from it. When isRetryableError accepts an unavailable error, the control waits
 * briefly and runs the same open-and-start sequence again from the bookmark position, reporting
 * the error as handled. The DRM license value is built from the trailer's id and title.
 */
package tv.caldelio.threeready.player.controls

import android.content.Context
import android.util.Log
import tv.caldelio.threeready.api.generic.model.BaseContentItem
import app.session.PlaybackSession
import app.text.StringUtils
import util.NumberUtils
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.player.contract.PlaybackDomain

/**
 * Playback control capable of playing VOD trailers.
 */
class TrailerControl(context: Context, domain: PlaybackDomain) : OttControl(context, domain) {

    private var vodItem: VodItem? = null
    private var trailer: BaseContentItem? = null
    private var commandId: Long? = null
    /**
     * Replaced by playVod's position, and by the bookmark position before any retry.
     */
    private var startPosition: Long = 500

    override val drmLicenseUrl: String get() {
            // Takes the first integer from the trailer id and adds a suffix; for example, 42 gives
            // [42_T] followed by the title, and with no integer the brackets hold null.
            val endpointId = NumberUtils.getListOfIntegers(trailer?.id ?: StringUtils.EMPTY)
                .firstOrNull()?.toString()?.let { "${it}_T" }
            return "[$endpointId] ${trailer?.title}"
        }

    /**
     * Current position while it is below the VOD duration, otherwise 500 ms.
     */
    override fun getBookmarkPosition(): Long = if (position < (vodItem?.duration ?: 500)) position else 500

    private fun openTrailerSession(trailer: BaseContentItem?): PlaybackSession {
        val startTime = System.nanoTime()
        Log.d(TAG, "Opening Trailer session for VodItem[$vodItem]")
        return streamingSessionProxy.getTrailerSessionProxy(
            requireNotNull(trailer?.id) { "There are no trailers available to watch." }
        ).also {
            Log.d(TAG, "Opened Trailer session in ${DateTimeUtils.getElapsedMillis(startTime)} ms")
        }
    }

    private fun startTrailerPlayback(session: PlaybackSession) {
        startOttPlayback(
            session.sessionName,
            startPosition,
            0f,
            IsoLanguage.fromCode(session.playbackInfo.audioLanguageCode),
            IsoLanguage.fromCode(session.playbackInfo.subtitleLanguageCode),
            null,
            trailer?.id
        )
    }

    override fun playVod(commandId: Long, vod: VodItem?, position: Long) {
        if (vod == null) {
            throw IllegalArgumentException("Vod item is null")
        }
        this.vodItem = vod
        // Only the first trailer is used; with a count of 0 the trailer is null and opening the
        // session fails.
        this.trailer = if (vod.mediaInfo.trailerCount > 0)
            vod.mediaInfo.trailers[0]
        else null
        this.commandId = commandId
        this.startPosition = position
        setupStart(commandId, { openTrailerSession(trailer) }, { startTrailerPlayback(it) })
    }

    override fun shouldIgnoreUnavailable(errorCode: Int): Boolean {
        // This runs for every error, retryable or not, so the next start uses the bookmark
        // position.
        startPosition = getBookmarkPosition()

        if (isRetryableError(errorCode)) {
            commandId?.apply {
                this@TrailerControl.trailer?.let {
                    Thread.sleep(100)

                    Log.d(TAG, "Restart trailer playback for VOD trailer with ID: $it")
                    setupStart(
                        this,
                        {
                            openTrailerSession(this@TrailerControl.trailer)
                        },
                        {
                            startTrailerPlayback(it)
                        },
                        true
                    )

                    // true marks the error as handled by the restart; without a command id or a
                    // trailer, the method falls through to false.
                    return true
                }
            }
        }
        return false
    }

    companion object {
        private val TAG = LogTag.tagFor(TrailerControl::class.java)
    }
}
