package tv.caldelio.threeready.player;

/**
 * Keys are matched as exact strings between sender and receiver, so changing any value breaks
 * existing intents. EXTRA_EVENT_STREAMS keeps the EXTRA_ part inside its value.
 */
public interface IntentExtras {

    /**
     * Extra used to send the input parameters to the player activity.
     *
     * @apiNote This is transferred as a {@link tv.caldelio.threeready.player.model.OttInputParams} object.
     */
    String EXTRA_INPUT_PARAMS = "tv.3ss.extra.INPUT_PARAMS";

    /**
     * Extra used to send the resume speed of the playback.
     *
     * @apiNote This is transferred as a parcelable {@link String} value.
     */
    String EXTRA_START_SPEED = "tv.3ss.extra.START_SPEED";

    /**
     * Extra used to send the audio tracks of the playback.
     *
     * @apiNote This is transferred as a parcelable list {@link String} value.
     */
    String EXTRA_AUDIO_MIME_TYPE = "tv.3ss.extra.AUDIO_MIME_TYPE";

    /**
     * Extra used to send the current available seek range.
     *
     * @apiNote This is transferred as a parcelable {@link tv.caldelio.threeready.player.model.SeekRangeChanged} object.
     * */
    String EXTRA_SEEK_RANGE_CHANGED = "tv.3ss.extra.SEEK_RANGE_CHANGED";

    /**
     * Extra used to send the current playback duration.
     *
     * @apiNote This is transferred as a parcelable long value.
     */
    String EXTRA_PLAYBACK_DURATION = "tv.3ss.extra.PLAYBACK_DURATION";

    /**
     * Extra used to send the hbbtv event streams.
     *
     * @apiNote This is transferred as a parcelable list  {@link tv.caldelio.threeready.player.model.EventStream} value.
     */
    String EXTRA_EVENT_STREAMS = "tv.3ss.extra.EXTRA_EVENT_STREAMS";
}
