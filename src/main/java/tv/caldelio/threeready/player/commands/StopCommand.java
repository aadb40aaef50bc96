package tv.caldelio.threeready.player.commands;

import tv.caldelio.threeready.player.commands.base.DecoratableCommand;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.results.EventResult;

/**
 * Command for stopping current playback. <br />
 * This command will roll back (discard) when a new stream was prepared. <br />
 * Refresh will update the state in the data holder.
 */
public class StopCommand extends DecoratableCommand {
    public StopCommand(long id) {
        super(id, PlaybackAction.Stop, PlaybackState.Stopped);
    }

    /**
     * A result rolls this stop back only if it is in the same domain and its event is discardable.
     * A null result never does.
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
     * Source is cleared and playback reset after the state becomes Stopped.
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
        control.stop(getId());
    }
}
