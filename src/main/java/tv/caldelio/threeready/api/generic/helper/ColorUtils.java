package tv.caldelio.threeready.api.generic.helper;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import app.text.StringUtils;

/**
 * Utility class responsible for color manipulation functionality.
 */
public class ColorUtils {

    static final String TAG = LogTag.tagFor(ColorUtils.class);

    /**
     * Adjusts a color with alpha value.
     * The alpha value should be a value between 0 -> 1.
     */
    public static int adjustAlpha(int color, float alpha) {
        // Alpha is scaled to 0..255 and truncated, so 0.5 gives 127. The colour's own alpha is
        // discarded.
        return Color.argb((int) (255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Parse the color string to color or null in case the parsing fails.
     * @param colorString The color to parse.
     * @return The parse integer representing the color or null in case the color is not valid.
     */
    @Nullable
    public static Integer parseColorOrNull(@Nullable String colorString) {
        // Null or empty input returns null without logging. Unlike parseColorOrDefault, whitespace
        // is not trimmed.
        if (TextUtils.isEmpty(colorString)) {
            return null;
        }
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            Log.e(TAG, "Can't parse color '" + colorString + "'", e);
            return null;
        }
    }

    /**
     * Parse the color string to color or the default in case the parsing fails.
     * @param value The color as string to parse.
     * @param defaultValue Default color to return in case the parsing fails.
     * @return The parsed color or the default color in case the parsing fails.
     */
    public static int parseColorOrDefault(@Nullable String value, int defaultValue) {
        // Blank input returns the default without logging. Otherwise surrounding whitespace is
        // trimmed first, so " #FF0000 " still parses.
        if (StringUtils.isBlank(value)) {
            return defaultValue;
        }

        try {
            if (value != null) {
                value = value.trim();
            }
            return Color.parseColor(value);
        } catch (Exception e) {
            Log.e(TAG, "Can't parse color '" + value + "'", e);
        }

        return defaultValue;
    }


    /**
     * A null colour passes through as null instead of being adjusted.
     */
    @Nullable
    public static Integer adjustAlphaOrNull(@Nullable Integer color, float alpha) {
        if (color == null) {
            return null;
        }
        return adjustAlpha(color, alpha);
    }
}
