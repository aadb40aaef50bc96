// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): the data sets of a bar chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public void addDataSet(BarDataSet d) {
        dataSets.add(d);
    }

    public boolean removeDataSet(int index) {
        if (index >= dataSets.size() || index < 0) {
            return false;
        }
        dataSets.remove(index);
        return true;
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }
}
