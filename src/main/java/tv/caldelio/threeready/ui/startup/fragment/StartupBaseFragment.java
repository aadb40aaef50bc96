package tv.caldelio.threeready.ui.startup.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment;

import startup.StepCallback;

/**
 * Base for fragments shown during startup. Steps hand them a StepCallback, and AnimationStep may
 * fade them out before moving on.
 */
public abstract class StartupBaseFragment extends BaseFragment {
    private static final int FADE_DURATION_MS = 1000;
    protected final String logTag2 = LogTag.tagFor(getClass());
    protected StepCallback callback;

    public abstract void onStartupFinish();

    /**
     * @return: An animator to start the fade out animation on the current fragment view.
     */
    public Animator createFadeOutAnimator() {
        // Animates the view's alpha from 1 to 0 over FADE_DURATION_MS, which is 1000 ms. It reads
        // getView(), so build it only while the view exists.
        Animator animator = ObjectAnimator.ofFloat(getView(), View.ALPHA, 1, 0);
        animator.setDuration(FADE_DURATION_MS);
        return animator;
    }

    /**
     * Set the step callback to notify step finish.
     *
     * @param callback The callback to notify the step finish.
     */
    public void setCallback(StepCallback callback) {
        this.callback = callback;
    }

    public interface OnTickListener {
        void onTick(long msUntilFinished);
    }
}
