/*
 * Abstracts the surface a subtitle renderer paints on. save and restore bracket clip, translate
 * and scale changes, and rectangle, erase, line and text primitives draw with int pixel
 * coordinates. The canvas size and the video size are reported separately.
 */
package com.branovex.sdk.subtitles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

interface SubtitleCanvas {

    void save();

    void restore();

    void clipRect(int left, int top, int right, int bottom);

    void drawRect(int left, int top, int right, int bottom, int color, float strokeWidth, boolean fill);

    void eraseRect(int left, int top, int right, int bottom);

    void drawTextFragment(float clampedX1, float baseY, @Nullable String line, @NonNull FontContext fontContext);

    void drawLine(int x1, int y1, int x2, int y2, int color, float strokeWidth);

    void translate(int tx, int ty);

    void scale(float sx, float sy);

    int getCanvasWidth();

    int getCanvasHeight();

    int getVideoWidth();

    int getVideoHeight();
}
