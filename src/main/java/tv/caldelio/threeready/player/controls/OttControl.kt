/*
 * Drives OTT stream playback on top of the base control. It opens a stream session, starts the
 * player and then keeps the session alive, either on a timer or by sending bookmarks from a
 * dedicated handler thread. Each timer is a self-rescheduling Runnable that is stored in a field,
 * and the field is checked under timerLock so that the stop methods can end the chain. Stop,
 * release, cancel and completion paths clear the timers before delegating to the base class.
 * restartAttempts limits how many error restarts are allowed until video becomes available again.
 */
package tv.caldelio.threeready.player.controls

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.annotation.WorkerThread
import app.session.KeepAliveStatus
import app.playback.PlaybackController
import app.session.PlaybackSession
import app.session.StreamSession
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.PlayerSettings
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.exception.UserSessionTokenExpiredException
import tv.caldelio.threeready.api.generic.helper.defaultTag
import tv.caldelio.threeready.player.contract.FailureReason
import tv.caldelio.threeready.player.contract.PlaybackAction
import tv.caldelio.threeready.player.contract.PlaybackDomain
import tv.caldelio.threeready.player.contract.PlaybackEvent
import tv.caldelio.threeready.player.exceptions.PlaybackException.Reason
import tv.caldelio.threeready.player.exceptions.SessionOpenException
import tv.caldelio.threeready.player.model.OttInputParams
import tv.caldelio.threeready.player.results.FailureCommandResult

/**
 * Base control for OTT stream playback.
 */
abstract class OttControl(
        context: Context,
        domain: PlaybackDomain
) : BaseBranoVexControl(context, domain) {

    /**
     * Holds the last stream session that opened successfully. It is set in setupStart only after
     * the provider returns, so a failed open keeps the previous session.
     */
    private val currentSession = AtomicReference<StreamSession?>(null)
    /**
     * Each of these fields holds the Runnable that is currently queued, so removeCallbacks can
     * cancel it and the Runnable can tell whether it is still the active one before it
     * reschedules.
     */
    private var sessionKeepAliveRunnable: Runnable? = null
    private var pauseKeepAliveRunnable: Runnable? = null
    private var bookmarkUpdateRunnable: Runnable? = null
    /**
     * Guards sessionKeepAliveRunnable and bookmarkUpdateRunnable. These are written by control
     * calls and read by Runnables running on the handler thread.
     */
    private val timerLock = Any()

    /**
     * Counts the restarts left. It drops by one per restart, is reset to MAX_RESTART_ATTEMPTS on a
     * fresh start or when video is available, and is set to 0 on release, stop, cancel and onStop.
     */
    private val restartAttempts = AtomicInteger(MAX_RESTART_ATTEMPTS)

    /**
     * Runs on the handler thread, because it is posted by prepare. The default does nothing, so
     * bookmarks are only sent when a subclass overrides it.
     */
    @WorkerThread
    protected open fun sendBookmark(position: Long = 0) {
        // Nothing to do by default.
    }

    // Error codes after which a playback restart can be attempted.
    private val retryableErrorCodes: List<Int> = listOf(
        523, // PLAYBACK_ERROR
        527, // DRMTODAY_EXCEPTION_ERROR
        528, // DOWNLOAD_ERROR
        531, // DRM_KEY_DOWNLOAD_ERROR
        536, // DATA_DOWNLOAD_ERROR
        537, // DRM_EXCEPTION_ERROR
        542, // MANIFEST_PARSING_FAILED_ERROR
        548,
        549
    )

    /**
     * Every keep-alive, bookmark and close call runs one at a time, in FIFO order, on this thread,
     * which starts when the control is built. onStop quits its looper, and after that new posts
     * are not run.
     */
    private val handler = Handler(HandlerThread("OttControlNotificationHandlerThread").apply {
        start()
    }.looper)

    /**
     * Maps the arguments by position into OttInputParams. The fourth slot is always null, and the
     * domain comes from this control.
     */
    private fun createInputParams(
        inputId: String,
        position: Long,
        rate: Float,
        audioLanguage: IsoLanguage,
        subtitleLanguage: IsoLanguage,
        contentId: String?,
        contentIdentifier: String?,
        drmConfig: String?,
    ) = OttInputParams(
        inputId,
        position,
        rate,
        null,
        domain,
        audioLanguage,
        subtitleLanguage,
        contentId, contentIdentifier,
        drmConfig
    )

    /**
     * Posted rather than called directly. Because the handler runs tasks in FIFO order, a bookmark
     * queued just before by prepare is sent before the session is closed.
     */
    private fun scheduleClose() {
        handler.post {
            Log.i(TAG, "Close Last playback session.")
            streamingSessionProxy.closeLastPlaybackSession()
        }
    }

    /**
     * Every BOOKMARK_UPDATE_INTERVAL (180000 ms) a run calls prepare, which queues a bookmark. It
     * reschedules only if it is still the stored Runnable, so notifyInactive nulling the field
     * ends the chain even while a run is in progress.
     */
    private fun scheduleBookmarkUpdates() {
        synchronized(timerLock) {
            bookmarkUpdateRunnable = object : Runnable {
                override fun run() {
                    prepare()
                    synchronized(timerLock) {
                        if (bookmarkUpdateRunnable === this) {
                            scheduleBookmarkUpdates()
                        }
                    }
                }
            }.also {
                handler.postDelayed(it, BOOKMARK_UPDATE_INTERVAL)
            }
        }
    }

    private fun schedulePauseKeepAlive(url: String) {
        pauseKeepAliveRunnable = Runnable {
            Log.i(TAG, "Execute media session keep alive pause call")
            streamingSessionProxy.sendPauseKeepAlive(url)
            schedulePauseKeepAlive(url)
        }.also {
            handler.postDelayed(it, PAUSE_KEEP_ALIVE_INTERVAL)
        }
    }

    /**
     * The interval comes from session.durationMillis. With 30000, for example, a keep-alive is
     * sent every 30 s, and the first one is sent after a delay rather than at once. A null
     * duration cancels any running keep-alive and schedules nothing.
     */
    private fun scheduleSessionKeepAlive(session: StreamSession) {
        val interval = session.durationMillis?.toLong() ?: let {
            Log.w(TAG, "Cannot start media session keep alive, timeout is null")
            stopKeepAlive()
            return
        }

        synchronized(timerLock) {
            sessionKeepAliveRunnable = object : Runnable {
                override fun run() {
                    val result = streamingSessionProxy.sendKeepAlive(session.sessionUrl)
                    Log.d(TAG, "Playback media session state: $result")
                    // Any status other than ACTIVE reports PlaybackUnavailable, but the chain
                    // keeps running either way.
                    when (result) {
                        KeepAliveStatus.ACTIVE -> {}
                        KeepAliveStatus.UNDEFINED -> {
                            notifyEvent(PlaybackEvent.PlaybackUnavailable)
                        }

                        else -> {
                            notifyEvent(PlaybackEvent.PlaybackUnavailable)
                        }
                    }
                    // Same identity check as for bookmarks: once stopKeepAlive clears the field
                    // under the lock, this run does not reschedule.
                    synchronized(timerLock) {
                        if (sessionKeepAliveRunnable === this) {
                            scheduleSessionKeepAlive(session)
                        }
                    }
                }
            }.also {
                handler.postDelayed(it, interval)
            }
        }
    }

    /**
     * Cancels any queued pause keep-alive. The field is cleared even when it was already null, so
     * calling this repeatedly does no harm.
     */
    private fun stopPauseKeepAlive() {
        pauseKeepAliveRunnable?.let {
            Log.i(TAG, "Stop media session keep alive pause calls")
            handler.removeCallbacks(it)
        }
        pauseKeepAliveRunnable = null
    }

    /**
     * Clears the field under timerLock, so a keep-alive that is running at that moment sees a
     * different value and stops the chain.
     */
    private fun stopKeepAlive() {
        synchronized(timerLock) {
            sessionKeepAliveRunnable?.let {
                Log.i(TAG, "Stop media session keep alive calls")
                handler.removeCallbacks(it)
            }
            sessionKeepAliveRunnable = null
        }
    }

    protected open fun getBookmarkPosition(): Long {
        return position
    }

    /**
     * Looked up from Components on every access. May be null when the app config has no player
     * settings.
     */
    protected val playerSettings: PlayerSettings? get() = Components.get(AppConfig::class.java).playerSettings

    /**
     * Fetched from Components on every access rather than cached.
     */
    protected val streamingSessionProxy: PlaybackController get() = Components.get(PlaybackController::class.java)

    /**
     * Get the DRM License url for the given content.
     */
    protected abstract val drmLicenseUrl: String

    /**
     * Null until a session has been opened successfully. After that it is the sessionName of the
     * most recent one.
     */
    override fun getContentId(): String? {
        return currentSession.get()?.sessionName
    }

    /**
     * drmLicenseUrl is read at call time and passed, together with the other arguments, to the
     * base startOttInput.
     */
    protected fun startOttPlayback(
        sessionId: String,
        startPosition: Long = 0,
        streamVolume: Float = 1f,
        audioLang: IsoLanguage,
        subtitleLang: IsoLanguage,
        channelId: String?,
        contentId: String?
    ) {
        super.startOttInput(
            createInputParams(
                sessionId,
                startPosition,
                streamVolume,
                audioLang,
                subtitleLang,
                channelId,
                contentId,
                drmLicenseUrl
            )
        )
    }

    /**
     * Starts the stream of an opened session at the given offset (Radio, VOD and URL controls).
     */
    protected fun startStreaming(
        sessionName: String,
        offset: Long = 0,
        audioLanguage: IsoLanguage,
        subtitleLanguage: IsoLanguage,
        channelId: String?,
        programID: String?
    ) = startOttPlayback(sessionName, offset, 1f, audioLanguage, subtitleLanguage, channelId, programID)

    /**
     * Opens a session with sessionFactory and starts it with onSessionReady, as setupStart does for a
     * first start.
     */
    protected fun openSession(
        lastChunkSize: Long,
        sessionFactory: () -> PlaybackSession?,
        onSessionReady: (PlaybackSession) -> Unit
    ) = setupStart(lastChunkSize, { sessionFactory() }, { onSessionReady(it) })

    /**
     * With 3 attempts left, code 528 returns true. After three restarts the count is 0, so every
     * code returns false. Release and stop also set it to 0.
     */
    protected fun isRetryableError(errorCode: Int): Boolean {
        return restartAttempts.get() > 0 && retryableErrorCodes.contains(errorCode)
    }

    /**
     * Initialize the stream setup commands.
     * Start the keep alive after the player was initialized.
     * Decrement the restart attempts counter if needed.
     * @param command Id of the command that was received
     * @param streamProvider called to open the stream session.
     * @param streamConsumer receives the opened stream session.
     * @param isRestart true if this is a playback restart attempt after an error.
     */
    protected fun setupStart(
        command: Long,
        streamProvider: Callable<StreamSession>,
        streamConsumer: Consumer<StreamSession>,
        isRestart: Boolean = false
    ) {
        // A restart decrements the count, for example 3 → 2 → 1 → 0. A non-restart start resets it
        // to 3.
        if (isRestart) {
            restartAttempts.set(restartAttempts.decrementAndGet())
            Log.d(TAG, "Restart playback attempts num was decremented and now is: ${restartAttempts.get()}")
        } else {
            restartAttempts.set(MAX_RESTART_ATTEMPTS)
            Log.d(TAG, "Reset restart playback attempts to default value: ${restartAttempts.get()}")
        }

        // Order: initialize the player, open the session, record it, hand it to the consumer, then
        // start the timers. The timers start only if every earlier step succeeded.
        try {
            playerWrapper.initialize()
            val streamSession: StreamSession
            // Wrapping the provider's exception keeps session-open failures apart from player
            // failures in the catch blocks below.
            try {
                streamSession = streamProvider.call()
            } catch (e: Exception) {
                throw SessionOpenException(e)
            }

            currentSession.set(streamSession)

            // Play input.
            streamConsumer.accept(streamSession)

            // Start session and bookmark keep alive.
            scheduleSessionKeepAlive(streamSession)
            scheduleBookmarkUpdates()
        } catch (e: SessionOpenException) {
            Log.e(TAG, "Failed to open playback session for command [$command]", e)
            if (e.cause is UserSessionTokenExpiredException) {
                notifyResult(FailureCommandResult(command, FailureReason.UserSessionTokenExpired, e))
            } else {
                notifyResult(FailureCommandResult(command, FailureReason.InvalidStreamingSession, e))
            }
        } catch (e: Exception) {
            // Covers failures from playerWrapper.initialize, the consumer and the scheduling
            // steps.
            Log.e(TAG, "Failed to start playback for command [$command]", e)
            notifyResult(FailureCommandResult(command, FailureReason.Generic, e))
        }
    }

    /**
     * Stops all timers and empties the restart budget before the base release, so isRetryableError
     * returns false from then on.
     */
    override fun release() {
        stopKeepAlive()
        stopPauseKeepAlive()
        notifyInactive()
        restartAttempts.set(0)
        super.release()
    }

    /**
     * Pausing sends a bookmark at once for the position reached.
     */
    override fun pause(position: Long) {
        super.pause(position)
        prepare()
    }

    override fun resume(position: Long) {
        super.resume(position)

        // Stop the active pause session keep alive calls.
        stopPauseKeepAlive()
    }

    /**
     * The position is read on the calling thread. sendBookmark later sends that value, even if
     * playback has moved on by then.
     */
    override fun prepare() {
        // The position is taken at call time, before the bookmark is sent on the handler thread.
        val currentPosition = position
        handler.post {
            sendBookmark(currentPosition)
        }
    }

    /**
     * A bookmark is queued before the close, so it reaches the handler first. A negative position
     * skips closing the session.
     */
    override fun stop(position: Long) {
        stopKeepAlive()
        stopPauseKeepAlive()
        notifyInactive()

        prepare()
        if (position >= 0) {
            scheduleClose()
        }

        restartAttempts.set(0)
        super.stop(position)
    }

    /**
     * Always closes the session. quitSafely still delivers messages that are already due, such as
     * the posted close, but drops any delayed timers that were not cancelled.
     */
    override fun onStop() {
        stopKeepAlive()
        stopPauseKeepAlive()
        notifyInactive()

        scheduleClose()
        restartAttempts.set(0)
        super.onStop()
        handler.looper.quitSafely()
    }

    /**
     * Cancels only the bookmark chain. The session and pause keep-alives are stopped separately.
     */
    override fun notifyInactive() {
        synchronized(timerLock) {
            bookmarkUpdateRunnable?.let {
                Log.i(TAG, "Stop updating bookmarks keep alive calls")
                handler.removeCallbacks(it)
            }
            bookmarkUpdateRunnable = null
        }
    }

    override fun failCancelled(position: Long) {
        stopKeepAlive()
        stopPauseKeepAlive()
        notifyInactive()

        restartAttempts.set(0)
        super.failCancelled(position)
    }

    /**
     * Stops the timers, then delegates to stop, which stops them again. Each stop call does
     * nothing when its field is already null.
     */
    override fun completeCommand(position: Long) {
        stopKeepAlive()
        stopPauseKeepAlive()
        notifyInactive()
        stop(position)
    }

    /**
     * Maps player codes 512–547 to reasons. Any other code, including 548 and 549, falls through
     * to the base mapping.
     */
    override fun getErrorReason(errorCode: Int): Reason {
        return when (errorCode) {
            512 -> Reason.CL_UNKNOWN_ERROR
            513 -> Reason.CL_AUDIO_TRACK_INITIALIZATION_ERROR
            514 -> Reason.CL_AUDIO_DECODER_INITIALIZATION_ERROR
            515 -> Reason.CL_AUDIO_WRITE_ERROR
            516 -> Reason.CL_AUDIO_DECRYPTION_ERROR
            517 -> Reason.CL_VIDEO_DECODER_INITIALIZATION_ERROR
            518 -> Reason.CL_VIDEO_DECRYPTION_ERROR
            519 -> Reason.CL_MANIFEST_LOADING_FAILED_ERROR
            520 -> Reason.CL_SDK_INIT_ERROR
            521 -> Reason.CL_NO_RENDERER_FOUND_ERROR
            522 -> Reason.CL_NO_PLAYABLE_CONTENT_ERROR
            523 -> Reason.CL_PLAYBACK_ERROR
            524 -> Reason.CL_API_MISMATCH_ERROR
            525 -> Reason.CL_UNSUPPORTED_DRM_ERROR
            526 -> Reason.CL_SDK_NOT_INITIALIZED_ERROR
            527 -> Reason.CL_DRMTODAY_EXCEPTION_ERROR
            528 -> Reason.CL_DOWNLOAD_ERROR
            529 -> Reason.CL_SECONDARY_DISPLAY_ERROR
            530 -> Reason.CL_KEY_EXPIRED_ERROR
            531 -> Reason.CL_DRM_KEY_DOWNLOAD_ERROR
            532 -> Reason.CL_CONNECTIVITY_LOST_ERROR
            533 -> Reason.CL_CONNECTIVITY_GAINED_INFO_ERROR
            534 -> Reason.CL_BEHIND_LIVE_WINDOW_ERROR
            535 -> Reason.CL_INVALID_PLAYER_LICENSE_ERROR
            536 -> Reason.CL_DATA_DOWNLOAD_ERROR
            537 -> Reason.CL_DRM_EXCEPTION_ERROR
            538 -> Reason.CL_AUDIO_UNSUPPORTED_ERROR
            539 -> Reason.CL_VIDEO_UNSUPPORTED_ERROR
            540 -> Reason.CL_TEXT_UNSUPPORTED_ERROR
            541 -> Reason.CL_USER_ID_NOT_PROVIDED_ERROR
            542 -> Reason.CL_MANIFEST_PARSING_FAILED_ERROR
            543 -> Reason.CL_AD_REQUEST_UNSUPPORTED_ERROR
            544 -> Reason.CL_DRM_PROVISION_ERROR
            545 -> Reason.CL_CSL_LIMIT_REACHED_ERROR
            546 -> Reason.CL_CSL_NETWORK_ERROR
            547 -> Reason.CL_HDCP_CONNECTION_WARNING_ERROR
            else -> super.getErrorReason(errorCode)
        }
    }

    override fun handleConnectionFailed(inputId: String) {
        super.handleConnectionFailed(inputId)
    }

    /**
     * Video appearing refills the restart budget to MAX_RESTART_ATTEMPTS, so a later error gets
     * the full three restarts again.
     */
    override fun handleVideoAvailable() {
        super.handleVideoAvailable()
        restartAttempts.set(MAX_RESTART_ATTEMPTS)
    }

    /**
     * The timeout comes from the ottPlaybackTimeout setting. The base class timeout for the action
     * is used as its default value.
     */
    override fun getActionTimeout(action: PlaybackAction): Long {
        return SettingKey.ottPlaybackTimeout.getLongValue(
                context.get(),
                super.getActionTimeout(action))
    }

    /**
     * BOOKMARK_UPDATE_INTERVAL is 3 × 60 × 1000 = 180000 ms, and PAUSE_KEEP_ALIVE_INTERVAL is 20 ×
     * 1000 = 20000 ms.
     */
    companion object {
        private val TAG = defaultTag<OttControl>()

        // Amount of restarts that can be done after an error occurred.
        const val MAX_RESTART_ATTEMPTS = 3

        // Delays between player actions.
        const val SHORT_DELAY = 100L // milliseconds
        const val MEDIUM_DELAY = 500L // milliseconds

        // Bookmark update time interval.
        const val BOOKMARK_UPDATE_INTERVAL = 3L * 60 * 1000 // milliseconds

        // Keep alive calls time interval while playback is paused.
        const val PAUSE_KEEP_ALIVE_INTERVAL = 20 * 1000L // milliseconds
    }
}
