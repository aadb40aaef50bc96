package tv.caldelio.threeready.ui.generic.utils;

import android.animation.Animator;

/**
 * Helpers for animators that may or may not be running.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /**
     * Ends every given animator that has been started, so it jumps to its end value and its
     * listeners get onAnimationEnd. Animators never started are left alone: ending one would run it.
     */
    public static void endAnimators(Animator... animators) {
        for (Animator animator : animators) {
            if (animator != null && animator.isStarted()) {
                animator.end();
            }
        }
    }
}
