// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): ChartInterface,
// the base of its chart data providers (no member is called).
package com.github.mikephil.charting.interfaces.dataprovider;

public interface ChartInterface {
}
