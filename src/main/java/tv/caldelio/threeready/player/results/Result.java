package tv.caldelio.threeready.player.results;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.PlaybackEventListener;

/**
 * Result that can be matched against, applied to and dispatched for a command
 */
public interface Result {

    PlaybackDetails getDetails();

    void applyTo(Command command, @Nullable Long commandId);

    void setCommand(Command command);

    boolean isSuccess();

    /**
     * True when this result answers the given command. The implementations here match by id, by
     * domain and state, by domain and action, or never.
     */
    boolean matches(Command command);

    void setDetails(PlaybackDetails details);

    void dispatch(PlaybackEventListener listener);

}
