/*
 * Plays VOD items: playVodWithAction stores the item, positions and action, then gives openSession
 * a factory, openVodSession, and a callback, sessionReady, that picks the start offset and begins
 * streaming. When the action is a play after rent or purchase, opening the session also settles
 * the entitlement in the background, releasing it on success and clearing it on failure.
 * sendBookmark saves positions clamped to the item's duration, and shouldIgnoreUnavailable
 * restarts a failed stream from the bookmark position using the same stored state.
 */
package tv.caldelio.threeready.player.controls

import android.content.Context
import android.util.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.recording2.RecordingType
import app.session.PlaybackSession
import app.session.VodSession
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.vod.VodProductHandler
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.player.contract.PlaybackDomain
import tv.caldelio.threeready.player.contract.PlaybackEvent
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction

/**
 * Control for handling VOD actions
 */
class VodControl(context: Context, domain: PlaybackDomain) : OttControl(context, domain) {
    /**
     * Taken from Components at construction; it is used only to release or clear an entitlement
     * after an upsell.
     */
    val vodProductHandler = Components.get(VodProductHandler::class.java)

    private var vodItem: VodItem? = null
    private var startPosition: Long? = null
    private var lastPosition: Long? = null
    /**
     * True when playback started from a stored or given position rather than from 0; isTimeShifted
     * reports it.
     */
    private var bookmarkResume: Boolean = false
    /**
     * Set by playVodWithAction and checked by openVodSession to decide whether an entitlement must
     * be settled.
     */
    private var playbackAction: PlaybackEventAction = PlaybackEventAction.UNDEFINED

    /**
     * Opens the VOD streaming session. After an upsell the entitlement is completed on success
     * and cancelled on failure; a failed session yields null.
     */
    private fun openVodSession(item: VodItem?): PlaybackSession? {
        val startTime = System.nanoTime()
        Log.d(TAG, "Opening VOD session for VodItem[$item]")
        var session: VodSession? = null
        try {
            // If this throws, session stays null and the catch branch runs; the exception is not
            // rethrown, so the method returns null.
            session = streamingSessionProxy.getVodSessionProxy(item)
            if (playbackAction == PlaybackEventAction.PLAY_VOD_AFTER_RENT
                || playbackAction == PlaybackEventAction.PLAY_VOD_AFTER_PURCHASE
            ) {
                // The release runs on the io scheduler and reports on the main thread, so playback
                // does not wait for it; with no entitlement id nothing is sent.
                item?.entitlement?.entitlementId?.let {
                    vodProductHandler
                        .releaseEntitlement(it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { notifyUpsellCompleted() }
                        ) { notifyEventWithKey(PlaybackEvent.ShowNotification, "VOD_UPSELL_FAILED_TO_COMPLETE_TRANSACTION") }
                }
            }
        } catch (e: Exception) {
            if (playbackAction == PlaybackEventAction.PLAY_VOD_AFTER_RENT
                || playbackAction == PlaybackEventAction.PLAY_VOD_AFTER_PURCHASE
            ) {
                // The same upsell actions clear the entitlement when opening failed, with its own
                // success and failure notifications.
                item?.entitlement?.entitlementId?.let {
                    vodProductHandler
                        .clearEntitlement(it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { notifyUpsellCanceled() }
                        ) { notifyEventWithKey(PlaybackEvent.ShowNotification, "VOD_UPSELL_FAILED_TO_CANCEL_TRANSACTION") }
                }
            }
        }
        Log.d(TAG, "Opened VOD session in ${DateTimeUtils.getElapsedMillis(startTime)} ms")
        return session
    }

    private fun notifyUpsellCompleted() {
        notifyEventWithKey(PlaybackEvent.ShowNotification, "VOD_UPSELL_SUCCESSFULLY_COMPLETED_TRANSACTION")
    }

    private fun notifyUpsellCanceled() {
        notifyEventWithKey(PlaybackEvent.ShowNotification, "VOD_UPSELL_SUCCESSFULLY_CANCELED_TRANSACTION")
    }

    override val drmLicenseUrl: String get() {
        // For season 1 episode 3 the suffix is "(S01/E03)", giving e.g. "[42] Pilot (S01/E03)";
        // items that are not episodes get an empty suffix after the title.
        val seasonStr = if (vodItem?.hasSeason() == true) {
            if (vodItem?.isEpisode == true) {
                "(S" + vodItem?.seasonNumber.toString().padStart(2, '0') +
                        "/E" + vodItem?.episodeNumber.toString().padStart(2, '0') + ")"
            } else {
                ""
            }
        } else {
            ""
        }
        return "[${vodItem?.id}] ${vodItem?.title} $seasonStr"
    }

    override fun isTimeShifted(): Boolean {
        return bookmarkResume
    }

    override fun getBookmarkPosition(): Long {
        // With no known duration, 500 acts as the duration; e.g. duration 60000 and position 30000
        // returns 30000, while position 60000 or more returns 500.
        val playDuration = vodItem?.duration ?: 500L
        return if (position < playDuration) position else 500L
    }

    override fun sendBookmark(positionMillis: Long) {
        // pos and corrected end up equal: the current position when 0 is passed, otherwise
        // positionMillis unchanged.
        val pos = if (positionMillis == 0L) position else positionMillis.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds
        val corrected = if (positionMillis == 0L) position else positionMillis

        val playerSetting = playerSettings
        // Bookmark start timeout, or 0 without player settings.
        val lastChunkSize = playerSetting?.getBookmarkStartTimeout()?.toLong() ?: 0L
        val playableDuration = vodItem?.duration ?: 0L
        // E.g. duration 100000 and watched threshold 0.9 give 90000; with no settings the
        // threshold is 1, so endPosition equals the duration.
        val endPosition = playableDuration * (playerSettings?.getWatchedThreshold() ?: 1f)

        // Reaching the watched threshold stores the full duration as the bookmark.
        if (playableDuration > 0L && corrected >= endPosition) {
            streamingSessionProxy.saveBookmark(vodItem?.id, playableDuration.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds, RecordingType.VOD)
            vodItem?.bookmark?.position = playableDuration
        }

        // Positions inside the first preload chunk are not saved, e.g. with bookmarkStartTimeout 5000,
        // position 3000 saves nothing.
        if (lastChunkSize + 1 <= corrected && (playableDuration <= 0L || corrected < playableDuration)) {
            streamingSessionProxy.saveBookmark(vodItem?.id, pos, RecordingType.VOD)
            vodItem?.bookmark?.position = corrected
        } else if (playableDuration > 0L && corrected > playableDuration) {
            streamingSessionProxy.saveBookmark(vodItem?.id, playableDuration.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds, RecordingType.VOD)
            vodItem?.bookmark?.position = playableDuration
        }
    }

    override fun playVodWithAction(lastPosition: Long, action: PlaybackEventAction, vodItem: VodItem?, startPosition: Long, resumePlayback: Boolean) {
        this.vodItem = vodItem
        this.lastPosition = lastPosition
        this.startPosition = startPosition
        this.playbackAction = action
        // lastPosition is passed on as the chunk size for the session open.
        openSession(
                lastChunkSize = lastPosition,
                sessionFactory = { openVodSession(vodItem) },
                onSessionReady = { sessionReady(it, resumePlayback) },
        )
    }

    /**
     * Applies VOD streaming session and starts playback.
     */
    private fun sessionReady(session: PlaybackSession, resume: Boolean) {
        // A true flag starts from 0; otherwise the explicit start position wins, then the item's
        // stored bookmark, then 0.
        position = if (resume) {
            bookmarkResume = false
            0L
        } else {
            bookmarkResume = true
            startPosition
                    ?: vodItem?.bookmark?.position
                    ?: 0L
        }
        // The chosen position becomes the stream offset, and the item id is sent as the program
        // id.
        startStreaming(
            sessionName = session.sessionName,
            offset = position,
            audioLanguage = IsoLanguage.fromCode(session.playbackInfo.audioLanguageCode),
            subtitleLanguage = IsoLanguage.fromCode(session.playbackInfo.subtitleLanguageCode),
            channelId = null,
            programID = vodItem?.id,
        )
    }


    override fun shouldIgnoreUnavailable(errorCode: Int): Boolean {
        // This runs before the error check so that a retried sessionReady, which prefers
        // startPosition, resumes near where playback stopped.
        startPosition = getBookmarkPosition()
        if (isRetryableError(errorCode)) {
            val lastPos = lastPosition
            val vod = vodItem
            if (lastPos != null && vod != null) {
                // Blocks the calling thread for 100 ms before reopening.
                Thread.sleep(100)
                Log.d(TAG, "Restart vod playback for VOD with ID: $vod")
                // Passing false makes sessionReady use the startPosition just refreshed; returning
                // true marks the error as handled.
                setupStart(lastPos, { openVodSession(vod) }, { sessionReady(it, false) }, true)
                return true
            }
        }
        return false
    }

    companion object {
        private val TAG = LogTag.tagFor(VodControl::class.java)
    }
}
