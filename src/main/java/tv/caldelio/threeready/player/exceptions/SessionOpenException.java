/*
 * Signals that opening a session failed: both constructors tag the exception with the
 * SESSION_OPEN_FAILED reason, and one also keeps the cause.
 */
package tv.caldelio.threeready.player.exceptions;

import androidx.annotation.NonNull;

public class SessionOpenException extends PlaybackException {
    public SessionOpenException() {
        super(Reason.SESSION_OPEN_FAILED);
    }

    public SessionOpenException(@NonNull Exception cause) {
        super(Reason.SESSION_OPEN_FAILED, cause);
    }
}
