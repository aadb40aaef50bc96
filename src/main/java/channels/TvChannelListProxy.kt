package channels

import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.tv.model.TvChannelList

/**
 * Blocking access to the user's channel lists on the back end (AOneTvChannelListProxy).
 */
interface TvChannelListProxy : Component {
    fun getChannelLists(profileId: String = ""): List<TvChannelList>

    fun moveChannelList(channelListId: String, position: Int)

    fun getUserChannelListId(): String?

    fun cancelCaching()

    fun scheduleCaching()

    fun deleteChannelList(channelListId: String)

    fun updateChannelList(channelListId: String, channelIds: List<String>)

    /**
     * The channel lists cached by the last refresh.
     */
    fun getAvailableChannelLists(): List<TvChannelList>

    fun createChannelList(channelListName: String, channelIds: List<String>): List<TvChannelList>

    fun getInitialChannelList(): TvChannelList?

    fun refreshChannelLists()

    fun changeChannelListName(channelListId: String, channelListName: String)

    fun changeInitialChannelList(channelListId: String)
}
