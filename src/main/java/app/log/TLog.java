package app.log;

import android.util.Log;

/**
 * Lightweight log wrapper on top of Android's log system.
 * It adds a prefix to log tags using the TAG_PREFIX constant.
 */
public final class TLog {
    private static final int MAX_TAG_LENGTH = 23;
    /**
     * Every tag passes through prefixTag, so "Player" becomes "TRuntime.Player" (15 characters),
     * and a null tag becomes "TRuntime.null".
     */
    private static final String TAG_PREFIX = "TRuntime.";

    private TLog() {
    }

    /**
     * Sends a debug message if the prefixed tag is loggable at debug level.
     *
     * @param tag  Used to identify the source of a log message.
     * @param msg The message you like to log.
     */
    public static void debug(final String tag, final String msg) {
        String trimedTag = prefixTag(tag);
        // Android gives a tag INFO as its default level, so debug output stays off until the
        // prefixed tag's level is lowered.
        if (Log.isLoggable(trimedTag, Log.DEBUG)) {
            Log.d(trimedTag, msg);
        }
    }

    public static void debugVarargs(final String tag, final String format, final Object... args) {
        String trimedTag = prefixTag(tag);
        // Formatting happens only after the level check, so suppressed calls never pay for
        // String.format.
        if (Log.isLoggable(trimedTag, Log.DEBUG)) {
            String msg = String.format(format, args);
            Log.d(trimedTag, msg);
        }
    }

    public static void debugFormat(String tag, String format, Object arg) {
        String trimedTag = prefixTag(tag);
        if (Log.isLoggable(trimedTag, Log.DEBUG)) {
            // arg has the static type Object, so it reaches String.format as a single element even
            // when it is itself an array.
            String msg = String.format(format, arg);
            Log.d(trimedTag, msg);
        }
    }

    public static void debugFormat2(String tag, String format, Object arg1, Object arg2) {
        String trimedTag = prefixTag(tag);
        if (Log.isLoggable(trimedTag, Log.DEBUG)) {
            String msg = String.format(format, arg1, arg2);
            Log.d(trimedTag, msg);
        }
    }

    public static void info(final String tag, String format, Object arg) {
        String trimedTag = prefixTag(tag);
        if (Log.isLoggable(trimedTag, Log.INFO)) {
            String msg = String.format(format, arg);
            Log.i(trimedTag, msg);
        }
    }

    public static void warn(final String tag, String format, Object arg) {
        String trimedTag = prefixTag(tag);
        if (Log.isLoggable(trimedTag, Log.WARN)) {
            String msg = String.format(format, arg);
            Log.w(trimedTag, msg);
        }
    }


    /**
     * Send an error message.
     *
     * @param tag  Used to identify the source of a log message.
     * @param msg The message you like to log.
     * @param tr    An exception to log.
     */
    public static void error(final String tag, final String msg, final Throwable tr) {
        String trimedTag = prefixTag(tag);
        // ERROR is above the default INFO level, so this check passes unless the tag has been set
        // to a higher level.
        if (Log.isLoggable(trimedTag, Log.ERROR)) {
            Log.e(trimedTag, msg, tr);
        }
    }

    private static String buildTag(String prefix, String tag) {
        String finalTag = prefix + tag;
        if (finalTag.length() > MAX_TAG_LENGTH) {
            finalTag = finalTag.substring(0, MAX_TAG_LENGTH);
        }

        return finalTag;
    }

    private static String prefixTag(String tag) {
        return buildTag(TAG_PREFIX, tag);
    }

}
