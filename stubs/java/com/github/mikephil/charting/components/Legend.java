// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): Legend.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private final List<LegendEntry> mExtraEntries = new ArrayList<>();
    private boolean mIsLegendCustom;

    /** Sets the legend's own entries in place of those computed from the chart data. */
    public void setCustom(List<LegendEntry> entries) {
        mExtraEntries.clear();
        mExtraEntries.addAll(entries);
        mIsLegendCustom = true;
    }
}
