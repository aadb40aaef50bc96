/*
 * Combines the line, bar, bubble, candle and scatter providers and adds combined data.
 */
package f2;

import com.github.mikephil.charting.data.CombinedData;

public interface f_2 extends g_2, a_2, c_2, d_2, h_2 {

    CombinedData getCombinedData();
}
