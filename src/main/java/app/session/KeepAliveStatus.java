package app.session;

/**
 * Result of a stream-session keep-alive call: ACTIVE when the server answered with success,
 * UNDEFINED otherwise.
 */
public enum KeepAliveStatus {
    ACTIVE,
    UNDEFINED
}
