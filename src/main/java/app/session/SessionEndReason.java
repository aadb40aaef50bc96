/*
 * Reasons a playback session ended. Each reason pairs a numeric code with a readable description.
 */
package app.session;

public enum SessionEndReason {

    /**
     * The codes run from 0 to 7 in declaration order, so each code equals the constant's
     * ordinal(); reordering the constants would break that match.
     */
    UNKNOWN_REASON(0, "The session was ended for an unknown reason"),
    SUCCESSFULLY_COMPLETED(1, "The session was successfully delivered to completion"),
    TERMINATED(2, "The session was terminated by the customer"),
    CONNECTION_TIMEOUT(3, "After beginning a stream, the connection with the client timed out or was lost"),
    SESSION_ABORTED(4, "The session was terminated because it received an Abort instruction from the session manager"),
    SERVER_ERROR(5, "An error on the server caused the stream to fail"),
    RESOURCE_NOT_FOUND(6, "The server was unable to locate a resource it needed to fulfill the stream request"),
    FORMAT_NOT_SUPPORTED(7, "The server encountered a media format that it does not support");

    /**
     * Fixed per constant, so a code can be stored or sent and then matched back to its reason.
     */
    private final int code;
    /**
     * Text meant for people, such as logs; it is never parsed.
     */
    private final String description;

    SessionEndReason(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
