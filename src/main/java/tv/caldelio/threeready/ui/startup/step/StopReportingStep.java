/*
 * Sends a Stopped UI event and then a Started one through the logger, in that order, then finishes
 * the step at once on the calling thread.
 */
package tv.caldelio.threeready.ui.startup.step;

import app.analytics.UiEvent;
import tv.caldelio.threeready.reporting.log.Logger;

import startup.StartupStep;
import startup.StepCallback;

public class StopReportingStep implements StartupStep {
    @Override
    public void execute(StepCallback callback) {
        Logger.sendEvent(UiEvent.Stopped);
        Logger.sendEvent(UiEvent.Started);
        callback.onFinished();
    }
}
