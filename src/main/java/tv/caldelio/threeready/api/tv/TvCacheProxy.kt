/*
 * Declares a local store of TV channels and broadcasts: save methods write lists into it, and
 * lookups read channels by id, number, content Uri or module, and broadcasts by channel, time or
 * id. None of its methods return Rx types or declare exceptions, so callers get results
 * synchronously. Lookups that may miss return nullable values, while getChannelName,
 * getChannelTitle and getDefaultChannel are typed non-null, so callers need no null checks for
 * them.
 */
package tv.caldelio.threeready.api.tv

import android.net.Uri
import config.ModuleState
import config.SettingsEntry
import app.tv.model.TunerType
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel

interface TvCacheProxy : Component {

    fun getTvChannels(): List<TvChannel>

    fun getChannelMap(): Map<String, TvChannel>

    fun getChannelsByUri(contentUri: Uri): List<TvChannel>

    fun findChannel(channelId: String): TvChannel?

    fun findChannelById(channelId: String): TvChannel?

    fun getChannelsByContentUri(contentUri: Uri): List<TvChannel>

    fun getItems(): List<ModuleState>

    fun getCurrentBroadcast(channelId: String): Broadcast?

    fun getBroadcastAt(channelId: String, atTime: Long): Broadcast?

    fun getChannelIdArray(): Array<String>

    fun saveBroadcasts(
        broadcasts: List<Broadcast>,
        modified: Long,
        start: Long,
        end: Long
    )

    /**
     * The clear flag defaults to false, so callers that leave it out get the non-clearing
     * behaviour.
     */
    fun saveBaseBroadcasts(broadcasts: List<Broadcast>, start: Long, clear: Boolean = false)

    fun saveTvChannels(channels: List<TvChannel>, clear: Boolean = false)

    fun getChannelIds(): List<String>

    fun getBroadcastsDataSource(
        startTime: Long,
        endTime: Long,
        limit: Int,
        excludeProgramId: String,
        filter: String
    ): DataSource<Broadcast>

    fun getBroadcastsForChannels(vararg channelIds: String): List<Broadcast>

    fun getBroadcastById(id: String): Broadcast?

    fun hasBroadcastGap(start: Long, end: Long, vararg channelIds: String?): Boolean

    fun getBroadcasts(): List<Broadcast>

    fun setChannelAvailability(channelId: String, isFavourite: Boolean, isAvailable: Boolean)

    fun getChannelName(channelId: String): String

    fun getChannelsForIds(channelIds: List<String>, count: Int): List<TvChannel>

    fun storeChannels(settings: SettingsEntry, type: ChannelType)

    fun getChannelsForModule(moduleConfig: ModuleConfig, count: Int): List<TvChannel>

    fun clear()
    fun getChannelTitle(channelId: String): String
    /**
     * Returns a nullable channel, so callers must handle a number with no match.
     */
    fun getChannelByNumber(channelNumber: Int, maxNumberOfChannels: Int): TvChannel?
    fun getDefaultChannel(): TvChannel

    /**
     * Yields tuner types rather than channels; internet and cable state are supplied by the caller
     * as flags.
     */
    fun getAvailableChannels(
        channelId: String?,
        onlyChannels: Boolean,
        onlyAvailable: Boolean,
        hasInternet: Boolean,
        hasCableConnected: Boolean
    ): List<TunerType>

    fun getAllBroadcasts(): List<Broadcast>

}
