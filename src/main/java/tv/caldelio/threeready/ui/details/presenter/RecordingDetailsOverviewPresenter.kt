/*
 * Shows the details overview for a network recording: a small episode cover that is replaced by a
 * large show cover, recording status icons, a bookmark bar, and a row of action buttons. The
 * buttons depend on the recording's TaskState from pvrHandler, on parental blocking, on recording
 * settings and on favorite state. Each button's click lambda leads either to a navigator dialog or
 * to an Rx call on pvrHandler or favoriteHandler. Toggling a favorite rebinds the row from a
 * snapshot of the other actions plus the opposite favorite button. A new Rx request starts only
 * when the matching base-class disposable check passes.
 */
package tv.caldelio.threeready.ui.details.presenter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.ImageViewTarget
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import recording.TaskState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.PlayerSettings
import tv.caldelio.threeready.api.generic.exception.RecordingInsufficientStorageException
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.home.model.VodItemBookmark
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.details.fragment.NetworkRecordingDetailsFragment
import tv.caldelio.threeready.ui.details.presenter.BaseSingleDetailsOverviewPresenter.DetailsViewHolder
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter
import tv.caldelio.threeready.ui.generic.adapter.ItemType
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator
import databinding.FragmentDetailsRecordingOverviewBinding
import app.resources6.R
import broadcast.BroadcastIds

/**
 * Binds NetworkRecordingLandscape items into DetailsViewHolder; channel may be null and is handed
 * back unchanged by getChannel.
 */
class RecordingDetailsOverviewPresenter(
        private val context: Context,
        private val channel: TvChannel?,
        private val callback: FlavoredBaseDetailsOverviewPresenter.Callback
) : BaseSingleDetailsOverviewPresenter<DetailsViewHolder, NetworkRecordingLandscape>(context, channel, callback) {

    /**
     * Read once, when the presenter is built; if AppConfig has no player settings this is null,
     * and isWatchedPastThreshold then receives a null threshold.
     */
    private val playerSettings: PlayerSettings? = Components.get(AppConfig::class.java).playerSettings

    override fun getCallback(): FlavoredBaseDetailsOverviewPresenter.Callback {
        return callback
    }

    override fun getPresenterContext(): Context {
        return context
    }

    /**
     * Load the episode cover image into the small cover view.
     *
     * @param holder The new details view holder.
     * @param item   The details item.
     */
    override fun bindImage(holder: DetailsViewHolder, item: NetworkRecordingLandscape) {
        // The dimension resources are resolved to pixels so Glide decodes at the small cover size,
        // and fitCenter keeps the image's aspect ratio inside that box.
        Glide.with(context)
                .load(item.getEpisodeCoverImage())
                .fitCenter()
                .override(
                        context.resources.getDimensionPixelSize(R.dimen.RecordingDetailsSmallCoverWidth),
                        context.resources.getDimensionPixelSize(R.dimen.RecordingDetailsSmallCoverHeight)
                ).into(holder.coverBinding.iconImage)
    }

    /**
     * Update the cover image to the large show image.
     *
     * @param holder The new details view holder.
     * @param item   The details item.
     */
    override fun updateCoverImage(holder: DetailsViewHolder, item: NetworkRecordingLandscape) {
        // The loading indicator stays on until setResource below turns it off after a successful
        // load.
        loadingAnimation?.setLoading(true)

        // Load show cover image.
        val bigCover = holder.baseBinding.detailsImageCoverBig
        // The big cover is hidden while the new image loads, so a stale image is not shown during
        // the request.
        bigCover.visibility = View.GONE

        val loadShowCover: RequestBuilder<Drawable> = Glide.with(context)
                .load(item.getShowCoverImage())
        loadShowCover.into(object : ImageViewTarget<Drawable>(bigCover) {

            // On success the big cover becomes visible and the small cover is hidden, so only one
            // cover shows at a time.
            override fun setResource(resource: Drawable?) {
                loadingAnimation?.setLoading(false)
                bigCover.setImageDrawable(resource)
                bigCover.visibility = View.VISIBLE

                // Hide the small cover.
                val smallCover = holder.baseBinding.detailsImageCover
                smallCover.visibility = View.GONE
            }

            // On failure the code falls back to loadCoverImage with the item's generic imageUrl,
            // and the small cover stays as bindImage left it.
            override fun onLoadFailed(placeholder: Drawable?) {
                super.onLoadFailed(placeholder)

                loadCoverImage(holder, item.imageUrl)
            }
        })
    }

    /**
     * Bind the metadata icons.
     *
     * @param holder The new details view holder.
     * @param item   The details item.
     */
    protected override fun bindIcons(holder: DetailsViewHolder, item: NetworkRecordingLandscape) {
        super.bindIcons(holder, item)
        // The status is looked up by the recording event id, which is null when the item has no
        // recordingEvent.
        val recordingStatus = pvrHandler.getRecordingByEvent(item.recordingEvent?.id)
        holder.detailsIconContainer.showRecordingStatus(recordingStatus)
    }

    /**
     * The view is inflated with attachToRoot false, so the caller attaches it to parent.
     */
    override fun createViewHolder2(parent: ViewGroup): FlavoredBaseDetailsOverviewPresenter.ViewHolder {
        val viewBinding = FragmentDetailsRecordingOverviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return DetailsViewHolder(viewBinding)
    }

    /**
     * Get the duration of the recording formatted.
     *
     * @param item The recording to get the duration from.
     * @return The formatted text representation of the duration time.
     */
    override fun getDurationText(item: NetworkRecordingLandscape): String? {
        // The text is built from the item's start and end times, using the shared Translator
        // component.
        return TimeFormatter.formatTimes(item.startTime, item.endTime, Components.get(Translator::class.java))
    }

    override fun getChannel(): TvChannel? = channel;

    /**
     * Returns a stream of TaskState updates for the broadcast ids derived from the recording,
     * rather than the one-off lookup used in bindIcons.
     */
    override fun loadRecordingStatus(holder: DetailsViewHolder, item: NetworkRecordingLandscape): Observable<TaskState> {
        return pvrHandler.observeRecordingState(BroadcastIds.from(pvrHandler.toRecording(item)))
    }

    /**
     * Bind the recordings bookmark.
     *
     * @param holder The new details view holder.
     * @param item   The recording to bind.
     */
    override fun bindBookmark(holder: DetailsViewHolder, item: NetworkRecordingLandscape) {
        // Clears any bookmark left on this holder by an earlier bind before the new one is bound.
        holder.bindBookmark(null)
        val bookmark: VodItemBookmark? = item.bookmark

        // With no bookmark the position is 0, so the bar starts empty. The duration is the
        // broadcast length, e.g. startTime 1_000 and endTime 3_601_000 give 3_600_000 in the same
        // unit.
        val bookmarkPosition = bookmark?.position ?: 0L;
        val bookmarkDuration = item.endTime - item.startTime;

        holder.bindBookmark(Bookmark(item, duration = bookmarkDuration, position = bookmarkPosition));
    }

    /**
     * Build the buttons available for the recording.
     *
     * @param holder The new details view holder.
     * @param item   The recording to build the actions for.
     */
    override fun bindActions(holder: DetailsViewHolder, item: NetworkRecordingLandscape) {
        // The same recording is passed twice: buildActions reads state and favorite lookups
        // through item, and attaches it to the click handlers through presenter.
        buildActions(
            this,
            item,
            ArrayList(),
            Components.get(Translator::class.java),
            item,
            holder
        )
    }

    /**
     * Fills actions in a fixed order: play/resume, start over, record, manage series, one of
     * stop/delete/cancel, then one favorite toggle. It then binds them to item2 through the base
     * class.
     */
    private fun buildActions(
        item1: RecordingDetailsOverviewPresenter,
        item: NetworkRecordingLandscape,
        actions: MutableList<ItemAdapter.Item>,
        translator: Translator,
        presenter: NetworkRecordingLandscape,
        item2: DetailsViewHolder
    ) {
        // This is a snapshot taken at bind time, so the buttons do not change by themselves when
        // the recording state changes later.
        val recordingState = item1.pvrHandler.getRecordingByEvent(item.recordingEvent?.id)

        // Only completed recordings get play buttons.
        if (recordingState == TaskState.COMPLETED) {
            // Add the play or resume button to the actions.
            val shouldResume = item.isWatchedPastThreshold(item1.playerSettings?.getWatchedThreshold());

            // These are translation keys, resolved by translator.get below.
            val watchButton = if (shouldResume) "SCREEN_DETAIL_RESUME_BUTTON" else "SCREEN_DETAIL_PLAY_BUTTON"

            // The click passes shouldResume through, and onPlayClicked sends its inverse to the
            // navigator.
            actions.add(
                    ItemAdapter.Item(
                            0,
                            0,
                            translator.get(watchButton),
                            ItemType.Watch
                    ) { item1.onPlayClicked(presenter, shouldResume) }
            )
            
            // Start over is offered only next to Resume, because plain Play already starts from
            // the beginning.
            if (shouldResume) {
                // Add the start over button to the actions.
                actions.add(
                        ItemAdapter.Item(
                                0,
                                0,
                                translator.get("SCREEN_DETAIL_STARTOVER_BUTTON"),
                                ItemType.Watch
                        ) { item1.onStartOverClicked(presenter) }
                )
            }
        }

        // A parental block removes every recording and favorite action, leaving at most the play
        // buttons.
        val parentalLocked = item1.parentalControlManager.isBlocked(presenter)

        val recordingEnabled = item1.appConfig.recordingsSettings?.isRecordingEnabled ?: false

        // Recording actions depend only on parental blocking, while series actions also need
        // recording enabled in config and a series item.
        val canRecord = !parentalLocked

        // For example, an unblocked series with recordingsSettings missing gives recordingEnabled
        // false, so canRecordSeries is false and no manage-series button is added.
        val canRecordSeries = canRecord
                && recordingEnabled
                && presenter.isSeries

        // isInTheFuture needs a recordable item whose event start is at or after the current
        // wall-clock time in milliseconds.
        if (canRecord) {
            // If the event is in future.
            val isInTheFuture = presenter.isRecordable()
                    && presenter.getEventStartTime() >= System.currentTimeMillis()

            // UNKNOWN means pvrHandler has no recording for this event, so the Record button
            // appears only for future broadcasts that are not yet scheduled.
            if (recordingState == TaskState.UNKNOWN
                    && isInTheFuture) {
                // Add record button for future broadcasts.
                actions.add(
                        ItemAdapter.Item(
                                R.drawable.recording_symbol,
                                0,
                                translator.get("SCREEN_DETAIL_RECORD_BUTTON"),
                                ItemType.Record
                        ) { item1.recordOrUpdateButtons(canRecordSeries, item1, item, presenter) }
                )
            }

            // Manage series appears for any known recording state once series recording is
            // allowed.
            if (canRecordSeries
                    && recordingState != TaskState.UNKNOWN) {
                // Add manage series button if the product supports recording series.
                actions.add(
                        ItemAdapter.Item(
                                0,
                                0,
                                translator.get("SCREEN_DETAIL_MANAGE_SERIES_BUTTON"),
                                ItemType.Manage
                        ) { item1.openManageSeries(item1, presenter) }
                )
            }

            // At most one of stop, delete or cancel is added, checked in that order. For example,
            // IN_PROGRESS with canStop false and isDeletable true gets Delete, while PLANNED can
            // only reach Cancel.
            if (presenter.canStop()
                    && recordingState == TaskState.IN_PROGRESS) {
                // Add stop recording button.
                actions.add(
                        ItemAdapter.Item(
                                R.drawable.stop,
                                0,
                                translator.get("SCREEN_DETAIL_STOP_RECORDING_BUTTON"),
                                ItemType.Stop
                        ) { item1.stopRecording(item1, presenter) }
                )
            } else if (presenter.isDeletable()
                    && arrayOf(TaskState.COMPLETED, TaskState.IN_PROGRESS).contains(recordingState)) {
                // Add delete recording button.
                actions.add(
                        ItemAdapter.Item(
                                R.drawable.trash,
                                0,
                                translator.get("SCREEN_DETAIL_DELETE_RECORDING_BUTTON"),
                                ItemType.Delete
                        ) { item1.deleteRecording(item1, presenter) }
                )
            } else if (presenter.canCancel()
                    && arrayOf(TaskState.PLANNED, TaskState.IN_PROGRESS).contains(recordingState)) {
                // Add cancel recording button.
                actions.add(
                        ItemAdapter.Item(
                                R.drawable.stop,
                                0,
                                translator.get("SCREEN_DETAIL_CANCEL_RECORDING_BUTTON"),
                                ItemType.Cancel
                        ) { item1.cancelRecording(item1, presenter) }
                )
            }
        }

        if (!parentalLocked) {
            // This snapshot is taken before the favorite button is added, so each refresh appends
            // exactly one opposite toggle to the same base list.
            val currentActions: List<ItemAdapter.Item> = ArrayList(actions)
            // Both are lateinit because each toggle's lambda refers to the other. The add toggle
            // reads removeFromFavoritesAction through a getter lambda, so the value is read only
            // when the refresh runs.
            lateinit var addToFavoritesAction: ItemAdapter.Item
            lateinit var removeFromFavoritesAction: ItemAdapter.Item

            // Add to favorites.
            addToFavoritesAction = ItemAdapter.Item(
                    R.drawable.heart_plus,
                    0,
                    translator.get("SCREEN_DETAIL_ADDTO_FAVORITES_BUTTON"),
                    ItemType.AddToFavorites
            ) {
                item1.addToFavoritesAndRefresh(
                        item1,
                        presenter,
                        { removeFromFavoritesAction },
                        item2,
                        currentActions
                )
            }
            // Remove from favorites.
            removeFromFavoritesAction = ItemAdapter.Item(
                    R.drawable.heart_minus,
                    0,
                    translator.get("SCREEN_DETAIL_REMOVEFROM_FAVORITES_BUTTON"),
                    ItemType.RemoveFromFavorites
            ) {
                item1.removeFromFavoritesAndRefresh(
                        item1,
                        presenter,
                        addToFavoritesAction,
                        item2,
                        currentActions
                )
            }
            // Favorite state is checked once here, and later toggles rebind the row without
            // checking it again.
            val favorite = item1.favoriteHandler.isFavorite(item)

            // Only the toggle that matches the current state is shown.
            actions.add(if (favorite) removeFromFavoritesAction else addToFavoritesAction)
        }

        // bind actions
        item1.bindActions(item2, actions)
    }

    private fun onPlayClicked(
            item: NetworkRecordingLandscape,
            shouldResume: Boolean
    ) {
        // The last argument is the inverse of shouldResume, while onStartOverClicked always passes
        // true.
        navigator.showRecordingDetailWithAction(
                PlaybackEventAction.DETAIL,
                pvrHandler.toRecording(item),
                !shouldResume
        )
    }

    /**
     * Opens the same recording detail action as Play, but with true, the same value Play uses when
     * not resuming.
     */
    private fun onStartOverClicked(item: NetworkRecordingLandscape) {
        navigator.showRecordingDetailWithAction(
                PlaybackEventAction.DETAIL,
                pvrHandler.toRecording(item),
                true
        )
    }

    // Helper functions

    private fun recordOrUpdateButtons(
            showSeriesActions: Boolean,
            item: RecordingDetailsOverviewPresenter,
            presenter: NetworkRecordingLandscape,
            recording: NetworkRecordingLandscape
    ) {
        // The series path goes through the confirmRecording dialog. Its callback sets the reminder
        // flag on the item to true on start and to false on success.
        if (showSeriesActions) {
            item.navigator.confirmRecording(
                    BroadcastIds.from(item.pvrHandler.toRecording(presenter)),
                    object : ContentNavigator.RecordingCallback {
                        override fun onSuccess() {
                            recording.setReminderSet(false);
                        }

                        override fun onStart() {
                            recording.setReminderSet(true)
                        }
                    })
        } else {
            // The check is made before subscribing, so a click while an earlier createRecording
            // subscription is still active does nothing.
            if (item.isRecordingDisposed) {
                item.createRecordingDisposable = item.pvrHandler.createRecording(BroadcastIds.from(item.pvrHandler.toRecording(presenter)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // The result is observed on the main thread, so navigator UI
                                    // calls here run on the UI thread.
                                    item.navigator.showNotification("NOTIFICATION_RECORDING_STARTED")
                                },
                                { error: Throwable ->
                                    if (error is RecordingInsufficientStorageException) {
                                        // An insufficient-storage error also shows a storage
                                        // dialog, and every error is logged with TAG.
                                        item.navigator.showStorageError()
                                    }
                                    Log.e(TAG, error.message.toString())
                                }
                        )
            }
        }
    }

    /**
     * Cancelling and stopping both leave the details screen by going back once.
     */
    private fun onRecordingCancelled(
            item: RecordingDetailsOverviewPresenter
    ) {
        item.navigator.goBack()
    }

    private fun onRecordingStopped(
            item: RecordingDetailsOverviewPresenter
    ) {
        item.navigator.goBack()
    }

    private fun onRecordingDeleted(
            item: RecordingDetailsOverviewPresenter
    ) {
        // Goes back twice when this details fragment was entered from the recording player,
        // otherwise once. If the current fragment is not a NetworkRecordingDetailsFragment,
        // nothing happens.
        val currentFragment = item.navigator
                .currentFragment

        if (currentFragment is NetworkRecordingDetailsFragment) {
            if (currentFragment.getEntryPoint() == FragmentStartEntryPoint.RECORDING_PLAYER_FRAGMENT) {
                item.navigator.goBack()
                item.navigator.goBack()
            } else {
                item.navigator.goBack()
            }
        }
    }

    /**
     * Cancel reuses the stop-recording dialog, and only the completion callback differs from
     * stopRecording.
     */
    private fun cancelRecording(item: RecordingDetailsOverviewPresenter, item1: NetworkRecordingLandscape) {
        item.navigator.showStopRecordingDialog(
                item1.recordingEvent?.id
        ) { onRecordingCancelled(item) }
    }

    private fun deleteRecording(item: RecordingDetailsOverviewPresenter, item2: NetworkRecordingLandscape) {
        // onRecordingDeleted runs only through the confirmation callback, after the user confirms.
        item.navigator.confirmDeleteRecording(
                item2.recordingEvent?.id
        ) { onRecordingDeleted(item) }
    }

    private fun stopRecording(item: RecordingDetailsOverviewPresenter, item2: NetworkRecordingLandscape) {
        item.navigator.showStopRecordingDialog(
                item2.recordingEvent?.id
        ) { onRecordingStopped(item) }
    }

    private fun openManageSeries(item: RecordingDetailsOverviewPresenter, item1: NetworkRecordingLandscape) {
        // The event id is passed through as is and may be null.
        item.navigator.showSeriesDetail(item1.recordingEvent?.id)
    }

    private fun removeFromFavoritesAndRefresh(item: RecordingDetailsOverviewPresenter, item1: NetworkRecordingLandscape, item2: ItemAdapter.Item, holder: DetailsViewHolder, actions: List<ItemAdapter.Item>) {
        // Clicks are ignored while an earlier removal subscription is active, and errors are
        // swallowed, so a failed removal leaves the row unchanged.
        if (item.isRemoveFromFavoritesDisposed()) {
            item.removeFromFavoritesDisposable = item.favoriteHandler.removeFavorite(item1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { refreshActionsWithAdd(item2, item, holder, actions) },
                            { })
        }
    }

    private fun refreshActionsWithAdd(item2: ItemAdapter.Item, item: RecordingDetailsOverviewPresenter, holder: DetailsViewHolder, actions: List<ItemAdapter.Item>) {
        // A fresh list is used so the shared snapshot is not mutated and stays reusable for later
        // toggles.
        val refreshedActions: MutableList<ItemAdapter.Item> = ArrayList()

        refreshedActions.addAll(actions);

        // Add the add to favorites item.
        refreshedActions.add(item2)

        item.bindActions(holder, refreshedActions)
    }

    /**
     * Same guard and silent error handling as the removal path, but the remove toggle arrives as a
     * getter lambda.
     */
    private fun addToFavoritesAndRefresh(item: RecordingDetailsOverviewPresenter, item1: NetworkRecordingLandscape, item2: () -> ItemAdapter.Item?, holder: DetailsViewHolder, actions: List<ItemAdapter.Item>) {
        // The add request is sent only when the previous add subscription is disposed.
        if (item.isAddToFavoritesDisposed()) {
            item.addToFavoritesDisposable = item.favoriteHandler.addFavorite(item1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { refreshActionsWithRemove(item2, item, holder, actions) },
                            { }
                    )
        }
    }

    /**
     * Rebuilds the row from the snapshot plus the remove toggle.
     */
    private fun refreshActionsWithRemove(item2: () -> ItemAdapter.Item?, item: RecordingDetailsOverviewPresenter, holder: DetailsViewHolder, actions: List<ItemAdapter.Item>) {
        val refreshedActions  = ArrayList<ItemAdapter.Item>();

        refreshedActions.addAll(actions);
        // Add the remove from favorites item.
        refreshedActions.add(item2() ?: return)

        item.bindActions(holder, refreshedActions)
    }

    companion object {
        /**
         * The log tag is derived from the class, and the record-error handler uses it.
         */
        val TAG: String = LogTag.tagFor(RecordingDetailsOverviewPresenter::class.java)
    }
}
