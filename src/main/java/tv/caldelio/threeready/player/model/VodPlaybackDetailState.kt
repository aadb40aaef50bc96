/*
 * VOD playback state; vodId is read from the non-null item at construction.
 */
package tv.caldelio.threeready.player.model

import tv.caldelio.threeready.api.vod.model.VodItem

data class VodPlaybackDetailState(override val contentItem: VodItem) : PlaybackDetailState() {
    val vodId: String? = contentItem.id
}
