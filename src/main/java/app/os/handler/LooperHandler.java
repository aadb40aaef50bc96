/*
 * Adds nothing to Handler; uses the calling thread's looper unless one is given.
 */
package app.os.handler;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler() {
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
