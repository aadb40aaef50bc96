/*
 * Exposes TV data as RxJava streams by wrapping blocking calls on the inherited tvProxy and
 * tvCacheProxy in Observable or Single sources, whose work runs when subscribed. Empty channel
 * lists and missing details become errors. Availability checks read internet state from
 * ConnectivityMonitor, and home items and broadcast availability are delegated to dedicated
 * observable classes.
 */
package tv.caldelio.threeready.data.aone.tv

import android.app.Application
import config.ModuleState
import app.tv.model.AvailabilityState
import app.tv.model.TunerType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.CompleteBroadcast
import tv.caldelio.threeready.api.tv.model.DetailBroadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.home.observable.ProgramEventObservable
import tv.caldelio.threeready.data.tv.BaseTvHandler
import tv.caldelio.threeready.data.tv.observable.AvailabilityObservable

class AOneTvHandler(
    application: Application,
) : BaseTvHandler(application) {

    private val connectivityHelper: ConnectivityMonitor = Components.get(ConnectivityMonitor::class.java)

    /**
     * Emits the details page data once and completes, or fails when the proxy returns null; the
     * onComplete that follows onError is ignored by the emitter.
     */
    override fun getDetailBroadcast(eventId: String, channelId: String?): Observable<DetailBroadcast> {
        return Observable.create { emitter: ObservableEmitter<DetailBroadcast> ->
            val details = tvProxy.getSingleDetailsPageData(eventId, channelId)
            if (details != null) {
                emitter.onNext(details)
            } else {
                emitter.onError(Throwable("Could not retrieve details data"))
            }
            emitter.onComplete()
        }
    }

    /**
     * An empty list is reported as an error rather than an empty success, so subscribers never
     * receive an empty channel list.
     */
    override fun getChannelsByListId(channelListId: String): Single<List<TvChannel>> {
        return Single.create { emitter: SingleEmitter<List<TvChannel>> ->
            val channels = tvProxy.getChannelsByListId(channelListId)
            if (channels.isNotEmpty()) {
                emitter.onSuccess(channels)
            } else {
                emitter.onError(Throwable("Channels list is empty"))
            }
        }
    }

    override fun findChannelById(channelId: String): TvChannel? {
        return tvCacheProxy.findChannelById(channelId)
    }

    /**
     * Home items are produced by ProgramEventObservable for the application.
     */
    override fun getItems(): Observable<List<ModuleState>?> {
        return Observable.create(ProgramEventObservable(getApplication()))
    }

    override fun getBroadcastForItem(item: ProgramEventLandscape): Broadcast {
        return tvProxy.getBroadcastForItem(item)
    }

    /**
     * Always passes false for onlyChannels and hasCableConnected, so app entries are kept. With
     * onlyAvailable, DvbC is always excluded, while Iptv and Ott depend on current internet
     * connectivity.
     */
    override fun getAvailableChannels(channelId: String?, onlyAvailable: Boolean): Single<List<TunerType>> {
        return Single.create { emitter: SingleEmitter<List<TunerType>> ->
            emitter.onSuccess(
                tvCacheProxy.getAvailableChannels(
                    channelId,
                    false,
                    onlyAvailable,
                    connectivityHelper.isEnabled,
                    false
                )
            )
        }
    }

    /**
     * Emits whatever series details the proxy returns, then completes.
     */
    override fun getTvSeries(seriesId: String, channelId: String?): Observable<Series<VodItem>> {
        return Observable.create { emitter: ObservableEmitter<Series<VodItem>> ->
            emitter.onNext(tvProxy.getTvSeriesDetails(seriesId, channelId))
            emitter.onComplete()
        }
    }

    /**
     * Completes at once without emitting, so no complete broadcast is delivered for any id.
     */
    override fun getCompleteBroadcast(broadcastId: String, programId: String): Observable<CompleteBroadcast> {
        return Observable.empty()
    }

    /**
     * Applies the same empty-list rule as getChannelsByListId to all channels.
     */
    override fun getChannelList(): Single<List<TvChannel>> {
        return Single.create { emitter: SingleEmitter<List<TvChannel>> ->
            val channels = tvProxy.getAllChannels()
            if (channels.isNotEmpty()) {
                emitter.onSuccess(channels)
            } else {
                emitter.onError(Throwable("Channels list is empty"))
            }
        }
    }

    /**
     * Availability for the channel comes entirely from AvailabilityObservable.
     */
    override fun getBroadcastInfo(channelId: String?): Observable<AvailabilityState> {
        return Observable.create(AvailabilityObservable(channelId))
    }
}
