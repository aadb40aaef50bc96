package startup;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Collects start-up steps in the order they are added.
 */
public class StepQueueBuilder {
    private final Queue<StartupStep> steps = new LinkedList<>();

    public StepQueueBuilder add(StartupStep step) {
        steps.add(step);
        return this;
    }

    public Queue<StartupStep> build() {
        return new LinkedList<>(steps);
    }
}
