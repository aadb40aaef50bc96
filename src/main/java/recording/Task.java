package recording;

public interface Task {

    /**
     * Nothing here makes pending, running and done exclusive, so check each flag on its own.
     */
    boolean isPending();

    /**
     * Start the task.
     */
    void start();

    /**
     * Check if the task is currently running.
     *
     * @return True if the task is running.
     */
    boolean isRunning();

    /**
     * Check if the task has finished it's work.
     *
     * @return True if complete.
     */
    boolean isDone();
}
