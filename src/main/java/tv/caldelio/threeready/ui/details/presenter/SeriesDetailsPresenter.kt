/*
 * Binds the details view for a single series episode on top of SeriesDetailsOverviewPresenter,
 * filling the description, a "  I  "-separated info row, content markers, icons and the action
 * buttons. Each bindViewHolder call starts a product lookup for the item and then calls the parent
 * bind straight away; when the lookup finishes or fails, the action buttons are rebuilt on the
 * main thread. Favorite buttons switch the icon as soon as they are clicked. Only when the request
 * succeeds do they rebind the action list: a snapshot of the other buttons, plus the opposite
 * favorite button. The product request and the two favorite requests are each tracked by their own
 * disposable, which stops overlapping calls.
 */
package tv.caldelio.threeready.ui.details.presenter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import recording.TaskState
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.home.model.VodEpisodeLandscape
import tv.caldelio.threeready.api.vod.VodProductHandler
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter.Item
import tv.caldelio.threeready.ui.generic.adapter.ItemType
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView

class SeriesDetailsPresenter(
    context: Context,
    series: Series<VodItem>,
    callback: Callback
) : SeriesDetailsOverviewPresenter(context, series, null, callback) {

    private val productHandler = Components.get(VodProductHandler::class.java)

    /**
     * Holds the current product request so the next bind can cancel it. It starts as an empty
     * disposable, so the first dispose does nothing.
     */
    private var disposable: Disposable = Disposable.empty()
    private val themeConfig = Components.get(ThemePrefs::class.java)
    /**
     * Read once when the presenter is built, so a later theme change does not reach this instance.
     */
    private val useAlternateTheme = themeConfig.isLightTheme

    companion object {
        private val TAG = LogTag.tagFor(SeriesDetailsPresenter::class.java)
    }

    override fun getMaxLines(): Int {
        return 2
    }

    /**
     * Left empty, so this presenter binds nothing through bindInfo.
     */
    override fun bindInfo(holder: DetailsViewHolder, item: VodItem) {
    }

    override fun bindActions(holder: DetailsViewHolder, item: VodItem) {
        // Unchecked cast: any VodItem that is not a VodEpisodeLandscape throws ClassCastException
        // here.
        addActionButtons(holder, item as VodEpisodeLandscape)
    }

    override fun bindDescription(holder: DetailsViewHolder, item: VodItem) {
        // Falls back to the tag when the description is null or empty; if both are empty the view
        // is hidden below.
        val description = if (TextUtils.isEmpty(item.description)) item.tag else item.description

        var genres: String? = null
        if (item.genres2 != null) {
            // Joins with ", ", for example [Drama, Crime] gives "Drama, Crime".
            genres = TextUtils.join(", ", item.genres2!!.stream().toArray())
        }

        var directors: String? = null
        if (item.directors != null) {
            directors =
                TextUtils.join(", ", item.directors!!.stream().toArray())
        }

        if (!TextUtils.isEmpty(description)) {
            // A null genres or directors value still turns into a single space, because the prefix
            // is added in any case.
            updateDescription(holder, item.title, description, " " + (genres ?: ""), " " + (directors ?: ""))

        } else {
            // Hides the view and clears its text, so a reused holder does not keep the text from
            // an earlier item.
            holder.descriptionSwitcher.visibility = View.GONE
            holder.favoriteButton.visibility = View.GONE
            holder.descriptionSwitcher.setCurrentText(null)
        }
    }

    override fun updateInfoRow(holder: DetailsViewHolder, item: VodItem) {
        // Casts in place so the episode-only fields below can be read; a different VodItem type
        // throws.
        item as VodEpisodeLandscape

        var belowThresholdTextView: FontTextView?

        val value = SpannableStringBuilder()

        // Genres
        val genres = TextUtils.join(", ", item.genres.stream().limit(2).toArray())
        // Only the first two genres are used, for example [Drama, Crime, War] gives "Drama,
        // Crime".
        if (!TextUtils.isEmpty(genres)) {
            value.append(genres)
        }

        // Duration
        val duration = TimeFormatter.formatDuration(item.duration, Components.get(Translator::class.java))
        if (!TextUtils.isEmpty(duration)) {
            // Each segment after the first is joined with "  I  ", for example "Drama, Crime  I
            // 45 min". If there are no genres, the row starts with the separator.
            value.append("  I  ").append(duration)
        }

        // The join below uses a literal 3 rather than this value, so both must change together.
        val maxSubtitlesCount = 3

        // Subtitles
        var subtitles = item.categories
        var isSubtitlesTruncated = false
        if (subtitles != null && subtitles.size > maxSubtitlesCount) {
            //  if the list is longer than the shown count,
            //  move the default audio and subtitle languages to the front
            //  so they stay among the visible ones.
            subtitles = reorderSubtitles(subtitles, appConfig.defaultLanguageSettings?.getDefaultAudioLanguage())
            // Runs on the result of the audio reorder, so the two calls stack and their order
            // matters.
            subtitles =
                reorderSubtitles(subtitles, appConfig.defaultLanguageSettings?.getDefaultSubtitleLanguage())
            // Set only when more than three entries exist, so "..." marks the languages left out.
            isSubtitlesTruncated = true
        }

        var subtitlesText: String? = null
        if (subtitles != null) {
            // For example [en, fr, de, nl] gives "en, fr, de", which is upper-cased below to "EN,
            // FR, DE" and followed by "...".
            subtitlesText =
                TextUtils.join(", ", subtitles.stream().limit(3).toArray())
        }
        if (subtitlesText != null && !TextUtils.isEmpty(subtitlesText)) {
            value.append("  I  ")
                .append(translator.get("DETAILS_SUBTITLES")).append(" ")
                .append(subtitlesText.uppercase(Locale.ROOT))
            if (isSubtitlesTruncated) {
                value.append("...")
            }
        }

        // Provider
        val provider: String? = item.provider
        if (provider != null && !TextUtils.isEmpty(provider)) {
            value.append("  I  ")
                .append(provider)
        }

        // The thumbnailUrl value is appended as given, as one more segment of the row.
        val originalCountryList = item.thumbnailUrl
        if (!TextUtils.isEmpty(originalCountryList)) {
            value.append("  I  ")
                .append(originalCountryList)

        }

        // Show the info row only when there is something to display.
        if (!TextUtils.isEmpty(value)){
            // When nothing was built, the row's text and visibility are left alone, so a reused
            // holder keeps its earlier state.
            belowThresholdTextView = holder.baseBinding.detailsInfoRow
            if (useAlternateTheme) {
                // A null color keeps the current text color. The light or dark variant is picked
                // from the theme flag read at construction.
                layoutConfig.secondaryTextColorLight?.let { belowThresholdTextView.setTextColor(it) }
            } else {
                layoutConfig.secondaryTextColorDark?.let { belowThresholdTextView.setTextColor(it) }
            }
            belowThresholdTextView.text = value
            belowThresholdTextView.visibility = View.VISIBLE
        }
    }

    override fun bindMarkers(holder: DetailsViewHolder, item: VodItem) {
        // Markers are always shown and loaded with the All filter, whatever the item holds.
        holder.binding.detailsContentMarker.visibility = View.VISIBLE
        holder.binding.detailsContentMarker
            .loadMarkers(item, ContentMarkers.Filter.All)
    }

    override fun bindIcons(holder: DetailsViewHolder, item: VodItem) {
        holder.binding.detailsSeriesIconContainer.visibility = View.VISIBLE
        // Starts from the item's own favorite state; the favorite buttons later flip this icon
        // before their requests finish.
        holder.binding.detailsSeriesIconContainer.showFavoriteIcon(item.isFavourited())
        holder.binding.detailsSeriesIconContainer.apply {
            showParentalRating(item.parentalRating)
            showQualityIcons(item.relatedItems)
            showAudioLanguageIcons(item.genres3)
            showSubtitleIcon(item.categories, translator)
            if (useAlternateTheme) {
                // Tint follows the same light/dark choice as the info row, using the primary
                // colors; a null color leaves the tint as it is.
                layoutConfig.primaryTextColorLight?.let { this.setTint(it) }
            } else {
                layoutConfig.primaryTextColorDark?.let { this.setTint(it) }
            }
            visibility = View.VISIBLE
        }
    }

    override fun bindViewHolder(holder: DetailsViewHolder, item: VodItem) {
        val id = item.id
        // With a null id no request is made and the earlier request is not cancelled, so only the
        // parent bind runs.
        if (id != null) {
            // Cancels any earlier lookup so a late result for another item cannot rebuild the
            // buttons on this holder.
            disposable.dispose()
            disposable = productHandler.getVodProducts(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ vodProducts ->
                    item.setProducts(vodProducts)
                    // Buttons are rebuilt only after the products are set on the item, so the
                    // purchase flags are read with fresh products.
                    bindActions(holder, item)
                }, { throwable ->
                    Log.e(
                        TAG,
                        "Failed to retrieve details for episode with id[" + item.id + "]",
                        throwable
                    )
                    // On failure the buttons are still built from whatever the item holds, so the
                    // user keeps play and favorite actions.
                    bindActions(holder, item)
                })
        }
        // Runs at once, before the product lookup returns, so the parent bind sees the item
        // without the new products.
        super.bindViewHolder(holder, item)
    }

    override fun createRecordingStatusObservable(
        holder: DetailsViewHolder,
        item: VodItem
    ): Observable<TaskState>? {
        // Returns null, so no recording status stream is supplied for episodes.
        return null
    }

    private fun addActionButtons(
        holder: DetailsViewHolder,
        episode: VodEpisodeLandscape
    ) {
        // Buttons are added in a fixed order: rent, buy, subscribe, watch, start over, then the
        // favorite toggle.
        val actions: MutableList<Item> = ArrayList()
        // Comparing with true treats null upsell settings as false, so the rent button needs both
        // the setting and the episode flag.
        if (appConfig.vodUpsellSettings?.isShownOnHome() == true && episode.isDownloadable) {
            actions.add(
                Item(
                    R.drawable.ic_purchase,
                    0,
                    translator.get("SCREEN_DETAIL_RENT_BUTTON"),
                    ItemType.Rent
                ) {
                    onRentClicked(episode)
                }
            )
        }

        if (appConfig.vodUpsellSettings?.isTrailerAllowed() == true && episode.isBuyable) {
            actions.add(
                Item(
                    R.drawable.ic_purchase,
                    0,
                    translator.get("SCREEN_DETAIL_BUY_BUTTON"),
                    ItemType.Buy
                ) {
                    onBuyClicked(episode)
                }
            )
        }

        if (appConfig.vodUpsellSettings?.isUpsellEnabled() == true && episode.isSubscribable) {
            actions.add(
                Item(
                    R.drawable.ic_purchase,
                    0,
                    translator.get("SCREEN_DETAIL_SUBSCRIBE_BUTTON"),
                    ItemType.Subscribe
                ) {
                    onSubscribeClicked(episode)
                }
            )
        }

        if (episode.isTrailerAvailable) {
            // A null threshold is passed on as it is; the episode decides what that means.
            val isResume = episode
                .isWatchedPastThreshold(playerSettings?.getWatchedThreshold())
            actions.add(
                Item(
                    R.drawable.ic_play,
                    0,
                    (translator.get(if (isResume) "SCREEN_DETAIL_RESUME_BUTTON" else "SCREEN_DETAIL_PLAY_BUTTON") + " " + episode.getDisplayTitle(
                        translator
                    )),
                    ItemType.Watch
                ) {
                    onWatchClicked(episode, isResume)
                }
            )
            // Start over is offered only next to a resume button, never next to a plain play
            // button.
            if (isResume) {
                actions.add(
                    Item(
                        R.drawable.ic_start_over,
                        0,
                        translator.get("SCREEN_DETAIL_STARTOVER_BUTTON"),
                        ItemType.Watch
                    ) {
                        onStartOverClicked(episode)
                    }
                )
            }
        }

        // Blocked episodes get no favorite button at all.
        if (!parentalControlManager.isBlocked(episode)) {
            // Taken before the favorite button is added, so each rebuild adds back exactly one
            // favorite button after the other actions.
            val actionsCopy: MutableList<Item> =
                ArrayList(actions)
            // Declared before the add button so its lambda can capture the variable. The lambda
            // reads it when clicked, by which point it has been assigned.
            var removeFavoriteAction: Item? = null
            val addToFavoritesAction = Item(
                R.drawable.ic_favorite_add,
                0,
                translator.get("SCREEN_DETAIL_ADDTO_FAVORITES_BUTTON"),
                ItemType.AddToFavorites
            ) {
                onAddToFavoritesClicked(
                    episode,
                    holder, removeFavoriteAction, actionsCopy
                )
            }
            removeFavoriteAction = Item(
                R.drawable.ic_favorite_remove,
                0,
                translator.get("SCREEN_DETAIL_REMOVEFROM_FAVORITES_BUTTON"),
                ItemType.RemoveFromFavorites
            ) {
                onRemoveFromFavoritesClicked(
                    episode,
                    holder, addToFavoritesAction, actionsCopy
                )
            }
            // The starting button depends on the handler's current favorite state, not on the item
            // flag used for the icon.
            actions.add(
                if (favoriteHandler.isFavorite(episode)) removeFavoriteAction else addToFavoritesAction
            )
        }

        bindActions(holder, actions)
    }

    private fun onRentClicked(episode: VodEpisodeLandscape) {
        navigator.showSeriesPage(episode, series.id)
    }

    private fun onBuyClicked(episode: VodEpisodeLandscape) {
        navigator.showSeriesDialog(episode, series.id)
    }

    private fun onSubscribeClicked(episode: VodEpisodeLandscape) {
        navigator.showRentDialog(episode, series.id)
    }

    private fun onWatchClicked(episode: VodEpisodeLandscape, isResume: Boolean) {
        // Resume passes false as the third argument and plain play passes true, which is the same
        // value start over uses.
        navigator.showVodPage(
            PlaybackEventAction.DETAIL, episode, !isResume
        )
    }

    private fun onStartOverClicked(episode: VodEpisodeLandscape) {
        navigator.showVodPage(
            PlaybackEventAction.DETAIL, episode, true
        )
    }

    private fun onAddToFavoritesClicked(
        episode: VodEpisodeLandscape,
        holder: DetailsViewHolder,
        removeFavoriteAction: Item?,
        actionsCopy: List<Item>
    ) {
        // A click is ignored while an earlier add request has not finished. The icon switches
        // right away, but the button only becomes "remove" once the request completes. On failure
        // the icon is switched back and the button stays as it is.
        if (isAddToFavoritesDisposed()) {
            addToFavoritesDisposable = favoriteHandler.addFavorite(episode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    restoreRemoveAction(removeFavoriteAction, holder, actionsCopy)
                }, { holder.binding.detailsSeriesIconContainer.showFavoriteIcon(false) })
            // The icon changes right after subscribing, before the result arrives; the error
            // callback switches it back.
            holder.binding.detailsSeriesIconContainer.showFavoriteIcon(true)
        }
    }

    private fun restoreRemoveAction(
        removeFavoriteAction: Item?,
        holder: DetailsViewHolder,
        actionsCopy: List<Item>
    ) {
        val actions: MutableList<Item> = ArrayList()
        actions.addAll(actionsCopy)
        // With a null remove button nothing is rebound and the add button stays.
        if (removeFavoriteAction != null) {
            actions.add(removeFavoriteAction)
        } else {
            return
        }
        bindActions(holder, actions)
    }

    private fun onRemoveFromFavoritesClicked(
        episode: VodEpisodeLandscape,
        holder: DetailsViewHolder,
        addToFavorites: Item,
        actionsCopy: List<Item>
    ) {
        // Same gate as adding: a click is ignored while an earlier remove request is still
        // running.
        if (isRemoveFromFavoritesDisposed()) {
            removeFromFavoritesDisposable = favoriteHandler.removeFavorite(episode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        restoreAddAction(addToFavorites, holder, actionsCopy)
                    },
                    { holder.binding.detailsSeriesIconContainer.showFavoriteIcon(true) }
                )
            // The icon is cleared at once and set again by the error callback if the request
            // fails.
            holder.binding.detailsSeriesIconContainer.showFavoriteIcon(false)
        }
    }

    private fun restoreAddAction(
        addToFavorites: Item,
        holder: DetailsViewHolder,
        actionsCopy: List<Item>
    ) {
        val actions: MutableList<Item> = ArrayList()
        actions.addAll(actionsCopy)
        // The add button goes after the snapshot of the other actions, so the favorite toggle
        // stays last.
        actions.add(addToFavorites)
        bindActions(holder, actions)
    }

}
