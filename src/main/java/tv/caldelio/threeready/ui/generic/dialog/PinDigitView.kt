package tv.caldelio.threeready.ui.generic.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.ImageItemBinding
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig

/**
 * Custom view for displaying pin code digit input in dialog.
 */
open class PinDigitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shared layout settings; its focusColorDark value is used below as the colour for the activated
     * background.
     */
    protected val layoutConfig: LayoutConfig = Components.get(LayoutConfig::class.java)
    protected val binding: ImageItemBinding

    /**
     * Set the pressed digit of the pin input.
     */
    var digit: String? = null
        set(value) {
            field = value
            // Every assignment shows the filled image, even null, so reset() must set the empty
            // image after clearing the digit.
            binding.img.setImageResource(R.drawable.pin_digit_filled)
        }

    init {
        binding = ImageItemBinding.inflate(LayoutInflater.from(context), this)
        isFocusable = false
        background = createBackgroundDrawable()
        reset()
    }

    /**
     * @return Drawable that changes it's color based on view state.
     */
    private fun createBackgroundDrawable(): Drawable {
        // StateListDrawable picks the first matching entry, so the catch-all empty state must stay
        // last, and colors[i] pairs with states[i].
        val states = arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf())

        val colors = arrayOf<Drawable>(
            layoutConfig.focusColorDark?.let { ColorDrawable(it) } ?: ColorDrawable(),
            ColorDrawable())

        return StateListDrawable().apply {
            for (i in states.indices) {
                addState(states[i], colors[i])
            }
        }
    }

    /**
     * @return true if no digit is set and the view is empty.
     */
    fun isDigitEmpty(): Boolean {
        // True for null, empty or whitespace-only digits.
        return digit == null || digit!!.isBlank()
    }

    /**
     * Clear the digit of the pin input.
     */
    fun reset() {
        digit = null
        binding.img.setImageResource(R.drawable.pin_digit_empty)
    }
}
