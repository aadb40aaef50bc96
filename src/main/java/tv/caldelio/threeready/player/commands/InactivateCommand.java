/*
 * Ends an active playback. Executing only reports the command as complete through
 * control.completeCommand, and refresh does the teardown: it sets Inactive, clears the command
 * executor, resets and releases the control, then notifies that it is inactive.
 */
package tv.caldelio.threeready.player.commands;

import tv.caldelio.threeready.player.commands.base.DecoratableCommand;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;

/**
 * Command for inactivating current playback. <br />
 * Refresh will update the state in the data holder.
 */
public class InactivateCommand extends DecoratableCommand {
    public InactivateCommand(long id) {
        super(id, PlaybackAction.Inactivate, PlaybackState.Inactive);
    }

    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        return control.getState().active;
    }

    @Override
    public void refresh() {
        // Does not call super.refresh. The state is set first, before the executor is cleared and
        // the control is reset, released and notified.
        control.setState(this.state);
        control.setCommandExecutor(null);
        control.reset();
        control.release();
        control.notifyInactive();
    }

    @Override
    protected void doExecute() {
        control.completeCommand(id);
    }
}
