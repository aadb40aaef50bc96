package tv.caldelio.threeready.ui.gridepg.grid.view;

/**
 * Listener to receive time changes of the grid.
 */
public interface GridTimeListener {

    /**
     * Called when the time of the grid has changed.
     * @param newTimeMs The new time.
     */
    void onTimeChanged(long newTimeMs);
}
