/*
 * Results tied to a playback domain and a set of actions. A command matches when its domain equals
 * the stored domain and its trigger is one of the actions. After a match, setCommand stores the
 * command and its id, and subclasses then dispatch only when that id is positive.
 */
package tv.caldelio.threeready.player.results;

import androidx.annotation.NonNull;

import java.util.Arrays;

import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackDomain;

public abstract class ActionResult extends PlaybackDetailsResult {

    protected final PlaybackDomain domain;
    /**
     * Kept as the sorted array passed in, not a copy, so a caller who passes an explicit array
     * will see it reordered.
     */
    protected final PlaybackAction[] actions;

    protected Command command;
    protected long commandId;

    public ActionResult(PlaybackDomain domain, @NonNull PlaybackAction... actions) {
        this.domain = domain;
        // sorted so matches() can use a binary search
        Arrays.sort(actions);
        this.actions = actions;
    }

    @Override
    public void setCommand(Command command) {
        this.command = command;
        // A null command throws here, so callers must bind only a real command.
        this.commandId = command.getId();
    }

    @Override
    public boolean matches(Command command) {
        return command != null && command.getDomain().equals(domain)
                && Arrays.binarySearch(actions, command.getTrigger()) >= 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(getClass().getSimpleName());
        builder.append("{");
        builder.append("domain[");
        builder.append(domain);
        builder.append("],action");
        builder.append(Arrays.toString(actions));
        // The cid part is added only once setCommand has stored a positive id, giving a form like
        // "{domain[D],action[A, B],cid[7]}".
        if (commandId > 0) {
            builder.append(",cid[");
            builder.append(commandId);
            builder.append("]}");
        } else {
            builder.append('}');
        }
        return builder.toString();
    }

}
