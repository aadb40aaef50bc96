package tv.caldelio.threeready.ui.generic.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * Colour helpers for loaded card images (the recording cards tint their select icon with it).
 */
object ImageColorUtils {

    /**
     * Draws the drawable into a bitmap of its own size (a BitmapDrawable gives its bitmap).
     */
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()

    /**
     * The colour that dominates the image: the bitmap scaled down to one pixel, which averages all
     * its pixels.
     */
    @JvmStatic
    fun getDominantColor(bitmap: Bitmap): Int = Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0)
}
