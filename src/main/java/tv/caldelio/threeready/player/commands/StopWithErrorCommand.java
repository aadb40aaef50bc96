/*
 * Stops playback after an error event. Instead of using doExecute, it overrides execute and calls
 * control.stop with its id directly. It is built from an event, type, action and control, targets
 * Stopped, and carries an optional Throwable into the EventResult it creates. Refresh sets
 * Stopped, clears the command executor and resets the control.
 */
package tv.caldelio.threeready.player.commands;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.caldelio.threeready.player.commands.base.EventCommand;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.results.EventResult;

/**
 * Command for stopping current playback with an error. <br />
 * Refresh will update the state in the data holder.
 */
public class StopWithErrorCommand extends EventCommand {

    /**
     * Nullable cause, passed unchanged into the EventResult built by createResult.
     */
    private final Throwable error;

    public StopWithErrorCommand(@NonNull PlaybackEvent event,
                                @NonNull PlaybackType type,
                                PlaybackAction action,
                                @NonNull PlayerBase playerControl,
                                @Nullable Throwable error) {
        super(event, type, action, playerControl, PlaybackState.Stopped);
        this.error = error;
    }

    @Override
    public void execute() {
        control.stop(getId());
    }

    @Override
    public boolean shouldDiscard(EventResult result) {
        // The base result is ignored. Any non-null result in the same domain discards this
        // command, whether or not its event is discardable.
        super.shouldDiscard(result);
        return result != null
                && result.domain == getDomain();
    }

    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        // Valid only while the current state is active, so no stop is issued for an inactive
        // playback.
        return control.getState().active;
    }

    @Override
    public void refresh() {
        super.refresh();
        control.setState(this.state);
        control.setCommandExecutor(null);
        control.reset();
    }

    @Override
    public EventResult createResult() {
        return new EventResult(event, getDomain(), error);
    }
}
