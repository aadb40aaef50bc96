package tv.caldelio.threeready.api.playback.model.info

/**
 * Interface for replay asset playback to receive additional information about the
 * replay which is playing on the player.
 */
interface ReplayOttPlaybackInfo : PlaybackInfo {

    val id: String
    val title: String
    /**
     * Both timestamps are non-null Longs, so every implementation must supply them.
     */
    val startTimestamp: Long
    val endTimestamp: Long
}
