/*
 * Gives empty bodies for three PlayerEventListener callbacks (ready, catchup change, speed
 * change); subclasses override only those they use.
 */
package com.branovex.android.player;

public abstract class PlayerEventAdapter implements PlayerEventListener {

    @Override
    public void onPlayerReady() {

    }

    @Override
    public void onCatchupChanged(CatchupConfiguration.CatchupType catchupType) {

    }

    @Override
    public void onPlaybackSpeedChanged(float playbackSpeed) {

    }
}
