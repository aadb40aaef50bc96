package tv.caldelio.threeready.api.generic.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * Registers broadcasts on the local broadcast manager.
 *
 */
public abstract class LocalBroadcastReceiver extends BroadcastReceiver {
    final String TAG = LogTag.tagFor(getClass());
    /**
     * Guards against registering twice with the in-process LocalBroadcastManager.
     */
    private boolean registered = false;

    /**
     * Intent filter the receiver is registered with.
     */
    public abstract IntentFilter getIntentFilter();

    /**
     * Register a new local receiver.
     * @param context Context used to register the receiver.
     */
    public void register(Context context) {
        if (registered) {
            Log.i(TAG, "BroadcastReceiver already registered.");
            return;
        }
        try {
            // The flag is set only after success, so a failed attempt can be retried.
            LocalBroadcastManager.getInstance(context).registerReceiver(this, getIntentFilter());
            registered = true;
        } catch (Exception e) {
            Log.e(TAG, "Fail to register receiver: " + getClass().getCanonicalName(), e);
        }
    }

    /**
     * Unregister the local receiver.
     * @param context Context used to unregister the receiver.
     */
    public void unregister(Context context) {
        if (!registered) {
            Log.i(TAG, "BroadcastReceiver not registered.");
            return;
        }

        try {
            // This must be the same manager used in register; on failure the error is only logged
            // and the flag stays true.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            registered = false;
        } catch (Exception e) {
            Log.e(TAG, "Fail to unregister receiver: " + getClass().getCanonicalName(), e);
        }
    }
}
