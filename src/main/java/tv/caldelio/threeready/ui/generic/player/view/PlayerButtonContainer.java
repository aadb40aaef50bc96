/*
 * Lays out the player control buttons in a LinearLayout that, before every measure pass, gives
 * each child the width of the widest child so the buttons share one size. The container is
 * focusable itself and takes focus before its children, but a downward focus request is handed to
 * the first visible child.
 */
package tv.caldelio.threeready.ui.generic.player.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * View which contains the player control buttons. All buttons get the width of the widest one,
 * and a focus request coming from above goes to the first visible button.
 */
public class PlayerButtonContainer extends LinearLayout {

    public PlayerButtonContainer(Context context) {
        this(context, null);
    }

    public PlayerButtonContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerButtonContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all chain here, so every instance is focusable and focus stops at
     * the container before reaching its buttons.
     */
    public PlayerButtonContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setFocusable(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
    }

    /**
     * Two passes over the children: the first measures each to find the largest width, the second
     * writes that width into each child's layout params. A child without layout params still
     * counts toward the maximum but keeps its own width. Example: widths 120, 180 and 150 leave
     * all three at 180.
     */
    private void updateButtonWidths() {
        int maxChildWidth = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            child.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (maxChildWidth < child.getMeasuredWidth()) {
                maxChildWidth = child.getMeasuredWidth();
            }
        }

        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getLayoutParams() != null) {
                child.getLayoutParams().width = maxChildWidth;
                child.setForegroundGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * Children that are INVISIBLE or GONE are skipped; null means no child is visible.
     */
    @Nullable
    private View getFirstVisibleChild() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child != null && child.getVisibility() == VISIBLE) {
                return child;
            }
        }

        return null;
    }

    public void clearClickListeners() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            child.setOnClickListener(null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widths are rewritten before the LinearLayout measure so it lays the children out with
        // the shared width.
        updateButtonWidths();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Only a FOCUS_DOWN request with a visible child is redirected; other directions, or no
        // visible child, take the default path.
        View firstVisible = getFirstVisibleChild();
        if (direction == FOCUS_DOWN && firstVisible != null) {
            return firstVisible.requestFocus();
        }

        return super.requestFocus(direction, previouslyFocusedRect);
    }
}
