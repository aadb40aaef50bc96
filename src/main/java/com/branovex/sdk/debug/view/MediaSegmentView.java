/*
 * Draws a horizontal marker for one span inside a total, such as a segment's media times against
 * the playback position. setRange turns start and end into fractions of the total and sets the
 * paint colour, and onDraw scales those fractions to the view's current width.
 */
package com.branovex.sdk.debug.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class MediaSegmentView extends View {


    private Paint paint;
    /**
     * -1 means no range, and onDraw draws nothing until setRange receives non-negative values.
     */
    private float startFraction = -1f;
    private float endFraction = -1f;

    public MediaSegmentView(Context context) {
        super(context);
        initPaint();
    }

    public MediaSegmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MediaSegmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @TargetApi(21)
    public MediaSegmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        // Makes sure the view system calls onDraw for this view.
        setWillNotDraw(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setRange(long start, long end, long total, @ColorInt int color) {
        if (start < 0 || end < 0 || total < 0) {
            startFraction = -1f;
            endFraction = -1f;
        } else {
            startFraction = (float) start / total;
            endFraction = (float) end / total;
        }
        // setRange does not invalidate, so the new fractions appear on the next draw pass.
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startFraction >= 0 && endFraction >= 0) {
            int width = getWidth();
            int height = getHeight();
            // With width 200 and fractions 0.25 and 0.5, the filled rect spans x 50-100 and the
            // line runs from 0 to 50 along the vertical middle.
            float left = width * startFraction;
            float right = width * endFraction;
            canvas.drawRect(left, 0, right, height, paint);
            canvas.drawLine(0, height / 2f, left, height / 2f, paint);
        }
    }
}
