/*
 * Behaves exactly as HomeStartupStep; execute only forwards the callback to the superclass.
 */
package tv.caldelio.threeready.ui.startup.step;

import androidx.annotation.NonNull;

import startup.StepCallback;

public class DelegatingStartupStep extends HomeStartupStep {

    @Override
    public void execute(@NonNull StepCallback callback) {
        super.execute(callback);
    }

}
