/*
 * Trailer playback state; every detail comes from the non-null VOD item.
 */
package tv.caldelio.threeready.player.model

import tv.caldelio.threeready.api.vod.model.VodItem

data class TrailerPlaybackDetailState(override val contentItem: VodItem) : PlaybackDetailState()
