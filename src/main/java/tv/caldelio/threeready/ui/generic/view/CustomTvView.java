/*
 * TvView subclass whose constructors pass straight to the platform ones; its addView override only
 * forwards to the inherited method, so child handling is unchanged.
 */
package tv.caldelio.threeready.ui.generic.view;

import android.content.Context;
import android.media.tv.TvView;
import android.util.AttributeSet;
import android.view.View;

public class CustomTvView extends TvView {
    public CustomTvView(Context context) {
        super(context);
    }

    public CustomTvView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }
}
