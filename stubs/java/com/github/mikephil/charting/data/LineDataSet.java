// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): a line's entries and look.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * Records its look and entries but, unlike the library's data sets, never recalculates min and max
 * when entries are added or removed.
 */
public class LineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> values;
    private final String label;
    private Mode mode = Mode.LINEAR;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private int fillAlpha = 85;
    private int color;
    private int circleColor;
    /**
     * Starts at 1 here, where the library's line data sets start at 2.5.
     */
    private float lineWidth = 1f;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public List<Entry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setLineWidth(float width) {
        // Stored as given; the library clamps the width to 0 through 10 and converts it from dp to
        // pixels.
        lineWidth = width;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public int getEntryCount() {
        return values.size();
    }

    public void addEntry(Entry e) {
        values.add(e);
    }

    /** Inserts the entry before the first one with a greater x. */
    public void addEntryOrdered(Entry e) {
        int i = 0;
        while (i < values.size() && values.get(i).getX() <= e.getX()) {
            i++;
        }
        values.add(i, e);
    }

    public boolean removeFirst() {
        if (values.isEmpty()) {
            return false;
        }
        values.remove(0);
        return true;
    }

    public boolean removeLast() {
        if (values.isEmpty()) {
            return false;
        }
        values.remove(values.size() - 1);
        return true;
    }
}
