package com.branovex.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * Static logger. Every call reaches the listeners, and only calls at or above the global level
 * reach logcat.
 */
public class Logger {

    public static final int VERBOSE = android.util.Log.VERBOSE;
    /**
     * VERBOSE is the lowest platform level, so by default everything is written to logcat.
     */
    private static int level = VERBOSE;

    @Nullable
    private static List<LogListener> listeners;

    private Logger() {
        // hide ctor
    }

    /**
     * Null listeners are ignored, and a listener already registered (by equals) is not added
     * twice.
     */
    public static void addListener(LogListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static int debug(String tag, String msg) {
        return log(android.util.Log.DEBUG, tag, msg, null);
    }

    public static int debug(String tag, String msg, Throwable tr) {
        return log(android.util.Log.DEBUG, tag, msg, tr);
    }

    public static int error(String tag, String msg) {
        return log(Log.ERROR, tag, msg, null);
    }

    public static int error(String tag, String msg, Throwable tr) {
        return log(Log.ERROR, tag, msg, tr);
    }

    public static int getLevel() {
        return level;
    }

    public static int info(String tag, String msg) {
        return log(android.util.Log.INFO, tag, msg, null);
    }

    public static int info(String tag, String msg, Throwable tr) {
        return log(android.util.Log.INFO, tag, msg, tr);
    }

    /**
     * Global log method. Passes every log to the registered listeners and writes it to the
     * platform logger if its level is at least the global level.
     */
    private static int log(int level, String tag, String msg, Throwable tr) {
        // The field is read once so the loop uses a single list even if listeners is reassigned
        // meanwhile.
        List<LogListener> currentListeners = listeners;
        if (currentListeners != null) {
            for (LogListener listener : currentListeners) {
                // Listeners are called before the level check. A listener that throws stops the
                // remaining listeners and the logcat write.
                listener.onLog(level, tag, msg, tr);
            }
        }
        // This compares the call's level against the static field, which the parameter shadows.
        if (level >= Logger.level) {
            if (tr == null) {
                if (level == android.util.Log.VERBOSE) {
                    return android.util.Log.v(tag, msg);
                } else if (level == android.util.Log.DEBUG) {
                    return android.util.Log.d(tag, msg);
                } else if (level == android.util.Log.INFO) {
                    return android.util.Log.i(tag, msg);
                } else if (level == android.util.Log.WARN) {
                    return android.util.Log.w(tag, msg);
                } else if (level == android.util.Log.ERROR) {
                    return android.util.Log.e(tag, msg);
                }
            } else {
                if (level == android.util.Log.VERBOSE) {
                    return android.util.Log.v(tag, msg, tr);
                } else if (level == android.util.Log.DEBUG) {
                    return android.util.Log.d(tag, msg, tr);
                } else if (level == android.util.Log.INFO) {
                    return android.util.Log.i(tag, msg, tr);
                } else if (level == android.util.Log.WARN) {
                    return android.util.Log.w(tag, msg, tr);
                } else if (level == android.util.Log.ERROR) {
                    return android.util.Log.e(tag, msg, tr);
                }
            }
        }
        // 0 is returned when the call is filtered out or its level is none of the five handled
        // here.
        return 0;
    }

    /**
     * Returns false for null, before any listener was added, or when the listener is not
     * registered.
     */
    public static boolean removeListener(LogListener listener) {
        if (listener != null) {
            List<LogListener> currentListeners = listeners;
            if (currentListeners != null) {
                return currentListeners.remove(listener);
            }
        }
        return false;
    }

    /**
     * Sets the new level for media sdk internal logging. The level will be compared with each logcall
     * and only methods with a level higher or equal to the global level wil be logged to android logcat.
     *
     * @param level One of the levels defined in the logger.
     */
    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static int verbose(String tag, String msg) {
        return log(android.util.Log.VERBOSE, tag, msg, null);
    }

    public static int verbose(String tag, String msg, Throwable tr) {
        return log(android.util.Log.VERBOSE, tag, msg, tr);
    }

    public static int warn(String tag, String msg) {
        return log(android.util.Log.WARN, tag, msg, null);
    }

    public static int warn(String tag, String msg, Throwable tr) {
        return log(android.util.Log.WARN, tag, msg, tr);
    }

    /**
     * Listener interface to provide an external logger for the sdk.
     */
    public interface LogListener {
        /**
         * Called for every log, regardless of the global level.
         * @param level One of the {@link android.util.Log} levels
         * @param tag The tag which specifies the logging scope.
         * @param msg The log message
         * @param tr An optional exception.
         */
        void onLog(int level, @NonNull String tag, @Nullable String msg, @Nullable Throwable tr);
    }
}
