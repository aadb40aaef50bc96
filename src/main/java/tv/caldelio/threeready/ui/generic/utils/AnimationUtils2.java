package tv.caldelio.threeready.ui.generic.utils;

import android.animation.Animator;

/**
 * Null-safe helpers for animators.
 */
public final class AnimationUtils2 {

    private AnimationUtils2() {
    }

    /**
     * Cancels every given animator that is not null.
     */
    public static void cancel(Animator... animators) {
        for (Animator animator : animators) {
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    /**
     * @return true if the animator is not null and is running.
     */
    public static boolean isRunning(Animator animator) {
        return animator != null && animator.isRunning();
    }
}
