package tv.caldelio.threeready.ui.generic.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import app.resources6.R
import font.FontFamily
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.local.FontConfig
import tv.caldelio.threeready.ui.generic.utils.FontConfigRegistry
import tv.caldelio.threeready.ui.generic.utils.FontProvider

/**
 * A TextView which loads the FontFamily given in its attributes and scales
 * its text size, line spacing and letter spacing by the font configuration.
 */
open class FontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Resolved once per view from Components; setFontType relies on it.
     */
    private val fontProvider: FontProvider = Components.get(FontProvider::class.java)
    private var fontConfig: FontConfig? = null

    init {
        // The super constructor applied the XML sizes while fontConfig was still null, so they are
        // re-applied here to go through the scaling overrides.
        setFontType(resolveFontStyle(attrs, context, defStyle))

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        letterSpacing = letterSpacing
    }

    /**
     * Final, so subclasses cannot bypass the scaling. Every call multiplies again: with textSize
     * 20px and a factor of 1.5, passing back the current 30px gives 45px.
     */
    final override fun setLetterSpacing(letterSpacing: Float) {
        fontConfig?.let {
            super.setLetterSpacing(letterSpacing * it.getLetterSpacing())
        } ?: super.setLetterSpacing(letterSpacing)
    }

    final override fun setLineSpacing(add: Float, mult: Float) {
        fontConfig?.let {
            // Only the extra spacing is scaled; the multiplier is passed unchanged.
            super.setLineSpacing(add * it.getLineSpacing(), mult)
        } ?: super.setLineSpacing(add, mult)
    }

    final override fun setTextSize(unit: Int, size: Float) {
        fontConfig?.let {
            super.setTextSize(unit, size * it.getTextSize())
        } ?: super.setTextSize(unit, size)
    }

    /**
     * Load the font style from the attributes or the default style if some value is not set.
     */
    private fun resolveFontStyle(attrs: AttributeSet?, context: Context, defStyle: Int): FontFamily {
        var fontType: FontFamily = FontFamily.SANS
        if (attrs != null) {
            val array = context.theme
                .obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0)
            try {
                // If fontStyle is absent, FontFamily.SANS's attrValue is used.
                fontType = FontFamily.fromAttrValue(
                    array.getInteger(R.styleable.FontTextView_fontStyle, fontType.attrValue)
                )
            } finally {
                array.recycle()
            }
        }
        
        return fontType
    }

    /**
     * Set font type for current TextView.
     */
    fun setFontType(fontFamily: FontFamily) {
        if (isInEditMode) {
            // Fonts are not loaded in edit mode.
            return
        }

        // Without a registered FontConfigRegistry, fontConfig keeps its previous value and no
        // scaling is added.
        val fontRepository = Components.getOrNull(FontConfigRegistry::class.java) ?: return
        fontConfig = fontRepository.getFontConfig(fontFamily)

        // The config stays set even when no typeface is found, so scaling can apply while the
        // typeface stays unchanged.
        fontConfig?.name?.let { fontName ->
            fontProvider.getTypeface(fontName)?.let { font ->
                val isBold = (fontFamily == FontFamily.SANS_CONDENSED_BOLD ||
                        fontFamily == FontFamily.SERIF_BOLD ||
                        fontFamily == FontFamily.SERIF_CONDENSED_BOLD)
                setTypeface(font, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            }
        }
    }
}
