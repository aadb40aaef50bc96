/*
 * Draws an image view whose round background follows the view's pressed and focused state, using
 * colours read from LayoutConfig. The two ColorStateLists are built once at construction. On each
 * drawable state change, drawableStateChanged looks up the current colour in them, replaces the
 * background with a new oval GradientDrawable and sets the image's colour filter.
 */
package tv.caldelio.threeready.ui.menu.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig

class ColorStateImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private val layoutConfig = Components.get(LayoutConfig::class.java)

    private var iconTint: ColorStateList? = null
    private var backgroundTint: ColorStateList? = null

    init {
        initColors()
    }

    /**
     * ColorStateList takes the first row whose states all match, so the empty row placed last is
     * the fallback; a view both pressed and focused matches the pressed row.
     */
    private fun initColors() {
        // Create ColorStateList for the background color
        val backgroundColorStates = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )
        // Pressed and focused states share the focusColorLight colour. Every other state gets 0, which
        // is fully transparent.
        val backgroundColors = layoutConfig.focusColorLight?.let { color ->
            intArrayOf(color, color, 0)
        } ?: intArrayOf(0, 0, 0)
        backgroundTint = ColorStateList(backgroundColorStates, backgroundColors)

        // Create ColorStateList for the tint color
        val tintColorStates = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        // Both rows hold colorWhite, so the icon gets the same filter in every state.
        val tintColors = intArrayOf(
            layoutConfig.colorWhite,
            layoutConfig.colorWhite
        )
        iconTint = ColorStateList(tintColorStates, tintColors)
    }

    private fun applyBackground() {
        // The empty row matches any state, so the 0 default is not reached once the list exists.
        val color = backgroundTint?.getColorForState(drawableState, 0)
        val gradientDrawable = GradientDrawable()
        if (color == layoutConfig.focusColorLight) {
            gradientDrawable.setColor(layoutConfig.focusColorLight!!)
        } else if (color == layoutConfig.focusColorLight) {
            gradientDrawable.setColor(layoutConfig.focusColorLight!!)
        } else {
            gradientDrawable.setColor(color!!)
        }

        // A new oval drawable is built on every state change instead of recolouring the previous
        // one.
        gradientDrawable.shape = GradientDrawable.OVAL
        background = gradientDrawable
    }

    private fun applyTint() {
        val color = iconTint?.getColorForState(drawableState, 0)
        setColorFilter(color!!)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // If this runs before init has built the lists, they are still null and both updates are
        // skipped; once built, each list is stateful because it has a state_pressed row.
        if (backgroundTint?.isStateful == true) {
            applyBackground()
        }
        if (iconTint?.isStateful == true) {
            applyTint()
        }
    }
}
