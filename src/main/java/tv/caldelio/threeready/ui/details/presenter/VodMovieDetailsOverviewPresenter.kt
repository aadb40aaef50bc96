/*
 * Binds a VOD movie's details screen: title, cover art, content markers, bookmark progress, info
 * icons, a one-line extras row, a description and a row of action buttons. bindViewHolder runs the
 * base binding, then the content, info and header steps, and finally restores focus to the action
 * that was clicked before navigating away. The other bind hooks override the base presenter.
 * Poster loading falls back from the item image to the cover image and then to a themed
 * placeholder, switching the loading animation on and off along the way. Action buttons are
 * rebuilt as a fresh list and handed to the holder's adapter, and the favorite button swaps
 * between add and remove after each successful request.
 */
package tv.caldelio.threeready.ui.details.presenter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextSwitcher
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import app.binding2.DetailScreenBinding
import app.binding2.DetailsOverviewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import parental.ParentalControl
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.PlayerSettings
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.vod.model.DetailVod
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter
import tv.caldelio.threeready.ui.generic.adapter.ItemType
import tv.caldelio.threeready.ui.generic.animation.LoadingAnimation
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView

/**
 * A presenter that binds the details view
 * to the provided VOD movie object.
 *
 */
class VodMovieDetailsOverviewPresenter(
    context: Context, 
    private val callback: FlavoredBaseDetailsOverviewPresenter.Callback
) : FlavoredBaseDetailsOverviewPresenter<VodMovieDetailsOverviewPresenter.DetailsViewHolder, DetailVod>(context) {
    // Generic component parentalControlManager to check content parental when showing content actions.
    private val parentalControlManager: ParentalControl = Components.get(ParentalControl::class.java)
    
    /**
     * Nullable. When app config has no player settings, a null watched threshold reaches
     * isWatchedPastThreshold in bindActions.
     */
    private val playerSettings: PlayerSettings? = Components.get(AppConfig::class.java).playerSettings
    private val themePrefs = Components.get(ThemePrefs::class.java)
    // flag that indicates whether alternate theme (light theme) is applied or not
    private var alternateTheme: Boolean = themePrefs.isLightTheme
    /**
     * Every use goes through ?., so while this is null the setLoading calls do nothing.
     */
    private var animationController: LoadingAnimation? = null
    
    // used for catching the last focused view to preserve focus when refreshed
    private var focusedView: View? = null
    
    /**
     * Last step of the poster fallback chain, reached only when both the item image and the cover
     * image have failed. It shows the big view with a theme placeholder and ends the loading
     * state.
     */
    private fun showBigCover(holder: DetailsViewHolder) {
        val binding = holder.baseBinding
        @DrawableRes val placeholderRes = if (alternateTheme) R.drawable.details_cover_placeholder_light else R.drawable.details_cover_placeholder_dark
        binding.detailsImageCoverBig.visibility = View.VISIBLE
        binding.detailsImageCover.visibility = View.GONE
        animationController?.setLoading(false)
        // The placeholder is a local drawable resource, so this load does not depend on the
        // network.
        Glide.with(appContext).load(placeholderRes).into(binding.detailsImageCoverBig)
    }
    
    /**
     * Second step of the fallback chain, started from bindPoster's failure callback. On success
     * the small cover replaces the big one; on failure showBigCover takes over.
     */
    private fun loadSmallCover(holder: DetailsViewHolder, vodCoverUrl: String?) {
        val binding = holder.baseBinding
        Glide.with(appContext).load(vodCoverUrl)
            .into(object : ImageViewTarget<Drawable>(binding.detailsImageCover) {
                // super keeps the target's default failure handling before control moves to the
                // placeholder step.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    showBigCover(holder)
                }
                
                // setResource is overridden, so the drawable and the visibility swap are applied
                // here instead of by the default target behavior.
                override fun setResource(resource: Drawable?) {
                    binding.detailsImageCover.setImageDrawable(resource)
                    binding.detailsImageCover.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE, so the big cover keeps its layout space while
                    // the small cover is shown.
                    binding.detailsImageCoverBig.visibility = View.INVISIBLE
                    animationController?.setLoading(false)
                }
            })
    }
    
    /**
     * Used when no action buttons exist. Focus goes to the favorite button when it is visible;
     * otherwise the callback is asked to place focus elsewhere.
     */
    private fun requestFocusOrCallback(holder: DetailsViewHolder) {
        if (holder.favoriteButton.visibility == View.VISIBLE) {
            holder.favoriteButton.requestFocus()
        } else {
            callback.onFocusRequested()
        }
    }
    
    /**
     * Applies a rebuilt action list after a favorite request. With an empty list the adapter keeps
     * its previous items, but the grid is hidden and focus is moved through
     * requestFocusOrCallback.
     */
    private fun updateActions(holder: DetailsViewHolder, actions: List<ItemAdapter.Item>) {
        if (!actions.isEmpty()) {
            holder.adapter.setItems(actions)
        } else {
            requestFocusOrCallback(holder)
        }
        holder.baseBinding.detailsActionGrid.visibility = if (actions.isEmpty()) View.GONE else View.VISIBLE
    }
    
    /**
     * Any change in id, title, bookmark position, adult-only flag or display title yields a
     * different hash. The Int result of Objects.hash is widened to Long, so two different states
     * can still collide.
     */
    override fun getStableId(item: DetailVod): Long {
        return Objects.hash(
            item.id,
            item.title,
            item.bookmark?.position,
            parentalControlManager.isAdultOnly(item),
            item.getDisplayTitle(translator)
        ).toLong()
    }
    
    /**
     * The layout is inflated without attaching to the parent; the caller attaches the view.
     */
    override fun createViewHolder2(parent: ViewGroup): FlavoredBaseDetailsOverviewPresenter.ViewHolder {
        return DetailsViewHolder(
            DetailsOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
    
    /**
     * Call order matters: the base binding runs first, then content, info and header, and focus
     * restoration comes last so it sees the freshly bound views.
     */
    override fun bindViewHolder(holder: DetailsViewHolder, item: DetailVod) {
        super.bindViewHolder(holder, item)
        // post defers onBindFinished until after this method has returned and the rest of the
        // binding has run on the main thread.
        holder.view.post { callback.onBindFinished() }
        
        bindContent(holder, item)
        bindInfo(holder, item)
        bindHeader(holder)
        
        // focusedView is set by the Watch, Start over and Trailer clicks. Refocusing it brings the
        // user back to the same button when the view is bound again.
        focusedView?.requestFocus()
    }
    
    /**
     * Both cover views get the same theme foreground, so whichever cover ends up visible has a
     * matching overlay.
     */
    override fun bindHeader(holder: DetailsViewHolder) {
        if (alternateTheme) {
            holder.baseBinding.detailsImageCover.foreground = ContextCompat.getDrawable(appContext, R.drawable.details_cover_foreground_light)
            holder.baseBinding.detailsImageCoverBig.foreground = ContextCompat.getDrawable(appContext, R.drawable.details_cover_foreground_light)
        } else {
            holder.baseBinding.detailsImageCover.foreground = ContextCompat.getDrawable(appContext, R.drawable.details_cover_foreground_dark)
            holder.baseBinding.detailsImageCoverBig.foreground = ContextCompat.getDrawable(appContext, R.drawable.details_cover_foreground_dark)
        }
    }
    
    
    /**
     * Content markers are always loaded. The bookmark is bound only when the item has one.
     */
    override fun bindContent(holder: DetailsViewHolder, item: DetailVod) {
        bindContentMarkers(holder, item)
        val vodBookmark = item.bookmark
        
        if (vodBookmark != null) {
            val bookmarkPosition = vodBookmark.position
            
            // The holder is released before each new bookmark is bound.
            holder.release()
            
            // Set progress bar.
            holder.bindBookmark(Bookmark(item, duration = item.duration, position = bookmarkPosition))
        }
    }
    
    /**
     * Buttons are added in a fixed order: Rent, Buy, Subscribe, Play or Resume, Start over,
     * Trailer, then one favorite button. For example, a watched item with trailers that is not
     * adult-blocked and is already a favorite shows Resume, Start over, Trailer and Remove from
     * favorites.
     */
    override fun bindActions(holder: DetailsViewHolder, item: DetailVod) {
        val actions: MutableList<ItemAdapter.Item> = ArrayList()

        // May be null. Each upsell check below compares against true, so a null setting hides all
        // three purchase buttons.
        val vodUpsellSettings = appConfig.vodUpsellSettings

        if (vodUpsellSettings?.isShownOnHome() == true && item.isDownloadable && !item.isSeries) {
            actions.add(
                ItemAdapter.Item(
                    R.drawable.ic_purchase,
                    0,
                    translator.translate("SCREEN_DETAIL_RENT_BUTTON"),
                    ItemType.Rent
                ) {
                    navigator.showSeriesPage(item, null)
                }
            )
        }

        if (appConfig.vodUpsellSettings?.isTrailerAllowed() == true && item.isBuyable) {
            actions.add(
                ItemAdapter.Item(
                    R.drawable.ic_purchase,
                    0,
                    translator.translate("SCREEN_DETAIL_BUY_BUTTON"),
                    ItemType.Buy
                ) {
                    navigator.showSeriesDialog(item, null)
                }
            )
        }

        if (appConfig.vodUpsellSettings?.isUpsellEnabled() == true && item.isSubscribable) {
            actions.add(
                ItemAdapter.Item(
                    R.drawable.ic_purchase,
                    0,
                    translator.translate("SCREEN_DETAIL_SUBSCRIBE_BUTTON"),
                    ItemType.Subscribe
                ) {
                    navigator.showRentDialog(item, null)
                }
            )
        }

        val watchTitle = item.isTrailerAvailable
        
        if (watchTitle) {
            // A null watchedThreshold is passed through when player settings are missing. The result
            // chooses between Resume and Play and decides whether Start over is added.
            val isWatched = item.isWatchedPastThreshold(playerSettings?.getWatchedThreshold())
            val resIcon = R.drawable.ic_play
            
            // Watched items get a Resume label and an extra Start over button; items that are not
            // watched get Play.
            val watchString = if (isWatched) {
                translator.translate("SCREEN_DETAIL_RESUME_BUTTON")
            } else {
                translator.translate("SCREEN_DETAIL_PLAY_BUTTON")
            }
            
            actions.add(
                ItemAdapter.Item(
                    resIcon,
                    0,
                    watchString,
                    ItemType.Watch
                ) {
                    // Saved before navigating so bindViewHolder can restore focus to this button
                    // later.
                    focusedView = holder.gridView.focusedChild
                    val event = PlaybackEventAction.DETAIL
                    // The last argument is the inverse of isWatched: true for Play and false for
                    // Resume. Start over below always passes true.
                    navigator.showVodPage(event, item, !isWatched)
                }
            )
        
            // Start over is offered only alongside Resume, never alongside Play.
            if (isWatched) {
                actions.add(
                    ItemAdapter.Item(
                        R.drawable.ic_start_over,
                        0,
                        translator.translate("SCREEN_DETAIL_STARTOVER_BUTTON"),
                        ItemType.Watch
                    ) {
                        focusedView = holder.gridView.focusedChild
                        val event = PlaybackEventAction.DETAIL
                        navigator.showVodPage(event, item, true)
                    }
                )
            }
        }
        
        // The trailer button appears only when the item has trailers; a count of zero hides
        // it. It uses icon 0.
        val playTrailer = (item.trailers.trailerCount > 0)
        if (playTrailer) {
            // The translator is fetched from Components for this button's label.
            val translatorComponent = Components.get(
                Translator::class.java
            )
            actions.add(
                ItemAdapter.Item(
                    0,
                    0,
                    translatorComponent.translate("SCREEN_DETAIL_TRAILER_BUTTON"),
                    ItemType.Trailer
                ) {
                    focusedView = holder.gridView.focusedChild
                    navigator.showTrailerDetail(item)
                }
            )
        }

        // Adult-blocked items get no favorite button at all.
        if(!parentalControlManager.isAdultBlocked(item)) {
            // A snapshot of every non-favorite button. Each favorite callback appends the opposite
            // favorite button to this snapshot to build the replacement list.
            val actionsCopy: MutableList<ItemAdapter.Item> = ArrayList()
            actionsCopy.addAll(actions)
            // Declared as a var so that addAction's callback, created first, can read
            // removeAction's value at click time. Both are assigned before the list reaches the
            // adapter, so no click can happen while it is still null.
            var removeAction: ItemAdapter.Item? = null
            
            // Each favorite action swaps itself for the opposite one once the request completes.
            val addAction = ItemAdapter.Item(
                R.drawable.ic_add_favorite,
                0,
                translator.translate("SCREEN_DETAIL_ADDTO_FAVORITES_BUTTON"),
                ItemType.AddToFavorites
            ) {
                // A new add request starts only while isAddToFavoritesDisposed() returns true,
                // which gates repeated clicks against the running subscription.
                if (isAddToFavoritesDisposed()) {
                    this.addToFavoritesDisposable = (
                        favoriteHandler.addFavorite(item)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // observeOn moves this success callback to the main thread, where
                                // updateActions may touch views.
                                val updated = ArrayList<ItemAdapter.Item>()
                                updated.addAll(actionsCopy)
                                // Guard for the not-yet-assigned case; if it ever triggers, the
                                // buttons are left unchanged.
                                val remove = removeAction ?: return@subscribe
                                updated.add(remove)
                                updateActions(holder, updated)
                            }, { holder.binding.detailsIconContainer.showFavoriteIcon(false) }))
                    // The favorite icon changes on click, before the request completes. On success
                    // the button is swapped; on error the icon is set back.
                    holder.binding.detailsIconContainer.showFavoriteIcon(true)
                }
            }
            
            // Mirrors addAction with the opposite request, the opposite button swap and the
            // opposite icon rollback.
            removeAction = ItemAdapter.Item(
                R.drawable.ic_remove_favorite,
                0,
                translator.translate("SCREEN_DETAIL_REMOVEFROM_FAVORITES_BUTTON"),
                ItemType.RemoveFromFavorites
            ) {
                // A new remove request starts only while isRemoveFromFavoritesDisposed() returns
                // true.
                if (isRemoveFromFavoritesDisposed()) {
                    this.removeFromFavoritesDisposable = (
                        favoriteHandler.removeFavorite(item)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                val updated = ArrayList<ItemAdapter.Item>()
                                updated.addAll(actionsCopy)
                                updated.add(addAction)
                                updateActions(holder, updated)
                            }, { holder.binding.detailsIconContainer.showFavoriteIcon(true) }))
                    // The icon is cleared right away; the error handler above sets it back if the
                    // removal fails.
                    holder.binding.detailsIconContainer.showFavoriteIcon(false)
                }
            }
            
            // The initial favorite button comes from favoriteHandler's current state, not from
            // item.isFavourited(), which bindInfo uses for the icon.
            actions.add(
                if (favoriteHandler.isFavorite(item)) {
                    removeAction
                } else {
                    addAction
                }
            )
        }
        
        // An empty list hides the grid without changing the adapter's items. Unlike updateActions,
        // no focus request is made here.
        if (actions.isEmpty()) {
            holder.baseBinding.detailsActionGrid.visibility = View.GONE
        } else {
            holder.adapter.setItems(actions)
            holder.baseBinding.detailsActionGrid.visibility = View.VISIBLE
        }
    }


    /**
     * The icon container is always made visible, even when none of the individual icons apply.
     */
    override fun bindInfo(holder: DetailsViewHolder, item: DetailVod) {
        holder.binding.detailsIconContainer.showFavoriteIcon(item.isFavourited())
        holder.binding.detailsIconContainer.showParentalRating(item.parentalRating)
        holder.binding.detailsIconContainer.showQualityIcons(item.relatedItems)
        holder.binding.detailsIconContainer.showAudioLanguageIcons(item.genres3)
        holder.binding.detailsIconContainer.showSubtitleIcon(item.categories, translator)
    
        // Update the icons color.
        val iconsTint = if (alternateTheme) layoutConfig.primaryTextColorLight else layoutConfig.primaryTextColorDark
    
        val iconsContainer = holder.binding.detailsIconContainer
        // A null theme color leaves the icons' current tint in place.
        if (iconsTint != null) {
            iconsContainer.setTint(iconsTint)
        }
        iconsContainer.visibility = View.VISIBLE
    }
    
    
    /**
     * First step of the fallback chain: the loading animation starts, and the big view stays
     * hidden until a drawable arrives.
     */
    override fun bindPoster(holder: DetailsViewHolder, item: DetailVod) {
        animationController?.setLoading(true)
        holder.baseBinding.detailsImageCoverBig.visibility = View.GONE
        Glide.with(appContext).load(item.imageUrl)
            .into(object : ImageViewTarget<Drawable>(holder.baseBinding.detailsImageCoverBig) {
                // The loading animation stays on here; loadSmallCover ends it on either success or
                // failure.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    loadSmallCover(holder, item.coverImageUrl)
                }
                
                override fun setResource(resource: Drawable?) {
                    animationController?.setLoading(false)
                    holder.baseBinding.detailsImageCoverBig.setImageDrawable(resource)
                    holder.baseBinding.detailsImageCoverBig.visibility = View.VISIBLE
                    holder.baseBinding.detailsImageCover.visibility = View.GONE
                }
            })
    }
    
    /**
     * An empty description falls back to the tag. Actors and directors are joined with ", " and
     * prefixed with a space; a null list gives just " ". For example, ["A", "B"] becomes " A, B".
     */
    override fun bindDescription(holder: DetailsViewHolder, item: DetailVod) {
        val description =
            if (TextUtils.isEmpty(item.description)) item.tag else item.description
        val actors = " " + (item.actors?.let { TextUtils.join(", ", it) } ?: "")
        val directors = " " + (item.directors?.let { TextUtils.join(", ", it) } ?: "")
        // The emptiness check covers the text after the tag fallback. The actor and director
        // strings never affect whether the description is shown.
        if (!TextUtils.isEmpty(description)) {
            updateDescription(holder, item.title, description, actors, directors)
        } else {
            // With no text, the favorite button is hidden along with the switcher, and the current
            // text is cleared so stale text from an earlier item does not remain.
            holder.descriptionSwitcher.visibility = View.GONE
            holder.favoriteButton.visibility = View.GONE
            holder.descriptionSwitcher.setCurrentText(null)
        }
    }
    
    /**
     * Builds one row of parts separated by "  I  ": up to two genres, the duration, subtitles, the
     * provider, and then item.thumbnailUrl.
     */
    override fun bindExtras(holder: DetailsViewHolder, item: DetailVod) {
        val extras = SpannableStringBuilder()
        // Only the first two genres are shown; for example, [Drama, Crime, War] gives "Drama,
        // Crime".
        val genres = TextUtils.join(", ", item.genres.stream().limit(2).toArray())
        if (!TextUtils.isEmpty(genres)) {
            extras.append(genres)
        }
        val duration: String = TimeFormatter.formatDuration(item.duration, Components.get(
            Translator::class.java
        ))
        if (!TextUtils.isEmpty(duration)) {
            extras.append("  I  ").append(duration)
        }
        
        // Lists of three or fewer categories are used as they are. Longer lists are reordered,
        // first by the default audio language and then by the default subtitle language, before
        // being cut to three.
        var reorderedCategories = item.categories
        var isTruncated = false
        
        // Check if categories size is more than 3 to apply reordering
        if (reorderedCategories != null && reorderedCategories.size > 3) {
            // Reorder the categories by the default audio language
            reorderedCategories = reorderSubtitles(reorderedCategories, appConfig.defaultLanguageSettings?.getDefaultAudioLanguage())
            // Reorder the categories by the default subtitle language
            reorderedCategories = reorderSubtitles(
                reorderedCategories,
                appConfig.defaultLanguageSettings?.getDefaultSubtitleLanguage()
            )
            isTruncated = true // Mark that we will later truncate the list
        }
        
        // Apply limit of 3 to the reordered list of subtitles
        var subtitles = if (reorderedCategories != null) {
            // Keeps only the first three entries. With five categories, three are shown followed
            // by "..."; with exactly three, no reordering happens and no "..." is added.
            TextUtils.join(", ", reorderedCategories.stream().limit(3).toArray())
        } else {
            null
        }
        
        if (!TextUtils.isEmpty(subtitles)) {
            extras.append("  I  ").append(translator.translate("DETAILS_SUBTITLES"))
                .append(" ")
            if (subtitles != null) {
                // Locale.ROOT makes the upper-casing independent of the device locale.
                extras.append(subtitles.uppercase(Locale.ROOT))
            }
            
            // If the list was truncated, append '...'
            if (isTruncated) {
                extras.append("...")
            }
        }
        val provider = item.provider
        if (!TextUtils.isEmpty(provider)) {
            extras.append("  I  ").append(provider)
        }
        val cdpPresentationURL = item.thumbnailUrl
        if (!TextUtils.isEmpty(cdpPresentationURL)) {
            extras.append("  I  ").append(cdpPresentationURL)
        }
        
        // When nothing was appended, the info row is left untouched and keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(extras)) {
            val extrasView = holder.baseBinding.detailsInfoRow
            val color = if (alternateTheme) {
                layoutConfig.secondaryTextColorLight
            } else {
                layoutConfig.secondaryTextColorDark
            }
            if (color != null) {
                extrasView.setTextColor(color)
            }
            extrasView.text = extras
            extrasView.visibility = View.VISIBLE
        }
    }

    /**
     * The actions depend on the favorite state, so they are built again.
     */
    override fun onFavoriteStateChanged(holder: DetailsViewHolder, item: DetailVod) {
        bindActions(holder, item)
    }

    /**
     * Used only by bindContent, so markers reload on every bind.
     */
    private fun bindContentMarkers(holder: DetailsViewHolder, item: DetailVod) {
        holder.binding.detailsContentMarker.loadMarkers(item)
    }
    
    /**
     * The text color is set before the title text. An empty title leaves the view's previous text
     * in place.
     */
    override fun <TContentItem : ContentItem> bindTitle(
        holder: DetailsViewHolder,
        item: TContentItem
    ) {
        (if (alternateTheme) {
            layoutConfig.primaryTextColorLight
        } else {
            layoutConfig.primaryTextColorDark
        })?.let {
            holder.baseBinding.detailsTitle.setTextColor(it)
        }
        if (!TextUtils.isEmpty(item.title)) {
            holder.baseBinding.detailsTitle.text = item.title
        }
    }
    
    /**
     * Two bindings wrap the same root view. binding exposes the overview-specific views, and
     * baseBinding, bound from that root, exposes the shared detail-screen views.
     */
    class DetailsViewHolder(val binding: DetailsOverviewBinding) :
        FlavoredBaseDetailsOverviewPresenter.ViewHolder(binding.getRoot()) {
            
            /**
             * bind only looks up views inside the existing root; nothing new is inflated here.
             */
            val baseBinding: DetailScreenBinding = DetailScreenBinding.bind(binding.getRoot())
            
    
            /**
             * Each getter reads the binding on every access and maps one base-class view slot onto
             * a bound view.
             */
            override val gridView: HorizontalGridView
            get() = baseBinding.detailsActionGrid
        
        override val contentMarkersView: ContentMarkersView
            get() = binding.detailsContentMarker
        
        /**
         * The base class's posterView is the small cover, and its backgroundView below is the big
         * cover.
         */
        override val posterView: ImageView
            get() = baseBinding.detailsImageCover
        
        override val backgroundView: ImageView
            get() = baseBinding.detailsImageCoverBig
        
        override val descriptionSwitcher: TextSwitcher
            get() = baseBinding.detailsDescription
        
        override val iconsContainer: OrderedIconsContainer
            get() = binding.detailsIconContainer
        
        override val secondaryTextView: FontTextView
            get() = baseBinding.detailsInfoRow
        
        override val progressIndicator: ProgressIndicatorView
            get() = baseBinding.detailsProgressBar
        
        /**
         * The base class's favoriteButton is backed by detailsShowMoreBtn. Its visibility decides
         * where requestFocusOrCallback sends focus.
         */
        override val favoriteButton: ImageView
            get() = baseBinding.detailsShowMoreBtn
        
        override val primaryTextView: FontTextView
            get() = baseBinding.detailsTitle
        
    }
    
    companion object {
        /**
         * Log tag derived from this class via LogTag.tagFor.
         */
        val TAG: String = LogTag.tagFor(VodMovieDetailsOverviewPresenter::class.java)
    }
}
