/*
 * Adds scatter chart data to the b_2 data provider.
 */
package f2;

import com.github.mikephil.charting.data.ScatterData;

/**
 * Scatter data interface
 */
public interface h_2 extends b_2 {

    ScatterData getScatterData();
}
