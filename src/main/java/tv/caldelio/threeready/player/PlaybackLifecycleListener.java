/*
 * Start and stop callbacks that implementers may override; both default to no-ops.
 */
package tv.caldelio.threeready.player;

public interface PlaybackLifecycleListener {

    default void onStart() {
    }

    default void onStop() {
    }
}
