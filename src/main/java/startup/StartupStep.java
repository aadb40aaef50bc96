package startup;

/**
 * One step of the start-up flow. StartupController runs the steps of its queue one after the
 * other: a step reports through the callback when the next one may run.
 */
public interface StartupStep {

    void execute(StepCallback callback);

    /**
     * Stops a running step; its callback must not be called afterwards.
     */
    default void cancel() {
    }
}
