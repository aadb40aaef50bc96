package tv.caldelio.threeready.ui.generic.dialog;

/**
 * Interface used to listen for time updated events.
 */
public interface TimeUpdateListener {
    /**
     * Receives the updated time as a count of seconds since the Unix epoch.
     */
    void onTimeUpdated(long epochSeconds);
}
