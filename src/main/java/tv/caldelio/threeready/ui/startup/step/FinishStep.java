/*
 * Unblocks navigation on the shared navigator on the calling thread, then reports finished if a
 * callback was given. A null callback is accepted and skipped.
 */
package tv.caldelio.threeready.ui.startup.step;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;

import androidx.annotation.Nullable;

import startup.StartupStep;
import startup.StepCallback;

public final class FinishStep  implements StartupStep {

    @Override
    public void execute(@Nullable StepCallback callback) {
        Components.get(BaseNavigationFragment.class).unblockNavigation();
        if (callback != null) {
            callback.onFinished();
        }
    }
}
