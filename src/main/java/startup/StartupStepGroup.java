package startup;

/**
 * A sequence of start-up steps, added to a queue builder in the order they run.
 */
public interface StartupStepGroup {

    void configure(StepQueueBuilder stepQueue);
}
