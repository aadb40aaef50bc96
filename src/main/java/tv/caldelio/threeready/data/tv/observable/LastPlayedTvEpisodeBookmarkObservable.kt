/*
 * Supplies the TV-specific steps of the generic last-played-episode bookmark logic for a series of
 * broadcasts. prepare flattens the series into its highlight-flagged episodes, loadSeries fetches
 * the full series details through TvProxy, and loadBookmark builds the bookmark. episodes is state
 * inherited from the base class; prepare rebuilds it from scratch, and loadBookmark reads what
 * prepare leaves there.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import java.io.IOException
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.CompleteSeries
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.tv.TvProxy
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.generic.observable.LastPlayedEpisodeBookmarkObservable

/**
 * Observable that retrieves the last played episode bookmark for tv series.
 */

class LastPlayedTvEpisodeBookmarkObservable(context: Context, series : Series<Broadcast>)
    : LastPlayedEpisodeBookmarkObservable<Broadcast>(context, series) {
    private val tvProxy = Components.get(TvProxy::class.java)

    override fun prepare() {
        // Flatten the episodes of all seasons.
        val allEpisodes = mutableListOf<Broadcast>()
        // A null series or null season list adds nothing, so episodes ends up empty after the
        // clear below.
        series?.seasons?.forEach { allEpisodes.addAll(it.items) }

        // Keep only the broadcasts which are available to highlight.
        episodes.clear()
        for (episode in allEpisodes) {
            if (episode.isHighlight) {
                episodes.add(episode)
            }
        }
    }

    @Throws(IOException::class)
    override fun loadSeries(seriesId: String): CompleteSeries<Broadcast>? {
        // The as? cast yields null when the result is not a CompleteSeries. Its Broadcast type
        // argument is not checked at runtime.
        return tvProxy.getTvSeriesDetails(seriesId) as? CompleteSeries<Broadcast>
    }

    @Throws(IOException::class)
    override fun loadBookmark(): Bookmark<Broadcast> {
        val upcomingEpisodes = mutableListOf<Broadcast>()
        for (index in episodes.size - 1 downTo 0) {
            val episode = episodes.getOrNull(index) ?: continue
            if (episode.isCatchupTv) {
                episode.isRestartTv
            }
            upcomingEpisodes.add(episode)
        }

        return Bookmark<Broadcast>()
    }

    companion object {
        private val TAG = LogTag.tagFor(LastPlayedTvEpisodeBookmarkObservable::class.java)
    }
}
