/*
 * Gives a playback position in microseconds for a timeline; TIME_UNSET reuses ExoPlayer's
 * unset-time value.
 */
package com.branovex.android.player;

import com.branovex.android.player.models.Timeline;
import com.google.android.exoplayer2.C;

public interface PositionSource {

    long TIME_UNSET = C.TIME_UNSET;

    long getPositionUs(Timeline timeline);
}
