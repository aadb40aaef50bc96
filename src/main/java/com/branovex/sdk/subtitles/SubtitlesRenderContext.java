/*
 * Implements SubtitleCanvas over an Android Canvas that is set with setCanvas, and is the context
 * SubtitleParserHelper's native render method receives. Each drawing call does nothing until a
 * canvas is set, and line and rectangle calls also skip a color of 0 or an opacity at or below 0.
 * The two paints are reused and reconfigured on each call. Text fragments are drawn by
 * SubtitleTextPainter with the override style and a scale of canvas width over video width.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.subtitles.SubtitlesStyle;

/**
 * A rendering context for subtitles. This knows about the target Canvas as well as other rendering properties,
 * like video size.
 */
class SubtitlesRenderContext implements SubtitleCanvas {
    /**
     * Paints for lines and rects
     */
    @NonNull
    private final Paint linePaint;
    @NonNull
    private final Paint rectPaint;


    /**
     * The canvas that is used to draw the subtitles.
     */
    @Nullable
    private Canvas subtitlesCanvas;

    /**
     * The OS context
     */
    @NonNull
    final Context context;

    /**
     * The override styles that are set by the user from the API level.
     */
    @Nullable
    SubtitlesStyle overrideStyle;

    /**
     * Both stay 0 until setMeasuredVideoDimensions; a width of 0 makes the text scale 1.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;


    SubtitlesRenderContext(@NonNull Context context) {
        this.context = context;
        this.linePaint = new Paint();
        // Lines are always stroked; rectPaint's style is chosen per call.
        linePaint.setStyle(Paint.Style.STROKE);
        this.rectPaint = new Paint();
    }

    @Override
    public void restore() {
        if (subtitlesCanvas == null) {
            return;
        }
        subtitlesCanvas.restore();
    }

    @Override
    public void save() {
        if (subtitlesCanvas == null) {
            return;
        }
        subtitlesCanvas.save();
    }

    @Override
    public void translate(int tx, int ty) {
        if (subtitlesCanvas == null) {
            return;
        }
        subtitlesCanvas.translate(tx, ty);
    }

    @Override
    public void scale(float sx, float sy) {
        if (subtitlesCanvas == null) {
            return;
        }
        subtitlesCanvas.scale(sx, sy);
    }

    @Override
    public void clipRect(int left, int top, int right, int bottom) {
        if (subtitlesCanvas == null) {
            return;
        }
        subtitlesCanvas.clipRect(left, top, right, bottom);
    }

    @Override
    public void eraseRect(int left, int top, int right, int bottom) {
        if (subtitlesCanvas == null) {
            return;
        }
        // Clipping to the rectangle and drawing with CLEAR mode makes only those pixels
        // transparent; save and restore keep the clip from affecting later drawing.
        Rect r = new Rect(left, top, right, bottom);
        subtitlesCanvas.save();
        subtitlesCanvas.clipRect(r);
        subtitlesCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        subtitlesCanvas.restore();
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2, int color, float opacity) {
        if (subtitlesCanvas == null) {
            return;
        }
        if (color == 0 || opacity <= 0) {
            return;
        }
        linePaint.setColor(color);
        // Alpha is set after the color because setColor also replaces the alpha; an opacity of 0.5
        // gives round(127.5) = 128.
        linePaint.setAlpha(Math.round(opacity * 255f));
        subtitlesCanvas.drawLine(x1, y1, x2, y2, linePaint);
    }

    private void drawRectImpl(int left, int top, int right, int bottom, int color, float opacity, boolean fill) {
        if (subtitlesCanvas == null) {
            return;
        }
        if (color == 0 || opacity <= 0) {
            return;
        }

        rectPaint.setColor(color);
        // The same paint serves filled and outlined rectangles, so its style is reset on every
        // call.
        rectPaint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        rectPaint.setAlpha(Math.round(opacity * 255f));
        subtitlesCanvas.drawRect(left, top, right, bottom, rectPaint);
    }

    @Override
    public void drawRect(int left, int top, int right, int bottom, int color, float opacity, boolean fill) {
        drawRectImpl(left, top, right, bottom, color, opacity, fill);
    }

    @Override
    public void drawTextFragment(float xPos, float yPos, @Nullable String text, @NonNull FontContext fontContext) {
        if (subtitlesCanvas == null) {
            return;
        }

        // For example, a 1920-wide canvas with a 1280-wide video gives 1920 / 1280 = 1.5.
        float globalScale = videoWidth == 0 ? 1f : (float) getCanvasWidth() / videoWidth;
        SubtitleTextPainter fragment = new SubtitleTextPainter(xPos, yPos, text, fontContext,  subtitlesCanvas, this.overrideStyle, globalScale);
        fragment.draw();
    }

    @Override
    public int getCanvasWidth() {
        // Both sizes read 0 until a canvas is set.
        return subtitlesCanvas == null ? 0 : subtitlesCanvas.getWidth();
    }

    @Override
    public int getCanvasHeight() {
        return subtitlesCanvas == null ? 0 : subtitlesCanvas.getHeight();
    }

    /**
     * The canvas is kept until replaced, so all later calls draw on it.
     */
    void setCanvas(@NonNull Canvas canvas) {
        this.subtitlesCanvas = canvas;
    }

    /**
     * Set apart from setCanvas; the width feeds the text scale in drawTextFragment.
     */
    void setMeasuredVideoDimensions(int measuredVideoWidth, int measuredVideoHeight) {
        this.videoWidth = measuredVideoWidth;
        this.videoHeight = measuredVideoHeight;
    }

    @Override
    public int getVideoWidth() {
        return this.videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return this.videoHeight;
    }

    void onStyleChange(@Nullable SubtitlesStyle style) {
        // Only stored here; it takes effect on the next drawTextFragment, which passes it to the
        // painter.
        overrideStyle = style;
    }
}
