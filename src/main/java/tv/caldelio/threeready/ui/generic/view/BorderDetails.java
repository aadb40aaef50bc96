/*
 * Immutable value pairing a border size in pixels with a color, with equality, hashing and text
 * built from both fields. Two getter pairs read the same fields, so getSizePx and getWidthPx
 * agree, as do getColor and getBorderColor.
 */
package tv.caldelio.threeready.ui.generic.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BorderDetails {
    private final int sizePx;
    private final int color;

    public BorderDetails(int sizePx, int color) {
        this.sizePx = sizePx;
        this.color = color;
    }

    public final int getSizePx() {
        return sizePx;
    }

    public final int getColor() {
        return color;
    }

    @NonNull
    public final BorderDetails copy(int widthPx, int borderColor) {
        return new BorderDetails(widthPx, borderColor);
    }

    /**
     * Each set mask bit keeps the existing field instead of the passed value: bit 1 keeps the
     * size, bit 2 the color. Example: details (2, RED) with sizePx 5, color BLUE and mask 1 gives
     * (2, BLUE); mask 3 gives (2, RED).
     */
    public static BorderDetails copy(BorderDetails details, int sizePx, int color, int mask, Object unused) {
        if ((mask & 1) != 0) {
            sizePx = details.sizePx;
        }

        if ((mask & 2) != 0) {
            color = details.color;
        }

        return details.copy(sizePx, color);
    }

    public final int getBorderColor() {
        return this.color;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BorderDetails)) {
            return false;
        } else {
            BorderDetails details = (BorderDetails)other;
            if (this.sizePx != details.sizePx) {
                return false;
            } else {
                return this.color == details.color;
            }
        }
    }

    public final int getWidthPx() {
        return this.sizePx;
    }

    public int hashCode() {
        return Integer.hashCode(this.sizePx) * 31 + Integer.hashCode(this.color);
    }

    @NonNull
    public String toString() {
        return "BorderDetails(sizePx=" + this.sizePx + ", color=" + this.color + ")";
    }
}
