package tv.caldelio.threeready.player.commands;

import tv.caldelio.threeready.player.commands.base.DecoratableCommand;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;

/**
 * Command for pausing any current playback <br />
 * (pause is restricted by active state, however it should not allow pause multiple times in a row).
 */
public class PauseCommand extends DecoratableCommand {
    public PauseCommand(long id) {
        super(id, PlaybackAction.Pause, PlaybackState.Paused);
    }

    /**
     * Paused is rejected so pause is not sent twice in a row. Every other active state is
     * accepted.
     */
    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        final PlaybackState currentState = control.getState();
        switch (currentState) {
            case Paused:
                return false;
            default:
                return currentState.active;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        control.setState(this.state);
    }

    @Override
    protected void doExecute() {
        // The command id goes to the control along with the request.
        control.pause(getId());
    }
}
