package app.devices;

/**
 *
 * Represents the states in which an session can be at a time
 */
public enum SessionState {
    /**
     * When session is started
     */
    STARTED,

    /**
     * When session is ended
     */
    FINISHED,

    /**
     * When the token is expired.
     */
    TOKEN_EXPIRED
}
