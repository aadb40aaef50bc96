/*
 * Draws a single thumbnail in a View. A ThumbGenerator set through setThumbnailProvider is asked
 * for a bitmap at a given time, and its listener stores the result and invalidates the view.
 * onDraw lets the caller's ThumbnailLayoutCallback choose the target rectangle and shrinks it to
 * the bitmap's aspect ratio. It draws the bitmap and an optional rounded border into an offscreen
 * buffer the size of the view, then copies that buffer to the screen. show only logs until a
 * provider is set.
 */
package com.branovex.sdk.thumbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources6.R;
import com.branovex.utils.Logger;

public class ThumbnailRenderer extends View {

    /**
     * Snapshot of the current bitmap's size and timing, refilled in onDraw before each callback.
     * The same instance is reused every time, so callbacks should not keep it.
     */
    public final static class ThumbnailInfo{

        private int width;

        private int height;

        private long timeUs;

        private long durationUs;

        public long getDuration() {
            return durationUs;
        }

        public int getHeight() {
            return height;
        }

        public long getTime() {
            return timeUs;
        }

        public int getWidth() {
            return width;
        }
    }

    public interface ThumbnailLayoutCallback{

        /**
         * Must set the given Rect to where the thumbnail goes, in view pixels; onDraw reads its
         * size as soon as this returns.
         */
        void drawThumbnail(Rect thumbnail, ThumbnailInfo info, boolean isSmallScreen);
    }

    private static final String TAG = "ThumbnailRenderer";

    /**
     * Computes the physical diagonal in inches from pixel size and dpi. Example: 1080 × 1920 at
     * 420 dpi gives 2.57 × 4.57 in, about 5.24 in, which is below 6.5, so it is not a large
     * screen.
     */
    private static boolean isLargeScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float y = dm.heightPixels / dm.ydpi;
        float x = dm.widthPixels / dm.xdpi;
        double diag = Math.sqrt(x * x + y * y);
        return diag >= 6.5;
    }

    private Rect destRect = new Rect();

    private RectF roundRect = new RectF();

    private final Rect bounds = new Rect();

    private boolean isSmallScreen = false;

    /**
     * Offscreen bitmap matching the view size, plus a canvas that draws into it; both are rebuilt
     * by ensureBuffer when the size changes.
     */
    private Bitmap buffer;
    private Canvas bufferCanvas;

    @Nullable
    private Paint borderPaint;

    private Bitmap thumbnail;

    private long thumbnailPositionUs;

    private long thumbnailDurationUs;

    private ThumbnailLayoutCallback layoutCallback;

    private static final float ASPECT_TOLERANCE = 0.01f;

    private final ThumbnailInfo info = new ThumbnailInfo();

    /**
     * May set the bitmap to null, which stops drawing. The second argument is stored as the
     * duration reported through ThumbnailInfo.
     */
    private ThumbGenerator.ThumbnailListener thumbnailListener = new ThumbGenerator.ThumbnailListener(){
        @Override
        public void onThumbnail(long targetPositionUs, long startTimeUs, @Nullable Bitmap thumbnail) {
            ThumbnailRenderer.this.thumbnailPositionUs = targetPositionUs;
            ThumbnailRenderer.this.thumbnailDurationUs = startTimeUs;
            ThumbnailRenderer.this.thumbnail = thumbnail;
            invalidate();
        }
    };

    @Nullable
    private ThumbGenerator provider;

    public ThumbnailRenderer(Context context) {
        super(context);
        initView(context);
    }

    public ThumbnailRenderer(Context context,
                             AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ThumbnailRenderer(Context context,

                             AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void ensureBuffer(int width, int height){
        if(buffer == null || buffer.getWidth() != width || buffer.getHeight() != height){
            // The old buffer is recycled before it is replaced, so nothing else may still be using
            // it.
            if(buffer != null){
                buffer.recycle();
            }
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
        }
    }

    public void clearThumbnail() {
        this.thumbnail = null;
        invalidate();
    }

    public void clearCallback() {
        this.layoutCallback = null;
        // With no callback, onDraw only clears the buffer, so the view shows its background
        // colour.
        requestLayout();
    }

    protected void initView(Context context) {
        setBackgroundResource(R.color.sdk_thumbnail_background);

        setFocusable(false);
        setFocusableInTouchMode(false);
        setWillNotDraw(false);


        // Measured once here; later display changes do not update it.
        isSmallScreen = !isLargeScreen(context);

        // The default border is a black 10-pixel stroke; setBorderPaint(null) removes it.
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(10f);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void show(long currentPosition, ThumbnailLayoutCallback callback) {
        showThumbnail(currentPosition, callback, 0);
    }

    public void showThumbnail(long timeUs, ThumbnailLayoutCallback callback, int lastTimeUs) {
        if(provider == null){
            Logger.warn(TAG, "show() called but no ThumbnailProvider is set.");
            return;
        }
        this.layoutCallback = callback;
        // A negative time removes the callback just set, so nothing is drawn. The request still
        // goes to the provider, and visibility is left as it is.
        if(timeUs < 0){
            clearCallback();
        } else {
            setVisibility(VISIBLE);
        }
        this.provider.requestThumbnail(timeUs, this.thumbnailListener, lastTimeUs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureBuffer(getWidth(), getHeight());
        // The buffer is cleared on every frame, so a missing bitmap or callback leaves it fully
        // transparent.
        bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (thumbnail != null && layoutCallback != null) {
            info.width = thumbnail.getWidth();
            info.height = thumbnail.getHeight();
            info.timeUs = thumbnailPositionUs;
            info.durationUs = thumbnailDurationUs;
            if(info.width == 0 || info.height == 0){
                Logger.warn(TAG, "Can't draw thumbnail with dimensions " + info.width +"x" + info.height);
                // This early return skips copying the buffer, so the frame shows only the
                // background.
                return;
            }
            layoutCallback.drawThumbnail(bounds, info, isSmallScreen);
            int bitmapWidth = bounds.width();
            int bitmapHeight = bounds.height();
            if(bitmapWidth == 0 || bitmapHeight == 0){
                Logger.warn(TAG, "Can't draw thumbnail on rect with dimensions " + bitmapWidth +"x" + bitmapHeight);
                return;
            }

            // The target is shrunk along one axis to match the bitmap's ratio, anchored at the
            // top-left of bounds. Example: a 160 × 90 bitmap (1.78) in 200 × 200 bounds gives
            // delta 0.78, above the 0.01 tolerance, so the height becomes 200 / 1.78 = 112.
            float inputAspect = ((float)info.width)/info.height;
            if(inputAspect > 0) {
                float bitmapAspect = ((float) bitmapWidth)/bitmapHeight;
                float aspectDelta = (inputAspect / bitmapAspect) - 1;

                if (Math.abs(aspectDelta) > ASPECT_TOLERANCE) {
                    if (aspectDelta > 0) {
                        bitmapHeight = (int) (bitmapWidth / inputAspect);
                    } else {
                        bitmapWidth = (int) (bitmapHeight * inputAspect);
                    }
                }

                destRect.set(bounds.left, bounds.top, bounds.left + bitmapWidth, bounds.top + bitmapHeight);
                
                bufferCanvas.drawBitmap(thumbnail, null, destRect, null);

                if(borderPaint != null){
                    // The border follows the full callback bounds, not the shrunk image rectangle.
                    roundRect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
                    bufferCanvas.drawRoundRect(roundRect, 10, 10, borderPaint);
                }
            }

        }

        canvas.drawBitmap(buffer, 0, 0, null);
    }

    public void setBorderPaint(@Nullable Paint borderPaint) {
        this.borderPaint = borderPaint;
    }

    public void setThumbnailProvider(@Nullable ThumbGenerator thumbnailProvider) {
        this.provider = thumbnailProvider;
    }
}
