package tv.caldelio.threeready.player;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.results.Result;

/**
 * Takes {@link Result}s and dispatches them to the registered {@link PlaybackEventListener}
 * in the same order that they enter the {@link ResultDispatcher}.
 *
 */
class ResultDispatcher implements PlaybackLifecycleListener, ResultCallback {

    static final String TAG = LogTag.tagFor(ResultDispatcher.class);

    final WeakReference<PlaybackEventListener> listenerRef;

    private Handler handler;

    ResultDispatcher(WeakReference<PlaybackEventListener> listenerRef) {
        this.listenerRef = listenerRef;
    }

    /**
     * Dispatch this {@link Result} to the registered {@link PlaybackEventListener} on the dispatch thread
     * @param result   the {@link Result} produced for a command
     */
    @Override
    public void onResult(Result result) {
        // Read the field once, because onStop may null it from another thread between the check
        // and the send. Results that arrive before onStart or after onStop are dropped.
        Handler handler = this.handler;
        if (handler != null) {
            // we can only dispatch if we are not destroyed

            Message m = handler.obtainMessage();
            m.obj = result;
            handler.sendMessage(m);
        }
    }

    @Override
    public void onStart() {
        // A second onStart keeps the existing thread, so results stay in one serial order.
        if (handler == null) {
            HandlerThread ht = new HandlerThread(":dispatchR");
            ht.start();

            this.handler = new Handler(ht.getLooper(), new DispatchCallback(listenerRef));
        }

        Log.d(TAG, "CREATED");
    }

    @Override
    public void onStop() {
        Handler handler = this.handler;
        if (handler != null) {
            // Quitting the looper discards results that were sent but not yet dispatched.
            handler.getLooper().quit();
            this.handler = null;
        }

        Log.d(TAG, "DESTROYED");
    }

    private static final class DispatchCallback implements Handler.Callback {

        private final WeakReference<PlaybackEventListener> listenerRef;

        public DispatchCallback(WeakReference<PlaybackEventListener> listenerRef) {
            this.listenerRef = listenerRef;
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Exceptions are caught per message, so one failing result cannot stop the dispatch
            // thread.
            Result result = null;
            try {
                result = (Result) msg.obj;
                Log.d(TAG, "Dispatching " + result.toString());
                // The listener may already have been collected, in which case dispatch receives
                // null.
                result.dispatch(listenerRef.get());
            } catch (Exception ex) {
                // isolate exceptions
                Log.e(TAG, "Failed to dispatch " + (result != null ?
                                                                   result.toString() :
                                                                   "CommandResult"), ex);
            }

            // we always consume
            return true;
        }
    }
}
