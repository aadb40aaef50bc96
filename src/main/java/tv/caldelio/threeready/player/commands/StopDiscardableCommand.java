package tv.caldelio.threeready.player.commands;

import tv.caldelio.threeready.player.commands.base.DecoratableCommand;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.results.EventResult;

/**
 * The command will be discarded when a new command will be executed.
 *
 * Command for stopping current playback. <br />
 * This command will roll back (discard) when a new stream was prepared. <br />
 * Refresh will update the state in the data holder.
 */
public class StopDiscardableCommand extends DecoratableCommand {
    /**
     * Same action, target state and control call as StopCommand.
     */
    public StopDiscardableCommand(long id) {
        super(id, PlaybackAction.Stop, PlaybackState.Stopped);
    }

    /**
     * Discards this stop only for a result in the same domain whose event is flagged discardable.
     * A null result never discards.
     */
    @Override
    public boolean shouldDiscard(EventResult result) {
        super.shouldDiscard(result);
        return result != null
                && result.domain == getDomain()
                && result.event.mDiscardable;
    }

    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        return control.getState().active;
    }

    /**
     * Clears the source after setting Stopped, then resets playback, so the holder shows no
     * stream.
     */
    @Override
    public void refresh() {
        super.refresh();
        control.setState(this.state);
        control.setCommandExecutor(null);
        control.reset();
    }

    @Override
    protected void doExecute() {
        // The command id is passed so the control can tie the stop to this command.
        control.stop(getId());
    }
}
