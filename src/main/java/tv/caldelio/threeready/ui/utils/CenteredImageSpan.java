/*
 * Image span that centres its drawable on the middle of the text's ascent-to-descent band instead
 * of resting it on the baseline.
 */
package tv.caldelio.threeready.ui.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    /**
     * Instantiates a span with an image.
     *
     * @param drawable the image to show.
     */
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // The text centre is y + descent - fontHeight/2, and subtracting half the drawable height
        // gives the drawable's top. With ascent -20, descent 6 and a 20-pixel drawable, transY = y
        // + 6 - 13 - 10 = y - 17.
        int transY = y + metricsInt.descent
                - (metricsInt.descent - metricsInt.ascent) / 2
                - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            int fontHeight = metricsInt.descent - metricsInt.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = metricsInt.ascent + fontHeight / 2;

            // Stretches the line metrics to the drawable's span around the same centre, -17 to 3
            // in that example, so a tall image is not clipped.
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

}
