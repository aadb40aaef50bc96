/*
 * FrameLayout whose width and height can be driven by animators through two Property objects. Each
 * property reads a cached frame size and writes through a setter that copies the value into the
 * layout params and requests a layout. The cache starts from layout_width and layout_height in the
 * inflation attributes, so an animation's first read returns the declared size.
 */
package tv.caldelio.threeready.ui.generic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.IntProperty;
import android.util.Property;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResizableFrameLayout extends FrameLayout {

    /**
     * Lets ObjectAnimator set the height as an int, e.g. animating from 200 to 400 calls
     * setFrameHeight with each frame's value.
     */
    public static final Property<ResizableFrameLayout, Integer> FRAME_HEIGHT_PROPERTY = new IntProperty<ResizableFrameLayout>("FRAME_HEIGHT") {
        @Override
        public Integer get(ResizableFrameLayout view) {
            return view.getFrameHeight();
        }

        @Override
        public void setValue(ResizableFrameLayout view, int value) {
            view.setFrameHeight(value);
        }
    };

    public static final Property<ResizableFrameLayout, Integer> FRAME_WIDTH_PROPERTY = new IntProperty<ResizableFrameLayout>("FRAME_WIDTH") {
        @Override
        public Integer get(ResizableFrameLayout view) {
            return view.getFrameWidth();
        }

        @Override
        public void setValue(ResizableFrameLayout view, int value) {
            view.setFrameWidth(value);
        }
    };

    private int frameWidth;
    private int frameHeight;

    public ResizableFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public ResizableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResizableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ResizableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Reads the size attributes directly, since no layout params exist yet; getLayoutDimension
        // gives pixels or the MATCH_PARENT or WRAP_CONTENT constants, and WRAP_CONTENT when an
        // attribute is absent.
        final TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.layout_width,
                android.R.attr.layout_height,
        });

        // A failed read is swallowed and leaves that size at 0; recycle still runs.
        try{
            frameWidth = ta.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameHeight = ta.getLayoutDimension(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        }catch (Exception ignore){
        }finally {
            ta.recycle();
        }
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public void setFrameHeight(int frameHeight) {
        // The cached value changes only when layout params exist, so a call made before they are
        // set keeps the old value, and a later call with the same size still applies it.
        if(this.frameHeight != frameHeight && getLayoutParams() != null) {
            getLayoutParams().height = frameHeight;
            requestLayout();
            this.frameHeight = frameHeight;
        }
    }

    public void setFrameWidth(int frameWidth) {
        if(this.frameWidth != frameWidth && getLayoutParams() != null){
            getLayoutParams().width = frameWidth;
            requestLayout();
            this.frameWidth = frameWidth;
        }
    }
}
