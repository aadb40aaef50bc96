package tv.caldelio.threeready.ui.generic.fragment

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.player2.PlayerControls
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToLong
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.local.AppSettings
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.player.BroadcastAwareListener
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.player.commands.JumpCommand
import tv.caldelio.threeready.player.commands.SelectTrackCommand
import tv.caldelio.threeready.player.commands.base.ActionCommand
import tv.caldelio.threeready.player.commands.base.Command
import tv.caldelio.threeready.player.contract.FailureReason
import tv.caldelio.threeready.player.contract.PlaybackEvent
import tv.caldelio.threeready.player.contract.PlaybackState
import tv.caldelio.threeready.player.contract.SeekDirection
import tv.caldelio.threeready.player.model.PlaybackDetails
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.utils.InactivityTimer
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.PlaybackActionView
import tv.caldelio.threeready.ui.tv.view.SeekProgressBar

/**
 * A base fragment to control Players.
 */
abstract class PlayerControlsFragment : BaseFragment(), PlayerControls, BroadcastAwareListener {

    companion object {
        const val EXTRA_PLAYBACK_EVENT_ACTION = "tv.3ss.extra.PLAYBACK_EVENT_ACTION"

        val TAG: String = LogTag.tagFor(PlayerControlsFragment::class.java)

        private val hourFormatter = DateTimeFormatter.ofPattern(
            "h:mm:ss", LocaleUtils.getCurrentLocale()
        )

        private val minuteFormatter = DateTimeFormatter.ofPattern(
            "mm:ss", LocaleUtils.getCurrentLocale()
        )

        private val negativeHourFormatter = DateTimeFormatter.ofPattern(
            "-h:mm:ss", LocaleUtils.getCurrentLocale()
        )

        private val negativeMinuteFormatter = DateTimeFormatter.ofPattern(
            "-mm:ss", LocaleUtils.getCurrentLocale()
        )

        private val positiveFormatter = DateTimeFormatter.ofPattern(
            "+mm:ss", LocaleUtils.getCurrentLocale()
        )
    }

    // Timer that hides the content overlay if no user action happened for a given time.
    private var inactivityTimer: InactivityTimer? = null
    private var playbackRunnable: Runnable? = null
    private var failureRunnable: Runnable? = null

    private var lastFocusedView : View? = null

    private var detailsListenerId = 0

    private var seekStartPosition: Long = 0

    // Whether playback of the shown content has started; cleared when a fragment resets its player state.
    private var playbackStarted = false

    // Inactivity timer announcing if there has been no user action in some time.
    private val timerCallback = InactivityTimer.InactivityListener {
        // Hiding only happens while this fragment is still current and navigation is not blocked.
        // The player view's listeners are cleared before the overlay fades. Errors are logged and
        // not thrown back into the timer.
        try {
            if (isViewAttached() && navigator.currentFragment is PlayerControlsFragment) {
                if (!navigator.isNavigationBlocked()) {
                    clearPlayerViewListeners()
                    navigator.hideContentOverlayWithFadeOut()
                }
            }
        } catch (e: Throwable) {
            Log.d(TAG, e.message, e)
        }
    }

    protected var playbackEventAction: PlaybackEventAction = PlaybackEventAction.UNDEFINED

    /**
     * Hide the play/pause icon if the player is not in paused state.
     */
    private fun hideActionIfNotPaused() {
        // The icon stays visible only while paused.
        if (!playbackDetailsManager.isInStates(PlaybackState.Paused)) {
            playbackActionView.visibility = View.GONE
        }
    }

    /**
     * Update the UI with current time info.
     */
    private fun updateCurrentTime(position: Long) {
        // Replay content which is not time shifted shows negative positions with a sign,
        // everything else shows the absolute position.
        var timeInMills = adjustPosition(position)
        val formatter = if (playbackDetailsManager.isReplayOrLiveReplayPlayer && !playbackDetailsManager.isTimeShifted) {
            if (timeInMills < 0) {
                timeInMills = -timeInMills
                // toHours truncates, so anything under one hour, up to 59:59, uses the minute
                // pattern.
                if (TimeUnit.MILLISECONDS.toHours(timeInMills) == 0L){
                    negativeMinuteFormatter
                } else {
                    negativeHourFormatter
                }
            } else if (TimeUnit.MILLISECONDS.toHours(timeInMills) == 0L){
                    minuteFormatter
                } else {
                    hourFormatter
                }
        } else {
            // Outside non-time-shifted replay, the sign is dropped and only the absolute value is
            // shown.
            if (timeInMills < 0) {
                timeInMills = -timeInMills
            }
            if (TimeUnit.MILLISECONDS.toHours(timeInMills) == 0L){
                minuteFormatter
            } else {
                hourFormatter
            }
        }

        currentTimeView.text = DateTimeUtils.formatInZone(formatter, timeInMills, DateTimeUtils.UTC_ZONE.toZoneId())
    }

    /**
     * Update the UI with remaining time info.
     */
    private fun updateRemainingTime(position: Long) {
        var remainingTime = adjustRemaining(position)
        // Remaining time below zero gets a minus sign, with hours only when they are non-zero.
        // Zero or above always uses the "+mm:ss" pattern.
        val formatter = if (remainingTime < 0) {
            remainingTime = -remainingTime
            if ((TimeUnit.MILLISECONDS.toHours(remainingTime)) == 0L){
                negativeMinuteFormatter
            } else {
                negativeHourFormatter
            }
        } else {
            positiveFormatter
        }
        remainingTimeView.text = DateTimeUtils.formatInZone(formatter, remainingTime, DateTimeUtils.UTC_ZONE.toZoneId())
    }

    /**
     * Checks whether the given action command may refresh the UI: no other action command
     * is queued and the current command is either not an action command or the same one.
     */
    private fun isCommandAllowed(command: Command): Boolean {
        // Any queued action command blocks the refresh. A running action command allows it only
        // when it is the same command, matched by id.
        val hasQueuedAction = playbackDetailsManager.hasCommandOfClass(ActionCommand::class.java)
        var allowed = false
        if (!hasQueuedAction) {
            val currentCommand = playbackDetailsManager.fallbackCommand
            if (currentCommand !is ActionCommand || command.id == currentCommand.id) {
                allowed = true
            }
        }
        return allowed
    }

    private fun updatePausedProgress() {
        progressBar.stopAutoUpdate()
    }

    /**
     * Refresh the current position of the progress bar if the content has a duration.
     */
    private fun updateProgressBar() {
        val duration = contentDuration
        // A duration of zero or below leaves the progress bar unchanged.
        if (duration > 0L) {
            progressBar.updateDuration(duration, isPlaybackSeekable())
            progressBar.setPrimaryProgress(playbackDetailsManager.currentPosition)
        }
    }

    /**
     * Show the play/pause icon according to the current playback state.
     */
    private fun showPlaybackAction() {
        if (playbackDetailsManager.activePlaybackStatus.state == PlaybackState.Paused) {
            playbackActionView.setAction(PlaybackActionView.Action.PAUSE)
        } else {
            playbackActionView.setAction(PlaybackActionView.Action.PLAY)
        }
        playbackActionView.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView must already be available when the view is created, since no layout is inflated
        // here.
        return rootView
    }

    override fun getPageId(): String {
        return "PLAYER_UI"
    }

    protected open fun onPlayerReady() {
    }

    /**
     * Refresh the progress bar unless an action command is in progress.
     */
    protected open fun refreshProgress() {
        // While an action command is in progress, the bar is left as is. It is refreshed through
        // refreshPlaybackUi once that command's result is handled.
        if (!playbackDetailsManager.isCommandQueued(ActionCommand::class.java)) {
            updateProgressBar()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending command results must not run after the view is gone.
        rootView.removeCallbacks(failureRunnable)
        rootView.removeCallbacks(playbackRunnable)
    }

    /**
     * Called for every non-null playback event.
     * Implementing fragments should do their sub view specific logic and updates here.
     */
    protected open fun onPlaybackEventReceived(
        playbackEvent: PlaybackEvent,
        details: PlaybackDetails?,
        e: Throwable?
    ) {
    }

    /**
     * Called on playback events
     */
    override fun onPlaybackEvent2(event: PlaybackEvent?, details: PlaybackDetails?, e: Throwable?) {
        Log.v(TAG, "onPlaybackEvent(event[$event])")
        // Null events are dropped, so subclasses only ever receive non-null events.
        event?.let { onPlaybackEventReceived(it, details, e) }
    }

    protected abstract fun isViewAttached() : Boolean

    override fun isFullscreenPlayer(): Boolean {
        // A visible overlay is hidden and the player counts as fullscreen.
        return if (navigator.isContentOverlayVisible) {
            navigator.hideContentOverlay()
            true
        } else super.isFullscreenPlayer()
    }

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    /**
     * Rounds the position to whole seconds before updating the time views.
     */
    override fun seekTo(position: Long) {
        // Seek updates are ignored while the fragment is not added or is being removed.
        if (isAdded && !isRemoving) {
            // Rounds to the nearest whole second, with ties going up: 1499 becomes 1000, 1500
            // becomes 2000 and -1500 becomes -1000. The current and remaining times then always
            // tick together.
            val progress = (position / 1000.0).roundToLong() * 1000L
            updateCurrentTime(progress)
            updateRemainingTime(progress)
        }
    }

    override fun requestInitialFocus() {
        super.requestInitialFocus()
        updateControls()
        // The controls are updated before the action icon is hidden and focus is placed.
        hideActionIfNotPaused()
        requestDefaultFocus()
    }

    override fun handleKeyDown(event: KeyEvent): Boolean {
        when(event.keyCode) {
            // Channel and digit keys are consumed here, so they never reach the base handling
            // while the controls are shown.
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN,
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> return true
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (!progressBar.hasFocus()) {
                    // The focused control is remembered before moving up to the progress bar, so
                    // DPAD_DOWN can return to it.
                    lastFocusedView = rootView.findFocus()
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (progressBar.hasFocus()) {
                    // move focus to last focused control if possible
                    return lastFocusedView?.requestFocus() ?: false
                }
            }
        }
        return super.handleKeyDown(event)
    }

    /**
     * If the content overlay is visible and not fading out and the progress bar is focused,
     * then pause/resume player on long press of the center key.
     */
    override fun handleKeyLongPress(event: KeyEvent): Boolean {
        // All four conditions must hold; otherwise the long press goes to the base handler.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER &&
            navigator.isContentOverlayVisible &&
            !navigator.isFadeOutRunning &&
            progressBar.isFocused
        ) {
            playbackDetailsManager.togglePlayback()
            return true
        }
        return super.handleKeyLongPress(event)
    }

    override fun onFragmentShown() {
        // Showing the fragment restarts the inactivity countdown.
        inactivityTimer?.reset()
        if (isViewAttached()) requestInitialFocus()
    }

    protected abstract val currentTimeView: FontTextView

    protected abstract val remainingTimeView: FontTextView

    protected abstract val progressBar: SeekProgressBar

    protected abstract val rootView: View

    protected abstract fun isPlaybackSeekable(): Boolean

    /**
     * Update the player controls to the current playback.
     */
    protected abstract fun updateControls()

    /**
     * Adjust the the used position time with the start of the program
     * so it can be presented to the user in a representative way
     *
     * @return adjusted time to be display to the user
     */
    protected open fun adjustPosition(position: Long): Long {
        return position
    }

    /**
     * Adjust the remaining time position to be negative
     * as the current player will count to the end, might be liker -20 instead of 3580
     *
     * @return adjusted remaining time to be display to the user
     */
    protected open fun adjustRemaining(position: Long): Long {
        // Negative positions count as 0, so the result is never above zero. For example, position
        // 20000 with duration 3600000 gives -3580000, which is shown as "-59:40".
        return Math.max(position, 0) - progressBar.duration
    }

    override fun start() {

    }

    override fun onCommandExecuted(command: Command?, details: PlaybackDetails?) {
        if (!isViewAttached()) return

        // Only the latest executed command is handled. A result still pending is dropped before
        // the new one is posted to the view's queue.
        rootView.removeCallbacks(playbackRunnable)
        playbackRunnable = Runnable { handlePlaybackState(command, details) }
        rootView.post(playbackRunnable)
    }

    override fun onCommandFailed(
        command: Command?,
        details: PlaybackDetails?, reason: FailureReason?, e: Throwable?
    ) {
        if (!isViewAttached()) return

        // Like onCommandExecuted, only the latest failure stays queued.
        rootView.removeCallbacks(failureRunnable)
        failureRunnable = Runnable { handleFailureCallback(details, command) }
        rootView.post(failureRunnable)
    }

    override fun onPause() {
        super.onPause()
        inactivityTimer?.stop()
    }

    override fun release() {}

    override fun updateBackground() {}

    override fun onResume() {
        super.onResume()
        // The inactivity timer only runs while the fragment is resumed.
        inactivityTimer?.start()
    }

    override fun onStart() {
        super.onStart()
        // The id returned here is the one needed to unregister in onStop, so the calls must stay
        // paired.
        detailsListenerId = playbackDetailsManager.registerCallback(this)
        progressBar.startAutoUpdate()
    }

    override fun onStop() {
        super.onStop()
        playbackDetailsManager.unregisterCallback(detailsListenerId)
        progressBar.stopAutoUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar.setProgressBarListener(this)
    }

    /**
     * Called when the user stops changing the progress.
     */
    override fun setVolume(position: Long) {

        // With no known duration, no seek is issued, but the controls are still refreshed and
        // seeking is cleared.
        val duration = contentDuration
        if (duration > 0) {
            val seekTime = seekStartPosition - position
            val end = progressBar.progress
            Log.d(
                TAG,
                "onStopTrackingTouch: start[$seekTime], end[$end]"
            )
            // seekTime is the distance from the start of the drag back to the release point. For
            // example, start 10000 and release 4000 give seekTime 6000, and with end 20000 the
            // seek goes to 14000. When end is below zero, the seek target is release minus start
            // plus 500 instead.
            playbackDetailsManager.seek(if (end < 0) (-seekTime) + 500 else (end - seekTime))
        }
        updateControls()
        seeking.set(false)
    }

    /**
     * Get the duration of the playing content
     * @return duration in millis of the total content
     */
    protected open val contentDuration: Long
        get() = playbackDetailsManager.getPlaybackDetails().duration

    /**
     * Called before the content overlay is hidden after user inactivity.
     */
    protected abstract fun clearPlayerViewListeners()

    /**
     * Request focus on the default player UI element.
     */
    protected open fun requestDefaultFocus(force: Boolean = false) {
        progressBar.requestFocus()
    }

    private fun handlePlaybackState(command: Command?, details: PlaybackDetails?) {
        try {
            if (!isViewAttached()) return

            // Action command results refresh the UI even when details are null, because the null
            // check comes after this.
            if (command is ActionCommand && isCommandAllowed(command)) {
                refreshPlaybackUi()
            }

            if (details == null) return

            // Handle playback state.
            when (details.state) {
                PlaybackState.Started -> {
                    playbackStarted = true
                    inactivityTimer?.start()
                    // A new start from an action, jump or track selection command does not bring
                    // up the play/pause icon.
                    if (command !is ActionCommand && command !is JumpCommand && command !is SelectTrackCommand) {
                        showPlaybackAction()
                    }
                    updateControls()
                    progressBar.startAutoUpdate()
                }
                PlaybackState.Paused -> {
                    inactivityTimer?.stop()
                    // Unlike Started, a track selection command that ends paused still shows the
                    // icon.
                    if (command !is ActionCommand && command !is JumpCommand) {
                        showPlaybackAction()
                    }
                    updateControls()
                    updatePausedProgress()
                }
                else -> {
                    // Nothing to handle at the moment.
                }
            }

            // Selection is shown when there is at least one audio or subtitle track.
            setTrackSelectionVisible(details.audioTracks.isNotEmpty() || details.subtitleTracks.isNotEmpty())
        } catch (e: Throwable) {
            Log.d(TAG, e.message, e)
        } finally {
            try {
                // The runnable has run, so it is removed only while the view is attached; errors
                // here are only logged.
                if (isViewAttached()) rootView.removeCallbacks(playbackRunnable)
            } catch (e: Throwable) {
                Log.d(TAG, e.message, e)
            }
        }
    }

    private fun handleFailureCallback(details: PlaybackDetails?, command: Command?) {
        try {
            if (!isViewAttached()) return
            if (details == null) return

            if (command is ActionCommand && isCommandAllowed(command)) {
                refreshPlaybackUi()
            }
        } catch (e: Throwable) {
            Log.d(TAG, e.message, e)
        } finally {
            try {
                if (isViewAttached()) rootView.removeCallbacks(failureRunnable)
            } catch (e: Throwable) {
                Log.d(TAG, e.message, e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create inactivity timer.
        val inactiveTime = appSettings.getPlayerUiDisappearTimeout(TimeUnit.MILLISECONDS)
        inactivityTimer = InactivityTimer(inactiveTime, timerCallback)

        // Without arguments or the extra, the action stays UNDEFINED.
        playbackEventAction = arguments?.getParcelable(EXTRA_PLAYBACK_EVENT_ACTION)
            ?: PlaybackEventAction.UNDEFINED
    }

    /**
     * Looked up from Components on every access.
     */
    protected val playbackDetailsManager: PlayerController2
        get() = Components.get(PlayerController2::class.java)

    /**
     * Marks whether playback of the shown content has started.
     */
    protected fun setPlaybackStarted(started: Boolean) {
        playbackStarted = started
    }

    /**
     * Set when dragging starts and cleared in onStopTrackingTouch.
     */
    private val seeking = AtomicBoolean(false)
    protected val isSeeking: AtomicBoolean
        get() = seeking

    /**
     * Called when the user starts changing the progress.
     */
    override fun setListener(direction: SeekDirection) {
        navigator.resetPlayerView()
        // The drag start position is kept for computing the seek when tracking stops.
        seekStartPosition = progressBar.progress
        seeking.set(true)
    }

    /**
     * Refresh again the UI
     */
    protected open fun refreshPlaybackUi() {
        if (isPlaybackSeekable()) {
            updateProgressBar()
        } else {
            // Content that cannot be seeked reopens the player by type instead of updating the
            // progress.
            navigator.openPlayerByType()
        }
    }

    /**
     * Set the visibility of the audio/subtitle selection depending on
     * the number of available tracks.
     */
    protected abstract fun setTrackSelectionVisible(visible: Boolean)

    /**
     * @return The main navigator instance.
     */
    protected val navigator: BaseNavigationFragment
        get() = Components.get(BaseNavigationFragment::class.java)

    /**
     * @return The common app settings.
     */
    protected val appSettings: AppSettings
        get() = Components.get(AppSettings::class.java)

    protected abstract val playbackActionView: PlaybackActionView

    /**
     * Set the play/pause action icon with cross-fade or no animation.
     */
    protected abstract fun setPlaybackAction(
        action: PlaybackEventAction,
        animate: Boolean, force: Boolean
    )
}
