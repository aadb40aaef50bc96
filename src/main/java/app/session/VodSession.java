package app.session;

/**
 * The session of a VOD asset or a trailer opened through the streaming session proxy.
 */
public interface VodSession extends PlaybackSession {
}
