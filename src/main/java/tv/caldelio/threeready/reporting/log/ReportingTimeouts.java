/*
 * Holds fixed reporting durations in milliseconds, each converted from minutes or seconds with
 * TimeUnit.
 */
package tv.caldelio.threeready.reporting.log;

import java.util.concurrent.TimeUnit;

/**
 * Class which defines global parameters for the log collection feature.
 */
public final class ReportingTimeouts {
    private static final int BATCH_SIZE = 50;

    private static final int MAX_QUEUE_SIZE = 200;

    /**
     * Five minutes, 300000 ms; the session timeout below uses the same value.
     */
    private static final long FLUSH_INTERVAL = TimeUnit.MINUTES.toMillis(5);

    /**
     * Five seconds, 5000 ms.
     */
    private static final long RETRY_DELAY = TimeUnit.SECONDS.toMillis(5);

    private static final long SESSION_TIMEOUT = TimeUnit.MINUTES.toMillis(5);

    /**
     * Ten minutes, 600000 ms.
     */
    private static final long LONG_TIMEOUT = TimeUnit.MINUTES.toMillis(10);

    public static final long getFlushInterval() {
        return FLUSH_INTERVAL;
    }

    public static final long getSessionTimeout() {
        return SESSION_TIMEOUT;
    }

    public static final long getRetryDelay() {
        return RETRY_DELAY;
    }

    public static final long getLongTimeout() {
        return LONG_TIMEOUT;
    }
}
