/*
 * Shows program events as landscape cards with a cover image, a progress bar and a live
 * recording-status icon, and turns clicks and module logging into playback or detail navigation.
 * All label, focus and marquee work goes to a VodLabelPresenterDelegate. Recording status runs per
 * holder: bindRecordingStatus puts a RecordingStatusObserver in holder.loadSingle, and
 * observeRecordingStatus subscribes it to the PVR state stream. The subscription's Disposable
 * lands in holder.loadDisposable, and unbindModuleItem disposes it and clears loadSingle. A click
 * looks up the item's channel, and the success or error of that lookup picks the branch in
 * onCardClick.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import recording.TaskState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.tv.model.LiveBookmark
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.details.fragment.VodSeriesDetailsFragment
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate.LabelViewHolder
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape.ProgramEventLandscapeDefaults
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape.ProgramEventLandscapeDefaults.isWatchable
import broadcast.BroadcastIds

class ProgramEventA1LandscapeCardPresenter(context: Context) :
    CardPresenter<CardPresenter.CardViewHolder, ProgramEventLandscape>(context),
    LabelPresenterDelegate<ProgramEventLandscape> {
        
    /**
     * Every LabelPresenterDelegate override below only forwards to this delegate with the same
     * arguments.
     */
    private val delegate = VodLabelPresenterDelegate<ProgramEventLandscape>()

    /**
     * Resolved once per presenter from Components and shared by all cards it binds.
     */
    private val pvrHandler = Components.get(PvrHandler::class.java)

    /**
     * Keeps the recording subscription tied to one holder so it can be cancelled when that holder
     * is rebound or unbound.
     */
    private inner class RecordingStatusObserver(val holder: CardViewHolder) :
        Observer<TaskState> {
        override fun onSubscribe(d: Disposable) {
            // Saving the Disposable here lets observeRecordingStatus and unbindModuleItem cancel
            // this holder's earlier subscription.
            holder.loadDisposable = d
        }

        // An error or completion leaves the icon as it was last drawn.
        override fun onError(e: Throwable) {
            // Nothing to do
        }

        override fun onComplete() {
            // Nothing to do
        }

        // Each emitted state redraws the icon and shows it; if the holder has no iconContainer,
        // nothing is shown.
        override fun onNext(recordingStatus: TaskState) {
            holder.labelHolder.iconContainer?.apply {
                showRecordingStatus(recordingStatus)
                visibility = View.VISIBLE
            }
        }
    }

    override fun focusCard(viewHolder: CardViewHolder, position: Int) {
        delegate.focusCard(viewHolder, position)
    }

    override fun unfocusCard(viewHolder: CardViewHolder, position: Int) {
        delegate.unfocusCard(viewHolder, position)
    }

    override fun unselectTitle(holder: LabelViewHolder) {
        delegate.unselectTitle(holder)
    }
    override fun resetLabel(holder: LabelViewHolder) {
        delegate.resetLabel(holder)
    }

    override fun clearIcons(holder: LabelViewHolder) {
        delegate.clearIcons(holder)
    }

    override fun bindLabel(holder: LabelViewHolder, item: ProgramEventLandscape) {
        delegate.bindLabel(holder, item)
    }

    override fun bindDetails(holder: LabelViewHolder, item: ProgramEventLandscape) {
        delegate.bindDetails(holder, item)
    }

    override fun startMarquee(holder: LabelViewHolder, item: ProgramEventLandscape) {
        delegate.startMarquee(holder, item)
    }

    override fun bindItem(viewHolder: LabelViewHolder, item: ProgramEventLandscape) {
        delegate.bindItem(viewHolder, item)
    }

    override fun bindCover(holder: LabelViewHolder, item: ProgramEventLandscape) {
        delegate.bindCover(holder, item)
    }

    override fun createTitleUpdater(holder: LabelViewHolder, item: ProgramEventLandscape) =
        delegate.createTitleUpdater(holder, item)

    /**
     * One field for the whole presenter, not one per card, holding the channel lookup from the
     * latest click; it starts empty so the first dispose() does nothing.
     */
    private var disposable = Disposable.empty()

    /**
     * Replaces any earlier observer on this holder before subscribing.
     */
    private fun bindRecordingStatus(holder: CardViewHolder, data: ProgramEventLandscape) {
        holder.loadSingle = RecordingStatusObserver(holder)

        observeRecordingStatus(holder, data)
    }

    private fun observeRecordingStatus(holder: CardViewHolder, data: ProgramEventLandscape) {
        // loadSingle is null after unbindModuleItem, so an unbound holder starts no subscription.
        if (holder.loadSingle == null) {
            return
        }

        val observeRecording = pvrHandler.observeRecordingState(BroadcastIds.of(getTvHandler().getBroadcastForItem(data)))
        // The old subscription is cancelled before the new one starts, so a recycled holder does
        // not get states for its previous item.
        RxSchedulers.disposeQuietly(holder.loadDisposable)
        // The PVR lookup runs on the io scheduler, and the icon is updated on the main thread,
        // where views must be touched.
        observeRecording.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(holder.loadSingle!!)
    }

    override fun bindModuleItem(
        config: ModuleConfig?,
        holder: CardViewHolder,
        item: ProgramEventLandscape
    ) {
        // bindViewHolder repeats the image and recording-status binding, so either entry point
        // fully prepares the card.
        super.bindModuleItem(config, holder, item)
        bindImage(holder, item)
        bindRecordingStatus(holder, item)
    }

    /**
     * The id changes whenever something drawn on the card changes: bookmark position, times,
     * favourite flag or block state. Objects.hash yields an Int, so the Long only covers Int
     * values.
     */
    override fun getStableId(contentItem: ProgramEventLandscape): Long {
        return Objects.hash(
            contentItem.id,
            contentItem.bookmark?.position,
            contentItem.startTime,
            contentItem.endTime,
            contentItem.isFavourited(),
            parentalControl.isBlocked(contentItem)
        ).toLong()
    }

    override fun logModuleItem(
        config: ModuleConfig?,
        holder: CardViewHolder,
        item: ProgramEventLandscape
    ) {
        super.logModuleItem(config, holder, item)
        // A blocked item asks for a PIN first, and playback starts from the dialog callback;
        // enteredPin is not read here.
        if (parentalControl.isBlocked(item)) {
            getNavigator().showPinChangeScreen(object : PinDialog.PinCallback {
                override fun onPinEntered(enteredPin: String) {
                    startPlayback(config, this@ProgramEventA1LandscapeCardPresenter, item)
                }
            })
        } else {
            startPlayback(config, this, item)
        }
    }

    override fun onItemClicked(holder: CardViewHolder, item: ProgramEventLandscape) {
        super.onItemClicked(holder, item)

        // Items without a channelId do nothing beyond super. Any pending lookup is disposed first,
        // so only the latest click's result acts.
        item.channelId?.let {
            disposable.dispose()
            disposable = getTvHandler().getChannelById(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCardClick(this, item, true) }) { onCardClick(this, item, false) }
        }
    }

    override fun unbindModuleItem(config: ModuleConfig?, holder: CardViewHolder) {
        super.unbindModuleItem(config, holder)

        // Clearing the Glide request keeps a recycled view from showing this item's image later.
        Glide.with(appContext).clear(holder.providerLogo)
        RxSchedulers.disposeQuietly(holder.loadDisposable)
        // With loadSingle null, a later observeRecordingStatus call on this holder returns early.
        holder.loadSingle = null
    }

    override fun bindViewHolder(holder: CardViewHolder, item: ProgramEventLandscape) {
        super.bindViewHolder(holder, item)

        bindImage(holder, item)
        bindRecordingStatus(holder, item)
    }

    override fun onBindItem(holder: CardViewHolder, item: ProgramEventLandscape) {
        super.onBindItem(holder, item)

        holder.release()

        when {
            // A running event gets a LiveBookmark built from its start and end times, with a
            // missing time counting as 0. It is built only when the item has a bookmark; otherwise
            // bindProgress receives null.
            ProgramEventLandscapeDefaults.isRunning(item) -> {
                bindProgress(holder, item.bookmark?.let {
                    LiveBookmark<ProgramEventLandscape>(
                        item.startTime ?: 0L,
                        item.endTime ?: 0L
                    )
                })
            }

            // A past, watchable event shows position against duration, e.g. bookmark position 600
            // and duration 3600. Future or unwatchable events get no bindProgress call.
            !ProgramEventLandscapeDefaults.isFuture(item) && item.isWatchable -> {
                // Missing values count as 0, e.g. bookmark null gives
                // position 0.
                val position = item.bookmark?.position ?: 0L
                val duration = item.duration
                bindProgress(holder, Bookmark(item, duration = duration, position = position))
            }
        }
    }

    private fun bindImage(holder: CardViewHolder, data: ProgramEventLandscape) {
        // Load image to card.
        Glide.with(appContext)
            .load(data.imageUrl)
            .into(holder.providerLogo)
        holder.providerLogo.visibility = View.VISIBLE
        holder.logoGradient.visibility = View.VISIBLE
    }

    companion object {

        private fun startPlayback(
            config: ModuleConfig?,
            presenter: ProgramEventA1LandscapeCardPresenter,
            item: ProgramEventLandscape
        ) {
            // Only a module whose title equals the translated "MAIN_MENU_NOW_ON_TV" string plays
            // directly. A running item opens its channel. Otherwise the channel is sent to the
            // current player fragment, and nothing happens if there is none. Every other module
            // opens the broadcast's detail screen.
            if (config != null && config.title != null && config.title.equals(presenter.translator.translate("MAIN_MENU_NOW_ON_TV"))) {
                if (ProgramEventLandscapeDefaults.isRunning(item)) {
                    presenter.getNavigator().showTvChannelWithAction(PlaybackEventAction.CARD, item.channelId)
                } else {
                    presenter.getNavigator().getPlayerFragment()
                        ?.goToChannel(PlaybackEventAction.CARD, item.channelId)
                }
            } else {
                presenter.getNavigator().showDetailForBroadcastId(
                    FragmentStartEntryPoint.CARD,
                    item.id
                )
            }
        }

        private fun onCardClick(
            presenter: ProgramEventA1LandscapeCardPresenter,
            data: ProgramEventLandscape,
            openDetails: Boolean
        ) {
            // false comes from a failed channel lookup, so the card falls back to the detail
            // screen.
            if (!openDetails) {
                presenter.getNavigator().showDetailForBroadcastId(FragmentStartEntryPoint.CARD, data.id)
                return
            }

            // Playback from a click happens only while a VodSeriesDetailsFragment is current and
            // the item is watchable or locked; in every other case the detail screen opens.
            if (presenter.getNavigator().currentFragment is VodSeriesDetailsFragment && (data.isWatchable || data.isLocked())) {
                // A blocked item runs the same three-way choice, but only after a PIN is entered.
                if (presenter.parentalControl.isBlocked(data)) {
                    presenter.getNavigator().showPinChangeScreen(object : PinDialog.PinCallback {
                        override fun onPinEntered(enteredPin: String) {
                            if (ProgramEventLandscapeDefaults.isRunning(data)) {
                                presenter.getNavigator().showTvChannelWithAction(PlaybackEventAction.CARD, data.channelId)
                            } else if (!ProgramEventLandscapeDefaults.isFuture(data) && data.isWatchable) {
                                presenter.getNavigator().showBroadcastWithAction(
                                    PlaybackEventAction.CARD,
                                    presenter.getTvHandler().getBroadcastForItem(data)
                                )
                            } else {
                                presenter.getNavigator().showDetailForBroadcastId(
                                    FragmentStartEntryPoint.CARD,
                                    data.id
                                )
                            }
                        }
                    })
                } else {
                    // Running goes to the live channel. Past and watchable plays the broadcast.
                    // Anything else, such as a future event, opens the detail screen.
                    if (ProgramEventLandscapeDefaults.isRunning(data)) {
                        presenter.getNavigator().showTvChannelWithAction(
                            PlaybackEventAction.CARD,
                            data.channelId
                        )
                    } else if (!ProgramEventLandscapeDefaults.isFuture(data) && data.isWatchable) {
                        presenter.getNavigator().showBroadcastWithAction(
                            PlaybackEventAction.CARD,
                            presenter.getTvHandler().getBroadcastForItem(data)
                        )
                    } else {
                        presenter.getNavigator().showDetailForBroadcastId(
                            FragmentStartEntryPoint.CARD,
                            data.id
                        )
                    }
                }
            } else {
                presenter.getNavigator().showDetailForBroadcastId(FragmentStartEntryPoint.CARD, data.id)
            }
            // This disposes the shared click lookup whose callback is running now, ending it once
            // the click is handled.
            presenter.disposable.dispose()
        }
    }
}
