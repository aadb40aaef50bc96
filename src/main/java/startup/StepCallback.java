package startup;

/**
 * Told by a start-up step (or a screen shown by one) when it is done.
 */
public interface StepCallback {

    /**
     * The step is done; the flow goes on with the next step.
     */
    void onFinished();

    /**
     * The step could not be done; the flow stops there.
     */
    void onFailed();
}
