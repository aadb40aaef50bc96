package app.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import tv.caldelio.threeready.ui.generic.dialog.PinDigitView

/**
 * PIN digit of the onboarding PIN dialog. That dialog is drawn with the light theme's colours, so
 * the activated digit is filled with the light theme's focus colour (focusColorLight) instead of the
 * default one.
 */
class ContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PinDigitView(context, attrs, defStyleAttr) {

    init {
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_activated), layoutConfig.focusColorLight?.let { ColorDrawable(it) } ?: ColorDrawable())
            addState(intArrayOf(), ColorDrawable())
        }
    }
}
