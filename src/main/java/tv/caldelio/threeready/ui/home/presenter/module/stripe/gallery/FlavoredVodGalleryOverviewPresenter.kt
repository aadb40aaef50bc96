/*
 * Renders a VOD item as a gallery detail card. On bind it adds, on top of what the base presenter
 * binds, markers, an optional cover badge, a one-line info subtitle and a row of action buttons.
 * The action row starts with a Watch button. For items without a purchased product it adds one
 * favorites toggle, whose click sends an add or remove request through favoriteHandler. When that
 * request succeeds on the main thread, the row is rebound from a saved copy of the earlier buttons
 * plus the opposite toggle, so the two buttons swap in place. A refresh rebuilds only the info
 * row, and a playback update rebuilds only the markers.
 */
package tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery

import android.content.Context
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
import app.binding2.ContentDetailBinding
import app.resources6.R
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter
import tv.caldelio.threeready.ui.generic.adapter.ItemType
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer

/**
 * Presenter to render VOD items for an overview screen.
 */
open class FlavoredVodGalleryOverviewPresenter : BaseGalleryOverviewPresenter<FlavoredVodGalleryOverviewPresenter.VodGalleryViewHolder, VodItem> {

    /**
     * Without a key handler, null is passed to the base presenter; GalleryStripePresenter builds
     * its VOD presenters with this form.
     */
    constructor(context: Context, moduleConfig: ModuleConfig) : super(context, moduleConfig, null)
    constructor(context: Context, moduleConfig: ModuleConfig, keyHandler: BaseGalleryOverviewPresenter.KeyHandler) : super(context, moduleConfig, keyHandler)

    /**
     * Only ProgramEventLandscape items lead anywhere: the navigator opens that item's TV channel
     * with the DETAIL playback action. For any other VodItem the Watch button does nothing.
     */
    private fun trackDetailEvent(item: VodItem, presenter: FlavoredVodGalleryOverviewPresenter) {
        if (item is ProgramEventLandscape) {
            navigator.showTvChannelWithAction(PlaybackEventAction.DETAIL, item.channelId)
        }
    }

    /**
     * Starts the add request only when isAddToFavoritesIdle() allows it, and keeps the
     * subscription in addToFavoritesDisposable. Results are observed on the main thread because
     * success rebinds views. Errors are swallowed, so the Add button stays shown.
     */
    private fun addToFavorites(presenter: FlavoredVodGalleryOverviewPresenter, item: VodItem, removeFromFavoritesButton: ItemAdapter.Item?, vodViewHolder: VodGalleryViewHolder, actions: MutableList<ItemAdapter.Item>) {
        if (presenter.isAddToFavoritesIdle()) {
            presenter.addToFavoritesDisposable = (presenter.favoriteHandler.addFavorite(item)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {this.refreshAfterAddToFavorites(removeFromFavoritesButton, presenter, vodViewHolder, item, actions)},
                            {}
                    ))
        }
    }

    /**
     * Builds a fresh list instead of changing actions, because actions is the saved copy that
     * every later toggle reuses. Example: the saved [Watch] plus the Remove button gives [Watch,
     * Remove]. If no Remove button was passed, it returns before rebinding.
     */
    private fun refreshAfterAddToFavorites(removeFromFavoritesButton: ItemAdapter.Item?, presenter: FlavoredVodGalleryOverviewPresenter, vodViewHolder: VodGalleryViewHolder, item: VodItem, actions: MutableList<ItemAdapter.Item>) {
        val newActions: MutableList<ItemAdapter.Item> = ArrayList()
        newActions.addAll(actions)
        newActions.add(removeFromFavoritesButton ?: return)
        presenter.bindActions(vodViewHolder, item, newActions)
    }

    /**
     * Works like addToFavorites: it is guarded by isRemoveFromFavoritesIdle(), keeps the
     * subscription in removeFromFavoritesDisposable and ignores errors.
     */
    private fun removeFromFavorites(presenter: FlavoredVodGalleryOverviewPresenter, item: VodItem, addToFavoritesButton: ItemAdapter.Item, vodViewHolder: VodGalleryViewHolder, actions: MutableList<ItemAdapter.Item>) {
        if (presenter.isRemoveFromFavoritesIdle()) {
            presenter.removeFromFavoritesDisposable = (presenter.favoriteHandler.removeFavorite(item)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {this.refreshAfterRemoveFromFavorites(addToFavoritesButton, presenter, vodViewHolder, item, actions)},
                            {}
                    ))
        }
    }

    /**
     * Rebinds with the saved buttons plus the Add button, so [Watch] becomes [Watch, Add];
     * clicking that Add button leads back to the Remove state.
     */
    private fun refreshAfterRemoveFromFavorites(addToFavoritesButton: ItemAdapter.Item, presenter: FlavoredVodGalleryOverviewPresenter, vodViewHolder: VodGalleryViewHolder, item: VodItem, actions: MutableList<ItemAdapter.Item>) {
        val newActions: MutableList<ItemAdapter.Item> = ArrayList()
        newActions.addAll(actions)
        newActions.add(addToFavoritesButton)
        presenter.bindActions(vodViewHolder, item, newActions)
    }

    /**
     * Joins up to four parts into the subtitle: provider, the item's thumbnailUrl text, the first
     * two genres and the formatted duration, skipping any part that is null or empty. A single
     * space follows the provider, and "  I  " follows later parts. Example: provider P, no
     * thumbnailUrl, genres [G1, G2, G3] and duration D give "P G1, G2  I  D".
     */
    private fun bindInfoRow(
        holder: VodGalleryViewHolder, item: VodItem
    ) {
        val infoText = SpannableStringBuilder()
        var separator = ""

        val provider = item.provider
        if (provider != null) {
            infoText.append(provider)
            separator = " "
        }

        val thumbOfTheWeek = item.thumbnailUrl
        if (!TextUtils.isEmpty(thumbOfTheWeek)) {
            infoText.append(separator).append(thumbOfTheWeek)
            separator = "  I  "
        }

        // Add genres
        val nrOfGenre = 2
        // limit keeps at most nrOfGenre entries in list order, so the third genre onward is
        // dropped. An empty list joins to an empty string, and that part is skipped.
        val genre = item.genres.stream().limit(nrOfGenre.toLong()).toArray();

        val genreString = TextUtils.join(", ", genre)
        if (!TextUtils.isEmpty(genreString)) {
            infoText.append(separator).append(genreString)
            separator = "  I  "
        }

        // Add duration
        val playTimeString = TimeFormatter.formatDuration(item.duration, translator)
        if (!TextUtils.isEmpty(playTimeString)) {
            infoText.append(separator).append(playTimeString)
        }

        // When every part is empty, the subtitle's text and visibility stay as they were.
        if (!TextUtils.isEmpty(infoText)) {
            holder.binding.subtitleText.text = infoText
            holder.binding.subtitleText.visibility = View.VISIBLE
        }
    }

    private fun bindMarkers(holder: VodGalleryViewHolder, item: VodItem) {
        holder.binding.markersView.loadMarkers(item, ContentMarkers.Filter.Gallery)
    }

    /**
     * Only ProgramEventLandscape items get a badge. Glide loads the cover image URL into the badge
     * view with fitCenter, at the provider-logo width and height dimensions. For other items the
     * badge view is not touched.
     */
    private fun bindCoverImage(holder: VodGalleryViewHolder, item: VodItem) {
        if (item is ProgramEventLandscape) {
            Glide.with(appContext)
                .load(item.coverImageUrl)
                .fitCenter()
                .override(
                    appContext.resources.getDimensionPixelSize(R.dimen.gallery_provider_logo_width),
                    appContext.resources.getDimensionPixelSize(R.dimen.gallery_provider_logo_height))
                .into(holder.getBadgeImage())
        }
    }

    /**
     * Runs the base binding first, then the VOD parts. bindActions comes last; this two-argument
     * form builds the list and passes it to the three-argument bindActions.
     */
    override fun bindViewHolder(holder: VodGalleryViewHolder, item: VodItem) {
        super.bindViewHolder(holder, item)
        Log.d(TAG, "onBindHolder() called with: holder = [$holder], vod = [$item]")

        bindMarkers(holder, item)
        bindCoverImage(holder, item)
        bindInfoRow(holder, item)
        bindActions(holder, item)
    }

    /**
     * On a refresh only the info row is rebuilt on top of the base refresh; markers and actions
     * stay as they were bound.
     */
    override fun refreshItem(holder: VodGalleryViewHolder, item: VodItem) {
        super.refreshItem(holder, item)
        bindInfoRow(holder, item)
    }

    /**
     * Unlike refreshItem, this does not call the base implementation.
     */
    override fun onPlaybackUpdated(holder: VodGalleryViewHolder, item: VodItem) {
        bindMarkers(holder, item)
    }

    /**
     * The action list is rebuilt on each bind, so the toggle shown follows
     * favoriteHandler.isFavorite at that moment.
     */
    protected open fun bindActions(holder: VodGalleryViewHolder, item: VodItem) {
        val actions: MutableList<ItemAdapter.Item> = ArrayList()

        // Create 'Watch' button.
        val presenter = this
        actions.add(
            ItemAdapter.Item(
                0, 0, translator.translate("SCREEN_DETAIL_PLAY_BUTTON"),
                ItemType.Watch
            ) {
                this.trackDetailEvent(item, presenter)
            }
        )

        // Create 'Add To/Remove from Favorites' button.
        if (!item.hasPurchasedProduct()) {

            // Copy current buttons
            val existingActions: MutableList<ItemAdapter.Item> = ArrayList()
            // The copy is taken while the list holds only the Watch button. Favorite rebinds
            // therefore always start from [Watch] and never show two toggles.
            existingActions.addAll(actions)

            // Assigned below, read when the 'Add To Favorites' action completes.
            var removeFromFavorites: ItemAdapter.Item? = null

            // Create 'Add To Favorites' button.
            val addToFavorites = ItemAdapter.Item(
                R.drawable.ic_plus_white, 0, translator.translate("SCREEN_DETAIL_ADDTO_FAVORITES_BUTTON"),
                ItemType.AddToFavorites
            ) {
                // removeFromFavorites is read when the click runs, not now. By then it has been
                // assigned below, so the lambda sees the Remove button.
                this.addToFavorites(presenter, item, removeFromFavorites, holder, existingActions)
            }

            // Create 'Remove from Favorites' button.
            removeFromFavorites = ItemAdapter.Item(
                R.drawable.ic_remainder_cross, 0, translator.translate("SCREEN_DETAIL_REMOVEFROM_FAVORITES_BUTTON"),
                ItemType.RemoveFromFavorites
            ) {
                this.removeFromFavorites(presenter, item, addToFavorites, holder, existingActions)
            }

            // Add 'Add/Remove from Favorites' action.
            if (favoriteHandler.isFavorite(item)) {
                actions.add(removeFromFavorites)
            }else{
                actions.add(addToFavorites)
            }

        }

        // Update Action buttons.
        bindActions(holder, item, actions)
    }

    /**
     * Inflates the content detail layout without attaching it to the parent, then applies theme
     * colors before the holder is first bound.
     */
    override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        Log.d(TAG, "onCreateViewHolder() called with: parent = [$parent]")

        val binding = ContentDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = VodGalleryViewHolder(binding)
        applyThemeColors(binding, holder)
        return holder
    }

    /**
     * Maps each view accessor the base presenter needs onto a view of the inflated
     * ContentDetailBinding.
     */
    class VodGalleryViewHolder(val binding: ContentDetailBinding) : BaseGalleryOverviewPresenter.GalleryViewHolder(binding.root) {

        override fun getGridView(): HorizontalGridView = binding.gridView

        override fun getIconImage(): ImageView = binding.iconImage

        override fun getLogoImage(): ImageView = binding.logoImage

        override fun getRootView(): ConstraintLayout = binding.root

        override fun getIconsContainer(): OrderedIconsContainer = binding.iconsContainer

        override fun getSubtitleText(): FontTextView = binding.subtitleText

        override fun getLoadingImage(): ImageView = binding.loadingImage

        override fun getLoadingImageOverlay(): View = binding.loadingImageOverlay

        override fun getBadgeImage(): ImageView = binding.badgeImage

        override fun getTitleText(): FontTextView = binding.titleText
    }

    companion object {
        val TAG: String = LogTag.tagFor(FlavoredVodGalleryOverviewPresenter::class.java)
    }
}
