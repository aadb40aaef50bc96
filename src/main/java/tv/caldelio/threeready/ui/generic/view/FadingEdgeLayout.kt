package tv.caldelio.threeready.ui.generic.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout that fades its children out towards the enabled edges (none by default). Each
 * edge fades over its own size in pixels.
 */
class FadingEdgeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val fadeEdges = BooleanArray(4)
    private val fadeSizes = IntArray(4)
    private val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }

    /**
     * Chooses which edges fade.
     */
    fun setFadeEdges(top: Boolean, left: Boolean, bottom: Boolean, right: Boolean) {
        fadeEdges[TOP] = top
        fadeEdges[LEFT] = left
        fadeEdges[BOTTOM] = bottom
        fadeEdges[RIGHT] = right
        invalidate()
    }

    /**
     * Sets the length of each edge's fade, in pixels.
     */
    fun setFadeSizes(top: Int, left: Int, bottom: Int, right: Int) {
        fadeSizes[TOP] = top
        fadeSizes[LEFT] = left
        fadeSizes[BOTTOM] = bottom
        fadeSizes[RIGHT] = right
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if ((0..3).none { fadeEdges[it] && fadeSizes[it] > 0 } || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val w = width.toFloat()
        val h = height.toFloat()
        val saveCount = canvas.saveLayer(0f, 0f, w, h, null)
        super.dispatchDraw(canvas)
        for (edge in 0..3) {
            val size = fadeSizes[edge].toFloat()
            if (!fadeEdges[edge] || size <= 0f) continue
            // The gradient runs from opaque at the edge (erasing) to transparent inside.
            paint.shader = when (edge) {
                TOP -> LinearGradient(0f, 0f, 0f, size, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP)
                LEFT -> LinearGradient(0f, 0f, size, 0f, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP)
                BOTTOM -> LinearGradient(0f, h, 0f, h - size, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP)
                else -> LinearGradient(w, 0f, w - size, 0f, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP)
            }
            when (edge) {
                TOP -> canvas.drawRect(0f, 0f, w, size, paint)
                LEFT -> canvas.drawRect(0f, 0f, size, h, paint)
                BOTTOM -> canvas.drawRect(0f, h - size, w, h, paint)
                else -> canvas.drawRect(w - size, 0f, w, h, paint)
            }
        }
        canvas.restoreToCount(saveCount)
    }

    private companion object {
        const val TOP = 0
        const val LEFT = 1
        const val BOTTOM = 2
        const val RIGHT = 3
    }
}
