package tv.caldelio.threeready.api.tv

import android.app.Application
import android.util.SparseArray
import config.ModuleState
import app.tv.model.AvailabilityState
import app.tv.model.PackageSlice
import app.tv.model.TunerType
import app.tv.model.ZappingInfo
import io.reactivex.rxjava3.core.c_2
import io.reactivex.rxjava3.core.i0_2
import io.reactivex.rxjava3.core.r0_2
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

    fun getDetailBroadcast(eventId: String, profileId: String?): i0_2<DetailBroadcast?>

    fun getBookmarkForSeries(series: Series<Broadcast>): i0_2<Bookmark<Broadcast>?>

    fun getBookmarkForBroadcast(broadcast: Broadcast): i0_2<Bookmark<Broadcast>?>

    /**
     * The Void? result carries no value, so only success or error matters to subscribers.
     */
    fun clear(): i0_2<Void?>

    fun getTvChannel(): i0_2<TvChannel?>

    fun getAvailableChannels(
        channelId: String?,
        onlyAvailable: Boolean
    ): r0_2<List<TunerType>?>


    fun getBroadcastForItem(item: ProgramEventLandscape): Broadcast

    @Throws(IllegalArgumentException::class)
    fun getBroadcastsForChannels(
        start: Long,
        end: Long,
        windowStart: Long,
        windowEnd: Long,
        dummyLoadingProgramTitle: String?,
        dummyNoInfoProgramTitle: String?,
        vararg channelIds: String
    ): i0_2<List<Broadcast>>

    fun getTvChannelList(): i0_2<List<TvChannel>>

    fun getChannelsSparse(): i0_2<SparseArray<List<TvChannel>>>

    fun getChannelsByListId(channelListId: String): r0_2<List<TvChannel>>

    fun getDefaultChannel(): i0_2<TvChannel?>

    fun getTvChannels(): i0_2<SparseArray<List<TvChannel>>>

    fun getChannelMap(): i0_2<Map<String, TvChannel>>

    fun getTvSeries(seriesId: String, profileId: String?): i0_2<Series<VodItem>?>

    /**
     * Returns directly rather than through a reactive type, so the lookup runs on the calling
     * thread.
     */
    fun findChannelById(channelId: String): TvChannel?

    fun getNextBroadcast(channelId: String, currentEndTime: Long): r0_2<Broadcast?>

    /**
     * Also returns directly, unlike getCurrentBroadcast, which wraps its result in a reactive
     * type.
     */
    fun getBroadcastAt(channelId: String?, atTime: Long): Broadcast?

    /**
     * Fetch now item for specific channel.
     * @param channelId The channel for which to
     * fetch the current program info.
     * @return it returns value according to the current
     * broadcast info for the channel, see: @AvailabilityState
     */
    fun getBroadcastInfo(channelId: String?): i0_2<AvailabilityState?>


    fun getDummyBroadcast(
        channelId: String,
        dummyTitle: String
    ): i0_2<Broadcast?>

    fun updateBroadcast(broadcastToUpdate: Broadcast): i0_2<Broadcast?>

    fun getApplication(): Application
    fun getEntries(): i0_2<List<ZappingInfo?>>
    fun getBroadcasts(start: Long,end: Long,vararg channelIds: String): i0_2<List<Broadcast>?>

    fun getChannelTitle(channelId: String): i0_2<String?>

    fun getCurrentBroadcast(channelId:String?): i0_2<Broadcast?>

    fun getItems(): i0_2<List<ModuleState>?>

    fun getChannelInfo(channel: TvChannel): i0_2<PackageSlice?>
    fun getChannelById(channelId:String): i0_2<TvChannel?>
    fun getCompleteBroadcast(broadcastId:String, programId:String): i0_2<CompleteBroadcast?>
    fun getCompletable(): c_2

    fun getChannelAtPosition(position:Int): r0_2<TvChannel?>
    fun getChannelsByCategory(categoryId:String, count:Int): i0_2<DataSource<TvChannel>?>

    fun getChannelList(): r0_2<List<TvChannel>?>
}
