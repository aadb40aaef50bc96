/*
 * Adds a failure reason and an underlying cause to the failure results.
 */
package tv.caldelio.threeready.player.results;

import tv.caldelio.threeready.player.contract.FailureReason;

public interface FailureResult {

    FailureReason getReason();

    Throwable getCause();
}
