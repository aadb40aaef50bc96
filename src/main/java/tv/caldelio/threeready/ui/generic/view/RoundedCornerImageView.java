/*
 * Image view that fills a rounded rectangle of its full size with a stored color and clips the
 * image to the same shape. The radius comes from the cornerRadius attribute or setColorAndRadius,
 * and setBackgroundColor goes into the stored color instead of the view's background.
 */
package tv.caldelio.threeready.ui.generic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources6.R;

/**
 * An {@link AppCompatImageView} implementation which draws a rounded corner rectangle with given background color
 * under the image.
 */
public class RoundedCornerImageView extends AppCompatImageView {

    private static final float DEFAULT_CORNER_RADIUS = 6f;

    /**
     * Zero when built from code alone, which turns off both fill and clipping until a radius is
     * set.
     */
    private float cornerRadius;
    private int color;

    private final Path path = new Path();
    private final RectF rect = new RectF(0, 0, 0, 0);

    public RoundedCornerImageView(Context context) {
        super(context);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView);
            try {
                // Read as a plain float and used directly as pixels; 6 applies when the attribute
                // is absent.
                cornerRadius = ta.getFloat(R.styleable.RoundedCornerImageView_cornerRadius, DEFAULT_CORNER_RADIUS);
            } finally {
                ta.recycle();
            }
        }
    }

    public void setColorAndRadius(int color, float radius) {
        this.color = color;
        this.cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Color 0, the default, fills fully transparent.
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(color);

        // Only a positive radius draws the fill; otherwise the color is not painted and the image
        // draws unclipped.
        if (cornerRadius > 0) {
            rect.right = getWidth();
            rect.bottom = getHeight();

            path.reset();
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.drawPath(path, backgroundPaint);
            // Clipping after the fill leaves the colored shape under the image while super.onDraw
            // paints only inside the rounded outline.
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Keeps the current radius and only redraws this view; the platform background is left
        // unchanged.
        setColorAndRadius(color, cornerRadius);
    }
}
