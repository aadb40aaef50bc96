/*
 * Looks up a drawable in the app's own package by resource name, logging and returning null when
 * the lookup or load throws.
 */
package tv.caldelio.threeready.ui.generic.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class DrawableLoader {

    private static final String RESOURCE_TYPE_DRAWABLE = "drawable";
    private static final String TAG = "tv.caldelio.threeready.ui.generic.utils.d";

    /**
     * Gets the drawable by name, or null if it is not found.
     */
    public static Drawable getDrawableByName(Context context, String name) {
        Drawable drawable = null;
        try {
            // getIdentifier gives 0 for an unknown name; getDrawable(0) then throws, which the
            // catch turns into a null result.
            int resourceId = context.getResources().getIdentifier(name,RESOURCE_TYPE_DRAWABLE,
                    context.getPackageName());
            drawable = context.getResources().getDrawable(resourceId);
        } catch (Exception ex) {
            Log.e(TAG,"The resource is not found");
        }
            return drawable;
    }
}
