package tv.caldelio.threeready.api.playback.model.info

import tv.caldelio.threeready.api.tv.ChannelType

/**
 * Interface for the live stream playback to receive additional information about the
 * stream which is playing on the player.
 */
interface LiveOttPlaybackInfo : PlaybackInfo {

    /**
     * Declared non-null, unlike the inherited imageUrl and subtitle.
     */
    val id: String
    val title: String
    val channelType: ChannelType
}
