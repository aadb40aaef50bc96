/*
 * Acts as a process-wide singleton that writes messages to Android's log and also turns each
 * written message into a log event for the event handler system. The static methods forward to the
 * single instance. That instance drops messages below its configured level, derives a tag from the
 * calling class when none is given, and posts the resulting events to a background handler thread.
 * On that thread each event is matched to its configured targets and is either handed to a handler
 * at once or stored in the database for a background service to deliver later. init must run
 * first; until then events are dropped.
 */
package tv.caldelio.threeready.reporting.log;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.auth.CredentialType;
import events.Event;
import events.EventServiceProvider;
import events.EventField;
import events.LogEventData;
import events.LogEventSource;
import events.LogEventType;
import logging.LogLevel;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.exception.BackendException;
import tv.caldelio.threeready.api.log.Error;
import tv.caldelio.threeready.api.log.LogEvent;

/**
 * Simple logger wrapper which provides a simple API to write logs during the application.
 */
public class Logger {
    static final String TAG = "tv.caldelio.threeready.reporting.log.f";
    private static final String THREAD_NAME = "Logger";
    public static final String ACTION_LOG = "tv.caldelio.threeready.ACTION_LOG";
    public static final String EXTRA_ERROR = "error";
    /**
     * Holds the int value of a LogLevel; messages whose level value is lower are not written. It
     * is VERBOSE until init sets it.
     */
    private int level = LogLevel.VERBOSE.getValue();
    private Context context = null;
    /**
     * Stays null until init, which is what makes onEventLogged drop events posted before then.
     */
    private Handler handler = null;

    private void broadcastError(Error error) {
        // Errors whose error handler is CredentialType.NONE are not broadcast; the calling methods
        // still log them and send them as error events.
        if (error == null || error.getErrorHandler() == CredentialType.NONE) {
            return;
        }

        Intent intent = new Intent(ACTION_LOG);
        intent.putExtra(EXTRA_ERROR, error);

        // Receivers registered for ACTION_LOG get the Error under EXTRA_ERROR.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void verbose(String tag, String msg) {
        InstanceHolder.INSTANCE.writeVerbose(tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        InstanceHolder.INSTANCE.writeWarn(tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable ex) {
        InstanceHolder.INSTANCE.writeWarn(tag, msg, ex);
    }

    /**
     * Index of the external caller in a stack captured inside getCallerTag: 0 is getCallerTag, 1
     * the write method, 2 the public static entry point, 3 the code that called it.
     */
    private static final int STACK_TRACE_INDEX = 3;

    /**
     * Tags longer than 23 characters are cut to this length.
     */
    private static final int MAX_TAG_LENGTH = 23;

    private static String getClassTag(StackTraceElement element) {
        String tag = element.getClassName();
        // Anonymous class suffixes are stripped first, e.g. "a.b.Screen$1$2" becomes "a.b.Screen",
        // then the package is removed to give "Screen".
        Matcher m = ANONYMOUS_SUFFIX_PATTERN.matcher(tag);
        if (m.find()) {
            tag = m.replaceAll("");
        }

        tag = tag.substring(tag.lastIndexOf('.') + 1);
        if (tag.length() > MAX_TAG_LENGTH) {
            return tag.substring(0, MAX_TAG_LENGTH);
        }
        return tag;
    }

    @Deprecated
    public static void debug(String msg) {
        InstanceHolder.INSTANCE.writeDebug(null, msg, null);
    }

    public static void debug(String tag, String msg) {
        InstanceHolder.INSTANCE.writeDebug(tag, msg, null);
    }

    public static void logIntent(String tag, String message, Intent intent) {
        if (intent == null) {
            return;
        }

        StringBuilder output = new StringBuilder(message);
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            output.append("\n");
            output.append("Intent action: ");
            output.append(action);
        }

        Uri uri = intent.getData();
        if (uri != null) {
            output.append("\n");
            output.append("Uri: ");
            output.append(uri);
        }

        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            // The counter is checked after an entry is appended, so at most MAX_EXTRA_COUNT + 1
            // extras, that is 101, are written.
            int counter = 0;
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                output.append("\n");
                output.append("[").append(key).append("]: ").append(extras.get(key));
                counter++;
                if (counter > MAX_EXTRA_COUNT) {
                    break;
                }
            }
        }

        // Output is only written when it is non-empty; with an empty message and an intent that
        // has no action, data or extras, nothing is logged.
        if (output.length() > 0) {
            InstanceHolder.INSTANCE.writeDebug(tag, output.toString(), null);
        }
    }

    public static void debug(String tag, String msg, Throwable ex) {
        InstanceHolder.INSTANCE.writeDebug(tag, msg, ex);
    }

    public static void error(String tag, String msg) {
        InstanceHolder.INSTANCE.writeError(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable ex) {
        InstanceHolder.INSTANCE.writeError(tag, msg, ex);
    }

    @Deprecated
    public static void error(String msg, Throwable ex) {
        InstanceHolder.INSTANCE.writeError(null, msg, ex);
    }

    public static void logErrorWithReason(String tag, String msg, Throwable ex, LogEvent logEvent) {
        // The Error is built from the LogEvent and, only when the throwable is a BackendException,
        // gets that exception's details added.
        Error.Builder builder = new Error.Builder(logEvent);
        if (ex instanceof BackendException) {
            builder.withBackendException(((BackendException) ex));
        }

        Error error = builder.build();
        Logger logger = InstanceHolder.INSTANCE;
        // The error is written, broadcast to local receivers, then reported as an ErrorEvent;
        // logErrorDetails repeats the same three steps without a throwable.
        logger.writeError(tag, msg + "\nerror: " + error, ex);
        logger.broadcastError(error);

        sendErrorEvent(error);
    }

    /**
     * Log an error with its details.
     *
     * @param tag       The tag for reporting the error.
     * @param msg       Message Details about the possible cause of the error.
     * @param error     The error details to log.
     */
    public static void logErrorDetails(String tag, String msg, Error error) {
        Logger logger = InstanceHolder.INSTANCE;
        logger.writeError(tag, msg + "\nerror: " + error, null);
        logger.broadcastError(error);

        sendErrorEvent(error);
    }

    /**
     * Report an error event.
     *
     * @param error The error which should be reported.
     */
    public static void sendErrorEvent(Error error) {
        // Builds an ErrorEvent from the error's custom message, category name, custom code and
        // translation key; like every event here, it is only delivered once init has run.
        Logger.getInstance().onEventLogged(new Event<>(LogEventType.ErrorEvent)
                .putString(EventField.MESSAGE, error.getCustomMessage())
                .putString(EventField.DOMAIN, error.getErrorCategory().name())
                .putString(EventField.CODE, error.getCustomCode())
                .putString(EventField.KEY, error.getTranslationKey())
        );
    }

    /**
     * Report an event.
     * @param source The source name of the event.
     */
    public static void sendEvent(LogEventSource source) {
        Logger.getInstance().onEventLogged(new Event<>(source));
    }

    /**
     * Report an event.
     * @param event The details of the event which will be sent.
     */
    public static void dispatchEvent(Event<?> event) {
        Logger.getInstance().onEventLogged(event);
    }

    private static String getCallerTag() {
        Throwable t = new Throwable();
        StackTraceElement[] elements = t.getStackTrace();

        // Guard for shallow stacks; the write then goes ahead with a null tag.
        if (elements.length <= STACK_TRACE_INDEX) {
            return null;
        }

        StackTraceElement element = elements[STACK_TRACE_INDEX];

        return getClassTag(element);
    }

    private void onEventLogged(final Event<? extends LogEventData> event) {
        // Events are forwarded to their handlers on the logger thread. Before init there is no
        // thread (and no context), so they are dropped.
        Handler h = handler;
        if (h != null) {
            h.post(() -> dispatchToHandlers(event));
        }
    }

    private void writeDebug(String tag, String msg, Throwable error) {
        // The whole write, including the log event, is skipped when the configured level value
        // exceeds DEBUG's; each write method repeats this check for its own level.
        if (level > LogLevel.DEBUG.getValue()) {
            return;
        }
        if (tag == null) {
            // A null tag is replaced by the caller's simple class name, taken from the stack.
            tag = getCallerTag();
        }
        Log.d(tag, msg, error);
        // Every message that is written is also turned into a log event, so it reaches the
        // handlers as well as logcat.
        writeLogEvent(LogLevel.DEBUG, tag, msg, error);
    }

    private void writeError(String tag, String msg, Throwable error) {
        if (level > LogLevel.ERROR.getValue()) {
            return;
        }
        if (tag == null) {
            tag = getCallerTag();
        }
        Log.e(tag, msg, error);
        writeLogEvent(LogLevel.ERROR, tag, msg, error);
    }

    private void writeInfo(String tag, String msg, Throwable error) {
        if (level > LogLevel.INFO.getValue()) {
            return;
        }
        if (tag == null) {
            tag = getCallerTag();
        }
        Log.i(tag, msg, error);
        writeLogEvent(LogLevel.INFO, tag, msg, error);
    }

    private void writeVerbose(String tag, String msg, Throwable error) {
        if (level > LogLevel.VERBOSE.getValue()) {
            return;
        }
        if (tag == null) {
            tag = getCallerTag();
        }
        Log.v(tag, msg, error);
        writeLogEvent(LogLevel.VERBOSE, tag, msg, error);
    }

    private void writeWarn(String tag, String msg, Throwable error) {
        if (level > LogLevel.WARN.getValue()) {
            return;
        }
        if (tag == null) {
            tag = getCallerTag();
        }
        Log.w(tag, msg, error);
        writeLogEvent(LogLevel.WARN, tag, msg, error);
    }

    public static Logger getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void info(String tag, String msg) {
        InstanceHolder.INSTANCE.writeInfo(tag, msg, null);
    }

    /**
     * Send the event to the registered event handlers.
     * @param event The event which should be forwarded to event handlers.
     */
    private void dispatchToHandlers(Event event) {
        // Runs on the logger thread; any exception here is caught and logged, so it never
        // propagates out of the posted task.
        try {
            Set<EventTarget> trans = EventConfig.findEventTargets(event);

            Set<String> pendingHandlers = new HashSet<>();

            for (EventTarget par: trans) {
                // A target is skipped when its level value is above the event's level value.
                if (par.getLevel().getValue() > event.getLevel().getValue()) {
                    // Log level not interesting. Skip.
                    continue;
                }

                // Handle onto the registered event receiver.
                boolean handled = false;
                // Immediate targets are resolved for each event through the component registry;
                // any failure leaves handled false.
                if (par.isImmediate()) {
                    try {
                        EventHandlerFactory factory = Components.get(EventHandlerFactory.class);
                        EventHandler handler = factory.getEventHandler(par.getHandlerId());
                        handler.handle(event);
                        handled = true;
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to send event", e);
                    }
                }

                // A persisted target whose immediate delivery failed or was never attempted is
                // queued, so it can still receive the event later.
                if (par.isPersisted() && !handled) {
                    // Store the event handlers which need to
                    // handle the event later
                    pendingHandlers.add(par.getHandlerId());
                }
            }

            // Nothing is stored or started when no target needs later delivery; otherwise the
            // event is stored once for all pending handlers, and the background service is started
            // to deliver it.
            if (pendingHandlers.size() > 0) {
                // Store the event for the pending handlers.
                EventHandler.persistEvent(context, event, pendingHandlers);

                // Start the background service
                Intent bgIntent = Components.get(EventServiceProvider.class).getEventServiceIntent();
                context.startService(bgIntent);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to save log", e);
        }
    }

    /**
     * Create event from the received log message
     */
    private void writeLogEvent(LogLevel level, String tag, String msg, Throwable error) {
        // The level given here is the message's level, which dispatchToHandlers compares against
        // each target's level.
        Event event = new Event<>(LogEventType.LogEvent, level);
        // The message field joins tag and text, e.g. tag "Screen" and message "ready" give
        // "Screen:ready"; the throwable adds only its message, as CAUSE.
        event.putString(EventField.MESSAGE, tag + ":" + msg);
        if (error != null) {
            event.putString(EventField.CAUSE, error.getMessage());
        }
        onEventLogged(event);
    }

    public int getLevel() {
        return level;
    }

    /**
     * Initialize the Logger object with the context, set the logging level and
     * start the handler thread.
     */
    public void init(Context context, LogLevel level) {
        // Supplies the context used for broadcasts and database writes and the level checked by
        // every write method.
        this.level = level.getValue();
        this.context = context;

        // A new HandlerThread is started on each call, and its looper backs the handler that
        // onEventLogged posts to.
        HandlerThread thread = new HandlerThread(THREAD_NAME);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    /**
     * A holder class, so the instance is created on first use; JVM class initialization makes that
     * creation happen exactly once across threads.
     */
    private static class InstanceHolder {
        static final Logger INSTANCE = new Logger();
    }

    private static final int MAX_EXTRA_COUNT = 100;
    private static final boolean DEBUG_ENABLED = true;
    private static final Pattern ANONYMOUS_SUFFIX_PATTERN = Pattern.compile("(\\$\\d+)+$");
}
