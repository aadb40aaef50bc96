/*
 * Drawable that paints a tinted icon and centers a text string over it, using a font from
 * resources. The icon is loaded and sized once at construction. Alpha and color filter reach only
 * the text paint, and changing the text invalidates the drawable so it redraws.
 */
package tv.caldelio.threeready.ui.vod.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.content.res.AppCompatResources
import app.resources6.R

/**
 * Drawable which can show some text, above an icon.
 */
class IconTextDrawable(
    context: Context,
    @DrawableRes iconId: Int,
    text: String,
    @ColorInt iconColor: Int,
    @ColorInt textColor: Int
) : Drawable() {

    private val icon: Drawable?
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var text: String = text
        set(value) {
            field = value
            // invalidateSelf asks the attached callback, if any, to redraw with the new text.
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        // A missing icon resource leaves nothing drawn, not even the text.
        if (icon == null) {
            return
        }

        // The text baseline sits below centerY by a third of the font's line spacing, which moves
        // the glyphs toward the visual middle. With a spacing of 18 px and a centerY of 24, the
        // baseline is 30.
        val bounds: Rect = bounds

        icon.draw(canvas)

        //Draw the text over the center of the icon
        canvas.drawText(
            text, 0, text.length, bounds.centerX().toFloat(), (bounds.centerY()
                    + textPaint.getFontMetricsInt(null) / 3).toFloat(), textPaint
        )
    }

    override fun getIntrinsicHeight(): Int {
        return icon!!.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return icon!!.intrinsicWidth
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    init {
        textPaint.color = textColor
        textPaint.textAlign = Paint.Align.CENTER
        // 14 dip is converted to pixels for this display, for example 28 px at density 2.
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE.toFloat(), context.resources.displayMetrics
        )
        textPaint.style = Paint.Style.FILL
        textPaint.typeface = ResourcesCompat.getFont(
            context, R.font.icon_text
        )
        icon = AppCompatResources.getDrawable(context, iconId)
        icon?.setTint(iconColor)
        // The bounds span the icon's intrinsic size from the origin, which matches
        // getIntrinsicWidth and getIntrinsicHeight.
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
    }

    companion object {

        private const val TEXT_SIZE = 14
    }
}
