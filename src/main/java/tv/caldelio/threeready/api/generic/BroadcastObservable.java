package tv.caldelio.threeready.api.generic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import functions.CancelListener;
import io.reactivex.rxjava3.core.k0_2;
import io.reactivex.rxjava3.core.l0_2;

import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * Base class for observables that register and receive events from broadcast receiver.
 */
public abstract class BroadcastObservable<T> implements l0_2<T> {
    /**
     * Subclasses call registerReceiver only after an emitter is set; the receiver is removed again
     * when the cancel listener runs.
     */
    protected final String tag = LogTag.tagFor(getClass());

    private boolean registered;

    protected final Context context;

    protected k0_2<T> emitter;

    public BroadcastObservable(Context context) {
        this.context = context;
    }

    /**
     * To be implemented to handle the receiving of the event.
     * @param intent Intent object of the received broadcast.
     */
    abstract protected void onBroadcastReceived(Intent intent);

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (this) {
                onBroadcastReceived(intent);
            }
        }
    };

    private final CancelListener cancelListener = new CancelListener() {
        @Override
        public void cancel() throws Exception {
            // Unregisters before dropping the emitter; a later registerReceiver then does nothing
            // until b runs again.
            unregisterReceiver();
            emitter = null;
        }
    };

    @Override
    public void b(k0_2<T> emitter) throws Exception {
        this.emitter = emitter;
        this.emitter.f(cancelListener);
    }

    protected void registerReceiver(IntentFilter intentFilter) {
        synchronized (this) {
            // The flag allows one registration at a time. With no emitter yet, or when e() is
            // true, nothing is registered.
            if (!registered && emitter != null && !emitter.e()) {
                Log.d(tag, "Register broadcast receiver.");
                context.registerReceiver(receiver, intentFilter);
                registered = true;
            }
        }
    }

    protected void unregisterReceiver() {
        synchronized (this) {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, so the flag guards the call.
            if (registered) {
                Log.d(tag, "Unregister broadcast receiver.");
                context.unregisterReceiver(receiver);
                registered = false;
            }
        }
    }
}
