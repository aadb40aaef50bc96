/*
 * Replay state for a broadcast, read once at construction; a null broadcast gives null strings and
 * 0 times.
 */
package tv.caldelio.threeready.player.model

import tv.caldelio.threeready.api.tv.model.Broadcast

data class ReplayPlaybackDetailState(override val contentItem: Broadcast?) : PlaybackDetailState() {
    val channelId: String? = contentItem?.channelId
    val startTime: Long = contentItem?.start ?: 0

    val endTime: Long = contentItem?.startTime ?: 0

    val imageUrl: String? = contentItem?.imageUrl
}
