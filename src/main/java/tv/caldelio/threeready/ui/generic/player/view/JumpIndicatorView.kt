/*
 * Shows an on-screen label with the accumulated seek amount while the viewer holds left/right or
 * rewind/fast-forward keys, then seeks the player by that amount. onKeyDown passes keys to
 * handleJumpKey, which either starts a sampled RxJava flow or feeds the running one through the
 * captured emitter. Each sampled key updates jumpOffset through accumulateJump and redraws through
 * showJumpTime. Releasing the key completes the flow, which schedules hideAndSeek to hide the view
 * and call seek with the offset. Ad state can clamp or refuse forward jumps, and on live playback
 * a live notice can replace the jump label.
 */
package tv.caldelio.threeready.ui.generic.player.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import app.resources6.R
import app.text.StringUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.JvmOverloads
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.local.AppSettings
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.player.AdEventTracker
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.player.contract.SeekDirection
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView

/**
 * Helper view to display the jump in time during fast forward and rewind.
 *
 * TV viewer can do quick jumps forward or backward by using keys on the remote.
 */
class JumpIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FontTextView(context, attrs, defStyle) {

    /**
     * Both are fetched from Components when the view is constructed, so they must be registered
     * before this view is inflated.
     */
    private val translator: Translator = Components.get(Translator::class.java)
    private val appSettings: AppSettings = Components.get(AppSettings::class.java)
    /**
     * The runnables are kept as fields so that removeCallbacks can cancel exactly the instance
     * that was posted earlier.
     */
    private val hideJumpRunnable = Runnable {hideAndSeek()}
    private val showLiveRunnable = Runnable {showLiveNotification()}

    /**
     * These are set from outside; while playbackManager is null, onKeyDown and onKeyUp return
     * false and no jump is handled.
     */
    var playbackManager: PlayerController2? = null
    var adPlaybackManager: AdEventTracker? = null
    var navigator: BaseNavigationFragment? = null

    /**
     * Pending seek in milliseconds: negative for rewind, positive for forward, and 0 when nothing
     * is pending.
     */
    private var jumpOffset = 0L
    var shouldDisplayLiveNotification = false

    private var jumpDisposable: Disposable? = null

    private var keyEventObservable: Observable<KeyEvent>? = null
    /**
     * Captured each time keyEventObservable is subscribed, because the create lambda runs once per
     * subscription; events sent before the first subscription are dropped by the safe call.
     */
    private var keyEmitter: ObservableEmitter<KeyEvent>? = null

    /**
     * previousAdPlaybackActive is only copied from adPlaybackActive when a zero-length jump
     * finishes, and it then gates forward keys in onKeyDown and onKeyUp.
     */
    private var previousAdPlaybackActive: Boolean = false
    private var adPlaybackActive: Boolean = false
    init {
        visibility = GONE

        val layoutConfig = Components.get(LayoutConfig::class.java)

        // Set style
        setTextColor(layoutConfig.primaryTextColorDark!!)
        // Both gradient stops use the same color, so the result is a solid fill with rounded
        // corners.
        val background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                layoutConfig.backgroundColorDark!!,
                layoutConfig.backgroundColorDark!!
            )
        )
        // Eight values give an x and y radius for each of the four corners, all 4 pixels.
        background.cornerRadii = floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f)
        setBackground(background)

        // Aggregate key events into one jump per sampling interval
        val sampleTime = TimeUnit.SECONDS.toMillis(1L) / appSettings.getRowCount()
        // With sample, onNext only sees the latest key of each period; for example a row count of
        // 4 gives 1000 / 4 = 250 ms, so a repeat burst within 250 ms counts as one step.
        keyEventObservable = Observable.create<KeyEvent> { emitter -> keyEmitter = emitter }
            .sample(sampleTime, TimeUnit.MILLISECONDS)

        Log.d(TAG, "Sampling time for jumps: $sampleTime millis")
    }

    /**
     * Holding the same direction grows the offset by one step, while switching direction drops the
     * old offset and starts one step the other way. For example, a step of 10 s taken from a
     * pending -20000 ms moving FORWARD gives 10000, not -10000.
     */
    private fun accumulateJump(direction: SeekDirection) {
        when (direction) {
            SeekDirection.REWIND -> {
                if (jumpOffset < 0) {
                    jumpOffset -= TimeUnit.SECONDS.toMillis(appSettings.getSearchLimit().toLong())
                } else {
                    jumpOffset = -TimeUnit.SECONDS.toMillis(appSettings.getSearchLimit().toLong())
                }
            }

            SeekDirection.FORWARD -> {
                if (jumpOffset > 0) {
                    jumpOffset += TimeUnit.SECONDS.toMillis(appSettings.getDebounceDelay().toLong())
                } else {
                    jumpOffset = TimeUnit.SECONDS.toMillis(appSettings.getDebounceDelay().toLong())
                }
            }
        }
    }

    /**
     * Left and rewind keys mean REWIND; any other key that reaches this method is treated as
     * FORWARD.
     */
    private fun handleJumpKey(event: KeyEvent) {
        val direction = if (event.keyCode in arrayOf(
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_MEDIA_REWIND
            )
        ) {
            SeekDirection.REWIND
        } else {
            SeekDirection.FORWARD
        }
        // A forward jump is refused outright while an ad is running, before any sampling starts.
        if (SeekDirection.FORWARD == direction && adPlaybackManager?.isAdActive == true) {
            navigator?.showTrickplayBlocked()
            return
        }

        // Start a new sampling flow, or feed the running one.
        if (jumpDisposable?.isDisposed != false) {
            // The first key is not emitted; onSubscribe applies it directly, so the sampled stream
            // only carries the keys that follow.
            startJumpSampling(event)
        } else {
            keyEmitter?.onNext(event)
        }
    }

    /**
     * The offset is read and reset to 0 before seeking, so a later flow starts from zero and a
     * zero offset never triggers a seek.
     */
    private fun hideAndSeek() {
        visibility = GONE

        // Perform jump.
        val seekOffset = jumpOffset
        jumpOffset = 0L
        if (playbackManager != null && seekOffset != 0L) {
            playbackManager?.seek(seekOffset)
        }
    }

    private fun isLive(): Boolean {
        return playbackManager?.isLiveTvPlaybackType == true
    }

    /**
     * Start sampling the key events. Results will be delivered on main thread.
     */
    private fun startJumpSampling(event: KeyEvent) {
        // Each call subscribes again, so the create lambda replaces keyEmitter with the emitter of
        // the new subscription.
        keyEventObservable?.compose(RxSchedulers.computationToMainTransformer())

            ?.subscribe(object : Observer<KeyEvent> {
                override fun onSubscribe(disposable: Disposable) {
                    // Storing the disposable here is what makes handleJumpKey feed this flow
                    // instead of starting another one.
                    jumpDisposable = disposable

                    // Log the first key which started the jump flow.
                    val direction =
                        if (event.keyCode in arrayOf(
                                KeyEvent.KEYCODE_DPAD_LEFT,
                                KeyEvent.KEYCODE_MEDIA_REWIND
                            )
                        ) {
                            SeekDirection.REWIND
                        } else {
                            SeekDirection.FORWARD
                        }

                    Log.d(TAG, "Initial jump duration: $jumpOffset")

                    accumulateJump(direction)

                    Log.d(TAG, "Initial jump duration after limits: $jumpOffset")

                    showJumpTime(jumpOffset, false)
                }

                override fun onNext(keyEvent: KeyEvent) {
                    // Key repeats arrive as ACTION_DOWN; any other action is skipped so it does
                    // not add a step.
                    if (keyEvent.action != KeyEvent.ACTION_DOWN) {
                        return
                    }
                    val direction =
                        if (keyEvent.keyCode in arrayOf(
                                KeyEvent.KEYCODE_DPAD_LEFT,
                                KeyEvent.KEYCODE_MEDIA_REWIND
                            )
                        ) {
                            SeekDirection.REWIND
                        } else {
                            SeekDirection.FORWARD
                        }

                    // Don't accumulate forward jumps while ad playback is active.
                    if (direction == SeekDirection.FORWARD && adPlaybackActive) {
                        return
                    }

                    accumulateJump(direction)

                    Log.d(TAG, "Aggregating jump: $jumpOffset")

                    showJumpTime(jumpOffset, false)
                }

                override fun onError(throwable: Throwable) {}
                override fun onComplete() {
                    Log.d(TAG, "Finish jumping: $jumpOffset")

                    // Passing true schedules hideAndSeek, which performs the seek after
                    // hideDelayMs.
                    showJumpTime(jumpOffset, true)

                    // Disposing marks the flow finished, so the next key press starts a new one.
                    jumpDisposable?.dispose()
                }
            })
    }

    /**
     * Visually show the jump time.
     */
    private fun showJumpTime(jumpTime: Long, hide: Boolean) {
        // Forward jumps ask adPlaybackManager to clamp the target; if it changes the target,
        // jumpOffset is cut to reach only the clamped position.
        if (jumpTime > 0) {
            if (isLive()) {
                if (playbackManager?.isTimeShifted == true) {
                    playbackManager?.liveBroadcast?.let { broadcast ->
                        val playbackDetails = playbackManager?.playbackDetails
                        val timeShiftAvailableDuration =
                            System.currentTimeMillis() - broadcast.start
                        playbackDetails?.let {
                            var previousNewPosition =
                                timeShiftAvailableDuration + playbackDetails.offset
                            var newPosition = previousNewPosition + jumpTime
                            newPosition = adPlaybackManager?.clampEndToEvent(
                                    previousNewPosition,
                                    newPosition
                            ) ?: newPosition

                            // A clamped target replaces the pending offset; the seek then uses
                            // newPosition minus the current position.
                            if (newPosition != jumpTime + previousNewPosition) {
                                jumpOffset = newPosition - playbackDetails.position
                            }

                            // The ad counts as blocking only when the target was clamped and an ad
                            // is active, which also hides the label below.
                            adPlaybackActive = newPosition != jumpTime + previousNewPosition
                                    && adPlaybackManager?.isAdActive == true
                        }
                    }
                }
            } else if (playbackManager?.isReplayPlaybackType == true) {
                playbackManager?.playbackDetails?.let {
                    var newPosition = it.position + jumpTime
                    newPosition = adPlaybackManager?.clampEndToEvent(it.position, newPosition)
                            ?: newPosition
                    // For example, position 60000 and jumpTime 30000 give 90000; if clamping
                    // returns 75000, jumpOffset becomes 15000.
                    if (newPosition != jumpTime + it.position) {
                        jumpOffset = newPosition - it.position
                    }
                    adPlaybackActive = newPosition != jumpTime + it.position
                            && adPlaybackManager?.isAdActive == true
                }
            }

            visibility = if (adPlaybackActive) GONE else VISIBLE
            setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.ic_jump_forward, 0
            )
            // The label is built from the jumpTime argument converted to whole seconds, so 30000
            // ms shows as 30 seconds.
            text = StringUtils.formatSkipDuration(TimeUnit.MILLISECONDS.toSeconds(jumpTime).toInt(), translator)

            // Any earlier pending hide is cancelled first, so the label stays up while keys keep
            // arriving and only the final call with hide true schedules it.
            removeCallbacks(hideJumpRunnable)
            if (hide) {
                postDelayed(hideJumpRunnable, hideDelayMs)
            }
        } else if (jumpTime < 0) {
            when {
                isLive() -> {
                    if (playbackManager?.isTimeShifted == true) {
                        playbackManager?.liveBroadcast?.let { broadcast ->
                            val playbackDetails = playbackManager?.playbackDetails
                            val timeShiftAvailableDuration =
                                System.currentTimeMillis() - broadcast.start
                            playbackDetails?.let {
                                val currentPosition =
                                    timeShiftAvailableDuration + playbackDetails.offset + jumpTime
                                adPlaybackManager?.onPlaybackSeek(currentPosition)
                                adPlaybackActive = adPlaybackManager?.isAdActive == true
                            }
                        }
                    }
                }

                // Unlike the forward branch, rewind also reports positions while a recording is
                // active.
                playbackManager?.isReplayPlaybackType == true
                        || playbackManager?.isRecordingActive == true -> {
                    playbackManager?.playbackDetails?.let {
                        val currentPosition = it.position + jumpTime
                        adPlaybackManager?.onPlaybackSeek(currentPosition)
                        adPlaybackActive = adPlaybackManager?.isAdActive == true
                    }
                }
            }

            visibility = VISIBLE
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_jump_rewind, 0,
                0, 0
            )
            // jumpTime is negative here, so the seconds are negated to show a positive count, for
            // example -20000 ms shows as 20 seconds.
            text = StringUtils.formatSkipDuration(-TimeUnit.MILLISECONDS.toSeconds(jumpTime).toInt(), translator)

            removeCallbacks(hideJumpRunnable)
            if (hide) {
                postDelayed(hideJumpRunnable, hideDelayMs)
            }
        } else {
            // A zero offset leaves the view hidden and, when the flow ends, records the ad state
            // for the next forward key.
            visibility = GONE

            removeCallbacks(hideJumpRunnable)
            if (hide) {
                previousAdPlaybackActive = adPlaybackActive
                postDelayed(hideJumpRunnable, hideDelayMs)
            }
        }
    }

    /**
     * Show the live notification and hide it again after a short delay.
     */
    private fun showLiveNotification() {
        visibility = VISIBLE

        // Remove the jump arrows.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        // Clearing jumpOffset makes the later hideAndSeek hide the notice without seeking.
        text = translator.translate("SCREEN_PLAYER_LIVE")
        jumpOffset = 0
        removeCallbacks(hideJumpRunnable)
        postDelayed(hideJumpRunnable, hideDelayMs)
    }

    /**
     * Show the pending live notification once, if one should be displayed.
     *
     * @param delayed If true, show it after two seconds. If false, show it right away.
     */
    fun dismissLiveNotification(delayed: Boolean) {
        // The flag is reset first, so each request shows the notice at most once until the flag is
        // set again.
        if (shouldDisplayLiveNotification) {
            shouldDisplayLiveNotification = false

            // Cancelling first keeps a delayed and an immediate request from both showing the
            // notice.
            removeCallbacks(showLiveRunnable)
            if (delayed) {
                postDelayed(showLiveRunnable, liveHideDelayMs)
            } else {
                post(showLiveRunnable)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Disposing the flow and removing both runnables keeps sampling callbacks and posted hides
        // or seeks from running after the view leaves the window.
        RxSchedulers.disposeQuietly(jumpDisposable)

        removeCallbacks(showLiveRunnable)
        removeCallbacks(hideJumpRunnable)
    }

    /**
     * Handle key press events.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val playerController = playbackManager ?: return false
        // The key is consumed and ignored while an app channel is playing.
        if (playerController.isAppChannelPlaying) return true
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                // Forward jumps are allowed only outside live playback and when the last finished
                // jump left no ad blocking; the key is consumed even when ignored.
                if (!isLive() && !previousAdPlaybackActive) {
                    // Forward jumping.
                    handleJumpKey(event)
                }

                return true
            }

            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_MEDIA_REWIND -> {
                // On live playback, rewind needs isFastForwardAllowed; otherwise the key is
                // consumed without a jump.
                if (!isLive() || playerController.isFastForwardAllowed) {
                    // Rewind jumping.
                    handleJumpKey(event)
                }

                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handle key release events.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val playerController = playbackManager ?: return false
        if (playerController.isAppChannelPlaying) return true
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                when {
                    // Completing the emitter ends the flow started on key down, which shows the
                    // final offset and schedules the seek.
                    !isLive() && !previousAdPlaybackActive -> keyEmitter?.onComplete()

                    // The forward press was ignored on key down, so the release hides the view and
                    // tells the user trickplay is blocked.
                    !isLive() && previousAdPlaybackActive -> {
                        visibility = GONE
                        navigator?.showTrickplayBlocked()
                    }

                    else -> {
                        showLiveNotification()
                    }
                }

                return true
            }

            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_MEDIA_REWIND -> {
                // The release mirrors onKeyDown: when rewind was refused on live playback, the
                // live notice is shown instead of finishing a jump.
                if (isLive() && !playerController.isFastForwardAllowed) {
                    showLiveNotification()
                } else {
                    keyEmitter?.onComplete()
                }

                return true
            }
        }

        return super.onKeyUp(keyCode, event)
    }

    companion object {
        val TAG = LogTag.tagFor(JumpIndicatorView::class.java)

        /**
         * Hide the jump time after a delay.
         */
        private val hideDelayMs = TimeUnit.SECONDS.toMillis(1L) / 2

        /**
         * Used as the wait before dismissLiveNotification shows the live notice when delayed is
         * true.
         */
        private val liveHideDelayMs = TimeUnit.SECONDS.toMillis(2L)
    }
}
