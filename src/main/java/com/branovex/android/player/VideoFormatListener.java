package com.branovex.android.player;

import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.Format;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A listener which is notified about video format changes
 */
public interface VideoFormatListener {
    /**
     * The video format has been enabled
     * @param format the enabled format
     */
    void onVideoFormatEnabled(@NonNull Format format, int trackType, long timeMs);

    /**
     * The video format has been disabled
     * @param format the disabled format
     */
    void onVideoFormatDisabled(@NonNull Format format, int trackType, long timeMs);

    /**
     * The video track rendered by the player has been selected
     * @param format the selected format
     */
    void onVideoTrackSelected(@NonNull Format format, int trackType, long timeMs, @Nullable VideoTrackQuality videoTrackQuality);
}
