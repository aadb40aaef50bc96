package tv.caldelio.threeready.ui.menu.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig

/**
 * View which represents the line under the MenuItem. Applies tint to the background.
 * Get the tint from LayoutConfig.
 */
class MenuSelectorLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var tint: ColorStateList? = null
    init {
        initTint()
    }

    private fun initTint() {

        // Tint depending on state:
        // focused and activated, focused, pressed, activated, none (default)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_activated),
            intArrayOf()
        )

        // The cast throws if the registered LayoutConfig is not an UnsafeLayoutConfig. The
        // focusColorLight below throws if it is null.
        val layoutConfig = Components.get(LayoutConfig::class.java) as UnsafeLayoutConfig

        // Focused, pressed and activated share one color. Only the plain state is transparent, so
        // the line shows only in those states.
        val colors = intArrayOf(
            layoutConfig.focusColorLight!!,
            layoutConfig.focusColorLight!!,
            layoutConfig.focusColorLight!!,
            layoutConfig.focusColorLight!!,
            Color.TRANSPARENT
        )

        tint = ColorStateList(states, colors)
    }

    private fun applyTintBackground() {
        // Falls back to transparent when no state set matches the current drawable state.
        val color = tint!!.getColorForState(drawableState, Color.TRANSPARENT)

        // A new drawable is made on every state change instead of recoloring the old one.
        val bg = GradientDrawable()
        bg.setColor(color)
        background = bg
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // A null or non-stateful tint never repaints the background.
        if (tint?.isStateful == true) {
            applyTintBackground()
        }
    }

    fun setTint(tint: ColorStateList?) {
        // The new tint takes effect on the next drawable state change, not right away.
        this.tint = tint
    }
}
