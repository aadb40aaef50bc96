/*
 * Horizontal grid that tracks its activated state through focus. A focus request from a child
 * activates the grid and all of its children. Newly attached children copy the current state, and
 * a focus search that lands outside the grid deactivates it. After XML inflation, an item
 * decoration pulls resizable cards together by their maximum horizontal padding.
 */
package tv.caldelio.threeready.ui.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

/**
 * Stripe item view.
 */
public class StripeView extends HorizontalGridView {
    public static final String TAG = LogTag.tagFor(StripeView.class);

    private int numRows = 1;

    private final RecyclerView.ItemDecoration spacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Remove the horizontal padding of resizable cards from the item offsets.

            if (view instanceof ResizableCardView) {
                // With zero base offsets and a padding of 8, the left and right offsets become -8,
                // so neighbouring cards overlap by their padding.
                int spacing = ((ResizableCardView) view).getMaxHorizontalPadding();

                outRect.left -= spacing;
                outRect.right -= spacing;
            }
        }
    };

    public StripeView(Context context) {
        super(context);
    }

    public StripeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StripeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        // Propagate the activated state to the child.
        child.setActivated(isActivated());
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        // Deactivate when focus leaves the stripe.
        if (indexOfChild(next) == -1) {
            dispatchSetActivated(false);
            setActivated(false);
        }
        return next;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Added only on XML inflation, so a grid built in code gets no spacing decoration.
        addItemDecoration(spacingDecoration);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Any child gaining focus activates the grid together with all of its children.
        dispatchSetActivated(true);
        setActivated(true);

        super.requestChildFocus(child, focused);
    }

    @Override
    public void setNumRows(int numRows) {
        super.setNumRows(numRows);

        // Keeps a copy of the row count alongside the superclass setting.
        this.numRows = numRows;
    }
}
