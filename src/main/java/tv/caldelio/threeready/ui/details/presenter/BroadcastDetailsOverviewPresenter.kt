package tv.caldelio.threeready.ui.details.presenter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.badoo.mobile.util.WeakHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import app.binding2.DetailsOverviewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref
import broadcast.BroadcastIds
import recording.TaskState
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.PlayerSettings
import tv.caldelio.threeready.api.generic.exception.RecordingInsufficientStorageException
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.LiveBookmark
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.details.presenter.FlavoredBaseDetailsOverviewPresenter.Callback
import tv.caldelio.threeready.ui.details.presenter.FlavoredBaseDetailsOverviewPresenter.ViewHolder
import tv.caldelio.threeready.ui.details.presenter.BaseSingleDetailsOverviewPresenter.DetailsViewHolder
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter.Item
import tv.caldelio.threeready.ui.generic.adapter.ItemType
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Generates a Presenter that lets the Adapter show a broadcast details view.
 */
class BroadcastDetailsOverviewPresenter(
    context: Context,
    channel: TvChannel?,
    callback: Callback
) : BaseSingleDetailsOverviewPresenter<DetailsViewHolder, Broadcast>(context, channel, callback) {

    private val context = context;
    private val channel = channel;
    private val mCallback = callback
    /**
     * Read once when the presenter is created; later config changes are not picked up here.
     */
    private val playerSettings: PlayerSettings? = Components.get(AppConfig::class.java).playerSettings
    private val handler = WeakHandler()

    override fun bindActions(holder: DetailsViewHolder, item: Broadcast) {
        // The same broadcast is passed as both the overview and the current broadcast, and the
        // list starts empty, so only the actions built in addActions are bound.
        addActions(item, item, ArrayList(), Components.get(Translator::class.java), holder)
    }

    override fun getCallback(): Callback {
        return mCallback
    }

    override fun getPresenterContext(): Context {
        return context
    }

    override fun getChannel(): TvChannel? {
        return channel
    }

    override fun bindImage(holder: DetailsViewHolder, broadcast: Broadcast) {
        Glide
            .with(context)
            .load(broadcast.providerImageUrl)
            .fitCenter()
            .override(context.resources.getDimensionPixelSize(R.dimen.logo_width),
                context.resources.getDimensionPixelSize(R.dimen.logo_height))
            .into(holder.coverBinding.iconImage)
    }

    /**
     * Create the view binding for an item view.
     * Called when a new view holder is needed by the UI.
     */
    override fun createViewHolder2(parent: ViewGroup): ViewHolder {
        val binding = DetailsOverviewBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailsViewHolder(binding)
    }

    override fun onHolderRecycled(holder: DetailsViewHolder) {
        super.onHolderRecycled(holder)
        // Cancels the queued refresh so it cannot update a holder that has been recycled for
        // another item.
        cancelScheduledUpdate(holder)
    }

    override fun updateCoverImage(holder: DetailsViewHolder, item: Broadcast) {
        // The loading state is cleared in setResource once an image arrives.
        loadingAnimation?.setLoading(true)

        val bigCover = holder.baseBinding.detailsImageCoverBig
        // The large cover stays hidden until an image is delivered; setResource then shows it and
        // hides the small cover.
        bigCover.visibility = View.GONE

        Glide.with(context)
            .load(item.backgroundImageUrl)
            .into(object : ImageViewTarget<Drawable>(holder.baseBinding.detailsImageCoverBig) {

                override fun onLoadFailed(placeholder: Drawable?) {
                    super.onLoadFailed(placeholder)
                    loadCoverImage(holder, item.coverImageUrl)
                }

                override fun setResource(resource: Drawable?) {
                    loadingAnimation?.setLoading(false)
                    holder.baseBinding.detailsImageCoverBig.setImageDrawable(resource)
                    holder.baseBinding.detailsImageCoverBig.visibility = View.VISIBLE
                    holder.baseBinding.detailsImageCover.visibility = View.GONE
                }

            })
    }

    override fun bindIcons(holder: DetailsViewHolder, item: Broadcast) {
        super.bindIcons(holder, item)
        
        holder.detailsIconContainer.showReplayIcons(item)

        // Read synchronously on each icon update, including the delayed refresh from
        // scheduleUpdate.
        val recordingStatus = pvrHandler.getRecordingByEvent(item.id)
        holder.detailsIconContainer.showRecordingStatus(recordingStatus)
    }

    override fun getDurationText(item: Broadcast): String {
        return TimeFormatter.formatBroadcastTimes(item, Components.get(Translator::class.java))
    }

    override fun loadRecordingStatus(holder: DetailsViewHolder, item: Broadcast): Observable<TaskState> {
        return pvrHandler.observeRecordingState(BroadcastIds.from(item))
    }

    override fun bindDetails(holder: DetailsViewHolder, item: Broadcast) {
        super.bindDetails(holder, item)
        // Runs after the base bind so the refresh is queued against the freshly bound holder; any
        // earlier refresh for this holder is cancelled first.
        scheduleUpdate(holder, item)
    }

    private fun addActions(overviewBroadcast: Broadcast, broadcast: Broadcast, items: MutableList<Item>,
                           translator: Translator, holder: DetailsViewHolder) {

        // Recording state is read once up front and drives every recording action below.
        val state = pvrHandler.getRecordingByEvent(overviewBroadcast.id)

        if (broadcast.isOnAir()) {
            val channel = getChannel()
            // Play actions need a non-null channel marked favourite; with no channel no play
            // action is added.
            if (channel != null && channel.isEntitledChannel()) {
                items.add(Item(0, 0,
                    translator.get("SCREEN_DETAIL_PLAY_BUTTON"),
                    ItemType.Watch,
                    { onWatchClicked(broadcast) }
                ))

                if (broadcast.isCatchupTv){
                    items.add(Item(0, 0,
                        translator.get("SCREEN_DETAIL_STARTOVER_BUTTON"),
                        ItemType.Watch,
                        { onStartOverClicked(overviewBroadcast, broadcast) }
                    ))
                }
            }
        } else if (!broadcast.isLocked && broadcast.isLive) {
            val channel = getChannel()
            if (channel != null && channel.isEntitledChannel()) {
                // Add play or resume action.
                val canResume = broadcast.isBookmarkFinished(
                    playerSettings?.getWatchedThreshold())
                val playText = if (canResume) "SCREEN_DETAIL_RESUME_BUTTON" else "SCREEN_DETAIL_PLAY_BUTTON"
                items.add( Item(0, 0,
                    translator.get(playText),
                    ItemType.Watch,
                    { onPlayClicked(overviewBroadcast) }
                ))

                // Start over is offered only when resume is, so a fresh broadcast shows a single
                // play button.
                if (canResume){
                    items.add(Item(0, 0,
                        translator.get("SCREEN_DETAIL_STARTOVER_BUTTON"),
                        ItemType.Watch,
                        { onStartOverPlayClicked(overviewBroadcast) }
                    ))
                }
            }
        }

        val isRestricted = parentalControlManager.isBlocked(overviewBroadcast)
        val appConfig = appConfig
        // False when the app config or its recording settings are missing.
        val allowSeriesRecording = isRestricted.not() &&
                appConfig.recordingsSettings?.isRecordingEnabled ?: false

        if (isRestricted.not()) {
            // Add record/manage recording option.
            val canBeRecorded = broadcast.isRecordingAvailable && broadcast.networkRecordingPlannableUntil >= System.currentTimeMillis()

            // Record is offered only while no recording task exists for this broadcast.
            if (state == TaskState.UNKNOWN && canBeRecorded) {
                items.add(Item(R.drawable.ic_record, 0,
                    translator.get("SCREEN_DETAIL_RECORD_BUTTON"),
                    ItemType.Record,
                    { updateRecordButton(allowSeriesRecording, overviewBroadcast, broadcast) }
                ))
            }

            if (allowSeriesRecording && broadcast.isNowPlaying && state != TaskState.UNKNOWN) {
                items.add(Item(0, 0,
                    translator.get("SCREEN_DETAIL_MANAGE_SERIES_BUTTON"),
                    ItemType.Manage,
                    { onManageSeries(broadcast) }
                ))
            }

            // At most one of stop, delete or cancel is added, checked in that order; IN_PROGRESS
            // appears in all three, so the first matching condition wins.
            if (broadcast.isOnAir() &&
                    state == TaskState.IN_PROGRESS) {
                // Add stop recording button.
                items.add(Item(R.drawable.ic_stop_recording, 0,
                    translator.get("SCREEN_DETAIL_STOP_RECORDING_BUTTON"),
                    ItemType.Stop,
                    { stopRecording(broadcast) }
                ))
            } else if (broadcast.hasEnded() && arrayOf(TaskState.COMPLETED, TaskState.IN_PROGRESS).contains(state)) {
                // Add delete recording button.
                items.add(Item(R.drawable.ic_delete_recording, 0,
                    translator.get("SCREEN_DETAIL_DELETE_RECORDING_BUTTON"),
                    ItemType.Delete,
                    { deleteRecording(broadcast) }
                ))
            } else if (broadcast.isLocked && arrayOf(TaskState.PLANNED, TaskState.IN_PROGRESS).contains(state)) {
                // There is a scheduled recording, allowed to be canceled.
                // Add cancel Record button.
                items.add(Item(R.drawable.ic_stop_recording, 0,
                    translator.get("SCREEN_DETAIL_CANCEL_RECORDING_BUTTON"),
                    ItemType.Cancel,
                    { cancelRecording(broadcast) }
                ))
            }
        }

        // Handle favorites status.
        if (isRestricted.not()) {
            // Snapshot of the actions before the favourite item is added, so both favourite
            // callbacks can rebuild the list as these actions plus the swapped favourite item.
            val optionsCopy: MutableList<Item> = ArrayList()
            optionsCopy.addAll(items)
            // A reference cell is needed because the add item's click handler must reach the
            // remove item, which is built after it; the element is set below before the list is
            // bound.
            val removeItemRef = Ref.ObjectRef<Item>()
            val addItem = Item(R.drawable.ic_add_to_favorites, 0,
                translator.get("SCREEN_DETAIL_ADDTO_FAVORITES_BUTTON"),
                ItemType.AddToFavorites,
                {
                    // Change it to the remove button once the broadcast was added.
                    if (isAddToFavoritesDisposed()) {
                        // A new request starts only while isAddToFavoritesDisposed() reports true,
                        // so repeated clicks during a pending request do not start a second one.
                        // On failure the action list stays unchanged.
                        addToFavoritesDisposable = favoriteHandler.addFavorite(overviewBroadcast)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { restoreRemoveAction(removeItemRef, holder, optionsCopy) },
                                { }
                            )
                    }
                }
            )

            val removeItem = Item(R.drawable.ic_remove_from_favorites, 0,
                translator.get("SCREEN_DETAIL_REMOVEFROM_FAVORITES_BUTTON"),
                ItemType.RemoveFromFavorites,
                {
                    // Change it to the add button once the broadcast was removed.
                    if (isRemoveFromFavoritesDisposed()) {
                        // Same guard as the add action; on failure the remove button stays in
                        // place.
                        removeFromFavoritesDisposable = favoriteHandler.removeFavorite(overviewBroadcast)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { restoreAddAction(addItem, holder, optionsCopy) },
                                { }
                            )
                    }
                }
            )
            removeItemRef.element = removeItem

            // Add proper favorite action.
            items.add(if (favoriteHandler.isFavorite(overviewBroadcast)) removeItemRef.element else addItem)
        }

        // Bound even when the list is empty, which clears any previous actions on the holder.
        bindActions(holder, items)
    }

    override fun bindBookmark(holder: DetailsViewHolder, item: Broadcast) {
        holder.bindBookmark(null)

        // The three cases match the play branches in addActions: on air, unlocked live, or no
        // bookmark at all.
        val bookmark = if (item.isOnAir()) {
            // Add live progress
            LiveBookmark(item.start, item.startTime)
        }  else if (!item.isLocked && item.isLive) {
            // Bookmark position relative to broadcast
            val position = item.bookmarkPosition - item.leadIn
            Bookmark(item, duration = item.duration, position = position)
        } else {
            null
        }

        holder.bindBookmark(bookmark)
    }

    /**
     * Does nothing when no refresh was queued for this holder.
     */
    private fun cancelScheduledUpdate(holder: DetailsViewHolder) {
        holder.pendingAction?.let { handler.removeCallbacks(it) }
    }

    private fun createUpdateRunnable(holder: DetailsViewHolder, item: Broadcast): Runnable {
        return Runnable {
            // Update the progress display.
            bindBookmark(holder, item)

            // Update the indicators display.
            bindIcons(holder, item)
        }
    }

    private fun scheduleUpdate(holder: DetailsViewHolder, broadcast: Broadcast) {
        // Unregister previous updater if any.
        cancelScheduledUpdate(holder)

        // Create a runnable which executes the update
        // and post it with a delay to the worker.
        val updateDelayRunnable = createUpdateRunnable(holder, broadcast)
        // Stored before any posting so a later cancel finds it, even when neither branch below
        // posts it.
        holder.pendingAction = updateDelayRunnable

        // Only on-air or locked broadcasts get a delayed refresh. The delay is the time until
        // the start, e.g. a start 10 minutes away gives 600000 ms; once the start has passed the
        // value is negative.
        if (broadcast.isOnAir()) {
            // trigger action on broadcast started
            handler.postDelayed(updateDelayRunnable, broadcast.startTime - System.currentTimeMillis())
        } else if (broadcast.isLocked) {
            handler.postDelayed(updateDelayRunnable, broadcast.start - System.currentTimeMillis())
        }
    }

    private fun onWatchClicked(broadcast: Broadcast){
        navigator.showTvChannelWithAction(PlaybackEventAction.DETAIL, broadcast.channelId)
    }

    private fun onStartOverClicked(overviewBroadcast: Broadcast, broadcast: Broadcast){
        navigator.showTvChannelWithBroadcast(PlaybackEventAction.DETAIL, broadcast.channelId, overviewBroadcast)
    }

    private fun onPlayClicked(broadcast: Broadcast) {
        navigator.showBroadcastWithAction(PlaybackEventAction.DETAIL, broadcast)
    }

    /**
     * Called when the user wants to restart the playback.
     *
     * @param broadcast start over broadcast selected
     */
    private fun onStartOverPlayClicked(broadcast: Broadcast) {
        navigator.showBroadcastDetail(PlaybackEventAction.DETAIL, broadcast, true)
    }

    /**
     * Starts a recording, or asks for confirmation first when series recording
     * is allowed and the broadcast belongs to a series.
     *
     * @param recordSeries true if series recording is allowed
     * @param overviewBroadcast Broadcast selected in on details
     * @param broadcast current Broadcast
     * */
    private fun updateRecordButton(recordSeries: Boolean, overviewBroadcast: Broadcast, broadcast: Broadcast) {
        // Series recording goes through a confirmation dialog; otherwise a single recording is
        // scheduled straight away.
        if (recordSeries && broadcast.seriesId != null) {
            // Show a confirm dialog when the user wants to setup series recording.
            navigator.confirmRecording(BroadcastIds.from(overviewBroadcast), object : ContentNavigator.RecordingCallback {
                override fun onStart() {
                    broadcast.setFavourite(false)
                }

                override fun onSuccess() {
                    broadcast.setFavourite(true)
                }
            })
        } else {
            // A new schedule request starts only when the previous one reports disposed, so a
            // double click does not schedule twice.
            if (isRecordingDisposed){
                createRecordingDisposable = (pvrHandler
                    .createRecording(BroadcastIds.from(overviewBroadcast))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        navigator.showNotification("NOTIFICATION_RECORDING_STARTED")
                    }, {
                        // Insufficient storage also shows the storage error; every failure is
                        // logged.
                        if (it is RecordingInsufficientStorageException) {
                            navigator.showStorageError()
                        }
                        Log.e(TAG, it.message.toString())
                    }))
            }
        }
    }

    /**
     * Called when the series recording button is clicked.
     *
     * @param overviewBroadcast Broadcast selected in on details
     * */
    private fun onManageSeries(overviewBroadcast: Broadcast) {
        // Open the configuration dialog for the series recording.
        navigator.confirmSeriesRecording(overviewBroadcast.id)
    }

    /**
     * Called when the stop recording button is clicked.
     * Shows a dialog for confirmation.
     *
     * @param overviewBroadcast Broadcast selected in on details
     * */
    private fun stopRecording(overviewBroadcast: Broadcast) {
        // Show a confirmation dialog.
        navigator.showStopRecordingDialog(overviewBroadcast.id, null)
    }

    /**
     * Called when the delete recording button is clicked.
     * Shows a dialog for confirmation.
     *
     * @param overviewBroadcast Broadcast selected on details
     * */
    private fun deleteRecording(overviewBroadcast: Broadcast) {
        // Show a confirmation dialog.
        navigator.confirmDeleteRecording(overviewBroadcast.id, null)
    }

    /**
     * Called when the cancel recording button is clicked.
     * Shows a dialog for confirmation.
     *
     * @param overviewBroadcast Broadcast selected on details
     * */
    private fun cancelRecording(overviewBroadcast: Broadcast) {
        // Show a confirmation dialog.
        navigator.cancelSingleFutureRecording(overviewBroadcast.id, null)
    }

    /**
     * Shows the remove from favorites action after the broadcast was added to favorites.
     *
     * @param removeFromFavorites Reference to the remove from favorites action
     * @param holder Recycler view holder
     * @param options Menu actions.
     * */
    private fun restoreRemoveAction(removeFromFavorites: Ref.ObjectRef<Item>, holder: DetailsViewHolder, options: MutableList<Item>){
        val list: MutableList<Item> = ArrayList()
        list.addAll(options)
        // Returns without rebinding if the reference was never filled, leaving the current actions
        // as they are.
        val removeAction = removeFromFavorites.element ?: return
        list.add(removeAction)
        bindActions(holder, list)
    }

    /**
     * Shows the add to favorites action after the broadcast was removed from favorites.
     *
     * @param addToFavorites The add to favorites action
     * @param holder Recycler view holder
     * @param options Menu actions.
     * */
    private fun restoreAddAction(addToFavorites: Item, holder: DetailsViewHolder, options: MutableList<Item>){
        // A new list is built each time so the snapshot shared by both favourite callbacks is
        // never changed.
        val list: MutableList<Item> = ArrayList()
        list.addAll(options)
        list.add(addToFavorites)
        bindActions(holder, list)
    }

    /**
     * Does nothing.
     * */
    private fun noOp(){
        // NOP
    }

    companion object {
        val TAG: String = LogTag.tagFor(BroadcastDetailsOverviewPresenter::class.java)
    }
}
