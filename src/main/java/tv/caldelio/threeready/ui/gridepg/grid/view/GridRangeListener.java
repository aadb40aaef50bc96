package tv.caldelio.threeready.ui.gridepg.grid.view;

/**
 * Listener to receive range changes of the grid.
 */
public interface GridRangeListener {

    /**
     * Called when the range of visible values changed.
     * @param firstCompletelyVisible The first visible value.
     * @param lastCompletelyVisible The last visible value.
     */
    void onRangeChanged(long firstCompletelyVisible, long lastCompletelyVisible);
}
