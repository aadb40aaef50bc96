/*
 * Shows a playback error as a pair of texts over the player, fading in on show and out on hide.
 * showError fills in a message and an optional error-code line, but only replaces what is on
 * screen when the new error's priority is higher than the last one. hide fades the view out,
 * clears the texts once the fade ends, and resets the priority so a later error can show again.
 * Both fades share one animator field, so starting one cancels whichever is still running. Text
 * colors come from the theme setting read once when the view is built.
 */
package tv.caldelio.threeready.ui.generic.player.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding2.TextPairBinding3
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.log.Error
import tv.caldelio.threeready.reporting.log.Logger
import tv.caldelio.threeready.ui.generic.utils.CancellableAnimatorListener
import tv.caldelio.threeready.ui.generic.utils.ErrorMessageProvider
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * UI to show when an playback error occurs
 */
class PlayerErrorView : RelativeLayout {

    /**
     * Assigned by inflateLayout, which every constructor calls in its body before any other member
     * can read it.
     */
    private lateinit var binding: TextPairBinding3
    /**
     * Holds the current fade, so a new fade or detaching from the window can cancel a running one.
     */
    private var animator: Animator? = null
    /**
     * Looked up from Components on each read rather than stored, as are the next three getters.
     */
    private val aOneSharedPref: ThemePrefs
        get() = Components.get(ThemePrefs::class.java)

    private val errorHelper: ErrorMessageProvider
        get() = Components.get(ErrorMessageProvider::class.java)

    private val layoutConfig: LayoutConfig
        get() = Components.get(LayoutConfig::class.java)

    private val translator: Translator
        get() = Components.get(Translator::class.java)

    /**
     * Kotlin runs property initializers before constructor bodies, so this is set by the time
     * inflateLayout calls applyTextColors. It is read only once, so a later theme change does not
     * recolor this view.
     */
    private var isLightTheme = aOneSharedPref.isLightTheme

    /**
     * Priority of the error on screen. Int.MIN_VALUE means none is shown, so the first error with
     * any higher priority passes the check in showError.
     */
    private var lastErrorPriority: Int = Int.MIN_VALUE

    constructor(context: Context?) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(context)
    }

    private fun startShowAnimation() {
        if (animator?.isRunning == true) {
            animator?.cancel()
        }

        // Alpha drops to 0 before the view becomes visible, so it does not appear at its old
        // opacity before the fade starts.
        alpha = 0f
        visibility = View.VISIBLE
        animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
        animator?.duration = 50
        animator?.start()
    }

    private fun startHideAnimation() {
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
        animator?.duration = 50
        animator?.addListener(object : CancellableAnimatorListener() {
            override fun onEnded(animation: Animator) {
                super.onEnded(animation)
                // The texts are cleared only after the fade-out ends, so they stay readable while
                // fading.
                visibility = View.GONE
                binding.primaryText.text = null
                binding.secondaryText.text = null
            }
        })
        animator?.start()
    }

    private fun applyTextColors() {
        if (isLightTheme) {
            // In the light theme both texts take layoutConfig.primaryTextColorDark as their color, otherwise
            // primaryTextColorLight. A null value keeps the color from the layout.
            layoutConfig.primaryTextColorDark?.let { binding.primaryText.setTextColor(it.toInt()) }
            layoutConfig.primaryTextColorDark?.let { binding.secondaryText.setTextColor(it.toInt()) }
        } else {
            layoutConfig.primaryTextColorLight?.let { binding.primaryText.setTextColor(it.toInt()) }
            layoutConfig.primaryTextColorLight?.let { binding.secondaryText.setTextColor(it.toInt()) }
        }
    }

    /**
     * Hide the error UI.
     */
    fun hide() {
        Logger.debug(TAG, "Hide player error")
        startHideAnimation()
        // This reset lets the next showError pass its priority check even if its priority is lower
        // than the one just hidden.
        lastErrorPriority = Int.MIN_VALUE
    }

    /**
     * Bind the view components.
     *
     * @param context The context for the layout inflating.
     */
    fun inflateLayout(context: Context?) {
        binding = TextPairBinding3.inflate(LayoutInflater.from(context), this)
        applyTextColors()
    }

    /**
     * Set the current error configuration to be displayed to the user.
     * Whenever a more severe error is shown it overrides the current one.
     *
     * @param error The new playback error which occurred.
     */
    fun showError(error: Error) {
        // Both the config and the message are fetched even when the error is later ignored by the
        // priority check.
        val errorConfig = errorHelper.getErrorConfig(error)
        val mainMessage = errorHelper.getMessage(error)
        val customCode = error.customCode
        val errorPriority = errorConfig.getErrorCode()

        // The comparison is strict. With last priority 3, a new error of 2 or 3 is ignored, while
        // 5 is shown and becomes the new last priority. Ignored errors are also not logged.
        if (lastErrorPriority < errorPriority) {
            lastErrorPriority = errorPriority
            binding.secondaryText.text = mainMessage
            // For example, customCode 1234 gives the ERR_CODE translation followed by " 1234". A
            // null code leaves the primary text empty.
            binding.primaryText.text = if (customCode == null) null else translator.get("ERR_CODE") + " " + customCode
            Logger.logErrorDetails(TAG, "playback error", error)
            startShowAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running fade from changing the alpha or visibility of a view that has left the
        // window.
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
    }

    companion object {
        val TAG: String = LogTag.tagFor(PlayerErrorView::class.java)
    }
}
