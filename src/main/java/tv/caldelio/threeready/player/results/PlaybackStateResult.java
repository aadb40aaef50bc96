/*
 * Success result for a domain reaching a playback state: when applied, it refreshes the command,
 * and when dispatched, it reports the bound command as executed.
 */
package tv.caldelio.threeready.player.results;

import android.util.Log;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.PlaybackEventListener;

public class PlaybackStateResult extends StateResult {

    private static final String TAG = LogTag.tagFor(PlaybackStateResult.class);

    public PlaybackStateResult(PlaybackDomain domain, PlaybackState state) {
        super(domain, state);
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
        // The id is stored only by setCommand, so dispatching an unbound result throws.
        if (commandId > 0) {
            try {
                listener.onCommandExecuted(command, details);
            } catch (Exception exception) {
                // The listener's exception is logged and swallowed.
                Log.e(TAG, "Failed to dispatch success for command id[" + commandId + "]", exception);
            }
        } else {
            throw new IllegalStateException("Trying to dispatch callback without command id");
        }
    }

}
