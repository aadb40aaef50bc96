/*
 * Extends the charting library's ChartInterface with what chart renderers read: the chart data,
 * the visible x range and a Transformer per y axis side.
 */
package f2;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.utils.Transformer;

public interface b_2 extends ChartInterface {

    Transformer d(YAxis.AxisDependency axis);

    BarLineScatterCandleBubbleData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();

    boolean j(YAxis.AxisDependency axis);
}
