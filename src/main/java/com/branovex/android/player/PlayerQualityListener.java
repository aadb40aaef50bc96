/*
 * Notified when quality changes, receiving the previous period or null.
 */
package com.branovex.android.player;

import androidx.annotation.Nullable;

import com.branovex.android.player.models.Timeline;

public interface PlayerQualityListener {
    void onQualityChanged(@Nullable Timeline.Period oldQuality);
}
