package tv.caldelio.threeready.api.generic;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public abstract class FinishNotifyingService extends IntentService {
    protected final String tag = LogTag.tagFor(getClass());

    /**
     * Appended to the request action for the finish broadcast, e.g. "SYNC" becomes
     * "SYNC_FINISHED".
     */
    public static final String FINISHED_SUFFIX = "_FINISHED";

    public FinishNotifyingService(String name) {
        super(name);
        // An intent whose handling was cut off by the process dying is delivered again after a
        // restart.
        setIntentRedelivery(true);
    }

    protected abstract void handleIntent(@Nullable Intent intent) throws Exception;

    protected void notifyFinished(Intent intent) {
        // Without an action no finish broadcast is sent, so nothing waiting for one is told.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        String action = intent.getAction() + FINISHED_SUFFIX;
        Intent broadcast = new Intent(action);
        sendBroadcast(broadcast);
    }

    /**
     * This method is invoked on the worker thread with a request to process.
     * Only one Intent is processed at a time, but the processing happens on a
     * worker thread that runs independently from other application logic.
     * So, if this code takes a long time, it will hold up other requests to
     * the same IntentService, but it will not hold up anything else.
     *
     * @param intent the parameter indicating a request to process in the background.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }

        // Failures are logged and not rethrown. The finish broadcast in finally goes out after
        // both success and failure, so it cannot tell them apart.
        try {
            Log.v(tag, "Service started with action [" + action + "]");

            handleIntent(intent);
        } catch (Exception e) {
            Log.e(tag, "Failed to handle intent action [" + action + "]", e);
        } finally {
            Log.v(tag, "Service finished action [" + action + "]");

            notifyFinished(intent);
        }
    }
}
