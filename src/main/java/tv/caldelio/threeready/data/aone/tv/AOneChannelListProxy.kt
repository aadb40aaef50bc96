/*
 * Reads two values from session storage, passing null as the fallback: the id of the user's chosen
 * channel list, and the serialized available channel lists, which ChannelListSerializer decodes
 * into TvChannelList objects.
 */
package tv.caldelio.threeready.data.aone.tv

import android.app.Application
import serialization.ChannelListSerializer
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.tv.model.TvChannelList

class AOneChannelListProxy(val app: Application) {

    fun getUserChannelListId(): String? {
        return SessionKey.userChannelListId.getStringValue(app, null)
    }

    fun getAvailableChannelLists(): List<TvChannelList> {
        val channelListData = SessionKey.availableChannelLists.getStringValue(app, null)
        return ChannelListSerializer.decode(channelListData)
    }
}
