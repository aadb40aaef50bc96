/*
 * Keeps a time-stamped sample list next to a chart LineDataSet for one plotted metric, with x
 * values in seconds relative to now. Subclasses push values through recordValue while attached.
 * The host calls refreshDataSet to drop samples older than its maximum age and re-position the
 * rest before drawing. Three hooks, read once in the constructor, shape the line: a step repeat of
 * the previous value, the last trimmed value pinned to the left edge, and a trailing point at x 0.
 * attach and detach bracket the subclass's listener registration and set the host and player that
 * the other methods need.
 */
package com.branovex.sdk.debug.metric;

import androidx.annotation.NonNull;

import com.branovex.android.player.PlayerController;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseMetric {
    protected final LineDataSet dataSet;
    /**
     * Backing list of dataSet, kept index-aligned with samples, because refreshDataSet rewrites
     * entry i from sample i.
     */
    private final List<Entry> entries;
    private final List<Sample> samples;
    private final boolean hasFinalPoint;
    private final boolean prependOldest;
    private final boolean recordPrevious;
    private boolean hasTrailingPoint;
    private MetricHost host;
    protected PlayerController player;
    private float lastValue;

    public BaseMetric(int color, YAxis.AxisDependency axisDependency) {
        samples = new LinkedList<>();
        entries = new LinkedList<>();
        dataSet = new LineDataSet(entries, getSeriesLabel());

        dataSet.setColor(color);
        dataSet.setCircleColor(color);

        dataSet.setLineWidth(1);
        dataSet.setDrawValues( false);
        dataSet.setDrawCircles(false);
        dataSet.setAxisDependency(axisDependency);

        // The hooks run inside the constructor, before subclass fields are set, so overrides must
        // not depend on subclass state.
        hasFinalPoint = extendsToNow();
        prependOldest = prependsOldest();
        recordPrevious = keepsPreviousValue();
    }

    protected boolean extendsToNow() {
        return false;
    }

    protected abstract String getSeriesLabel();

    protected boolean prependsOldest() {
        return false;
    }

    protected boolean keepsPreviousValue() {
        return false;
    }

    /**
     * With keepsPreviousValue, each value is preceded by a copy of the old value at the same time,
     * which draws a vertical step. After attach, values 2 and then 5 give samples (t1,-1), (t1,2),
     * (t2,2), (t2,5). New entries get x 0 until the next refresh.
     */
    protected void recordValue(float value) {
        long now = System.currentTimeMillis();
        if(recordPrevious) {
            samples.add(new Sample(now, lastValue));
            dataSet.addEntry(new Entry(0, lastValue));
        }
        lastValue = value;
        samples.add(new Sample(now, value));
        dataSet.addEntry(new Entry(0, lastValue));
    }

    public LineDataSet refreshDataSet() {
        long now = System.currentTimeMillis();
        // Uses host, so it may only be called between attach and detach.
        final long minTime = now - host.getMaximumDataAgeMs();
        Sample lastRemoved = null;
        Iterator<Sample> iterator = samples.iterator();
        // Samples are in time order, so trimming stops at the first one within the age limit; each
        // removed sample also drops the first entry.
        while (iterator.hasNext()) {
            Sample value = iterator.next();
            if(value.timeMs < minTime) {
                iterator.remove();
                dataSet.removeFirst();
                lastRemoved = value;
            } else {
                break;
            }
        }

        // Replaces the first entry with a new one placed at the oldest surviving sample's
        // position.
        if(samples.size() > 0) {
            dataSet.removeFirst();
            Sample lowestValue = samples.get(0);
            dataSet.addEntryOrdered(new Entry((lowestValue.timeMs - now) / 1000f, lowestValue.value));
        }

        // Removes the previous refresh's trailing point before the index-aligned rewrite, so it is
        // not mistaken for a sample.
        if(hasTrailingPoint) {
            dataSet.removeLast();
            hasTrailingPoint = false;
        }

        // Converts each age to negative seconds; a sample 2500 ms old gets x -2.5.
        for (int i = 0; i < samples.size(); i++) {
            Entry entry = entries.get(i);
            Sample value = samples.get(i);
            entry.setX((value.timeMs - now) / 1000f);
            entry.setY(value.value);
        }
        // Puts the last trimmed value back at exactly the age limit, so the line starts at the
        // left edge. It goes into samples too, so a later refresh trims it.
        if(prependOldest && lastRemoved != null) {
            samples.add(0, new Sample(now - host.getMaximumDataAgeMs(), lastRemoved.value));
            dataSet.addEntryOrdered(new Entry(-host.getMaximumDataAgeMs() / 1000f, lastRemoved.value));
        }
        // Adds a point at x 0 holding the newest value, flagged so the next refresh removes it
        // first.
        if(samples.size() > 0 && hasFinalPoint) {
            dataSet.addEntry(new Entry(0, samples.get(samples.size() - 1).value));
            hasTrailingPoint = true;
        }

        return dataSet;
    }

    /**
     * Attaching while attached detaches first. lastValue resets to -1, the value the first
     * repeated sample gets.
     */
    public void attach(@NonNull MetricHost host, PlayerController player) {
        if(this.player != null) {
            detach();
        }
        this.host = host;
        this.player = player;
        this.lastValue = -1;
        attachPlayer(player);
    }

    protected abstract void attachPlayer(@NonNull PlayerController player);

    /**
     * Passes the current player to detachPlayer before clearing it; samples and entries are kept.
     */
    public void detach() {
        detachPlayer(this.player);
        this.player = null;
        this.host = null;
    }

    protected abstract void detachPlayer(@NonNull PlayerController player);

    /**
     * Supplies the age limit used for trimming and receives the change calls made by notifyHost.
     */
    public interface MetricHost {

        long getMaximumDataAgeMs();

        void onMetricChanged(BaseMetric baseMetric);
    }

    private static class Sample {
        float value;
        long timeMs;

        Sample(long timeMs, float value) {
            this.value = value;
            this.timeMs = timeMs;
        }
    }

    /**
     * Uses host, so it is valid only while attached.
     */
    protected void notifyHost() {
        host.onMetricChanged(this);
    }
}
