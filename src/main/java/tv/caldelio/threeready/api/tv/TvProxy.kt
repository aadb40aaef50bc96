/*
 * Declares blocking backend calls for channels, broadcasts, detail pages and series; results come
 * back as plain values. Failures surface as IOException or BackendException, depending on the
 * method. Several parameters have defaults, such as a null cursor and an empty profile id.
 */
package tv.caldelio.threeready.api.tv

import java.io.IOException
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.DetailBroadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.model.VodItem

interface TvProxy : Component {

    /**
     * Kotlin evaluates defaults per call, so each call that omits them gets a null afterCursor and
     * a new empty ArrayList for channels.
     */
    fun getAllChannels(afterCursor: String? = null, channels: MutableList<TvChannel>? = ArrayList()): List<TvChannel>

    @Throws(IOException::class)
    fun getChannelsByListId(channelListId: String) : List<TvChannel>

    @Throws(IOException::class)
    fun getSingleDetailsPageData(eventId: String, profileId: String? = ""): DetailBroadcast?

    @Throws(IOException::class)
    fun getContentItems(
        filter: String?,
        excludeTitleId: String?,
        limit: Int,
        start: Long,
        end: Long
    ): List<BaseContentItem>

    /**
     * Declares BackendException, not the IOException of the neighbouring calls, and returns null
     * when no broadcast is given.
     */
    @Throws(BackendException::class)
    fun getBroadcastAt(channel: String, atTime: Long): Broadcast?

    fun getBroadcastForItem(item: ProgramEventLandscape): Broadcast

    @Throws(IOException::class)
    fun getTvSeriesDetails(seriesId: String, profileId: String? = ""): Series<VodItem>

    @Throws(IOException::class)
    fun getBroadcastsForChannels(start: Long, end: Long, channelListId: String, vararg channelIds: String): List<Broadcast>

    @Throws(IOException::class)
    fun getBroadcastsForList(start: Long, end: Long, channelListId: String): List<Broadcast>
    /**
     * Declares no exception and may return null.
     */
    fun updateBroadcast(broadcastToUpdate:Broadcast): Broadcast?

}
