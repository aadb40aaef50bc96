package com.branovex.android.network;

import java.util.Random;

/**
 * Exponential backoff made by {@link RetryConfiguration#createRetryPolicy()}: each failed attempt
 * asks {@link #nextDelayMs()} for the wait before the next one, which grows by the multiplier up
 * to maxDelayMs, with a random jitter; -1 once maxAttempts attempts were made. A success calls
 * {@link #reset()}.
 */
public class RetryPolicy {

    public final int maxAttempts;
    private final long initialDelayMs;
    private final float backoffMultiplier;
    private final float jitterRatio;
    private final long maxDelayMs;
    private final Random random = new Random();
    private int attempt;

    public RetryPolicy(int maxAttempts, long initialDelayMs, float backoffMultiplier, float jitterRatio, long maxDelayMs) {
        this.maxAttempts = maxAttempts;
        this.initialDelayMs = initialDelayMs;
        this.backoffMultiplier = backoffMultiplier;
        this.jitterRatio = jitterRatio;
        this.maxDelayMs = maxDelayMs;
    }

    /** The number of attempts made so far (the first request counts as attempt 1). */
    public synchronized int getAttempt() {
        return attempt + 1;
    }

    /** Returns the delay before the next attempt, or -1 when no attempt is left. */
    public synchronized long nextDelayMs() {
        attempt++;
        if (attempt >= maxAttempts) {
            return -1L;
        }
        double delay = initialDelayMs * Math.pow(backoffMultiplier, attempt - 1);
        delay = Math.min(delay, maxDelayMs);
        double jitter = delay * jitterRatio * (2 * random.nextDouble() - 1);
        return Math.max(0L, Math.min(maxDelayMs, (long) (delay + jitter)));
    }

    public synchronized void reset() {
        attempt = 0;
    }
}
