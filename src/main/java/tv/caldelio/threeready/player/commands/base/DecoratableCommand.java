/*
 * Command whose type and control are filled in after construction by decorate, not passed to the
 * constructor. Decorate stores both on this instance and then looks up a factory registered for
 * the type's domain together with the exact runtime class. If one is found, the factory builds a
 * replacement from this command, and that replacement is returned instead. Execute runs doExecute
 * only once a control has been set, so decorate must come before execute. Equality and toString
 * include the late-set fields.
 */
package tv.caldelio.threeready.player.commands.base;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.exceptions.PlaybackException;
import tv.caldelio.threeready.player.model.CommandFactory;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackStatusBuilder;

/**
 * Command superclass which allows simple redirection of runtime behaviour.
 *
 */
public abstract class DecoratableCommand extends BaseCommand {
    private static final String TAG = LogTag.tagFor(DecoratableCommand.class);

    /**
     * Static registry shared by every subclass, keyed on domain plus concrete command class.
     */
    private static final Map<DecoratorKey, CommandFactory> decorators = new HashMap<>(4);

    protected PlaybackType type;
    protected PlayerBase control;

    // The played head position at the time when the command was prepared.
    protected long position;

    public DecoratableCommand(long id, PlaybackAction trigger, PlaybackState actorState) {
        super(id, trigger, actorState);
    }

    /**
     * Unchecked generic cast through the raw map; returns null when nothing is registered for the
     * key.
     */
    private static <T extends DecoratableCommand> CommandFactory<T> findDecorator(DecoratorKey key) {
        return decorators.get(key);
    }

    public static <T extends DecoratableCommand> void registerDecorator(PlaybackDomain domain,
                                                                        Class<T> commandType,
                                                                        @NonNull CommandFactory<T> factory) {
        // Registering the same domain and class again replaces the earlier factory.
        decorators.put(new DecoratorKey(domain, commandType), factory);
    }

    @Override
    public void execute() throws Exception {
        // Idle time is recorded even when the exception below is thrown.
        super.execute();

        if (control != null) {
            doExecute();
        } else {
            throw new IllegalStateException("Execute called on implicit command without prepare");
        }
    }

    @Override
    public void prepare() throws PlaybackException {
        super.prepare();
        // Reads the position from the control, so decorate must already have set it.
        position = control.getPosition();
    }

    @Override
    public long getPosition3() {
        return position;
    }

    protected abstract void doExecute();

    @Override
    public boolean equals(Object obj) {
        // Adds type and control (compared by reference) and the same runtime class to the id,
        // trigger and state checks of BaseCommand.
        return super.equals(obj)
                && obj instanceof DecoratableCommand
                && ((DecoratableCommand) obj).type == type
                && ((DecoratableCommand) obj).control == control
                && getClass().equals(obj.getClass());
    }

    @Override
    public void populateStatus(PlaybackStatusBuilder builder) {
        builder.setType(type);
    }

    @Override
    public PlaybackType getType() {
        return type;
    }

    @Override
    public PlaybackDomain getDomain() {
        if (type == null) {
            // The type is null until decorate runs.
            return null;
        } else {
            return type.getDomain();
        }
    }

    @Override
    public void populateDetails(PlaybackDetailsBuilder builder) {
        builder.setType(type);
    }

    @Override
    public String toString() {
        // For id 5 and type T: "Name{type[T],id[5]}"; with no type: "Name{id[5]}"; a synthetic
        // command shows "synthetic" in place of the id.
        StringBuilder toString = new StringBuilder();

        toString.append(getClass().getSimpleName());

        if (type != null) {
            toString.append("{type[").append(type);
            toString.append("],id[");
        } else {
            toString.append("{id[");
        }
        if (isSynthetic()) {
            toString.append("synthetic");
        } else {
            toString.append(id);
        }
        toString.append("]}");
        return toString.toString();
    }

    /**
     * Fields are set on this instance before the lookup, so the factory receives a fully typed
     * command; callers must use the returned command, which may be a different object.
     */
    public Command decorate(PlaybackType forType, PlayerBase control) {
        type = forType;
        this.control = control;

        try {
            // getClass() makes the lookup exact: a factory registered for a superclass does not
            // match a subclass. A null type throws here, is caught below, and leaves this
            // undecorated.
            DecoratorKey decoratorKey = new DecoratorKey(type.getDomain(), getClass());
            final CommandFactory factory = findDecorator(decoratorKey);

            if (factory != null) {
                Log.d(TAG, "Found decorator for " + decoratorKey);
                return factory.createCommand(this);
            }
        } catch (Exception e) {
            // Any failure in lookup or in the factory is logged, and the undecorated command is
            // returned.
            Log.e(TAG, "Failed to decorate " + this, e);
        }

        return this;
    }

    private static class DecoratorKey {
        private final PlaybackDomain domain;
        private final Class<? extends Command> commandClass;
        /**
         * Cached hash; 0 means not yet computed, so a key whose real hash is 0 recomputes on every
         * call.
         */
        private int hash;

        DecoratorKey(PlaybackDomain domain, Class<? extends Command> commandClass) {
            this.domain = domain;
            this.commandClass = commandClass;
        }

        @Override
        public boolean equals(Object other) {
            // && binds tighter than ||: the same reference, or a DecoratorKey with an equal class
            // and an equal domain.
            return other == this || other instanceof DecoratorKey
                    && commandClass.equals(((DecoratorKey) other).commandClass)
                    && domain.equals(((DecoratorKey) other).domain);
        }

        @Override
        public int hashCode() {
            if (hash == 0) {
                hash = 31 * domain.hashCode() + commandClass.hashCode();
            }
            return hash;
        }

        @Override
        public String toString() {
            return "Key{" + domain.toString() + "/" + commandClass.getSimpleName() + "}";
        }
    }
}
