package tv.caldelio.threeready.ui.generic.player.view;

/**
 * Listener for the zapping info visibility.
 */
public interface ZappingVisibilityListener {
    /**
     * Called for every visibility other than VISIBLE, including INVISIBLE.
     */
    void onZappingHidden();

    void onZappingShown();
}
