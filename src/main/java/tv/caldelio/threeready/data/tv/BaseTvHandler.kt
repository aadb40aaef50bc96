/*
 * Exposes TV channels, broadcasts, bookmarks and zapping data to callers as RxJava Observables,
 * Singles and a Completable. Most methods only wrap a source object built with the application in
 * Observable.create, so no work runs until something subscribes. A few methods query the cache or
 * network proxies inside their own create block. getNextBroadcast tries the cache before the
 * network, and getCurrentBroadcast chains the default channel into a placeholder broadcast.
 * getChannelInfo merges the channel title with the neighbouring channels through
 * ZappingInfoCombiner. The proxies and settings are fetched from Components on every access, not
 * held in fields.
 */
package tv.caldelio.threeready.data.tv

import android.app.Application
import android.util.SparseArray
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.local.AppSettings
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.TvProxy
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.observable.LastPlayedRadioChannelObservable
import tv.caldelio.threeready.data.tv.observable.BroadcastBookmarkObservable
import tv.caldelio.threeready.data.tv.observable.BroadcastSyncObservable
import tv.caldelio.threeready.data.tv.observable.BroadcastUpdateServiceObservable
import tv.caldelio.threeready.data.tv.observable.ChannelUriSource
import tv.caldelio.threeready.data.tv.observable.CurrentBroadcastObservable
import tv.caldelio.threeready.data.tv.observable.CurrentLineupChannelObservable
import tv.caldelio.threeready.data.tv.observable.CurrentLineupChannelsObservable
import tv.caldelio.threeready.data.tv.observable.EpgWithDummyBroadcastsObservable
import tv.caldelio.threeready.data.tv.observable.LastPlayedTvEpisodeBookmarkObservable
import tv.caldelio.threeready.data.tv.observable.MiniEpgWithDummyBroadcastsObservable
import tv.caldelio.threeready.data.tv.observable.RelativeChannelObservable
import tv.caldelio.threeready.data.tv.observable.TvChannelMapObservable
import tv.caldelio.threeready.data.tv.observable.TvChannelObservable
import tv.caldelio.threeready.data.tv.observable.TvChannelsByCategoryObservable
import tv.caldelio.threeready.data.tv.observable.ZappingInfoObservable
import tv.caldelio.threeready.ui.generic.utils.Translator
import app.tv.model.PackageSlice
import app.tv.model.ZappingInfo

/**
 * Base implementation of {@link TvHandler}
 *
 */
abstract class BaseTvHandler constructor(
    private val application: Application
) : TvHandler {

    /**
     * Not cached in a field: each read calls Components.get, so callers get whatever instance is
     * registered at that moment.
     */
    protected val tvCacheProxy: TvCacheProxy
        get() = Components.get(TvCacheProxy::class.java)

    /**
     * Like tvCacheProxy, this is looked up again on every access. It is the source that
     * getNextBroadcast and updateBroadcast fall back to beyond the cache.
     */
    protected val tvProxy: TvProxy
        get() = Components.get(TvProxy::class.java)

    /**
     * Read on every access, so timeout and channel-number limits follow the currently registered
     * settings.
     */
    private val appSettings: AppSettings
        get() = Components.get(AppSettings::class.java)

    /**
     * Queries the cache only. A null channelId throws a NullPointerException at once instead of
     * returning null.
     */
    override fun getBroadcastAt(channelId: String?, timeMillis: Long): Broadcast? {
        return tvCacheProxy.getBroadcastAt(channelId!!, timeMillis)
    }

    override fun getTvChannels(): Observable<SparseArray<List<TvChannel>>> {
        return Observable.create(ChannelUriSource(application))
    }


    override fun getChannelMap(): Observable<Map<String, TvChannel>> {
        return Observable.create(TvChannelMapObservable(application))
    }

    override fun getTvChannelList(): Observable<List<TvChannel>> {
        return Observable.create(CurrentLineupChannelsObservable(application))
    }

    override fun getTvChannel(): Observable<TvChannel> {
        // The stream is created from LastPlayedRadioChannelObservable.
        return Observable.create(LastPlayedRadioChannelObservable(application))
                .timeout(appSettings.getQueryTimeoutSeconds().toLong(), TimeUnit.SECONDS)
    }

    override fun getChannelsByCategory(categoryId: String, count: Int): Observable<DataSource<TvChannel>> {
        return Observable.create(TvChannelsByCategoryObservable(application, categoryId, count))
    }

    override fun getChannelsSparse(): Observable<SparseArray<List<TvChannel>>> {
        return Observable.create(CurrentLineupChannelObservable(application))
    }

    /**
     * Subscribing runs BroadcastUpdateServiceObservable. The stream is typed Void? and is used for
     * its side effect and completion, not for its values.
     */
    override fun clear(): Observable<Void?> {
        return Observable.create(BroadcastUpdateServiceObservable(application))
    }

    override fun getChannelAtPosition(position: Int): Single<TvChannel> {
        return Single.create { emitter ->
            val maxChannelNumber: Int = appSettings.getMaxChannelNumber()

            // The maximum is read when the Single is subscribed. A null result fails the Single
            // instead of emitting.
            val channel =
                tvCacheProxy.getChannelByNumber(position, maxChannelNumber);

            channel?.let { emitter.onSuccess(it) } ?: emitter.onError(Throwable("Could not return any channel"))
        }
    }

    override fun getChannelById(channelId: String): Observable<TvChannel?> {
        return Observable.create(TvChannelObservable(application, channelId))
    }

    override fun getBookmarkForSeries(series: Series<Broadcast>): Observable<Bookmark<Broadcast>> {
        return Observable.create(LastPlayedTvEpisodeBookmarkObservable(application, series))
    }

    override fun getBookmarkForBroadcast(broadcast: Broadcast): Observable<Bookmark<Broadcast>?> {
        return Observable.create(BroadcastBookmarkObservable(application, broadcast))
    }

    override fun getDummyBroadcast(channelId: String, dummyTitle: String): Observable<Broadcast> {
        return Observable.create(CurrentBroadcastObservable(application, channelId, dummyTitle))
    }

    override fun getEntries(): Observable<List<ZappingInfo>> {
        return Observable.create(ZappingInfoObservable(application))
    }

    /**
     * A null or empty id means no channel was given, so the default channel is resolved first. Its
     * id is then used to build a placeholder broadcast labelled with the translated "EPG_NO_INFO"
     * text.
     */
    override fun getCurrentBroadcast(channelId: String?): Observable<Broadcast> {
        return if (channelId.isNullOrEmpty()) {
            // Inherits getDefaultChannel's query timeout, so a slow default-channel lookup fails
            // the whole chain. BroadcastSelector discards the channel and passes on only the
            // broadcast.
            getDefaultChannel()
                .flatMap(
                        { tvChannel: TvChannel ->
                            getDummyBroadcast(tvChannel.id!!, Components.get(Translator::class.java).get("EPG_NO_INFO"))
                        },
                        BroadcastSelector
                )
        } else {
            // A non-empty id skips the default-channel lookup and the timeout.
            getDummyBroadcast(channelId ?: "", Components.get(Translator::class.java).get("EPG_NO_INFO"))
        }
    }

    override fun getApplication(): Application {
        return this.application
    }

    /**
     * The lookup runs when the Single is subscribed. It emits exactly one broadcast or fails.
     */
    override fun getNextBroadcast(channelId: String, timeMillis: Long): Single<Broadcast> {
        return Single.create(SingleOnSubscribe { emitter: SingleEmitter<Broadcast> ->
            try {
                // Looks one minute past the given time so the broadcast airing at that instant is
                // skipped. For example, 20:00:00 becomes 20:01:00 (60,000 ms added).
                val startLookFrom = timeMillis + TimeUnit.MINUTES.toMillis(1L)
                // The cached broadcast is only used when it covers the requested time.
                var next = tvCacheProxy.getBroadcastAt(channelId, startLookFrom)
                    ?.takeIf { LongRange(it.start, it.end).contains(startLookFrom) }
                // A cache miss, or a cached broadcast whose start..end range (both ends included)
                // does not hold the lookup time, falls through to a tvProxy network lookup.
                next = (next ?: run {
                    tvProxy.getBroadcastAt(channelId, startLookFrom)
                })
                next?.let { emitter.onSuccess(it) }
                    ?: emitter.onError(Throwable("Could not return any broadcast"))
            } catch (ex: IOException) {
                // IOExceptions from either proxy are passed to the subscriber as errors instead of
                // being thrown.
                emitter.onError(ex)
            }
        })
    }

    @Throws(IllegalArgumentException::class)
    override fun getBroadcastsForChannels(
            playoutTimestamp: Long,
            fromTimestamp: Long,
            fillPastInterval: Long,
            fillFutureInterval: Long,
            loadingSign: String?,
            noInfoLabel: String?,
            vararg channelIds: String
    ): Observable<List<Broadcast>> {
        // The two labels are unwrapped here, when the method is called, so a null label throws
        // before any Observable exists.
        return Observable.create(MiniEpgWithDummyBroadcastsObservable.create(
                application,
                playoutTimestamp,
                fromTimestamp,
                fillPastInterval,
                fillFutureInterval,
                loadingSign!!,
                noInfoLabel!!,
                *channelIds
        ))
    }

    /**
     * Creates a different TvChannelObservable from the one used by getChannelById; that one comes
     * from the generic observable package.
     */
    override fun getDefaultChannel(): Observable<TvChannel> {
        // Like getTvChannel, this fails with a TimeoutException when nothing is emitted within the
        // query timeout.
        return Observable.create(tv.caldelio.threeready.data.generic.observable.TvChannelObservable(
            application
        ))
            .timeout(appSettings.getQueryTimeoutSeconds().toLong(), TimeUnit.SECONDS)
    }

    override fun getChannelInfo(channel: TvChannel): Observable<PackageSlice?> {
        // A channel without an id throws here, before any stream is built.
        val channelId: String = channel.id!!
        // combineLatest emits only once title, next and previous channel have each produced a
        // value. Each later emission from any of them yields a new PackageSlice.
        return Observable.combineLatest(
                getChannelTitle(channelId),
                getNextChannel(channelId),
                getPreviousChannel(channelId),
                ZappingInfoCombiner(channel)
        )
    }

    /**
     * Items from BroadcastSyncObservable are ignored; only its completion or error reaches the
     * subscriber. The sync work is subscribed on the io scheduler.
     */
    override fun getCompletable(): Completable {
        return Completable.fromObservable(Observable.create(BroadcastSyncObservable(application)))
                .subscribeOn(Schedulers.io())
    }

    /**
     * A positive offset moves forward in the lineup and a negative one moves back. getNextChannel
     * passes 1 and getPreviousChannel passes -1.
     */
    fun getChannelWithOffset(currentChannelId: String?, offsetCount: Int): Observable<TvChannel> {
        return Observable.create(RelativeChannelObservable(currentChannelId, offsetCount))
    }

    override fun getChannelTitle(channelId: String): Observable<String> {
        // Reads the cache once per subscription and emits a single title, then completes.
        return Observable.create {
            val channelName = tvCacheProxy.getChannelTitle(channelId)
            it.onNext(channelName)
            it.onComplete()
        }
    }

    override fun getBroadcasts(currentMillis: Long, askForMillis: Long, vararg channelIds: String): Observable<List<Broadcast>> {
        // Uses zero past and zero future fill values.
        return Observable.create(EpgWithDummyBroadcastsObservable(application, currentMillis, askForMillis, 0, 0, "" ,*channelIds))
    }

    private fun getNextChannel(channelId: String): Observable<TvChannel> {
        return getChannelWithOffset(channelId, 1)
    }

    private fun getPreviousChannel(channelId: String): Observable<TvChannel> {
        return getChannelWithOffset(channelId, -1)
    }

    /**
     * The apply parameters follow the source order in getChannelInfo: title, next, previous. A
     * null title or any null sortOrder throws inside apply.
     */
    private class ZappingInfoCombiner(private val channel: TvChannel) : Function3<String?, TvChannel, TvChannel, PackageSlice> {
        override fun apply(channelTitle: String?, nextChannel: TvChannel, previousChannel: TvChannel): PackageSlice {
            return PackageSlice(
                    channelTitle!!,
                    channel.sortOrder!!,
                    nextChannel.sortOrder!!,
                    previousChannel.sortOrder!!
            )
        }
    }

    /**
     * Result selector for getCurrentBroadcast's flatMap. It keeps only the inner broadcast.
     */
    private object BroadcastSelector : BiFunction<TvChannel, Broadcast, Broadcast> {
        override fun apply(channel: TvChannel, broadcast: Broadcast): Broadcast {
            return broadcast
        }
    }

    /**
     * The network update runs at subscription. A null result completes the stream without emitting
     * anything.
     */
    override fun updateBroadcast(broadcastToUpdate: Broadcast): Observable<Broadcast?> {
        return Observable.create{
            tvProxy.updateBroadcast(broadcastToUpdate)?.let { broadcast ->
                it.onNext(broadcast)
            }
            it.onComplete()
        }
    }
}
