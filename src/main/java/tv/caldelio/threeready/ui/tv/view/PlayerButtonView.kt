/*
 * Builds a player control from an inflated icon and label stacked vertically, where the label
 * shows only while the icon has focus. The constructor first inflates and colors the views, then
 * applies the title and icon attributes, then marks the button active. The activated state drives
 * the label color through a color state list. setButtonActive, setOnClickListener and
 * setResourceId all act on the inner icon rather than on the layout itself.
 */
package tv.caldelio.threeready.ui.tv.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.binding2.PlayerIconBinding
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.ColorUtils

/**
 * Custom view which displays a player button.
 */
class PlayerButtonView : LinearLayout {

    companion object {
        val CLASS_NAME = PlayerButtonView::class.java.canonicalName
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initialize(context)

        // Apply properties from the attributes.
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(
                attrs, R.styleable.PlayerButtonView, defStyleAttr, 0
            )
            try {
                setTitle(ta.getString(R.styleable.PlayerButtonView_title))
                // A resource id of 0 means the attribute is absent, so the icon is left unset.
                ta.getResourceId(R.styleable.PlayerButtonView_resourceId, 0).takeIf { it != 0 }?.let { setResourceId(it) }
            } finally {
                ta.recycle()
            }
        }

        // Buttons start active, so the label uses the focused color until setButtonActive(false)
        // is called.
        setButtonActive(true)
    }

    private var binding: PlayerIconBinding? = null

    fun initialize(context: Context?) {
        binding = PlayerIconBinding.inflate(LayoutInflater.from(context), this)
        val layoutConfig = Components.get(LayoutConfig::class.java)
        // Colors from the layout config take precedence over the bundled resource colors.
        val focusedColor = layoutConfig.primaryTextColorDark
            ?: resources.getColor(R.color.player_button_text_active, null)

        // The configured secondaryTextColorDark value is used as a color at half alpha.
        val unfocusedColor = layoutConfig.secondaryTextColorDark?.let {
            ColorUtils.adjustAlpha(it.toInt(), 0.5f)
        } ?: resources.getColor(R.color.player_button_text_inactive, null)

        // Activated views get focusedColor and non-activated ones get unfocusedColor; the empty
        // state set is the fallback entry.
        val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_activated),
            intArrayOf()
        )
        val colors = intArrayOf(focusedColor, unfocusedColor, Color.TRANSPARENT)
        val textColorState = ColorStateList(colorStates, colors)
        binding?.label?.setTextColor(textColorState)
        binding?.label?.visibility = View.INVISIBLE
        orientation = VERTICAL

        // Show the label only while the icon has focus.
        binding?.icon?.onFocusChangeListener = OnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                binding?.label?.visibility = View.VISIBLE
            } else {
                binding?.label?.visibility = View.INVISIBLE
            }
        }
        binding?.icon?.also {
            // Pointing down-focus at the icon itself keeps focus on this button when the down key
            // is pressed.
            it.nextFocusDownId = it.id
        }
    }

    fun setButtonActive(active: Boolean) {
        isEnabled = active
        binding?.icon?.isActivated = active
        binding?.icon?.isClickable = active
        binding?.label?.isActivated = active
    }

    /**
     * The listener goes to the icon, the view that takes focus, and not to this layout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding?.icon?.setOnClickListener(l)
    }

    fun setResourceId(resourceId: Int) {
        binding?.icon?.setResourceId(resourceId)
        // The drawable is loaded from the same id, and refreshDrawableState applies the icon's
        // current activated state to it.
        binding?.icon?.setImageDrawable(ResourcesCompat.getDrawable(resources, resourceId, null))
        binding?.icon?.refreshDrawableState()
    }

    fun setTitle(text: String?) {
        binding?.label?.text = text
    }

}
