/*
 * On the UI thread, clears the back stack, opens either the home screen or the player chosen by
 * type according to the config, and finishes the step right after navigating.
 */
package tv.caldelio.threeready.ui.startup.step;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.generic.Config;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;

import startup.StartupStep;
import startup.StepCallback;

/**
 * Clear the back stack and navigate to the application start screen.
 */
public class OpenStartScreenStep implements StartupStep {
    private final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);

    private void openStartScreen(StepCallback callback) {
        navigator.clearBackStack();
        Config config = Components.get(Config.class);
        // Boolean.TRUE.equals treats a null flag as false, so only an explicit true opens home.
        if (Boolean.TRUE.equals(config.getFeatureControl().isOnboardingEnabled())) {
            navigator.showHome();
        } else {
            navigator.openPlayerByType();
        }
        callback.onFinished();
    }

    @Override
    public void execute(StepCallback callback) {
        navigator.getActivity().runOnUiThread(()->openStartScreen(callback));
    }
}
