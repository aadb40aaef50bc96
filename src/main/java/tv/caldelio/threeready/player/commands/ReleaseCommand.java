/*
 * Completes a release through control.completeCommand and then, in refresh, sets Released, clears
 * the command executor and resets the control. It is accepted only from a non-active state that is
 * not already Released. checkValidity turns a rejection into a transition result instead of a
 * plain boolean.
 */
package tv.caldelio.threeready.player.commands;

import tv.caldelio.threeready.player.commands.base.DecoratableCommand;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.TransitionState;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.results.EventResult;

/**
 * Command for releasing the player settings.<br/>
 *
 */
public class ReleaseCommand extends DecoratableCommand {
    public ReleaseCommand(long id) {
        super(id, PlaybackAction.Release, PlaybackState.Released);
    }

    @Override
    public boolean shouldDiscard(EventResult result) {
        // Discards only for a non-null result in this command's domain whose event is flagged
        // discardable.
        return result != null
                && result.domain == getDomain()
                && result.event.mDiscardable;
    }

    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        final PlaybackState tmpState = control.getState();
        // Rejects active states and a repeated release, so a second ReleaseCommand after Released
        // is not valid.
        return !tmpState.active
                && !PlaybackState.Released.equals(tmpState);
    }

    @Override
    public void refresh() {
        super.refresh();
        control.setState(this.state);
        control.setCommandExecutor(null);
        control.reset();
    }

    @Override
    public TransitionState checkValidity(PlaybackStateHolder holder) {
        // When the command is not valid, an active state maps to TransitionalStopped. Any other
        // state, including Released, maps to Invalid.
        if (!isValidFor(holder)) {
            return (control.getState().active)
                    ? TransitionState.TransitionalStopped
                    : TransitionState.Invalid;
        }
        return TransitionState.Valid;
    }

    @Override
    protected void doExecute() {
        control.completeCommand(getId());
    }
}
