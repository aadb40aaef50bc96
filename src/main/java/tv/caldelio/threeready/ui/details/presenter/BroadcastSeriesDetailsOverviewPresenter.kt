/*
 * Presents the details overview for a broadcast program event that belongs to a series, treating
 * every incoming VodItem as a ProgramEventLandscape. It fills the info row, bookmark, content
 * markers and action buttons, and routes watch actions through a parental-control check before
 * calling the navigator. Recording and favorite requests run as Rx streams observed on the main
 * thread, and their disposables are stored on the presenter so that a request still in flight
 * blocks a repeat. After each bind, a WeakHandler posts a refresh of the bookmark and markers at
 * the event's end (live) or start (future). Refreshes are cancelled per holder through its
 * pendingRunnable.
 */
package tv.caldelio.threeready.ui.details.presenter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import broadcast.BroadcastIds
import com.badoo.mobile.util.WeakHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import recording.TaskState
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.generic.exception.RecordingInsufficientStorageException
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.model.LiveBookmark
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter.Item
import tv.caldelio.threeready.ui.generic.adapter.ItemType
import tv.caldelio.threeready.ui.generic.dialog.PinDialog.PinCallback
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Specialises the series overview presenter for broadcast events. Every override casts the item to
 * ProgramEventLandscape, so any other VodItem subtype fails with a ClassCastException.
 */
class BroadcastSeriesDetailsOverviewPresenter(
    context: Context,
    series: Series<VodItem>,
    channel: TvChannel?,
    callback: FlavoredBaseDetailsOverviewPresenter.Callback,
) : SeriesDetailsOverviewPresenter(context, series, channel, callback) {
    /**
     * Runs the delayed bookmark refresh runnables. Each holder keeps its current runnable in
     * pendingRunnable so it can be removed from this handler before a new one is posted.
     */
    private val handler = WeakHandler()

    /**
     * Used by the PIN callbacks and the play paths to turn an event into the broadcast that the
     * navigator opens.
     */
    private val tvHandler = Components.get(TvHandler::class.java)

    private val themeSettings = Components.get(ThemePrefs::class.java)
    /**
     * Read once when the presenter is built, so a theme change made later does not alter the info
     * row colour chosen in updateInfoRow.
     */
    private val isLightTheme = themeSettings.isLightTheme

    /**
     * Builds BroadcastIds from the event and returns pvrHandler's recording state stream for it.
     * The base presenter decides how to subscribe to that stream.
     */
    override fun createRecordingStatusObservable(
        holder: DetailsViewHolder,
        item: VodItem
    ): Observable<TaskState>? {
        val recordingHelper = pvrHandler
        return recordingHelper.observeRecordingState(
            BroadcastIds.of(
                item as ProgramEventLandscape
            )
        )
    }

    override fun bindActions(holder: DetailsViewHolder, item: VodItem) {
        addActions(holder, item as ProgramEventLandscape)
    }

    /**
     * Chooses the bookmark by event timing. A live event gets a LiveBookmark spanning start to
     * end, with 0 for missing times. A past playable event gets a Bookmark whose position is the
     * stored position minus episodeNumber2; for example, 600000 minus 120000 gives 480000. A
     * future or unplayable event gets null.
     */
    override fun bindBookmark(holder: DetailsViewHolder, item: VodItem) {
        item as ProgramEventLandscape
        holder.release()
        val bookmark = if (item.isLive) {
            LiveBookmark(item.startTime ?: 0L, item.endTime ?: 0L)
        } else if (!item.isFuture && item.isVodPlayable) {
            Bookmark<VodItem>(
                item,
                duration = item.duration,
                position = (item.bookmark?.position ?: 0L) - (item.episodeNumber2 ?: 0L)
            )
        } else {
            null
        }
        holder.bindBookmark(bookmark)
    }

    /**
     * Joins up to three segments into one line: the formatted time range, the item's thumbnailUrl
     * value, and the genres. The separator is set only after a segment is written, so no line
     * starts with it. For example, a range of 20:15 - 21:00, no thumbnailUrl and genres Drama,
     * Crime, Thriller give "20:15 - 21:00  I  Drama, Crime".
     */
    override fun updateInfoRow(holder: DetailsViewHolder, item: VodItem) {
        item as ProgramEventLandscape
        val timeSegment = SpannableStringBuilder()
        val rangeText =
            TimeFormatter.formatTimes(item.startTime ?: 0L, item.endTime ?: 0L, Components.get(Translator::class.java))
        // Separator placed before the next non-empty segment
        var separator = ""
        if (!TextUtils.isEmpty(rangeText)) {
            timeSegment.append(rangeText)
            separator = "  I  "
        }
        val thumbnailUrl = item.thumbnailUrl
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            timeSegment.append(separator).append(thumbnailUrl)
            separator = "  I  "
        }
        // Only the first two genres are kept, in the list's own order.
        val genres = item.genres.stream()
            .limit(2)
            .toArray()
        val genreText = TextUtils.join(", ", genres)
        if (!TextUtils.isEmpty(genreText)) {
            timeSegment.append(separator).append(genreText)
        }
        // When every segment is empty, the text view is not touched at all: it is neither cleared
        // nor hidden.
        if (!TextUtils.isEmpty(timeSegment)) {
            val textView = holder.baseBinding.detailsInfoRow
            // Set theme specific text color
            if (isLightTheme) {
                // A null colour in layoutConfig leaves the view's current text colour in place.
                layoutConfig.primaryTextColorLight?.let { textView.setTextColor(it) }
            } else {
                layoutConfig.primaryTextColorDark?.let { textView.setTextColor(it) }
            }
            textView.text = timeSegment
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * Loads all content markers for the item and shows its replay icons. refreshHolder calls this
     * again when an event crosses a start or end boundary.
     */
    override fun bindMarkers(holder: DetailsViewHolder, item: VodItem) {
        val programEvent = item as ProgramEventLandscape
        holder.binding.detailsContentMarker.loadMarkers(item, ContentMarkers.Filter.All)
        holder.binding.detailsIconContainer.showReplayIcons(programEvent)
    }

    /**
     * The refresh is scheduled only after the base bind has finished, and each bind replaces any
     * refresh already pending for this holder.
     */
    override fun bindViewHolder(holder: DetailsViewHolder, item: VodItem) {
        super.bindViewHolder(holder, item)
        scheduleBookmarkUpdate(holder, item)
    }

    /**
     * Builds the button list in a fixed order: watch actions, then recording actions, then one
     * favorite toggle, and finally binds them. A parental lock removes the recording and favorite
     * buttons. Watch buttons stay, because their handlers ask for a PIN themselves.
     */
    private fun addActions(holder: DetailsViewHolder, item: ProgramEventLandscape) {
        val actions = mutableListOf<Item>()
        // A null or non-entitled channel yields no watch buttons for live events.
        if (item.isLive) {
            if (channel?.isEntitledChannel() == true) {
                actions.add(
                    Item(
                        0,
                        0,
                        translator.translate("SCREEN_DETAIL_PLAY_BUTTON"),
                        ItemType.Watch
                    ) { playChannelWithPin(this, item, item) })

                if (item.canStartOver()) {
                    actions.add(
                        Item(
                            0,
                            0,
                            translator.translate("SCREEN_DETAIL_STARTOVER_BUTTON"),
                            ItemType.Watch
                        ) { startOverChannelWithPin(this, item, item) })
                }
            }
        }
        // Playable items in the past ( VOD / RECORDING )
        else if (!item.isFuture && item.isVodPlayable) {
            if (channel?.isEntitledChannel() == true) {

                // isPlayed switches the label from Play to Resume and also adds a start-over
                // button. A null watched threshold is passed through unchanged to
                // isWatchedPastThreshold.
                val isPlayed =
                    item.isWatchedPastThreshold(playerSettings?.getWatchedThreshold())
                actions.add(
                    Item(
                        0,
                        0,
                        translator.translate(if (isPlayed) "SCREEN_DETAIL_RESUME_BUTTON" else "SCREEN_DETAIL_PLAY_BUTTON"),
                        ItemType.Watch
                    ) { playRecordingWithPin(this, item) })

                // Add start over action
                if (isPlayed) {
                    actions.add(
                        Item(
                            0,
                            0,
                            translator.translate("SCREEN_DETAIL_STARTOVER_BUTTON"),
                            ItemType.Watch
                        ) { startOverRecordingWithPin(this, item) })
                }
            }
        }

        // The parental block check is done once here and gates both the recording and favorite
        // sections below.
        val isLocked = parentalControlManager.isBlocked(item)

        // Recording counts as disabled when the recordings settings are absent, because the
        // comparison is with true.
        val canRecord = appConfig.recordingsSettings?.isRecordingEnabled == true

        val canAdd = !isLocked && canRecord

        // Looked up by event id. TaskState.UNKNOWN is treated below as meaning there is no
        // recording for this event.
        val recordingState = pvrHandler.getRecordingByEvent(item.id)

        if (!isLocked) {
            // If the program can be recorded and is scheduled in the future.
            if (item.isRecordable() && item.recordingDeadline >= System.currentTimeMillis()) {
                // Add record action if there is no scheduled recording.
                if (recordingState == TaskState.UNKNOWN) {
                    actions.add(
                        Item(
                            R.drawable.ic_record,
                            0,
                            translator.translate(
                                "SCREEN_DETAIL_RECORD_BUTTON"
                            ),
                            ItemType.Record
                        ) {
                            // canAdd can still be false here when recording is disabled in config.
                            // In that case confirmRecording skips the series-choice dialog.
                            confirmRecording(
                                canAdd,
                                item,
                                this,
                                item
                            )
                        })
                }
            }

            // Add manage series action if there is a scheduled recording.
            if (canAdd && item.hasSeries() && recordingState != TaskState.UNKNOWN) {
                actions.add(
                    Item(
                        0,
                        0,
                        translator.translate(
                            "SCREEN_DETAIL_MANAGE_SERIES_BUTTON"
                        ),
                        ItemType.Manage
                    ) { manageSeries(this, item) })
            }

            // Add stop action
            if (item.isLive && recordingState == TaskState.IN_PROGRESS) {
                actions.add(
                    Item(
                        R.drawable.ic_stop,
                        0,
                        translator.translate(
                            "SCREEN_DETAIL_STOP_RECORDING_BUTTON"
                        ),
                        ItemType.Stop
                    ) { stopRecording(this, item) })
            }
            // Add delete action if the recording is completed or in progress.
            else if (item.isPast && recordingState in arrayOf(
                    TaskState.COMPLETED,
                    TaskState.IN_PROGRESS
                )
            ) {
                actions.add(
                    Item(
                        R.drawable.ic_delete,
                        0,
                        translator.translate("SCREEN_DETAIL_DELETE_RECORDING_BUTTON"),
                        ItemType.Delete,
                    ) { deleteRecording(this, item) })
            } else if (item.isFuture && recordingState in arrayOf(
                    TaskState.PLANNED,
                    TaskState.IN_PROGRESS
                )
            ) {
                actions.add(
                    Item(
                        R.drawable.ic_stop,
                        0, translator.translate("SCREEN_DETAIL_CANCEL_RECORDING_BUTTON"),
                        ItemType.Cancel,
                    ) { cancelRecording(this, item) })
            }
        }

        if (!isLocked) {
            // Add favorite actions to the menu.
            val itemLogCopy: MutableList<Item> = ArrayList()
            itemLogCopy.addAll(actions)
            // Declared as a nullable var because the add button's lambda refers to the remove
            // button, which is built afterwards. The lambda reads the variable at click time, so
            // by then it sees the assigned item.
            var removeFavActionItem: Item? = null
            val addFavActionItem = Item(
                R.drawable.ic_favorite_add,
                0,
                translator.translate(
                    "SCREEN_DETAIL_ADDTO_FAVORITES_BUTTON"
                ),
                ItemType.AddToFavorites
            ) { addToFavorites(this, item, removeFavActionItem, holder, itemLogCopy) }
            removeFavActionItem = Item(
                R.drawable.ic_favorite_remove, 0,
                translator.translate(
                    "SCREEN_DETAIL_REMOVEFROM_FAVORITES_BUTTON"
                ),
                ItemType.RemoveFromFavorites,
            ) { removeFromFavorites(this, item, addFavActionItem, holder, itemLogCopy) }
            // The initial button reflects the favorite state at bind time. Later toggles swap it
            // without a full rebind.
            val favoriteItem =
                if (favoriteHandler.isFavorite(item)) removeFavActionItem else addFavActionItem
            actions.add(favoriteItem)
        }

        bindActions(holder, actions)
    }

    /**
     * Opens the event's channel once a PIN is entered. The entered PIN value itself is not used
     * here.
     */
    private class PlaybackPinCallback constructor(
        private val presenter: BroadcastSeriesDetailsOverviewPresenter,
        private val landscape: ProgramEventLandscape
    ) : PinCallback {
        override fun onPinEntered(enteredPin: String) {
            presenter.navigator.showTvChannelWithAction(PlaybackEventAction.DETAIL, landscape.channelId)
        }
    }

    /**
     * Opens the broadcast resolved for the event once a PIN is entered.
     */
    private class PinPlayRecordingCallback constructor(
        private val presenter: BroadcastSeriesDetailsOverviewPresenter,
        private val landscape: ProgramEventLandscape
    ) : PinCallback {
        override fun onPinEntered(enteredPin: String) {
            presenter.navigator.showBroadcastWithAction(PlaybackEventAction.DETAIL, presenter.tvHandler.getBroadcastForItem(landscape))
        }
    }

    /**
     * Takes the channel id from landscape and the broadcast from item. startOverChannelWithPin
     * passes its two arguments in swapped order.
     */
    private class PinStartOverCallback constructor(
        private val presenter: BroadcastSeriesDetailsOverviewPresenter,
        private val landscape: ProgramEventLandscape,
        private val item: ProgramEventLandscape,
    ) : PinCallback {
        override fun onPinEntered(enteredPin: String) {
            presenter.navigator.showTvChannelWithBroadcast(
                PlaybackEventAction.DETAIL, landscape.channelId,
                presenter.tvHandler.getBroadcastForItem(item)
            )
        }
    }

    /**
     * After PIN entry, opens the broadcast detail with the true flag, the same call that the
     * unblocked start-over path makes.
     */
    private class PinStartOverRecordingCallback constructor(
        private val presenter: BroadcastSeriesDetailsOverviewPresenter,
        private val item: ProgramEventLandscape,
    ) : PinCallback {
        override fun onPinEntered(enteredPin: String) {
            presenter.navigator.showBroadcastDetail(
                PlaybackEventAction.DETAIL,
                presenter.tvHandler.getBroadcastForItem(item),
                true
            )
        }
    }

    /**
     * The block check uses landscape while navigation uses item. addActions passes the same event
     * for both.
     */
    private fun playChannelWithPin(
        presenter: BroadcastSeriesDetailsOverviewPresenter,
        landscape: ProgramEventLandscape,
        item: ProgramEventLandscape
    ) {
        if (presenter.parentalControlManager.isBlocked(landscape)) {
            presenter.navigator.showPinChangeScreen(PlaybackPinCallback(presenter, item))
        } else {
            presenter.navigator.showTvChannelWithAction(PlaybackEventAction.DETAIL, item.channelId)
        }
    }

    /**
     * When the channel is blocked, this asks for a PIN first. Otherwise it opens the channel
     * together with the broadcast resolved for the event.
     */
    private fun startOverChannelWithPin(presenter: BroadcastSeriesDetailsOverviewPresenter, landscape: ProgramEventLandscape, item: ProgramEventLandscape) {
        if (presenter.parentalControlManager.isBlocked(landscape)) {
            presenter.navigator.showPinChangeScreen(PinStartOverCallback(presenter, item, landscape))
        } else {
            presenter.navigator.showTvChannelWithBroadcast(PlaybackEventAction.DETAIL, item.channelId, tvHandler.getBroadcastForItem(landscape))
        }
    }

    /**
     * Plays the broadcast resolved for the event, asking for a PIN first when parental control
     * blocks it.
     */
    private fun playRecordingWithPin(
        presenter: BroadcastSeriesDetailsOverviewPresenter,
        item: ProgramEventLandscape,
    ) {
        if (presenter.parentalControlManager.isBlocked(item)) {
            presenter.navigator.showPinChangeScreen(PinPlayRecordingCallback(presenter, item))
        } else {
            presenter.navigator.showBroadcastWithAction(
                PlaybackEventAction.DETAIL, presenter.tvHandler.getBroadcastForItem(item)
            )
        }
    }

    /**
     * Same gate as playRecordingWithPin, but it opens the broadcast detail with the true flag
     * instead of starting playback directly.
     */
    private fun startOverRecordingWithPin(presenter: BroadcastSeriesDetailsOverviewPresenter, item: ProgramEventLandscape) {
        if (presenter.parentalControlManager.isBlocked(item)) {
            presenter.navigator.showPinChangeScreen(PinStartOverRecordingCallback(presenter, item))
        } else {
            presenter.navigator.showBroadcastDetail(
                PlaybackEventAction.DETAIL, presenter.tvHandler.getBroadcastForItem(item), true
            )
        }
    }

    /**
     * An event with a seriesId, when recording is allowed, only opens the single-or-series
     * chooser. Its callbacks set partOfSeriesRecording on the event and create nothing here. Every
     * other case schedules a single recording directly.
     */
    private fun confirmRecording(
        canAdd: Boolean,
        landscape: ProgramEventLandscape,
        presenter: BroadcastSeriesDetailsOverviewPresenter,
        item: ProgramEventLandscape,
    ) {
        // Programs with series info let the user choose between single and series recording.
        if (canAdd && landscape.seriesId != null) {
            presenter.navigator.confirmRecording(
                BroadcastIds.of(item),
                object : ContentNavigator.RecordingTypeCallback {
                    override fun onSingleRecordingSelected() {
                        landscape.partOfSeriesRecording = false
                    }

                    override fun onSeriesRecordingSelected() {
                        landscape.partOfSeriesRecording = true
                    }
                })
            return
        }
        // Guards against a second createRecording while the previous request's disposable is still
        // active.
        if (presenter.isRecordingDisposed()) {
            val disposable = presenter.pvrHandler.createRecording(BroadcastIds.of(item))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    presenter.navigator.showNotification("NOTIFICATION_RECORDING_SCHEDULED")
                }, { error ->
                    if (error is RecordingInsufficientStorageException) {
                        presenter.navigator.showStorageError()
                    }
                    Log.e(TAG, error.message.toString())
                })

            // Stored on the presenter so that isRecordingDisposed can detect this request on the
            // next click.
            presenter.recordingDisposable = disposable
        }
    }

    private fun manageSeries(
        presenter: BroadcastSeriesDetailsOverviewPresenter,
        item: ProgramEventLandscape
    ) {
        // Opens series recording management by event id.
        presenter.navigator.confirmSeriesRecording(item.id)
    }

    private fun stopRecording(presenter: BroadcastSeriesDetailsOverviewPresenter, item: ProgramEventLandscape) {
        // Opens the stop dialog by event id, passing null as the second argument.
        presenter.navigator.showStopRecordingDialog(item.id, null)
    }

    private fun deleteRecording(presenter: BroadcastSeriesDetailsOverviewPresenter, item: ProgramEventLandscape) {
        // Asks for delete confirmation by event id, passing null as the second argument.
        presenter.navigator.confirmDeleteRecording(item.id, null)
    }

    private fun cancelRecording(presenter: BroadcastSeriesDetailsOverviewPresenter, item: ProgramEventLandscape) {
        // Cancels the planned recording for this event id, passing null as the second argument.
        presenter.navigator.cancelSingleFutureRecording(item.id, null)
    }

    /**
     * The delay is the time until the event's end (live) or start (future). For example, a live
     * event ending 90 s from now gives 90000 ms. A missing time makes the delay negative, so the
     * runnable runs as soon as possible. For past events the runnable is stored but never posted.
     */
    private fun scheduleBookmarkUpdate(holder: DetailsViewHolder, item: VodItem) {
        cancelBookmarkUpdate(holder)
        val runnable: Runnable = createBookmarkRunnable(holder, item)
        holder.pendingRunnable = runnable

        if (item is ProgramEventLandscape) {
            if (item.isLive) {
                handler.postDelayed(
                    runnable,
                    (item.endTime ?: 0L) - System.currentTimeMillis()
                )
            } else if (item.isFuture) {
                handler.postDelayed(
                    runnable,
                    (item.startTime ?: 0L) - System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Only removes the runnable from this presenter's handler. The holder's pendingRunnable
     * reference is overwritten by the caller afterwards.
     */
    private fun cancelBookmarkUpdate(holder: DetailsViewHolder) {
        val pendingRunnable = holder.pendingRunnable
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable)
        }
    }

    /**
     * The runnable holds the holder and item, so a holder rebound to another item must be
     * cancelled first, which scheduleBookmarkUpdate does.
     */
    private fun createBookmarkRunnable(holder: DetailsViewHolder, item: VodItem): Runnable {
        return Runnable { refreshHolder( this, holder, item) }
    }

    /**
     * Rebinds only the bookmark and markers at an event boundary. The action buttons are not
     * rebuilt by this refresh.
     */
    private fun refreshHolder(
        presenter: BroadcastSeriesDetailsOverviewPresenter,
        holder: DetailsViewHolder,
        item: VodItem,
    ) {
        presenter.bindBookmark(holder, item)
        presenter.bindMarkers(holder, item)
    }

    companion object {
        /**
         * Tag used for every error log in this class.
         */
        val TAG = LogTag.tagFor(BroadcastSeriesDetailsOverviewPresenter::class.java)
    }

    // The program event rules this presenter reads, from the model's defaults.
    private val ProgramEventLandscape.isLive get() = ProgramEventLandscape.ProgramEventLandscapeDefaults.isRunning(this)
    private val ProgramEventLandscape.isFuture get() = ProgramEventLandscape.ProgramEventLandscapeDefaults.isFuture(this)
    private val ProgramEventLandscape.isPast get() = ProgramEventLandscape.ProgramEventLandscapeDefaults.isPast(this)
    /**
     * Evaluates isWatchable inside the ProgramEventLandscapeDefaults scope, with the event as the
     * extension receiver.
     */
    private val ProgramEventLandscape.isVodPlayable get() = with(ProgramEventLandscape.ProgramEventLandscapeDefaults) { isWatchable }
    /**
     * Compared against System.currentTimeMillis() when deciding whether to offer the record
     * button.
     */
    private val ProgramEventLandscape.recordingDeadline get() = networkRecordingPlannableUntil
    private fun ProgramEventLandscape.canStartOver() = hasStartOver()
    private fun ProgramEventLandscape.hasSeries() = seriesId != null

    /**
     * Removes the favorite unless an earlier remove request is still active. On success, it
     * rebinds the snapshot plus the add button. On failure, it only logs, and the remove button
     * stays shown.
     */
    private fun removeFromFavorites(
        presenter: BroadcastSeriesDetailsOverviewPresenter,
        item: ProgramEventLandscape,
        favAction: Item,
        holder: DetailsViewHolder,
        itemLogCopy: MutableList<Item>,
    ) {
        if (presenter.isRemoveFromFavoritesDisposed()) {
            val disposable = favoriteHandler.removeFavorite(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    restoreAddToFavoritesAction(
                        favAction,
                        presenter,
                        holder,
                        itemLogCopy
                    )
                }, { error ->
                    Log.e(TAG, error.message.toString())
                })

            // Stored so that isRemoveFromFavoritesDisposed can block repeated clicks while this
            // request runs.
            presenter.removeFromFavoritesDisposable = (disposable)
        }

        return
    }

    private fun restoreAddToFavoritesAction(
        favoriteActionItem: Item,
        presenter: BroadcastSeriesDetailsOverviewPresenter,
        holder: DetailsViewHolder,
        actionsCopy: MutableList<Item>,
    ) {
        // Builds a new list rather than changing the snapshot, so later toggles start again from
        // the same base buttons.
        val actionsWithoutRemoveFav: MutableList<Item> = ArrayList()
        actionsWithoutRemoveFav.addAll(actionsCopy)
        actionsWithoutRemoveFav.add(favoriteActionItem)
        presenter.bindActions(holder, actionsWithoutRemoveFav)
    }

    private fun addToFavorites(
        presenter: BroadcastSeriesDetailsOverviewPresenter,
        item: ProgramEventLandscape,
        favoriteActionItem: Item?,
        holder: DetailsViewHolder,
        itemLogCopy: MutableList<Item>,
    ) {
        // Adds the favorite unless an earlier add request is still active. On success, it swaps in
        // the remove button; errors are only logged.
        if (presenter.isAddToFavoritesDisposed()) {
            val disposable = presenter.favoriteHandler.addFavorite(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    restoreRemoveFromFavoritesAction(
                        favoriteActionItem,
                        presenter,
                        holder,
                        itemLogCopy
                    )
                }, { error ->
                    Log.e(TAG, error.message.toString())
                })

            // Stored so that isAddToFavoritesDisposed can block repeated clicks while this request
            // runs.
            presenter.addToFavoritesDisposable = (disposable)
        }

        return
    }

    private fun restoreRemoveFromFavoritesAction(
        removeFavoriteActionItem: Item?,
        presenter: BroadcastSeriesDetailsOverviewPresenter,
        holder: DetailsViewHolder,
        actionsCopy: MutableList<Item>,
    ) {
        val actionsWithRemoveFav: MutableList<Item> = ArrayList()
        actionsWithRemoveFav.addAll(actionsCopy)
        // A null remove button skips the rebind, leaving the add button on screen.
        if (removeFavoriteActionItem == null) return
        actionsWithRemoveFav.add(removeFavoriteActionItem)
        presenter.bindActions(holder, actionsWithRemoveFav)
    }
}
