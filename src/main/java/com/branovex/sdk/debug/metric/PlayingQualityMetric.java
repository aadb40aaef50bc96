/*
 * Plots the bitrate, divided by 1e6, of each video format the player reports as selected, through
 * a listener added at attach and removed at detach. All three step options of BaseMetric are on,
 * so each bitrate holds flat until the next change and the line runs from the left edge to now.
 * Format enable and disable callbacks do nothing.
 */
package com.branovex.sdk.debug.metric;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.PlayerController;
import com.branovex.android.player.VideoFormatListener;
import com.branovex.android.player.models.VideoTrackQuality;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.exoplayer2.Format;

public class PlayingQualityMetric extends BaseMetric {
    private VideoFormatListener listener;

    public PlayingQualityMetric(int color, YAxis.AxisDependency axisDependency) {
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
        return "Playing quality";
    }

    @Override
    protected boolean prependsOldest() {
        return true;
    }

    @Override
    protected void attachPlayer(@NonNull PlayerController player) {
        player.addStateListener(listener = new QualityListener());
    }

    @Override
    protected boolean keepsPreviousValue() {
        return true;
    }

    @Override
    protected void detachPlayer(@NonNull PlayerController player) {
        player.removeVideoTrackListener(listener);
        listener = null;
    }

    private final class QualityListener implements VideoFormatListener {
        @Override
        public void onVideoTrackSelected(@NonNull Format format, int flags, long extraData, @Nullable VideoTrackQuality trackQuality) {
            // Negative bitrates, which a Format uses for an unknown value, are skipped, so the
            // previous level stays.
            if(format.bitrate >= 0) {
                // A bitrate of 2500000 is plotted as 2.5.
                recordValue(format.bitrate / 1e6f);
            }
        }

        @Override
        public void onVideoFormatEnabled(@NonNull Format format, int type, long time) {

        }

        @Override
        public void onVideoFormatDisabled(@NonNull Format format, int type, long time) {

        }

    }
}
