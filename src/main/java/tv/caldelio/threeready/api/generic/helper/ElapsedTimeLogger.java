/*
 * Measures time from construction using System.nanoTime and logs it under the given tag at debug
 * or verbose level, with the elapsed time shown in the largest unit it exceeds. Each log call
 * measures from the same start, so repeated calls report cumulative time.
 */
package tv.caldelio.threeready.api.generic.helper;

import android.util.Log;

import java.util.concurrent.TimeUnit;

/**
 * Helper class to log elapsed time for a piece of code block.
 */
public class ElapsedTimeLogger {

    private static final long NANOS_PER_DAY = TimeUnit.DAYS.toNanos(1);
    private static final long NANOS_PER_HOUR = TimeUnit.HOURS.toNanos(1);
    private static final long NANOS_PER_MINUTE = TimeUnit.MINUTES.toNanos(1);
    private static final long NANOS_PER_SECOND = TimeUnit.SECONDS.toNanos(1);

    private final String tag;
    private final long startNanos;


    public ElapsedTimeLogger(String tag) {
        this.tag = tag;
        this.startNanos = System.nanoTime();
    }

    private static String formatElapsed(long elapsed, String message) {
        StringBuilder sb = new StringBuilder("[");
        // Units are checked from largest down with strict greater-than, so exactly one second
        // falls to the millisecond branch; days, hours and minutes are truncated, e.g. 90 minutes
        // prints "[1h]".
        if (elapsed > NANOS_PER_DAY) {
            long days = elapsed / NANOS_PER_DAY;
            sb.append(days).append("d");
        } else if (elapsed > NANOS_PER_HOUR) {
            long hours = elapsed / NANOS_PER_HOUR;
            sb.append(hours).append("h");
        } else if (elapsed > NANOS_PER_MINUTE) {
            long minutes = elapsed / NANOS_PER_MINUTE;
            sb.append(minutes).append("m");
        } else if (elapsed > NANOS_PER_SECOND) {
            // Converting to millis before dividing by 1000f keeps up to three decimals, e.g. 1.5 s
            // prints "[1.5s]".
            float seconds = TimeUnit.NANOSECONDS.toMillis(elapsed) / 1000f;
            sb.append(seconds).append("s");
        } else {
            float msec = TimeUnit.NANOSECONDS.toMicros(elapsed) / 1000f;
            sb.append(msec).append("ms");
        }
        sb.append("] for ").append(message);
        return sb.toString();
    }

    public void logDebug(String message) {
        Log.d(tag, formatElapsed(System.nanoTime() - startNanos, message));
    }

    public void logVerbose(String message) {
        Log.v(tag, formatElapsed(System.nanoTime() - startNanos, message));
    }
}
