package tv.caldelio.threeready.ui.tv.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.utils.vectorchildfinder.VectorChildDrawable

/**
 * An ImageView with only one icon. This view is used to show an icon that can change its color.
 * The icon will change color based on state.
 * Focused: focused color, Activated: activated color, otherwise: activated color at 50% alpha.
 */
class PlayerIconView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr:Int=0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Focused-state tint list; after initColors its only use is the stateful check in
     * drawableStateChanged.
     */
    private var focusedTint: ColorStateList? = null
    private var activatedTint: ColorStateList? = null
    private var defaultTint: ColorStateList? = null
    /**
     * Stays 0 until setResourceId is called.
     */
    private var resourceId = 0

    init {
        initColors()
    }

    private fun initColors() {
        val layoutConfig = Components.get(LayoutConfig::class.java) as LayoutConfig
        // A non-null config value wins; the resource color is used only when the config field is
        // null.
        val focusedColor = layoutConfig.primaryTextColorDark ?: resources.getColor(R.color.playerIconFocused, null)
        val activatedColor = layoutConfig.secondaryTextColorDark ?: resources.getColor(R.color.playerIconActivated, null)
        // Derived from the same config color as the activated tint, with alpha factor 0.5. When
        // that config value is null, the resource color is used as it is.
        val defaultColor =
            layoutConfig.secondaryTextColorDark?.let { ColorUtils.adjustAlpha(it, 0.5f) } ?: resources.getColor(R.color.playerIconDefault,null)
        // ColorStateList returns the first matching entry, so the focused entry must come before
        // the empty (match-all) set.
        activatedTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(),
            ),
            intArrayOf(
                focusedColor,
                activatedColor,
            )
        )
        // A single match-all entry, so the default tint is the same in every state.
        defaultTint = ColorStateList(
            arrayOf(
                intArrayOf(),
            ),
            intArrayOf(
                defaultColor
            ))

        focusedTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(),
            ),
            intArrayOf(
                focusedColor,
                Color.TRANSPARENT
            )
        )
    }


    /**
     * Update the icon color according to the current state.
     */
    private fun updateIconColor() {
        try {
            // Picking the color for the current state
            val color: Int? = if(isActivated) {
                // Because the empty set matches any state, the 0 fallback is never returned here.
                activatedTint?.getColorForState(this.drawableState, 0)
            } else {
                defaultTint?.getColorForState(this.drawableState, 0)
            }

            //Resetting the original vector, so it can be into the correct color
            val resetVector = VectorChildDrawable.create(context.resources, resourceId, null)
            resetVector?.setAllowCaching(false)
            //Setting the color
            if(color != null && resetVector != null) {
                // SRC_IN keeps the icon's alpha shape and replaces its color with the tint.
                resetVector.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            // If no drawable was created, this clears the image.
            setImageDrawable(resetVector)
        } catch (ex: Exception) {
            // On failure the previously set drawable stays on screen.
            Log.e(TAG, "Failed to update color.", ex)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // The super constructor can call this before property initializers run, while the tints
        // are still null. These checks skip that call.
        if(focusedTint != null && focusedTint!!.isStateful &&  activatedTint != null && activatedTint!!.isStateful ) {
            updateIconColor()
        }
    }

    /**
     * @param resId Vector drawable Resource Id
     */
    fun setResourceId(resId: Int) {
        // Does not redraw; the new icon appears on the next drawable-state change.
        resourceId = resId
    }


    companion object {
        private val TAG = LogTag.tagFor(PlayerIconView::class.java)
    }
}
