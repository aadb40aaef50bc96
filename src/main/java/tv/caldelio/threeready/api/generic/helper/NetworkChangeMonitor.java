/*
 * Registers one callback for the system's default network and forwards both availability and loss
 * to a single listener as a bare change signal. The listener gets no network details and must
 * query the current state itself. It is held weakly, so a listener that nothing else references is
 * dropped without notice.
 */
package tv.caldelio.threeready.api.generic.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import tv.caldelio.lib.di.Component;

/**
 * Monitors the default network and notifies the listener when it becomes available or is lost.
 */
public class NetworkChangeMonitor implements Component {
    static final String TAG = LogTag.tagFor(NetworkChangeMonitor.class);

    /**
     * Weak so this monitor never keeps the listener alive; null until setListener is called and
     * again after clearListener.
     */
    private WeakReference<NetworkListener> listener;

    void notifyListener() {
        // Reads the field once, so a clearListener from another thread between the check and get
        // cannot cause a NullPointerException.
        Reference<NetworkListener> reference = listener;
        if (reference != null) {
            NetworkListener networkListener = reference.get();
            if (networkListener != null) {
                networkListener.onNetworkChanged();
            }
        }
    }

    /**
     * Kept as one final instance so that unregister passes the same object that register gave to
     * the system.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull @NotNull Network network) {
            Log.d(TAG, "onAvailable(network[" + network + "])");
            super.onAvailable(network);
            notifyListener();
        }

        @Override
        public void onLost(@NonNull @NotNull Network network) {
            Log.d(TAG, "onLost(network[" + network + "])");
            super.onLost(network);
            notifyListener();
        }
    };

    public void register(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public void clearListener() {
        listener = null;
    }

    public void setListener(NetworkListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void unregister(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Errors such as the callback never having been registered are logged and swallowed,
            // so teardown continues.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception ex) {
            Log.w(TAG, "Failed to unregister NetworkCallback");
        }
    }

    public interface NetworkListener {
        /**
         * Called when the default network becomes available or is lost.
         */
        void onNetworkChanged();
    }
}
