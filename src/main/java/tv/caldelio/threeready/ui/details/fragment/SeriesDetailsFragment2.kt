/*
 * Shows details for a TV series whose episodes are broadcasts or network recordings, reusing the
 * VOD series details page. loadSeries fetches the series, picks the episode to show and finds that
 * episode's channel id. When there is a channel id it fetches the channel before calling
 * updateDetails; otherwise it calls updateDetails with no channel. createOverviewPresenter picks
 * the overview presenter by the type of the selected episode.
 */
package tv.caldelio.threeready.ui.details.fragment

import android.os.Bundle
import android.util.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.details.presenter.BroadcastSeriesDetailsOverviewPresenter
import tv.caldelio.threeready.ui.details.presenter.RecordingSeriesDetailsOverviewPresenter
import tv.caldelio.threeready.ui.details.presenter.SeriesDetailsOverviewPresenter

class SeriesDetailsFragment2 : VodSeriesDetailsFragment(){

    private val tvHandler = Components.get(TvHandler::class.java)

    override fun createOverviewPresenter(
        series: Series<VodItem>,
        tvChannel: TvChannel?
    ): SeriesDetailsOverviewPresenter {
        // The choice depends on selectedEpisode, not on the episode resolved in loadSeries. If
        // nothing was selected, the broadcast presenter is used.
        return if (selectedEpisode is NetworkRecordingLandscape) {
            RecordingSeriesDetailsOverviewPresenter(
                requireContext(),
                series,
                tvChannel,
                presenterListener
            )
        } else {
            BroadcastSeriesDetailsOverviewPresenter(
                requireContext(),
                series,
                tvChannel,
                presenterListener
            )
        }
    }

    override fun loadSeries(seriesId: String) {
        showLoadingSpinnerWithDelay()
        // Cancels any earlier series or channel request so that only the latest load updates the
        // page.
        RxSchedulers.disposeQuietly(disposable)
        disposable = tvHandler.getTvSeries(
            seriesId,
            SessionKey.profileId.getStringValue(requireContext(), null)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ series ->
                hideLoadingSpinner()

                // Use the selected episode if the series contains it, otherwise the first one.
                val id = selectedEpisode?.id
                // With no selected episode, or one without an id, the series' first item is used.
                val episode = when {
                    selectedEpisode != null && id != null -> series.getItemById(id)
                    else -> null
                } ?: series.firstItem

                var channelId: String? = null
                // A program event's own channel id takes precedence. The recording's channel id is
                // used only when the episode is not a program event that carries a channel id.
                val programEvent = episode as? ProgramEventLandscape
                val eventChannelId = programEvent?.channelId
                if (programEvent != null && eventChannelId != null) {
                    channelId = eventChannelId
                } else {
                    val recording = episode as? NetworkRecordingLandscape
                    if (recording != null) {
                        channelId = recording.channelId
                    }
                }

                // Without a channel id, the details are shown with no channel.
                if (channelId != null) {
                    // Reassigning the same disposable replaces the series subscription, whose
                    // result has already arrived, so a later loadSeries also cancels this channel
                    // lookup.
                    disposable = tvHandler.getChannelById(channelId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ChannelCallback(this, series, episode), ChannelErrorCallback(this, series, episode))
                } else {
                    updateDetails(series, episode, null)
                }
            }, { error ->
                Log.e(logTag3, "Failed to open series details for $seriesId", error)
                hideLoadingSpinner()
                // A failed series load leaves the page instead of showing an empty one.
                navigator.goBack()
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(seriesId: String?) = SeriesDetailsFragment2().apply {
            arguments = Bundle().apply {
                putString("seriesId", seriesId)
            }
        }

        @JvmStatic
        fun newInstanceWithEpisode(seriesId: String?, selectedEpisode: VodItem?) = SeriesDetailsFragment2().apply {
            arguments = Bundle().apply {
                putString("seriesId", seriesId)
                // Stores the whole episode object under this key, next to the series id.
                putParcelable("selectedEpisodeId", selectedEpisode)
            }
        }
    }

    /**
     * Passes the found channel into updateDetails together with the series and episode captured
     * when the request was made.
     */
    private class ChannelCallback(private val detailsFragment: SeriesDetailsFragment2,
                                  private val series: Series<VodItem>,
                                  private val episode: VodItem?)
        : Consumer<TvChannel?> {

        override fun accept(tvChannel: TvChannel?) {
            detailsFragment.updateDetails(series, episode, tvChannel)
        }
    }

    private class ChannelErrorCallback(private val detailsFragment: SeriesDetailsFragment2,
                                       private val series: Series<VodItem>,
                                       private val episode: VodItem?)
        : Consumer<Throwable> {

        /**
         * A failed channel lookup is ignored, and the details are shown with no channel.
         */
        override fun accept(t: Throwable) {
            detailsFragment.updateDetails(series, episode, null)
        }
    }


}
