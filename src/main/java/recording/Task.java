package recording;

/**
 * A selection task over a list of items (the manage-recordings helper), held weakly by the items.
 */
public interface Task {

    /**
     * Nothing here makes active, busy and all-selected exclusive, so check each flag on its own.
     */
    boolean isActive();

    /**
     * Cancel the task.
     */
    void cancel();

    /**
     * Check if the task is currently working.
     *
     * @return True if the task is busy.
     */
    boolean isBusy();

    /**
     * Check if every item is selected.
     *
     * @return True if all are selected.
     */
    boolean isAllSelected();
}
