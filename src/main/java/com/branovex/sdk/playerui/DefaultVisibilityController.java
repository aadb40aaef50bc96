/*
 * Shows and hides a view, either at once or by sliding it past its top or bottom edge with an
 * ObjectAnimator on translationY, and hides it again after a delay. The visible flag holds the
 * state the caller asked for and changes at the call, not when an animation ends. Showing
 * (re)schedules the timed hide and hiding cancels it. HideHandler posts the delayed message and
 * calls hide(false) on the controller when it arrives.
 */
package com.branovex.sdk.playerui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class DefaultVisibilityController implements VisibilityController {
    /**
     * Extra pixels past the view's height, so the slide ends fully off-screen: a 150 px view at
     * the bottom slides to translationY 250.
     */
    static final int OFFSET = 100;
    private final View view;
    private final HideHandler handler;

    private ObjectAnimator animator;
    private int hideDelay = 5000;
    private boolean autoHide = true;
    private boolean visible;

    private boolean animateEnabled = true;
    private int animDuration = 200;
    private int gravity = Gravity.BOTTOM;

    public DefaultVisibilityController(View view) {
        this.view = view;
        // The no-argument Handler constructor binds to the calling thread's Looper, so the
        // controller must be built on a looper thread, and timed hides run on that thread.
        handler = new HideHandler(view.getContext(), this);

        visible = view.getVisibility() == View.VISIBLE;

        if (autoHide && isVisible()) {
            handler.scheduleHide(hideDelay);
        }
    }

    @Override
    public void cancelAutoHide() {
        handler.cancelHide();
    }

    @Override
    public void hide(boolean animate) {
        if (!visible) {
            return;
        }
        visible = false;
        if (animate) {
            // The animator is built on the first animated hide, so its target is computed from the
            // height and gravity at that moment and stays fixed. If createAnimator returns null,
            // it is tried again on each later animated hide.
            if (animator == null) {
                animator = createAnimator();
            }
            if (animateEnabled) {
                if (animator != null) {
                    animator.start();
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }

        // Cancel any pending scheduled hide
        handler.cancelHide();

    }

    @Override
    public void scheduleAutoHide() {
        if (autoHide && isVisible()) {
            handler.scheduleHide(hideDelay);
        }
    }

    @Override
    public void show(boolean animate) {
        if (visible) {
            return;
        }
        visible = true;

        // Show animates only if a hide animator exists. Reversing it slides the view back to the
        // translation it had when the animator first started.
        if (animate && animateEnabled && animator != null) {
            view.setVisibility(View.VISIBLE);
            animator.reverse();
        } else {
            // A running slide is stopped and the translation is reset, so a view that was slid out
            // reappears in place.
            if (animator != null) {
                animator.cancel();
            }
            view.setTranslationY(0);
            view.setVisibility(View.VISIBLE);
        }

        if (autoHide) {
            handler.scheduleHide(hideDelay);
        }
    }

    protected @Nullable ObjectAnimator createAnimator() {
        if (animDuration < 0) {
            return null;
        }
        float targetValue;
        if (gravity == Gravity.BOTTOM) {
            targetValue = view.getHeight() + OFFSET;
        } else {
            targetValue = -view.getHeight() - OFFSET;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", targetValue).setDuration(animDuration);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Making the view visible at the start covers both the hide slide and its reverse.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only an off-screen end hides the view. After a bottom hide of a 150 px view,
                // translationY is 250 > 0, so the view becomes GONE; a reverse ends at the start
                // translation and leaves it shown.
                if (gravity == Gravity.BOTTOM) {
                    if (view.getTranslationY() > 0) {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    if (view.getTranslationY() < 0) {
                        view.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return objectAnimator;
    }

    public int getHideDelay() {
        return hideDelay;
    }

    public boolean isAutoHide() {
        return autoHide;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    public void setAnimateEnabled(boolean animateEnabled) {
        this.animateEnabled = animateEnabled;
    }

    public void setHideDelay(int hideDelay) {
        this.hideDelay = hideDelay;
        // The pending hide restarts with the new delay. A delay of 0 or less cancels it and
        // schedules nothing.
        if (autoHide && visible) {
            handler.cancelHide();
            handler.scheduleHide(hideDelay);
        }
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
        if (!autoHide) {
            handler.cancelHide();
        }
    }

    public void setAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }

    public void setGravity(int gravity) {
        // The gravity is read when the animator is built and when a slide ends; an animator that
        // already exists keeps its old target.
        if (gravity != Gravity.TOP && gravity != Gravity.BOTTOM) {
            throw new IllegalArgumentException("Currently only Gravity.TOP and Gravity.BOTTOM are supported!");
        }
        this.gravity = gravity;
    }

    private static class HideHandler extends Handler {

        private static final int HIDE_MESSAGE = 0;
        /**
         * Held weakly so that a pending delayed message does not keep the controller alive.
         */
        private final WeakReference<VisibilityController> owner;
        private final AccessibilityManager accessibilityManager;

        HideHandler(Context context, VisibilityController owner) {
            this.owner = new WeakReference<>(owner);
            this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        }

        void cancelHide() {
            removeMessages(HIDE_MESSAGE);
        }

        void scheduleHide(int timeout) {
            if (timeout <= 0) {
                return;
            }
            // While touch exploration is on, no timed hide is scheduled, so the view stays until
            // hidden explicitly.
            if (accessibilityManager.isTouchExplorationEnabled()) {
                return;
            }
            // Removing the earlier message first leaves at most one pending hide.
            cancelHide();
            sendMessageDelayed(obtainMessage(HIDE_MESSAGE), timeout);
        }

        @Override
        public void handleMessage(Message msg) {
            VisibilityController controller = owner.get();
            if (controller == null) {
                return;
            }
            switch (msg.what) {
                case HIDE_MESSAGE:
                    // Timed hides never animate.
                    controller.hide(false);
                    break;
            }
        }
    }
}
