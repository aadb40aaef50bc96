/*
 * Draws a player's state changes over the last 30 seconds as one stacked bar, with each segment's
 * size set by how long a state lasted. setPlayerController registers the view as a listener,
 * starts a fresh history and schedules a refresh task that reposts itself. onStateChanged appends
 * timestamped records and prunes old ones. Each refresh tick, updateChartData turns that history
 * into segment lengths and colors and swaps them into the chart's only data set. release stops the
 * ticks and detaches the listener.
 */
package com.branovex.sdk.debug.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.branovex.android.player.DisplayInfo;
import com.branovex.android.player.PlaybackEventListener2;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PlayerStateChart extends BarChart implements PlaybackEventListener2, PlayerControllerTarget {

    /**
     * Length of the visible history; also the total height of the bar in seconds once padding is
     * added.
     */
    private static final long HISTORY_WINDOW_MS = 30_000;

    private static final int IDLE_COLOR = Color.parseColor("#bae1ff");
    private static final int PREPARING_COLOR = Color.parseColor("#ffb3ba");
    private static final int BUFFERING_COLOR = Color.parseColor("#ffdfba");
    private static final int PAUSING_COLOR = Color.parseColor("#ffffba");
    private static final int PLAYING_COLOR = Color.parseColor("#baffc9");
    private static final int FINISHED_COLOR = Color.parseColor("#dbe0c9");

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view.
     */
    private final Handler handler = new Handler();
    /**
     * Delay between redraws, about 30 per second; the value -1 turns off the periodic refresh in
     * setPlayerController.
     */
    private long refreshIntervalMs = 33;
    private PlayerController playerController;

    public PlayerStateChart(Context context) {
        super(context);
        initChart();
    }

    public PlayerStateChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public PlayerStateChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChart();
    }

    /**
     * Keeps reposting itself, so redraws continue until removeCallbacks is called in
     * setPlayerController or release.
     */
    private 	final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            updateChartData();
            notifyDataSetChanged();
            invalidate();
            handler.postDelayed(this, refreshIntervalMs);
        }
    };

    /**
     * The single bar at x 0 whose stacked values are rewritten on every refresh; barData always
     * holds exactly one data set built around it.
     */
    private BarEntry stateEntry;
    private BarData barData;
    private ArrayList<Integer> colors;
    private ArrayList<Float> durations;

    private void initChart() {
        setBackgroundColor(Color.parseColor("#88000000"));

        List<LegendEntry> legends = new ArrayList<LegendEntry>();
        legends.add(new LegendEntry("Idle", Legend.LegendForm.DEFAULT,
                Float.NaN, Float.NaN, null, IDLE_COLOR));
        legends.add(new LegendEntry("Preparing", Legend.LegendForm.DEFAULT,
                Float.NaN, Float.NaN, null, PREPARING_COLOR));
        legends.add(new LegendEntry("Buffering", Legend.LegendForm.DEFAULT,
                Float.NaN, Float.NaN, null, BUFFERING_COLOR));
        legends.add(new LegendEntry("Playing", Legend.LegendForm.DEFAULT,
                Float.NaN, Float.NaN, null, PLAYING_COLOR));
        legends.add(new LegendEntry("Pausing", Legend.LegendForm.DEFAULT,
                Float.NaN, Float.NaN, null, PAUSING_COLOR));
        legends.add(new LegendEntry("Finished", Legend.LegendForm.DEFAULT,
                Float.NaN, Float.NaN, null, FINISHED_COLOR));

        // A custom legend is needed because the chart has one stacked entry rather than one data
        // set per state.
        getLegend().setCustom(legends);
        getLegend().setTextColor(Color.WHITE);

        // get rid of all the extra 'background' stuff which make it busy
        setDrawGridBackground(false);
        setDrawValueAboveBar(true);
        setDescription(null);
        setDrawBorders(false);
        // get rid of the extra right axis since it isnt used
        getAxisRight().setDrawAxisLine(false);
        getAxisRight().setDrawLabels(false);
        getAxisRight().setDrawGridLines(false);
        getAxisLeft().setTextColor(Color.WHITE);
        // disable grid lines
        getAxisLeft().setDrawAxisLine(true);
        getAxisLeft().setDrawLabels(true);
        getAxisLeft().setDrawGridLines(false);
        // remove the x axis markers
        getXAxis().setDrawAxisLine(false);
        getXAxis().setDrawLabels(false);
        getXAxis().setDrawGridLines(false);
        setTouchEnabled(false);

        // Starts with no stack values, so nothing is drawn until the first refresh with a history.
        stateEntry = new BarEntry(0, new float[]{});
        BarDataSet dataSet = new BarDataSet(
                Collections.singletonList(stateEntry), null);
        dataSet.setDrawValues(false);
        barData = new BarData(dataSet);
        setData(barData);
        colors = new ArrayList<>();
        durations = new ArrayList<>();
    }

    /**
     * Returns without changes until setPlayerController has created stateHistory.
     */
    private void updateChartData() {
        if (stateHistory == null) {
            return;
        }
        long current = System.currentTimeMillis();
        durations.clear();
        colors.clear();
        long totalDuration = 0;
        // Walks from newest to oldest; totalDuration holds the age of the newer neighbour, so each
        // record's span is its own age minus that.
        for (int i = stateHistory.size() - 1; i >= 0; i--) {
            StateRecord record = stateHistory.get(i);
            // Left as -1, which as an ARGB int is opaque white, for any state not matched below.
            int color = -1;
            if(record.state == PlayerController.State.Idle) {
                color = IDLE_COLOR;
            } else if(record.state == PlayerController.State.Preparing) {
                color = PREPARING_COLOR;
            } else if(record.state == PlayerController.State.Buffering) {
                color = BUFFERING_COLOR;
            } else if(record.state == PlayerController.State.Pausing) {
                color = PAUSING_COLOR;
            } else if(record.state == PlayerController.State.Playing) {
                color = PLAYING_COLOR;
            } else if(record.state == PlayerController.State.Finished) {
                color = FINISHED_COLOR;
            }
            colors.add(color);
            long time = current - record.timestamp;
            // Age is clamped to the window so the record that began before the window only counts
            // up to its edge. Example with now 100000: Playing at 95000 gives 5000, Preparing at
            // 90000 gives 10000 minus 5000 = 5000, and Idle at 60000 gives 30000 minus 10000 =
            // 20000.
            long duration = Math.min(HISTORY_WINDOW_MS, time) - totalDuration;
            totalDuration += duration;
            // Stored as negative seconds, so the segments stack downward from zero.
            durations.add(-duration / 1000f);
            // The first record older than the window is still included, clamped, then the walk
            // stops; older ones would add zero.
            if (time > HISTORY_WINDOW_MS) {
                break;
            }
        }
        // do we need to pad at the start, for new trackers?
        if (totalDuration < HISTORY_WINDOW_MS) {
            // When the history covers less than 30 seconds, the rest is filled so the bar always
            // spans the full window.
            durations.add(-((HISTORY_WINDOW_MS - totalDuration) / 1000f));
            // Color 0 is fully transparent, so the padding segment is invisible.
            colors.add(0);
        }
        // flip the lists as they're added end first, and because of how the bar chart works, it needs in x value order
        Collections.reverse(colors);
        // Reversed into oldest-first order. The trace above becomes -20, -5, -5, matching the
        // reversed colors index by index.
        float[] flipped = new float[durations.size()];
        for (int i = durations.size() - 1, j = 0; i >= 0; i--, j++) {
            flipped[j] = durations.get(i);
        }
        stateEntry.setVals(flipped);
        BarDataSet dataSet = new BarDataSet(
                Collections.singletonList(stateEntry), null);
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        // cleanup
        barData.removeDataSet(0);
        barData.addDataSet(dataSet);
    }

    /**
     * Ordered by timestamp, oldest first, because records are only appended; it is rebuilt empty
     * on each setPlayerController.
     */
    private List<StateRecord> stateHistory;

    @Override
    public void onPrepared() {
    }

    @Override
    public void onPositionChanged(long playTime) {
    }

    @Override
    public void onBufferedPositionChanged(long bufferedUntil) {
    }

    @Override
    public void onStateChanged(@NonNull PlayerController.State playbackState) {
        long current = System.currentTimeMillis();
        // Timestamps come from the wall clock, the same clock updateChartData measures ages
        // against.
        stateHistory.add(new StateRecord(playbackState, current));
        List<StateRecord> toBeRemoved = null;
        long lowerBound = current - HISTORY_WINDOW_MS;
        // Only leading records are dropped, and only when the next record is also older than the
        // window. The newest out-of-window record is kept because its state still fills the start
        // of the window. Example: records at -50s, -40s and -10s drop only the -50s record.
        for (int i = 0; i < stateHistory.size(); i++) {
            StateRecord record = stateHistory.get(i);
            if (record.timestamp < lowerBound) {
                if (i + 1 < stateHistory.size() && stateHistory.get(i + 1).timestamp < lowerBound) {
                    if (toBeRemoved == null) {
                        toBeRemoved = new LinkedList<>();
                    }
                    toBeRemoved.add(record);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        if (toBeRemoved != null) {
            stateHistory.removeAll(toBeRemoved);
        }
        // Redraws at once rather than waiting for the next refresh tick.
        invalidate();
    }

    @Override
    public void onFatalError(@NonNull BranovexPlayerException e) {

    }

    @Override
    public void onError(@NonNull BranovexPlayerException e) {

    }

    @Override
    public void onProgress(long progressMs, long durationMs) {

    }

    @Override
    public void onSeekTo(long playTime) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onVolumeChanged(float newVolume) {

    }

    @Override
    public void setPlayerController(@NonNull PlayerController playerController) {
        // Detaches from the previous player and cancels its pending tick, so the runnable is never
        // queued twice.
        if (this.playerController != null) {
            this.playerController.removePlayerListener(this);
            handler.removeCallbacks(refreshRunnable);
        }
        this.playerController = playerController;
        // The history is created before the listener is added, so onStateChanged never sees a null
        // list.
        stateHistory = new ArrayList<>();
        this.playerController.addPlayerListener(this);
        if (refreshIntervalMs != -1) {
            handler.postDelayed(refreshRunnable, refreshIntervalMs);
        }
        invalidate();
    }

    @Override
    public void release() {
        // Pending ticks are cancelled; stateHistory is kept, and a later setPlayerController
        // replaces it.
        handler.removeCallbacks(refreshRunnable);
        if (this.playerController != null) {
            this.playerController.removePlayerListener(this);
        }
        this.playerController = null;
    }

    /**
     * One state change: the state entered and the wall-clock time it began; it lasts until the
     * next record's time.
     */
    private static class StateRecord {

        @NonNull
        final PlayerController.State state;
        final long timestamp;

        StateRecord(@NonNull PlayerController.State state, long timestamp) {
            this.state = state;
            this.timestamp = timestamp;
        }

    }


    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {

    }

    @Override
    public void onTrackSelected(DisplayInfo displayInfo, boolean manuallySelected) {

    }

}
