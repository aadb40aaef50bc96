// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): a limit line at a value on an axis.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    private final float mLimit;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }
}
