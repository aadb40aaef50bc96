/*
 * Glide bitmap transformation that fits an image into a fixed width-by-height box with its aspect
 * ratio kept, shrinks it, and draws it onto a new bitmap. The gravity flags choose whether the
 * image is centred on each axis; the FIT flags instead crop the output to the image's own size on
 * that axis. The box comes from the constructor, not from Glide's outWidth and outHeight. The same
 * three values feed the disk cache key, equals and hashCode, so different settings are cached
 * separately.
 */
package tv.caldelio.threeready.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GravityTransformation extends BitmapTransformation {
    public static final int GRAVITY_CENTER_VERTICAL = 0x02;
    public static final int GRAVITY_CENTER_HORIZONTAL = 0x04;
    public static final int GRAVITY_CENTER = GRAVITY_CENTER_VERTICAL | GRAVITY_CENTER_HORIZONTAL;
    public static final int FIT_HEIGHT = 0x08;
    public static final int FIT_WIDTH = 0x10;
    public static final int FIT_BOTH = FIT_HEIGHT | FIT_WIDTH;

    private static final float SHRINK_FACTOR = 0.4f;

    private static final String ID = "tv.caldelio.threeready.ui.utils.l";
    private static final byte[] ID_BYTES = GravityTransformation.class.getCanonicalName().getBytes(Key.CHARSET);

    private final int width;
    private final int height;
    private final int gravity;

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The three ints take four bytes each in these twelve bytes, so any change to width,
        // height or gravity gives a new disk cache key.
        messageDigest.update(ByteBuffer.allocate(12).putInt(width).putInt(height).putInt(gravity).array());
    }

    public GravityTransformation(int width, int height, int gravity) {
        this.width = width;
        this.height = height;
        this.gravity = gravity;
    }

    /**
     * Defaults to FIT_BOTH, so the output bitmap is exactly the shrunk image size with no padding.
     */
    public GravityTransformation(int width, int height) {
        this.width = width;
        this.height = height;
        this.gravity = FIT_BOTH;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        float imageHeight, imageWidth;
        float left, top;

        float targetWidth = this.width;
        float targetHeight = this.height;
        float ratioImage = ((float) toTransform.getWidth())/((float) toTransform.getHeight());
        float shrinkFactor;
        if (this.height*ratioImage<=this.width){
            imageWidth = this.height*ratioImage;
            imageHeight = this.height;
        } else {
            imageWidth = this.width;
            imageHeight = this.width/ratioImage;
        }

        // The shrink grows with how much of the box the fitted image covers. A 400 by 100 image in
        // a 200 by 100 box fits as 200 by 50, with coverage 0.5 and shrink 0.2, giving 160 by 40;
        // centred, left is 20 and top is 30.
        float sizeAdjustFactor = (imageWidth*imageHeight)/(this.width*this.height);
        shrinkFactor = SHRINK_FACTOR * sizeAdjustFactor;

        imageWidth -= imageWidth*shrinkFactor;
        imageHeight -= imageHeight*shrinkFactor;

        // Horizontal position
        if ((gravity & GRAVITY_CENTER_HORIZONTAL) == GRAVITY_CENTER_HORIZONTAL) {
            left = (this.width - imageWidth)/2;
        } else {
            left = 0;
        }

        // Vertical position
        if ((gravity & GRAVITY_CENTER_VERTICAL) == GRAVITY_CENTER_VERTICAL) {
            top = (this.height - imageHeight)/2;
        } else {
            top = 0;
        }

        // Vertical size
        if ((gravity & FIT_HEIGHT) == FIT_HEIGHT) {
            // The FIT flags are applied after gravity, so they override centring on their axis:
            // the output shrinks to the image and the offset goes back to 0.
            targetHeight = imageHeight;
            top = 0;
        }

        // Horizontal size
        if ((gravity & FIT_WIDTH) == FIT_WIDTH) {
            targetWidth = imageWidth;
            left = 0;
        }

        // The output size is rounded to whole pixels and is always ARGB_8888.
        Bitmap result = pool.get(Math.round(targetWidth), Math.round(targetHeight), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        RectF targetRect = new RectF(left, top, left + imageWidth, top + imageHeight);

        canvas.drawBitmap(toTransform, null, targetRect, paint);

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GravityTransformation)) {
            return false;
        }
        GravityTransformation other = (GravityTransformation) o;
        return width == other.width && height == other.height && gravity == other.gravity;
    }

    @Override
    public int hashCode() {
        return ((ID.hashCode() * 31 + width) * 31 + height) * 31 + gravity;
    }
}
