/*
 * Receives a transaction outcome: commit with details, or rollback with reason and details.
 */
package tv.caldelio.threeready.player.model;

import tv.caldelio.threeready.player.contract.FailureReason;

public interface TransactionListener {
    void rollback(FailureReason reason, PlaybackDetails details);
    void commit(PlaybackDetails details);
}
