package tv.caldelio.threeready.ui.menu.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig

/**
 * View implementation for individual side icons located on the top left and top right sections of the main menu.
 */
class MenuItemImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themeProvider = Components.get(ThemePrefs::class.java)
    /**
     * Theme flag is read once, at construction, so the icon tint is fixed for the life of this
     * view.
     */
    private var isLightTheme = themeProvider.isLightTheme

    init {
        // Passing this as root attaches the inflated layout directly to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.menu_item_image_view, this)
        findViewById<ImageView>(R.id.menu_icon).imageTintList = getIconColorStateList()
    }

    /**
     * Returns the color state list for the menu icons based on focus state.
     */
    private fun getIconColorStateList(): ColorStateList {
        // Icon tint depending on focus state.
        val states: Array<IntArray> = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )

        // The focused set must come before the empty set, because ColorStateList uses the first
        // match.
        val colors = if (isLightTheme) {
            intArrayOf(
                layoutConfig.primaryTextColorDark ?: Color.WHITE,
                layoutConfig.primaryTextColorLight ?: Color.BLACK
            )
        } else {
            // In the dark theme both states share primaryTextColorDark, so focus does not change the icon
            // tint.
            intArrayOf(
                layoutConfig.primaryTextColorDark ?: Color.WHITE,
                layoutConfig.primaryTextColorDark ?: Color.WHITE
            )
        }
        return ColorStateList(states, colors)
    }
}
