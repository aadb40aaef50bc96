// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): BubbleData, the
// type its chart data providers return (no member is called).
package com.github.mikephil.charting.data;

public class BubbleData {
}
