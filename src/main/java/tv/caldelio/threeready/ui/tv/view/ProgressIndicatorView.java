/*
 * Draws a horizontal bar whose fill is the bookmark's position as a share of its duration, and
 * redraws itself on a timer while the bookmark is playable. setProgressData stores the bookmark
 * and, for playable ones, starts a self-reposting runnable on the handler that invalidates the
 * view. Each invalidate leads to draw, which either paints the fill or, once position reaches
 * duration, cancels the timer and notifies the listener. onLayout rebuilds the progress paint's
 * gradient whenever the bounds change, and detaching cancels pending updates.
 */
package tv.caldelio.threeready.ui.tv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.TimeUnit;

import app.resources6.R;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig;
import tv.caldelio.threeready.api.generic.model.Bookmark;

/**
 * Progress bar visually representing the position of a bookmark relative to its duration.
 */
public class ProgressIndicatorView extends View {

    // the interval between progress updates
    private static final long UPDATE_INTERVAL = TimeUnit.SECONDS.toMillis(10);

    private final LayoutConfig layoutConfig = Components.get(LayoutConfig.class);

    final int cornerRadius;

    final Paint backgroundPaint;

    final Paint progressPaint;

    Shader gradientShader;

    protected ProgressListener progressListener;

    protected Bookmark progressData;

    com.badoo.mobile.util.WeakHandler handler
            = new com.badoo.mobile.util.WeakHandler();

    /**
     * Invalidates, then reposts itself after the smaller of the remaining time and
     * UPDATE_INTERVAL; for duration 100000 and position 95000 the next run comes in 5000 ms. The
     * chain ends when nothing remains (updateIn ≤ 0) or there is no bookmark.
     */
    private Runnable updateRunnable = () -> {
        invalidate();

        if (progressData != null) {
            long updateIn = Math.min(progressData.getDuration() - progressData.getPosition(), UPDATE_INTERVAL);
            if (updateIn > 0) {
                handler.postDelayed(this.updateRunnable, updateIn);
            }
        }
    };

    public ProgressIndicatorView(Context context) {
        this(context, null);
    }

    public ProgressIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.progress_indicator_corner_radius);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getResources().getColor(R.color.progress_indicator_background, null));

        progressPaint = new Paint();
        UnsafeLayoutConfig layoutConfig = Components.get(LayoutConfig.class);
        gradientShader =  new LinearGradient(0, 0, getWidth(), getHeight(),
                        layoutConfig.getPaddingEnd(), layoutConfig.getPaddingEnd(),
                        Shader.TileMode.MIRROR);
    }

    /**
     * Builds the 8-value radii array Path.addRoundRect expects, one x/y pair per corner in
     * top-left, top-right, bottom-right, bottom-left order, matching Corner's ordinals; TOP_RIGHT
     * (ordinal 1) fills indices 2 and 3, and unnamed corners stay 0, i.e. square.
     */
    private float[] getCornerRadii(Corner firstCorner, Corner secondCorner) {
        float[] corners = new float[8];
        corners[firstCorner.ordinal() * 2] = cornerRadius;
        corners[firstCorner.ordinal() * 2 + 1] = cornerRadius;
        corners[secondCorner.ordinal() * 2] = cornerRadius;
        corners[secondCorner.ordinal() * 2 + 1] = cornerRadius;
        return corners;
    }

    private enum Corner {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT;
    }

    /**
     * Paints the whole view with the background first, then the fill on top, rounded only at its
     * right end.
     */
    private void drawProgress(Canvas canvas, int progressWidth) {
        Path roundedProgress = new Path();
        roundedProgress.addRoundRect(new RectF(1, 0, progressWidth, getHeight()), getCornerRadii(Corner.TOP_RIGHT, Corner.BOTTOM_RIGHT), Path.Direction.CW);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        canvas.drawPath(roundedProgress, progressPaint);
    }

    /**
     * The progress reached 100%.
     * Disable further updates and notify listener.
     */
    private void finishProgress() {
        stopUpdates();

        if (progressListener != null) {
            progressListener.onProgressFinished();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (progressData != null) {
            // A position at or past the duration, including zero position with zero duration, ends
            // updates instead of drawing a fill.
            if (progressData.getPosition() >= progressData.getDuration()) {
                finishProgress();
            } else if (progressData.getPosition() > 0 && progressData.getDuration() > 0) {
                // Scales position to view width: position 30000 of duration 120000 on a 400 px
                // view gives a 100 px fill.
                drawProgress(canvas, (int) (progressData.getPosition() * getWidth() / progressData.getDuration()));
            }
        }
    }

    /**
     * Stop future updates of the progress.
     */
    protected void stopUpdates() {
        handler.removeCallbacks(updateRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopUpdates();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The gradient spans the view's width and height, so it is recreated only when the bounds
        // change.
        if (changed) {
            gradientShader = new LinearGradient(0, 0, getWidth(), getHeight(),
                    layoutConfig.getPaddingEnd(), layoutConfig.getPaddingEnd(),
                    Shader.TileMode.MIRROR);
            progressPaint.setShader(gradientShader);
        }
    }

    public void setProgressData(Bookmark progressData) {
        // Null is ignored, leaving the previous bookmark and any running update chain in place.
        if (progressData != null) {
            this.progressData = progressData;

            // Cancels any pending runnable before posting a new one, so only one update chain
            // runs.
            stopUpdates();

            if (progressData.isPlayable()) {
                // send first message immediately
                handler.post(updateRunnable);
            }

            // Non-playable bookmarks get only this single redraw.
            invalidate();
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface ProgressListener {
        /**
         * Triggered when the progress reached 100%.
         */
        void onProgressFinished();
    }
}
