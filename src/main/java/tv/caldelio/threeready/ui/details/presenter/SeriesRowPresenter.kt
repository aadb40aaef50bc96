package tv.caldelio.threeready.ui.details.presenter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SeasonSelectorBinding
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.generic.model.Season
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.home.model.VodEpisodeLandscape
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.pvr.presenter.NetworkRecordingA1LandscapeCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.ProgramEventA1LandscapeCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodEpisodeLandscapeCardPresenter

/**
 *  Presenter to show series episodes by season in a horizontal grid with season selection.
 */

class SeriesRowPresenter<TContentItem : ContentItem>(
    context: Context?, private var selectedItem: TContentItem?, episodeSelectionListener: EpisodeSelectionListener<TContentItem>
) : BaseItemPresenter<SeriesRowPresenter.SeriesViewHolder, Series<TContentItem>>(context) {

    private var episodeSelectionListener: EpisodeSelectionListener<TContentItem>? = episodeSelectionListener
    private val contentUtils = Components.get(Translator::class.java)
    private val themeSettings = Components.get(ThemePrefs::class.java)
    private var isLightTheme = themeSettings.isLightTheme
    private var selectedSeason: Season<TContentItem>? = null
    private var scrollListener: OnChildViewHolderSelectedListener? = null

    /**
     * Episodes of the selected (or first) season, or of all seasons if the series has no seasons.
     */
    private fun episodeList(series: Series<TContentItem>): List<TContentItem> {
        val items: MutableList<TContentItem> = mutableListOf()
        if (series.hasSeasons()) {
            // When hasSeasons is true, at least one season exists, so first() has an element. With
            // no season chosen yet, the first season's episodes are shown.
            items.addAll((selectedSeason ?: series.seasons.first()).items)
        } else {
            series.seasons.forEach { season ->
                items.addAll(season.items)
            }
        }
        return items
    }


    private fun Series<*>.hasSeasons(): Boolean {
        // A season counts only if it has a title or a number. A series whose seasons have neither
        // is shown as one flat episode list.
        return seasons.any { season ->
            season.title != null || season.seasonNumber != null
        }
    }

    /**
     * The season of the series with the given season's title or number, or null if none has.
     */
    private fun findSeason(series: Series<TContentItem>, season: Season<TContentItem>?): Season<TContentItem>? {
        return series.seasons.firstOrNull {
            it.title.equals(season?.title) || (it.seasonNumber != null && it.seasonNumber == season?.seasonNumber)
        }
    }

    /**
     * Update the focusability of the season grid.
     */
    private fun SeriesViewHolder.updateSeasonGridFocus(series: Series<TContentItem>) {
        // The selector takes focus only when there is more than one real season. Otherwise focus
        // is blocked so D-pad navigation skips the grid.
        val hasSeasonsSelector = series.hasSeasons() && series.seasons.count() > 1
        binding.seasonGrid.apply {
            descendantFocusability = if (hasSeasonsSelector) {
                ViewGroup.FOCUS_BEFORE_DESCENDANTS
            } else {
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }
            isFocusSearchDisabled = !hasSeasonsSelector
            shouldHandleFocusables = hasSeasonsSelector
        }
    }

    /**
     * Register a listener to notify about the episode selected in the stripe.
     */
    private fun SeriesViewHolder.registerListener(series: Series<TContentItem>) {
        scrollListener?.let {
            binding.stripe.removeOnChildViewHolderSelectedListener(it)
        }

        scrollListener = object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, viewHolder: RecyclerView.ViewHolder?, position: Int, offset: Int) {
                super.onChildViewHolderSelected(parent, viewHolder, position, offset)

                // With no season chosen, this falls back to the same list the stripe was bound
                // with, so position indexes the same items as the adapter.
                val episodes = selectedSeason?.items ?: episodeList(series)

                // Check for out of bounds.
                if (position < 0 || position >= episodes.size) {
                    return
                }

                // Move focus up to the season selector.
                if (series.hasSeasons() && series.seasons.count() > 1) {
                    viewHolder?.itemView?.setNextFocusUpId(binding.seasonGrid.id)
                }

                // Overwrite selection with the scrolled item.
                val newSelectedItem = episodes[position]
                // restoreSelection already notified for this item, so moving onto it again must
                // not report it twice.
                if (isSameAsSelected(newSelectedItem)) {
                    return
                }

                selectedItem = newSelectedItem
                episodeSelectionListener?.onItemSelected(newSelectedItem)
            }
        }.also {
            binding.stripe.addOnChildViewHolderSelectedListener(it)
        }
    }

    /**
     * Bind the episode grid.
     */
    private fun SeriesViewHolder.bindEpisodes(series: Series<TContentItem>) {
        // The selected item is looked up again by id in the new series before restoring. indexOf
        // then compares against the current instance, not a stale one.
        val episodes = episodeList(series)

        // Find updated selected item.
        (selectedItem?.id)?.let { id ->
            @Suppress("UNCHECKED_CAST")
            selectedItem = series.getItemById(id) as? TContentItem
        }

        // Restore selection after rebinding.
        restoreSelection(episodes)

        if (episodeAdapter == null) {
            episodeAdapter = ArrayObjectAdapter()

            episodeAdapter?.setItems(episodes, null)
            episodeAdapter?.setHasStableIds(true)

            val presenter = ClassPresenterSelector()
                .addPresenter(ProgramEventLandscape::class.java, ProgramEventA1LandscapeCardPresenter(appContext))
                .addPresenter(NetworkRecordingLandscape::class.java, NetworkRecordingA1LandscapeCardPresenter(appContext))
                .addPresenter(VodEpisodeLandscape::class.java, VodEpisodeLandscapeCardPresenter(appContext))

            binding.stripe.setAdapter(PresenterAdapter(episodeAdapter, presenter))

            registerListener(series)
        } else {
            // Re-registering removes the previous listener, so only one is attached. The new one
            // captures the current series.
            registerListener(series)
            episodeAdapter?.setItems(episodes, null)
        }
    }

    /**
     * Update the item selection in the stripe after re binding.
     */
    private fun SeriesViewHolder.restoreSelection(episodes: List<TContentItem>) {
        if (selectedItem != null) {
            // indexOf gives -1 when the selected item is not in this list, and that -1 is applied
            // to the stripe as is.
            val selectedIndex = episodes.indexOf(selectedItem)
            binding.stripe.selectedPosition = selectedIndex
            selectedItem?.let {
                // The listener is notified on every restore, even when the item is unchanged.
                episodeSelectionListener?.onItemSelected(it)
            }

            binding.stripe.requestFocus()
        }
    }

    /**
     * Bind the season selector title.
     */
    private fun SeriesViewHolder.initializeSeasonLabel(series: Series<TContentItem>) {
        val layoutConfig = Components.get(LayoutConfig::class.java) as UnsafeLayoutConfig
        with(binding.title) {
            if (isLightTheme) {
                layoutConfig.primaryTextColorLight?.let {
                    setTextColor(it)
                }
            } else {
                layoutConfig.primaryTextColorDark?.let {
                    setTextColor(it)
                }
            }
            setTypeface(typeface, Typeface.BOLD)
            text = contentUtils.get("SCREEN_DETAIL_SEASON_TAB_SELECTOR")
            visibility = if (series.hasSeasons()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Bind the season grid with its data and setup focus.
     */
    private fun SeriesViewHolder.initializeSeasonsGrid(series: Series<TContentItem>) {
        binding.seasonGrid.visibility = if (series.hasSeasons()) View.VISIBLE else View.GONE
        // Nothing below runs without seasons. No season adapter is created, and selectedSeason is
        // left untouched.
        if (series.seasons.isNullOrEmpty()) {
            return
        }

        if (seasonAdapter == null) {
            seasonAdapter = ArrayObjectAdapter()
            seasonAdapter?.setItems(series.seasons, null)
            seasonAdapter?.setHasStableIds(true)

            updateSeasonGridFocus(series)

            // Handles season selection with card presenter
            val listener = SeasonSelectionHandler(this)
            binding.seasonGrid.adapter = PresenterAdapter(seasonAdapter, SeasonPresenter(appContext, listener))
        } else {
            seasonAdapter?.setItems(series.seasons, null)
        }

        // The first bind derives the season from the selected item. Later binds re-find the
        // previously chosen season in the new list by title or number. If none of them matches,
        // no season is chosen and the first season's episodes are shown.
        if (selectedSeason == null) {
            // Select the season of the selected item or the first one
            selectSeasonInGrid(series)
        } else if (series.seasons.isNotEmpty()) {
            // Update the selected season in case of season change
            selectedSeason = findSeason(series, selectedSeason)
        }
    }

    /**
     * The season grid must bind before the episodes, because episodeList reads selectedSeason,
     * which initializeSeasonsGrid sets.
     */
    override fun bindViewHolder(holder: SeriesViewHolder, series: Series<TContentItem>) {
        holder.initializeSeasonLabel(series)
        holder.initializeSeasonsGrid(series)
        holder.bindEpisodes(series)
    }

    override fun onHolderRecycled(holder: SeriesViewHolder) {
        super.onHolderRecycled(holder)

        holder.binding.stripe.adapter = null
        holder.binding.seasonGrid.adapter = null
        holder.episodeAdapter = null
        holder.seasonAdapter = null
        // The listener is a presenter field, not a holder field, so it stays set for other rows.
        scrollListener?.let {
            holder.binding.stripe.removeOnChildViewHolderSelectedListener(it)
        }
        scrollListener = null
    }

    /**
     * Handles data change in the episode and season grids.
     */
    override fun onPartialBind(holder: SeriesViewHolder, series: Series<TContentItem>, payloads: List<BaseItemPresenter.ItemUpdate>?) {
        super.onPartialBind(holder, series, payloads)

        // Find the chosen season in the updated series.
        selectedSeason = selectedSeason?.let { findSeason(series, it) }

        // Update episode list
        val episodes = episodeList(series)
        // Only the data, the chosen season and the grid's focusability are refreshed here. The
        // selected item and listeners are left as they were.
        holder.episodeAdapter?.setItems(
            episodes, null
        )

        // Update season list
        holder.seasonAdapter?.setItems(
            series.seasons, null
        )

        holder.updateSeasonGridFocus(series)
    }

    /**
     * Mark the selected season in the season grid.
     */
    private fun SeriesViewHolder.markSelectedSeason(series: Series<TContentItem>) {
        // Mark the selected season.
        val seasonSelector = if (series.hasSeasons() && series.seasons.count() > 1) {
            binding.seasonGrid
        } else null

        // There is nothing to mark when the selector has a single season or only untitled ones.
        if (seasonSelector == null) {
            return
        }

        seasonSelector.children.forEach {
            val seasonLabel = it.findViewById<FontTextView>(R.id.title_text)
            // Cards are matched by their displayed title. This only sets the flag and never clears
            // it on other cards.
            if (seasonLabel.text.equals(selectedSeason?.title)) {
                it.isSelected = true
            }
        }
    }

    /**
     * Handles initial season selection and focus.
     */
    private fun SeriesViewHolder.selectSeasonInGrid(series: Series<TContentItem>) {
        if (series.hasSeasons() && series.seasons.count() > 1) {
            // The season is picked by the selected item's season number, or the first season when
            // there is no match or no selected item.
            selectedSeason = selectedItem?.let {
                series.seasons.firstOrNull { season -> season.seasonNumber == it.seasonNumber }
            } ?: series.seasons.first()
            binding.seasonGrid.selectedPosition = series.seasons.indexOf(selectedSeason)
        }

        // Show selected season.
        binding.seasonGrid.post {
            markSelectedSeason(series)
        }
    }

    override fun createViewHolder(parent: ViewGroup): SeriesViewHolder {
        val binding = SeasonSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeriesViewHolder(binding)
    }

    private inner class SeasonSelectionHandler(private val holder: SeriesViewHolder) : SeasonPresenter.SeasonSelectionListener {
        @Suppress("UNCHECKED_CAST")
        override fun onSeasonSelected(viewHolder: SeasonPresenter.SeasonViewHolder, season: Season<ContentItem>) {
            // An empty season is ignored, and the previous season and episode stay selected.
            if (season.items.isEmpty()) {
                return
            }

            holder.episodeAdapter?.setItems(season.items, null)

            // Switching season selects its first episode. restoreSelection then moves the stripe
            // to index 0 and notifies the listener.
            selectedItem = season.items[0] as TContentItem
            selectedSeason = season as Season<TContentItem>

            holder.restoreSelection(season.items)

            // Exactly one season card ends up selected: the one that was clicked.
            holder.binding.seasonGrid.children.forEach {
                it.isSelected = it == viewHolder.view
            }
        }
    }

    private fun SeriesViewHolder.isSameAsSelected(item: TContentItem): Boolean {
        // TextUtils.equals treats two null ids as equal.
        return TextUtils.equals(selectedItem?.id, item.id)
    }

    class SeriesViewHolder(val binding: SeasonSelectorBinding) : Presenter.ViewHolder(binding.root) {
        var seasonAdapter: ArrayObjectAdapter? = null
        var episodeAdapter: ArrayObjectAdapter? = null

        init {
            binding.stripe.horizontalSpacing = binding.root.resources.getDimensionPixelSize(R.dimen.stripe_horizontal_spacing)
            binding.stripe.setRowHeight(binding.root.resources.getDimensionPixelSize(R.dimen.stripe_row_height))
        }
    }

    interface EpisodeSelectionListener<TContentItem> {
        fun onItemSelected(item: TContentItem?)
    }
}
