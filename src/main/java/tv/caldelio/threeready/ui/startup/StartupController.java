/*
 * Runs the app's startup as a queue of steps, one at a time, chosen by flowType. selectSteps fills
 * startupQueue from the matching step group. runSteps executes the head of the queue, removes it
 * when it finishes and calls itself again until the queue is empty. startFlow must be called
 * before any method that uses the navigator, because that is where the navigator is fetched.
 * Losing the network cancels the current step and shows a dialog. Regaining it dismisses the
 * dialog and rebuilds the Normal queue from its first step. A failed step halts the run and shows
 * an error whose button reboots the device.
 */
package tv.caldelio.threeready.ui.startup;

import android.util.Log;

import java.util.Queue;

import startup.NavigationTarget;
import parental.ParentalControl;
import startup.ConfigStartupStep;
import startup.NormalStartupStep;
import startup.StartupStep;
import startup.StartupStepGroup;
import startup.StepCallback;
import startup.StepQueueBuilder;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.ui.generic.dialog.AlertDialog;
import tv.caldelio.threeready.ui.generic.dialog.AlertDialogModel;
import tv.caldelio.threeready.ui.generic.dialog.BaseDialog;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.utils.AndroidUtils;

/**
 * Class to handle startup steps.
 * Runs all steps one after the other.
 */
public abstract class StartupController {
    protected final String tag = LogTag.tagFor(getClass());

    private final NormalStartupStep normalSteps = Components.get(NormalStartupStep.class);
    private final ConfigStartupStep configSteps = Components.get(ConfigStartupStep.class);
    private final ConfigStartupStep environmentSteps = Components.get(ConfigStartupStep.class);
    private final ParentalControl startupService = Components.get(ParentalControl.class);

    protected final Translator translator = Components.get(Translator.class);

    /**
     * Chooses which step group selectSteps builds. dismissDialog resets it to Normal, and
     * restartWithType and setConfigurationMode replace it.
     */
    protected NavigationTarget flowType = NavigationTarget.Normal;

    /**
     * A null value means no queue has been built yet, while an empty queue means every step
     * finished. hasSteps and isFinished rely on this difference.
     */
    protected Queue<StartupStep> startupQueue;
    /**
     * Holds the step most recently taken from the head of the queue, so that other methods can
     * cancel it. It becomes null once runSteps finds the queue empty.
     */
    StartupStep currentStep;

    private BaseNavigationFragment navigator;
    /**
     * This is set when the no-network dialog is shown and cleared when dismissDialog removes it.
     */
    AlertDialog startupDialog;

    /**
     * Dismiss the no network dialog, if there is any.
     * And trigger again the startup steps which we missed.
     */
    private void dismissDialog() {
        // If this controller's own dialog is not attached, whatever dialog is on top is dismissed
        // instead, and the flow still restarts. If neither dialog exists, nothing happens.
        if (startupDialog != null && startupDialog.isAdded()) {
            startupDialog.dismiss();
            startupDialog = null;

            flowType = NavigationTarget.Normal;

            // The queue is rebuilt from the first step rather than resumed where it stopped.
            restartFlow();

        } else if (navigator.getTopDialog() != null) {
            navigator.getTopDialog().dismiss();
            flowType = NavigationTarget.Normal;

            restartFlow();
        }
    }

    /**
     * Shows the no network dialog.
     */
    private void showNoNetworkDialog() {
        // Cancel the current step.
        cancelCurrentStep();

        startupDialog = createNoNetworkDialog();
        navigator.showDialogWithPriority(startupDialog);
    }


    protected void cancelCurrentStep() {
        if (currentStep != null) {
            currentStep.cancel();
        }
    }

    protected abstract AlertDialog createNoNetworkDialog();

    /**
     * Builds the step queue for the current flow type.
     */
    protected void selectSteps() {
        // The default branch leaves startupQueue unchanged. After restartWithType has set the
        // queue to null, this means runSteps does nothing for that type.
        switch (flowType) {
            default: {
                Log.d(tag, "For the flowType[" + flowType + "] we do not have any steps");
                break;
            }

            case Normal: {
                Log.d(tag, "Build Startup flow.");
                this.setSteps(normalSteps);
                break;
            }

            case Configuration: {
                Log.d(tag, "Build Configuration startup flow.");
                this.setSteps(configSteps);
                break;
            }

            case Environment: {
                Log.d(tag, "Build Environment startup flow.");
                this.setSteps(environmentSteps);
                break;
            }
        }
    }

    protected void setSteps(StartupStepGroup... steps) {
        StepQueueBuilder builder = new StepQueueBuilder();
        // Each group adds its steps to one shared builder, in the order the groups are passed.
        for (StartupStepGroup group : steps) {
            group.configure(builder);
        }

        startupQueue = builder.build();
    }

    /**
     * Tries to run every step. Calls itself recursively for the next step until the queue is empty.
     *
     * @param queue Queue containing all steps of the startup.
     */
    void runSteps(final Queue<StartupStep> queue) {
        if (queue == null) {
            return;
        }

        // The step stored by the previous call is cancelled before the new head is read. This
        // includes a step that has just reported onFinished.
        if (currentStep != null) {
            currentStep.cancel();
        }

        // The head is read with peek, so the running step stays in the queue. isFinished stays
        // false meanwhile, and a later startFlow runs that step again from the start.
        final StartupStep next = queue.peek();
        currentStep = next;

        if (next == null) {
            Log.d(tag, "Startup finished");
            return;
        }

        Log.d(tag, "Start step. " + next.getClass().getSimpleName());
        next.execute(new StepCallback() {
            @Override
            public void onFinished() {
                Log.d(tag, "Step finished. " + next.getClass().getSimpleName());

                // Remove the step right before calling the next step start.
                if(!queue.isEmpty()){
                    queue.remove();
                }
                // When steps finish synchronously, each one adds a stack frame, so a queue of N
                // steps nests N calls.
                runSteps(queue);
            }

            @Override
            public void onFailed() {
                Log.e(tag, "Step failed. " + next.getClass().getSimpleName());
                // A failed step stays at the head of the queue and is not retried, and later steps
                // do not run.
                showStartupError();
            }
        });
    }

    public boolean isFinished() {
        // This returns true only after every step has been removed. A queue that was never built
        // counts as not finished.
        return startupQueue != null && startupQueue.isEmpty();
    }

    public boolean hasSteps() {
        return startupQueue != null;
    }

    /**
     * Called when the internet connection state changes.
     *
     * @param available Whether the connection is available or not.
     */
    public boolean onInternetStateChanged(boolean available) {
        Log.d(tag, "On internet state changed. Available : " + available);

        if (available) {
            // If internet is available again
            dismissDialog(); // Restart automatically the flow.

        } else {
            // If internet connection is lost
            showNoNetworkDialog();
        }

        // The method returns true for both connection states.
        return true;
    }

    /**
     * Start the application flow. If there are steps still, we continue to run them.
     */
    public void startFlow() {
        navigator = Components.get(BaseNavigationFragment.class);

        // With no queue, one is built for the current flowType. Otherwise the run resumes at the
        // head step, which restarts from scratch because it was never removed.
        if (!hasSteps()) {
            restartFlow();

        } else {
            runSteps(startupQueue);
        }
    }

    public void stopFlow() {
        Log.d(tag, "Stop startup flow.");
        cancelCurrentStep();
    }

    public void restartWithType(final NavigationTarget type) {
        navigator.clearBackStack();
        cancelCurrentStep();

        // Clearing the queue forces restartFlow to build the queue for the new type instead of
        // reusing the old one.
        startupQueue = null;
        flowType = type;

        restartFlow();
    }

    public void setConfigurationMode(boolean status) {
        cancelCurrentStep();

        // This only prepares the next run. Nothing starts until startFlow or restartFlow is
        // called.
        startupQueue = null;
        flowType = status ? NavigationTarget.Configuration : NavigationTarget.Normal;
    }

    void showStartupError() {
        cancelCurrentStep();

        BaseDialog dialog = new AlertDialogModel.Builder()
                .setTitle(translator.translate("ERR_APP_STARTUP_NOT_POSSIBLE"))
                .setDescription(translator.translate("ERR_APP_STARTUP_NOT_POSSIBLE_BODY"))
                .setCancelable(false)
                .addButton(0, translator.translate("ERR_APP_STARTUP_NOT_POSSIBLE_RESTART_BUTTON"))
                .createDialog();

        dialog.setButtonListener(new BaseDialog.ButtonListener() {
            @Override
            public void onButtonClicked(int position, BaseDialog dialog) {
                // The dialog has a single button at position 0, and any click on it reboots the
                // device through the navigator's activity.
                AndroidUtils.rebootDevice(navigator.getActivity());
            }
        });

        navigator.showDialogWithPriority(dialog);
    }

    public void restartFlow() {
        Log.d(tag, "Start startup flow, type[" + flowType.name() + "]");
        // The parental control service is enabled again at the start of every run, before any step
        // executes.
        startupService.enable();
        navigator.clearBackStack();
        navigator.dismissDialogsNonBlocking();

        cancelCurrentStep();
        // The queue is rebuilt for the current flowType and then run from its first step.
        this.selectSteps();
        this.runSteps(startupQueue);
    }
}
