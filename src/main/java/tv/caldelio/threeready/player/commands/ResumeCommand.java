package tv.caldelio.threeready.player.commands;

import tv.caldelio.threeready.player.commands.base.DecoratableCommand;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;

/**
 * Command for resuming a paused playback <br />
 * (resume is restricted by active state, however it should not allow resume multiple times in a row).
 */
public class ResumeCommand extends DecoratableCommand {

    public ResumeCommand(long id) {
        super(id, PlaybackAction.Resume, PlaybackState.Started);
    }

    /**
     * Started is rejected so resume is not sent twice in a row. Any other active state, such as
     * Paused, is accepted.
     */
    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        final PlaybackState currentState = control.getState();
        switch (currentState) {
            case Started:
                return false;
            default:
                return currentState.active;
        }
    }

    /**
     * Speed is set to 0 after the state change.
     */
    @Override
    public void refresh() {
        super.refresh();
        control.setState(this.state);
        control.setPlaybackSpeed(0);
    }

    @Override
    protected void doExecute() {
        control.resume(getId());
    }
}
