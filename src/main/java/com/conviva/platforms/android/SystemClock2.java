package com.conviva.platforms.android;

import java.util.Date;

/**
 * System Wall Clock
 */
public class SystemClock2 implements platformapi.Clock {
    @Override
    public double getCurrentTime() {
        // Milliseconds since the Unix epoch, widened from long to double.
        return (new Date()).getTime();
    }

    @Override
    public void release() {
        // Nothing to free
    }
}
