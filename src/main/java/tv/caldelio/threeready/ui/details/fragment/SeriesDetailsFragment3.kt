/*
 * Shows the detail page of a VOD series with its seasons and episodes and picks which episode
 * starts out selected. Arguments carry the series id, an optional episode and the entry point.
 * loadSeries fetches the series for the current profile on the io scheduler, chooses an episode
 * and hands both to updateDetails on the main thread. A failed load logs the error, hides the
 * spinner and navigates back.
 */
package tv.caldelio.threeready.ui.details.fragment

import android.os.Bundle
import android.util.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.VodHandler
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.details.presenter.SeriesDetailsOverviewPresenter
import tv.caldelio.threeready.ui.details.presenter.SeriesDetailsPresenter
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint

/**
 * Series details fragment for VOD series.
 * Shows all the details of a series including seasons and episodes.
 */
class SeriesDetailsFragment3() : VodSeriesDetailsFragment() {

    private val vodHandler = Components.get(VodHandler::class.java)

    companion object {
        private val TAG = LogTag.tagFor(SeriesDetailsFragment3::class.java)

        @JvmStatic
        fun newInstance(entryPoint: FragmentStartEntryPoint? = null, seriesId: String?): SeriesDetailsFragment3 {
            return SeriesDetailsFragment3().apply {
                this.arguments = Bundle().apply {
                    putString("seriesId", seriesId)
                    putParcelable("FRAGMENT_ENTRY_POINT_ARG", entryPoint)
                }
            }
        }

        // Despite the parameter name, the whole VodItem is stored under "selectedEpisodeId", and
        // isFullscreenPlayer reads it back to start that episode.
        @JvmStatic
        fun newInstanceForEpisode(entryPoint: FragmentStartEntryPoint? = null, seriesId: String?, episodeId: VodItem?): SeriesDetailsFragment3 {
            return SeriesDetailsFragment3().apply {
                this.arguments = Bundle().apply {
                    putString("seriesId", seriesId)
                    putParcelable("selectedEpisodeId", episodeId)
                    putParcelable("FRAGMENT_ENTRY_POINT_ARG", entryPoint )
                }
            }
        }
    }

    override fun createOverviewPresenter(
        series: Series<VodItem>,
        tvChannel: TvChannel?
    ): SeriesDetailsOverviewPresenter {
        return SeriesDetailsPresenter(requireContext(), series, presenterListener)
    }

    override fun loadSeries(seriesId: String) {
        showLoadingSpinnerWithDelay()
        RxSchedulers.disposeQuietly(disposable)

        // The profile id is read from the session and may be null; it is passed through to
        // getSeries as is.
        val profileId = SessionKey.profileId.getStringValue(requireContext(), null)

        disposable = vodHandler.getSeries(seriesId, profileId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoadingSpinner()

                // The episode is chosen in this order: the episode already selected, looked up by
                // its id in the loaded series; if that yields nothing, the first partly watched
                // episode; if none, the series' first item.
                val selectedEpisode = selectedEpisode?.id?.let { episodeId: String -> it.getItemById(episodeId) } ?: findFirstResumableEpisode(it) ?: it.firstItem
                updateDetails(it, selectedEpisode, null)
            }, SeriesErrorHandler(seriesId, this))
    }

    /**
     * Scans seasons and their episodes in order and returns the first one whose bookmark lies
     * strictly between 0 and the duration. With a duration of 3000, positions 0 and 3000 are
     * skipped and 1200 is returned; a missing bookmark counts as 0.
     */
    private fun findFirstResumableEpisode(series: Series<VodItem>): VodItem? {
        series.seasons.forEach { season ->
            season.items.forEach { episode ->
                val position = episode.bookmark?.position ?: 0L
                if (position > 0 && position < episode.duration) {
                    return episode
                }
            }
        }
        return null
    }

    override fun isFullscreenPlayer(): Boolean {
        val playerController = Components.get(PlayerController2::class.java)

        // start vod from entry point
        if (arguments?.getParcelable<FragmentStartEntryPoint?>("FRAGMENT_ENTRY_POINT_ARG") == FragmentStartEntryPoint.VOD_PLAYER_FRAGMENT) {
            // Only fragments made by newInstanceForEpisode carry an episode here; otherwise the
            // navigator opens the player by type.
            arguments?.getParcelable<VodItem>("selectedEpisodeId")?.let {
                // open player
                playerController.startVod3(PlaybackEventAction.DETAIL, it, false, true)
            } ?: navigator.openPlayerByType()
        }

        return super.isFullscreenPlayer()
    }

    /**
     * Holds the fragment so that, on error, it can hide the spinner and leave the page through its
     * navigator.
     */
    private class SeriesErrorHandler(val seriesId: String, val seriesFragment: SeriesDetailsFragment3) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.e(TAG, "Failed to open series details for $seriesId", t)
            seriesFragment.hideLoadingSpinner()
            seriesFragment.navigator.goBack()
        }
    }
}
