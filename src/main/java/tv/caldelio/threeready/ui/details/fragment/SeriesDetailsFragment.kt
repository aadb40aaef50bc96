package tv.caldelio.threeready.ui.details.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BaseGridView
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.ui.details.presenter.SeriesDetailsOverviewPresenter
import tv.caldelio.threeready.ui.details.presenter.SeriesRowPresenter
import tv.caldelio.threeready.ui.generic.fragment.BaseDetailFragment
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector

/**
 * Row 0 of the adapter holds the episode shown in the overview, and row 1 holds the series with
 * its episodes row.
 */
abstract class SeriesDetailsFragment<TEpisode : ContentItem, TSeries : Series<TEpisode>, TOverviewHolder : SeriesDetailsOverviewPresenter.DetailsViewHolder> : BaseDetailFragment<TOverviewHolder>(), SeriesRowPresenter.EpisodeSelectionListener<TEpisode> {
    @JvmField protected var seriesId: String? = null
    @JvmField protected var selectedEpisode: TEpisode? = null


    /**
     * Update the episode in the first row of the adapter if present.
     */
    private fun updateAdapterItem(selectedEpisode: TEpisode) {
        val gridView = modularPageView
        // A replace needs an existing row 0. Before the first updateAdapterContent the adapter is
        // empty, so the selection is only stored.
        if (gridView?.ownAdapter != null && gridView.ownAdapter.size() != 0) {
            gridView.ownAdapter.replace(0, selectedEpisode)
        }
    }

    override fun onItemSelected(episode: TEpisode?) {
        selectedEpisode = episode
        // The row update is posted to the view's queue instead of running inside the selection
        // callback.
        modularPageView.post { episode?.let { updateAdapterItem(it) } }
    }

    /**
     * Try to add or update the rows and presenters of the adapter.
     */
    private fun updateAdapterContent(
        series: TSeries,
        selectedEpisode: TEpisode?,
        channel: TvChannel?
    ) {
        val gridView = modularPageView
        if (gridView?.ownAdapter != null) {
            val adapter = gridView.ownAdapter
            // On the first fill, presenters are bound before the items are added so both rows find
            // their presenter. Later calls only replace rows 0 and 1.
            if (adapter.size() == 0) {
                // Update or setup new presenters depending on the implementation
                bindSeriesPresenters(gridView.classPresenterSelector, series, selectedEpisode, channel)
                // With no selected episode, the first item of the series is shown.
                adapter.add(0, selectedEpisode ?: series.firstItem)
                adapter.add(1, series)
            } else {
                adapter.replace(0, selectedEpisode ?: series.firstItem)
                adapter.replace(1, series)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Create binding
        if (binding == null && container != null) {
            inflateLayout(inflater, container)
        }
        // A local copy allows the smart cast, since seriesId is a mutable property.
        val seriesId = this.seriesId
        if (seriesId != null) {
            // Without a series id nothing is loaded and the empty layout is returned.
            loadSeries(seriesId)
        }
        return binding?.root
    }

    protected fun setSeriesId(_seriesId: String?) {
        seriesId = _seriesId
    }

    protected fun setSelectedEpisode(selectedEpisode: TEpisode?) {
        this.selectedEpisode = selectedEpisode
    }

    /**
     * Initialize the vertical grid.
     */
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup) {
        super.inflateLayout(inflater, container)
        val gridView = modularPageView
        gridView.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
        // Offset 0% aligns the item's top with the alignment edge.
        gridView.setItemAlignmentOffsetPercent(0f)
    }

    /**
     * Set up the presenters of the series details rows.
     */
    protected abstract fun bindSeriesPresenters(
        classPresenterSelector: ClassPresenterSelector,
        series: TSeries,
        selectedEpisode: TEpisode?,
        tvChannel: TvChannel?
    )

    /**
     * Handle updated series or selected episode.
     * Close the details if the series has no episodes, else add or update the rows.
     *
     * @param series Series selected to show.
     * @param selectedEpisode Selected episode to highlight. Can be null.
     * @param tvChannel Tv channel associated with the series.
     */
    protected fun updateDetails(series: TSeries, selectedEpisode: TEpisode?, tvChannel: TvChannel?) {
        val seasonSize = series.seasonCount
        // A series with zero seasons closes the details, and the return skips adding any rows.
        if (seasonSize == 0) {
            Log.w(logTag3, "Closing details for $series without episodes")
            navigator.goBack()
            return
        }
        updateAdapterContent(series, selectedEpisode, tvChannel)
    }

    protected fun getSeriesId(): String? {
        return seriesId
    }

    /**
     * Create the presenter that will present series and episode details.
     */
    protected abstract fun createOverviewPresenter(
        series: TSeries,
        tvChannel: TvChannel?
    ): SeriesDetailsOverviewPresenter

    protected fun getSelectedEpisode(): TEpisode? {
        return selectedEpisode
    }

    /**
     * Return the presenter which will render season and episode list of the series.
     */
    protected abstract fun createEpisodesPresenter(series: TSeries): SeriesRowPresenter<*>

    protected abstract fun loadSeries(seriesId: String)
}
