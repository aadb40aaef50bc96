/*
 * Leanback vertical grid that fades its content toward chosen edges by masking its own drawing
 * with gradients. The fadeEdges attribute picks the edges; each edge's rectangle and shader are
 * rebuilt lazily in dispatchDraw when its bit in dirtyFlags is set, and size, padding,
 * gradient-size and edge changes set those bits. Scrolling can switch the view to a top-only fade
 * whose size swaps between an expanded and a collapsed dimension. Every constructor calls
 * initAttributes, which creates the paints and rectangles the update methods rely on.
 */
package tv.caldelio.threeready.ui.generic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.leanback.widget.VerticalGridView;

import app.resources6.R;

public class FadingVerticalGridView extends VerticalGridView {
    /**
     * Bit values shared by the fadeEdges attribute and dirtyFlags; they combine, e.g. FADE_TOP |
     * FADE_BOTTOM is 3.
     */
    public static final int FADE_TOP = 1;
    public static final int FADE_BOTTOM = 1 << 1;
    public static final int FADE_LEFT = 1 << 2;
    public static final int FADE_RIGHT = 1 << 3;

    private static final int EDGE_TOP_BIT = FADE_TOP;
    private static final int EDGE_BOTTOM_BIT = FADE_BOTTOM;
    private static final int EDGE_LEFT_BIT = FADE_LEFT;
    private static final int EDGE_RIGHT_BIT = FADE_RIGHT;

    /**
     * Transparent at the gradient start and opaque at its end; with the DST_IN paints this erases
     * content at the start and keeps it at the end, so the top and left edges fade outward.
     */
    private static final int[] FORWARD_GRADIENT_COLORS = {
            Color.TRANSPARENT,
            Color.BLACK
    };

    /**
     * Reversed order for the bottom and right edges, where the opaque end lies toward the
     * interior.
     */
    private static final int[] REVERSE_GRADIENT_COLORS = {
            Color.BLACK,
            Color.TRANSPARENT
    };

    private boolean fadeTop;
    private boolean fadeBottom;
    private boolean fadeLeft;
    private boolean fadeRight;

    private int topGradientSize;
    private int bottomGradientSize;
    private int leftGradientSize;
    private int rightGradientSize;

    private Paint topPaint;
    private Paint bottomPaint;
    private Paint leftPaint;
    private Paint rightPaint;

    private Rect topRect;
    private Rect bottomRect;
    private Rect leftRect;
    private Rect rightRect;

    /**
     * Holds one EDGE_*_BIT per edge whose rect and shader must be rebuilt on the next draw;
     * dispatchDraw clears each bit as it rebuilds that edge.
     */
    private int dirtyFlags;
    /**
     * When false, onScrolled always collapses the top gradient and expandTopGradient does nothing.
     */
    public boolean autoTopGradient = true;

    public FadingVerticalGridView(Context context) {
        super(context);
        initAttributes(null);
    }

    public FadingVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public FadingVerticalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Spans the full width from the view's top, ignoring padding; the size is capped by the
     * height, e.g. a 120px gradient in an 80px view covers 0..80.
     */
    private void updateTopGradient() {
        int height = getHeight();
        int topFadingSize = Math.min(topGradientSize, height);
        int width = getWidth();
        topRect.set(0, 0, width, topFadingSize);

        Shader shader = new LinearGradient(0, 0, 0, topFadingSize, FORWARD_GRADIENT_COLORS, null,
                Shader.TileMode.CLAMP);
        topPaint.setShader(shader);
    }

    /**
     * Requests a redraw only when some edge is still waiting to be rebuilt.
     */
    private void invalidateIfDirty() {
        if (dirtyFlags != 0) {
            this.invalidate();
        }
    }

    /**
     * Switches to a top-only fade of the expanded size: setTopGradientSize zeroes the other sizes
     * and resetFadeEdges turns the other edges off.
     */
    private void expandTopGradient() {
        if (autoTopGradient) {
            int size = (int) getResources().getDimension((R.dimen.gradientTopSizeExpanded));
            setTopGradientSize(size);
            resetFadeEdges();
            invalidateIfDirty();
        }
    }

    /**
     * Same top-only switch with the collapsed size, but without the autoTopGradient check, so it
     * also runs when automatic handling is off.
     */
    private void collapseTopGradient() {
        int size = (int) getResources().getDimension((R.dimen.gradientTopSizeCollapsed));
        setTopGradientSize(size);
        resetFadeEdges();
        invalidateIfDirty();
    }

    private void initAttributes(AttributeSet attrs) {
        int defaultSize = (int) getResources().getDimension(R.dimen.gradientDefaultSize);

        if (attrs != null) {
            TypedArray gradientAttrs = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.FadingVerticalGridView, 0, 0);

            int edges = gradientAttrs.getInt(R.styleable.FadingVerticalGridView_fadeEdges, 0);
            // Each flag is true when its bit is set in the attribute, e.g. edges 5 enables top and
            // left.
            fadeTop = (edges & EDGE_TOP_BIT) == FADE_TOP;
            fadeBottom = (edges & EDGE_BOTTOM_BIT) == FADE_BOTTOM;
            fadeLeft = (edges & EDGE_LEFT_BIT) == FADE_LEFT;
            fadeRight = (edges & EDGE_RIGHT_BIT) == FADE_RIGHT;

            topGradientSize = gradientAttrs
                    .getDimensionPixelSize(R.styleable.FadingVerticalGridView_topGradientSize, defaultSize);
            bottomGradientSize = gradientAttrs
                    .getDimensionPixelSize(R.styleable.FadingVerticalGridView_bottomGradientSize, defaultSize);
            leftGradientSize = gradientAttrs
                    .getDimensionPixelSize(R.styleable.FadingVerticalGridView_leftGradientSize, defaultSize);
            rightGradientSize = gradientAttrs
                    .getDimensionPixelSize(R.styleable.FadingVerticalGridView_rightGradientSize, defaultSize);

            // Only edges that will be drawn start dirty; a zero size never gets a rect, which is
            // fine because dispatchDraw also skips zero sizes.
            if (fadeTop && topGradientSize > 0) {
                dirtyFlags |= EDGE_TOP_BIT;
            }

            if (fadeLeft && leftGradientSize > 0) {
                dirtyFlags |= EDGE_LEFT_BIT;
            }

            if (fadeBottom && bottomGradientSize > 0) {
                dirtyFlags |= EDGE_BOTTOM_BIT;
            }

            if (fadeRight && rightGradientSize > 0) {
                dirtyFlags |= EDGE_RIGHT_BIT;
            }

            gradientAttrs.recycle();
        } else {
            // Without attributes no edge is enabled and nothing is dirty, so drawing stays plain
            // until resetFadeEdges enables the top.
            topGradientSize = bottomGradientSize = leftGradientSize = rightGradientSize =
                    defaultSize;
        }

        // Initialize paints
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        // DST_IN keeps the content already drawn, scaled by the paint's alpha, so each gradient
        // acts as a mask instead of being painted over the items.
        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topPaint.setXfermode(mode);
        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setXfermode(mode);
        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftPaint.setXfermode(mode);
        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint.setXfermode(mode);

        // Initialize rects
        topRect = new Rect();
        leftRect = new Rect();
        bottomRect = new Rect();
        rightRect = new Rect();
    }

    private void updateBottomGradient() {
        // Unlike the top, the bottom band sits inside the padding. Example: height 500 with
        // padding top 20 and bottom 30 gives 450; with size 100 the band runs from 370 to 470.
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int gradientSize = Math.min(bottomGradientSize, height);
        // Gradient area at the bottom of the padded content.
        int left = getPaddingLeft();
        int top = getPaddingTop() + height - gradientSize;
        int right = getWidth() - getPaddingRight();
        int bottom = top + gradientSize;

        bottomRect.set(left, top, right, bottom);

        Shader shader = new LinearGradient(left, top, left, bottom, REVERSE_GRADIENT_COLORS, null,
                Shader.TileMode.CLAMP);
        bottomPaint.setShader(shader);
    }

    private void updateLeftGradient() {
        int width = getWidth();
        int gradientSize = Math.min(leftGradientSize, width);
        int top = getPaddingTop();
        // The left band starts at x 0, ignoring left padding, but spans only the padded height.
        int right = 0 + gradientSize;
        int bottom = getHeight() - getPaddingBottom();

        leftRect.set(0, top, right, bottom);

        Shader shader = new LinearGradient(0, top, right, top, FORWARD_GRADIENT_COLORS, null,
                Shader.TileMode.CLAMP);
        leftPaint.setShader(shader);
    }

    private void updateRightGradient() {
        int width = getWidth();
        int gradientSize = Math.min(rightGradientSize, width);
        int top = getPaddingTop();
        int left = width - gradientSize;
        int bottom = getHeight() - getPaddingBottom();

        rightRect.set(left, top, width, bottom);

        Shader shader = new LinearGradient(left, top, width, top, REVERSE_GRADIENT_COLORS, null,
                Shader.TileMode.CLAMP);
        rightPaint.setShader(shader);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        boolean fadeEdges = fadeTop || fadeBottom || fadeLeft || fadeRight;
        // Fading is skipped when no edge is enabled or the view is gone or has no area; dirty bits
        // then stay set until a later draw that fades.
        if (getVisibility() != GONE && width != 0 && height != 0 && fadeEdges) {
            // Rebuilding at draw time means several changes before one frame cost a single
            // rebuild, using the size and padding current at that draw.
            if ((dirtyFlags & (EDGE_TOP_BIT)) == EDGE_TOP_BIT) {
                dirtyFlags &= ~EDGE_TOP_BIT;
                updateTopGradient();
            }

            if ((dirtyFlags & (EDGE_LEFT_BIT)) == EDGE_LEFT_BIT) {
                dirtyFlags &= ~EDGE_LEFT_BIT;
                updateLeftGradient();
            }

            if ((dirtyFlags & (EDGE_BOTTOM_BIT)) == EDGE_BOTTOM_BIT) {
                dirtyFlags &= ~EDGE_BOTTOM_BIT;
                updateBottomGradient();
            }

            if ((dirtyFlags & (EDGE_RIGHT_BIT)) == EDGE_RIGHT_BIT) {
                dirtyFlags &= ~EDGE_RIGHT_BIT;
                updateRightGradient();
            }

            // Start layer drawing
            int layer = canvas
                    .saveLayer(0f, 0f, getWidth(), getHeight(), null);

            // Super draw:
            super.dispatchDraw(canvas);

            // Fade edges:
            if (fadeTop && topGradientSize > 0) {
                // These rects are drawn into the offscreen layer saved above, so DST_IN removes
                // alpha only from the grid's own children, not from what lies beneath;
                // restoreToCount then composites the faded result.
                canvas.drawRect(topRect, topPaint);
            }

            if (fadeBottom && bottomGradientSize > 0) {
                canvas.drawRect(bottomRect, bottomPaint);
            }

            if (fadeLeft && leftGradientSize > 0) {
                canvas.drawRect(leftRect, leftPaint);
            }

            if (fadeRight && rightGradientSize > 0) {
                canvas.drawRect(rightRect, rightPaint);
            }

            // End layer drawing
            canvas.restoreToCount(layer);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public void onScrolled(int newState, int dy) {
        if (getChildAt(0) != null) {
            // Expands once the first child is more than the threshold above the top while
            // scrolling down or already scrolled; collapses when automatic handling is off, or
            // when scrolling up with the first child at or below the top. Example: threshold 40,
            // dy 10, child y -60 expands; dy -10, child y 0 collapses.
            if (autoTopGradient && (dy >= 0 || getChildAt(0).getY() < 0f)) {
                if (getChildAt(0).getY() < -getResources().getDimension(R.dimen.gradientScrollThreshold)) {
                    expandTopGradient();
                }
            } else {
                collapseTopGradient();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Left and right bands depend on the width, top and bottom on the height; they are rebuilt
        // on the next dispatchDraw.
        if (w != oldw) {
            dirtyFlags |= EDGE_LEFT_BIT | EDGE_RIGHT_BIT;
        }

        if (h != oldh) {
            dirtyFlags |= EDGE_TOP_BIT | EDGE_BOTTOM_BIT;
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Bits are set before super applies the padding, so the next draw rebuilds those edges
        // with the new values.
        if (getPaddingLeft() != left) {
            dirtyFlags |= EDGE_LEFT_BIT;
        }

        if (getPaddingTop() != top) {
            dirtyFlags |= EDGE_TOP_BIT;
        }

        if (getPaddingRight() != right) {
            dirtyFlags |= EDGE_RIGHT_BIT;
        }

        if (getPaddingBottom() != bottom) {
            dirtyFlags |= EDGE_BOTTOM_BIT;
        }

        super.setPadding(left, top, right, bottom);
    }

    /**
     * Besides setting the top size, clears the other three sizes, marking each that was nonzero,
     * so afterwards only a top fade can be drawn.
     */
    public void setTopGradientSize(int topGradientSize) {
        if (this.topGradientSize != topGradientSize) {
            this.topGradientSize = topGradientSize;
            dirtyFlags |= EDGE_TOP_BIT;
        }

        if (this.leftGradientSize != 0) {
            this.leftGradientSize = 0;
            dirtyFlags |= EDGE_LEFT_BIT;
        }

        if (this.bottomGradientSize != 0) {
            this.bottomGradientSize = 0;
            dirtyFlags |= EDGE_BOTTOM_BIT;
        }

        if (this.rightGradientSize != 0) {
            this.rightGradientSize = 0;
            dirtyFlags |= EDGE_RIGHT_BIT;
        }
    }

    public void setAutoTopGradient(boolean autoTopGradient) {
        this.autoTopGradient = autoTopGradient;
    }

    /**
     * Forces the top-only edge set: enables the top, disables the others, and marks each edge
     * whose flag changed.
     */
    public void resetFadeEdges() {
        if (!fadeTop) {
            this.fadeTop = true;
            dirtyFlags |= EDGE_TOP_BIT;
        }

        if (this.fadeLeft) {
            this.fadeLeft = false;
            dirtyFlags |= EDGE_LEFT_BIT;
        }

        if (this.fadeBottom) {
            this.fadeBottom = false;
            dirtyFlags |= EDGE_BOTTOM_BIT;
        }

        if (this.fadeRight) {
            this.fadeRight = false;
            dirtyFlags |= EDGE_RIGHT_BIT;
        }
    }
}
