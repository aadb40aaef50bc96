/*
 * Mutes the player: doExecute passes the command id to control.mute, and the command is accepted
 * only while the control reports Started. After the base refresh, refresh writes the Started
 * target state back to the control.
 */
package tv.caldelio.threeready.player.commands;

import tv.caldelio.threeready.player.commands.base.DecoratableCommand;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;

/**
 * Command for muting the volume <br />
 * Refresh will update the state in the data holder.
 */
public class SetVolumeCommand extends DecoratableCommand {
    public SetVolumeCommand(long id) {
        super(id, PlaybackAction.Volume, PlaybackState.Started);
    }

    @Override
    public boolean equals(Object o) {
        // Adds a class check to the base comparison, so an object of another command class is
        // never equal, even if the base comparison matches it.
        return super.equals(o)
                && o instanceof SetVolumeCommand;
    }

    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        return PlaybackState.Started.equals(control.getState());
    }

    @Override
    public void refresh() {
        super.refresh();
        control.setState(state);
    }

    @Override
    protected void doExecute() {
        control.mute(getId());
    }
}
