package tv.caldelio.threeready.api.generic;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Service implementation that sends a broadcast when the work is finished.
 */
public abstract class FinishedBroadcastService extends Service {

    public static final String FINISHED_SUFFIX = "_FINISHED";

    /**
     * Sends the finished broadcast.
     *
     * @param intent Intent of the finished work.
     */
    protected void broadcastFinished(Intent intent) {
        // Without an action there is no name to derive the finished action from, so nothing is
        // sent.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        // The finished action is the work action plus the suffix, so "SYNC" becomes
        // "SYNC_FINISHED". The new intent carries no extras from the original.
        String finishedBroadcastAction = intent.getAction() + FINISHED_SUFFIX;

        Intent finishedIntent = new Intent(finishedBroadcastAction);
        sendBroadcast(finishedIntent);
    }

    /**
     * This service is meant to be started, not bound.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
