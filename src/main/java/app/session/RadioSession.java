package app.session;

/**
 * The session of a live channel (TV or radio) opened through the streaming session proxy.
 */
public interface RadioSession extends PlaybackSession {
}
