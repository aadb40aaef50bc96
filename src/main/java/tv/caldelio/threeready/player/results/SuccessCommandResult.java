/*
 * Success result bound to a command id fixed at construction: when applied, it refreshes the
 * command, and when dispatched, it reports that command as executed.
 */
package tv.caldelio.threeready.player.results;

import android.util.Log;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.PlaybackEventListener;

public class SuccessCommandResult extends CommandResult {

    private static final String TAG = LogTag.tagFor(SuccessCommandResult.class);

    public SuccessCommandResult(long commandId) {
        super(commandId);
    }

    @Override
    public void applyTo(Command command, @Nullable Long commandId) {
        // The commandId argument is ignored.
        command.refresh();
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public void dispatch(PlaybackEventListener listener) {
        // The check uses the constructor's id, so a result built with an id of 0 or less always
        // throws when dispatched.
        if (commandId > 0) {
            try {
                listener.onCommandExecuted(command, details);
            } catch (Exception exception) {
                // The listener's exception is logged and not rethrown.
                Log.e(TAG, "Failed to dispatch success for command id[" + commandId + "]", exception);
            }
        } else {
            throw new IllegalStateException("Trying to dispatch callback without command id");
        }
    }

}
