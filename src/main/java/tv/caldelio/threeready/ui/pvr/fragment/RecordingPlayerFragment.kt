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

    private var recording : Recording? = null
    private var startOver = false
    private lateinit var binding : PlaybackBinding2

    override fun getContentItem(): Broadcast? {
        // Until the player is confirmed to be playing this fragment's recording, the copy passed
        // in the arguments is shown. Once it is, the recording is refreshed from the playback
        // manager.
        if (!isPlaybackSeekable) {
            return recording
        }

        recording = playbackDetailsManager.recording
        return recording
    }

    override fun initPlayerViews() {
        // startOver falls back to false when no arguments were set.
        recording = arguments?.getParcelable(EXTRA_RECORDING_KEY)
        startOver = arguments?.getBoolean(EXTRA_START_OVER_KEY) ?: false
    }

    override fun getLayoutResId() = R.layout.fragment_recording_player

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding exists only once this has run. isViewAttached reports that, and every view
        // getter before it would throw on the lateinit.
        binding = PlaybackBinding2.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun getLogoTextView(): FontTextView {
        return binding.titleView
    }

    override fun getTitleView(): FontTextView {
        return binding.progressBinding.programTitle
    }

    override fun getThumbnailView(): ImageView {
        return binding.imageView
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getProgressBar(): SeekProgressBar {
        return binding.buttonBinding.seekBar
    }

    override fun getCurrentTimeView(): FontTextView {
        return binding.buttonBinding.playedTime
    }

    override fun getRemainingTimeView(): FontTextView {
        return binding.buttonBinding.leftTime
    }

    override fun getContentMarkersView(): ContentMarkersView {
        return binding.progressBinding.contentMarker
    }

    override fun getIconsContainer(): OrderedIconsContainer {
        return binding.progressBinding.iconsContainer
    }

    override fun getOrderedIconsContainer(): OrderedIconsContainer {
        return binding.progressBinding.iconsContainer
    }

    override fun hideJumpToLive(){
        binding.controlsBinding.buttonOne.visibility = View.GONE
    }

    override fun updateBroadcastInfo(broadcast: Broadcast?) {
        super.updateBroadcastInfo(broadcast)

        updateRecordButton()
    }

    override fun getProgramDetailsView(): FontTextView {
        return binding.progressBinding.programDetails
    }

    override fun getInfoButton(): PlayerButtonView {
        return binding.controlsBinding.buttonTwo
    }

    override fun getSubtitlesButton(): PlayerButtonView {
        return binding.controlsBinding.buttonSix
    }

    override fun getJumpToLiveButton(): PlayerButtonView {
        return binding.controlsBinding.buttonOne
    }

    override fun getRecordButton(): PlayerButtonView {
        return binding.controlsBinding.buttonFour
    }

    override fun getStartOverButton(): PlayerButtonView {
        return binding.controlsBinding.buttonFive
    }

    override fun getPlaybackActionView(): PlaybackActionView {
        return binding.actionView
    }

    override fun getButtonContainer(): PlayerButtonContainer {
        return binding.controlsBinding.container
    }

    override fun getPlayPauseButton(): PlayerButtonView {
        return binding.controlsBinding.buttonThree
    }

    override fun updateInfoRow(broadcast: Broadcast?) {
        if (broadcast == null) {
            return
        }
        val infoRow = SpannableStringBuilder()
        // The separator is added only when a subtitle part was written, so the time never starts
        // with a divider. With both parts present the row reads subtitle + "  I  " + time.
        var separator = ""
        if (!TextUtils.isEmpty(broadcast.getOriginalTitle())
            || broadcast.hasSeason() || broadcast.isEpisode
        ) {
            infoRow.append(
                broadcast.formatSubtitle(translator, " ")
            )
            separator = "  I  "
        }
        // The time comes from this fragment's recording, not from the broadcast parameter.
        val broadcastTime = TimeFormatter.formatBroadcastTimes(
            recording, Components.get(Translator::class.java)
        ) ?: ""
        if (!TextUtils.isEmpty(broadcastTime)) {
            infoRow.append(separator).append(broadcastTime)
        }
        val text = SpannableString(infoRow.toString())

        val programDetails = binding.progressBinding.programDetails
        val layoutConfig: UnsafeLayoutConfig? = Components.get(LayoutConfig::class.java)
        layoutConfig?.programDetailsColor?.let {
            programDetails.setTextColor(it)
        }
        programDetails.text = text
    }

    override fun setPlaybackAction(action: PlaybackEventAction, reportAction: Boolean, force: Boolean) {
        // Every action restarts playback of the stored recording with its start-over flag,
        // whatever the action is.
        playbackDetailsManager.startRecording3(action, recording, startOver, force)
    }

    override fun updateContentMarkers(broadcast: Broadcast?) {
        if (broadcast == null) {
            return
        }

        // High-definition recordings hide the content marker instead of letting the base class
        // fill it.
        if (recording != null && recording!!.isHighDefinition) {
            binding.progressBinding.contentMarker.visibility = View.GONE
        } else {
            super.updateContentMarkers(broadcast)
        }
    }

    override fun bindButtonTitles() {
        super.bindButtonTitles()
        val buttonBinding = binding.controlsBinding
        // Jump-to-live and record do not apply to a recording. They are hidden after super, which
        // may have shown them.
        buttonBinding.buttonOne.visibility = View.GONE
        buttonBinding.buttonFour.visibility = View.GONE
    }

    override fun refreshProgress() {
        val recording = playbackDetailsManager.recording
        progressBar.resetProgress()
        if (recording != null) {
            binding.buttonBinding.seekBar.setTimes(
                recording.startTime, recording.endTime
            )
            // Duration is endTime - startTime. A recording from 1000 to 4600 gives 3600.
            progressBar.updateDuration(
                recording.endTime - recording.startTime, playbackDetailsManager.isFastForwardAllowed
            )
            // Resume from the bookmark unless playback was started over.
            val skippedDuration = if (recording.isBookmarkThresholdReached(playerSettings?.playbackRate)
                && !startOver) recording.bookmarkPosition else 0L
            // Progress starts at the bookmark only if the bookmark threshold was reached and start
            // over was not requested. Otherwise it starts at 0.
            progressBar.setProgressInternal(0, skippedDuration)
        }
    }

    override fun getContentDuration(): Long {
        val recording = playbackDetailsManager.recording
        return if (recording != null) {
            // The seek bar times are set here as well, so they match the returned duration even if
            // refreshProgress has not run.
            binding.buttonBinding.seekBar.setTimes(
                recording.startTime, recording.endTime
            )
            recording.endTime - recording.startTime
        } else {
            super.getContentDuration()
        }
    }

    override fun updatePlaybackEntry(broadcast: Broadcast?) {
        super.updatePlaybackEntry(broadcast)
        // Navigation reopens the recording player for the same stored recording.
        navigator.showRecordingDetailWithAction(
            recording,
            FragmentStartEntryPoint.RECORDING_PLAYER_FRAGMENT
        )
    }

    override fun isPlaybackSeekable(): Boolean {
        val currentContent = playbackDetailsManager.recording

        // Seekable only when the recording player is active and it is playing the recording this
        // fragment was created with, matched by id.
        return currentContent != null
                && recording != null
                && playbackDetailsManager.playerType == PlayerController2.PlayerType.RECORDING_PLAYER
                && recording?.id == currentContent.id
    }

    override fun isViewAttached(): Boolean {
        return this::binding.isInitialized
    }

    override fun clearIcons(broadcast: Broadcast?) {
        // Only the replay icon is removed. The broadcast is not used.
        binding.progressBinding.iconsContainer.removeReplayIcon()
    }

    private fun updateRecordButton(){
        // The record button stays hidden on every broadcast update. A bookmark, if present, is
        // shown as recording state in the icons.
        binding.controlsBinding.buttonFour.visibility = View.GONE
        recording?.bookmark?.let {
            iconsContainer.showRecordingState(it, true)
        }
    }

    companion object {
        private const val EXTRA_RECORDING_KEY = "EXTRA_RECORDING"
        private const val EXTRA_START_OVER_KEY = "EXTRA_START_OVER"

        /**
         * The recording and start-over flag go into the arguments, so initPlayerViews can read
         * them back.
         */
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
