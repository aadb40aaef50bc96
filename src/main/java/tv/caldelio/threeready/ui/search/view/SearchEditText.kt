/*
 * Provides a search text field that styles itself from a font configuration and reports the back
 * key to a listener. Each constructor calls applyAttributes. That method reads the fontFamily
 * attribute and calls setFontType to load fontConfig. It then passes the current text size and
 * spacings back through the overridden setters. Those setters multiply each value by the matching
 * factor from fontConfig, or by 1 when no config is loaded. The order matters: fontConfig must be
 * set before the setters run again, or the values stay unscaled.
 */
package tv.caldelio.threeready.ui.search.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import font.FontFamily
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.local.FontConfig
import tv.caldelio.threeready.ui.generic.utils.FontConfigRegistry

@SuppressLint("AppCompatCustomView")
class SearchEditText : EditText {
    /**
     * Null until setFontType finds a config for the family. While null, every overridden setter
     * uses a factor of 1.
     */
    private var fontConfig: FontConfig? = null
    var backClickListener: OnBackClickListener? = null

    constructor(context: Context) : super(context, null) {
        applyAttributes(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        applyAttributes(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        applyAttributes(context, attrs, defStyle, 0)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // In the layout editor only the plain EditText setup runs, with no registry lookup, font
        // loading or scaling.
        if (isInEditMode) {
            return
        }
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        var fontStyle: FontFamily = FontFamily.getDefault()
        attrs?.let {
            // The typed array must be recycled, and the finally block does this even if reading
            // the attribute throws. Without attributes the default family is used.
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SearchEditText, defStyleAttr, defStyleRes)

            try {
                fontStyle = FontFamily.fromAttrValue(
                    typedArray.getInteger(
                        R.styleable.SearchEditText_fontFamily,
                        fontStyle.attrValue
                    )
                )
            } finally {
                typedArray.recycle()
            }
        }
        setFontType(fontStyle)
        // The super constructor set the size before fontConfig existed, so passing it back applies
        // the factor now. For example, 20 px with a factor of 1.2 becomes 24 px. Each call scales
        // the value it receives, so passing the current size again scales it once more.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, super.getTextSize()) // initialize text size with font config
        setLineSpacing(super.getLineSpacingExtra(), super.getLineSpacingMultiplier())
        setLetterSpacing(super.getLetterSpacing())
    }

    /**
     * The back key is consumed (returns true) before the input method sees it, even when no
     * listener is set. Other keys return false without calling the superclass.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClickListener?.onBackClick()
            return true
        }
        return false
    }

    fun setFontType(fontStyle: FontFamily) {
        if (isInEditMode) return
        // If the registry has no config, fontConfig becomes null and the current typeface is kept.
        fontConfig = Components.get(FontConfigRegistry::class.java).getFontConfig(fontStyle)
        if (fontConfig == null) return

        // The config name is resolved as a font resource of this package. getIdentifier returns 0
        // when no such resource exists, so the typeface is left unchanged.
        val fontResId = context.resources.getIdentifier(fontConfig?.name, "font", context.packageName)
        if (fontResId > 0) {
            typeface = ResourcesCompat.getFont(context, fontResId)
        }
    }

    override fun setLetterSpacing(letterSpacing: Float) {
        super.setLetterSpacing(letterSpacing * (fontConfig?.getLetterSpacing() ?: 1f))
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add * (fontConfig?.getLineSpacing() ?: 1f), mult)
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size * (fontConfig?.getTextSize() ?: 1f))
    }

    /**
     * Interface definition for a callback to be invoked when back is clicked.
     */
    interface OnBackClickListener {
        fun onBackClick()
    }
}
