/*
 * Results bound to one command id, which is fixed at construction. A command matches only by that
 * id, and setCommand stores the command without changing the id.
 */
package tv.caldelio.threeready.player.results;

import tv.caldelio.threeready.player.commands.base.Command;

public abstract class CommandResult extends PlaybackDetailsResult {

    protected Command command;
    protected final long commandId;

    public CommandResult(long commandId) {
        super();
        this.commandId = commandId;
    }

    @Override
    public void setCommand(Command command) {
        this.command = command;
    }

    @Override
    public boolean matches(Command command) {
        // Domain and trigger play no part here, unlike the domain-based results.
        return command != null && command.getId() == this.commandId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "cid[" + commandId + "]"
                + "}";
    }

}
