/*
 * Base image view that stays GONE from construction until an image is given, so an empty view
 * takes no layout space; setImage shows it, hide only changes visibility, and clear drops the
 * image and hides it.
 */
package tv.caldelio.threeready.ui.generic.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view which stays hidden until an image is set.
 */
public abstract class AutoHideImageView extends AppCompatImageView {
    /**
     * Base constructor.
     */
    public AutoHideImageView(Context context) {
        super(context);

        initVisibility();

    }

    /**
     * Base constructor.
     */
    public AutoHideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initVisibility();
    }

    /**
     * Base constructor.
     */
    public AutoHideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initVisibility();
    }

    private void initVisibility() {
        setVisibility(View.GONE);
    }

    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
        setVisibility(View.VISIBLE);
    }

    public void setImage(int drawableResId) {
        setImageResource(drawableResId);
        setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the current drawable, so setting VISIBLE later shows the same image again.
     */
    public void hide() {
        setVisibility(View.GONE);
    }

    public void clear() {
        // Resource id 0 loads no resource, so the view has no image before it is hidden.
        setImageResource(0);
        setVisibility(View.GONE);
    }
}
