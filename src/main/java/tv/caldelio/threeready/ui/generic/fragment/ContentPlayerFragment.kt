package tv.caldelio.threeready.ui.generic.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.CallSuper
import app.resources6.R
import com.bumptech.glide.Glide
import parental.ParentalControl
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.PlayerSettings
import tv.caldelio.threeready.api.config.model.local.PlaybackSettings
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.player.contract.PlaybackState
import tv.caldelio.threeready.player.model.PlaybackDetails
import tv.caldelio.threeready.ui.generic.player.fragment.PlayerFragment
import tv.caldelio.threeready.ui.generic.player.view.PlayerButtonContainer
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.tv.view.PlayerButtonView
import java.util.concurrent.TimeUnit

/**
 * Abstract playback fragment.
 * Contains some basic behaviours that all fragments should have.
 *
 */
abstract class ContentPlayerFragment<TContentItem : ContentItem?> : PlayerControlsFragment() {
    protected abstract val infoButton: PlayerButtonView

    protected abstract val subtitlesButton: PlayerButtonView?

    protected abstract val startOverButton: PlayerButtonView

    protected abstract val playPauseButton: PlayerButtonView

    protected abstract val titleView: FontTextView

    protected abstract val thumbnailView: ImageView?

    protected abstract val buttonContainer: PlayerButtonContainer

    protected abstract val orderedIconsContainer: OrderedIconsContainer?

    protected val playerSettings: PlayerSettings? = Components.get(AppConfig::class.java).playerSettings
    /**
     * These getters resolve from Components on every access. playerSettings is resolved once when
     * the fragment is constructed.
     */
    protected val translator: Translator
        get() = Components.get(Translator::class.java)
    protected val parentalControlManager: ParentalControl
        get() = Components.get(ParentalControl::class.java)
    protected val tvHandler: TvHandler
        get() = Components.get(TvHandler::class.java)
    val playbackSettings: PlaybackSettings
        get() = Components.get(PlaybackSettings::class.java)

    private val vodItem: VodItem?
        get() = contentItem as? VodItem

    override fun onPlaybackPrepared() {
        val item = contentItem
        if (item != null) {
            bindContent(item)
            // Focus moves to the player only when the navigator asks for it, so focus elsewhere on
            // screen is kept.
            if (navigator.isHomeOrOverlayHidden()) {
                requestDefaultFocus(true)
            }
        }
    }

    abstract val contentItem: TContentItem?

    /**
     * Populate UI with content data.
     * @param contentItem Content to render.
     */
    protected open fun bindContent(contentItem: TContentItem?) {
        // A null item leaves the whole UI untouched, including progress, controls and track
        // buttons.
        if (contentItem == null) {
            return
        }

        // Update the progress bar on the playback position.
        refreshProgress()

        // update content related data on the UI
        showInfoButton()
        bindContentMetadata(contentItem)
        bindTitle(contentItem)
        bindTechnicalInfo(contentItem)
        bindContentDetails(contentItem)
        // This uses the progress bar's current value, which refreshProgress updated just above, so
        // refreshProgress must stay first.
        updateStartOverVisibility(progressBar.getProgress())

        onPlayerReady()
        updateControls()
        val playbackDetails: PlaybackDetails = playbackDetailsManager.getPlaybackDetails()

        // enable the track selection buttons if there are any tracks.
        setTrackSelectionVisible(
            playbackDetails.audioTracks.size != 0
                    || playbackDetails.subtitleTracks.size != 0
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPlayerViews()
        setPlaybackAction(playbackEventAction, false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtonTitles()
        Log.d(TAG, "isForActivePlayback " + isPlaybackSeekable())
        // When this is not the active playback, nothing is bound here. onPlaybackPrepared binds
        // the content later.
        if (isPlaybackSeekable()) {
            bindContent(contentItem)
            navigator.onPlayerContentBound()
        }
    }

    override fun onResume() {
        super.onResume()

        // Make sure that the default button has focus.
        requestDefaultFocus()
    }

    override fun isFullscreenPlayer(): Boolean {
        // Every call clears the button container's click listeners as a side effect. They are
        // attached again only in requestInitialFocus and bindButtonTitles.
        clearPlayerViewListeners()
        return super.isFullscreenPlayer()
    }

    /**
     * Initialize the variables needed to render the UI.
     */
    protected abstract fun initPlayerViews()

    /**
     * Bind the content specific metadata.
     * @param contentItem Content to render.
     */
    protected abstract fun bindContentMetadata(contentItem: TContentItem?)

    /**
     * Bind the content specific technical info.
     * @param contentItem Content to render.
     */
    protected abstract fun bindTechnicalInfo(contentItem: TContentItem?)

    /**
     * Bind the content specific details parts.
     * @param contentItem Content to render.
     */
    protected abstract fun bindContentDetails(contentItem: TContentItem?)

    /**
     * Bind the title to the required text views.
     *
     * @param contentItem Content to render.
     */
    protected open fun bindTitle(contentItem: TContentItem?) {
        // The type parameter is nullable, so contentItem may still be null here despite the
        // parameter's declared type.
        if (contentItem != null) {
            titleView.text = contentItem.title
        }
    }

    /**
     * Show info button.
     */
    protected open fun showInfoButton() {
        infoButton.visibility = View.VISIBLE
    }

    /**
     * Update the play/pause button for the current playback state.
     */
    override fun updateControls() {
        // Only the Paused state shows "play". Every other state, including preparing or stopped,
        // shows "pause".
        if (playbackDetailsManager.isInStates(PlaybackState.Paused)) {
            playPauseButton.setTitle(translator["SCREEN_PLAYER_PLAY_BUTTON"])
            playPauseButton.setResourceId(R.drawable.ic_play)
        } else {
            playPauseButton.setTitle(translator["SCREEN_PLAYER_PAUSE_BUTTON"])
            playPauseButton.setResourceId(R.drawable.ic_pause)
        }
        val playerFragment: PlayerFragment? = navigator.getPlayerFragment()
        val visibility =
            if (playerFragment != null && playerFragment.isOverlayVisible) View.GONE else View.VISIBLE
        playPauseButton.setVisibility(visibility)
    }

    /**
     * Update visibility for start over button based on playback position.
     *
     * @param position Current playback progress.
     */
    protected open fun updateStartOverVisibility(position: Long) {
        var shouldShow: Boolean = playbackDetailsManager.isFastForwardAllowed
        val startOverThreshold: Long = playbackSettings.getStartOffset(TimeUnit.MILLISECONDS)
        if (startOverThreshold > 0L) {
            // The position check applies only for a positive offset. With zero or less, canSeek
            // alone decides. For example, an offset of 10000 ms with an adjusted position of 8000
            // hides the button.
            shouldShow = shouldShow and (adjustPosition(position) >= startOverThreshold)
        }
        val playerFragment: PlayerFragment? = navigator.getPlayerFragment()
        val visibility =
            if (playerFragment != null && playerFragment.isOverlayVisible || !shouldShow) View.GONE else View.VISIBLE
        startOverButton.setVisibility(visibility)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val thumbnail = thumbnailView
        if (thumbnail != null) {
            // This cancels any pending image load into the thumbnail, so it is not delivered to a
            // destroyed view.
            Glide.with(this).clear(thumbnail)
        }
    }

    /**
     * Clear the existing player view listeners.
     */
    override fun clearPlayerViewListeners() {
        buttonContainer.clearClickListeners()
    }

    /**
     * Put focus on the first button
     */
    override fun requestDefaultFocus(fromDefault: Boolean) {
        // fromDefault is ignored, and focus always goes to the button container.
        buttonContainer.requestFocus()
    }

    override fun seekTo(newPosition: Long) {
        super.seekTo(newPosition)
        // Recompute start-over visibility from the target position, because the progress bar may
        // not have caught up yet.
        updateStartOverVisibility(newPosition)
    }

    /**
     * Called when the initial focus is requested.
     */
    override fun requestInitialFocus() {
        super.requestInitialFocus()
        setupClickListeners()
    }

    /**
     * Toggles the playback state.
     */
    protected open fun togglePlayback() {
        playbackDetailsManager.togglePlayback()
    }

    /**
     * Restart the playback from the start over offset.
     */
    protected open fun startOver() {
        // At or before the start there is nothing to go back to. The method returns without
        // seeking and without moving focus.
        if (progressBar.progress <= 0) {
            Log.i(TAG, "Ignoring StartOver when playback position is at start")
            return
        }
        // The value passed to seek is START_OVER_THRESHOLD minus the current progress, so it is
        // negative once progress exceeds 500. For example, progress 30000 gives 500 - 30000 =
        // -29500.
        val startOverOffset: Long = START_OVER_THRESHOLD - progressBar.progress
        playbackDetailsManager.seek(startOverOffset)

        // Focus the play/pause button
        playPauseButton.requestFocus()
    }

    /**
     * By default the info button does nothing until a subclass overrides this.
     */
    @CallSuper
    protected open fun showContentInfo(contentItem: TContentItem?) {
    }

    open fun hideControls() {
        // showControls does not restore these two buttons. Their visibility comes back through
        // updateControls and updateStartOverVisibility.
        playPauseButton.setVisibility(View.GONE)
        startOverButton.setVisibility(View.GONE)
        subtitlesButton?.setVisibility(View.GONE)
        progressBar.setSeekable(false)
        progressBar.setFocusable(false)
    }

    fun showControls() {
        subtitlesButton?.setVisibility(View.VISIBLE)
        progressBar.setSeekable(true)
        // The bar takes focus only when the current playback supports seeking.
        progressBar.setFocusable(playbackDetailsManager.isFastForwardAllowed)
    }

    /**
     * Change the translations of the toolbar buttons.
     */
    protected open fun bindButtonTitles() {
        startOverButton.setTitle(translator["SCREEN_PLAYER_STARTOVER_BUTTON"])
        infoButton.setTitle(translator["SCREEN_PLAYER_INFO_BUTTON"])
        subtitlesButton?.setTitle(translator["SCREEN_PLAYER_SUBTITLES_BUTTON"])

        // Make sure that the default button has focus.
        requestDefaultFocus()
        setupClickListeners()
    }

    override fun setTrackSelectionVisible(visible: Boolean) {
        // The button stays in place and only its active state changes.
        subtitlesButton?.setButtonActive(visible)
    }

    protected open fun setupClickListeners() {
        playPauseButton.setOnClickListener {

            // toggle the playback state
            togglePlayback()
        }
        startOverButton.setOnClickListener {

            // Perform startOver here
            startOver()
        }
        infoButton.setOnClickListener {
            showContentInfo(contentItem)
        }

        subtitlesButton?.setOnClickListener {
            navigator.showAudioDialog()
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(ContentPlayerFragment::class.java)

        /**
         * Reference position used by start over.
         */
        @JvmStatic
        protected val START_OVER_THRESHOLD = 500L
    }
}
