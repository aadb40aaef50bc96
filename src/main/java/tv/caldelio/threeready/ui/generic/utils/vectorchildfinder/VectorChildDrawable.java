package tv.caldelio.threeready.ui.generic.utils.vectorchildfinder;

import android.content.res.Resources;
import android.graphics.drawable.DrawableWrapper;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * A vector drawable loaded from a resource, as the player icons use it: created fresh for each
 * tint, so a colour filter set on it affects no other drawable of the same resource.
 */
public class VectorChildDrawable extends DrawableWrapper {

    private VectorChildDrawable(VectorDrawableCompat drawable) {
        super(drawable);
    }

    /**
     * Loads the vector drawable resource; null when it cannot be loaded.
     */
    @Nullable
    public static VectorChildDrawable create(Resources resources, int resId, @Nullable Resources.Theme theme) {
        VectorDrawableCompat drawable = VectorDrawableCompat.create(resources, resId, theme);
        return drawable == null ? null : new VectorChildDrawable(drawable);
    }

    /**
     * Without caching the drawable keeps no state shared with other drawables of its resource.
     */
    public void setAllowCaching(boolean allowCaching) {
        if (!allowCaching) {
            getDrawable().mutate();
        }
    }
}
