/*
 * Asks the navigator to show the player and hands it the step callback. Finishing the step is left
 * to the navigator.
 */
package tv.caldelio.threeready.ui.startup.step;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;

import startup.StartupStep;
import startup.StepCallback;

public class NavigationStep implements StartupStep {
    private final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);

    @Override
    public void execute(StepCallback callback) {
        navigator.showPlayer(callback);
    }
}
