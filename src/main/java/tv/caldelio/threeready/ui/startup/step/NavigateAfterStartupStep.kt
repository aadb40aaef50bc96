/*
 * Opens the profile screen through the navigator resolved at construction, then finishes the step
 * at once without waiting for the user to act on that screen.
 */
package tv.caldelio.threeready.ui.startup.step

import startup.StartupStep
import startup.StepCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment

/**
 * Simple page navigation step.
 */
class NavigateAfterStartupStep : StartupStep {

    private val navigator: BaseNavigationFragment =
        Components.get(BaseNavigationFragment::class.java)

    override fun execute(callback: StepCallback) {
        navigator.showProfileScreen()

        callback.onFinished()
    }
}
