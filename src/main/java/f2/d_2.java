/*
 * Adds candlestick chart data to the b_2 data provider.
 */
package f2;

import com.github.mikephil.charting.data.CandleData;

public interface d_2 extends b_2 {

    CandleData getCandleData();
}
