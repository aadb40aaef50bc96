/*
 * Loops a loading pulse while loading is on: the image fades in as the overlay slides across the
 * image's width, then the image fades out, and the cycle repeats. setLoading posts to the image's
 * queue, so the flag, the visibility and the animator starts all change on the view's thread in
 * call order. The fade-in's end starts the fade-out, and the fade-out's end restarts the set. Both
 * steps check isLoading, so the chain stops after the current step once loading is turned off.
 * Each animator is built once and then reused.
 */
package tv.caldelio.threeready.ui.generic.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import tv.caldelio.threeready.ui.generic.utils.CancellableAnimatorListener

class LoadingAnimation(
    private val loadingImage: ImageView,
    private val loadingImageOverlay: View
    ) {

    private val animatorSet = AnimatorSet()

    private var fadeInAnimator: ObjectAnimator? = null

    private var fadeOutAnimator: ObjectAnimator? = null

    private var translateAnimator: ObjectAnimator? = null

    /**
     * Read by both end listeners to decide whether to continue the chain. It is written only
     * inside the posted block.
     */
    private var isLoading = false

    private fun initFadeInAnimator() {
        if (fadeInAnimator != null) {
            return
        }

        fadeInAnimator = ObjectAnimator.ofFloat(loadingImage, ALPHA_PROPERTY, 0f, 1f).apply {
            duration = 1500
            addListener(object : CancellableAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isLoading) {
                        fadeOutAnimator?.start()
                    }
                }
            })
        }
    }

    private fun initFadeOutAnimator() {
        if (fadeOutAnimator != null) {
            return
        }

        fadeOutAnimator = ObjectAnimator.ofFloat(loadingImage, ALPHA_PROPERTY, 1f, 0f).apply {
            duration = 1500
            addListener(object : CancellableAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isLoading) {
                        animatorSet.start()
                    }
                }
            })
        }
    }

    private fun initTranslateAnimator() {
        if (translateAnimator != null) {
            return
        }

        // The end value is the image width at the first start. If the image has no width yet, this
        // is 0 and the overlay does not move in any later cycle, because the animator is never
        // rebuilt.
        translateAnimator = ObjectAnimator.ofFloat(loadingImageOverlay, View.TRANSLATION_X,0f,
            loadingImage.width.toFloat()
        ).apply {
            duration = 2500
        }
    }

    private fun startAnimations() {
        initFadeInAnimator()
        initFadeOutAnimator()
        initTranslateAnimator()

        animatorSet.apply {
            // The fade-out is not in the set. It runs alone after the fade-in ends, so the set is
            // not running while the fade-out plays.
            playTogether(fadeInAnimator, translateAnimator)
            start()
        }
    }

    fun setLoading(loading: Boolean) {
        loadingImage.post {
            isLoading = loading
            loadingImage.visibility = if(loading) View.VISIBLE else View.INVISIBLE
            loadingImageOverlay.visibility = if(loading) View.VISIBLE else View.INVISIBLE

            if(loading) {
                // Skips the restart while the fade-in and slide are already playing.
                if(!animatorSet.isRunning) {
                    startAnimations()
                }
            } else {
                // Cancelling covers only the set. A running fade-out ends on its own and then sees
                // isLoading is false, so it does not restart the set.
                if(animatorSet.isRunning) {
                    animatorSet.cancel()
                }
            }
        }
    }

    companion object {
        private const val ALPHA_PROPERTY = "alpha"
    }
}
