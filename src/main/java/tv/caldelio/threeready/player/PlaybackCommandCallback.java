/*
 * Receives the commands, results and failures that PlaybackManager's players report once it
 * registers them through setResultListener.
 */
package tv.caldelio.threeready.player;

import android.os.Bundle;

import tv.caldelio.threeready.player.commands.base.EventCommand;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.player.results.Result;

/**
 * Listener, which is going to receive result callbacks.
 */
public interface PlaybackCommandCallback {
    void onCommand(EventCommand command);
    void onResult(EventResult result, Bundle extras);
    void onFailure(Result result);
}
