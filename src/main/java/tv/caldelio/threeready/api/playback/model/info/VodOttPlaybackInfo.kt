package tv.caldelio.threeready.api.playback.model.info

/**
 * Interface for vod playback to receive additional information about the
 * stream which is playing on the player.
 */
interface VodOttPlaybackInfo : PlaybackInfo {
    /**
     * Declared non-null, unlike the inherited imageUrl and subtitle.
     */
    val id: String
    val title: String
}
