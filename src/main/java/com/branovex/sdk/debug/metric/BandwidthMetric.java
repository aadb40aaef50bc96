/*
 * Samples the player's bitrate estimate on a repeating Handler timer, and also through a download
 * listener at each segment load start. attachPlayer starts both and detachPlayer stops both. The
 * overrides turn on all three of BaseMetric's step options: repeating the previous value, pinning
 * the oldest trimmed value to the left edge, and extending the line to now.
 */
package com.branovex.sdk.debug.metric;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.AbstractDownloadEventListener;
import com.branovex.android.player.PlayerController;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Plots getBitrateEstimate() divided by 1e6. It is sampled every refreshIntervalMs and again at each
 * segment load start.
 */
public class BandwidthMetric extends BaseMetric {
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the metric must be
     * built on a Looper thread, and the refresh task runs there.
     */
    private Handler handler = new Handler();
    private BandwidthListener listener;
    private long refreshIntervalMs = 100;
    /**
     * Reschedules itself after each sample, so sampling goes on until detachPlayer removes the
     * callback.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            recordValue(player.getBitrateEstimate() / 1e6f);
            handler.postDelayed(this, refreshIntervalMs);
        }
    };

    public BandwidthMetric(int color, YAxis.AxisDependency axisDependency) {
        super(color, axisDependency);
    }

    @Override
    protected boolean extendsToNow() {
        return true;
    }

    @Override
    protected String getSeriesLabel() {
        return "Bandwidth est.";
    }

    @Override
    protected boolean prependsOldest() {
        return true;
    }

    @Override
    protected void attachPlayer(@NonNull PlayerController player) {
        // The listener instance is kept so detachPlayer can remove that same object.
        player.addAnalyticsListener(listener = new BandwidthListener());
        // A refreshIntervalMs of -1 turns timer sampling off and leaves only load-start samples.
        if(refreshIntervalMs != -1) {
            handler.postDelayed(refreshTask, refreshIntervalMs);
        }
    }

    @Override
    protected boolean keepsPreviousValue() {
        return true;
    }

    @Override
    protected void detachPlayer(@NonNull PlayerController player) {
        player.removeStreamingEventListener(listener);
        listener = null;
        handler.removeCallbacks(refreshTask);
    }

    private class BandwidthListener extends AbstractDownloadEventListener {

        @Override
        public void onSegmentLoadStarted(@NonNull DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, @Nullable Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long totalBytesLoaded, long loadDurationMs, int totalLoads, int totalUnsuccessfullLoads) {
            // player is null after detach, so callbacks that arrive late are ignored.
            if(player != null) {
                recordValue(player.getBitrateEstimate() / 1e6f);
            }
        }
    }
}
