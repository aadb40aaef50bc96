/*
 * Adds optional playback-prepared and broadcast-changed callbacks, both no-ops by default, to
 * PlaybackEventListener.
 */
package tv.caldelio.threeready.player;

import tv.caldelio.threeready.api.tv.model.Broadcast;

public interface BroadcastAwareListener extends PlaybackEventListener {

    default void onPlaybackPrepared() {
    }

    default void onBroadcastChanged(Broadcast lastBroadcast, Broadcast newBroadcast) {
    }
}
