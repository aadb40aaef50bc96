/*
 * Shows playback controls for a replay of one broadcast, which is passed in through the fragment
 * arguments and read back in initPlayerViews. onCreateView inflates the binding and resets the
 * seek bar, and the view overrides hand the parent BroadcastPlayerFragment the bound widgets it
 * drives. refreshProgress sets the seek bar's time window from the broadcast's lead-in and
 * lead-out, then picks a start position: either the bookmark or leadIn. The replay-from-start flag
 * shapes both that choice and the requests that setPlaybackAction forwards to the playback
 * manager.
 */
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

        /**
         * Argument keys written by newInstance and read back in initPlayerViews.
         */
        private const val EXTRA_REPLAY_BROADCAST = "tv.3ss.extra.REPLAY_BROADCAST"
        private const val EXTRA_REPLAY_FROM_START = "tv.3ss.extra.REPLAY_FROM_START"

        /**
         * Exposes the private log tag computed above to callers outside the class.
         */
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

    /**
     * Set only in onCreateView. Every view getter below reads it, so they throw if called before
     * inflation; isViewAttached guards against that.
     */
    private lateinit var binding: PlaybackControlsBinding
    /**
     * Filled only from the arguments in initPlayerViews and exposed as contentItem.
     */
    private var broadcast: Broadcast? = null
    private var replayFromStart = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlaybackControlsBinding.inflate(LayoutInflater.from(context))
        // Must follow the inflation above, because resetSeekBar reaches the seek bar through the
        // binding.
        resetPlayerState()
        return binding.root
    }

    private fun resetSeekBar() {
        // Gives the seek bar a fixed duration of 100 and clears its progress, so nothing from
        // earlier shows until refreshProgress supplies the broadcast's times.
        progressBar.updateDuration(100L, false)
        progressBar.resetProgress()
    }

    private fun resetPlayerState() {
        resetSeekBar()
        setPlaybackStarted(false)
    }

    override fun onPlayerReady() {
        setPlayerStatus(null)
        // Check if the broadcast can be recorded.
        val recordingAvailable = contentItem?.isRecordingAvailable == true

        updateRecordButton(contentItem?.recordingStatus, recordingAvailable)
        // Only a recordable broadcast observes its recording task state.
        if (recordingAvailable) {
            initStatusObserver()
        }
    }

    /**
     * Null until initPlayerViews has read the arguments, or when no broadcast was passed.
     */
    override val contentItem: Broadcast?
        get() = broadcast

    override fun getLayoutResId(): Int = R.layout.replay_player_fragment

    override val rootView: View
        get() = binding.root

    /**
     * Declared as SeekProgressBar, but refreshProgress casts it to ReplayPlayerSeekBar, so the
     * layout must supply that subtype or the cast throws.
     */
    override val progressBar: SeekProgressBar
        get() = binding.seekbarContainer.playerSeekBar

    override val titleView: FontTextView
        get() = binding.broadcastPlayerDetails.playerProgramTitle

    override val detailsText: FontTextView
        get() = binding.broadcastPlayerDetails.playerProgramDetails

    override val buttonContainer: PlayerButtonContainer
        get() = binding.broadcastPlayerButtonContainer.playerButtonContainer

    override val orderedIconsContainer: OrderedIconsContainer
        get() = binding.broadcastPlayerDetails.playerIconsContainer

    /**
     * Returns the same view as orderedIconsContainer.
     */
    override val orderedIcons: OrderedIconsContainer
        get() = binding.broadcastPlayerDetails.playerIconsContainer

    override val playPauseButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerPlayPauseButton

    override val infoButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerMoreInfoButton

    override val subtitlesButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerSubtitles

    override val recordButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerRecordButton

    override val startOverButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerStartOverButton

    override val jumpLiveButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerJumpToLive

    override val currentTimeView: FontTextView
        get() = binding.seekbarContainer.playerPlayedTime

    override val remainingTimeView: FontTextView
        get() = binding.seekbarContainer.playerLeftTime

    override val thumbnailView: ImageView
        get() = binding.playerLogo

    override val playbackActionView: PlaybackActionView
        get() = binding.playerPlaybackActionButton

    override val channelLogoText: FontTextView
        get() = binding.playerLogoText

    override val contentMarkers: ContentMarkersView
        get() = binding.broadcastPlayerDetails.playerContentMarker

    override fun showContentInfo(broadcast: Broadcast?) {
        super.showContentInfo(broadcast)

        // Runs after the parent handler and tags the detail screen with the replay-player entry
        // point.
        navigator.showDetailForBroadcast(
            FragmentStartEntryPoint.REPLAY_PLAYER_FRAGMENT,
            broadcast
        )
    }

    override fun bindButtonTitles() {
        super.bindButtonTitles()

        // Override the initial state set in the parent.
        recordButton.visibility = View.GONE
    }

    override fun initPlayerViews() {
        broadcast = arguments?.getParcelable(EXTRA_REPLAY_BROADCAST)
        // If arguments exist but lack the key, the default is true; if the arguments are null, the
        // elvis gives false. Example: an empty bundle yields true, and no bundle yields false.
        replayFromStart = arguments?.getBoolean(EXTRA_REPLAY_FROM_START, true)?: false
    }

    override fun isViewAttached(): Boolean {
        return this::binding.isInitialized
    }

    override fun refreshProgress() {
        // Without a broadcast there are no times to show, so the bar keeps its reset state.
        val contentItem = contentItem ?: return

        (progressBar as ReplayPlayerSeekBar).setTimes(
            contentItem.start - contentItem.leadIn,
            contentItem.startTime + contentItem.leadOut
        )

        // Resume from the saved bookmark only once its threshold is reached at the current
        // playback rate and start-from-beginning was not requested; otherwise begin at
        // leadIn.
        val startPosition = if (contentItem.isBookmarkFinished(playerSettings?.getWatchedThreshold()) && !replayFromStart) {
            // Example: if the bookmark passes the watched threshold and replayFromStart is false,
            // playback starts at bookmarkPosition. If replayFromStart is true, it starts at leadIn
            // regardless of the bookmark.
            contentItem.bookmarkPosition
        } else {
            contentItem.leadIn
        }

        progressBar.setProgressInternal(
            0,
            startPosition,
        )

        // The bar takes focus only when fast-forward is allowed and the overlay is known to be
        // hidden. If navigator.playerFragment is null, the comparison with false fails and the bar
        // is not focusable.
        progressBar.isFocusable = playbackDetailsManager.isFastForwardAllowed()
                && navigator.playerFragment?.isOverlayVisible == false
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        // Open the audio/subtitle selection.
        subtitlesButton.setOnClickListener {
            // The channel id may be null when there is no broadcast; it is passed through
            // unchanged.
            navigator.showAudioDialog(contentItem?.channelId)
        }
    }

    override fun isPlaybackSeekable(): Boolean {
        val replayBroadcast = playbackDetailsManager.replayBroadcast
        // Seeking is allowed only while the manager runs the replay player for this same
        // broadcast, matched by id. A replay of a different broadcast gives false.
        return replayBroadcast != null && contentItem != null
                && playbackDetailsManager.playerType == PlayerController2.PlayerType.REPLAY_PLAYER
                && replayBroadcast.id == contentItem?.id
    }

    override fun startOver() {
        if (playbackDetailsManager.isReplayOrLiveReplayPlayer) {
            // The offset is START_OVER_THRESHOLD plus leadIn (0 if absent) minus the current
            // progress. Example: leadIn 60000 and progress 300000 give START_OVER_THRESHOLD minus
            // 240000.
            playbackDetailsManager.seek(START_OVER_THRESHOLD
                    + (contentItem?.leadIn?: 0L)
                    - progressBar.progress)
        }
        // A paused player is resumed so that start over goes straight into playback.
        if (playbackDetailsManager.isInStates(PlaybackState.Paused)) {
            playbackDetailsManager.resume()
        }
        // Focus moves to play/pause, since the start-over button may be hidden afterwards.
        playPauseButton.requestFocus()
    }


    override fun updateStartOverVisibility(position: Long) {
        val broadcast = contentItem ?: return
        // Start over is offered only for a live favourited broadcast once playback has passed the start-over
        // threshold after leadIn.
        if (broadcast.isFavourited() && broadcast.isLive && position >= broadcast.leadIn + playbackSettings.getStartOffset(TimeUnit.MILLISECONDS)) {
            // Restore the focus of the previously focused child when the button becomes visible.
            val focusedView = if (startOverButton.visibility != View.VISIBLE) binding.root.focusedChild else null
            // Even when the conditions hold, the button stays hidden while the overlay is visible.
            // The focused child is captured only when the button was not already visible, so focus
            // is restored only on that transition.
            startOverButton.visibility = if (navigator.playerFragment?.isOverlayVisible == true) View.GONE else View.VISIBLE
            focusedView?.requestFocus()
        } else {
            startOverButton.visibility = View.GONE
        }
    }

    /**
     * replayFromStart forces both autoRewind and tuneToOverlayChannel to true. Otherwise the
     * caller's values pass to startReplay3 unchanged, together with the current broadcast.
     */
    override fun setPlaybackAction(action: PlaybackEventAction, autoRewind: Boolean, tuneToOverlayChannel: Boolean) {
        playbackDetailsManager.startReplay3(
            action,
            contentItem,
            autoRewind || replayFromStart,
            tuneToOverlayChannel || replayFromStart
        )
    }
}
