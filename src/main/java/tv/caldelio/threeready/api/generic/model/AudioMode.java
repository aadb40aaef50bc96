package tv.caldelio.threeready.api.generic.model;

/**
 * Type of audio mode of an item.
 *
 */
public enum AudioMode {
    /**
     * Constants keep declaration order; reordering changes each constant's ordinal value.
     */
    UNDEFINED,
    NO_SOUND,
    MONO,
    STEREO,
    DOLBY_5_1,
    DOLBY_DIGITAL,
    DOLBY_PROLOGIC
}
