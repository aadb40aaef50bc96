/*
 * Adds line chart data and a y axis lookup by side to b_2.
 */
package f2;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public interface g_2 extends b_2 {

    LineData getLineData();

    YAxis m(YAxis.AxisDependency axis);
}
