/*
 * Plots the rate limiter's current value divided by 1e6, sampled on a Handler timer. The limiter
 * comes from the DebugPlugin at attach; without the plugin or a limiter, no sampling starts.
 * detachPlayer stops the timer.
 */
package com.branovex.sdk.debug.metric;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerSDK;
import com.branovex.android.player.PlayerController;
import com.branovex.sdk.debug.DebugPlugin;
import com.branovex.sdk.debug.RateLimitController;
import com.github.mikephil.charting.components.YAxis;

public class RateLimitMetric extends BaseMetric {
    private Handler handler = new Handler();
    private RateLimitController rateLimiter;
    private long refreshIntervalMs = 100;
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // A null limiter ends the loop, because the task then stops rescheduling itself.
            if(rateLimiter != null) {
                recordValue(rateLimiter.getCurrentTime() / 1e6f);
                handler.postDelayed(this, refreshIntervalMs);
            }
        }
    };

    public RateLimitMetric(int color, YAxis.AxisDependency axisDependency) {
        super(color, axisDependency);
    }

    @Override
    protected String getSeriesLabel() {
        return "Rate Limit";
    }

    @Override
    protected void attachPlayer(@NonNull PlayerController player) {
        final DebugPlugin dp = PlayerSDK.getPlugin(DebugPlugin.class);
        if(dp != null) {
            // The field is only assigned here, so a limiter from an earlier attach stays when the
            // plugin is now missing.
            rateLimiter = dp.getRateLimiter();
        }
        if(rateLimiter != null && refreshIntervalMs != -1) {
            handler.postDelayed(refreshTask, refreshIntervalMs);
        }
    }

    @Override
    protected void detachPlayer(@NonNull PlayerController player) {
        // Only the timer is removed; rateLimiter stays set.
        handler.removeCallbacks(refreshTask);
    }
}
