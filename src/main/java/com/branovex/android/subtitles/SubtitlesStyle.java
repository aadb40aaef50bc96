package com.branovex.android.subtitles;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.accessibility.CaptioningManager;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Represents the visual style of subtitles.
 */
public class SubtitlesStyle implements Parcelable {

    /**
     * Colors are ARGB ints. Each has* flag below records whether the matching value was set
     * deliberately, so a value equal to its default can still be told apart from an unset one.
     */
    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;

    public final int edgeColor;
    public final int shadowColor;
    public final int outlineColor;

    public final int edgeType;

    public final int fontType;

    @NonNull
    public final Typeface typeface;

    public final float fontScale;

    /**
     * Absolute size, meaningful only together with hasFontSize. The builder leaves it at 0 unless
     * setFontSize is called.
     */
    public final int fontSize;

    public final boolean hasFontSize;
    public final boolean hasForegroundColor;
    public final boolean hasBackgroundColor;
    public final boolean hasWindowColor;
    public final boolean hasEdgeColor;
    public final boolean hasFontType;
    public final boolean hasOutlineColor;
    public final boolean hasEdgeType;
    /**
     * True only when the builder's typeface differed, by equals, from the DEFAULT_TYPEFACE current
     * at the time it was set.
     */
    public final boolean hasCustomTypeface;
    public final boolean hasShadowColor;

    public final int leftMargin;
    public final int rightMargin;
    public final int topMargin;
    public final int bottomMargin;
    public final boolean forceOverride;
    public final int windowPadding;

    /**
     * Alignment used for left aligned text
     */
    public final static int ALIGNMENT_LEFT = 0;

    /**
     * Alignment used for center aligned text
     */
    public final static int ALIGNMENT_CENTER = 1;

    /**
     * Alignment used for right aligned text
     */
    public final static int ALIGNMENT_RIGHT = 2;

    /**
     * Alignment used for justified text
     */
    public final static int ALIGNMENT_JUSTIFY = 3;

    /**
     * Indicates no edge is applied.
     */
    public final static int EDGE_TYPE_NONE = 0;

    /**
     * Indicates an edge around text characters is applied.
     */
    public final static int EDGE_TYPE_OUTLINE = 1;

    /**
     * Indicates there is a drop shadow along the bottom-right edge of text characters.
     */
    public final static int EDGE_TYPE_DROP_SHADOW = 2;

    /**
     * Indicates the text characters are raised on a shadow around the text.
     */
    public final static int EDGE_TYPE_RAISED = 3;

    /**
     * Indicates the text characters are depressed in a shadow around the text.
     */
    public final static int EDGE_TYPE_DEPRESSED = 4;

    /**
     * The subtitles color used per default.
     */
    public static int DEFAULT_FOREGROUND_COLOR = Color.WHITE;

    /**
     * The subtitles background color used per default.
     */
    public static int DEFAULT_BACKGROUND_COLOR = Color.TRANSPARENT;

    /**
     * The window color used per default.
     */
    public static int DEFAULT_WINDOW_COLOR = Color.TRANSPARENT;

    /**
     * The subtitles edge color used per default.
     */
    public static int DEFAULT_EDGE_COLOR = 0;

    /**
     * The subtitles shadow color
     */
    public static int DEFAULT_SHADOW_COLOR = 0;

    /**
     * The font type used by default.
     * See {@link com.branovex.android.subtitles.SubtitleFonts.FontType}
     */
    public static int DEFAULT_FONT_TYPE = SubtitleFonts.TYPE_MONOSPACE;

    /**
     * The subtitles outline color used per default.
     */
    public static int DEFAULT_OUTLINE_COLOR = 0;

    /**
     * The edge type used by default
     */
    public static int DEFAULT_EDGE_TYPE = EDGE_TYPE_NONE;

    /**
     * The DEFAULT_* values are mutable statics. A Builder reads them when it is created, so
     * changing them affects only builders created afterwards, never styles already built.
     */
    public static float DEFAULT_FONT_SCALE = 1f;
    public static int DEFAULT_LEFT_MARGIN = 0;
    public static int DEFAULT_RIGHT_MARGIN = 0;
    public static int DEFAULT_TOP_MARGIN = 0;
    public static int DEFAULT_BOTTOM_MARGIN = 0;
    public static boolean DEFAULT_FORCE_OVERRIDE = false;

    /**
     * Represents an unspecified type
     */
    public static final int TYPE_UNSPECIFIED = 0;

    /**
     * setTypeface compares against the current value of this field, so reassigning it changes
     * which typefaces count as custom.
     */
    @NonNull
    public static Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;

    /**
     * Parameter order differs from both field order and parcel order: fontType, outlineColor,
     * edgeType come in that sequence here. Every argument is an int, float or boolean, so a
     * swapped argument in build() still compiles; keep build() aligned with this list.
     */
    private SubtitlesStyle(int foregroundColor, int backgroundColor, int windowColor,
                           int edgeColor, int shadowColor, int fontType, int outlineColor,
                           int edgeType, @NonNull Typeface typeface, float fontScale,
                           int fontSize, boolean hasFontSize, boolean hasForegroundColor,
                           boolean hasBackgroundColor, boolean hasWindowColor,
                           boolean hasEdgeColor, boolean hasFontType, boolean hasOutlineColor,
                           boolean hasEdgeType, boolean hasCustomTypeface, boolean hasShadowColor,
                           int leftMargin, int rightMargin, int topMargin, int bottomMargin, boolean forceOverride, int windowPadding) {

        // Colors
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeColor = edgeColor;
        this.shadowColor = shadowColor;
        this.outlineColor = outlineColor;
        this.edgeType = edgeType;

        // Fonts
        this.fontType = fontType;
        this.typeface = typeface;
        this.fontScale = fontScale;
        this.fontSize = fontSize;

        // Defined flags
        this.hasFontSize = hasFontSize;
        this.hasForegroundColor = hasForegroundColor;
        this.hasBackgroundColor = hasBackgroundColor;
        this.hasWindowColor = hasWindowColor;
        this.hasEdgeColor = hasEdgeColor;
        this.hasFontType = hasFontType;
        this.hasOutlineColor = hasOutlineColor;
        this.hasEdgeType = hasEdgeType;
        this.hasCustomTypeface = hasCustomTypeface;
        this.hasShadowColor = hasShadowColor;


        // Margins
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.forceOverride = forceOverride;
        this.windowPadding = windowPadding;

    }

    /**
     * Read order must mirror writeToParcel exactly. The parcel has no tags, so one misplaced read
     * shifts every later field.
     */
    protected SubtitlesStyle(Parcel in) {
        foregroundColor = in.readInt();
        backgroundColor = in.readInt();
        windowColor = in.readInt();
        edgeColor = in.readInt();
        shadowColor = in.readInt();
        edgeType = in.readInt();
        fontType = in.readInt();
        outlineColor = in.readInt();
        // Only the typeface style is parceled. The reader rebuilds a typeface of the default
        // family with that style, so the family itself does not travel through the parcel;
        // hasCustomTypeface is carried as a separate flag.
        int typefaceStyle = in.readInt();
        typeface = Typeface.create((Typeface)null, typefaceStyle);
        fontScale = in.readFloat();
        fontSize = in.readInt();
        hasFontSize = in.readByte() != 0;
        hasForegroundColor = in.readByte() != 0;
        hasBackgroundColor = in.readByte() != 0;
        hasWindowColor = in.readByte() != 0;
        hasEdgeColor = in.readByte() != 0;
        hasEdgeType = in.readByte() != 0;
        hasFontType = in.readByte() != 0;
        hasOutlineColor = in.readByte() != 0;
        hasCustomTypeface = in.readByte() != 0;
        hasShadowColor = in.readByte() != 0;
        leftMargin = in.readInt();
        rightMargin = in.readInt();
        topMargin = in.readInt();
        bottomMargin = in.readInt();
        windowPadding = in.readInt();
        forceOverride = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so instances of different subclasses are never
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        com.branovex.android.subtitles.SubtitlesStyle that = (com.branovex.android.subtitles.SubtitlesStyle) o;

        if (foregroundColor != that.foregroundColor) return false;
        if (backgroundColor != that.backgroundColor) return false;
        if (windowColor != that.windowColor) return false;
        if (edgeColor != that.edgeColor) return false;
        if (shadowColor != that.shadowColor) return false;
        if (edgeType != that.edgeType) return false;
        if (fontType != that.fontType) return false;
        if (outlineColor != that.outlineColor) return false;
        // Float.compare treats -0.0f and 0.0f as different and NaN as equal to itself, unlike ==.
        if (Float.compare(that.fontScale, fontScale) != 0) return false;
        if (fontSize != that.fontSize) return false;
        if (hasFontSize != that.hasFontSize) return false;
        if (hasForegroundColor != that.hasForegroundColor) return false;
        if (hasBackgroundColor != that.hasBackgroundColor) return false;
        if (hasWindowColor != that.hasWindowColor) return false;
        if (hasEdgeColor != that.hasEdgeColor) return false;
        if (hasEdgeType != that.hasEdgeType) return false;
        if (hasFontType != that.hasFontType) return false;
        if (hasOutlineColor != that.hasOutlineColor) return false;
        if (hasCustomTypeface != that.hasCustomTypeface) return false;
        if (hasShadowColor != that.hasShadowColor) return false;
        if (leftMargin != that.leftMargin) return false;
        if (rightMargin != that.rightMargin) return false;
        if (topMargin != that.topMargin) return false;
        if (bottomMargin != that.bottomMargin) return false;
        if (windowPadding != that.windowPadding) return false;
        if (forceOverride != that.forceOverride) return false;
        // Never null when built through the Builder, because setTypeface replaces null with
        // DEFAULT_TYPEFACE.
        return typeface.equals(that.typeface);

    }

    @Override
    public int hashCode() {
        // Must cover the same fields as equals so that equal styles hash alike. The 31-multiplier
        // fold may wrap on overflow, which does not matter for hashing.
        int result = foregroundColor;
        result = 31 * result + backgroundColor;
        result = 31 * result + windowColor;
        result = 31 * result + edgeColor;
        result = 31 * result + shadowColor;
        result = 31 * result + edgeType;
        result = 31 * result + fontType;
        result = 31 * result + outlineColor;
        result = 31 * result + typeface.hashCode();
        // -0.0f == +0.0f is true, so both zeros hash to 0 while equals still separates them. This
        // only adds a collision and keeps the contract.
        result = 31 * result + (fontScale != +0.0f ? Float.floatToIntBits(fontScale) : 0);
        result = 31 * result + fontSize;
        result = 31 * result + (hasFontSize ? 1 : 0);
        result = 31 * result + (hasForegroundColor ? 1 : 0);
        result = 31 * result + (hasBackgroundColor ? 1 : 0);
        result = 31 * result + (hasWindowColor ? 1 : 0);
        result = 31 * result + (hasEdgeColor ? 1 : 0);
        result = 31 * result + (hasEdgeType ? 1 : 0);
        result = 31 * result + (hasFontType ? 1 : 0);
        result = 31 * result + (hasOutlineColor ? 1 : 0);
        result = 31 * result + (hasCustomTypeface ? 1 : 0);
        result = 31 * result + (hasShadowColor ? 1 : 0);
        result = 31 * result + leftMargin;
        result = 31 * result + rightMargin;
        result = 31 * result + topMargin;
        result = 31 * result + bottomMargin;
        result = 31 * result + windowPadding;
        result = 31 * result + (forceOverride ? 1 : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel format; change it only together with the Parcel
        // constructor.
        dest.writeInt(foregroundColor);
        dest.writeInt(backgroundColor);
        dest.writeInt(windowColor);
        dest.writeInt(edgeColor);
        dest.writeInt(shadowColor);
        dest.writeInt(edgeType);
        dest.writeInt(fontType);
        dest.writeInt(outlineColor);
        // getStyle carries only the bold and italic bits, not the family.
        dest.writeInt(typeface.getStyle());
        dest.writeFloat(fontScale);
        dest.writeInt(fontSize);
        // Booleans go out as one byte each, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (hasFontSize ? 1 : 0));
        dest.writeByte((byte) (hasForegroundColor ? 1 : 0));
        dest.writeByte((byte) (hasBackgroundColor ? 1 : 0));
        dest.writeByte((byte) (hasWindowColor ? 1 : 0));
        dest.writeByte((byte) (hasEdgeColor ? 1 : 0));
        dest.writeByte((byte) (hasEdgeType ? 1 : 0));
        dest.writeByte((byte) (hasFontType ? 1 : 0));
        dest.writeByte((byte) (hasOutlineColor ? 1 : 0));
        dest.writeByte((byte) (hasCustomTypeface ? 1 : 0));
        dest.writeByte((byte) (hasShadowColor ? 1 : 0));
        dest.writeInt(leftMargin);
        dest.writeInt(rightMargin);
        dest.writeInt(topMargin);
        dest.writeInt(bottomMargin);
        dest.writeInt(windowPadding);
        dest.writeByte((byte) (forceOverride ? 1 : 0));
    }

    public static final Creator<com.branovex.android.subtitles.SubtitlesStyle> CREATOR = new Creator<com.branovex.android.subtitles.SubtitlesStyle>() {
        @Override
        public com.branovex.android.subtitles.SubtitlesStyle createFromParcel(Parcel in) {
            return new com.branovex.android.subtitles.SubtitlesStyle(in);
        }

        @Override
        public com.branovex.android.subtitles.SubtitlesStyle[] newArray(int size) {
            return new com.branovex.android.subtitles.SubtitlesStyle[size];
        }
    };

    @IntDef({ALIGNMENT_LEFT, ALIGNMENT_CENTER, ALIGNMENT_RIGHT, ALIGNMENT_JUSTIFY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextAlignment {
    }

    /**
     * Values are the EDGE_TYPE_* constants 0 to 4. The check is lint-only, and setEdgeType stores
     * any non-negative int.
     */
    @IntDef({EDGE_TYPE_NONE, EDGE_TYPE_OUTLINE, EDGE_TYPE_DROP_SHADOW, EDGE_TYPE_RAISED, EDGE_TYPE_DEPRESSED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EdgeType {
    }

    /**
     * Mutable builder for the immutable style. Setters return this for chaining, and build() may
     * be called repeatedly, each time capturing the current values.
     */
    public static class Builder {

        private int foregroundColor = DEFAULT_FOREGROUND_COLOR;
        private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
        private int windowColor = DEFAULT_WINDOW_COLOR;

        private int edgeColor = DEFAULT_EDGE_COLOR;
        private int shadowColor = DEFAULT_SHADOW_COLOR;
        private int outlineColor = DEFAULT_OUTLINE_COLOR;

        private int edgeType = DEFAULT_EDGE_TYPE;

        private int fontType = DEFAULT_FONT_TYPE;
        private Typeface typeface = DEFAULT_TYPEFACE;
        private float fontScale = DEFAULT_FONT_SCALE;
        /**
         * Stays 0, with hasFontSize false, until setFontSize is called.
         */
        private int fontSize;

        private boolean hasFontSize;
        private boolean hasForegroundColor;
        private boolean hasBackgroundColor;
        private boolean hasWindowColor;
        private boolean hasEdgeColor;
        private boolean hasFontType;
        private boolean hasOutlineColor;
        private boolean hasEdgeType;
        private boolean hasCustomTypeface;
        private boolean hasShadowColor;
        private int leftMargin = DEFAULT_LEFT_MARGIN;
        private int rightMargin = DEFAULT_RIGHT_MARGIN;
        private int topMargin = DEFAULT_TOP_MARGIN;
        private int bottomMargin = DEFAULT_BOTTOM_MARGIN;
        private boolean forceOverride = DEFAULT_FORCE_OVERRIDE;
        /**
         * Window padding has no DEFAULT_ static and starts at 0.
         */
        private int windowPadding = 0;

        /**
         * Private, so instances come only from createFromSystem or fromStyle.
         */
        private Builder() {
        }

        /**
         * Replaces the alpha channel with alpha scaled to 0..255 and keeps RGB. For example, 0.5
         * on 0xFF112233 gives (int) 127.5 = 127, so the result is 0x7F112233. Values outside 0..1
         * throw.
         */
        private int withOpacity(float alpha, int color) {
            if (alpha < 0 || alpha > 1) {
                throw new IllegalArgumentException("Opacity value needs to be 0 <= value <= 1. A value of " + alpha + " is not supported");
            }
            return Color.argb((int) (255.0F * alpha), Color.red(color), Color.green(color), Color.blue(color));
        }

        @NonNull
        public static Builder createFromSystem(Context context, boolean legacy) {
            if (legacy) {
                return fromCaptioningManager(context);
            }
            if (legacy) {
                return fromLegacyCaptioningManager(context);
            }
            return new Builder();
        }

        /**
         * Copies every value together with its has* flag. hasCustomTypeface is recomputed by
         * setTypeface against the current DEFAULT_TYPEFACE, and a fontScale of 0 or less becomes
         * DEFAULT_FONT_SCALE.
         */
        @NonNull
        public static Builder fromStyle(@NonNull SubtitlesStyle style) {
            return new Builder().setForegroundColor(style.foregroundColor, style.hasForegroundColor)
                    .setBackgroundColor(style.backgroundColor, style.hasBackgroundColor)
                    .setWindowColor(style.windowColor, style.hasWindowColor)
                    .setEdgeColor(style.edgeColor, style.hasEdgeColor)
                    .setShadowColor(style.shadowColor, style.hasShadowColor)
                    .setFontType(style.fontType, style.hasFontType)
                    .setOutlineColor(style.outlineColor, style.hasOutlineColor)
                    .setEdgeType(style.edgeType, style.hasEdgeType)
                    .setFontScale(style.fontScale)
                    .setFontSize(style.fontSize, style.hasFontSize)
                    .setTypeface(style.typeface)
                    .setLeftMargin(style.leftMargin)
                    .setRightMargin(style.rightMargin)
                    .setTopMargin(style.topMargin)
                    .setBottomMargin(style.bottomMargin)
                    .setForceOverride(style.forceOverride)
                    .setWindowPadding(style.windowPadding);
        }

        /**
         * Reads only what the API 19 caption style exposes, so window and shadow colors keep their
         * defaults and stay unset. If the system typeface is null, setTypeface falls back to
         * DEFAULT_TYPEFACE.
         */
        @TargetApi(19)
        @NonNull
        private static Builder fromLegacyCaptioningManager(Context context) {
            CaptioningManager manager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
            CaptioningManager.CaptionStyle captionStyle = manager.getUserStyle();
            return new Builder()
                    .setFontScale(manager.getFontScale())
                    .setTypeface(captionStyle.getTypeface())
                    // All values read from the system settings are marked as set
                    .setEdgeType(captionStyle.edgeType, true)
                    .setEdgeColor(captionStyle.edgeColor, true)
                    .setBackgroundColor(captionStyle.backgroundColor, true)
                    .setForegroundColor(captionStyle.foregroundColor, true);
        }

        /**
         * Each has* flag follows the system's own has* answer. A negative system edge type is
         * reset by setEdgeType to DEFAULT_EDGE_TYPE and marked unset.
         */
        @TargetApi(21)
        @NonNull
        private static Builder fromCaptioningManager(Context context) {
            CaptioningManager manager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
            CaptioningManager.CaptionStyle captionStyle = manager.getUserStyle();
            return new Builder()
                    .setFontScale(manager.getFontScale())
                    .setTypeface(captionStyle.getTypeface())
                    .setEdgeType(captionStyle.edgeType, captionStyle.hasEdgeType())
                    .setEdgeColor(captionStyle.edgeColor, captionStyle.hasEdgeColor())
                    .setBackgroundColor(captionStyle.backgroundColor, captionStyle.hasBackgroundColor())
                    .setForegroundColor(captionStyle.foregroundColor, captionStyle.hasForegroundColor())
                    .setWindowColor(captionStyle.windowColor, captionStyle.hasWindowColor());
        }

        /**
         * Sets the right margin in pixels for this style.
         *
         * @param rightMargin the margin in pixels to use. 0 is the default
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setRightMargin(int rightMargin) {
            this.rightMargin = rightMargin;
            return this;
        }

        /**
         * Set the typeface to use for subtitles.
         * <p>
         * <code>null</code> will reset the value to the default typeface
         *
         * @param typeface the typeface used or null
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setTypeface(@Nullable Typeface typeface) {
            if (typeface == null) {
                this.typeface = DEFAULT_TYPEFACE;
                this.hasCustomTypeface = false;
            } else {
                this.typeface = typeface;
                // Equality with DEFAULT_TYPEFACE, not identity with null, decides the flag.
                // Passing a typeface equal to the default therefore leaves hasCustomTypeface
                // false.
                this.hasCustomTypeface = !typeface.equals(DEFAULT_TYPEFACE);
            }
            return this;
        }

        /**
         * Set the window color for this style. The window is the area painted behind the entire
         * text box.
         *
         * @param windowColor    a color int with alpha
         * @param hasWindowColor set to true if the value has been set deliberately
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setWindowColor(int windowColor, boolean hasWindowColor) {
            this.windowColor = windowColor;
            this.hasWindowColor = hasWindowColor;
            return this;
        }

        /**
         * Sets the RGB color of the background with the alpha channel of the window color. This means
         * the value of the window color alpha will not be changed but only RGB. Setting the window alpha to 0
         * will make the background transparent.
         *
         * @param rgb the rgb color without alpha as an int
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setBackgroundRgbWithWindowAlpha(int rgb, boolean hasBackgroundColor) {
            // Reads the window alpha at call time, so set the window color or opacity first; later
            // window changes do not update the background. For example, window 0x80000000 with rgb
            // 0xFFFF00 gives background 0x80FFFF00.
            int alpha = Color.alpha(this.windowColor);
            return setBackgroundColor(Color.argb(alpha, Color.red(rgb), Color.green(rgb), Color.blue(rgb)), hasBackgroundColor);
        }

        public com.branovex.android.subtitles.SubtitlesStyle.Builder setWindowOpacity(float alpha) {
            // Opacity setters change only the alpha and leave hasWindowColor as it was.
            this.windowColor = withOpacity(alpha, this.windowColor);
            return this;
        }

        /**
         * Set the background color (the area painted directly behind the glyphs) for this style.
         *
         * @param backgroundColor the  background color as a ARGB color value
         * @param hasBackgroundColor set to true if the value has been set deliberately
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setBackgroundColor(int backgroundColor, boolean hasBackgroundColor) {
            this.backgroundColor = backgroundColor;
            this.hasBackgroundColor = hasBackgroundColor;
            return this;
        }

        /**
         * Sets the RGB color of the background with the alpha channel of the background color. This means
         * the value of the background color alpha will not be changed but only RGB. Setting the background alpha to 0
         * will make the background transparent.
         *
         * @param rgb the rgb color without alpha as an int
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setBackgroundRgb(int rgb, boolean hasBackgroundColor) {
            // Keeps the current background alpha and drops the alpha bits of rgb. For example,
            // background 0x40000000 with rgb 0x00FF00 becomes 0x4000FF00.
            int alpha = Color.alpha(this.backgroundColor);
            return setBackgroundColor(Color.argb(alpha, Color.red(rgb), Color.green(rgb), Color.blue(rgb)), hasBackgroundColor);
        }

        public com.branovex.android.subtitles.SubtitlesStyle.Builder setBackgroundOpacity(float alpha) {
            // Leaves hasBackgroundColor untouched.
            this.backgroundColor = withOpacity(alpha, this.backgroundColor);
            return this;
        }

        /**
         * Sets the left margin in pixels for this style.
         *
         * @param leftMargin the margin in pixels to use. 0 is the default
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setLeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }

        /**
         * Indicates whether the assets default style should be overwritten.
         * The default is false
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setForceOverride(boolean forceOverride) {
            this.forceOverride = forceOverride;
            return this;
        }

        /**
         * Sets the outline color for this style.
         *
         * @param outlineColor   the color of the outline as an ARGB int
         * @param hasOutlineColor set to true if the value has been set deliberately
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setOutlineColor(int outlineColor, boolean hasOutlineColor) {
            this.outlineColor = outlineColor;
            this.hasOutlineColor = hasOutlineColor;
            return this;
        }

        /**
         * Sets the edge color for this style, which is applied to an extra shape around
         * the text glyphs.
         *
         * @param edgeColor    the color of the outline as an ARGB
         * @param hasEdgeColor set to true if the value has been set deliberately
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setEdgeColor(int edgeColor, boolean hasEdgeColor) {
            this.edgeColor = edgeColor;
            this.hasEdgeColor = hasEdgeColor;
            return this;
        }

        /**
         * Sets the RGB part for the edge color while keeping the alpha value from the current edge color.
         * @param rgb the color in RGB as <code>int</code> (<code>alpha</code> bits will be ignored)
         * @param hasEdgeColor set to true if the value has been set deliberately
         * @return self
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setEdgeRgb(int rgb, boolean hasEdgeColor) {
            // Uses the edge alpha present at call time. With the initial edge color 0 that alpha
            // is 0, so the result stays fully transparent until a color with alpha is set.
            int alpha = Color.alpha(this.edgeColor);
            return setEdgeColor(Color.argb(alpha, Color.red(rgb), Color.green(rgb), Color.blue(rgb)), hasEdgeColor);
        }

        /**
         * Sets the font type for this style. See {@link SubtitleFonts.FontType} for a list
         * of possible values.
         *
         * @param fontType    the font type on of {@link SubtitleFonts.FontType}
         * @param hasFontType set to true if the value has been set deliberately
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setFontType(@SubtitleFonts.FontType int fontType, boolean hasFontType) {
            this.fontType = fontType;
            this.hasFontType = hasFontType;
            return this;
        }

        /**
         * Sets the edge type for this style which controls how the <code>edgeColor</code> is used.
         * A negative value resets the edge type to the default and marks it as not set.
         *
         * @param edgeType    the edge type as defined by <code>EDGE_TYPE_*</code>
         * @param hasEdgeType set to true if the value has been set deliberately
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setEdgeType(@EdgeType int edgeType, boolean hasEdgeType) {
            // Negative values cover an unspecified system edge type, and the passed flag is
            // ignored for them.
            if (edgeType < 0) {
                this.edgeType = DEFAULT_EDGE_TYPE;
                this.hasEdgeType = false;
            } else {
                this.edgeType = edgeType;
                this.hasEdgeType = hasEdgeType;
            }
            return this;
        }

        /**
         * A value that the system might use for scaling the subtitles. Values
         * <code>&lt;= 0</code> reset the scale to the default.
         *
         * @param fontScale the scaling factor
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setFontScale(float fontScale) {
            // Keeps fontScale strictly positive for every style built through this builder.
            if (fontScale <= 0) {
                this.fontScale = DEFAULT_FONT_SCALE;
            } else {
                this.fontScale = fontScale;
            }
            return this;
        }

        /**
         * Sets an absolute font size.
         *
         * @param fontSize    the font size
         * @param hasFontSize set to true if the value has been set deliberately
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setFontSize(int fontSize, boolean hasFontSize) {
            this.fontSize = fontSize;
            this.hasFontSize = hasFontSize;
            return this;
        }

        /**
         * Sets the foreground color of this style. It is used for the text color.
         *
         * @param foregroundColor     the foreground color as an ARGB int
         * @param hasForegroundColor set to true if the value has been set deliberately
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setForegroundColor(int foregroundColor, boolean hasForegroundColor) {
            this.foregroundColor = foregroundColor;
            this.hasForegroundColor = hasForegroundColor;
            return this;
        }

        /**
         * Sets the RGB color of the foreground with the alpha channel of the current foreground color. This means
         * the value of the foreground color alpha will not be changed but only RGB. Setting the foreground alpha to 0
         * will make the text transparent.
         *
         * @param rgb the color in RGB as <code>int</code> (<code>alpha</code> bits will be ignored)
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setForegroundRgb(int rgb, boolean hasForegroundColor) {
            // For example, foreground 0xFFFFFFFF with rgb 0xFF0000 gives 0xFFFF0000.
            int alpha = Color.alpha(this.foregroundColor);
            return setForegroundColor(Color.argb(alpha, Color.red(rgb), Color.green(rgb), Color.blue(rgb)), hasForegroundColor);
        }

        public com.branovex.android.subtitles.SubtitlesStyle.Builder setForegroundOpacity(float alpha) {
            // Leaves hasForegroundColor untouched.
            this.foregroundColor = withOpacity(alpha, this.foregroundColor);
            return this;
        }

        /**
         * Creates the immutable style object
         */
        public com.branovex.android.subtitles.SubtitlesStyle build() {
            // Each call creates a new instance, so the builder can be reused after building.
            return new com.branovex.android.subtitles.SubtitlesStyle(foregroundColor, backgroundColor, windowColor, edgeColor,
                    shadowColor, fontType, outlineColor, edgeType, typeface, fontScale,
                    fontSize, hasFontSize, hasForegroundColor, hasBackgroundColor, hasWindowColor, hasEdgeColor,
                    hasFontType, hasOutlineColor, hasEdgeType, hasCustomTypeface, hasShadowColor, leftMargin, rightMargin, topMargin,
                    bottomMargin, forceOverride, windowPadding);
        }

        public com.branovex.android.subtitles.SubtitlesStyle.Builder setWindowPadding(int windowPadding) {
            this.windowPadding = windowPadding;
            return this;
        }

        /**
         * Sets the top margin in pixels for this style.
         *
         * @param topMargin the margin in pixels to use. 0 is the default
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setTopMargin(int topMargin) {
            this.topMargin = topMargin;
            return this;
        }

        public com.branovex.android.subtitles.SubtitlesStyle.Builder setShadowColor(int shadowColor, boolean hasShadowColor) {
            this.shadowColor = shadowColor;
            this.hasShadowColor = hasShadowColor;
            return this;
        }

        public com.branovex.android.subtitles.SubtitlesStyle.Builder setShadowOpacity(float alpha) {
            // On the initial shadow color 0 this yields black with the given alpha, since the RGB
            // part stays 0.
            this.shadowColor = withOpacity(alpha, this.shadowColor);
            return this;
        }

        /**
         * Sets the bottom margin in pixels for this style.
         *
         * @param bottomMargin the margin in pixels to use. 0 is the default
         */
        public com.branovex.android.subtitles.SubtitlesStyle.Builder setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
            return this;
        }
    }
}
