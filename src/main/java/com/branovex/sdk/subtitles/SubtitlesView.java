/*
 * Custom view that draws subtitles produced by a SubtitleParserHelper. The helper is set by the
 * track renderer or by the load methods, kept in an AtomicReference, and given the current style
 * whenever it changes. Drawing goes through an offscreen ARGB bitmap: onDraw clears it, lets the
 * helper render into it through the render context and image pool, then copies it onto the view
 * canvas. Video size reported by the binding is fitted to the view and passed to the render
 * context, so layout is computed against the visible video area.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.utils.Logger;

import java.util.concurrent.atomic.AtomicReference;

public class SubtitlesView extends View {
    private static final String TAG = "SubtitlesView";

    /**
     * Offscreen target matching the view size; canvas draws into it and both are replaced together
     * in ensureBitmap.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    private ImagePool imagePool = null;
    /**
     * May hold null; drawing, style updates and position updates skip the helper when it is. Each
     * method reads it once into a local, so a concurrent swap cannot change the helper partway
     * through a call.
     */
    private AtomicReference<SubtitleParserHelper> parserHelperRef = new AtomicReference<>();
    private SubtitlesRenderContext renderContext;
    private Point videoSize;

    public SubtitlesView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SubtitlesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubtitlesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = 21)
    public SubtitlesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(@NonNull Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setWillNotDraw(false);
        renderContext = new SubtitlesRenderContext(context);
        // A default pool is set at construction; the track renderer replaces or clears it while
        // attached.
        setImagePool(new ImagePool());
        videoSize = null;
    }

    /**
     * Fits the video into the view keeping its aspect ratio, shrinking only; a video that already
     * fits is passed on at its own size. For a 1080x1920 view and 1920x1080 video, scaleWidth
     * 0.5625 is the smaller, so the size becomes 1080 x 607. Nothing happens until setVideoSize
     * has been called.
     */
    private void updateVideoDimensions() {
        if (videoSize == null) {
            return;
        }
        int videoWidth = videoSize.x;
        int videoHeight = videoSize.y;
        float videoAspectRatio = (float) videoWidth / (float) videoHeight;

        // calculate scale ratio
        float scaleWidth = (float) getWidth() / (float) videoWidth;
        float scaleHeight = (float) getHeight() / (float) videoHeight;

        if (scaleWidth < 1 || scaleHeight < 1) {
            if (scaleWidth < scaleHeight) {
                videoWidth = getWidth();
                videoHeight = (int) ((float) videoWidth / videoAspectRatio);
            } else {
                videoHeight = getHeight();
                videoWidth = (int) ((float) videoHeight * videoAspectRatio);
            }

            Logger.debug(TAG, "Adjusted dimensions: " + videoWidth + "x" + videoHeight);
        }
        renderContext.setMeasuredVideoDimensions(videoWidth, videoHeight);
    }

    /**
     * Recreates the bitmap and its canvas only when the size differs. A non-positive size recycles
     * the old bitmap without making a new one, which onDraw detects through isRecycled.
     */
    private void ensureBitmap(int width, int height) {
        // Create a bitmap to draw on with the correct size
        if (bitmap == null || bitmap.getWidth() != width
                || bitmap.getHeight() != height) {
            // Dispose the old bitmap to avoid memory leaks
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            }
        }
    }

    /**
     * The style is stored in the render context first, so setJNIHelper can reapply it to a later
     * helper. A null style resets the helper to the SubtitlesStyle defaults. Auto flow of text is
     * turned on only when the font scale differs from the default or a font size is set.
     */
    public void applyStyle(@Nullable SubtitlesStyle style) {

        renderContext.onStyleChange(style);

        SubtitleParserHelper parserHelper = parserHelperRef.get();
        if (parserHelper != null) {
            if (style != null) {
                parserHelper.enableRenderAutoFlowText(style.fontScale != com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_FONT_SCALE || style.hasFontSize);
                parserHelper.enableRenderDrawOnCanvasArea(style.forceOverride);
                parserHelper.setRenderFontScale(style.fontScale);
                parserHelper.setRenderFontSize(style.fontSize, style.hasFontSize);
                parserHelper.setRenderBottomMargin(style.leftMargin);
                parserHelper.setRenderTopMargin(style.rightMargin);
                parserHelper.setRenderLeftMargin(style.topMargin);
                parserHelper.setRenderRightMargin(style.bottomMargin);
                parserHelper.setRenderForegroundColor(style.foregroundColor, style.hasForegroundColor);
                parserHelper.setRenderBackgroundColor(style.backgroundColor, style.hasBackgroundColor);
                parserHelper.setRenderEdgeColor(style.edgeColor, style.hasEdgeColor);
                parserHelper.setRenderEdgeThickness(style.outlineColor, style.hasOutlineColor);
                parserHelper.setRenderEdgeBlurRadius(style.edgeType, style.hasEdgeType);
                parserHelper.setRenderWindowColor(style.windowColor, style.hasWindowColor);
                parserHelper.setRenderRegionColor(style.shadowColor, style.hasShadowColor);
                parserHelper.setRenderEdgeType(style.edgeType);
                parserHelper.setImageScalingMode(style.windowPadding);
            } else {
                parserHelper.enableRenderAutoFlowText(false);
                parserHelper.enableRenderDrawOnCanvasArea(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_FORCE_OVERRIDE);
                parserHelper.setRenderFontScale(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_FONT_SCALE);
                parserHelper.setRenderFontSize(0, false);
                parserHelper.setRenderBottomMargin(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_LEFT_MARGIN);
                parserHelper.setRenderTopMargin(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_RIGHT_MARGIN);
                parserHelper.setRenderLeftMargin(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_TOP_MARGIN);
                parserHelper.setRenderRightMargin(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_BOTTOM_MARGIN);
                parserHelper.setRenderForegroundColor(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_FOREGROUND_COLOR, false);
                parserHelper.setRenderBackgroundColor(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_BACKGROUND_COLOR, false);
                parserHelper.setRenderEdgeColor(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_EDGE_COLOR, false);
                parserHelper.setRenderEdgeThickness(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_FONT_TYPE, false);
                parserHelper.setRenderEdgeBlurRadius(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_OUTLINE_COLOR, false);
                parserHelper.setRenderWindowColor(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_WINDOW_COLOR, false);
                parserHelper.setRenderRegionColor(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_SHADOW_COLOR, false);
                parserHelper.setRenderEdgeType(com.branovex.android.subtitles.SubtitlesStyle.DEFAULT_EDGE_TYPE);
                parserHelper.setImageScalingMode(0);
            }
        }
    }

    /**
     * Parses a whole subtitle document at once with a new helper on the main looper and no output
     * handler, then makes it the view's helper. TTML uses type 2, WebVTT type 0 and any other MIME
     * type type 1. A parse exception propagates before the current helper is replaced.
     */
    public void loadSubtitleString(String mimeType, String data, String language, long startTimeUs) throws Exception {
        SubtitleParserHelper parserHelper = new SubtitleParserHelper(Looper.getMainLooper(), null);
        if ("application/ttml+xml".equals(mimeType)) {
            parserHelper.setType(2);
            parserHelper.parseString(data, language, startTimeUs);
        } else if ("text/vtt".equals(mimeType)) {
            parserHelper.setType(0);
            parserHelper.parseString(data, language, startTimeUs);
        } else {
            parserHelper.setType(1);
            parserHelper.parseString(data, language, startTimeUs);
        }
        setJNIHelper(parserHelper);
    }

    /**
     * CEA-608 bytes are parsed with type 3 before the helper is attached.
     */
    public void loadSubtitleBytes(String mimeType, byte[] data, String language, long startTimeUs) throws Exception {
        SubtitleParserHelper parserHelper = new SubtitleParserHelper(Looper.getMainLooper(), null);

        if("application/cea-608".equals(mimeType)){
            parserHelper.setType(3);
            parserHelper.parseByteArray(data, startTimeUs);
        }
        setJNIHelper(parserHelper);
    }

    /**
     * Each call replaces the stored size and refits it to the current view size.
     */
    public void setVideoSize(int width, int height) {
        videoSize = new Point(width, height);
        updateVideoDimensions();
    }

    /**
     * Asks the helper to move its model to the position and redraws only when it reports a change;
     * postInvalidate allows this from a thread other than the UI thread.
     */
    public void updateRenderPosition(long renderPositionUs) {
        SubtitleParserHelper parserHelper = parserHelperRef.get();
        if (parserHelper != null && parserHelper.updateRenderModel(renderPositionUs)) {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        SubtitleParserHelper parserHelper = parserHelperRef.get();
        if (parserHelper != null ){
            // The save and restore pair keeps the padding translation from carrying over to later
            // drawing on the view canvas.
            canvas.save();
            // Translate to account for padding both ways
            final int horizontalShift = getPaddingTop();
            canvas.translate(getPaddingLeft(), horizontalShift);
            // The bitmap is created lazily here when it was never made or has been recycled.
            if (bitmap == null || bitmap.isRecycled()) {
                ensureBitmap(getWidth(), getHeight());
            }

            // Clear current canvas
            this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // Delegate drawing to the renderer
            final SubtitlesRenderContext renderContext = this.renderContext;
            renderContext.setCanvas(this.canvas);
            // Without an image pool nothing is rendered, but the cleared bitmap is still drawn, so
            // earlier subtitles disappear.
            if (imagePool != null) {
                imagePool.setCanvas(this.canvas);
                parserHelper.render(renderContext, imagePool);
            }

            // Render to the display canvas
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, 0, 0, null);
            }
            canvas.restore();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Refits the video size to the new view size before the bitmap is resized.
        updateVideoDimensions();
        SubtitleParserHelper parserHelper = parserHelperRef.get();

        if (parserHelper != null) {
            // Does not recreate bitmap if no parser is available
            ensureBitmap(w, h);
        }
    }

    /**
     * Has no effect, and triggers no redraw, while no helper is set.
     */
    public void setDebugRendering(boolean debug) {
        SubtitleParserHelper parserHelper = parserHelperRef.get();

        if (parserHelper != null) {
            parserHelper.enableDebugRendering(debug);
            invalidate();
        }

    }

    public void setImagePool(ImagePool imagePool) {
        this.imagePool = imagePool;
    }

    /**
     * Sizes the bitmap, swaps the helper, then reapplies the stored style so a new helper starts
     * with the current settings. With a null helper drawing stops and the style only updates the
     * render context.
     */
    public void setJNIHelper(SubtitleParserHelper parserHelper) {
        ensureBitmap(getWidth(), getHeight());
        parserHelperRef.set(parserHelper);
        applyStyle(renderContext.overrideStyle);
    }
}
