package tv.caldelio.threeready.ui.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.IntRange
import java.lang.ref.WeakReference

/**
 * Span to display a drawable resource in a text view.
 *
 * @param drawable Drawable to display in the text view.
 */
class DrawableImageSpan(private val drawable: Drawable) : ReplacementSpan() {

    /**
     * The span also holds the drawable strongly, so getDrawable always returns the constructor's
     * drawable.
     */
    private var cachedDrawable: WeakReference<Drawable>? = null

    /**
     * @return Resource drawable for the replacement span.
     */
    private fun getDrawable(): Drawable = cachedDrawable?.get()
        ?: drawable.also { cachedDrawable = WeakReference(it) }

    /**
     * Draw the replacement span above the text view.
     *
     * @param canvas      The canvas where the view should be rendered.
     * @param text        The text of the view.
     * @param start       The start index of the drawable to be rendered.
     * @param end         The end index of the drawable to be rendered.
     * @param x           The actual x offset of the text view.
     * @param top         The actual top offset of the text view.
     * @param y           The actual y offset of the text view.
     * @param bottom      The actual bottom offset of the text view.
     * @param paint       The paint instance of the text view.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        @IntRange(from = 0) start: Int,
        @IntRange(from = 0) end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = getDrawable()
        // Save and restore keep the translation from leaking into later text drawing.
        canvas.save()
        val fm = paint.fontMetricsInt
        // Centers the drawable on the text, then lifts it 2 px. Example: y=100, ascent=-30,
        // descent=10 and a 20 px drawable give 100+10-20-10-2 = 78.
        canvas.translate(x,
            (y + fm.descent - ((fm.descent - fm.ascent) / 2)
                    - ((drawable.bounds.bottom - drawable.bounds.top) / 2
                    ) - 2f)
        )
        // Draws within the drawable's own bounds, so bounds must be set before the span is used.
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Measure the span width.
     *
     * @param paint    The paint instance of the text view.
     * @param text     The replacement span text.
     * @param start    The start index of the drawable resource.
     * @param end      The end index of the drawable resource.
     * @param fm       Font metrics for the drawable.
     *
     * @return With of the drawable resource image.
     */
    override fun getSize(paint: Paint, text: CharSequence?, @IntRange(from = 0) start: Int, @IntRange(from = 0) end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = getDrawable().bounds
        if (fm != null) {
            // The line gets the drawable's height above the baseline and nothing below. Bounds
            // (0,0,24,24) give ascent -24 and width 24.
            fm.ascent = -rect.bottom
            fm.descent = 0
            fm.top = fm.ascent
            fm.bottom = 0
        }
        // Width is taken as bounds.right, which assumes bounds start at x 0.
        return rect.right
    }
}
