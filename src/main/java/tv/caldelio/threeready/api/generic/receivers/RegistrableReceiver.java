package tv.caldelio.threeready.api.generic.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * Register and unregister receiver easily.
 *
 */
public abstract class RegistrableReceiver extends BroadcastReceiver {
    /**
     * The tag is built from the runtime subclass, so logs name the concrete receiver.
     */
    private String TAG = LogTag.tagFor(this.getClass());
    /**
     * Tracks registration so repeated register or unregister calls become logged no-ops.
     */
    private boolean registered = false;

    /**
     * Intent filter the receiver is registered with.
     */
    public abstract IntentFilter getIntentFilter();

    /**
     * Register a new receiver.
     * @param context Context used to register the receiver.
     */
    public void register(Context context) {
        if (registered) {
            Log.i(TAG, "BroadcastReceiver already registered.");
            return;
        }
        try {
            // The flag is set only after the platform call succeeds, so a failed registration
            // stays false and can be retried.
            context.registerReceiver(this, getIntentFilter());
            registered = true;
        } catch (Exception e) {
            Log.e(TAG, "Fail to register receiver: " + getClass().getCanonicalName(), e);
        }
    }

    /**
     * Register a new receiver.
     * @param context Context used to register the receiver.
     * @param permission A specific permission that is required for broadcasters to send this receiver.
     */
    public void registerWithPermission(Context context, String permission, Handler scheduler) {
        if (registered) {
            Log.i(TAG, "BroadcastReceiver already registered.");
            return;
        }
        try {
            // Only senders holding the given permission reach this receiver, and onReceive runs on
            // the given handler's thread.
            context.registerReceiver(this, getIntentFilter(), permission, scheduler);
            registered = true;
        } catch (Exception e) {
            Log.e(TAG, "Fail to register receiver: " + getClass().getCanonicalName(), e);
        }
    }

    /**
     * Unregister the receiver.
     * @param context Context used to unregister the receiver.
     */
    public void unregister(Context context) {
        if (!registered) {
            Log.i(TAG, "BroadcastReceiver not registered.");
            return;
        }

        try {
            // Exceptions are logged, not thrown; on failure the flag stays true.
            context.unregisterReceiver(this);
            registered = false;
        } catch (Exception e) {
            Log.e(TAG, "Fail to unregister receiver: " + getClass().getCanonicalName(), e);
        }
    }
}
