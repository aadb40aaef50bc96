/*
 * Shows the startup screen with the given tick listener only when the shared flag is set at
 * execute() time, then finishes immediately in either case. The flag is an AtomicBoolean passed
 * in, so its owner can change the decision after construction.
 */
package tv.caldelio.threeready.ui.startup.step

import java.util.concurrent.atomic.AtomicBoolean
import startup.StartupStep
import startup.StepCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.startup.fragment.StartupBaseFragment

/**
 * Step to display the welcome screen if it is requested.
 *
 */
class ShowWelcomeScreenStep(
    private val welcomeScreen: StartupBaseFragment.OnTickListener?,
    private val showWelcomeScreen: AtomicBoolean
) : StartupStep {

    private val navigator: BaseNavigationFragment =
        Components.get(BaseNavigationFragment::class.java)

    override fun execute(callback: StepCallback) {
        if (showWelcomeScreen.get()) {
            navigator.showStartupScreen(welcomeScreen)
        }
        callback.onFinished()
    }
}
