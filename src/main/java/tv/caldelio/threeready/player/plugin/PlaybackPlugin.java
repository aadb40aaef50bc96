package tv.caldelio.threeready.player.plugin;

import android.os.Bundle;

import androidx.annotation.NonNull;

import tv.caldelio.threeready.player.PlaybackLifecycleListener;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.player.results.Result;

/**
 * Plugin can hook on different callbacks in the tune process.
 */
public interface PlaybackPlugin extends PlaybackLifecycleListener {

    /**
     * Called when player command queue new command.
     *
     * @param command The command to be executed.
     */
    default void onOffer(Command command) throws PlaybackPluginException {
    }

    /**
     * Called when the player reports an event.
     *
     * @param event The event to handle.
     * @param extras Additional data of the event.
     */
    default void onEvent(EventResult event, Bundle extras) {
    }

    /**
     * Called when a new command gets resolved.
     *
     * @param command The command which is about to be resolved.
     * @throws PlaybackPluginException Any exception that needs to reported.
     */
    default void onBeforeResolve(Command command, PlaybackStateHolder state) throws PlaybackPluginException {
    }

    /**
     * Resolves the playback state. By default the given state is kept.
     */
    @NonNull
    default PlaybackState onResolveState(PlaybackDomain requestedDomain, PlaybackDomain actualDomain, PlaybackState state) {
        // Overrides must not return null. Returning the given state leaves resolution unchanged.
        return state;
    }

    /**
     * Receives a command's result. It is a no-op by default and, unlike the other hooks, cannot
     * throw PlaybackPluginException.
     */
    default void onResult2(Command command, Result result) {}

    /**
     * Runs before onExecute with a details builder the plugin may fill. It may throw
     * PlaybackPluginException and is a no-op by default.
     */
    default void onBeforeExecute(Command command, PlaybackStateHolder state, PlaybackDetailsBuilder details) throws PlaybackPluginException {}

    /**
     * Called when the command is executed.
     * The plugin can fail the command by throwing {@link PlaybackPluginException}.
     *
     * @param command The command which is about to be executed.
     * @param state   The current playback state.
     * @throws PlaybackPluginException Any exception which fail the command.
     */
    default void onExecute(Command command, PlaybackStateHolder state) throws PlaybackPluginException {}

}
