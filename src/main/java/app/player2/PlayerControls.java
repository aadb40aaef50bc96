/*
 * Player control contract: a SeekDirection listener, start, release, seek and volume.
 */
package app.player2;

import tv.caldelio.threeready.player.contract.SeekDirection;

public interface PlayerControls {
    void setListener(SeekDirection listener);

    void start();

    void release();

    void seekTo(long position);

    void setVolume(long volume);
}
