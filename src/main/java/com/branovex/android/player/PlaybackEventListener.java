package com.branovex.android.player;

import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrackQuality;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This is an interface for receiving playback events.
 */
public interface PlaybackEventListener {

    /**
     * The track info may be null.
     */
    void onEvent(@Nullable AdaptiveTrackInfo info);

    /**
     * This will provide the current selected video track information.
     *
     * @param videoTrack the selected video quality
     */
    void onVideoQualityChanged(@NonNull VideoTrackQuality videoTrack, int bitrate, @Nullable String extraInfo, long bandwidthEstimate, long durationMs);

    /**
     * This will be called when the current selected audio track changes.
     *
     * @param subtitleTrack track switch notifier
     */
    void onAudioTrackChanged(@Nullable AudioTrack audioTrack);

    /**
     * This will be called when the current selected subtitle track changes.
     */
    void onSubtitleChanged(@Nullable SubtitleTrack subtitleTrack);
}
