package app.session;

/**
 * Playback session which starts and ends at a specific time.
 */
public interface TimedPlaybackSession extends PlaybackSession {

    /**
     * Start time of the session.
     */
    long getStartTime();

    /**
     * End time of the session.
     */
    long getEndTime();
}
