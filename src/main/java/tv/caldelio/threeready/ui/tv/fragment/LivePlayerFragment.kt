/*
 * Drives the playback controls for live channel streams: it maps the inflated controls layout onto
 * the view properties the base player fragment expects, and it keeps the seek bar, start-over
 * button and focus in step with the playback details manager. The current live broadcast always
 * comes from the manager through contentItem. The channel id and an optional broadcast come from
 * the fragment arguments and decide whether playback is started by tuning to the channel or by a
 * live replay. The layout must be inflated in onCreateView before any view property is read.
 * refreshPlaybackUi updates channelId before checking whether playback is seekable.
 */
package tv.caldelio.threeready.ui.tv.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding2.PlaybackControlsBinding2
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.tv.model.DummyBroadcast
import tv.caldelio.threeready.player.AdEventTracker
import tv.caldelio.threeready.player.PlayerController2.PlayerType
import tv.caldelio.threeready.player.contract.PlaybackEvent
import tv.caldelio.threeready.player.contract.PlaybackState
import tv.caldelio.threeready.player.model.PlaybackDetails
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.fragment.ContentPlayerFragment
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.player.view.PlayerButtonContainer
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.generic.view.PlaybackActionView
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.LivePlayerSeekBar
import tv.caldelio.threeready.ui.tv.view.PlayerButtonView
import tv.caldelio.threeready.ui.tv.view.SeekProgressBar

/**
 * Fragment used to play live channel streams.
 */
class LivePlayerFragment : BroadcastPlayerFragment() {

    /**
     * Assigned only in onCreateView; every view property below reads it, so touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PlaybackControlsBinding2

    /**
     * Seeded from the arguments in initPlayerViews, then replaced by the live item's channel on
     * each refreshPlaybackUi; it is null when there is no live item.
     */
    var channelId: String? = null
        private set
    /**
     * The broadcast passed in the arguments; it stays separate from contentItem and is cleared on
     * jump-to-live so later actions tune by channel instead.
     */
    private var broadcast: Broadcast? = null

    companion object {
        val TAG: String = LogTag.tagFor(LivePlayerFragment::class.java)
        private const val ARG_CHANNEL_ID = "EXTRA_CHANNEL_ID"
        private const val ARG_BROADCAST = "EXTRA_BROADCAST"

        @JvmStatic
        @JvmOverloads
        fun newInstance(channelId: String?, broadcast: Broadcast? = null): LivePlayerFragment {
            return LivePlayerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CHANNEL_ID, channelId)
                    putParcelable(ARG_BROADCAST, broadcast)
                }
            }
        }
    }

    /**
     * Read fresh from the manager on every access, so two reads in one method can differ if the
     * live broadcast changes in between.
     */
    override val contentItem: Broadcast?
        get() = playbackDetailsManager.getLiveBroadcast()

    /**
     * True only for the live or live-replay player, with a live item present, and only when this
     * fragment's channel is the manager's current channel.
     */
    override fun isPlaybackSeekable(): Boolean {
        val playerType = playbackDetailsManager.getPlayerType()
        Log.d(TAG, "isForActivePlayback: $playerType")
        return (playerType == PlayerType.LIVE_PLAYER
                || playerType == PlayerType.LIVE_REPLAY_PLAYER)
                && contentItem != null && channelId == playbackDetailsManager.getCurrentChannelId()
    }

    //region Navigation methods
    override fun showContentInfo(broadcast: Broadcast?) {
        super.showContentInfo(broadcast)

        // The detail screen is told whether it was opened from a replay-style player or from plain
        // live playback.
        val entryPoint = if (playbackDetailsManager.isReplayOrLiveReplayPlayer()) {
            FragmentStartEntryPoint.LIVE_REPLAY_PLAYER_FRAGMENT
        } else {
            FragmentStartEntryPoint.LIVE_PLAYER_FRAGMENT
        }

        navigator.showDetailForBroadcast(entryPoint, broadcast)
    }
    // endregion


    override val progressBar: SeekProgressBar
        get() = binding.seekbarContainer.playerSeekBar

    override val currentTimeView: FontTextView
        get() = binding.seekbarContainer.playerPlayedTime

    override val remainingTimeView: FontTextView
        get() = binding.seekbarContainer.playerLeftTime

    override val thumbnailView: ImageView
        get() = binding.playerLogo

    override val channelLogoText: FontTextView
        get() = binding.playerLogoText

    override val jumpLiveButton: PlayerButtonView
        get() = binding.channelInfo.playerJumpToLive

    override val startOverButton: PlayerButtonView
        get() = binding.channelInfo.playerStartOverButton

    override val infoButton: PlayerButtonView
        get() = binding.channelInfo.playerMoreInfoButton

    override val subtitlesButton: PlayerButtonView
        get() = binding.channelInfo.playerSubtitles

    override val recordButton: PlayerButtonView
        get() = binding.channelInfo.playerRecordButton

    override val buttonContainer: PlayerButtonContainer
        get() = binding.channelInfo.playerButtonContainer

    override val contentMarkers: ContentMarkersView
        get() = binding.broadcastPlayerDetails.playerContentMarker

    override val titleView: FontTextView
        get() = binding.broadcastPlayerDetails.playerProgramTitle

    override val detailsText: FontTextView
        get() = binding.broadcastPlayerDetails.playerProgramDetails

    override val orderedIcons: OrderedIconsContainer
        get() = binding.broadcastPlayerDetails.playerIconsContainer

    override val orderedIconsContainer: OrderedIconsContainer
        get() = binding.broadcastPlayerDetails.playerIconsContainer

    override val playPauseButton: PlayerButtonView
        get() = binding.channelInfo.playerPlayPauseButton

    override val playbackActionView: PlaybackActionView
        get() = binding.playerPlaybackActionButton

    /**
     * True once onCreateView has run; a lateinit property cannot be cleared, so it stays true
     * afterwards.
     */
    override fun isViewAttached(): Boolean = ::binding.isInitialized

    override val rootView: View
        get() = binding.root

    //region Lifecycle methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment framework attaches the returned root.
        binding = PlaybackControlsBinding2.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initPlayerViews() {
        // With no arguments, both channelId and broadcast stay null.
        channelId = arguments?.getString(ARG_CHANNEL_ID)
        broadcast = arguments?.getParcelable(ARG_BROADCAST)
    }

    override fun onPlayerReady() {
        setPlayerStatus(null)

        // No live item counts as not recordable; the status observer is only started when recording
        // is available.
        val isRecordingAvailable = contentItem?.isRecordingAvailable ?: false
        updateRecordButton(contentItem?.recordingStatus, isRecordingAvailable)

        // The status observer is started only for recordable items, so unrecordable items never
        // start one.
        if (isRecordingAvailable) {
            initStatusObserver()
        }
    }

    // endregion

    //region Playback methods
    override fun refreshPlaybackUi() {
        // Must come before isPlaybackSeekable, which compares this value with the manager's
        // current channel.
        channelId = contentItem?.channelId
        if (isPlaybackSeekable()) {
            refreshProgress()
        } else {
            // Other player types always hide the overlay; live, live-replay and radio hide it only
            // when the navigator reports home or the overlay as hidden.
            if (playbackDetailsManager.getPlayerType() !== PlayerType.LIVE_PLAYER && playbackDetailsManager.getPlayerType() !== PlayerType.LIVE_REPLAY_PLAYER && playbackDetailsManager.getPlayerType() !== PlayerType.RADIO_PLAYER) {
                navigator.hideContentOverlay()
            } else if (navigator.isHomeOrOverlayHidden()) {
                navigator.hideContentOverlay()
            }
        }
    }

    /**
     * Without a live item, or with a placeholder item, the bar loses focus and no progress is
     * computed.
     */
    override fun refreshProgress() {
        val currentBroadcast = contentItem
        if (currentBroadcast == null) {
            progressBar.isFocusable = false
            return
        }

        // Reset the progress bar if there is no broadcast information.
        if (currentBroadcast is DummyBroadcast) {
            progressBar.isFocusable = false
            (progressBar as LivePlayerSeekBar).setTimes(0, 0)
            return
        }

        val playerType = playbackDetailsManager.getPlayerType()
        // Time since the broadcast start plus the configured offset; e.g. start 1000000, offset
        // 60000 and now 1300000 give 240000.
        var progress: Long = System.currentTimeMillis() - (currentBroadcast.start + playbackSettings.getStartOffset(TimeUnit.MILLISECONDS))
        val adEventTracker = Components.get(AdEventTracker::class.java)

        // Live replay shifts the range depending on time shift; the live and radio branch always
        // uses the plain start range.
        if (playerType == PlayerType.LIVE_REPLAY_PLAYER) {
            if (playbackDetailsManager.isTimeShifted()) {
                adEventTracker.reset()
                (progressBar as LivePlayerSeekBar).setTimes(currentBroadcast.start, currentBroadcast.startTime)
                adEventTracker.setPositionMs(currentBroadcast.leadIn)

                // While time shifted, the primary progress stays at the bar's current position
                // instead of the computed live position.
                progressBar.setPrimaryProgress(progressBar.progress.toLong())
            } else {
                adEventTracker.reset()
                progressBar.resetProgress()
                (progressBar as LivePlayerSeekBar).setTimes(currentBroadcast.start - currentBroadcast.leadIn, currentBroadcast.startTime + currentBroadcast.leadOut)

                progressBar.setProgressInternal(0, currentBroadcast.leadIn)

                // With leadIn 30000 and the values above, this gives 1300000 - 970000 = 330000.
                progress = System.currentTimeMillis() - (currentBroadcast.start - currentBroadcast.leadIn)
            }
        } else {
            progressBar.resetProgress()
            (progressBar as LivePlayerSeekBar).setTimes(currentBroadcast.start, currentBroadcast.startTime)
            if (playbackDetailsManager.isTimeShifted()) {
                adEventTracker.reset()
                // The ad event bar is shown only when fast forward is allowed; the time-shift
                // check always holds inside this branch.
                progressBar.setShowAdEventBar(
                        playbackDetailsManager.isFastForwardAllowed()
                                && playbackDetailsManager.isTimeShifted())
                adEventTracker.setPositionMs(currentBroadcast.start)
            }
            progressBar.setPrimaryProgress(progress)
        }
        // The secondary progress always marks the computed live position, whichever branch ran.
        progressBar.setSecondaryProgress(progress)
        // The bar is focusable only when fast forward is allowed and a player fragment exists
        // whose overlay is not visible.
        progressBar.isFocusable = playbackDetailsManager.isFastForwardAllowed()
                && navigator.playerFragment != null
                && navigator.playerFragment?.isOverlayVisible != true
    }

    override fun togglePlayback() {
        val broadcast = contentItem
        // When resuming a paused, time-shifted live or radio stream whose start time has passed,
        // with home or the overlay hidden, the overlay is cleared before the base toggle.
        if (playbackDetailsManager.isInStates(PlaybackState.Paused)
                && playbackDetailsManager.isLiveOrRadioPlayer()
                && playbackDetailsManager.isTimeShifted()
                && (broadcast?.startTime ?: 0L) < System.currentTimeMillis()
                && navigator.isHomeOrOverlayHidden()
        ) {
            navigator.hideOverlayAndClear()
        }
        super.togglePlayback()
    }

    override fun release() {
        super.release()
        // The base release always runs; the follow-up switch needs a live item.
        val broadcast = contentItem ?: return

        // A time-shifted replay that is not mid-seek moves on to the next broadcast on the same
        // channel.
        if (playbackDetailsManager.isReplayOrLiveReplayPlayer()
                && playbackDetailsManager.isTimeShifted()
                && !isSeeking.get()
        ) {
            switchToNextBroadcast(broadcast.channelId, broadcast.startTime)
        }
    }

    override fun seekTo(position: Long) {
        val broadcast = contentItem ?: return

        // && binds tighter than ||, so this reads as (time-shifted live or radio) or (replay), and
        // in both cases the broadcast's start time must already be past.
        if ((playbackDetailsManager.isLiveOrRadioPlayer() && playbackDetailsManager.isTimeShifted() || playbackDetailsManager.isReplayOrLiveReplayPlayer())
                && System.currentTimeMillis() > broadcast.startTime
        ) {
            bindContent(broadcast)
        }
        super.seekTo(position)
    }

    override fun startOver() {
        val broadcast = contentItem ?: return

        // Placeholder items have no real times, so start over does nothing for them.
        if (broadcast is DummyBroadcast) {
            return
        }

        if (playbackDetailsManager.isReplayOrLiveReplayPlayer() && !playbackDetailsManager.isTimeShifted()) {
            // Seeks by the difference; e.g. a start of 120000 and progress 300000 gives -180000.
            // The threshold is used when the item has no lead-in.
            playbackDetailsManager.seek(
                    (contentItem?.leadIn
                            ?: START_OVER_THRESHOLD)
                            - progressBar.progress
            )
        } else {
            // Passing true makes setPlaybackAction start a live replay of the current live item.
            setPlaybackAction(PlaybackEventAction.START_OVER, true, true)
        }

        // Start the playback.
        if (playbackDetailsManager.isInStates(PlaybackState.Paused)) {
            playbackDetailsManager.resume()
        }

        playPauseButton.requestFocus()
    }

    /**
     * Precedence: a forced live replay of the live item, then a replay of the argument broadcast,
     * and otherwise tuning to channelId.
     */
    override fun setPlaybackAction(playbackEventAction: PlaybackEventAction, startLiveReplay: Boolean, sendAnalytics: Boolean) {
        if (startLiveReplay) {
            playbackDetailsManager.startLiveReplay3(playbackEventAction, contentItem, sendAnalytics)
        } else if (broadcast != null) {
            playbackDetailsManager.startLiveReplay3(playbackEventAction, broadcast, sendAnalytics)
        } else {
            playbackDetailsManager.tuneToChannel(playbackEventAction, channelId, sendAnalytics)
        }
    }

    override fun setVolume(volume: Long) {
        val broadcast = contentItem
        // Uses the same overlay-clearing rule as togglePlayback, except that playback need not be
        // paused.
        if (playbackDetailsManager.isLiveOrRadioPlayer()
                && playbackDetailsManager.isTimeShifted()
                && (broadcast?.startTime ?: 0L) < System.currentTimeMillis()
                && navigator.isHomeOrOverlayHidden()
        ) {
            navigator.hideOverlayAndClear()
        }

        super.setVolume(volume)
    }

    override fun onJumpLiveButtonClick() {
        // Clearing the broadcast first makes setPlaybackAction fall through to tuning by channel
        // rather than replaying the argument broadcast.
        broadcast = null
        setPlaybackAction(PlaybackEventAction.JUMP_LIVE, false, true)
    }

    override fun updateControls() {
        // When pause is not allowed, the play/pause button is hidden and the base update is
        // skipped.
        if (!playbackDetailsManager.isPauseAllowed()) {
            playPauseButton.visibility = View.GONE
        } else {
            super.updateControls()
        }
    }

    override fun updateStartOverVisibility(progress: Long) {
        // Only the live and live-replay players can show start over.
        if (playbackDetailsManager.getPlayerType() !== PlayerType.LIVE_PLAYER && playbackDetailsManager.getPlayerType() !== PlayerType.LIVE_REPLAY_PLAYER) {
            startOverButton.visibility = View.GONE
            return
        }

        contentItem?.let { broadcast ->
            if (!broadcast.isRestartTv || progress < playbackSettings.getStartOffset(TimeUnit.MILLISECONDS)) {
                startOverButton.visibility = View.GONE
                return
            }

            // Restore the focus of the focused view if the start over button was not visible.
            val focused = if (startOverButton.visibility != View.VISIBLE)
                binding.root.focusedChild else null

            // A missing player fragment counts as not visible, because the comparison with false
            // fails on null.
            val visible = navigator.playerFragment?.isOverlayVisible == false
                    && broadcast.isOnAir()
                    && broadcast.isCatchupTv

            startOverButton.visibility = if (visible) View.VISIBLE else View.GONE
            focused?.requestFocus()
        } ?: run {
            startOverButton.visibility = View.GONE
        }
    }
    //endregion

    //region Button click listeners
    override fun bindButtonTitles() {
        super.bindButtonTitles()
        // Registered after the base bindings, so it replaces any click listener already set on
        // this button.
        subtitlesButton.setOnClickListener { navigator.showLivePlayer(channelId) }
    }

    override fun onPlaybackEventReceived(playbackEvent: PlaybackEvent, details: PlaybackDetails?, throwable: Throwable?) {
        when (playbackEvent) {
            // Applies the same guards as refreshProgress; the return leaves the whole method, not
            // just this branch.
            PlaybackEvent.SwitchToPauseLive -> {
                val currentBroadcast = contentItem

                if (currentBroadcast == null) {
                    progressBar.isFocusable = false
                    return
                }

                if (currentBroadcast is DummyBroadcast) {
                    progressBar.isFocusable = false
                    return
                }

                val adEventTracker = Components.get(AdEventTracker::class.java)
                adEventTracker.reset()
                progressBar.setShowAdEventBar(
                        playbackDetailsManager.isFastForwardAllowed()
                                && playbackDetailsManager.isTimeShifted())
                // The ad tracker is restarted at the broadcast start, matching the time-shifted
                // live branch of refreshProgress.
                adEventTracker.setPositionMs(currentBroadcast.start)
            }
            else -> {
                // NOOP
            }
        }
    }
    //endregion

    // While time shifted, keep the focus on the currently focused child instead of the default one.
    override fun requestDefaultFocus(hidePlayer: Boolean) {
        if (!playbackDetailsManager.isTimeShifted() || !hidePlayer) {
            super.requestDefaultFocus(hidePlayer)
        } else {
            // If the root has no focused child, no view gets focus here.
            binding.root.focusedChild?.requestFocus()
        }
    }
}
