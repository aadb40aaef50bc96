package tv.caldelio.threeready.player;

import tv.caldelio.threeready.player.results.Result;

/**
 * Has a single method, so a lambda can be passed as the callback.
 */
public interface ResultCallback {

    /**
     * Method called on the completion fo the command execution.
     * It describes the outcome of an executed command.
     *
     * @param result Summary of the change of state resulting from the command execution.
     */
    void onResult(Result result);
}
