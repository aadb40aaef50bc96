/*
 * A deferred card action that does its work when run is called.
 */
package tv.caldelio.threeready.ui.home.presenter.card.app;

public interface CardAction {
    void run();
}
