/*
 * Drives the player overlay for live, replay and live-replay broadcasts. It fills the bold title,
 * a details line with grey-coloured separators, the channel logo (falling back to the channel
 * name), the content markers and the replay icons. It also manages the record and jump-to-live
 * buttons and maps raw player positions onto the broadcast's own timeline. When a non-time-shifted
 * replay is seeked past the broadcast end, it fetches the next broadcast and tunes live, updates
 * the live data, starts live replay or starts catch-up, putting a PIN screen first if parental
 * control blocks it. Recording state pushed by an observer created in initStatusObserver refreshes
 * the record button and overrides the broadcast's own status on click, and onDestroyView releases
 * the pending subscriptions.
 */
package tv.caldelio.threeready.ui.tv.fragment

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import app.resources6.R
import app.text.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import recording.TaskState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.generic.exception.RecordingInsufficientStorageException
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.data.tv.model.DummyBroadcast
import tv.caldelio.threeready.player.PlayerController2.PlayerType
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.reporting.log.Logger
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.fragment.ContentPlayerFragment
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.PlayerButtonView
import broadcast.BroadcastIds

/**
 * Content Player fragment implementation that is used for live
 * broadcasts and replay types of content.
 */
abstract class BroadcastPlayerFragment : ContentPlayerFragment<Broadcast?>() {

    /**
     * Resolved once from Components when the fragment is constructed; used both to create
     * recordings and to observe a broadcast's recording state.
     */
    private val pvrHandler = Components.get(PvrHandler::class.java)

    /**
     * Supplied by subclasses; bindContentDetails loads the item's markers into it with the Player
     * filter.
     */
    protected abstract val contentMarkers: ContentMarkersView

    /**
     * Tinted with primaryTextColorDark and filled with replay icons by updateDetailsIcons.
     */
    protected abstract val orderedIcons: OrderedIconsContainer

    /**
     * Fallback text for the channel logo: it shows the channel name when Glide fails, and it is
     * cleared and hidden when the logo loads or the channel lookup errors.
     */
    protected abstract val channelLogoText: FontTextView
    /**
     * Hidden by bindButtonTitles and hideControls; only updateRecordButtonVisibility can make it
     * visible again.
     */
    protected abstract val jumpLiveButton: PlayerButtonView
    /**
     * Its label and icon switch between record and stop in updateRecordButton, and its visibility
     * also depends on the item and its parental rating.
     */
    protected abstract val recordButton: PlayerButtonView
    protected abstract val detailsText: FontTextView

    /**
     * Holds the latest create-recording subscription; isRecordingInProgress reads its initialized
     * and disposed state to decide whether a new create request may start.
     */
    private lateinit var createRecordingDisposable: Disposable
    /**
     * Stays null until initStatusObserver runs, and while it is null subscribeToPlayerStatus does
     * nothing.
     */
    private var statusObserver: Observer<TaskState>? = null
    /**
     * Assigned by PlayerStatusObserver.onSubscribe, not by the subscribe call itself; it is
     * disposed before each resubscription and in onDestroyView.
     */
    private var statusDisposable: Disposable? = null

    /**
     * The last recording state pushed by the observer; null until the first push, and in that case
     * the broadcast's own recordingStatus is used instead.
     */
    private var playerStatus: TaskState? = null
    private val jumpLiveDisposable: Disposable = Disposable.empty()
    /**
     * Replaced on each bindContentMetadata after the previous lookup is disposed, so only the
     * latest item's channel can set the logo.
     */
    private var channelLogoDisposable: Disposable = Disposable.empty()
    /**
     * Disposed by the lookup itself after its first item and again in onDestroyView.
     */
    private var nextBroadcastDisposable: Disposable = Disposable.empty()
    /**
     * Written by bindTitle and read by bindTechnicalInfo; when true, the episode part of the
     * details line is skipped because the title already shows the original title.
     */
    private var isTitleOnly = false


    /**
     * The button is visible only when a status is given, updateVisibility is true, and the item is
     * a real broadcast (not DummyBroadcast or isNoInfo) whose rating is explicitly non-adult.
     * UNKNOWN gives the record label and icon, and any other state gives the stop label.
     */
    protected fun updateRecordButton(playerStatus: TaskState?, updateVisibility: Boolean) {
        var showRecordButton = false

        if (playerStatus != null && updateVisibility) {
            if (playerStatus == TaskState.UNKNOWN) {
                recordButton.setTitle(translator.translate("SCREEN_DETAIL_RECORD_BUTTON"))
                recordButton.setResourceId(R.drawable.record)
            } else {
                recordButton.setTitle(translator.translate("SCREEN_DETAIL_STOP_RECORDING_BUTTON"))
                recordButton.setResourceId(R.drawable.stop_record)
            }

            if (contentItem != null && contentItem !is DummyBroadcast) {
                val broadcast = contentItem
                // The comparison with false makes a missing parentalRating or isAdult hide the
                // button, the same as an adult rating.
                showRecordButton = broadcast != null && !broadcast.isNoInfo &&
                        contentItem?.parentalRating?.isAdult == false
            }
            recordButton.visibility = if (showRecordButton) View.VISIBLE else View.GONE
        } else {
            // A null status or updateVisibility false always hides the button, and the label is
            // left as it was.
            recordButton.visibility = View.GONE
        }
    }

    /**
     * Resets the button row on each bind: play/pause, start-over, record and jump-live are hidden,
     * and info is shown. Subtitles are deactivated, and they are made visible only when the player
     * overlay is not showing.
     */
    override fun bindButtonTitles() {
        super.bindButtonTitles()

        jumpLiveButton.setTitle(translator.translate("SCREEN_PLAYER_JUMP_TO_LIVE_BUTTON"))

        playPauseButton.visibility = View.GONE
        startOverButton.visibility = View.GONE
        recordButton.visibility = View.GONE
        jumpLiveButton.visibility = View.GONE

        subtitlesButton?.setButtonActive(false)
        infoButton.visibility = View.VISIBLE

        // A missing player fragment counts as no overlay, so in that case the subtitles button is
        // shown.
        val hasPlayerOverlay = navigator.playerFragment?.isOverlayVisible ?: false
        if (hasPlayerOverlay) {
            return
        }

        subtitlesButton?.visibility = View.VISIBLE
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        // Both handlers read contentItem at click time, not at wiring time.
        recordButton.setOnClickListener { onRecordButtonClick() }
        jumpLiveButton.setOnClickListener { onJumpLiveButtonClick() }
    }

    override fun getLayoutResId(): Int {
        return R.layout.broadcast_player
    }

    /**
     * The icons are refreshed after the base binding and use the same item, including null, which
     * updateDetailsIcons ignores.
     */
    override fun bindContent(item: Broadcast?) {
        super.bindContent(item)
        updateDetailsIcons(item)
    }

    override fun bindContentMetadata(item: Broadcast?) {
        // A null item leaves the previous logo and fallback text in place.
        if (item == null) {
            return
        }

        // Load channel logo.
        channelLogoDisposable.dispose()
        // With no channelId, no lookup starts. A lookup that returns null leaves the views
        // unchanged, and only an error clears the fallback text.
        item.channelId?.let { channelId ->
            channelLogoDisposable = tvHandler.getChannelById(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ channel ->
                    channel?.let { loadChannelLogo(it) }
                }, {
                    channelLogoText.text = ""
                    channelLogoText.visibility = View.GONE
                })
        }
    }

    /**
     * Chooses the title text and sets isTitleOnly. Without a seriesTitle, the plain title is
     * shown. With a seriesTitle and a seriesId, the seriesTitle is shown. With a seriesTitle but
     * no seriesId, the original title is shown when available (isTitleOnly true), else the plain
     * title or empty. For example, seriesTitle S, blank seriesId, title T and originalTitle O show
     * O.
     */
    override fun bindTitle(item: Broadcast?) {
        if (item == null) {
            return
        }
        // Bold is applied on top of the current typeface each time, so the view's existing font
        // family is kept.
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)

        var title : String?
        if(!StringUtils.isBlank(item.seriesTitle)) {
            // This is empty when title is empty, so an item with no title falls through to the
            // plain-title branch below.
            title = originalTitleOrEmpty(item)
            val seriesId = item.seriesId
            if(StringUtils.isBlank(seriesId)) {
                if(StringUtils.isBlank(title)) {
                    isTitleOnly = false
                    title = item.title
                    if (title == null) {
                        title = ""
                    }
                } else {
                    isTitleOnly = true
                }
            } else {
                isTitleOnly = false
                title = item.seriesTitle
            }
        } else {
            isTitleOnly = false
            title = item.title
        }

        // Show the title text
        titleView.text = title
    }

    /**
     * Builds a details line of an optional episode part, a grey separator and the broadcast times,
     * then sets it with a colour from LayoutConfig.
     */
    override fun bindTechnicalInfo(item: Broadcast?) {
        // Dummy and isNoInfo items clear the details text even before the null check.
        if (item is DummyBroadcast || item?.isNoInfo == true) {
            detailsText.text = ""
            return
        }
        if (item == null) {
            return
        }
        val detailsStringBuilder = StringBuilder()
        var dateDelimiter = ""

        item.apply {
            // Format the episode numbers.
            if ((isNew || hasSeason() || isEpisode) && !isTitleOnly) {
                detailsStringBuilder.append(
                    formatTitle(
                        translator,
                        originalTitleOrEmpty(item),
                        " "
                    )
                )
                // The separator is only set once the episode part exists. An item with only times
                // therefore shows just the time text, with no leading separator.
                dateDelimiter = "  I  "
            }

            // Append formatted date and time
            val dateTime = TimeFormatter.formatBroadcastTimes(this, translator)
            // Empty time text appends nothing, not even the separator, so the line can end with
            // the episode part.
            if (!TextUtils.isEmpty(dateTime)) {
                detailsStringBuilder
                    .append(dateDelimiter)
                    .append(dateTime)
            }
        }

        // Color code separator
        val originalText = detailsStringBuilder.toString()
        // LayoutConfig is looked up from Components on every bind, so colour changes in it show on
        // the next bind.
        val layoutConfig = Components.get(LayoutConfig::class.java)
        val coloredText = SpannableString(originalText)
        var dateDelimiterPos = originalText.indexOf("  I  ", 0)
        while (dateDelimiterPos >= 0) {
            // A null greyColor falls back to the colour int 0.
            val greyColor = ForegroundColorSpan(layoutConfig.greyColor ?: 0)
            // The span covers the single character at offset +2 of each "  I  " match, coloured
            // with layoutConfig.greyColor. Searching again from one past the match start also
            // finds overlapping matches.
            coloredText.setSpan(greyColor, dateDelimiterPos + 2, dateDelimiterPos + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            dateDelimiterPos = originalText.indexOf("  I  ", dateDelimiterPos + 1)
        }

        // Set color for details element
        layoutConfig.primaryTextColorDark?.let { lightGrey -> detailsText.setTextColor(lightGrey) }
        // The span-coloured text replaces any earlier value; the base colour was set on the line
        // above.
        detailsText.text = coloredText
    }

    /**
     * Returns originalTitle only when title is non-empty. An empty title, or a null originalTitle,
     * gives an empty string.
     */
    private fun originalTitleOrEmpty(item: Broadcast): String {
        return if (TextUtils.isEmpty(item.title)) "" else item.originalTitle ?: ""
    }

    override fun bindContentDetails(item: Broadcast?) {
        // The item is passed through as given, null included, and only the player-filtered marker
        // set is loaded.
        contentMarkers.loadMarkers(item, ContentMarkers.Filter.Player)
    }

    /**
     * Subclasses may override this; it is called from bindContent after the base binding.
     */
    protected open fun updateDetailsIcons(item: Broadcast?) {
        if (item == null) {
            return
        }

        // Set the icon's color to match the labels.
        val layoutConfig = Components.get(LayoutConfig::class.java)
        // Without a configured primaryTextColorDark, the icons keep their previous tint.
        layoutConfig.primaryTextColorDark?.let { lightGrey -> orderedIcons.setTint(lightGrey) }
        orderedIcons.showReplayIcons(item, true)
    }

    /**
     * Despite the name, this only sets the jump-live button. It is hidden for non-time-shifted
     * live, replay and radio players, and shown otherwise unless the overlay is visible. For
     * example, LIVE_PLAYER with isTimeShifted true makes hasJumpLive false, so the button shows if
     * there is no overlay.
     */
    protected open fun updateRecordButtonVisibility() {
        val hasPlayerOverlay = navigator.playerFragment?.isOverlayVisible ?: false

        val hasJumpLive = (playbackDetailsManager.playerType == PlayerType.LIVE_PLAYER && !playbackDetailsManager.isTimeShifted)
                || playbackDetailsManager.playerType == PlayerType.REPLAY_PLAYER
                || playbackDetailsManager.playerType == PlayerType.RADIO_PLAYER
        jumpLiveButton.visibility = if (hasJumpLive) View.GONE else View.VISIBLE
        if (jumpLiveButton.visibility == View.VISIBLE && hasPlayerOverlay) {
            jumpLiveButton.visibility = View.GONE
        }
    }

    /**
     * Opens the live player on the current item's channel; with no item the click does nothing.
     */
    protected open fun onJumpLiveButtonClick() {
        val broadcast = contentItem
        if (broadcast != null) {
            navigator.showLivePlayer(broadcast.channelId)
        }
    }

    private fun onRecordButtonClick() {
        if (contentItem == null) {
            return
        }

        // A status pushed by the observer takes precedence over the broadcast's recording status. UNKNOWN
        // means "not recorded" and leads to creation; any other state opens the stop dialog.
        val recordingStatus = playerStatus ?: contentItem?.recordingStatus
        if (recordingStatus == TaskState.UNKNOWN) {
            // A new create request starts only if none was made yet or the previous subscription
            // is disposed; otherwise the click does nothing.
            if (isRecordingInProgress()) {
                // Create the recording.
                createRecordingDisposable = pvrHandler.createRecording(BroadcastIds.from(contentItem!!))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        navigator.showNotification("NOTIFICATION_RECORDING_STARTED")
                    }, {
                        // Only the insufficient-storage error gets a dialog, but every error is
                        // logged with its message.
                        if(it is RecordingInsufficientStorageException) {
                            navigator.showStorageError()
                        }
                        Log.e(TAG, it.message.toString())
                    })
            }
        } else {
            // The stop dialog receives the item id, and its callback returns focus to the record
            // button.
            navigator.showStopRecordingDialog(this.contentItem?.id) { recordButton.requestFocus() }
        }
    }

    /**
     * True when no create request was made yet or the last one's subscription is disposed;
     * onRecordButtonClick needs true to create.
     */
    private fun isRecordingInProgress(): Boolean {
        return !this::createRecordingDisposable.isInitialized || createRecordingDisposable.isDisposed
    }

    /**
     * Precondition: contentItem must be non-null once statusObserver is set. The old status
     * subscription is disposed before the new one, whose disposable the observer stores in
     * onSubscribe. State is observed on an io thread and delivered on the main thread.
     */
    private fun subscribeToPlayerStatus() {
        if (statusObserver == null) {
            return
        }

        val observable = pvrHandler.observeRecordingState(BroadcastIds.from(contentItem!!))
        RxSchedulers.disposeQuietly(statusDisposable)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(statusObserver!!)
    }

    /**
     * After the base seek, a non-time-shifted replay or live replay that reaches endTime while no
     * seek is in progress moves to the next broadcast.
     */
    override fun seekTo(position: Long) {
        super.seekTo(position)

        // With no item the method returns before the jump-live visibility refresh at the end.
        val broadcast = contentItem ?: return
        // This is the absolute end of the broadcast on the player's timeline. For example,
        // leadIn 1000 and duration 3600000 give 3601000.
        val endTime = broadcast.duration + broadcast.leadIn
        // Check if we should switch to next broadcast.
        if (playbackDetailsManager.isReplayOrLiveReplayPlayer && !playbackDetailsManager.isTimeShifted) {
            // Check progress time.
            if (position >= endTime && !isSeeking.get()) {
                // Load the next broadcast if exists.
                switchToNextBroadcast(broadcast.channelId, broadcast.startTime)
            }
        }

        // The jump-live button is re-evaluated after every seek with an item, even when no switch
        // happened.
        updateRecordButtonVisibility()
    }

    override fun hideControls() {
        super.hideControls()
        // The record and jump-live buttons are hidden along with the base controls.
        recordButton.visibility = View.GONE
        jumpLiveButton.visibility = View.GONE
    }

    /**
     * Load and switch to next player data item.
     *
     * @param channelId     Id of the channel to get the broadcast for.
     * @param startTime     Time used to look up the next broadcast.
     */
    protected fun switchToNextBroadcast(channelId: String?, startTime: Long) {
        // Looks up the broadcast at startTime on the channel and acts only on the first result,
        // since the subscription disposes itself after it. Each branch checks parental control
        // first: a blocked broadcast stops playback and shows the PIN screen, and the chosen
        // action runs only from onPinEntered. A lookup error tunes the channel live.
        nextBroadcastDisposable = playbackDetailsManager.getBroadcastAt(channelId, startTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext { nextBroadcastDisposable.dispose() }
            .subscribe({ nextBroadcast ->
                when {
                    // The next broadcast is neither live nor restart TV, so the player tunes the
                    // channel live.
                    !nextBroadcast.isLive && !nextBroadcast.isRestartTv -> {
                        // Jump to live.
                        if (parentalControlManager.isBlocked(nextBroadcast)) {
                            // Playback stops before the PIN screen appears, and the entered PIN is
                            // not read by this callback.
                            playbackDetailsManager.stopPlayback()

                            navigator.showPinChangeScreen(object : PinDialog.PinCallback {
                                override fun onPinEntered(enteredPin: String) {
                                    if (navigator.isContentOverlayVisible) {
                                        navigator.hideContentOverlayWithFadeOut()
                                    }
                                    playbackDetailsManager.tuneToChannel(PlaybackEventAction.JUMP_LIVE, channelId, true)
                                }
                            })
                        } else {
                            if (navigator.isContentOverlayVisible) {
                                navigator.hideContentOverlayWithFadeOut()
                            }
                            playbackDetailsManager.tuneToChannel(PlaybackEventAction.JUMP_LIVE, channelId, true)
                        }
                    }

                    nextBroadcast.isOnAir() -> {
                        // For live TV playback, an on-air broadcast only updates the live data in
                        // place; other playback types start live replay of it.
                        if (playbackDetailsManager.isLiveTvPlaybackType) {
                            Logger.debug(TAG, "Load next player data item, update player data: $nextBroadcast")
                            if (parentalControlManager.isBlocked(nextBroadcast)) {
                                playbackDetailsManager.stopPlayback()

                                navigator.showPinChangeScreen(object : PinDialog.PinCallback {
                                    override fun onPinEntered(enteredPin: String) {
                                        playbackDetailsManager.tuneToChannel(
                                            PlaybackEventAction.JUMP_LIVE,
                                            channelId,
                                            true
                                        )
                                    }
                                })
                            } else {
                                // Update data on reaching program boundaries when
                                // The user is watching live.
                                playbackDetailsManager.updateLiveBroadcast(nextBroadcast)
                            }
                        } else {
                            Logger.debug(TAG, "Load next player data item, switch to live replay playback: $nextBroadcast")

                            if (parentalControlManager.isBlocked(nextBroadcast)) {
                                playbackDetailsManager.stopPlayback()

                                navigator.showPinChangeScreen(object : PinDialog.PinCallback {
                                    override fun onPinEntered(enteredPin: String) {
                                        if (navigator.isContentOverlayVisible) {
                                            navigator.hideContentOverlayWithFadeOut()
                                        }

                                        playbackDetailsManager.startLiveReplay3(PlaybackEventAction.PROGRAM_CHANGED, nextBroadcast, true)
                                    }
                                })
                            } else {
                                if (navigator.isContentOverlayVisible) {
                                    navigator.hideContentOverlayWithFadeOut()
                                }

                                // Automatically start live replay once we reach the end of the timeshift buffer.
                                playbackDetailsManager.startLiveReplay3(PlaybackEventAction.PROGRAM_CHANGED, nextBroadcast, true)
                            }
                        }
                    }

                    else -> {
                        // Broadcasts that are neither past-live nor on air start catch-up replay,
                        // with PROGRAM_CHANGED as the event action.
                        Logger.debug(TAG, "Load next player data item, start catchup: $nextBroadcast")

                        if (parentalControlManager.isBlocked(nextBroadcast)) {
                            playbackDetailsManager.stopPlayback()

                            navigator.showPinChangeScreen(object : PinDialog.PinCallback {
                                override fun onPinEntered(enteredPin: String) {
                                    if (navigator.isContentOverlayVisible) {
                                        navigator.hideContentOverlayWithFadeOut()
                                    }
                                    playbackDetailsManager.startReplay3(PlaybackEventAction.PROGRAM_CHANGED, nextBroadcast, true, true)
                                }
                            })
                        } else {
                            if (navigator.isContentOverlayVisible) {
                                navigator.hideContentOverlayWithFadeOut()
                            }
                            playbackDetailsManager.startReplay3(PlaybackEventAction.PROGRAM_CHANGED, nextBroadcast, true, true)
                        }
                    }
                }
            },
                { throwable ->
                    Logger.debug(TAG, "Got error on fetching next player data item for channel: $channelId, error: $throwable")
                    // Otherwise jump to live.
                    if (navigator.isContentOverlayVisible) {
                        navigator.hideContentOverlayWithFadeOut()
                    }
                    // On a lookup error, playback falls back to tuning the channel live with
                    // JUMP_LIVE.
                    playbackDetailsManager.tuneToChannel(PlaybackEventAction.JUMP_LIVE, channelId, true)
                })
    }

    /**
     * The info button is shown only for a real broadcast with info.
     */
    override fun showInfoButton() {
        // The info button is hidden for missing, dummy and isNoInfo items.
        infoButton.visibility = if (contentItem == null || contentItem is DummyBroadcast || contentItem?.isNoInfo == true) {
            View.GONE
        } else View.VISIBLE
    }

    /**
     * Lets subclasses read the last pushed state, which is null before any push.
     */
    protected fun getPlayerStatus(): TaskState? {
        return playerStatus
    }

    /**
     * Lets subclasses set the state that onRecordButtonClick prefers over the broadcast's
     * recordingStatus.
     */
    protected fun setPlayerStatus(playerStatus: TaskState?) {
        this.playerStatus = playerStatus
    }

    /**
     * Each call replaces the observer and resubscribes for the current contentItem, which must be
     * set.
     */
    protected fun initStatusObserver() {
        statusObserver = PlayerStatusObserver()
        subscribeToPlayerStatus()
    }

    /**
     * Inner class used to subscribe to the state of the player task.
     */
    private inner class PlayerStatusObserver : Observer<TaskState> {
        /**
         * The button is updated with visibility recalculated, then the state is stored for the
         * next click.
         */
        override fun onNext(status: TaskState) {
            updateRecordButton(status, true)
            setPlayerStatus(status)
        }

        /**
         * Keeping the disposable here is what lets subscribeToPlayerStatus and onDestroyView
         * cancel this subscription.
         */
        override fun onSubscribe(d: Disposable) {
            statusDisposable = d
        }

        /**
         * Errors and completion are ignored, so the button keeps the last state it was given.
         */
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }

    /**
     * Maps the player position to the broadcast's own timeline. A missing, dummy or isNoInfo item
     * makes the progress bar unfocusable and uses the base mapping. A time-shifted replay is
     * capped at duration, so position 4000 with duration 3000 gives 3000.
     */
    override fun adjustPosition(position: Long): Long {
        val broadcast : Broadcast? = contentItem

        if (broadcast == null) {
            progressBar.setFocusable(false)
            return super.adjustPosition(position)
        }

        // Dummy and isNoInfo broadcasts get an unfocusable progress bar and the base position
        // handling.
        if (broadcast is DummyBroadcast || broadcast.isNoInfo) {
            progressBar.setFocusable(false)
            return super.adjustPosition(position)
        }

        if (playbackDetailsManager.isReplayOrLiveReplayPlayer) {
            return if (playbackDetailsManager.isTimeShifted) {
                Math.min(position, broadcast.duration)
            } else {
                // Position is made relative to the broadcast start and capped. For example,
                // position 5000, leadIn 1000, duration 3000 and leadOut 500 give
                // min(4000, 3500) = 3500.
                Math.min(position - broadcast.leadIn, broadcast.duration + broadcast.leadOut)
            }
        }

        return super.adjustPosition(position)
    }

    /**
     * Computes the remaining value as position minus an end point. Time-shifted replays use the
     * progress bar duration, so position 2000 with a bar duration of 5000 gives -3000; negative
     * positions count as 0.
     */
    override fun adjustRemaining(position: Long): Long {
        val broadcast: Broadcast? = contentItem

        if (broadcast == null) {
            progressBar.setFocusable(false)
            return super.adjustRemaining(position)
        }

        if (broadcast is DummyBroadcast || broadcast.isNoInfo) {
            progressBar.setFocusable(false)
            return super.adjustRemaining(position)
        }

        if (playbackDetailsManager.isReplayOrLiveReplayPlayer) {
            return if (playbackDetailsManager.isTimeShifted) {
                Math.max(position, 0L) - progressBar.duration
            } else {
                // The result is the distance to the broadcast end, negative while before it. For
                // example, position 2000, leadIn 1000 and duration 3000 give -2000.
                Math.max(position, 0L) - (broadcast.leadIn + broadcast.duration)
            }
        }

        return super.adjustRemaining(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pending next-broadcast, logo, jump-live and recording status subscriptions are dropped
        // with the view, so no callback touches destroyed views.
        nextBroadcastDisposable.dispose()
        RxSchedulers.disposeQuietly(statusDisposable)
        channelLogoDisposable.dispose()
        jumpLiveDisposable.dispose()
    }

    /**
     * Load the channel logo for the given channel.
     *
     * @param channel Channel to load the logo for.
     */
    private fun loadChannelLogo(channel: TvChannel) {
        // Without a thumbnail view, nothing loads and the fallback text keeps its current state.
        val logoView = thumbnailView ?: return
        // Glide is bound to this fragment's lifecycle, and the channel's epgId is the load model.
        Glide.with(this)
            .load(channel.epgId)
            .listener(LogoLoadListener(channel.name, channelLogoText))
            .into(logoView)
    }

    /**
     * Glide request listener to be used for logo loading.
     */
    private class LogoLoadListener(private val text: String?, private val logoTextView: TextView) : RequestListener<Drawable?> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            logoTextView.text = ""
            logoTextView.visibility = View.GONE
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            logoTextView.text = text
            logoTextView.visibility = View.VISIBLE
            return true
        }
    }

    companion object {
        /**
         * Logging tag shared by the debug and error logs in this class.
         */
        private val TAG = LogTag.tagFor(BroadcastPlayerFragment::class.java)
    }
}
