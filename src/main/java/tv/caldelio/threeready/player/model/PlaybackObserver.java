package tv.caldelio.threeready.player.model;

import android.content.Context;
import android.os.Bundle;

import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.results.Result;

/**
 * Observer interface which allows monitoring player state changes.
 */
public interface PlaybackObserver {

    /**
     * Invoked when a player command is executed.
     *
     * @param command The command which is executed.
     */
    void onCommand(Context context, Command command);

    /**
     * Invoked when a player operation is executed.
     *
     * @param action    The operation which is executed.
     * @param details   The playback details.
     */
    void onPlaybackOperation(Context context, PlaybackAction action, PlaybackDetails details);

    /**
     * Invoked when a playback event is received.
     *
     * @param domain The domain on which the event is received.
     * @param event The received event.
     */
    void onPlaybackEvent(Context context, PlaybackDomain domain, PlaybackEvent event);

    /**
     * Invoked when a player result is received.
     *
     * @param result    The result which is received.
     */
    void onResult(Context context, Result result, PlaybackDomain domain, PlaybackAction action);

    /**
     * Saves the playback details into the given arguments.
     *
     * @param details   The details to save.
     */
    void saveDetails(Bundle args, PlaybackDetails details);
}
