/*
 * Parses date strings in the HTTP header format into epoch milliseconds, returning -1 when parsing
 * fails.
 */
package com.branovex.android.utils;

import com.google.android.exoplayer2.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class HttpDateUtils {

    private static final String TAG = "DateUtils";
    /**
     * Locale.US keeps day and month names in English on any device. The instance is shared and
     * SimpleDateFormat is not thread-safe, so it is only used under its own lock.
     */
    private static final SimpleDateFormat format =
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);

    private HttpDateUtils() {
    }

    public static long parse(String dateFormatted) {
        long date = -1;
        try {
            Date _date;
            synchronized (format) {
                _date = format.parse(dateFormatted);
            }
            date = _date.getTime();
        } catch (Exception e) {
            Log.w(TAG, "Could not parse origin Date: " + e);
        }
        return date;
    }
}
