/*
 * Draws one line of subtitle text onto a canvas at a fixed position, with an optional edge effect
 * underneath. All drawing settings come from the shared FontContext: its edgeType and
 * outlineColorARGB choose the effect, and its textPaint is copied for each edge pass, so this
 * class leaves the base paint unchanged. A painter is built for a single string and drawn by
 * calling draw() once.
 */
package com.branovex.sdk.subtitles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.subtitles.SubtitlesStyle;

class SubtitleTextPainter {

    final static int EDGE_OUTLINE = 1;

    final static int OPAQUE_BLACK = 0xff000000;

    private final float x;
    private final float y;
    private final String text;
    private final FontContext fontContext;
    private final Canvas canvas;
    @Nullable
    private final SubtitlesStyle style;
    private final float scale;

    SubtitleTextPainter(float x, float y, @Nullable String text, @NonNull FontContext fontContext,
                        @NonNull Canvas canvas, @Nullable SubtitlesStyle style, float scale) {
        this.x = x;
        this.y = y;
        this.text = text;
        this.fontContext = fontContext;
        this.canvas = canvas;
        this.style = style;
        this.scale = scale;
    }

    /**
     * Lowers each of the red, green and blue channels by darken × 16, clamped at 0, and keeps
     * alpha as it is. For example 0xFF808080 with darken 3 becomes 0xFF505050 (128 − 48 = 80),
     * while a channel of 30 drops to 0.
     */
    static int darken(int color, int darken) {
        final int a = Color.alpha(color);
        final int r = Math.max(0, Color.red(color) - darken * 16);
        final int g = Math.max(0, Color.green(color) - darken * 16);
        final int b = Math.max(0, Color.blue(color) - darken * 16);
        return Color.argb(a, r, g, b);
    }

    /**
     * Draws the chosen edge in textColor before the main text, so the fill is painted over it; an
     * unlisted edgeStyle, including 0, draws nothing. Raised stacks two darker copies 2 and 1
     * pixels below the text, and depressed puts one darker copy 2 pixels above it.
     */
    private void drawEdgeStyle(int edgeStyle, int textColor) {
        TextPaint edgeTextBackgroundPaint = new TextPaint(fontContext.textPaint);
        switch (edgeStyle) {
            case EDGE_OUTLINE:
                drawOutline(textColor, fontContext.outlineThicknessPx, fontContext.outlineBlurRadiusPx);
                break;
            case 2: // shadow
                edgeTextBackgroundPaint.setShadowLayer(5f, 3f, 3f, textColor);
                canvas.drawText(text, x, y, edgeTextBackgroundPaint);
                break;
            case 3: // raised
                edgeTextBackgroundPaint.setColor(darken(textColor, 3));
                canvas.drawText(text, x, y + 2f, edgeTextBackgroundPaint);
                edgeTextBackgroundPaint.setColor(darken(textColor, 2));
                canvas.drawText(text, x, y + 1f, edgeTextBackgroundPaint);
                break;
            case 4: // depressed
                edgeTextBackgroundPaint.setColor(darken(textColor, 3));
                canvas.drawText(text, x, y - 2f, edgeTextBackgroundPaint);
                break;
        }
    }

    private void drawOutline(int outlineColor, int outlineThickness, int outlineRadius) {
        if (outlineColor == 0) {
            return;
        }
        if (outlineThickness == 0) {
            return; // disabled
        }
        if (text == null || text.isEmpty()) {
            return;
        }

        // The thickness is rounded up to a whole number of device pixels at this scale and then
        // doubled, because a stroke is centred on the glyph outline and only half of it shows
        // outside. Thickness 3 at scale 1.5 gives ceil(4.5) = 5, 5 / 1.5 ≈ 3.33, then 6.67; a
        // scale of 0 skips the rounding.
        float strokeWidth = (float) outlineThickness;
        if (scale != 0) {
            strokeWidth = (float) (Math.ceil(strokeWidth * scale) / scale);
        }
        strokeWidth *= 2;
        TextPaint edgeTextBackgroundPaint = new TextPaint(fontContext.textPaint);
        edgeTextBackgroundPaint.setStyle(Paint.Style.STROKE);
        edgeTextBackgroundPaint.setStrokeWidth(strokeWidth);
        edgeTextBackgroundPaint.setColor(outlineColor);
        canvas.drawText(text, x, y, edgeTextBackgroundPaint);
    }

    void draw() {
        // With null or empty text nothing is drawn at all, not even the edge.
        if (text == null || text.isEmpty()) {
            return;
        }

        drawEdgeStyle(fontContext.edgeType, fontContext.outlineColorARGB);
        canvas.drawText(text, x, y, fontContext.textPaint);
    }
}
