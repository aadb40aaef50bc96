package tv.caldelio.threeready.ui.generic.utils;

import android.animation.Animator;

/**
 * Animator listener implementation which is using boolean flag
 * to ignore the end event after the animation has been cancelled.
 *
 */
public class CancellableAnimatorListener implements Animator.AnimatorListener, Animator.AnimatorPauseListener {
    private boolean cancelled;

    @Override
    public void onAnimationStart(Animator animator) {
        // Reset on every start, so a listener reused across runs reports the next natural end
        // again.
        cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            onEnded(animator);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Android calls cancel before end, so this flag suppresses the onAnimationEnd that follows
        // a cancel.
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // Not implemented.
    }

    @Override
    public void onAnimationPause(Animator animator) {
        // Not implemented.
    }

    @Override
    public void onAnimationResume(Animator animator) {
        // Not implemented.
    }

    /**
     * Override point that runs only when the animation finishes without being cancelled.
     */
    public void onEnded(Animator animator) {
        // Not implemented.
    }
}
