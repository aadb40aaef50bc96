package tv.caldelio.threeready.ui.tv.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding2.PlaybackControlsBinding
import app.resources6.R
import java.util.concurrent.TimeUnit
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.player.contract.PlaybackState
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.fragment.ContentPlayerFragment
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.player.view.PlayerButtonContainer
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.generic.view.PlaybackActionView
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.PlayerButtonView
import tv.caldelio.threeready.ui.tv.view.ReplayPlayerSeekBar
import tv.caldelio.threeready.ui.tv.view.SeekProgressBar

/**
 * Fragment for replay playback.
 */
class ReplayPlayerFragment : BroadcastPlayerFragment() {

    companion object {
        private val TAG = LogTag.tagFor(ReplayPlayerFragment::class.java)

        private const val EXTRA_REPLAY_BROADCAST = "tv.3ss.extra.REPLAY_BROADCAST"
        private const val EXTRA_REPLAY_FROM_START = "tv.3ss.extra.REPLAY_FROM_START"

        fun getTag() = TAG

        @JvmStatic
        fun newInstance(broadcast: Broadcast?, fromStart: Boolean): ReplayPlayerFragment {
            return ReplayPlayerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_REPLAY_BROADCAST, broadcast)
                    putBoolean(EXTRA_REPLAY_FROM_START, fromStart)
                }
            }
        }
    }

    private lateinit var binding: PlaybackControlsBinding
    private var broadcast: Broadcast? = null
    private var replayFromStart = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the returned root carries no container layout params.
        binding = PlaybackControlsBinding.inflate(LayoutInflater.from(context))
        // The seek bar starts on a 0–100 scale with no progress until real times arrive in
        // refreshProgress.
        resetPlayerState()
        return binding.root
    }

    private fun resetSeekBar() {
        getProgressBar().setMaxValue(100L, false)
        getProgressBar().resetProgress()
    }

    private fun resetPlayerState() {
        resetSeekBar()
        setPlaybackStarted(false)
    }

    override fun onPlayerReady() {
        setPlayerStatus(null)
        // Check if broadcast is allowed to play.
        val broadcastRestricted = contentItem?.isRestricted == true

        updateRecordButton(contentItem?.bookmark, broadcastRestricted)
        // Restricted content waits on status updates instead of starting right away.
        if (broadcastRestricted) {
            initStatusObserver()
        }
    }

    override fun getContentItem(): Broadcast? {
        return broadcast
    }

    override fun getLayoutId(): Int {
        return R.layout.replay_player_fragment
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getProgressBar(): SeekProgressBar {
        return binding.seekbarContainer.playerSeekBar
    }

    override fun getTitleView(): FontTextView {
        return binding.broadcastPlayerDetails.playerProgramTitle
    }

    override fun getProgramDetailsView(): FontTextView {
        return binding.broadcastPlayerDetails.playerProgramDetails
    }

    override fun getButtonContainer(): PlayerButtonContainer {
        return binding.broadcastPlayerButtonContainer.playerButtonContainer
    }

    override fun getOrderedIconsContainer(): OrderedIconsContainer {
        return binding.broadcastPlayerDetails.playerIconsContainer
    }

    override fun getIconsContainer(): OrderedIconsContainer {
        return binding.broadcastPlayerDetails.playerIconsContainer
    }

    override fun getPlayPauseButton(): PlayerButtonView {
        return binding.broadcastPlayerButtonContainer.playerPlayPauseButton
    }

    override fun getInfoButton(): PlayerButtonView {
        return binding.broadcastPlayerButtonContainer.playerMoreInfoButton
    }

    override fun getSubtitlesButton(): PlayerButtonView {
        return binding.broadcastPlayerButtonContainer.playerSubtitles
    }

    override fun getRecordButton(): PlayerButtonView {
        return binding.broadcastPlayerButtonContainer.playerRecordButton
    }

    override fun getStartOverButton(): PlayerButtonView {
        return binding.broadcastPlayerButtonContainer.playerStartOverButton
    }

    override fun getJumpToLiveButton(): PlayerButtonView {
        return binding.broadcastPlayerButtonContainer.playerJumpToLive
    }

    override fun getCurrentTimeView(): FontTextView {
        return binding.seekbarContainer.playerPlayedTime
    }

    override fun getRemainingTimeView(): FontTextView {
        return binding.seekbarContainer.playerLeftTime
    }

    override fun getThumbnailView(): ImageView {
        return binding.playerLogo
    }

    override fun getPlaybackActionView(): PlaybackActionView {
        return binding.playerPlaybackActionButton
    }

    override fun getLogoTextView(): FontTextView {
        return binding.playerLogoText
    }

    override fun getContentMarkersView(): ContentMarkersView {
        return binding.broadcastPlayerDetails.playerContentMarker
    }

    override fun onBroadcastLoaded(broadcast: Broadcast?) {
        super.onBroadcastLoaded(broadcast)

        navigator.showDetailForBroadcast(
            FragmentStartEntryPoint.REPLAY_PLAYER_FRAGMENT,
            broadcast
        )
    }

    override fun bindButtonTitles() {
        super.bindButtonTitles()

        // Override the initial state set in the parent.
        getRecordButton().visibility = View.GONE
    }

    override fun initPlayerViews() {
        broadcast = arguments?.getParcelable(EXTRA_REPLAY_BROADCAST)
        // A missing key reads as true when arguments exist, but missing arguments give false, so a
        // fragment built without newInstance never replays from start.
        replayFromStart = arguments?.getBoolean(EXTRA_REPLAY_FROM_START, true)?: false
    }

    override fun isViewAttached(): Boolean {
        // Views are reachable only after onCreateView has inflated the binding.
        return this::binding.isInitialized
    }

    override fun refreshProgress() {
        // Without a broadcast, the progress bar keeps its reset state.
        val contentItem = contentItem ?: return

        (getProgressBar() as ReplayPlayerSeekBar).setTimes(
            contentItem.visibleStartTime - contentItem.bookmarkStartTime,
            contentItem.startTime + contentItem.visibleEndTime
        )

        // Resume from the saved bookmark only once its threshold is reached at the current
        // playback rate and start-from-beginning was not requested; otherwise begin at
        // bookmarkStartTime.
        val startPosition = if (contentItem.isBookmarkThresholdReached(playerSettings?.playbackRate) && !replayFromStart) {
            contentItem.bookmarkPosition
        } else {
            contentItem.bookmarkStartTime
        }

        getProgressBar().setProgressInternal(
            0,
            startPosition,
        )

        // A missing player fragment counts as no overlay visible, so the seek bar is focusable
        // only when an overlay is known to be hidden and fast forward is allowed.
        getProgressBar().isFocusable = playbackDetailsManager.isFastForwardAllowed()
                && navigator.playerFragment?.isOverlayVisible == false
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        // Open the audio/subtitle selection.
        getSubtitlesButton().setOnClickListener {
            navigator.showAudioDialog(contentItem?.channelId)
        }
    }

    override fun isPlaybackSeekable(): Boolean {
        val replayBroadcast = playbackDetailsManager.replayBroadcast
        // Seeking is allowed only while the replay player is active and its broadcast has the same
        // id as the one this fragment shows.
        return replayBroadcast != null && contentItem != null
                && playbackDetailsManager.playerType == PlayerController2.PlayerType.REPLAY_PLAYER
                && replayBroadcast.id == contentItem?.id
    }

    override fun startOver() {
        if (playbackDetailsManager.isReplayOrLiveReplayPlayer) {
            // The seek value is threshold plus start minus current progress: with a threshold of
            // 5000, start 0 and progress 60000, it passes -55000.
            playbackDetailsManager.seek(ContentPlayerFragment.getCompanionStartOverThreshold()
                    + (contentItem?.bookmarkStartTime?: 0L)
                    - getProgressBar().progress)
        }
        // A paused player is also restarted from the start, since the seek alone is not enough to
        // bring it back.
        if (playbackDetailsManager.isInStates(PlaybackState.Paused)) {
            playbackDetailsManager.startPlaybackFromStart()
        }
        getPlayPauseButton().requestFocus()
    }


    override fun updateStartOverVisibility(position: Long) {
        val broadcast = contentItem ?: return
        // Start over is offered only for a live recording once playback has passed the start-over
        // threshold after bookmarkStartTime.
        if (broadcast.isRecording() && broadcast.isLive && position >= broadcast.bookmarkStartTime + playbackSettings.getStartOverThreshold(TimeUnit.MILLISECONDS)) {
            // Restore the focus of the previously focused child when the button becomes visible.
            val focusedView = if (getStartOverButton().visibility != View.VISIBLE) binding.root.focusedChild else null
            // The button stays hidden while the player overlay is showing, even when the other
            // conditions hold.
            getStartOverButton().visibility = if (navigator.playerFragment?.isOverlayVisible == true) View.GONE else View.VISIBLE
            focusedView?.requestFocus()
        } else {
            getStartOverButton().visibility = View.GONE
        }
    }

    override fun setPlaybackAction(action: PlaybackEventAction, autoRewind: Boolean, tuneToOverlayChannel: Boolean) {
        // Replaying from start forces both auto-rewind and tuning to the overlay channel, whatever
        // the caller passed.
        playbackDetailsManager.startReplay(
            action,
            contentItem,
            autoRewind || replayFromStart,
            tuneToOverlayChannel || replayFromStart
        )
    }
}
