package app.util.counter;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Simple counter class holds and manipulates the current state.
 * <p>
 * Based on {@link AtomicLong} allows thread safe counter access between multiple threads.
 * <p>
 * Updates the value by the wrapped operation using a compare and swap.
 *
 */
public class UpCounter extends AtomicLong {

    /**
     * Fixed because AtomicLong is Serializable; changing it breaks reading previously serialized
     * counters.
     */
    private static final long serialVersionUID = -9118340760352021637L;

    public UpCounter() {
        super(0);
    }

    public UpCounter(long initialValue) {
        super(initialValue);
    }

    /**
     * Keeps the result at or above zero. For example 0 gives 1, -1 gives 0, -5 gives 1, and
     * Long.MAX_VALUE wraps to 1.
     */
    public long increment() {
        long current;
        long next;
        // Retries when another thread changed the value between the read and the swap.
        do {
            current = get();
            next = current + 1;
            if (next < 0) {
                next = 1;
            }
        } while (!compareAndSet(current, next));

        return next;
    }

}
