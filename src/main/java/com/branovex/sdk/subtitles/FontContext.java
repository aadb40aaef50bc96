/*
 * Builds one TextPaint that describes how subtitle text is drawn and exposes measurements taken
 * from it. The constructor stores the outline and edge settings unchanged and sets the paint's
 * underline, strike-through, typeface, size, color and left alignment. The typeface comes from the
 * render context's override style when that style carries a custom typeface, and otherwise from
 * the named font family. ascent, descent and measureTextWidth then read metrics from that same
 * paint.
 */
package com.branovex.sdk.subtitles;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.branovex.android.subtitles.SubtitleFonts;
import com.branovex.android.subtitles.SubtitlesStyle;

/**
 * Encapsulates the basic font characteristics of the text to be rendered
 */
class FontContext {

    private final static String TAG = "FontContext";
    private final SubtitlesRenderContext renderContext;
    @NonNull
    final TextPaint textPaint;
    final int outlineThicknessPx;
    final int outlineBlurRadiusPx;
    final int outlineColorARGB;
    final int edgeType;


    /**
     * @param renderContext      render/inflater context
     */
    public FontContext(@NonNull SubtitlesRenderContext renderContext, int textColor,
                       String fontName, float fontSize,
                       boolean _underline, boolean _lineThrough,
                       boolean _echo, boolean _bold, boolean _italics, boolean _oblique,
                       int _outlineThickness, int _outlineBlurRadius,
                       int _outlineColor, int _edgeType) {
        this.renderContext = renderContext;
        outlineThicknessPx = _outlineThickness;
        outlineBlurRadiusPx = _outlineBlurRadius;
        outlineColorARGB = _outlineColor;
        edgeType = _edgeType;
        // The paint is created anti-aliased with linear text scaling, and every other attribute is
        // set afterwards on this instance.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG |
                Paint.LINEAR_TEXT_FLAG);
        //set flags AFTER initializing the TextPaint object
        textPaint.setUnderlineText(_underline);
        textPaint.setStrikeThruText(_lineThrough);
        textPaint.setTypeface(getTypeFace(fontName, _bold, _italics, _oblique));
        textPaint.setTextSize(fontSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Flags are combined by OR: bold plus oblique gives BOLD | ITALIC, which equals
     * Typeface.BOLD_ITALIC, and no flags leaves NORMAL.
     */
    private static int getFontStyle(boolean bold, boolean italic, boolean oblique) {
        int style = Typeface.NORMAL;

        if (bold) {
            style |= Typeface.BOLD;
        }
        // oblique is rendered as italic
        if (italic || oblique) {
            style |= Typeface.ITALIC;
        }
        return style;
    }

    private Typeface getTypeFace(String fontName, boolean bold, boolean italic, boolean oblique) {
        final int fontStyle = getFontStyle(bold, italic, oblique);

        final SubtitlesRenderContext ctx = renderContext;
        final SubtitlesStyle overrideStyle = ctx.overrideStyle;
        // A custom typeface in the override style takes precedence over fontName, but the
        // requested bold and italic style is still derived onto it.
        if (overrideStyle != null && overrideStyle.hasCustomTypeface) {
            return SubtitleFonts.deriveTypeface(overrideStyle.typeface, fontStyle);
        }

        final Typeface theFont = SubtitleFonts.getTypefaceForFamily(fontName, ctx.context);
        return SubtitleFonts.deriveTypeface(theFont, fontStyle);
    }

    float ascent() {
        // Paint.ascent is negative above the baseline, so it is negated to return a positive
        // distance.
        return -textPaint.ascent();
    }

    float descent() {
        return textPaint.descent();
    }

    float measureTextWidth(final String text) {
        // Null or empty text measures as 0 without calling into the paint.
        if ((text == null) || text.isEmpty()) {
            return 0f;
        }
        return textPaint.measureText(text);
    }
}
