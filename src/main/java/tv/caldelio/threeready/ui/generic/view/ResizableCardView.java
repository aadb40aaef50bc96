package tv.caldelio.threeready.ui.generic.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Root of the card layouts: a ResizableFrameLayout, so card presenters can resize and animate the
 * card through its layout params.
 */
public class ResizableCardView extends ResizableFrameLayout {

    public ResizableCardView(@NonNull Context context) {
        super(context);
    }

    public ResizableCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
