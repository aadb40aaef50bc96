/*
 * Shared base for track selection commands. It stores the track id, includes it in equality and
 * toString, and by default accepts the command only while the control reports Started. Subclasses
 * supply the control call in doExecute and may widen isValidFor.
 */
package tv.caldelio.threeready.player.commands;

import java.util.Objects;

import tv.caldelio.threeready.player.commands.base.DecoratableCommand;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;

/**
 * Base command for selecting a track.<br/>
 * Refresh will update the state in the data holder.
 */
public abstract class SelectTrackCommand extends DecoratableCommand {
    /**
     * May be null. Equality uses Objects.equals, so two commands with null track ids compare
     * equal.
     */
    protected final String trackId;

    public SelectTrackCommand(long id, String trackId) {
        super(id, PlaybackAction.Select, PlaybackState.Started);
        this.trackId = trackId;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o)
                && o instanceof SelectTrackCommand
                && Objects.equals(trackId, ((SelectTrackCommand) o).trackId);
    }

    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        return PlaybackState.Started.equals(control.getState());
    }

    public String toString() {
        StringBuilder result = new StringBuilder(super.toString());
        // Swaps the final character of the base text for ",trackId[" and appends the id and "]}".
        // A null id prints as "null".
        result.replace(result.length() - 1, result.length(), ",trackId[");
        result.append(trackId).append("]}");
        return result.toString();
    }
}
