package f3;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Helper for accessing features in {@link Canvas}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class a_2 {

    /**
     * Only static helpers are declared here, and the private constructor prevents instances.
     */
    private a_2() {}

    /**
     * Returns the result of {@link Canvas#saveLayerAlpha} for the given bounds.
     *
     * @param canvas The canvas to perform the save operation
     * @param left The left side of the layer bounds
     * @param top The top of the layer bounds
     * @param right The right side of the layer bounds
     * @param bottom The bottom of the layer bounds
     * @param alpha The alpha to apply to the offscreen when drawing it
     *              back to the canvas
     * @return identifier for use with restoreToCount
     */
    public static int a(@NonNull Canvas canvas,
            float left, float top, float right, float bottom,
            int alpha) {
        // Each call pushes an offscreen layer. Pass the returned count to restoreToCount, or the
        // layer is never drawn back onto the canvas.
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }

    /**
     * Returns the result of {@link Canvas#saveLayerAlpha} for the given bounds.
     *
     * @param canvas The canvas to perform the save operation
     * @param bounds The layer bounds
     * @param alpha The alpha to apply to the offscreen when drawing it
     *              back to the canvas
     * @return identifier for use with restoreToCount
     */
    public static int b(@NonNull Canvas canvas, @Nullable RectF bounds,
            int alpha) {
        // Behaves like a() but takes the bounds as a RectF; a null bounds value is passed to
        // Canvas unchanged.
        return canvas.saveLayerAlpha(bounds, alpha);
    }
}
