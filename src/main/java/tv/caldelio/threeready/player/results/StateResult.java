/*
 * Results keyed by a playback domain and state. A command matches when both its domain and its
 * state equal the stored values. setCommand then stores the command and its id, and subclasses
 * need that id to be positive before they dispatch.
 */
package tv.caldelio.threeready.player.results;

import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;

public abstract class StateResult extends PlaybackDetailsResult {

    protected final PlaybackDomain domain;
    protected final PlaybackState state;

    protected Command command;
    protected long commandId;

    public StateResult(PlaybackDomain domain, PlaybackState state) {
        this.domain = domain;
        this.state = state;
    }

    @Override
    public void setCommand(Command command) {
        this.command = command;
        // Throws if given a null command.
        this.commandId = command.getId();
    }

    @Override
    public boolean matches(Command command) {
        // This calls equals on the command's values, so a command whose domain or state is null
        // throws here instead of failing to match.
        return command != null && command.getDomain().equals(domain) && command.getState().equals(state);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(getClass().getSimpleName());
        builder.append("{");
        builder.append("domain[");
        builder.append(domain);
        builder.append("],state[");
        builder.append(state);
        // The closing bracket is shared, giving "{domain[D],state[S]}" without an id and
        // "{domain[D],state[S],cid[7]}" with one.
        if (commandId > 0) {
            builder.append("],cid[");
            builder.append(commandId);
        }
        builder.append("]}");
        return builder.toString();
    }

}
