/*
 * Extends the chart data provider b_2 with access to bar chart data.
 */
package f2;

import com.github.mikephil.charting.data.BarData;

public interface a_2 extends b_2 {
    boolean g();

    BarData getBarData();

    boolean i();

    boolean l();
}
