package tv.caldelio.threeready.ui.pvr.presenter;

import org.jetbrains.annotations.NotNull;
import app.sort.PvrState;

/**
 * Notification that the PVR state has been updated.
 */
public interface StateListener {
    /**
     * Called with the new PVR state on each change. The state is annotated as non-null.
     */
    void onStateChanged(@NotNull PvrState state);
}
