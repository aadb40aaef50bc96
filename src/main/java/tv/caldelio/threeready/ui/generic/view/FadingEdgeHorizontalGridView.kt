/*
 * Draws the leanback horizontal grid into an offscreen layer, then paints gradient rectangles over
 * the enabled edges with a DST_IN paint, so the grid's pixels fade out toward those borders. Edges
 * are switched on by a bit mask read from layout attributes, and each edge's depth comes from a
 * dimension attribute or a default. The dirtyFlags mask records which edges have a stale rectangle
 * and shader. Size changes, padding changes and the scroll-driven show methods set these bits, and
 * dispatchDraw rebuilds only the dirty edges just before it draws, then clears their bits. During
 * scrolling, the left and right fades switch between a small and a normal depth depending on where
 * the first and last children sit.
 */
package tv.caldelio.threeready.ui.generic.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.leanback.widget.HorizontalGridView

import app.resources6.R

/**
 * A horizontal grid view which becomes transparent in the bottom, top, left and right borders.
 */
class FadingEdgeHorizontalGridView : HorizontalGridView {

    /**
     * An edge is drawn only when its flag is set and its gradient size is above zero.
     */
    private var topFadeEnabled = false
    private var bottomFadeEnabled = false
    private var leftFadeEnabled = false
    private var rightFadeEnabled = false

    /**
     * Depths in pixels. Each update method clamps its depth to the space available on that axis.
     */
    private var topGradientSize = 0
    private var bottomGradientSize = 0
    private var leftGradientSize = 0
    private var rightGradientSize = 0

    /**
     * Each paint gets a DST_IN xfermode and, once built, a LinearGradient shader.
     */
    private var topPaint: Paint? = null
    private var bottomPaint: Paint? = null
    private var leftPaint: Paint? = null
    private var rightPaint: Paint? = null

    /**
     * Areas covered by the gradients, filled in by the update methods.
     */
    private var topRect: Rect? = null
    private var leftRect: Rect? = null
    private var bottomRect: Rect? = null
    private var rightRect: Rect? = null

    /**
     * Holds FADE_* bits for the edges whose rectangle and shader must be rebuilt. For example, a
     * width change sets FADE_LEFT or FADE_RIGHT, which gives 12.
     */
    private var dirtyFlags = 0

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    /**
     * Called from every constructor. Without attributes, every fade stays disabled but each depth
     * still gets the default size.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        val defaultGradientSize =
            resources.getDimension(R.dimen.fading_edge_default_size).toInt()

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.FadingEdgeVerticalGridView, 0, 0
            )

            val fadeEdges =
                typedArray.getInt(R.styleable.FadingEdgeVerticalGridView_fadeEdges, 0)

            // Each flag is a bit test. For example, fadeEdges = 5 (1 or 4) enables only the top
            // and left edges.
            topFadeEnabled = fadeEdges and FADE_TOP_BIT == FADE_TOP_BIT
            bottomFadeEnabled = fadeEdges and FADE_BOTTOM_BIT == FADE_BOTTOM_BIT
            leftFadeEnabled = fadeEdges and FADE_LEFT_BIT == FADE_LEFT_BIT
            rightFadeEnabled = fadeEdges and FADE_RIGHT_BIT == FADE_RIGHT_BIT

            topGradientSize =
                typedArray.getDimensionPixelSize(
                    R.styleable.FadingEdgeVerticalGridView_topGradientSize,
                    defaultGradientSize
                )

            bottomGradientSize =
                typedArray.getDimensionPixelSize(
                    R.styleable.FadingEdgeVerticalGridView_bottomGradientSize,
                    defaultGradientSize
                )

            leftGradientSize =
                typedArray.getDimensionPixelSize(
                    R.styleable.FadingEdgeVerticalGridView_leftGradientSize,
                    defaultGradientSize
                )

            rightGradientSize =
                typedArray.getDimensionPixelSize(
                    R.styleable.FadingEdgeVerticalGridView_rightGradientSize,
                    defaultGradientSize
                )

            // Marks the enabled edges with a non-zero depth as dirty, so the first dispatchDraw
            // builds their rectangles and shaders.
            if (topFadeEnabled && topGradientSize > 0) {
                dirtyFlags = dirtyFlags or FADE_TOP
            }

            if (leftFadeEnabled && leftGradientSize > 0) {
                dirtyFlags = dirtyFlags or FADE_LEFT
            }

            if (bottomFadeEnabled && bottomGradientSize > 0) {
                dirtyFlags = dirtyFlags or FADE_BOTTOM
            }

            if (rightFadeEnabled && rightGradientSize > 0) {
                dirtyFlags = dirtyFlags or FADE_RIGHT
            }

            // Releases the styled attributes once all values have been read.
            typedArray.recycle()
        } else {
            leftGradientSize = defaultGradientSize
            topGradientSize = defaultGradientSize
            rightGradientSize = defaultGradientSize
            bottomGradientSize = defaultGradientSize
        }

        // DST_IN keeps the destination pixels, scaled by the source alpha. Where the gradient is
        // transparent the grid is erased, and where it is opaque the grid is kept.
        val xFermodeDSTIN = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        topPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = xFermodeDSTIN }
        bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = xFermodeDSTIN }
        leftPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = xFermodeDSTIN }
        rightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = xFermodeDSTIN }

        topRect = Rect()
        leftRect = Rect()
        bottomRect = Rect()
        rightRect = Rect()
    }

    /**
     * The local height is the content height inside the vertical padding. For example, height 300
     * with top padding 10 and bottom padding 20 gives 270. A depth of 40 then gives top = 270 - 40
     * + 10 = 240 and bottom = 280, which is the lower padding line.
     */
    private fun updateBottomGradient() {
        val height: Int =
            height - paddingTop - paddingBottom
        val bottomSize = bottomGradientSize.coerceAtMost(height)

        val top = height - bottomSize + paddingTop
        val bottom: Int = top + bottomSize

        val left = paddingLeft
        val right: Int = width - paddingRight

        bottomRect!![left, top, right] = bottom

        // The gradient runs vertically from top to bottom, starting with fadeOutColors' non-zero
        // colour and ending with the transparent 0, so content vanishes toward the bottom.
        val shader = LinearGradient(
            left.toFloat(), top.toFloat(),
            left.toFloat(), bottom.toFloat(),
            fadeOutColors, null, Shader.TileMode.CLAMP
        )
        bottomPaint!!.shader = shader
    }

    /**
     * The rectangle starts at x = 0, not at paddingLeft, and is clamped by the full view width.
     * Alpha rises from 0 at x = 0 to the non-zero colour at leftSize.
     */
    private fun updateLeftGradient() {
        val width: Int = width
        var leftSize = leftGradientSize.coerceAtMost(width)

        val top = paddingTop
        val bottom = height - paddingBottom

        leftRect?.set(0, top, leftSize, bottom)

        val shader = LinearGradient(
            0f, top.toFloat(),
            leftSize.toFloat(), top.toFloat(),
            fadeInColors, null, Shader.TileMode.CLAMP
        )

        leftPaint?.shader = shader
    }

    /**
     * The local width is the content width. For example, width 1000 with padding 30 on each side
     * gives 940. A depth of 60 then gives left = 940 - 60 + 30 = 910 and right = 970.
     */
    private fun updateRightGradient() {
        val width: Int = width - paddingLeft - paddingRight
        var rightSize = rightGradientSize.coerceAtMost(width)
        val left = width - rightSize + paddingLeft
        val right = left + rightSize
        val top = paddingTop
        val bottom = height - paddingBottom

        rightRect?.set(left, top, right, bottom)

        val shader = LinearGradient(
            left.toFloat(), top.toFloat(),
            right.toFloat(), top.toFloat(),
            fadeOutColors, null, Shader.TileMode.CLAMP
        )

        rightPaint?.shader = shader
    }

    /**
     * Covers the full view width from y = 0 down to topSize, ignoring padding.
     */
    private fun updateTopGradient() {
        val height: Int = height
        val topSize = topGradientSize.coerceAtMost(height)

        val left = 0
        val right: Int = width
        val top = 0
        val bottom = topSize

        topRect!!.set(left, top, right, bottom)

        val shader = LinearGradient(
            left.toFloat(), 0f,
            left.toFloat(), bottom.toFloat(),
            fadeInColors, null, Shader.TileMode.CLAMP
        )
        topPaint!!.shader = shader
    }

    /**
     * Requests a redraw only when a setter or enabler actually changed something, so repeated
     * scroll callbacks with the same depth cause no extra invalidation.
     */
    private fun invalidateIfDirty() {
        if (dirtyFlags != 0) {
            invalidate()
        }
    }

    /**
     * Uses the normal fading_edge_size depth.
     */
    private fun showLeftGradient() {
        setLeftGradientSize(resources.getDimension(R.dimen.fading_edge_size).toInt())
        enableLeftFade()
        invalidateIfDirty()
    }

    private fun showRightGradient() {
        setRightGradientSize(resources.getDimension(R.dimen.fading_edge_size).toInt())
        enableRightFade()
        invalidateIfDirty()
    }

    /**
     * Marks the edge dirty only when the depth really changes.
     */
    private fun setLeftGradientSize(leftSize: Int) {
        if (leftGradientSize != leftSize) {
            leftGradientSize = leftSize
            dirtyFlags = dirtyFlags or FADE_LEFT
        }
    }

    private fun setRightGradientSize(rightSize: Int) {
        if (rightGradientSize != rightSize) {
            rightGradientSize = rightSize
            dirtyFlags = dirtyFlags or FADE_RIGHT
        }
    }

    /**
     * Marks the edge dirty only on the first switch from disabled to enabled.
     */
    private fun enableLeftFade() {
        if (!leftFadeEnabled) {
            leftFadeEnabled = true
            dirtyFlags = dirtyFlags or FADE_LEFT
        }
    }

    private fun enableRightFade() {
        if (!rightFadeEnabled) {
            rightFadeEnabled = true
            dirtyFlags = dirtyFlags or FADE_RIGHT
        }
    }

    /**
     * Uses the fading_edge_small_size depth instead of the normal one.
     */
    private fun showLeftGradientSmall() {
        setLeftGradientSize(resources.getDimension(R.dimen.fading_edge_small_size).toInt())
        enableLeftFade()
        invalidateIfDirty()
    }

    private fun showRightGradientSmall() {
        setRightGradientSize(resources.getDimension(R.dimen.fading_edge_small_size).toInt())
        enableRightFade()
        invalidateIfDirty()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val width: Int = width
        val height: Int = height
        val anyFadingEdgeEnabled =
            topFadeEnabled || bottomFadeEnabled || leftFadeEnabled || rightFadeEnabled

        // With nothing to fade, or nothing to draw, the grid is drawn directly without the
        // offscreen layer.
        if (visibility == View.GONE
            || width == 0
            || height == 0
            || !anyFadingEdgeEnabled
        ) {
            super.dispatchDraw(canvas)
            return
        }

        // Rectangles and shaders are rebuilt here, where the final width, height and padding are
        // known. Each bit is cleared after its rebuild, so later frames reuse the same objects.
        if (dirtyFlags and FADE_TOP == FADE_TOP) {
            updateTopGradient()
            dirtyFlags = dirtyFlags and FADE_TOP.inv()
        }
        if (dirtyFlags and FADE_LEFT == FADE_LEFT) {
            updateLeftGradient()
            dirtyFlags = dirtyFlags and FADE_LEFT.inv()
        }
        if (dirtyFlags and FADE_BOTTOM == FADE_BOTTOM) {
            updateBottomGradient()
            dirtyFlags = dirtyFlags and FADE_BOTTOM.inv()
        }
        if (dirtyFlags and FADE_RIGHT == FADE_RIGHT) {
            updateRightGradient()
            dirtyFlags = dirtyFlags and FADE_RIGHT.inv()
        }

        // The offscreen layer lets DST_IN erase only the grid's own pixels, not whatever lies
        // behind the view.
        val mSaveCount: Int =
            canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // Children must be drawn before the gradients, because DST_IN only masks pixels already in
        // the layer.
        super.dispatchDraw(canvas)

        // draw the top fading gradient
        if (topFadeEnabled && topGradientSize > 0) {
            canvas.drawRect(topRect!!, topPaint!!)
        }

        // draw the bottom fading gradient
        if (bottomFadeEnabled && bottomGradientSize > 0) {
            canvas.drawRect(bottomRect!!, bottomPaint!!)
        }

        // draw the left fading gradient
        if (leftFadeEnabled && leftGradientSize > 0) {
            canvas.drawRect(leftRect!!, leftPaint!!)
        }

        // draw the right fading gradient
        if (rightFadeEnabled && rightGradientSize > 0) {
            canvas.drawRect(rightRect!!, rightPaint!!)
        }

        // Composites the masked layer back onto the canvas.
        canvas.restoreToCount(mSaveCount)
    }

    /**
     * Neither fade is ever disabled here; the method only switches the left and right depths
     * between small and normal.
     */
    override fun onScrolled(dx: Int, dy: Int) {
        // When scrolling toward the start (dx < 0) with the first child at x >= 0, the left fade
        // shrinks. Otherwise, a first child left of the scroll threshold gets the normal fade.
        getChildAt(0)?.let { firstVisibleChild ->
            if (dx < 0 && firstVisibleChild.x >= 0) {
                showLeftGradientSmall()
            } else if (firstVisibleChild.x < resources.getDimension(R.dimen.fading_edge_scroll_threshold)) {
                showLeftGradient()
            }
        }

        (getChildAt(childCount - 1))?.let { lastVisibleChild ->
            if (dx > 0 && lastVisibleChild.x + lastVisibleChild.measuredWidth < width) {
                showRightGradientSmall()
            } else if (lastVisibleChild.x + lastVisibleChild.measuredWidth > (width - resources.getDimension(R.dimen.fading_edge_scroll_threshold))) {
                showRightGradient()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A width change affects only the left and right rectangles, and a height change only the
        // top and bottom ones.
        if (w != oldw) dirtyFlags = dirtyFlags or (FADE_LEFT or FADE_RIGHT)
        if (h != oldh) dirtyFlags = dirtyFlags or (FADE_TOP or FADE_BOTTOM)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Compares against the current padding before super.setPadding replaces it, so only the
        // edges whose padding changed are marked.
        if (paddingLeft != left) dirtyFlags = dirtyFlags or FADE_LEFT
        if (paddingTop != top) dirtyFlags = dirtyFlags or FADE_TOP
        if (paddingRight != right) dirtyFlags = dirtyFlags or FADE_RIGHT
        if (paddingBottom != bottom) dirtyFlags = dirtyFlags or FADE_BOTTOM
        super.setPadding(left, top, right, bottom)
    }

    companion object {
        /**
         * Distinct powers of two, so edges combine with or and are tested with and.
         */
        private const val FADE_TOP_BIT = 1
        private const val FADE_BOTTOM_BIT = 2
        private const val FADE_LEFT_BIT = 4
        private const val FADE_RIGHT_BIT = 8

        const val FADE_TOP = FADE_TOP_BIT
        const val FADE_BOTTOM = FADE_BOTTOM_BIT
        const val FADE_LEFT = FADE_LEFT_BIT
        const val FADE_RIGHT = FADE_RIGHT_BIT

        /**
         * fadeInColors starts with the transparent 0, and fadeOutColors ends with it.
         */
        private val fadeInColors = intArrayOf(0, -0x1000000)
        private val fadeOutColors = intArrayOf(-0x1000000, 0)
    }
}
