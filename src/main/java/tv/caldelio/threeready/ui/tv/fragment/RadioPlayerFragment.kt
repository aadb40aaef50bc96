/*
 * Shows the player overlay for a radio channel and controls it. `newInstance` stores the channel
 * id in the fragment arguments, and `initPlayerViews` reads it back. Every view getter resolves
 * through a single `PlaybackBinding`, which is inflated in `onCreateView`. Seeking and progress
 * updates only happen while the radio player is active on this fragment's own channel; otherwise
 * `refreshPlaybackUi` navigates back. Playback actions retune the channel, and the record,
 * jump-to-live, start-over and info buttons are hidden.
 */
package tv.caldelio.threeready.ui.tv.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding2.PlaybackBinding
import com.bumptech.glide.Glide
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.player.ChannelChangeMode
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.player.view.PlayerButtonContainer
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.generic.view.PlaybackActionView
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.PlayerButtonView
import tv.caldelio.threeready.ui.tv.view.ReplayPlayerSeekBar
import tv.caldelio.threeready.ui.tv.view.SeekProgressBar
import app.resources6.R

/**
 * Fragment to display and control the video playback on the UI for radio.
 */
class RadioPlayerFragment : BroadcastPlayerFragment() {
    /**
     * Null until `initPlayerViews` runs, or if the arguments carry no id. It is compared with the
     * manager's current channel to detect a switch to another channel.
     */
    var channelId: String? = null
        private set

    override fun getLayoutResId(): Int = R.layout.radio_player

    /**
     * `isViewAttached` reports whether this is initialized. Reading any view property before
     * `onCreateView` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: PlaybackBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the parent container, so layout parameters from the container are not
        // applied to the root.
        binding = PlaybackBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initPlayerViews() {
        val args = arguments
        channelId = args?.getString(CHANNEL_ID_KEY)
    }

    override fun isViewAttached(): Boolean {
        return ::binding.isInitialized
    }

    override fun bindButtonTitles() {
        super.bindButtonTitles()

        // Radio playback does not have these controls.
        recordButton.visibility = View.GONE
        jumpLiveButton.visibility = View.GONE
    }
    /**
     * All three conditions must hold. For example, if the player type is `RADIO_PLAYER` but the
     * current channel is "B" while this fragment holds "A", the result is false.
     */
    override fun isPlaybackSeekable(): Boolean {
        // Allow seeking only if the radio is currently playing.
        // Don't enable seeking if Zapping is in progress. Zapp state can be ready but channelId will be different
        return playbackDetailsManager.playerType == PlayerController2.PlayerType.RADIO_PLAYER
                && playbackDetailsManager.liveBroadcast != null
                && channelId == playbackDetailsManager.currentChannelId

    }


    override fun onBroadcastChanged(lastBroadcast: Broadcast?, newBroadcast: Broadcast?) {
        // Nothing to do.
    }


    /**
     * Seekable playback only refreshes progress. Live, live-replay and radio player types go back
     * only when `navigator.isHomeOrOverlayHidden()` is true. Any other player type always goes
     * back.
     */
    override fun refreshPlaybackUi() {
        if (isPlaybackSeekable()) {
            refreshProgress()
        } else if (playbackDetailsManager.playerType == PlayerController2.PlayerType.LIVE_PLAYER
            || playbackDetailsManager.playerType == PlayerController2.PlayerType.LIVE_REPLAY_PLAYER
            || playbackDetailsManager.playerType == PlayerController2.PlayerType.RADIO_PLAYER) {
            if (navigator.isHomeOrOverlayHidden()) {
                navigator.goBack();
            }
        } else {
            navigator.goBack();
        }
    }

    override val titleView: FontTextView
        get() = binding.broadcastPlayerDetails.playerProgramTitle

    override val thumbnailView: ImageView
        get() = binding.playerLogo

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any Glide load bound to `imageRight` so it cannot complete into a destroyed
        // view.
        Glide.with(this).clear(binding.imageRight)
    }

    override val orderedIconsContainer: OrderedIconsContainer
        get() = binding.broadcastPlayerDetails.playerIconsContainer

    /**
     * Hidden for every position, so the `position` argument has no effect.
     */
    override fun updateStartOverVisibility(position: Long) {
        startOverButton.visibility = View.GONE
    }

    override val progressBar: SeekProgressBar
        get() = binding.seekbarContainer.playerSeekBar

    override val rootView: View
        get() = binding.root

    override val remainingTimeView: FontTextView
        get() = binding.seekbarContainer.playerLeftTime

    override val startOverButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerStartOverButton

    /**
     * `action` and `showAction` are ignored. Every action retunes to this fragment's channel,
     * using `Forced` mode only when `forced` is true.
     */
    override fun setPlaybackAction(action: PlaybackEventAction, showAction: Boolean, forced: Boolean) {
        playbackDetailsManager.tuneToRadioChannelById(
            channelId, if (forced) ChannelChangeMode.Forced else ChannelChangeMode.LiveChannel
        )
    }

    override val detailsText: FontTextView
        get() = binding.broadcastPlayerDetails.playerProgramDetails

    override val orderedIcons: OrderedIconsContainer
        get() = binding.broadcastPlayerDetails.playerIconsContainer

    override val jumpLiveButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerJumpToLive

    override val contentMarkers: ContentMarkersView
        get() = binding.broadcastPlayerDetails.playerContentMarker

    /**
     * Only content markers are bound, using the player filter. The title and details are not
     * updated here.
     */
    override fun bindContentDetails(broadcast: Broadcast?) {
        contentMarkers.loadMarkers(broadcast, ContentMarkers.Filter.Player)
    }

    override fun showInfoButton() {
        infoButton.visibility = View.GONE
    }

    override val recordButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerRecordButton

    override val channelLogoText: FontTextView
        get() = binding.playerLogoText

    override val subtitlesButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerSubtitles

    override val buttonContainer: PlayerButtonContainer
        get() = binding.broadcastPlayerButtonContainer.playerButtonContainer

    override val infoButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerMoreInfoButton

    override val currentTimeView: FontTextView
        get() = binding.seekbarContainer.playerPlayedTime

    override val playPauseButton: PlayerButtonView
        get() = binding.broadcastPlayerButtonContainer.playerPlayPauseButton

    override val playbackActionView: PlaybackActionView
        get() = binding.playerPlaybackActionButton

    override val contentItem: Broadcast?
        get() = playbackDetailsManager.liveBroadcast

    /**
     * Returns without touching the bar when there is no live broadcast. The layout's seek bar must
     * be a `ReplayPlayerSeekBar`, or the cast below throws.
     */
    override fun refreshProgress() {
        val broadcast: Broadcast? = contentItem
        if (broadcast == null) {
            return
        }

        progressBar.resetProgress()
        (progressBar as ReplayPlayerSeekBar).setTimes(broadcast.start, broadcast.startTime)

        // The bar takes focus only when fast forward is allowed and a player fragment exists whose
        // overlay is not visible. `!= true` treats a null `isOverlayVisible` as not visible.
        progressBar.isFocusable = (playbackDetailsManager.isFastForwardAllowed
                && navigator.playerFragment != null
                && navigator.playerFragment?.isOverlayVisible != true)
    }

    companion object {
        private val TAG = LogTag.tagFor(RadioPlayerFragment::class.java)

        fun getTag(): String {
            return TAG
        }
        /**
         * The same key is written by `newInstance` and read by `initPlayerViews`.
         */
        private const val CHANNEL_ID_KEY = "EXTRA_CHANNEL_ID"

        @JvmStatic
        fun newInstance(channelId: String?): RadioPlayerFragment {
            val args = Bundle()
            args.putString(CHANNEL_ID_KEY, channelId)

            val fragment = RadioPlayerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
