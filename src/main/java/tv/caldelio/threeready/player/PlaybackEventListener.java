package tv.caldelio.threeready.player;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.model.PlaybackDetails;

/**
 * Generic playback interface for PlaybackCallbacks.
 */
public interface PlaybackEventListener {

    /**
     * Callback which is called after the state of the player has changed.
     *
     * @param state The playback event.
     * @param details The playback details provided by the player.
     * @param error The playback error.
     */
    default void onPlaybackEvent2(@Nullable PlaybackEvent state, @Nullable PlaybackDetails details,
                                  @Nullable Throwable error) {
    }

    /**
     * Callback which is called after a command has been executed.
     * @param command The executed command.
     * @param details The playback details.
     */
    default void onCommandExecuted(@Nullable Command command, @Nullable PlaybackDetails details) {
    }

    /**
     * Callback which is called after a command has failed.
     *
     * @param command The failed command.
     * @param details The playback details.
     * @param reason The failure reason why the command failed.
     * @param error The error which caused the failure.
     */
    default void onCommandFailed(@Nullable Command command, @Nullable PlaybackDetails details,
                                 @Nullable FailureReason reason, @Nullable Throwable error) {
    }

}
