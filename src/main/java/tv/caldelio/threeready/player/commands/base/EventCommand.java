package tv.caldelio.threeready.player.commands.base;

import androidx.annotation.NonNull;

import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.results.EventResult;

/**
 * Command implementation which responds to a generic system event.
 *
 */
public abstract class EventCommand extends TypedCommand {
    // The event which triggered this command
    @NonNull
    protected final PlaybackEvent event;

    /**
     * @param event The argument event which triggered the command.
     * @param type The affected {@link PlaybackType}.
     */
    public EventCommand(@NonNull PlaybackEvent event, @NonNull PlaybackType type, PlaybackAction trigger,
                        @NonNull PlayerBase control, PlaybackState actorState) {
        // Event commands take their id from the shared counter that counts down; isSynthetic()
        // treats ids below zero as synthetic.
        super(ID_GENERATOR.decrement(), type, trigger, control, actorState);
        this.event = event;
    }

    @Override
    public boolean equals(Object obj) {
        // Two event commands are equal only if their triggering events are also equal.
        return super.equals(obj)
                && obj instanceof EventCommand
                && ((EventCommand) obj).event.equals(event);
    }

    /**
     * @return A result instance for the event of this command.
     */
    public abstract EventResult createResult();

    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder(super.toString());
        // Swaps the trailing "}" of the parent text for ",event[", so "X{control[C],
        // type[T],id[5]}" becomes "X{control[C], type[T],id[5],event[E]}".
        toString.replace(toString.length() - 1, toString.length(), ",event[");
        toString.append(event).append("]}");
        return toString.toString();
    }
}
