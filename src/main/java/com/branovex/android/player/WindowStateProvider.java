package com.branovex.android.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provides information about the state of the window/timeline.
 */
public interface WindowStateProvider {
    /**
     * May return null, so callers must handle an unknown window state.
     */
    @Nullable
    WindowState getWindowState(@NonNull final com.google.android.exoplayer2.Timeline.Period period);

    /**
     * The current state of the window.
     */
    class WindowState {
        public WindowState(boolean ready) {
            this.isReady = ready;
        }

        /**
         * Fixed at construction; a new state needs a new instance.
         */
        public final boolean isReady;
    }
}
