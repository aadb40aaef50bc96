/*
 * Shows the player screen for a recorded programme by subclassing BroadcastPlayerFragment and
 * pointing each of its view hooks at a view in PlaybackBinding2. The recording and a start-over
 * flag travel in the fragment arguments built by newInstance and are read back in initPlayerViews.
 * Playback is started through playbackDetailsManager, and progress and duration come from the
 * recording's start and end times, with an optional resume from its bookmark. The record button is
 * hidden after content binding, after button titles are bound and whenever the base class updates
 * record-button visibility.
 */
package tv.caldelio.threeready.ui.pvr.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding2.PlaybackBinding2
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.pvr.model.Recording
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.player.view.PlayerButtonContainer
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.generic.view.PlaybackActionView
import tv.caldelio.threeready.ui.tv.fragment.BroadcastPlayerFragment
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.PlayerButtonView
import tv.caldelio.threeready.ui.tv.view.SeekProgressBar

/**
 * Custom implementation for the player fragment UI for playing recordings.
 */
class RecordingPlayerFragment : BroadcastPlayerFragment() {

    /**
     * Starts as the recording from the arguments, and is replaced by the manager's current
     * recording whenever contentItem finds playback seekable.
     */
    private var recording : Recording? = null
    /**
     * True means playback ignores the bookmark and starts from zero; it is false when the argument
     * is missing.
     */
    private var startOver = false
    private lateinit var binding : PlaybackBinding2

    /**
     * While the manager plays another recording or another player type, this returns the argument
     * recording unchanged. Once the ids match, the field is refreshed from the manager, so later
     * reads of recording see that object.
     */
    override val contentItem: Broadcast? get() {
        if (!isPlaybackSeekable()) {
            return recording
        }

        recording = playbackDetailsManager.currentRecording
        return recording
    }

    override fun initPlayerViews() {
        // The other members read these two fields, so until this runs recording stays null and
        // startOver stays false.
        recording = arguments?.getParcelable(EXTRA_RECORDING_KEY)
        startOver = arguments?.getBoolean(EXTRA_START_OVER_KEY) ?: false
    }

    override fun getLayoutResId() = R.layout.fragment_recording_player

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated from the context rather than the supplied inflater, without a
        // parent, and isViewAttached reports whether this has happened yet.
        binding = PlaybackBinding2.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override val channelLogoText: FontTextView get() {
        return binding.titleView
    }

    override val titleView: FontTextView get() {
        return binding.progressBinding.titleText
    }

    override val thumbnailView: ImageView get() {
        return binding.imageView
    }

    override val rootView: View get() {
        return binding.root
    }

    override val progressBar: SeekProgressBar get() {
        return binding.buttonBinding.recordingSeekBar
    }

    override val currentTimeView: FontTextView get() {
        return binding.buttonBinding.recordingStartTime
    }

    override val remainingTimeView: FontTextView get() {
        return binding.buttonBinding.recordingEndTime
    }

    override val contentMarkers: ContentMarkersView get() {
        return binding.progressBinding.markers
    }

    /**
     * This getter and orderedIconsContainer return the same view.
     */
    override val orderedIcons: OrderedIconsContainer get() {
        return binding.progressBinding.icons
    }

    override val orderedIconsContainer: OrderedIconsContainer get() {
        return binding.progressBinding.icons
    }

    /**
     * buttonOne is the view that jumpLiveButton returns.
     */
    override fun updateRecordButtonVisibility(){
        binding.controlsBinding.buttonOne.visibility = View.GONE
    }

    override fun bindContent(broadcast: Broadcast?) {
        super.bindContent(broadcast)

        // Runs after the base binding so that any visibility the base class gave the record button
        // is overridden.
        updateRecordButton()
    }

    override val detailsText: FontTextView get() {
        return binding.progressBinding.subtitleText
    }

    override val infoButton: PlayerButtonView get() {
        return binding.controlsBinding.buttonTwo
    }

    override val subtitlesButton: PlayerButtonView get() {
        return binding.controlsBinding.buttonSix
    }

    override val jumpLiveButton: PlayerButtonView get() {
        return binding.controlsBinding.buttonOne
    }

    override val recordButton: PlayerButtonView get() {
        return binding.controlsBinding.buttonFour
    }

    override val startOverButton: PlayerButtonView get() {
        return binding.controlsBinding.buttonFive
    }

    override val playbackActionView: PlaybackActionView get() {
        return binding.actionView
    }

    override val buttonContainer: PlayerButtonContainer get() {
        return binding.controlsBinding.container
    }

    override val playPauseButton: PlayerButtonView get() {
        return binding.controlsBinding.buttonThree
    }

    /**
     * The info row is the subtitle, then a separator, then the recording's times; with no subtitle
     * it is only the times, and with neither it is empty.
     */
    override fun bindTechnicalInfo(broadcast: Broadcast?) {
        if (broadcast == null) {
            return
        }
        val infoRow = SpannableStringBuilder()
        var separator = ""
        if (!TextUtils.isEmpty(broadcast.originalTitle)
            || broadcast.hasSeason() || broadcast.isEpisode
        ) {
            infoRow.append(
                broadcast.formatSubtitle(translator, " ")
            )
            // The separator is set only when a subtitle was added, so the times never start with a
            // separator.
            separator = "  I  "
        }
        // The times come from the recording field, not the broadcast parameter; a null result
        // becomes empty and is skipped.
        val broadcastTime = TimeFormatter.formatBroadcastTimes(
            recording, Components.get(Translator::class.java)
        ) ?: ""
        if (!TextUtils.isEmpty(broadcastTime)) {
            infoRow.append(separator).append(broadcastTime)
        }
        // Converting through toString keeps the text but drops any spans added to the builder.
        val text = SpannableString(infoRow.toString())

        val programDetails = binding.progressBinding.subtitleText
        val layoutConfig: UnsafeLayoutConfig? = Components.get(LayoutConfig::class.java)
        // The colour is changed only when a layout config with a dark secondary colour exists;
        // otherwise the view keeps its current colour.
        layoutConfig?.secondaryTextColorDark?.let {
            programDetails.setTextColor(it)
        }
        programDetails.text = text
    }

    override fun setPlaybackAction(action: PlaybackEventAction, reportAction: Boolean, force: Boolean) {
        // Playback starts with the fragment's recording and startOver flag; reportAction is not
        // passed on.
        playbackDetailsManager.startRecording3(action, recording, startOver, force)
    }

    override fun bindContentDetails(broadcast: Broadcast?) {
        if (broadcast == null) {
            return
        }

        // For high-definition recordings the content markers are hidden and the base details
        // binding is skipped.
        if (recording != null && recording!!.isHighDefinition) {
            binding.progressBinding.markers.visibility = View.GONE
        } else {
            super.bindContentDetails(broadcast)
        }
    }

    override fun bindButtonTitles() {
        super.bindButtonTitles()
        val buttonBinding = binding.controlsBinding
        // These are hidden after the base class binds the titles, so they stay hidden whatever it
        // set.
        buttonBinding.buttonOne.visibility = View.GONE
        buttonBinding.buttonFour.visibility = View.GONE
    }

    /**
     * Uses the manager's current recording, not the field. With no current recording the bar is
     * only reset. For startTime 1000 and endTime 4600 the duration passed on is 3600.
     */
    override fun refreshProgress() {
        val recording = playbackDetailsManager.currentRecording
        progressBar.resetProgress()
        if (recording != null) {
            binding.buttonBinding.recordingSeekBar.setTimes(
                recording.startTime, recording.endTime
            )
            progressBar.updateDuration(
                recording.endTime - recording.startTime, playbackDetailsManager.isFastForwardAllowed
            )
            // Resume from the bookmark unless playback was started over.
            val skippedDuration = if (recording.isBookmarkFinished(playerSettings?.getWatchedThreshold())
                && !startOver) recording.bookmarkPosition else 0L
            // The skipped duration is the bookmark position or 0, so a started-over playback
            // always begins at the start.
            progressBar.setProgressInternal(0, skippedDuration)
        }
    }

    /**
     * Reading this also sets the seek bar's start and end times as a side effect, and it falls
     * back to the base duration when nothing is playing.
     */
    override val contentDuration: Long get() {
        val recording = playbackDetailsManager.currentRecording
        return if (recording != null) {
            binding.buttonBinding.recordingSeekBar.setTimes(
                recording.startTime, recording.endTime
            )
            recording.endTime - recording.startTime
        } else {
            super.contentDuration
        }
    }

    override fun showContentInfo(broadcast: Broadcast?) {
        super.showContentInfo(broadcast)
        navigator.showRecordingDetailWithEntry(
            recording,
            FragmentStartEntryPoint.RECORDING_PLAYER_FRAGMENT
        )
    }

    /**
     * True only when the manager is in recording-player mode and its recording has the same id as
     * this fragment's recording.
     */
    override fun isPlaybackSeekable(): Boolean {
        val currentContent = playbackDetailsManager.currentRecording

        return currentContent != null
                && recording != null
                && playbackDetailsManager.playerType == PlayerController2.PlayerType.RECORDING_PLAYER
                && recording?.id == currentContent.id
    }

    override fun isViewAttached(): Boolean {
        // False until onCreateView has assigned the binding, so callers can check before touching
        // any view.
        return this::binding.isInitialized
    }

    override fun updateDetailsIcons(broadcast: Broadcast?) {
        // The broadcast is ignored; the only change is removing the replay icon.
        binding.progressBinding.icons.removeReplayIcon()
    }

    private fun updateRecordButton(){
        // The record button stays hidden on every broadcast update. A recording status, if present, is
        // shown as recording state in the icons.
        binding.controlsBinding.buttonFour.visibility = View.GONE
        // When the recording has no status, nothing is added to the icons.
        recording?.recordingStatus?.let {
            orderedIcons.showRecordingStatus(it, true)
        }
    }

    companion object {
        private const val EXTRA_RECORDING_KEY = "EXTRA_RECORDING"
        private const val EXTRA_START_OVER_KEY = "EXTRA_START_OVER"

        @JvmStatic
        fun newInstance(recording: Recording, startOver: Boolean): RecordingPlayerFragment {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_RECORDING_KEY, recording)
            bundle.putBoolean(EXTRA_START_OVER_KEY, startOver)

            val fragment = RecordingPlayerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
