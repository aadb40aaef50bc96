/*
 * Draws a card border by giving the layout a background colour and equal padding on all sides, so
 * a frame of that colour shows around the child content. The colour is chosen once from the light
 * or dark theme setting. `showBorder` and `hideBorder` either jump straight to the end state or
 * start a prebuilt animator set. Each set fades the colour and changes the padding together over
 * 250 ms. Each method first cancels the opposite animation, so the show and hide animations never
 * run together.
 */
package tv.caldelio.threeready.ui.generic.view

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components

/**
 * RelativeLayout with animated border.
 */
class BorderedCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private val settings = Components.get(ThemePrefs::class.java)

    /**
     * Read once at construction, so an existing view keeps its border colour after a later theme
     * change.
     */
    private var isLightTheme: Boolean = settings.isLightTheme
    private val paddingPx = resources.getDimensionPixelSize(R.dimen.card_border_width)
    private val borderColor = (if (isLightTheme) ContextCompat.getColor(context, R.color.card_border_light) else ContextCompat.getColor(context, R.color.card_border_dark))
    /**
     * Declared after `borderColor` and `paddingPx` because both factories read them; if declared
     * earlier, the animators would capture 0 for the colour and the padding.
     */
    private val showAnimation = createShowAnimation()
    private val hideAnimation = createHideAnimation()

    private fun createHideAnimation(): AnimatorSet {
        // Always animates from the full border colour and width, never from the current values. A
        // hide started midway through a show therefore jumps back to the full border before
        // shrinking.
        val backgroundAnimator = ValueAnimator.ofObject(ArgbEvaluator(), borderColor, Color.TRANSPARENT).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { animation ->
                setBackgroundColor(animation.animatedValue as Int)
            }
        }

        val paddingAnimator = ValueAnimator.ofInt(paddingPx, 0).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                setPadding(value, value, value, value)
            }
        }

        return AnimatorSet().apply {
            playTogether(backgroundAnimator, paddingAnimator)
        }
    }

    private fun createShowAnimation(): AnimatorSet {
        // Always starts from transparent with zero padding, so a show started during a hide
        // restarts from no border.
        val backgroundAnimator = ValueAnimator.ofObject(ArgbEvaluator(), Color.TRANSPARENT, borderColor).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { animation ->
                setBackgroundColor(animation.animatedValue as Int)
            }
        }

        val paddingAnimator = ValueAnimator.ofInt(0, paddingPx).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                setPadding(value, value, value, value)
            }
        }

        return AnimatorSet().apply {
            playTogether(backgroundAnimator, paddingAnimator)
        }
    }

    /**
     * Hide the border from the view.
     *
     * @param animate Whether to animate the change.
     */
    fun hideBorder(animate: Boolean = true) {
        // Cancelling leaves the view at the colour and padding last set by the show animation. The
        // hide animation or the direct assignments below then take over.
        showAnimation.cancel()
        if (animate) {
            hideAnimation.start()
        } else {
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Show the border on the view.
     *
     * @param animate Whether to animate the change.
     */
    fun showBorder(animate: Boolean = true) {
        // Same as in `hideBorder`: the hide animation stops where it is, and the show animation or
        // the direct values below replace its state.
        hideAnimation.cancel()
        if (animate) {
            showAnimation.start()
        } else {
            setBackgroundColor(borderColor)
            setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 1000L / 4L // 250 ms
    }
}
