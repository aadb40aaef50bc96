/*
 * IntentService base that runs a subclass's performAction for each intent and reports the outcome
 * to a ResultReceiver carried in the intent under android.intent.extra.RESULT_RECEIVER. Success
 * sends resultOk with an empty bundle. An Exception sends resultError with the exception stored
 * under extraException. Without a receiver nothing is sent and the outcome appears only in the
 * log.
 */
package tv.caldelio.threeready.data.generic;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * {@link IntentService} implementation which sends the result back
 * to the {@link ResultReceiver} passed in the intent, if any.
 *
 * Sub classes must implement {@link ResultIntentService#performAction(Intent)}.
 */

public abstract class ResultIntentService extends IntentService {

    public static final int resultOk = 0;
    public static final int resultError = -1;

    public static final String extraCode = "extra.CODE";

    public static final String extraException = "extra.EXCEPTION";

    /**
     * Built from getClass(), so log lines carry the concrete subclass name.
     */
    protected final String tag = LogTag.tagFor(getClass());

    public ResultIntentService(String name) {
        super(name);
    }

    protected abstract void performAction(@Nullable Intent intent) throws Exception;

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Read only for logging; a null intent still reaches performAction.
        String action = intent != null ? intent.getAction() : null;

        try {
            Log.v(tag, "Service started with action [" + action + "]");
            // IntentService calls onHandleIntent on its worker thread, one intent at a time, so
            // performAction may block.
            performAction(intent);

            // All actions done.
            sendResult(intent, resultOk, Bundle.EMPTY);
        } catch (Exception ex) {
            // Only Exception is caught, so an Error thrown by performAction sends no result.
            Log.e(tag, "Failed to handle intent action [" + action + "]", ex);

            // An error has occurred.
            Bundle data = new Bundle();
            // Throwable is Serializable, so any caught exception can be placed in the bundle.
            data.putSerializable(extraException, ex);
            sendResult(intent, resultError, data);
        } finally {
            Log.v(tag, "Service finished action [" + action + "]");
        }
    }

    private void sendResult(@Nullable Intent intent, int resultCode, Bundle data) {
        ResultReceiver receiver = intent != null
                ? (ResultReceiver) intent.getParcelableExtra("android.intent.extra.RESULT_RECEIVER")
                : null;

        // A missing intent or receiver means no result is sent, and no error is raised for it.
        if (receiver != null) {
            receiver.send(resultCode, data);
        }
    }
}
