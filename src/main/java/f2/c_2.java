/*
 * Adds bubble chart data to the b_2 data provider.
 */
package f2;

import com.github.mikephil.charting.data.BubbleData;

/**
 * Bubble data interface
 */
public interface c_2 extends b_2 {

    BubbleData getBubbleData();
}
