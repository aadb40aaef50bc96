package tv.caldelio.threeready.ui.generic.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener on the main thread once no user action restarted it for the given time.
 */
public class InactivityTimer {

    /**
     * Told when the timeout passed without a restart.
     */
    public interface InactivityListener {
        void onInactivity();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long timeoutMillis;
    private InactivityListener listener;
    private boolean running;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            running = false;
            if (listener != null) {
                listener.onInactivity();
            }
        }
    };

    public InactivityTimer(long timeoutMillis, InactivityListener listener) {
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    /**
     * Starts the countdown again from the full timeout.
     */
    public void start() {
        handler.removeCallbacks(timeoutRunnable);
        running = true;
        handler.postDelayed(timeoutRunnable, timeoutMillis);
    }

    /**
     * Stops the countdown; the listener is not called.
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * Restarts the countdown after a user action, if the timer is running.
     */
    public void reset() {
        if (running) {
            start();
        }
    }

    /**
     * Stops the timer for good; the listener is dropped.
     */
    public void release() {
        stop();
        listener = null;
    }
}
