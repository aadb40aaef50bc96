/*
 * A Handler timer started in attachPlayer samples playbackPosition minus the getDuration3 value
 * every refreshIntervalMs, divided by 1e6. detachPlayer removes the timer. BaseMetric's defaults
 * apply, with no step, prepended or trailing points.
 */
package com.branovex.sdk.debug.metric;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.branovex.android.player.PlayerController;
import com.github.mikephil.charting.components.YAxis;

public class BufferBehindMetric extends BaseMetric {
    /**
     * Bound to the constructing thread's Looper; the task runs on that thread.
     */
    private Handler handler = new Handler();
    private long refreshIntervalMs = 100;
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // detach removes this task before player is cleared, so each tick sees an attached
            // player.
            recordValue((player.getPlaybackPosition() - player.getDuration3()) / 1e6f);
            handler.postDelayed(this, refreshIntervalMs);
        }
    };

    public BufferBehindMetric(int color, YAxis.AxisDependency axisDependency) {
        super(color, axisDependency);
    }

    @Override
    protected String getSeriesLabel() {
        return "Buffer behind";
    }

    @Override
    protected void attachPlayer(@NonNull PlayerController player) {
        // A refreshIntervalMs of -1 leaves sampling off.
        if(refreshIntervalMs != -1) {
            handler.postDelayed(refreshTask, refreshIntervalMs);
        }
    }

    @Override
    protected void detachPlayer(@NonNull PlayerController player) {
        handler.removeCallbacks(refreshTask);
    }
}
