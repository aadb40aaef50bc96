/*
 * Tracks pending playback operations in a shared array of 1024 slots and reports each outcome on
 * the main thread. run computes the id, stores the transaction in the slot for that id, and then
 * either posts an immediate commit or schedules a 20 second timeout. commitTransaction and
 * rollbackTransaction take whatever sits in the id's slot and pass the details to it.
 * TransactionCallback finally calls onCommit or onRollback on the main looper.
 */
package tv.caldelio.threeready.player.model;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReferenceArray;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.contract.FailureReason;

public abstract class PlaybackTransaction implements TransactionListener, Runnable {
    static final String TAG = LogTag.tagFor(PlaybackTransaction.class);

    /**
     * Must stay a power of two, since slotOf masks with MAX_TRANSACTIONS - 1. Ids that differ by a
     * multiple of 1024, such as 6 and 1030, share a slot.
     */
    private static final int MAX_TRANSACTIONS = 1024;
    private static final long TIMEOUT_MILLIS = 20000;
    static final int COMMIT_MESSAGE = 1;
    static final int ROLLBACK_MESSAGE = 2;
    static final int TIMEOUT_MESSAGE = 3;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper(), new TransactionCallback());
    private static final AtomicReferenceArray<PlaybackTransaction> transactions = new AtomicReferenceArray<>(MAX_TRANSACTIONS);

    protected long transactionId;

    PlaybackDetails details;
    FailureReason failureReason;

    public static void commitTransaction(long transactionId, PlaybackDetails details) {
        TransactionListener transaction = takeTransaction(transactionId);
        if (transaction != null) {
            transaction.commit(details);
        }
    }

    /**
     * The slot of an id: its low bits, so a negative id still gets a slot inside the array.
     */
    private static int slotOf(long transactionId) {
        return (int) (transactionId & (MAX_TRANSACTIONS - 1));
    }

    public static TransactionListener takeTransaction(long transactionId) {
        int idx = slotOf(transactionId);
        // getAndSet empties the slot, so a second commit or rollback for the same id finds null
        // and does nothing. The stored transaction's own id is not compared with the argument.
        return transactions.getAndSet(idx, null);
    }

    public static void rollbackTransaction(long transactionId, PlaybackDetails details, FailureReason reason) {
        TransactionListener transaction = takeTransaction(transactionId);
        if (transaction != null) {
            transaction.rollback(reason, details);
        }
    }

    @Override
    public void rollback(FailureReason reason, PlaybackDetails details) {
        // Cancels this transaction's pending timeout so it cannot also roll back with TimedOut.
        HANDLER.removeMessages(TIMEOUT_MESSAGE, this);

        this.details = details;
        this.failureReason = reason;

        android.os.Message msg = HANDLER.obtainMessage(ROLLBACK_MESSAGE);
        msg.obj = this;
        HANDLER.sendMessage(msg);
    }

    @Override
    public void commit(PlaybackDetails details) {
        HANDLER.removeMessages(TIMEOUT_MESSAGE, this);
        this.details = details;

        android.os.Message msg = HANDLER.obtainMessage(COMMIT_MESSAGE);
        msg.obj = this;
        HANDLER.sendMessage(msg);
    }

    protected abstract long computeTransactionId();
    protected abstract void onCommit(PlaybackDetails details);
    protected abstract void onRollback(FailureReason reason, PlaybackDetails details);

    @Override
    public void run() {
        try {
            transactionId = computeTransactionId();
            int idx = slotOf(transactionId);
            // A newer transaction whose id maps to the same slot replaces the older one. The older
            // one can then no longer be taken by id, but its timeout still fires.
            PlaybackTransaction old = transactions.getAndSet(idx, this);
            if (old != null) {
                Log.d(TAG, "Discarded old transaction [" + old.transactionId + "]");
            }

            // Ids of zero or less get no timeout and commit at once with the stored details, null
            // if none were set. These transactions stay in their slot.
            if (transactionId <= 0) {
                android.os.Message msg = HANDLER.obtainMessage(COMMIT_MESSAGE);
                msg.obj = this;
                HANDLER.sendMessage(msg);
            } else {
                android.os.Message msg = HANDLER.obtainMessage(TIMEOUT_MESSAGE);
                msg.obj = this;
                HANDLER.sendMessageDelayed(msg, TIMEOUT_MILLIS);
            }

        } catch (Exception ex) {
            // The exception is only logged; if it comes before a message is posted, neither
            // callback is ever called.
            Log.e(TAG, "Failed to begin playback transaction", ex);
        }
    }

    static final class TransactionCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(android.os.Message message) {
            // Each case logs and swallows callback exceptions so the main looper keeps running;
            // unknown message codes return false.
            switch (message.what) {
                case COMMIT_MESSAGE:
                    try {
                        PlaybackTransaction msg = (PlaybackTransaction) message.obj;
                        msg.onCommit(msg.details);
                    } catch (Exception ex) {
                        Log.e(TAG, "Failed to commit transaction", ex);
                    }
                    return true;
                case ROLLBACK_MESSAGE:
                    try {
                        PlaybackTransaction msg = (PlaybackTransaction) message.obj;
                        msg.onRollback(msg.failureReason, msg.details);
                    } catch (Exception ex) {
                        Log.e(TAG, "Failed to rollback transaction", ex);
                    }
                    return true;
                case TIMEOUT_MESSAGE:
                    try {
                        PlaybackTransaction msg = (PlaybackTransaction) message.obj;
                        // Clears the slot only if it still holds this transaction, so a newer one
                        // sharing the slot stays registered.
                        transactions.compareAndSet(slotOf(msg.transactionId), msg, null);
                        // A timed-out rollback always gets null details.
                        msg.onRollback(FailureReason.TimedOut, null);
                    } catch (Exception ex) {
                        Log.e(TAG, "Failed to rollback transaction", ex);
                    }
                    return true;
            }
            return false;
        }
    }
}
