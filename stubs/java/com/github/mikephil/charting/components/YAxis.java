// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** The side of the chart an axis is drawn on. */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
