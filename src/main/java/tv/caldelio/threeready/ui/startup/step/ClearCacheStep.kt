/*
 * Starts the connectivity monitor listening and finishes the step at once, without waiting for any
 * connectivity result.
 */
package tv.caldelio.threeready.ui.startup.step

import startup.StartupStep
import startup.StepCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor

class ClearCacheStep : StartupStep {

    override fun execute(callback: StepCallback) {
        Components.get(
            ConnectivityMonitor::class.java
        ).startListening()

        callback.onFinished()
    }
}
