package tv.caldelio.threeready.ui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import tv.caldelio.threeready.ui.generic.utils.CancellableAnimatorListener

/**
 * Shared by every fade, slide and zoom animation in this file.
 */
private const val ANIMATION_DURATION = 250L
private const val ALPHA_PROPERTY = "alpha"

/**
 * Create fade in animation for the view.
 *
 * @return The fade-in object animator.
 */
fun View.getFadeInAnimation(): ObjectAnimator {
    val animator = ObjectAnimator.ofFloat(
        this,
        ALPHA_PROPERTY,
        0f, 1f)

    // Made visible when the animator is created, not when it starts.
    visibility = View.VISIBLE
    animator.duration = ANIMATION_DURATION

    animator.addUpdateListener { valueAnimator ->
        updateFadeInAlpha(this, valueAnimator)
    }
    return animator
}

/**
 * Update the alpha for the fade in animation.
 * @param view The view which alpha should be updated.
 * @param valueAnimator The value animator. The animated view should be the target.
 */
private fun updateFadeInAlpha(view: View, valueAnimator: ValueAnimator) {
    val value = valueAnimator.animatedValue as Float
    view.alpha = value
}

/**
 * Create fade out animation for the view.
 *
 * @return The fade-out object animator.
 */
fun View.getFadeOutAnimation(): ObjectAnimator {
    val animator = ObjectAnimator.ofFloat(
        this,
        ALPHA_PROPERTY,
        1f, 0f)

    // Fade-out never hides the view; it ends visible at alpha 0.
    visibility = View.VISIBLE
    animator.duration = ANIMATION_DURATION
    animator.addUpdateListener {valueAnimator ->
        updateFadeOutAlpha(this, valueAnimator)
    }
    return animator
}

/**
 * Update the alpha for the fade out animation.
 * @param view The view which alpha should be updated.
 * @param valueAnimator The value animator. The animated view should be the target.
 */
private fun updateFadeOutAlpha(view: View, valueAnimator: ValueAnimator) {
    val value = valueAnimator.animatedValue as Float
    view.alpha = value
}

/**
 * Get slide out translate animation.
 * @param toXDelta Final position on the x-axis.
 * @param toYDelta Final position on the y-axis.
 * @return Translation animation.
 */
fun View.getSlideOutAnimation(toXDelta: Float, toYDelta: Float): TranslateAnimation {
    val translateAnim = TranslateAnimation(0f, toXDelta, 0f, toYDelta)
    translateAnim.duration = ANIMATION_DURATION
    // The start transformation is applied before the animation begins.
    translateAnim.fillBefore = true

    translateAnim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            this@getSlideOutAnimation.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
            // INVISIBLE keeps the view's layout space after the slide.
            this@getSlideOutAnimation.visibility = View.INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // NA
        }
    })
    return translateAnim
}

/**
 * Get slide in translate animation.
 * @param fromXDelta From the position on the x-axis.
 * @param fromYDelta From the position on the y-axis.
 * @return Translation animation.
 */
fun View.getSlideInAnimation(fromXDelta: Float, fromYDelta: Float): TranslateAnimation {
    // Moves from the given delta back to the view's own position.
    val translateAnim = TranslateAnimation(fromXDelta , 0f, fromYDelta, 0f)
    translateAnim.duration = ANIMATION_DURATION
    translateAnim.fillBefore = true

    translateAnim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            this@getSlideInAnimation.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
            // NA
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // NA
        }
    })
    return translateAnim
}

/**
 * Get the animation set for zoom to hide icon animation.
 * @return AnimatorSet for the view.
 */
fun View.getZoomToHideIconAnim(): AnimatorSet {
    // Scale 1→0 and alpha 1→0 run together over 250 ms, then the view becomes GONE.
    visibility = View.VISIBLE
    val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
    valueAnimator.duration = ANIMATION_DURATION
    valueAnimator.addUpdateListener { valueAnimator ->
        updateZoomToHideScale(this, valueAnimator)
    }

    val fadeAnimator = getFadeOutAnimation()
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(valueAnimator, fadeAnimator)

    animatorSet.addListener(object : CancellableAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            // Calls the base listener before hiding the view.
            super.onAnimationEnd(animation)
            this@getZoomToHideIconAnim.visibility = View.GONE
        }
    })
    return animatorSet
}

/**
 * Update the scale for the zoom to hide icon animation.
 * @param view The current view.
 * @param valueAnimator The animated value.
 */
private fun updateZoomToHideScale(view: View, valueAnimator: ValueAnimator) {
    val value = valueAnimator.animatedValue as Float
    view.scaleX = value
    view.scaleY = value
    // Pivot is recomputed on every frame so the view shrinks toward its current center, e.g. width
    // 100 gives pivotX 50.
    view.pivotX = view.width / 2f
    view.pivotY = view.height / 2f
}

/**
 * Get the animation set for zoom to show icon animation.
 * @return AnimatorSet for the view.
 */
fun View.getZoomToShowIconAnim(): AnimatorSet {
    // No end listener is added, so the view stays VISIBLE at scale 1 and alpha 1.
    visibility = View.VISIBLE
    val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
    valueAnimator.duration = ANIMATION_DURATION
    valueAnimator.addUpdateListener { valueAnimator ->
        updateZoomToShowScale(this, valueAnimator)
    }

    val fadeAnimator = getFadeInAnimation()
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(valueAnimator ,fadeAnimator)
    return animatorSet
}

/**
 * Update the scale for the zoom to show icon animation.
 * @param view The current view.
 * @param valueAnimator The animated value.
 */
private fun updateZoomToShowScale(view: View, valueAnimator: ValueAnimator) {
    val value = valueAnimator.animatedValue as Float
    view.scaleX = value
    view.scaleY = value
    view.pivotX = view.width / 2f
    view.pivotY = view.height / 2f
}
