/*
 * Base for commands that start playback: each is built with the Start trigger and the Started
 * state, and it is valid only while the state holder reports no active playback. Before execution,
 * it cancels itself when another action command for the same control and type has an equal key;
 * otherwise the base rule applies, which compares domains and triggers. Refresh hands the state
 * and the command itself to the control. A failure stops the control unless the failure came from
 * this command.
 */
package tv.caldelio.threeready.player.commands.base;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.player.contract.ActionResult;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.contract.TransitionState;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackDetailState;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;

/**
 * Player command that starts a playback operation.
 *
 */
public abstract class ActionCommand extends TypedCommand {
    /**
     * Analytics action for this start, handed out by getAction.
     */
    protected PlaybackEventAction action;

    protected ActionCommand(long id, PlaybackType type, PlaybackEventAction action,
                            PlayerBase control) {
        super(id, type, PlaybackAction.Start, control, PlaybackState.Started);
        this.action = action;
    }

    public boolean isSilent() {
        return false;
    }

    public boolean isVisible() {
        return true;
    }

    /**
     * Key compared in resolveConflict; a null key never matches, so a command with no key is never
     * cancelled as a duplicate.
     */
    public abstract Comparable<String> getKey();

    @Override
    public boolean shouldDiscard(EventResult result) {
        // The base result is ignored; discarding depends only on the event result being in this
        // command's domain and its event being flagged discardable.
        super.shouldDiscard(result);

        return result != null && result.domain == getDomain() && result.event.mDiscardable;
    }

    @Override
    public void fail(FailureReason reason, @Nullable Long during) {
        // The control is stopped unless the failure happened during this very command. It is
        // stopped under this command's id, so an OTT control also closes the streaming session the
        // failed start opened (a negative id skips the close).
        if (during == null || !during.equals(getId())) {
            control.stop(getId());
        }

        super.fail(reason, during);
    }

    @Override
    public boolean isValidFor(PlaybackStateHolder holder) {
        // A failed check maps to TransitionalInactive rather than the Invalid that BaseCommand
        // uses.
        return !holder.state.active;
    }

    @Override
    public void refresh() {
        super.refresh();
        // After the timers are updated, the control is set to Started and takes this command as
        // its executor.
        control.setState(state);
        control.setCommandExecutor(this);
    }

    @Override
    public ActionResult resolveConflict(Command conflicting, boolean preExecution) {

        // Don't conflict with self.
        if (this.id == conflicting.getId()) {
            return ActionResult.None;
        }

        // Compare keys of action commands for the same control and type.
        if (preExecution && conflicting instanceof ActionCommand) {
            ActionCommand conflictingAction = (ActionCommand) conflicting;
            // Controls are compared by reference, so two commands match only when they drive the
            // very same player instance.
            if (control == conflictingAction.control && type == conflictingAction.type) {
                Comparable<String> key = getKey();
                if (key != null && key.equals(conflictingAction.getKey())) {
                    // Two pending starts with the same control, type and key: the one doing the
                    // resolving cancels itself.
                    return ActionResult.CancelSelf;
                }
            }
        }

        // Falls back to BaseCommand: when the domains are the same or both are exclusive, the
        // triggers decide.
        return super.resolveConflict(conflicting, preExecution);
    }

    @Override
    public TransitionState checkValidity(PlaybackStateHolder holder) {
        return isValidFor(holder) ? TransitionState.Valid : TransitionState.TransitionalInactive;
    }

    @Override
    public void populateDetails(PlaybackDetailsBuilder builder) {
        super.populateDetails(builder);
    }

    public abstract PlaybackDetailState createModel();

    public abstract ActionCommand copyWithId(long id);

    public void onReleased() {

    }

    /**
     * Highest possible priority unless a subclass overrides it.
     */
    public int getPriority() {
        return Integer.MAX_VALUE;
    }

    public PlaybackEventAction getAction() {
        return action;
    }
}
