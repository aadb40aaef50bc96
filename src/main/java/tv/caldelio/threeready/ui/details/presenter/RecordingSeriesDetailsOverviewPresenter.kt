/*
 * Presents the details overview of a recorded series episode, reading every item as a
 * NetworkRecordingLandscape and filling the holder's bookmark, info row, markers and action
 * buttons through the overrides the base SeriesDetailsOverviewPresenter calls. addActions builds
 * the button list from the recording's TaskState, the parental block, the recording settings and
 * the favorite status, then hands it to the base bindActions(holder, list). Play and start-over go
 * through a PIN dialog when parental control blocks the recording. Stop, delete and cancel pass
 * the recording event id to the navigator and pop the back stack once its callback runs. Favorite
 * toggling keeps a snapshot of the other buttons, so that after a successful request the list is
 * rebound on the main thread with the opposite favorite button appended.
 */
package tv.caldelio.threeready.ui.details.presenter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import broadcast.BroadcastIds
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import recording.TaskState
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter
import tv.caldelio.threeready.ui.generic.adapter.ItemType
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator

class RecordingSeriesDetailsOverviewPresenter(
    context: Context,
    series: Series<VodItem>,
    channel: TvChannel?,
    callback: Callback
) : SeriesDetailsOverviewPresenter(context, series, channel, callback) {

    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once when the presenter is built, so a theme change later does not affect an existing
     * presenter; true selects the light secondary text color in updateInfoRow.
     */
    private var useAltColors = themePrefs.isLightTheme

    override fun createRecordingStatusObservable(
        holder: DetailsViewHolder,
        item: VodItem
    ): Observable<TaskState>? {
        // The item is converted to a recording by pvrHandler and its BroadcastIds are used to
        // follow that recording's TaskState; a non-NetworkRecordingLandscape item fails the cast.
        return pvrHandler.observeRecordingState(BroadcastIds.from(pvrHandler.toRecording(item as NetworkRecordingLandscape)))
    }

    override fun bindBookmark(holder: DetailsViewHolder, item: VodItem) {
        val vod = item as NetworkRecordingLandscape
        // release() is called on the holder before the new bookmark is bound to it.
        holder.release()

        // A recording with no bookmark starts at position 0.
        val position = vod.bookmark?.let { it.position } ?: 0L
        // The duration is the span of the recording, for example startTime 1000 and endTime 4600
        // give 3600, in the same unit as those fields.
        val duration = vod.endTime - vod.startTime

        holder.bindBookmark(
            Bookmark(
                contentItem = vod,
                duration = duration,
                position = position
            )
        )
    }

    override fun bindActions(holder: DetailsViewHolder, item: VodItem) {
        addActions(holder, item as NetworkRecordingLandscape)
    }

    override fun updateInfoRow(holder: DetailsViewHolder, item: VodItem) {
        val vod = item as NetworkRecordingLandscape
        val infoText = SpannableStringBuilder()
        // The separator stays empty until a segment has been written, so no leading divider
        // appears; for example, with no airing times, a thumbnailUrl of "X" and genres A, B and C,
        // the row reads "X  I  A, B".
        var separator = ""

        val airingTimes = TimeFormatter.formatTimes(
            vod.startTime,
            vod.endTime,
            Components.get(Translator::class.java)
        )
        if (!TextUtils.isEmpty(airingTimes)) {
            infoText.append(airingTimes)
            separator = "  I  "
        }

        // The second segment of the row is the thumbnailUrl value, shown only when it is not
        // empty.
        val recordingDate = vod.thumbnailUrl
        if (!TextUtils.isEmpty(recordingDate)) {
            infoText.append(separator).append(recordingDate)
            separator = "  I  "
        }

        // Only the first two genres are shown.
        val genresString = vod.genres.stream().limit(2).toArray()
        val genreText = TextUtils.join(", ", genresString)
        if (!TextUtils.isEmpty(genreText)) {
            infoText.append(separator).append(genreText)
        }

        // When all three segments are empty the view is left as it was, including its visibility
        // and text.
        if (!TextUtils.isEmpty(infoText)) {
            val infoView = holder.baseBinding.detailsInfoRow
            // A missing color in layoutConfig leaves the current text color unchanged.
            if(useAltColors) layoutConfig.secondaryTextColorLight?.toInt()?.let { infoView.setTextColor(it) }
            else layoutConfig.secondaryTextColorDark?.toInt()?.let { infoView.setTextColor(it) }
            infoView.text = infoText
            infoView.visibility = View.VISIBLE
        }
    }

    override fun bindMarkers(holder: DetailsViewHolder, item: VodItem) {
        val vod = item as NetworkRecordingLandscape
        holder.binding.detailsContentMarker.loadMarkers(
            contentItem = vod,
            filter = ContentMarkers.Filter.All
        )
        // The icon container shows the recording's own TaskState, not the live state from
        // createRecordingStatusObservable.
        holder.binding.detailsIconContainer.showRecordingStatus(vod.state)
    }

    /**
     * Buttons are added in a fixed order: play or resume, start over, manage series, one of stop,
     * delete or cancel, then the favorite toggle. Only the play and start-over buttons are added
     * for a parentally locked recording, and they ask for a PIN when pressed.
     */
    private fun addActions(holder: DetailsViewHolder, recording: NetworkRecordingLandscape) {
        val actions: MutableList<ItemAdapter.Item> = ArrayList()
        val isCompletedRecording = recording.state == TaskState.COMPLETED

        if (isCompletedRecording) {
            // Resume is offered instead of Play when the watched position is past the player's
            // threshold; the threshold comes from playerSettings, which may be null.
            val partiallyWatched = recording.isWatchedPastThreshold(playerSettings?.getWatchedThreshold())

            val watchActionTitle = if (partiallyWatched) translator.get(
                "SCREEN_DETAIL_RESUME_BUTTON") else translator.get(
                "SCREEN_DETAIL_PLAY_BUTTON"
            )
            actions.add(
                ItemAdapter.Item(
                    0,
                    0,
                    watchActionTitle,
                    ItemType.Watch,
                    { playRecordingWithPin(recording, partiallyWatched) }
                )
            )

            if (partiallyWatched) {
                actions.add(
                    ItemAdapter.Item(
                        0,
                        0,
                        translator.get("SCREEN_DETAIL_STARTOVER_BUTTON"),
                        ItemType.Watch,
                        { startOver(recording) }
                    )
                )
            }
        }

        val isLocked = parentalControlManager.isBlocked(recording)
        // Recording is treated as disabled when the config has no recordingsSettings.
        val isRecordingEnabled = appConfig.recordingsSettings?.isRecordingEnabled ?: false

        if (!isLocked) {
            if (isRecordingEnabled && recording.isSeriesRecording() && (recording.state != TaskState.UNKNOWN)) {
                val manageItem = ItemAdapter.Item(
                    0,
                    0,
                    translator.get("SCREEN_DETAIL_MANAGE_SERIES_BUTTON"),
                    ItemType.Manage,
                    { manageSeries(recording) }
                )
                actions.add(manageItem)
            }
            // These branches are exclusive: an IN_PROGRESS recording that can be stopped gets only
            // Stop, and one that cannot be stopped falls through to Delete and then Cancel.
            if (recording.canStop() && recording.state == TaskState.IN_PROGRESS) {
                val stopItem = ItemAdapter.Item(
                    R.drawable.v25_delete,
                    0,
                    translator.get("SCREEN_DETAIL_STOP_RECORDING_BUTTON"),
                    ItemType.Stop,
                    { stopRecording(recording) }
                )
                actions.add(stopItem)
            } else if (recording.isDeletable() && recording.state in arrayOf(
                    TaskState.COMPLETED,
                    TaskState.IN_PROGRESS
                )) {
                val deleteItem = ItemAdapter.Item(
                    R.drawable.v25_selection,
                    0,
                    translator.get("SCREEN_DETAIL_DELETE_RECORDING_BUTTON"),
                    ItemType.Delete,
                    { deleteRecording(recording) }
                )
                actions.add(deleteItem)
            } else if (recording.canCancel() && recording.state in arrayOf(
                    TaskState.PLANNED,
                    TaskState.IN_PROGRESS
                )) {
                val cancelItem = ItemAdapter.Item(
                    R.drawable.v25_delete,
                    0,
                    translator.get("SCREEN_DETAIL_CANCEL_RECORDING_BUTTON"),
                    ItemType.Cancel,
                    { cancelRecording(recording) }
                )
                actions.add(cancelItem)
            }
        }

        if (!isLocked) {
            // The snapshot holds every button except the favorite toggle, so the favorite
            // callbacks can rebuild the list with just the toggle swapped.
            val actionsCopy: MutableList<ItemAdapter.Item> = ArrayList()
            actionsCopy.addAll(actions)
            // The add and remove buttons refer to each other; the holder lets the add callback
            // reach the remove item, which is created after it.
            val removeItem = Ref.ObjectRef<ItemAdapter.Item>()
            val addItem: ItemAdapter.Item = ItemAdapter.Item(
                R.drawable.v25_add,
                0,
                translator.get("SCREEN_DETAIL_ADDTO_FAVORITES_BUTTON"),
                ItemType.AddToFavorites,
                { addToFavorites(recording, removeItem, holder, actionsCopy) }
            )
            removeItem.element = ItemAdapter.Item(
                R.drawable.v25_added,
                0,
                translator.get("SCREEN_DETAIL_REMOVEFROM_FAVORITES_BUTTON"),
                ItemType.RemoveFromFavorites,
                { removeFromFavorites(recording, addItem, holder, actionsCopy) }
            )
            if (!favoriteHandler.isFavorite(recording)) {
                actions.add(addItem)
            } else {
                actions.add(removeItem.element!!)
            }
        }

        // This calls the base bindActions with the list; the single-item override above only
        // forwards to addActions.
        bindActions(holder, actions)
    }

    private fun playRecordingWithPin(recording: NetworkRecordingLandscape, partiallyWatched: Boolean) {
        if (parentalControlManager.isBlocked(recording)) {
            // Playback continues in the PinDialog callback without reading enteredPin here.
            navigator.showPinChangeScreen(object : PinDialog.PinCallback {
                override fun onPinEntered(enteredPin: String) {
                    playRecordingAfterPin(
                        recording,
                        partiallyWatched
                    )
                }
            })
        } else {
            playRecordingAfterPin(recording, partiallyWatched)
        }
    }

    private fun playRecordingAfterPin(recording: NetworkRecordingLandscape, partiallyWatched: Boolean) {
        // The third argument is true unless the resume threshold was passed; start-over below
        // always passes true.
        navigator.showRecordingDetailWithAction(
            PlaybackEventAction.DETAIL,
            pvrHandler.toRecording(recording),
            !partiallyWatched
        )
    }

    private fun startOver(recording: NetworkRecordingLandscape) {
        if (parentalControlManager.isBlocked(recording)) {
            navigator.showPinChangeScreen(object : PinDialog.PinCallback {
                override fun onPinEntered(enteredPin: String) {
                    playFromStartAfterPin(recording)
                }
            })
        } else {
            playFromStartAfterPin(recording)
        }
    }

    private fun playFromStartAfterPin(recording: NetworkRecordingLandscape) {
        navigator.showRecordingDetailWithAction(
            PlaybackEventAction.DETAIL,
            pvrHandler.toRecording(recording),
            true
        )
    }

    private fun manageSeries(recording: NetworkRecordingLandscape) {
        // The recording event id may be null when the recording has no recordingEvent.
        navigator.confirmSeriesRecording(recording.recordingEvent?.id)
    }

    private fun stopRecording(recording: NetworkRecordingLandscape) {
        navigator.showStopRecordingDialog(
            recording.recordingEvent?.id
        ) { refreshAfterStop() }
    }

    private fun refreshAfterStop() {
        // Stop, delete and cancel all leave the details screen this way once their dialog reports
        // back.
        navigator.popBackStackIfActive()
    }

    private fun deleteRecording(recording: NetworkRecordingLandscape) {
        navigator.confirmDeleteRecording(
            recording.recordingEvent?.id
        ) { refreshAfterDelete() }
    }

    private fun refreshAfterDelete() {
        navigator.popBackStackIfActive()
    }

    private fun cancelRecording(recording: NetworkRecordingLandscape) {
        navigator.cancelSingleFutureRecording(
            recording.recordingEvent?.id
        ) { refreshAfterCancel() }
    }

    private fun refreshAfterCancel() {
        navigator.popBackStackIfActive()
    }

    private fun addToFavorites(
        recording: NetworkRecordingLandscape,
        removeItem: Ref.ObjectRef<ItemAdapter.Item>,
        holder: DetailsViewHolder,
        actionsCopy: List<ItemAdapter.Item>
    ) {
        // A new request starts only when the previous add request's disposable reports disposed;
        // otherwise the click does nothing.
        if (isAddToFavoritesDisposed()) {
            val disposable: Disposable = favoriteHandler.addFavorite(recording)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onFavoriteAdded(removeItem, holder, actionsCopy) }, { })
            addToFavoritesDisposable = (disposable)
        }
    }

    private fun onFavoriteAdded(
        removeItem: Ref.ObjectRef<ItemAdapter.Item>, holder: DetailsViewHolder,
        actionsCopy: List<ItemAdapter.Item>
    ) {
        val actionsUpdated: MutableList<ItemAdapter.Item> = ArrayList()
        actionsUpdated.addAll(actionsCopy)
        // The callback returns without rebinding while the remove button is not set.
        if (removeItem.element == null) return
        actionsUpdated.add(
            removeItem.element!!
        )
        bindActions(holder, actionsUpdated)
    }

    private fun removeFromFavorites(
        recording: NetworkRecordingLandscape,
        addItem: ItemAdapter.Item,
        holder: DetailsViewHolder,
        actionsCopy: List<ItemAdapter.Item>
    ) {
        if (isRemoveFromFavoritesDisposed()) {
            val disposable: Disposable = favoriteHandler.removeFavorite(recording)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onFavoriteRemoved(addItem, holder, actionsCopy) }, { })
            // The disposable is stored so the next click can check whether this request has
            // finished.
            removeFromFavoritesDisposable = (disposable)
        }
    }

    private fun onFavoriteRemoved(
        addItem: ItemAdapter.Item,
        holder: DetailsViewHolder,
        actionsCopy: List<ItemAdapter.Item>
    ) {
        val actionsUpdated: MutableList<ItemAdapter.Item> = ArrayList()
        actionsUpdated.addAll(actionsCopy)
        // The add button is appended last, where the remove button stood, so the toggle keeps its
        // place after the other buttons.
        actionsUpdated.add(addItem)
        bindActions(holder, actionsUpdated)
    }

    companion object {
        val TAG = LogTag.tagFor(RecordingSeriesDetailsOverviewPresenter::class.java)
    }
}
