/*
 * Plots the bitrate, divided by 1e6, of each video quality the player switches to, by registering
 * itself as a session listener at attach and removing itself at detach. Like PlayingQualityMetric
 * it turns on all three step options, but it reacts to quality-change events rather than format
 * selection. Subtitle, audio and generic events do nothing.
 */
package com.branovex.sdk.debug.metric;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.PlaybackEventListener;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.github.mikephil.charting.components.YAxis;

/**
 * The metric is its own listener, so the same object is added and removed.
 */
public class SelectedQualityMetric extends BaseMetric implements PlaybackEventListener {

    public SelectedQualityMetric(int color, YAxis.AxisDependency axisDependency) {
        super(color, axisDependency);
        // Touch highlighting is off for this line.
        dataSet.setHighlightEnabled(false);
    }

    @Override
    protected boolean extendsToNow() {
        return true;
    }

    @Override
    protected String getSeriesLabel() {
        return "Selected quality";
    }

    @Override
    protected boolean prependsOldest() {
        return true;
    }

    @Override
    protected void attachPlayer(@NonNull PlayerController player) {
        player.addSessionListener(this);
    }

    @Override
    protected boolean keepsPreviousValue() {
        return true;
    }

    @Override
    protected void detachPlayer(@NonNull PlayerController player) {
        player.removeSessionListener(this);
    }

    @Override
    public void onSubtitleChanged(@Nullable SubtitleTrack metadata) {
    }

    @Override
    public void onVideoQualityChanged(@NonNull VideoTrackQuality quality, int source, @Nullable String data, long time1, long time2) {
        // A quality of 800000 bps is plotted as 0.8; each call records a step.
        recordValue(quality.getBitrate()/1e6f);
    }

    @Override
    public void onAudioTrackChanged(@Nullable AudioTrack subtitleTrack) {
    }

    @Override
    public void onEvent(@Nullable AdaptiveTrackInfo value) {
    }
}
