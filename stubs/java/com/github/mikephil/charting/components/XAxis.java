// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
