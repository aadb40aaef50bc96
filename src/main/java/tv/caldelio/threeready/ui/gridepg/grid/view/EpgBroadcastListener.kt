package tv.caldelio.threeready.ui.gridepg.grid.view

import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel

/**
 * Listener interface for broadcast events.
 */
interface EpgBroadcastListener {

    /**
     * Launched when a broadcast item view gets focus.
     *
     * @param position The position of the item view focused.
     * @param broadcast The broadcast model connected to the item view focused.
     * @param focusTime The timestamp when the item focus changed.
     */
    fun onBroadcastFocused(position: Int, broadcast: Broadcast, focusTime: Long)

    /**
     * Launched when a broadcast item view is clicked.
     *
     * @param channel The channel connected to the clicked broadcast.
     * @param broadcast The broadcast connected to the clicked item.
     */
    fun onBroadcastClick(channel: TvChannel?, broadcast: Broadcast)

    /**
     * Empty implementation.
     */
    class EmptyEpgBroadcastListener : EpgBroadcastListener {
        // Ignores focus events. Use it where a listener is required but events are not handled.
        override fun onBroadcastFocused(position: Int, broadcast: Broadcast, focusTime: Long) {}

        // Ignores clicks. A null channel is accepted here.
        override fun onBroadcastClick(channel: TvChannel?, broadcast: Broadcast) {}
    }
}
