package com.branovex.android.player;

import com.branovex.android.player.models.Timeline;

public interface PositionSource {

    /**
     * Equals Long.MIN_VALUE + 1, which marks a position that is not known.
     */
    long TIME_UNSET = -9223372036854775807L;

    long getPositionUs(Timeline timeline);
}
