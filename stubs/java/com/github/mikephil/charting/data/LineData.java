// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): the data sets of a line chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;
    private boolean drawValues = true;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
