/*
 * Failure result for a single domain action. It carries a required reason and an optional cause.
 * Applying it fails the command with the reason, and dispatching reports the bound command as
 * failed, passing the root cause.
 */
package tv.caldelio.threeready.player.results;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.PlaybackEventListener;

public class DomainActionFailureResult extends ActionResult implements FailureResult {

    private static final String TAG = LogTag.tagFor(DomainActionFailureResult.class);

    @NonNull
    private final FailureReason reason;

    private final Throwable cause;

    public DomainActionFailureResult(PlaybackDomain domain, @NonNull FailureReason reason, PlaybackAction action, Throwable cause) {
        // The single action becomes a one-element array, so matches() needs the command's trigger
        // to equal exactly this action.
        super(domain, action);
        this.reason = reason;
        this.cause = cause;
    }

    @Override
    public FailureReason getReason() {
        return reason;
    }

    @Override
    public void applyTo(Command command, @Nullable Long commandId) {
        // The id passed in is handed to fail() unchanged and may be null.
        command.fail(reason, commandId);
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public Throwable getCause() {
        // The cause chain is walked down to its innermost throwable. For example, a wrapper whose
        // cause is an I/O exception with no further cause returns that I/O exception, and a null
        // cause gives null.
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
        // As with the success result, the id comes only from setCommand, so an unbound result
        // throws here.
        if (commandId > 0) {
            try {
                listener.onCommandFailed(command, details, reason, getCause());
            } catch (Exception exception) {
                Log.e(TAG, "Failed to dispatch failure for command id[" + commandId + "]", exception);
            }
        } else {
            throw new IllegalStateException("Trying to dispatch callback without command id");
        }
    }

    @Override
    public String toString() {
        // The command id is not included here, unlike in the base toString.
        return getClass().getSimpleName() + "{" +
                "domain[" + domain + "]," +
                "action" + Arrays.toString(actions) + "," +
                "reason[" + reason + "]"
                + "}";
    }

}
