/*
 * Fades out the startup fragment that the navigator currently shows, and finishes the step when
 * the fade ends. execute posts an AnimationStarter to the UI thread. The starter cancels any
 * earlier animator, builds a new one from the current fragment, and listens to it so that onEnded
 * reports finished. If the current fragment is not a startup fragment, no animator is built and
 * the step finishes at once. The animator field is shared by the starter and cancel.
 */
package tv.caldelio.threeready.ui.startup.step;

import android.animation.Animator;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.ui.generic.activity.MainActivity;
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.generic.utils.AnimationUtils2;
import tv.caldelio.threeready.ui.generic.utils.CancellableAnimatorListener;
import tv.caldelio.threeready.ui.startup.fragment.StartupBaseFragment;

import startup.StartupStep;
import startup.StepCallback;

/**
 * Start the animation of the startup fragment.
 */
public class AnimationStep implements StartupStep {
    /**
     * The navigator and activity are looked up when the step object is built, so the navigation
     * component must already be registered by then.
     */
    private final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);
    protected MainActivity activity = navigator.getActivity();
    Animator animator;

    @Override
    public void execute(StepCallback callback) {
        // Animators are created and started on a looper thread, so the work moves to the UI
        // thread.
        activity.runOnUiThread(this.new AnimationStarter(callback));
    }

    /**
     * Create animation for the current visible startup fragment.
     */
    Animator createAnimator() {
        BaseFragment fragment = navigator.getCurrentFragment();

        if (fragment instanceof StartupBaseFragment) {
            return ((StartupBaseFragment) fragment).createFadeOutAnimator();
        }

        // Null tells the starter there is nothing to fade.
        return null;
    }

    @Override
    public void cancel() {
        AnimationUtils2.cancel(animator);
    }

    /**
     * Start the animation.
     */
    private final class AnimationStarter extends CancellableAnimatorListener implements Runnable {
        final StepCallback callback;

        public AnimationStarter(StepCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Any animator left from an earlier run is cancelled before the field is overwritten.
            AnimationUtils2.cancel(animator);
            animator = createAnimator();
            if (animator == null) {
                callback.onFinished();
                return;
            }
            animator.addListener(this);
            animator.start();
        }

        @Override
        public void onEnded(Animator animation) {
            super.onEnded(animation);
            callback.onFinished();
        }
    }
}
