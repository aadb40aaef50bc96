/*
 * Static conversions between seconds, milliseconds, microseconds and nanoseconds, plus a parser
 * for colon-separated durations. Most delegate to TimeUnit.convert, which truncates toward zero
 * and clamps to Long.MIN_VALUE or Long.MAX_VALUE on overflow.
 */
package com.branovex.utils;

import java.util.concurrent.TimeUnit;

public class TimeUtils {

    public static long millisToSeconds(long milliseconds) {
        return TimeUnit.SECONDS.convert(milliseconds, TimeUnit.MILLISECONDS);
    }

    public static long millisToMicros(long milliseconds) {
        return TimeUnit.MICROSECONDS.convert(milliseconds, TimeUnit.MILLISECONDS);
    }

    public static long nanosToMillis(long nanos) {
        return TimeUnit.MILLISECONDS.convert(nanos, TimeUnit.NANOSECONDS);
    }

    public static long secondsDoubleToMillis(double seconds) {
        // The cast applies before the multiply, so whole seconds and the fraction are truncated
        // separately: 2.5678 gives 2000 + 567 = 2567, and -1.5 gives -1000 - 500 = -1500.
        return (long) seconds * 1_000 + ((long) ((seconds % 1) * 1000));
    }

    public static long secondsToMillis(long seconds) {
        return TimeUnit.MILLISECONDS.convert(seconds, TimeUnit.SECONDS);
    }

    public static long secondsDoubleToMicros(double seconds) {
        // Goes through milliseconds, so any precision finer than a millisecond is dropped before
        // the value is scaled to microseconds.
        return millisToMicros(secondsDoubleToMillis(seconds));
    }

    public static long secondsToMicros(long seconds) {
        return TimeUnit.MICROSECONDS.convert(seconds, TimeUnit.SECONDS);
    }

    /**
     * Parses a time given as seconds, minutes:seconds or hours:minutes:seconds
     * and returns its millisecond value
     *
     * @param time the time to parse
     */
    public static long parseTimeToMillis(String time) {
        // The piece count decides the units, with the last piece always seconds: "1:02:03" gives
        // 3600000 + 120000 + 3000 = 3723000. String.split drops trailing empty pieces, so "5:"
        // parses as 5 seconds.
        String[] pieces = time.split(":");
        try {
            if (pieces.length == 1) {
                return TimeUnit.MILLISECONDS.convert(Long.parseLong(pieces[0]), TimeUnit.SECONDS);
            } else if (pieces.length == 2) {
                return TimeUnit.MILLISECONDS.convert(Long.parseLong(pieces[0]), TimeUnit.MINUTES) +
                        TimeUnit.MILLISECONDS.convert(Long.parseLong(pieces[1]), TimeUnit.SECONDS);
            } else if (pieces.length == 3) {
                return TimeUnit.MILLISECONDS.convert(Long.parseLong(pieces[0]), TimeUnit.HOURS) +
                        TimeUnit.MILLISECONDS.convert(Long.parseLong(pieces[1]), TimeUnit.MINUTES) +
                        TimeUnit.MILLISECONDS.convert(Long.parseLong(pieces[2]), TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            // A non-numeric piece, including an empty input string, fails in Long.parseLong and is
            // rethrown here as IllegalArgumentException.
            throw new IllegalArgumentException("Error while parsing " + time + " to milliseconds: " + e.getMessage());
        }
        // Reached only when the input splits into four or more pieces.
        throw new IllegalArgumentException("Unable to parse " + time + " to milliseconds");
    }

    public static long microsToMillis(long micro) {
        return TimeUnit.MILLISECONDS.convert(micro, TimeUnit.MICROSECONDS);
    }

    public static long microsToSeconds(long micro) {
        return TimeUnit.SECONDS.convert(micro, TimeUnit.MICROSECONDS);
    }
}
