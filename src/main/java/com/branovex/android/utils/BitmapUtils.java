/*
 * Decodes image bytes into bitmaps, either at full size or by first reading only the dimensions
 * and then choosing a power-of-two sample size that shrinks the longer edge toward a maximum.
 */
package com.branovex.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap decode(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap decodeSampled(byte[] data, int maxSize) {
        // A zero or negative maxSize means no limit, so the image is decoded at full size.
        if (maxSize <= 0) {
            return decode(data);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixel
        // memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int scale = 1;
        if (options.outHeight > maxSize || options.outWidth > maxSize) {
            // The exponent is log base 0.5 of maxSize over the longer edge. For example, a
            // 4000-pixel edge with maxSize 1000 gives 2, so scale is 4. Because the exponent is
            // rounded rather than raised, a 1400-pixel edge with maxSize 1000 gives 0.49, which
            // rounds to 0, so scale stays 1.
            double log = Math.log(maxSize / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5);
            scale = (int) Math.pow(2, (int) Math.round(log));
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
