/*
 * Presents one Broadcast as a gallery overview card for leanback, filling the cover image,
 * provider logo, markers, info row, recording status and action buttons. bindViewHolder drives the
 * binding. It fills the parts it has at once, starts a recording-state subscription kept on the
 * holder, and then loads the broadcast's channel off the main thread before building the actions,
 * because the play buttons depend on that channel's entitlement. Button clicks go to companion
 * functions that take the presenter explicitly and then navigate, ask for a PIN, or toggle the
 * favorite and rebind the button list. onHolderRecycled releases the Glide request and
 * subscriptions, and it nulls the holder's observer so no new recording subscription starts.
 */
package tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.Presenter
import broadcast.BroadcastIds
import app.binding2.ContentDetailBinding
import app.resources6.R
import app.theme.ThemePrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import kotlin.jvm.internal.Ref
import recording.TaskState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter.Item
import tv.caldelio.threeready.ui.generic.adapter.ItemType
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.home.fragment.HomeFragment
import page.PageId

open class FlavoredBroadcastGalleryOverviewPresenter
    : BaseGalleryOverviewPresenter<FlavoredBroadcastGalleryOverviewPresenter.ViewHolder, Broadcast> {

    constructor(context: Context, moduleConfig: ModuleConfig) : super(context, moduleConfig)

    constructor(
        context: Context,
        moduleConfig: ModuleConfig,
        keyHandler: BaseGalleryOverviewPresenter.KeyHandler
    ) : super(context, moduleConfig, keyHandler)

    // Both handlers are resolved once per presenter instance from the component registry.
    private val tvHandler = Components.get(TvHandler::class.java)
    private val pvrHandler = Components.get(PvrHandler::class.java)

    // Set by the channel lookup in bindViewHolder and read by bindActions, so its entitlement
    // check only sees a channel after that lookup has emitted.
    private var channel: TvChannel? = null
    // Holds the presenter-wide channel lookup, so each new bind disposes the previous lookup
    // before starting its own.
    private var disposable: Disposable = Disposable.empty()

    override fun getStableId(item: Broadcast): Long {
        // Hashes four fields together, so two entries with the same id but a different title,
        // channel or catchup flag get different stable ids.
        return Objects.hash(item.id, item.title, item.channelId, item.isCatchupTv).toLong()
    }

    override fun bindViewHolder(holder: ViewHolder, item: Broadcast) {
        super.bindViewHolder(holder, item)
        Log.d(TAG, "bindViewHolder() called with: holder = [$holder], broadcast = [$item]")

        // Set provider logo.
        bindCover(holder, item)

        // Set program markers.
        bindIcons(holder, item)

        // Set info row.
        bindInfoRow(holder, item)

        // Observe the recording status.
        subscribeRecordingStatus(holder, item)

        // Load the channel to build the action buttons.
        RxSchedulers.disposeQuietly(disposable)
        // A broadcast without a channelId starts no lookup, so bindActions is never called for it.
        item.channelId?.let {
            // The lookup runs on the io scheduler, and its result is delivered on the main thread
            // because bindActions touches views; a failure goes to ChannelLoadErrorHandler and
            // leaves the card without actions.
            disposable = tvHandler.getChannelById(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ channel: TvChannel? ->
                    // Save channel with content.
                    this.channel = channel

                    // Add action buttons for the program.
                    bindActions(holder, item)
                }, ChannelLoadErrorHandler)
        }
    }

    override fun onBindFinished(holder: ViewHolder, item: Broadcast) {
        super.onBindFinished(holder, item)
        // The info row is built again after the base class finishes binding, so the text built
        // here is the last one written to subtitleText.
        bindInfoRow(holder, item)
    }

    override fun onHolderRecycled(holder: ViewHolder) {
        Log.d(TAG, "onHolderRecycled() called with: holder = [$holder]")
        super.onHolderRecycled(holder)
        // Cancels any pending provider-logo load so a finished request cannot draw into a reused
        // holder.
        Glide.with(appContext).clear(holder.binding.badgeImage)

        // Dispose observers.
        RxSchedulers.disposeAll(disposable, holder.disposable)

        // Clear observer.
        holder.recordingObserver = null
    }

    // Startover only appears together with watch. Both need a favourite channel and the programme
    // on air.
    protected open fun bindActions(holder: ViewHolder, item: Broadcast) {
        // For a broadcast that is on air on an entitled channel and is catchup TV, the list goes
        // watch, startover, then one favorite toggle; for an entitled channel that is not on air,
        // it holds only the toggle.
        val actions: MutableList<ItemAdapter.Item> = ArrayList()

        // Provide watch button if content is playable for the current user.
        if (channel?.isEntitledChannel() == true && item.isOnAir()) {
            actions.add(
                ItemAdapter.Item(
                    0,
                    0,
                    translator["SCREEN_DETAIL_PLAY_BUTTON"],
                    ItemType.Watch,
                    {
                        // Click handlers live in the companion and get the presenter passed in
                        // rather than capturing outer state implicitly.
                        onPlayClicked(this@FlavoredBroadcastGalleryOverviewPresenter, item)
                    }
                ))

            // If the program is in startover mode append the startover button.
            if (item.isCatchupTv) {
                actions.add(
                    ItemAdapter.Item(
                        0,
                        0,
                        translator["SCREEN_DETAIL_STARTOVER_BUTTON"],
                        ItemType.Watch,
                        {
                            onStartOverClicked(this@FlavoredBroadcastGalleryOverviewPresenter, item)
                        }
                    ))
            }
        }
        // A broadcast blocked by parental control gets only the playback buttons and never the
        // favorite toggle.
        if (parentalControl.isBlocked(item)) {
            bindActions(holder, item, actions)
            return
        }

        // Last button is a toggle for adding or removing the content to favorites.
        val finalActions: MutableList<ItemAdapter.Item> = ArrayList()
        // A snapshot of the playback buttons without the toggle; the favorite callbacks append the
        // opposite toggle to a copy of it, so the toggle never stacks up.
        finalActions.addAll(actions)

        // The add action's click must reach the remove action, which is created after it, so the
        // remove action sits in a Ref that the lambda reads at click time.
        val removeAction = Ref.ObjectRef<ItemAdapter.Item?>()
        val addAction = ItemAdapter.Item(
            R.drawable.ic_favorite_add,
            0,
            translator["SCREEN_DETAIL_ADDTO_FAVORITES_BUTTON"],
            ItemType.AddToFavorites,
            {
                onAddToFavoritesClicked(this@FlavoredBroadcastGalleryOverviewPresenter, item, removeAction, holder, finalActions)
            }
        )

        removeAction.element = ItemAdapter.Item(
            R.drawable.ic_favorite_remove,
            0,
            translator["SCREEN_DETAIL_REMOVEFROM_FAVORITES_BUTTON"],
            ItemType.RemoveFromFavorites,
            {
                onRemoveFromFavoritesClicked(this@FlavoredBroadcastGalleryOverviewPresenter, item, addAction, holder, finalActions)
            }
        )

        // Display based on favorites status.
        val action = if (favoriteHandler.isFavorite(item)) {
            removeAction.element
        } else {
            addAction
        }

        if (action != null) {
            actions.add(action)
        }

        // Set actions on view.
        bindActions(holder, item, actions)
    }

    override fun bindImage(holder: ViewHolder, contentItem: Broadcast, moduleConfig: ModuleConfig) {
        // Theme is read on every bind, so a theme change shows up on the next bind without
        // recreating the presenter.
        val isLightTheme: Boolean = Components.get(ThemePrefs::class.java).isLightTheme
        // The loading animation is stopped either in the adult-blocked branch below or in
        // CoverImageTarget.setResource.
        loadingAnimation?.setLoading(true)

        // Make sure the cover image is hidden until all the data is loaded.
        holder.getLogoImage().visibility = View.GONE

        // This placeholder is used only for adult-blocked broadcasts; a failed cover load falls
        // back through fallbackToSmall instead.
        val defaultImageRes =
            if (isLightTheme) R.drawable.live_placeholder_light else R.drawable.live_placeholder_dark

        // An adult-blocked broadcast never requests contentItem.backgroundImageUrl. It shows the theme placeholder
        // and hides the low-res image at once.
        if (parentalControl.isAdultBlocked(contentItem)) {
            // For an adult-blocked broadcast show the theme's default image.
            Glide.with(appContext)
                .load(defaultImageRes)
                .into(holder.getLogoImage())
            // Shown directly here because CoverImageTarget is bypassed on this path and would
            // otherwise be the one to reveal the image.
            holder.getLogoImage().visibility = View.VISIBLE
            holder.getIconImage().visibility = View.GONE
            loadingAnimation?.setLoading(false)
            return
        }

        // Load the horizontal image.
        Glide.with(appContext)
            .load(contentItem.backgroundImageUrl)
            .into(
                CoverImageTarget(
                    holder = holder,
                    presenter = this,
                    broadcast = contentItem,
                    view = holder.getLogoImage()
                )
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        Log.d(TAG, "onCreateViewHolder() called with: parent = [$parent]")

        // Build view holder
        val binding = ContentDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Setup fixed view metrics and create view holder.
        return ViewHolder(binding).also { holder ->
            applyThemeColors(binding, holder)
        }
    }

    /**
     * Subscribe for the content recording status.
     */
    private fun subscribeRecordingStatus(holder: ViewHolder, broadcast: Broadcast) {
        // A fresh observer per bind; its onSubscribe stores the new subscription on the holder for
        // recycling to dispose.
        holder.recordingObserver = RecordingStatusObserver(holder)
        loadRecordingStatus(holder, broadcast)
    }

    private fun loadRecordingStatus(holder: ViewHolder, broadcast: Broadcast) {
        // A null observer means the holder was recycled, so no subscription is started.
        if (holder.recordingObserver == null) {
            return
        }

        pvrHandler.observeRecordingState(BroadcastIds.of(broadcast))
            .apply {
                // Disposes the holder's previous recording subscription just before the new
                // subscribe, whose onSubscribe then replaces holder.disposable.
                RxSchedulers.disposeQuietly(holder.disposable)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(holder.recordingObserver!!)
    }

    /**
     * Bind the middle row of the view.
     * Contains broadcast time, year and genres info.
     */
    private fun bindInfoRow(holder: ViewHolder, broadcast: Broadcast) {
        val builder = SpannableStringBuilder()
        // The separator is added only once something precedes it. With time T, thumbnail value Y
        // and genres A, B, C, the row reads "T  I  Y  I  A, B"; with an empty time it starts
        // directly with "Y".
        var separator = ""
        val broadcastTime = TimeFormatter.formatBroadcastTimes(broadcast, translator)
        if (!TextUtils.isEmpty(broadcastTime)) {
            builder.append(broadcastTime)
            separator = "  I  "
        }
        val year = broadcast.thumbnailUrl
        if (!TextUtils.isEmpty(year)) {
            builder.append(separator).append(year)
            separator = "  I  "
        }
        // Only the first two genres are joined; an empty genre list gives an empty string and adds
        // nothing.
        val genres: String = TextUtils.join(", ", broadcast.genres.stream().limit(2).toArray())
        if (!TextUtils.isEmpty(genres)) {
            builder.append(separator).append(genres)
        }

        // When all three parts are empty, subtitleText keeps whatever text and visibility it
        // already had.
        if (!TextUtils.isEmpty(builder)) {
            holder.binding.subtitleText.let {
                it.text = builder
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun bindIcons(holder: ViewHolder, broadcast: Broadcast) {
        // Show content markers.
        holder.binding.markersView.loadMarkers(broadcast, ContentMarkers.Filter.Gallery)

        // Show content icons.
        holder.binding.iconsContainer.showReplayIcons(broadcast)

        // Show recording status.
        val recording = pvrHandler.getRecordingByEvent(broadcast.id)
        // Shows the status known right now; the recording-state subscription then updates it as
        // new states arrive.
        holder.binding.iconsContainer.showRecordingStatus(recording)
    }

    /**
     * Load the provider logo.
     */
    private fun bindCover(holder: ViewHolder, broadcast: Broadcast) {
        // Loads the URL in shortDescription, fitted inside a box of dimens p140 by p80, into the
        // badge image.
        Glide.with(appContext)
            .load(broadcast.shortDescription)
            .fitCenter()
            .override(
                appContext.resources.getDimensionPixelSize(R.dimen.p140),
                appContext.resources.getDimensionPixelSize(R.dimen.p80)
            )
            .into(holder.binding.badgeImage)
    }

    open class ViewHolder(val binding: ContentDetailBinding)
        : BaseGalleryOverviewPresenter.GalleryViewHolder(binding.getRoot()){
        override fun getTitleText(): FontTextView = binding.titleText
        override fun getSubtitleText(): FontTextView = binding.subtitleText
        override fun getIconsContainer(): OrderedIconsContainer = binding.iconsContainer
        override fun getBadgeImage(): ImageView = binding.badgeImage
        override fun getLoadingImage(): ImageView = binding.loadingImage
        override fun getLoadingImageOverlay(): View = binding.loadingImageOverlay
        override fun getIconImage(): ImageView = binding.iconImage
        override fun getLogoImage(): ImageView = binding.logoImage
        override fun getGridView(): HorizontalGridView = binding.gridView
        override fun getRootView(): ConstraintLayout = binding.root

        /**
         * The recording-state subscription for this holder, set by
         * RecordingStatusObserver.onSubscribe and disposed on recycle or rebind.
         */
        var disposable: Disposable? = null
        /**
         * Non-null while the holder is bound; cleared on recycle so loadRecordingStatus does
         * nothing.
         */
        var recordingObserver: Observer<TaskState>? = null
    }

    /**
     * Target to listen for the cover image load result.
     */
    private class CoverImageTarget(
        val holder: ViewHolder,
        val presenter: FlavoredBroadcastGalleryOverviewPresenter,
        val broadcast: Broadcast,
        view: ImageView?) : ImageViewTarget<Drawable?>(view) {
        /**
         * On success it shows the full cover, hides the low-res icon image and stops the
         * presenter's loading animation.
         */
        override fun setResource(resource: Drawable?) {
            val glideImageView = holder.getLogoImage()
            glideImageView.setImageDrawable(resource)
            glideImageView.visibility = View.VISIBLE

            // Hide low res image.
            holder.getIconImage().visibility = View.GONE
            presenter.loadingAnimation?.setLoading(false)
        }

        override fun onLoadFailed(drawable: Drawable?) {
            super.onLoadFailed(drawable)
            // On failure the card falls back to the broadcast's coverImageUrl through the base
            // presenter.
            presenter.fallbackToSmall(holder, broadcast.coverImageUrl)
        }
    }

    private inner class RecordingStatusObserver (val holder: ViewHolder) : Observer<TaskState> {
        override fun onSubscribe(d: Disposable) {
            // Stores the subscription so loadRecordingStatus and onHolderRecycled can dispose it
            // later.
            holder.disposable = d
        }

        override fun onNext(recordingStatus: TaskState) {
            holder.binding.iconsContainer.showRecordingStatus(recordingStatus)
        }

        override fun onError(e: Throwable) {
            //ignore
        }

        override fun onComplete() {
            //ignore
        }
    }

    companion object {
        val TAG = LogTag.tagFor(FlavoredBroadcastGalleryOverviewPresenter::class.java)

        /**
         * Called when the play button has been clicked.
         */
        private fun onPlayClicked(presenter: FlavoredBroadcastGalleryOverviewPresenter, item: Broadcast) {
            // For an adult-blocked broadcast, the player switches to it by number instead of
            // opening detail.
            if (presenter.parentalControl.isAdultBlocked(item)) {
                // Adult-blocked content skips the PIN; the player is switched by channel number,
                // and nothing happens if no player fragment exists.
                presenter.navigator.playerFragment?.goToChannel(
                    PlaybackEventAction.CH_NUMBER,
                    item.channelId
                )
            } else if (presenter.parentalControl.isBlocked(item)) {
                // Other blocked content opens channel detail only after the PIN dialog calls back.
                presenter.navigator.showPinEntry(object : PinDialog.PinCallback {
                    override fun onPinEntered(enteredPin: String) {
                        //Open detail with pin
                        presenter.navigator.showTvChannelWithAction(
                            PlaybackEventAction.DETAIL, item.channelId
                        )
                    }
                })
            } else {
                presenter.navigator.showTvChannelWithAction(PlaybackEventAction.DETAIL, item.channelId)
            }
        }

        /**
         * Called when the startover button has been clicked.
         */
        private fun onStartOverClicked(presenter: FlavoredBroadcastGalleryOverviewPresenter, item: Broadcast) {
            // This mirrors onPlayClicked, but the broadcast itself is passed on to showTvChannelWithBroadcast.
            if (presenter.parentalControl.isAdultBlocked(item)) {
                presenter.navigator.playerFragment?.goToChannel(
                    PlaybackEventAction.CH_NUMBER,
                    item.channelId
                )
            } else if (presenter.parentalControl.isBlocked(item)) {
                presenter.navigator.showPinEntry(object : PinDialog.PinCallback {
                    override fun onPinEntered(enteredPin: String) {
                        // Open detail with pin.
                        presenter.navigator.showTvChannelWithBroadcast(
                            PlaybackEventAction.DETAIL, item.channelId, item
                        )
                    }
                })
            } else {
                // Unlike onPlayClicked, the broadcast is passed along so the channel opens on this
                // programme rather than only on the channel.
                presenter.navigator.showTvChannelWithBroadcast(
                    PlaybackEventAction.DETAIL, item.channelId, item
                )
            }
        }

        /**
         * Called when the add to favorites button has been clicked.
         */
        private fun onAddToFavoritesClicked(presenter: FlavoredBroadcastGalleryOverviewPresenter, item: Broadcast, removeAction: Ref.ObjectRef<Item?>, holder: ViewHolder, finalActions: MutableList<Item>) {
            // When isAddToFavoritesIdle is false, the click does nothing.
            if (presenter.isAddToFavoritesIdle()) {
                // The request is observed on the main thread because its success callback rebinds
                // the action views.
                val disposable = presenter.favoriteHandler.addFavorite(item)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onFavoriteAdded(removeAction, presenter, holder, item, finalActions)
                    }, AddToFavoritesErrorHandler)
                // Kept on the presenter, which lets the base presenter report whether an add
                // request is still running.
                presenter.addToFavoritesDisposable = disposable
            }
        }

        /**
         * Update the actions when an item has been added to favorites.
         */
        private fun onFavoriteAdded(removeAction: Ref.ObjectRef<Item?>, presenter: FlavoredBroadcastGalleryOverviewPresenter,
                                    holder: ViewHolder, item: Broadcast, finalActions: MutableList<Item>) {
            val finalItems: MutableList<Item> = ArrayList()
            finalItems.addAll(finalActions)
            // If the remove action was never set, the function returns without rebinding or
            // refreshing the page.
            finalItems.add(removeAction.element ?: return)
            presenter.bindActions(holder, item, finalItems)

            val fragment = presenter.navigator.currentFragment
            // The library page is refreshed only when it is the page currently shown, so it can
            // pick up the changed favorites.
            if (fragment is HomeFragment && fragment.currentPageId == PageId.LIBRARY) {
                fragment.updatePageId()
            }
        }

        /**
         * Called when the remove from favorites button has been clicked.
         */
        private fun onRemoveFromFavoritesClicked(presenter: FlavoredBroadcastGalleryOverviewPresenter, item: Broadcast, addAction: Item, holder: ViewHolder, finalActions: MutableList<Item>) {
            // When isRemoveFromFavoritesIdle is false, the click does nothing.
            if (presenter.isRemoveFromFavoritesIdle()) {
                val disposable = presenter.favoriteHandler.removeFavorite(item)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onFavoriteRemoved(addAction, presenter, holder, item, finalActions)
                    }, RemoveFromFavoritesErrorHandler)
                // Kept on the presenter, which lets the base presenter report whether a remove
                // request is still running.
                presenter.removeFromFavoritesDisposable = disposable
            }
        }

        /**
         * Update the actions when an item has been removed from favorites.
         */
        private fun onFavoriteRemoved(addAction: Item, presenter: FlavoredBroadcastGalleryOverviewPresenter,
                                      holder: ViewHolder, item: Broadcast, finalActions: MutableList<Item>) {
            val finalItems: MutableList<Item> = ArrayList()
            finalItems.addAll(finalActions)
            // Copying finalActions leaves the shared snapshot unchanged, so repeated toggles
            // always yield the playback buttons plus exactly one toggle.
            finalItems.add(addAction)
            presenter.bindActions(holder, item, finalItems)

            val fragment = presenter.navigator.currentFragment
            if (fragment is HomeFragment && fragment.currentPageId == PageId.LIBRARY) {
                fragment.updatePageId()
            }
        }

        private object ChannelLoadErrorHandler : Consumer<Throwable> {
            /**
             * Errors are swallowed, and no actions are bound for that card.
             */
            override fun accept(it: Throwable) {}
        }

        private object AddToFavoritesErrorHandler : Consumer<Throwable> {
            override fun accept(it: Throwable) {
                // Ignored, the favorite is not added.
            }
        }

        private object RemoveFromFavoritesErrorHandler : Consumer<Throwable> {
            override fun accept(it: Throwable) {
                // Ignored, the favorite is not removed.
            }
        }
    }
}
