package recording;

/**
 * State of a task.
 */
public enum TaskState {
    /**
     * Declaration order fixes ordinal(), so inserting or reordering constants changes ordinal
     * values.
     */
    PLANNED,
    IN_PROGRESS,
    COMPLETED,
    INCOMPLETE,
    CONFLICT,
    FAILED,
    UNKNOWN
}
