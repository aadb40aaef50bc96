/*
 * Holds live channel playback state: the channel, a broadcast that setBroadcast supplies later, a
 * started flag and a position. Until a broadcast is set, the Long values read 0 and contentItem is
 * null.
 */
package tv.caldelio.threeready.player.model

import kotlin.jvm.JvmOverloads
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel

data class LivePlaybackDetailState @JvmOverloads constructor(
    val channelData: TvChannel?,
    val channelId: String? = channelData?.id
) :
    PlaybackDetailState() {
    private var broadcast: Broadcast? = null
    var isStarted = false
        set
    var position: Long = 0

    override val contentItem: Broadcast?
        get() = broadcast

    val broadcastEnd: Long
        get() = broadcast?.startTime ?: 0

    val broadcastStart: Long
        get() = broadcast?.start ?: 0

    val contentIdOrEmpty: String
        get() = broadcast?.id ?: ""

    fun setBroadcast(broadcast: Broadcast) {
        this.broadcast = broadcast
    }
}
