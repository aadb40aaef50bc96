package tv.caldelio.threeready.player.commands;

import tv.caldelio.threeready.player.model.PlaybackStateHolder;

// Note: unlike the play/pause commands, stop may be issued in any state <br />
public class ForceStopCommand extends StopCommand {
    public ForceStopCommand(long id) {
        super(id);
    }

    /**
     * Valid in every state, even inactive or released, unlike StopCommand, which needs an active
     * state.
     */
    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        return true;
    }
}
