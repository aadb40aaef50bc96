package tv.caldelio.threeready.api.generic.model;

/**
 * Interface for TV data which has to be displayed within a time range.
 *
 */
public interface TimedItem {

    /**
     * @return The time when the item should be displayed.
     */
    long getTimestamp();
}
