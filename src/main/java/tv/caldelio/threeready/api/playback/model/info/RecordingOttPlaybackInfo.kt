package tv.caldelio.threeready.api.playback.model.info

/**
 * Interface for recording playback to receive additional information about the
 * recording which is playing on the player.
 */
interface RecordingOttPlaybackInfo : PlaybackInfo {

    /**
     * Declared non-null, unlike the inherited imageUrl and subtitle.
     */
    val id: String
    val title: String
}
