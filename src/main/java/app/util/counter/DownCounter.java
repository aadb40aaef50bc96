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
public class DownCounter extends AtomicLong {

    /**
     * Fixed because AtomicLong is Serializable; changing it breaks reading previously serialized
     * counters.
     */
    private static final long serialVersionUID = -6755361461806162961L;

    public DownCounter() {
        super(0);
    }

    public DownCounter(long initialValue) {
        super(initialValue);
    }

    /**
     * Keeps the result at or below zero. For example 0 gives -1, -3 gives -4, 1 gives 0, 5 gives
     * -1, and Long.MIN_VALUE wraps to -1.
     */
    public long decrement() {
        long current;
        long next;
        // Retries when another thread changed the value between the read and the swap.
        do {
            current = get();
            next = current - 1;
            if (next > 0) {
                next = -1;
            }
        } while (!compareAndSet(current, next));

        return next;
    }

}
