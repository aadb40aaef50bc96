package tv.caldelio.threeready.ui.gridepg.grid.view;

/**
 * Listener to be notified on changes in the EPG data.
 */
public interface GridEpgListener {

    /**
     * Called when the current data set is altered.
     */
    void onUpdate();

    /**
     * Empty grid epg listener.
     */
    final class NoOpGridEpgListener implements GridEpgListener {

        /**
         * Empty body: updates sent to this listener have no effect.
         */
        @Override
        public void onUpdate() {

        }
    }
}
