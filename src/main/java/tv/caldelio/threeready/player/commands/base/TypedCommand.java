/*
 * Command tied at construction to a fixed, non-null player control and playback type, from which
 * its domain derives. Prepare reads the playhead position from the control after the base timing
 * step, and getPosition3 returns that position. Cancel marks the command cancelled and then
 * reports the cancellation to the control under this command's id. Equality requires the same id,
 * trigger, state, type and control and the exact same class. toString delegates to describe, which
 * subclasses can call with one extra named field.
 */
package tv.caldelio.threeready.player.commands.base;

import androidx.annotation.NonNull;

import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.exceptions.PlaybackException;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackStatusBuilder;

/**
 * Command class which deals with a concrete {@link PlaybackType}.
 *
 */
public abstract class TypedCommand extends BaseCommand {
    @NonNull
    protected final PlayerBase control;

    @NonNull
    protected final PlaybackType type;

    // The played head position at the time when the command was prepared.
    protected long position;

    public TypedCommand(long id, @NonNull PlaybackType type, PlaybackAction trigger,
                        @NonNull PlayerBase control, PlaybackState actorState) {
        super(id, trigger, actorState);
        this.type = type;
        this.control = control;
    }

    @Override
    public void prepare() throws PlaybackException {
        super.prepare();
        // Stays 0 until prepare has run.
        position = control.getPosition();
    }

    @Override
    public long getPosition3() {
        return position;
    }

    @Override
    public void cancel() {
        super.cancel();
        // The control receives this command's id, so it can fail whatever it started for it.
        control.failCancelled(id);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj)
                && obj instanceof TypedCommand
                && type.equals(((TypedCommand) obj).type)
                && control.equals(((TypedCommand) obj).control)
                && getClass().equals(obj.getClass());
    }

    @Override
    public void populateStatus(PlaybackStatusBuilder builder) {
        builder.setType(type);
    }

    @Override
    @NonNull
    public PlaybackType getType() {
        return type;
    }

    @Override
    @NonNull
    public PlaybackDomain getDomain() {
        // Domain comes straight from the type, so it is never null here, unlike in
        // DecoratableCommand.
        return type.getDomain();
    }

    @Override
    public void populateDetails(PlaybackDetailsBuilder builder) {
        builder.setType(type);
    }

    @Override
    public String toString() {
        return describe(null, null);
    }

    /**
     * Example for id 7: "Name{control[Ctl], type[T],id[7]}"; with extraField "key" and value "abc"
     * it ends ",id[7],key[abc]}"; a synthetic command shows "],[synthetic" in place of the id.
     */
    public String describe(String extraField, String valueOfExtra) {
        StringBuilder toString = new StringBuilder();

        toString.append(getClass().getSimpleName());
        toString.append("{control[").append(control.getClass().getSimpleName());
        toString.append("], type[").append(type);
        if (isSynthetic()) {
            toString.append("],[synthetic");
        } else {
            toString.append("],id[").append(id);
        }

        // A null extraField omits the extra part; a null valueOfExtra with a non-null field prints
        // "null".
        if (extraField != null) {
            toString.append("],").append(extraField).append("[");
            toString.append(valueOfExtra);
        }
        toString.append("]}");
        return toString.toString();
    }
}
