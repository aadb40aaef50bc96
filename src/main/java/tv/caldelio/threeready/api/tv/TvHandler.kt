/*
 * Declares the asynchronous live TV API: most methods return RxJava Observables or Singles, or a
 * Completable. findChannelById, getBroadcastAt, getBroadcastForItem and getApplication return
 * values directly instead. The same channel data comes in several shapes: plain lists,
 * SparseArrays of lists keyed by int, and maps keyed by String. The four direct calls answer on
 * the calling thread, so they do not need a subscription.
 */
package tv.caldelio.threeready.api.tv

import android.app.Application
import android.util.SparseArray
import config.ModuleState
import app.tv.model.AvailabilityState
import app.tv.model.PackageSlice
import app.tv.model.TunerType
import app.tv.model.ZappingInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.CompleteBroadcast
import tv.caldelio.threeready.api.tv.model.DetailBroadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Interface used to communicate with the live tv service.
 */
interface TvHandler : Component {

    fun getDetailBroadcast(eventId: String, profileId: String?): Observable<DetailBroadcast>

    fun getBookmarkForSeries(series: Series<Broadcast>): Observable<Bookmark<Broadcast>>

    /**
     * RxJava 3 rejects null items, so the nullable bookmark type cannot actually carry a null
     * through this stream.
     */
    fun getBookmarkForBroadcast(broadcast: Broadcast): Observable<Bookmark<Broadcast>?>

    /**
     * Void has no instances and RxJava 3 rejects null items, so this stream can only complete or
     * fail.
     */
    fun clear(): Observable<Void?>

    fun getTvChannel(): Observable<TvChannel>

    fun getAvailableChannels(
        channelId: String?,
        onlyAvailable: Boolean
    ): Single<List<TunerType>>


    fun getBroadcastForItem(item: ProgramEventLandscape): Broadcast

    /**
     * IllegalArgumentException is thrown by the call itself, not delivered through the stream.
     * Both dummy titles may be null.
     */
    @Throws(IllegalArgumentException::class)
    fun getBroadcastsForChannels(
        start: Long,
        end: Long,
        windowStart: Long,
        windowEnd: Long,
        dummyLoadingProgramTitle: String?,
        dummyNoInfoProgramTitle: String?,
        vararg channelIds: String
    ): Observable<List<Broadcast>>

    fun getTvChannelList(): Observable<List<TvChannel>>

    fun getChannelsSparse(): Observable<SparseArray<List<TvChannel>>>

    fun getChannelsByListId(channelListId: String): Single<List<TvChannel>>

    fun getDefaultChannel(): Observable<TvChannel>

    fun getTvChannels(): Observable<SparseArray<List<TvChannel>>>

    fun getChannelMap(): Observable<Map<String, TvChannel>>

    fun getTvSeries(seriesId: String, profileId: String?): Observable<Series<VodItem>>

    fun findChannelById(channelId: String): TvChannel?

    fun getNextBroadcast(channelId: String, currentEndTime: Long): Single<Broadcast>

    /**
     * Unlike getCurrentBroadcast, this answers synchronously, accepts a null channel id and
     * returns null when nothing is found.
     */
    fun getBroadcastAt(channelId: String?, atTime: Long): Broadcast?

    /**
     * Fetch now item for specific channel.
     * @param channelId The channel for which to
     * fetch the current program info.
     * @return it returns value according to the current
     * broadcast info for the channel, see: @AvailabilityState
     */
    fun getBroadcastInfo(channelId: String?): Observable<AvailabilityState>


    fun getDummyBroadcast(
        channelId: String,
        dummyTitle: String
    ): Observable<Broadcast>

    /**
     * As with the bookmark lookup, the nullable result type cannot carry a null item under RxJava
     * 3.
     */
    fun updateBroadcast(broadcastToUpdate: Broadcast): Observable<Broadcast?>

    fun getApplication(): Application
    fun getEntries(): Observable<List<ZappingInfo>>
    /**
     * Start and end come before a vararg of channel ids, so any number of channels, including
     * none, can be passed.
     */
    fun getBroadcasts(start: Long,end: Long,vararg channelIds: String): Observable<List<Broadcast>>

    fun getChannelTitle(channelId: String): Observable<String>

    fun getCurrentBroadcast(channelId:String?): Observable<Broadcast>

    fun getItems(): Observable<List<ModuleState>?>

    fun getChannelInfo(channel: TvChannel): Observable<PackageSlice?>
    fun getChannelById(channelId:String): Observable<TvChannel?>
    fun getCompleteBroadcast(broadcastId:String, programId:String): Observable<CompleteBroadcast>
    fun getCompletable(): Completable

    /**
     * Returns a Single, so it yields exactly one channel or an error.
     */
    fun getChannelAtPosition(position:Int): Single<TvChannel>
    fun getChannelsByCategory(categoryId:String, count:Int): Observable<DataSource<TvChannel>>

    fun getChannelList(): Single<List<TvChannel>>
}
