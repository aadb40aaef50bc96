package app.session;

/**
 * The session of a network recording opened through the streaming session proxy.
 */
public interface RecordingSession extends PlaybackSession {
}
