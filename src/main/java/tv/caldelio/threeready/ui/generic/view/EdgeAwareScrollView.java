/*
 * ScrollView that tells one optional listener, on every scroll change and not only on transitions,
 * whether the viewport is at the top, in between, or at the bottom of its content. isScrollable
 * separately checks whether the first child is taller than the space inside the padding.
 */
package tv.caldelio.threeready.ui.generic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Custom ScrollView which emits callback when scrolled to top, middle or bottom.
 */
public class EdgeAwareScrollView extends ScrollView {

    private static final String TAG = "tv.caldelio.threeready.ui.generic.view.i";

    public enum ScrollPosition {
        START,
        MIDDLE,
        END
    }

    public interface ScrollListener {
        void onScrollPositionChanged(ScrollPosition position);
    }

    private ScrollListener listener;

    public EdgeAwareScrollView(Context context) {
        super(context);
    }

    public EdgeAwareScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EdgeAwareScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EdgeAwareScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isScrollable() {
        if (getChildCount() > 0) {
            int childHeight = getChildAt(0).getHeight();
            // Example: height 600, child 800, no padding gives true; a child of 560 with 20px top
            // and bottom padding totals 600, so false.
            return getHeight() < childHeight + getPaddingTop() + getPaddingBottom();
        }
        return false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        View view = getChildAt(getChildCount() - 1);
        if (view != null) {
            // Distance from the viewport's bottom to the child's bottom. With child bottom 1000
            // and height 400: scrollY 0 gives 600, START since 600 >= 600; scrollY 300 gives
            // MIDDLE; scrollY 600 gives 0, END. Content that fits gives diff <= 0, so END wins
            // over START.
            int diff = (view.getBottom() - (getHeight() + getScrollY()));

            if (listener != null) {
                if (diff <= 0) {
                    listener.onScrollPositionChanged(ScrollPosition.END);
                } else if(diff >= view.getBottom() - getHeight()) {
                    listener.onScrollPositionChanged(ScrollPosition.START);
                } else {
                    listener.onScrollPositionChanged(ScrollPosition.MIDDLE);
                }
            }
        }
    }

    public void setScrollListener(ScrollListener scrollListener) {
        listener = scrollListener;
    }
}
