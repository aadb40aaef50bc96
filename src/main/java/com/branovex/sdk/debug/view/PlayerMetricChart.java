/*
 * A line chart that plots metric data sets from a player and can mark the available video bitrates
 * as limit lines. metricFlags and axis take effect only when setPlayerController runs. That call
 * releases the old metrics and limit controller, builds one metric per set flag, attaches each one
 * to the player with this chart as host, resets the chart data and starts renderTask. renderTask
 * then repeats on the handler, pulling each metric's data set into lineData and redrawing, until
 * release removes it.
 */
package com.branovex.sdk.debug.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.sdk.debug.metric.BandwidthMetric;
import com.branovex.sdk.debug.metric.BaseMetric;
import com.branovex.sdk.debug.metric.BufferAheadMetric;
import com.branovex.sdk.debug.metric.BufferBehindMetric;
import com.branovex.sdk.debug.metric.ChunkDownloadTimeMetric;
import com.branovex.sdk.debug.metric.PlayingQualityMetric;
import com.branovex.sdk.debug.metric.RateLimitMetric;
import com.branovex.sdk.debug.metric.SelectedQualityMetric;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import g2.f_2;

@SuppressWarnings("unused")
public class PlayerMetricChart extends LineChart implements PlayerControllerTarget,
        BaseMetric.MetricHost {

    /**
     * Single-bit values, so flags can be OR-ed into metricFlags; setPlayerController adds one
     * metric for each set flag, each with its own colour and axis.
     */
    public static final int FLAG_BANDWIDTH = 1;
    public static final int FLAG_THROUGHPUT = 1 << 1;
    public static final int FLAG_DROPPED_FRAMES = 1 << 2;
    public static final int FLAG_DROPPED_FRAMES_PEAK = 1 << 3;
    public static final int FLAG_BUFFER = 1 << 4;
    public static final int FLAG_FPS = 1 << 5;
    public static final int FLAG_SEGMENT_DURATION = 1 << 6;
    public static final int FLAG_LATENCY = 1 << 7;

    /**
     * Defaults for getMaximumDataAgeMs and for the delay between renderTask runs, both in
     * milliseconds.
     */
    public static final long DEFAULT_MAX_DATA_AGE_MS = 30000;
    public static final long DEFAULT_RENDER_INTERVAL_MS = 33;

    private LineData lineData;
    private long maximumDataAgeMs = DEFAULT_MAX_DATA_AGE_MS;
    private long renderUpdateInterval = DEFAULT_RENDER_INTERVAL_MS;
    /**
     * null keeps setPlayerController from creating a BitrateLimitController; LEFT or RIGHT picks
     * which y-axis gets the limit lines.
     */
    private YAxis.AxisDependency axis = null;
    private List<BaseMetric> metrics = new ArrayList<>();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the chart.
     */
    private Handler handler = new Handler();
    private BitrateLimitController bitrateLimits;

    @MetricFlag
    private int metricFlags = 0;

    public PlayerMetricChart(Context context) {
        super(context);
        initChart();
    }

    public PlayerMetricChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public PlayerMetricChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChart();
    }

    private void initChart() {
        setBackgroundColor(Color.parseColor("#88000000"));
        YAxis yAxisLeft = getAxisLeft();
        yAxisLeft.h(Color.GRAY);
        YAxis yAxisRight = getAxisRight();
        yAxisRight.h(Color.GRAY);
        XAxis xAxis = getXAxis();
        xAxis.h(Color.GRAY);
        Legend l = getLegend();
        l.h(Color.WHITE);
        setDescription(null);
    }

    @Override
    public void release() {
        // Stops the render loop first. Every metric then gets detach(), and the list is emptied,
        // including metrics added through addMetric.
        handler.removeCallbacks(renderTask);
        if (bitrateLimits != null) {
            bitrateLimits.detach();
        }
        for (BaseMetric m : metrics) {
            m.detach();
        }
        metrics.clear();
    }

    @Override
    public long getMaximumDataAgeMs() {
        return maximumDataAgeMs;
    }

    @Override
    public void onMetricChanged(BaseMetric metric) {
        // Only requests a redraw; renderTask is what pulls data sets into the chart.
        invalidate();
    }

    /**
     * Null is ignored. A later setPlayerController call runs release(), which detaches and drops
     * this metric as well.
     */
    public void addMetric(BaseMetric m) {
        if (m != null) {
            metrics.add(m);
        }
    }

    public void setMetricFlags(@MetricFlag int flags) {
        this.metricFlags = flags;
    }

    public void setMaximumDataAgeMs(long maximumDataAgeMs) {
        this.maximumDataAgeMs = maximumDataAgeMs;
    }

    @Override
    public void setPlayerController(@NonNull PlayerController player) {
        // Cleanup previous
        release();

        // Check if we need to monitor bitrate limits
        if (axis != null) {
            // Built against the axis chosen earlier through setAxis or useLeftAxis. attach
            // registers it as a player listener so onPrepared can place the lines.
            bitrateLimits = new BitrateLimitController(
                    axis == YAxis.AxisDependency.LEFT ? getAxisLeft() : getAxisRight());
            bitrateLimits.attach(player);
        }

        // Add metrics
        if (hasFlag(FLAG_BANDWIDTH)) {
            // Each flag is checked on its own, so flags FLAG_BUFFER | FLAG_FPS add two metrics;
            // the order of these checks sets the order of the metrics list.
            metrics.add(new BufferAheadMetric(Color.BLUE, YAxis.AxisDependency.RIGHT));
        }

        if (hasFlag(FLAG_THROUGHPUT)) {
            metrics.add(new BufferBehindMetric(Color.RED, YAxis.AxisDependency.RIGHT));
        }

        if (hasFlag(FLAG_DROPPED_FRAMES)) {
            metrics.add(new ChunkDownloadTimeMetric(Color.GREEN, YAxis.AxisDependency.RIGHT, 1));
        }

        if (hasFlag(FLAG_DROPPED_FRAMES_PEAK)) {
            metrics.add(new ChunkDownloadTimeMetric(Color.MAGENTA, YAxis.AxisDependency.RIGHT, 2));
        }

        if (hasFlag(FLAG_BUFFER)) {
            metrics.add(new BandwidthMetric(Color.YELLOW, YAxis.AxisDependency.LEFT));
        }

        if (hasFlag(FLAG_LATENCY)) {
            metrics.add(new RateLimitMetric(Color.RED, YAxis.AxisDependency.LEFT));
        }

        if (hasFlag(FLAG_FPS)) {
            metrics.add(new PlayingQualityMetric(Color.CYAN, YAxis.AxisDependency.LEFT));
        }

        if (hasFlag(FLAG_SEGMENT_DURATION)) {
            metrics.add(new SelectedQualityMetric(Color.parseColor("#ffb347"), YAxis.AxisDependency.LEFT));
        }

        for (BaseMetric m : metrics) {
            m.attach(this, player);
        }

        // Reset chart data
        lineData = new LineData();
        // A fresh LineData drops data sets from a previous player. renderTask reads lineData, so
        // it must be set before the task is posted below.
        setData(lineData);

        // Start looper
        handler.postDelayed(renderTask, renderUpdateInterval);
    }

    /**
     * @param renderUpdateInterval the update interval in milliseconds
     */
    public void setRenderUpdateInterval(int renderUpdateInterval) {
        // Read each time renderTask schedules its next run, so a change applies from the next tick
        // without a restart.
        this.renderUpdateInterval = renderUpdateInterval;
    }

    public boolean hasFlag(int flag) {
        // Every bit of flag must be set: with metricFlags 5, hasFlag(2) gives 5 & 2 = 0 and
        // returns false, and hasFlag(5) returns true.
        return (metricFlags & flag) == flag;
    }

    /**
     * Shows the bitrate limit lines on the left axis.
     */
    public void useLeftAxis() {
        setAxis(YAxis.AxisDependency.LEFT);
    }

    /**
     * Sets the axis that shows the bitrate limit lines; {@code null} disables them.
     */
    public void setAxis(@Nullable YAxis.AxisDependency axis) {
        this.axis = axis;
    }

    @IntDef(flag = true, value = {
            FLAG_BANDWIDTH,
            FLAG_THROUGHPUT,
            FLAG_DROPPED_FRAMES,
            FLAG_DROPPED_FRAMES_PEAK,
            FLAG_BUFFER,
            FLAG_FPS,
            FLAG_SEGMENT_DURATION,
            FLAG_LATENCY
    })
    public @interface MetricFlag {
    }

    private final Runnable renderTask = new Runnable() {
        @Override
        public void run() {
            List<f_2> dataSets = lineData.q();
            for (BaseMetric m : metrics) {
                LineDataSet dataSet = m.refreshDataSet();
                // A metric's data set joins lineData only once, and only when its A2() is
                // positive; a data set whose A2() is 0 stays out until a later run.
                if (!dataSets.contains(dataSet) && dataSet.A2() > 0) {
                    lineData.a(dataSet);
                }
            }
            // Check for inactive metrics
            for (int i = 0; i < lineData.q().size(); i++) {
                // Data sets whose A2() is 0 go to lineData.F(i), and i is stepped back after each
                // call so the same index is checked again.
                f_2 dataSet = dataSets.get(i);
                if (dataSet.A2() == 0) {
                    lineData.F(i);
                    i--;
                }
            }

            lineData.E();
            g0();
            invalidate();
            // Reposting at the end of each run leaves a gap of renderUpdateInterval ms after the
            // run finishes.
            handler.postDelayed(this, renderUpdateInterval);
        }
    };

    /**
     * A class that centralises adding the bitrate limit lines from available video track qualities
     */
    private class BitrateLimitController extends AbstractPlayerListener {
        private final int limitColor = Color.parseColor("#ff6961");
        private final YAxis axis;
        private PlayerController player;
        private List<LimitLine> limitLines;

        BitrateLimitController(YAxis axis) {
            this.axis = axis;
            this.limitLines = new LinkedList<>();
        }

        @Override
        public void onPrepared() {
            // onPrepared can run more than once, so the lines from the previous run are first
            // handed to axis.U and forgotten before new ones are built.
            for (LimitLine line : limitLines) {
                axis.U(line);
            }
            limitLines.clear();

            float max = 0;

            List<VideoTrackQuality> qualities = player.getVideoTrackQualities();
            for (VideoTrackQuality q : qualities) {
                // Bitrates are divided by 1,000,000, so 2,500,000 becomes 2.5 and is labelled
                // "2.50Mbps". Locale.US keeps the decimal point a dot.
                final float mbps = q.getBitrate() / 1000000f;
                max = Math.max(max, mbps);
                LimitLine line = new LimitLine(mbps,
                        String.format(Locale.US, "%.2fMbps", mbps));
                line.h(Color.WHITE);
                line.y(limitColor);
                line.z(0.4f);
                limitLines.add(line);
                axis.m(line);
            }
        }

        /**
         * Attaches this controller to the provided player, detaching it from any previous one.
         */
        void attach(@NonNull PlayerController player) {
            if (this.player != null) {
                detach();
            }

            this.player = player;
            this.limitLines.clear();
            player.addPlayerListener(this);
        }

        void detach() {
            // Relies on attach having set player.
            player.removePlayerListener(this);
        }
    }
}
