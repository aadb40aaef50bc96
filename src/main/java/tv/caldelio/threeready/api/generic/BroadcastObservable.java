package tv.caldelio.threeready.api.generic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * Base class for observables that register and receive events from broadcast receiver.
 */
public abstract class BroadcastObservable<T> implements ObservableOnSubscribe<T> {
    /**
     * Subclasses call registerReceiver only after an emitter is set; the receiver is removed again
     * when the cancel listener runs.
     */
    protected final String tag = LogTag.tagFor(getClass());

    private boolean registered;

    protected final Context context;

    protected ObservableEmitter<T> emitter;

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

    private final Cancellable cancelListener = new Cancellable() {
        @Override
        public void cancel() throws Exception {
            // Unregisters before dropping the emitter; a later registerReceiver then does nothing
            // until subscribe runs again.
            unregisterReceiver();
            emitter = null;
        }
    };

    @Override
    public void subscribe(ObservableEmitter<T> emitter) throws Exception {
        this.emitter = emitter;
        this.emitter.setCancellable(cancelListener);
    }

    protected void registerReceiver(IntentFilter intentFilter) {
        synchronized (this) {
            // The flag allows one registration at a time. With no emitter yet, or when it is
            // disposed, nothing is registered.
            if (!registered && emitter != null && !emitter.isDisposed()) {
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
