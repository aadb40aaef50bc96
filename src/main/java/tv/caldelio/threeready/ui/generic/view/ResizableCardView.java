package tv.caldelio.threeready.ui.generic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Root of the card layouts. Card presenters lay its children out with RelativeLayout rules and
 * resize them through their RelativeLayout.LayoutParams.
 */
public class ResizableCardView extends RelativeLayout {

    public ResizableCardView(@NonNull Context context) {
        super(context);
    }

    public ResizableCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The larger of the side paddings: the room the card keeps around its content, which the
     * stripe and grid decorations take back from the item offsets.
     */
    public int getMaxHorizontalPadding() {
        return Math.max(getPaddingLeft(), getPaddingRight());
    }

    /**
     * The larger of the top and bottom paddings.
     */
    public int getMaxVerticalPadding() {
        return Math.max(getPaddingTop(), getPaddingBottom());
    }
}
