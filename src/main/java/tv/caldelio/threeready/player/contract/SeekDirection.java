package tv.caldelio.threeready.player.contract;

/**
 * Directions used to seek the current play back position.
 */
public enum SeekDirection {
    /**
     * Unlike the playback enums, this is not Parcelable, so writeParcelable cannot take it.
     */
    REWIND,
    FORWARD
}
