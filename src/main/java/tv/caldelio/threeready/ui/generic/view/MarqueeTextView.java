package tv.caldelio.threeready.ui.generic.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

/**
 * UI component to display a text which if it doesn't fit into the parent view, it scrolls horizontal
 * to display the remaining text.
 */
public class MarqueeTextView extends FontTextView {
    private ObjectAnimator animator;
    private int widthBeforeMarquee;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width of the whole text in the current paint, ignoring padding and line breaks.
     */
    private int getMeasuredTextWidth() {
        return (int) getPaint().measureText(getText().toString());
    }

    private boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Stop the marquee when the text fits into the view.
        if (isAnimating() && getMeasuredTextWidth() < getWidth() - getPaddingLeft() - getPaddingRight()) {
            // The comparison is strict, so a text exactly as wide as the space inside the padding keeps scrolling.
            stopMarquee();
        }
    }

    /**
     * Start the animation if the text could not fit into the View.
     */
    public void startMarquee() {
        // Cancelling fires the old listener's cancel callback, which resets padding, width and
        // scroll before the text is measured again.
        boolean restarting = isAnimating();
        if (restarting) {
            animator.cancel();
        }

        int measuredTextWidth = getMeasuredTextWidth();
        // While expanded, getWidth() still reports the expanded size until the next layout.
        int width = restarting ? widthBeforeMarquee : getWidth();

        // Text could not fit into the View.
        if (measuredTextWidth > width) {
            widthBeforeMarquee = width;

            // Despite the name, this holds start plus end padding.
            int paddingTopAndBottom = getPaddingStart() + getPaddingEnd();
            // Expand the view to display all content.
            getLayoutParams().width = measuredTextWidth + paddingTopAndBottom;
            requestLayout();

            final int paddingLeft = getPaddingLeft();
            final int paddingTop = getPaddingTop();
            final int paddingRight = getPaddingRight();
            final int paddingBottom = getPaddingBottom();
            // Top and bottom padding become 0 while scrolling. The listeners later restore the
            // original padding.
            setPadding(getPaddingStart(), 0, getPaddingEnd(), 0);

            // Disable ellipsizing
            setEllipsize(null);

            // Example: text 600, view 400, padding 20 + 20 = 40, so the scroll is 240 px.
            int scrollByPx = measuredTextWidth - width + paddingTopAndBottom;

            long duration = 15000;
            // This gives 15 s for each view width of overflow: 240 / 400 * 15000 = 9000 ms. Short
            // overflows are raised to 2000 ms.
            duration = (long) (scrollByPx / (float) width * duration);
            if (duration < TimeUnit.SECONDS.toMillis(2)) {
                duration = TimeUnit.SECONDS.toMillis(2);
            }

            // INFINITE with REVERSE makes the scroll go back and forth until cancelled, so the end
            // callback only follows a cancel or an explicit end.
            animator = ObjectAnimator.ofInt(this, "scrollX", 0, scrollByPx)
                    .setDuration(duration);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.REVERSE);

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    // Restore the View's size.
                    getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    //Set scroll x value as zero to scroll back to zero position
                    setScrollX(0);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    // Restore the View's size.
                    getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    //Set scroll x value as zero to scroll back to zero position
                    setScrollX(0);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        }
    }

    /**
     * Stop the marquee animation and reset ellipsis.
     */
    public void stopMarquee() {
        // Also safe to call when no marquee was ever started.
        setEllipsize(TextUtils.TruncateAt.END);
        if (animator != null) {
            animator.cancel();
        }
    }
}
