/*
 * Drives a debug panel that picks a bandwidth trace from the app's assets, shows its duration and
 * rate statistics, and plots it as a step chart. It can also play the trace back against a
 * RateLimitController. The spinner selection drives loadSelectedTrace, which replaces traceSource
 * and redraws everything. start and stop toggle playback and an optional second, full-screen chart
 * that also shows a marker at the trace's current phase. The caller's controller is wrapped so
 * that every rate change also moves that marker.
 */
package com.branovex.sdk.debug.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import com.branovex.sdk.debug.RateLimitTrace;
import com.branovex.sdk.debug.RateLimitController;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.Logger;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RateLimitTraceView {

    private static final String TAG = "RateLimitTraces";

    private final View rootView;
    private Spinner traceSpinner;
    private TextView durationView;
    private TextView statsView;
    private LineChart chart;
    private LineChart fullscreenChart;

    /**
     * File names under the traces asset folder, indexed the same as spinner positions. The array
     * is empty when listing fails.
     */
    private String[] traceNames;
    /**
     * Null until the first successful load, which is why start, stop and the marker update check
     * it first.
     */
    private RateLimitTrace traceSource;
    private RateLimitController clock;
    /**
     * Set by start and cleared by stop. loadSelectedTrace reads it to stop the old trace and start
     * the new one, so switching traces keeps playback going.
     */
    private boolean running;

    public RateLimitTraceView(View rootView, final RateLimitController clock) {
        this.rootView = rootView;
        // Every setRateLimit on this wrapper is forwarded and then refreshes the marker. Traces
        // are loaded with this wrapper, not the original controller.
        this.clock = new RateLimitController() {
            @Override
            public void setRateLimit(long rateLimit) {
                clock.setRateLimit(rateLimit);
                updateTimeMarker();
            }

            @Override
            public long getCurrentTime() {
                return clock.getCurrentTime();
            }
        };
        // Runs last because setupViews loads the first trace, and that load needs clock already
        // assigned.
        setupViews();
    }

    @NonNull
    private LineData buildTraceData() {
        // Each sample becomes a point at its start offset with its value divided by 1000. The
        // left-axis formatter multiplies by 1000 again, so a sample of 2,500,000 plots at 2500 and
        // is labelled as formatBitrate(2500000).
        List<Entry> values = new ArrayList<>();
        List<RateLimitTrace.TraceSample> samples = traceSource.getSamples();
        for (RateLimitTrace.TraceSample sample : samples) {
            values.add(new Entry(traceSource.startOffset(sample), sample.value / 1000.f));
        }
        // Adds a point at the last sample's end offset so the final step has width. With no
        // samples, no end point is added.
        if (samples.size() > 0) {
            RateLimitTrace.TraceSample lastSample = samples.get(samples.size() - 1);
            long lastOffset = traceSource.endOffset(lastSample);
            values.add(new Entry(lastOffset, lastSample.value / 1000.f));
        }
        // Render as step chart
        LineDataSet dataSet = new LineDataSet(values, "Traces");
        // Circles and per-point values are turned off, so only the filled step outline shows. A
        // fill alpha of 0x80 is about half of 255.
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setMode(LineDataSet.Mode.STEPPED);
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(0x80);

        LineData data = new LineData(dataSet);
        data.setDrawValues(false);
        return data;
    }

    private void setupViews() {
        traceNames = loadTraceNames();
        traceSpinner = rootView.findViewById(R.id.trace_spinner);
        // Spinner positions map one-to-one onto traceNames, which loadSelectedTrace relies on when
        // it opens the file.
        traceSpinner.setAdapter(new ArrayAdapter<String>(rootView.getContext(), android.R.layout.simple_spinner_item, traceNames));
        durationView = rootView.findViewById(R.id.trace_duration);
        statsView = rootView.findViewById(R.id.trace_stats);
        chart = rootView.findViewById(R.id.trace_chart);
        chart.getAxisRight().setEnabled(false);
        // The rate axis starts at zero so bars stay comparable between traces.
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return FormatUtils.formatBitrate((long) (value * 1000f));
            }
        });
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // X values are offsets passed straight to formatTime, truncated to whole units.
                return FormatUtils.formatTime((long) value, false, false);
            }
        });
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        rootView.findViewById(R.id.next_trace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps around at the end. With 4 traces, moving next from position 3 selects
                // position 0.
                int selected = traceSpinner.getSelectedItemPosition();
                if (selected < traceNames.length - 1) {
                    traceSpinner.setSelection(selected + 1);
                } else {
                    traceSpinner.setSelection(0);
                }
            }
        });
        rootView.findViewById(R.id.previous_trace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps around at the start. Position 0, or -1 when nothing is selected, jumps to
                // the last trace.
                int selected = traceSpinner.getSelectedItemPosition();
                if (selected < 1) {
                    traceSpinner.setSelection(traceNames.length - 1);
                } else {
                    traceSpinner.setSelection(selected - 1);
                }


            }
        });
        // Every selection change, including those made by the next and previous buttons, reloads
        // the trace.
        traceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadSelectedTrace();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Loads the initial selection directly. With no trace names the spinner reports a negative
        // position, and the load returns at once.
        loadSelectedTrace();
    }

    /**
     * Lists the file names in the traces asset folder. On failure it logs and returns an empty
     * array, so the spinner simply has no entries.
     */
    private String[] loadTraceNames() {
        try {
            return rootView.getResources().getAssets().list("traces");
        } catch (IOException e) {
            Logger.error(TAG, "Unable to load traces from assets!", e);
            return new String[0];
        }
    }

    /**
     * Stores the chart in fullscreenChart so later loads and rate changes redraw it. It then hides
     * axes, labels and legend, builds separate data from the current trace, and places the marker.
     * It needs traceSource to be set, because buildTraceData reads it.
     */
    private void attachChart(LineChart traceChart) {
        fullscreenChart = traceChart;
        // Setup chart
        traceChart.getAxisRight().setEnabled(false);
        traceChart.getAxisLeft().setEnabled(false);
        traceChart.getXAxis().setDrawGridLines(false);
        traceChart.getXAxis().setDrawAxisLine(false);
        traceChart.getXAxis().setDrawLabels(false);
        traceChart.getXAxis().setEnabled(true);
        traceChart.getLegend().setEnabled(false);
        traceChart.getDescription().setEnabled(false);
        // Setup data
        traceChart.setData(buildTraceData());
        traceChart.notifyDataSetChanged();
        traceChart.invalidate();
        updateTimeMarker();
    }

    private void updateTimeMarker() {
        // Skips until both a full-screen chart and a trace exist. The old limit line is removed
        // first, so only one marker shows, at the trace's phaseOffset.
        if (fullscreenChart != null && traceSource != null) {
            LimitLine marker = new LimitLine(traceSource.phaseOffset());
            fullscreenChart.getXAxis().removeAllLimitLines();
            fullscreenChart.getXAxis().addLimitLine(marker);
            fullscreenChart.invalidate();
        }
    }

    private void loadSelectedTrace() {
        int selected = traceSpinner.getSelectedItemPosition();
        // Nothing to load when no trace is available
        if (selected < 0) {
            return;
        }
        try {
            // The old trace is stopped only while running, and before the replacement is loaded.
            // The new trace is started further down under the same flag.
            if (traceSource != null) {
                if (running) {
                    traceSource.stop();
                }
            }
            // Opens the asset named at the selected position and loads it with the wrapping
            // controller.
            traceSource = RateLimitTrace.load(clock, rootView.getResources().getAssets().open("traces/" + traceNames[selected]));
            durationView.setText(FormatUtils.formatTime(traceSource.totalDuration(), false, true));

            long min = traceSource.minRate();
            long max = traceSource.maxRate();
            long avg = traceSource.averageRate();
            String statsText = FormatUtils.formatLocalized(Locale.ENGLISH, "Min %s | Max %s | Avg %s", FormatUtils.formatBitrate(min), FormatUtils.formatBitrate(max), FormatUtils.formatBitrate(avg));
            // Text is set only when formatting returns a result, so a null leaves the previous
            // statistics in place.
            if (statsText != null) {
                statsView.setText(statsText);
            }
            chart.setData(buildTraceData());
            chart.notifyDataSetChanged();
            chart.invalidate();

            if (running) {
                traceSource.start();
            }
            // An attached full-screen chart is rebuilt with the new trace's data and marker.
            if (fullscreenChart != null) {
                attachChart(fullscreenChart);
            }
        } catch (IOException e) {
            // Load failures are only logged. The views keep whatever they showed before.
            Logger.error(TAG, "Error while loading trace: " + e.getMessage(), e);
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * The full-screen chart is saved in a local because stop clears fullscreenChart, and start
     * then reattaches it. Nothing happens when playback is not running.
     */
    public void restart() {
        if (running) {
            LineChart fsChart = fullscreenChart;
            stop();
            start(fsChart);
        }
    }

    /**
     * Nothing happens without a loaded trace, and running stays false. Passing null starts
     * playback without a full-screen chart.
     */
    public void start(@Nullable LineChart traceChart) {
        if (traceSource != null) {
            traceSource.start();
            running = true;
            if (traceChart != null) {
                attachChart(traceChart);
            }
        }
    }

    /**
     * Detaching the full-screen chart here stops marker updates from reaching it. Without a trace
     * the call is a no-op and running keeps its value.
     */
    public void stop() {
        if (traceSource != null) {
            fullscreenChart = null;
            traceSource.stop();
            running = false;
        }
    }
}
