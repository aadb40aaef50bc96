/*
 * Caches subtitle images by id or URI and draws them onto the current subtitle canvas. Images
 * arrive inline, as base64 or raw bytes wrapped in ImageEntry, or by URI, which starts an
 * ImageDownloadTask and leaves URI lookups empty until addImage stores the image. The cache is
 * guarded by synchronizing on this instance. A draw call has no effect until setCanvas has
 * supplied a canvas.
 */
package com.branovex.sdk.subtitles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ImagePool {
    private static final String TAG = "ImagePool";
    private static final int IMAGE_POOL_SIZE = 10;
    private final static Paint IMAGE_PAINT = new Paint();
    /**
     * Insertion-ordered and capped at IMAGE_POOL_SIZE: adding an eleventh distinct key evicts the
     * earliest inserted one, and putting an existing key again keeps its original position.
     */
    private final Map<String/*id*/, ImageEntry/*image*/> imagePool = new LinkedHashMap<String, ImageEntry>(IMAGE_POOL_SIZE) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > IMAGE_POOL_SIZE;
        }
    };
    /**
     * Used as a concurrent set of URIs whose download has started, with the URI as both key and
     * value.
     */
    private ConcurrentHashMap<String, String> pendingDownloadURLs = new ConcurrentHashMap<>();

    /* DRAW */
    @Nullable
    private Canvas subtitlesCanvas;


    /* STORE */

    private boolean addImageFromURI(final String URI) {
        synchronized (this) {
            // A URI that is already pending or cached starts no second download; the method
            // returns true in every case.
            if (pendingDownloadURLs.containsKey(URI)) {
                return true;
            }
            if (imagePool.containsKey(URI)) {
                return true;
            }
        }
        pendingDownloadURLs.put(URI, URI);
        synchronized (this) {
            new ImageDownloadTask(this).execute(URI);
        }
        return true;
    }

    void clear() {
        synchronized (this) {
            imagePool.clear();
        }
    }

    void setCanvas(@Nullable Canvas canvas) {
        subtitlesCanvas = canvas;
    }

    void addImage(String id, ImageEntry image) {
        pendingDownloadURLs.remove(id);
        synchronized (this) {
            imagePool.put(id, image);
        }
    }

    private void drawImageFromId(String id, int x1, int y1, int x2, int y2) {
        final ImageEntry image;
        synchronized (this) {
            image = imagePool.get(id);
        }
        if (image != null) {
            renderImage(x1, y1, x2, y2, image);
        }
    }

    private void drawImageFromURI(final String URI, int x1, int y1, int x2, int y2) {
        final ImageEntry image;
        synchronized (this) {
            image = imagePool.get(URI);
        }
        if (image != null) {
            renderImage(x1, y1, x2, y2, image);
        }
    }

    private void renderImage(int x1, int y1, int x2, int y2, final ImageEntry image) {
        if ((subtitlesCanvas == null) || (image == null) || image.getBitmap() == null) {
            return;
        }

        // The whole bitmap is scaled into the destination rectangle, so its drawn size is (x2 -
        // x1) by (y2 - y1) whatever the bitmap's own size.
        Rect src = new Rect(0, 0, image.getBitmap().getWidth(), image.getBitmap().getHeight());
        Rect dst = new Rect(x1, y1, x2, y2);
        subtitlesCanvas.drawBitmap(image.getBitmap(), src, dst, IMAGE_PAINT);
    }

    @Nullable
    private Point storeImage(@NonNull String id, @NonNull ImageEntry image) {
        ImageEntry existingImage;
        synchronized (this) {
            existingImage = imagePool.get(id);
        }
        //nothing changed, try to avoid a reload
        if (existingImage != null && existingImage.equals(image)) {
            if (existingImage.getBitmap() != null) {
                return new Point(existingImage.getBitmap().getWidth(), existingImage.getBitmap().getHeight());
            }
        } else {
            try {
                addImage(id, image);
                if (image.getBitmap() != null) {
                    return new Point(image.getBitmap().getWidth(), image.getBitmap().getHeight());
                }
            } catch (Exception e) {
                // Any failure while adding the image or reading its bitmap is logged and yields
                // null instead of propagating.
                Logger.error(TAG, "Error while decoding embedded image " + id + ": " + e.getMessage(), e);
            }
        }
        return null;
    }

    private Point storeImageFromBase64Data(final String id, final String base64Data) {
        ImageEntry image = new ImageEntry(base64Data);
        return storeImage(id, image);
    }

    private Point storeImageFromBinaryData(final String id, final byte[] binaryData) {
        ImageEntry image = new ImageEntry(binaryData);
        return storeImage(id, image);
    }

    private Point storeImageFromURI(final String URI) {
        final ImageEntry image;
        synchronized (this) {
            image = imagePool.get(URI);
        }
        // An uncached URI starts a download and returns null on this call; its size is returned
        // only by a later call, once the image is cached.
        if (image == null) {
            if (!addImageFromURI(URI)) {
                return null;
            }
            return null;
        }
        Bitmap img = image.getBitmap();
        if (img == null) {
            return null;
        }
        return new Point(img.getWidth(), img.getHeight());
    }

}
