/*
 * Failure result bound to a command id given at construction. It carries a required reason and an
 * optional cause. Applying it fails the command with the reason, and dispatching reports the
 * failure with the root cause.
 */
package tv.caldelio.threeready.player.results;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.PlaybackEventListener;

public class FailureCommandResult extends CommandResult implements FailureResult {

    private static final String TAG = LogTag.tagFor(FailureCommandResult.class);

    @NonNull
    private final FailureReason reason;

    private final Throwable cause;

    public FailureCommandResult(long commandId, @NonNull FailureReason reason) {
        // Calls the full constructor with a null cause, so getCause() returns null.
        this(commandId, reason, null);
    }

    public FailureCommandResult(long commandId, @NonNull FailureReason reason, Throwable cause) {
        super(commandId);
        this.reason = reason;
        this.cause = cause;
    }

    @Override
    public FailureReason getReason() {
        return reason;
    }

    @Override
    public void applyTo(Command command, @Nullable Long commandId) {
        // The reason comes from this result, while the id is the caller's argument, not the stored
        // commandId.
        command.fail(reason, commandId);
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public Throwable getCause() {
        // Returns the innermost throwable in the cause chain. A cause that wraps nothing is
        // returned as it is, and a null cause gives null.
        if (cause != null) {
            Throwable cause = this.cause;
            while(cause.getCause() != null) {
                cause = cause.getCause();
            }
            return cause;
        }
        return null;
    }

    @Override
    public void dispatch(PlaybackEventListener listener) {
        // commandId is final and set in the constructor, so this check depends on the id passed
        // in, not on setCommand. If setCommand was never called, the listener receives a null
        // command.
        if (commandId > 0) {
            try {
                listener.onCommandFailed(command, details, reason, getCause());
            } catch (Exception exception) {
                // The listener's exception is logged and not rethrown.
                Log.e(TAG, "Failed to dispatch failure for command id[" + commandId + "]", exception);
            }
        } else {
            throw new IllegalStateException("Trying to dispatch callback without command id");
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "cid[" + commandId + "]," +
                "reason[" + reason + "]"
                + "}";
    }
}
