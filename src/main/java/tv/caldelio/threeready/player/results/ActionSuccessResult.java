/*
 * Success result for domain actions: when applied, it refreshes the command, and when dispatched,
 * it reports the bound command as executed.
 */
package tv.caldelio.threeready.player.results;

import android.util.Log;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.PlaybackEventListener;

public class ActionSuccessResult extends ActionResult {

    private static final String TAG = LogTag.tagFor(ActionSuccessResult.class);

    public ActionSuccessResult(PlaybackDomain domain, PlaybackAction... actions) {
        super(domain, actions);
    }

    @Override
    public void applyTo(Command command, @Nullable Long commandId) {
        command.refresh();
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public void dispatch(PlaybackEventListener listener) {
        // The id is set only by setCommand, so dispatching before a command is bound (id still 0)
        // throws instead of notifying.
        if (commandId > 0) {
            try {
                listener.onCommandExecuted(command, details);
            } catch (Exception exception) {
                Log.e(TAG, "Failed to dispatch success for command id[" + commandId + "]", exception);
            }
        } else {
            throw new IllegalStateException("Trying to dispatch callback without command id");
        }
    }

}
