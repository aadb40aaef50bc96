package com.branovex.sdk.debug;

/**
 * Controls the rate limit that is applied to data transfers.
 */
public interface RateLimitController {
    /**
     * Sets the current rate limit
     */
    void setRateLimit(long bps);

    long getCurrentTime();


}
