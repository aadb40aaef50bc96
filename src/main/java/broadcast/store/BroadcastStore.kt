package broadcast.store

import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.vod.model.VodItem
import java.util.concurrent.ConcurrentHashMap

/**
 * The broadcasts last read from the broadcast table, by id. BroadcastProjection hands every row it
 * reads to updateBroadcast.
 */
class BroadcastStore : Component {

    private val broadcasts = ConcurrentHashMap<String, Broadcast>()

    fun updateBroadcast(broadcast: Broadcast) {
        broadcast.id?.let { broadcasts[it] = broadcast }
    }

    private val items = ConcurrentHashMap<String, VodItem>()

    // DetailMapper.vodItem puts every list item it builds (series and folder landscapes aside).
    fun put(item: VodItem) {
        item.id?.let { items[it] = item }
    }
}
