/*
 * Callbacks for player readiness, catch-up type changes and playback speed changes.
 */
package com.branovex.android.player;

public interface PlayerEventListener {
    public void onPlayerReady();

    public void onCatchupChanged(CatchupConfiguration.CatchupType type);

    public void onPlaybackSpeedChanged(float speed);
}
