package tv.caldelio.threeready.ui.details.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.resources6.R
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.ui.details.presenter.FlavoredBaseDetailsOverviewPresenter
import tv.caldelio.threeready.ui.details.presenter.SeriesDetailsOverviewPresenter
import tv.caldelio.threeready.ui.details.presenter.SeriesRowPresenter
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.generic.view.ResizableCardView

abstract class VodSeriesDetailsFragment : SeriesDetailsFragment<VodItem, Series<VodItem>, SeriesDetailsOverviewPresenter.DetailsViewHolder>() {
    // Listener to propagate adapter changes.
    @JvmField protected val presenterListener: FlavoredBaseDetailsOverviewPresenter.Callback = object : FlavoredBaseDetailsOverviewPresenter.Callback {
        override fun onFocusRequested() {
            // Focus already on a card is kept as it is.
            if (focusedView is ResizableCardView) {
                return
            }

            // Use the button of the first row as default focus.
            var focus: View? = pageView.getChildAt(FIRST_ROW_INDEX).findViewById<ImageView>(R.id.default_focus_button)
            // If the first row has no default button or it is hidden, fall back to the episodes
            // row.
            if (focus == null || focus.visibility != View.VISIBLE) {
                // Focus the series row if the button is not visible.
                focus = pageView.getChildAt(SECOND_ROW_INDEX)
            }
            // The second row may be absent, in which case nothing takes focus.
            focus?.requestFocus()
        }

        override fun onBindFinished() {
            // Refresh the page view, then let descendants take focus again.
            pageView?.requestLayout()

            // Update setup focus if present.
            pageView?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        }
    }

    /**
     * Resolve the selected item if it's present or use first item of the series.
     *
     * @param series Series for whom the item should be resolved.
     * @return Selected VOD item or first episode in the series.
     */
    private fun resolveSelectedItem(series: Series<VodItem>): VodItem? {
        return getSelectedEpisode() ?: series.firstItem
    }


    /**
     * Presenter to render the season and episodes of a series.
     */
    protected override fun createEpisodesPresenter(series: Series<VodItem>): SeriesRowPresenter<*> {
        // The episodes row starts with the selected episode, or the first one, and reports new
        // selections back to this fragment.
        return SeriesRowPresenter(requireContext(), resolveSelectedItem(series), this)
    }

    /**
     * Listener for the flavored presenters.
     */
    protected fun getPresenterListener(): FlavoredBaseDetailsOverviewPresenter.Callback {
        return presenterListener
    }

    /**
     * Register the presenters of the overview row and of the episodes row.
     *
     * @param series Series for which the details should be created.
     * @param tvChannel Optional channel associated with the vod item.
     */
    protected override fun bindSeriesPresenters(
        classPresenterSelector: ClassPresenterSelector,
        series: Series<VodItem>,
        selectedEpisode: VodItem?,
        tvChannel: TvChannel?
    ) {
        // Store the episode before createEpisodesPresenter, because resolveSelectedItem reads it
        // from there.
        setSelectedEpisode(selectedEpisode)
        // First row item
        classPresenterSelector.addPresenter(
            VodItem::class.java, createOverviewPresenter(
                series, tvChannel
            )
        )
        // Second row item.
        classPresenterSelector.addPresenter(Series::class.java, createEpisodesPresenter(series))
    }

    /**
     * The overview offset is the row index of the holder.
     */
    protected override fun getOverviewOffset(viewHolder: SeriesDetailsOverviewPresenter.DetailsViewHolder): Int {
        return calculateOffset(viewHolder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the series id
        setSeriesId(requireArguments().getString(ARG_SERIES_ID))
        // Get the selected episode.
        val selectedEpisodeId = requireArguments().getParcelable<VodItem>(ARG_SELECTED_EPISODE_ID)
        // The key holds a parcelable VodItem, not an id. It is null when no episode was passed.
        setSelectedEpisode(selectedEpisodeId)
    }

    private val pageView get() = modularPageView

    companion object CompanionHolder {
        const val ARG_SERIES_ID = "seriesId"
        const val ARG_SELECTED_EPISODE_ID = "selectedEpisodeId"
        /**
         * These match the row order used by SeriesDetailsFragment: overview at 0, series at 1.
         */
        private const val FIRST_ROW_INDEX = 0
        private const val SECOND_ROW_INDEX = 1
    }
}
