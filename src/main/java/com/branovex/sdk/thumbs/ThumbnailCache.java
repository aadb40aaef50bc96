/*
 * Keeps downloaded thumbnail image bytes in memory by URI and turns them into tile bitmaps on
 * request. load fills the byte map from a ThumbDataSource. cropTile decodes an image's bytes,
 * keeping only the most recently decoded bitmap and its URI so later tiles of the same image skip
 * decoding, then cuts out the tile. The byte map and the decoded pair are guarded by separate
 * locks.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

class ThumbnailCache {

    private final Map<Uri, byte[]> bytesByUri = new HashMap<>();

    private Bitmap decodedBitmap;

    private Uri decodedUri;

    private final Object decodeLock = new Object();

    boolean contains(@NonNull ThumbEntry thumbnail){
        if(thumbnail == null){
            return false;
        }
        synchronized (bytesByUri) {
            return bytesByUri.containsKey(thumbnail.uri);
        }
    }

    /**
     * Drops only the bytes; if this URI is the decoded one, cropTile can still serve it from the
     * kept bitmap.
     */
    public boolean remove(@NonNull ThumbEntry thumbnailFrame) {
        synchronized (bytesByUri) {
            return bytesByUri.remove(thumbnailFrame.uri) != null;
        }
    }

    @Nullable
    Bitmap cropTile(@NonNull ThumbEntry thumbnail) throws Exception{
        if(thumbnail == null){
            return null;
        }
        boolean decoded;
        Bitmap tile;
        synchronized (decodeLock) {
            // The check and the decode take the lock separately. The local tile keeps whichever
            // bitmap was read, even if another thread replaces the shared one in between.
            decoded = decodedUri != null && decodedUri.equals(thumbnail.uri);
            tile = decodedBitmap;
        }
        if(!decoded){
            //need to decode
            byte[] cachedBytes;
            synchronized (bytesByUri) {
                cachedBytes = bytesByUri.get(thumbnail.uri);
            }
            if (cachedBytes == null) {
                return null;
            }
            synchronized (decodeLock) {
                decodedBitmap = BitmapFactory.decodeByteArray(cachedBytes, 0, cachedBytes.length);
                decodedUri = thumbnail.uri;
                tile = decodedBitmap;
                // A failed decode clears decodedUri, so the next call tries again rather than
                // matching a null bitmap.
                if(decodedBitmap == null){
                    decodedUri = null;
                    return null;
                }
            }
        }
        // crop tile if needed
        synchronized (decodeLock) {
            Bitmap bitmap = tile;
            if (thumbnail.size != null) {
                // In grid mode, size holds the column and row counts. Example: an 800 × 450 image
                // with size 5 × 5 gives 160 × 90 tiles, and tileX 2, tileY 1 crops from (320, 90).
                // A 1 × 1 size returns the whole image.
                if (thumbnail.size.x > 1 || thumbnail.size.y > 1) {
                    int w = bitmap.getWidth() / thumbnail.size.x;
                    int h = bitmap.getHeight() / thumbnail.size.y;
                    bitmap = Bitmap.createBitmap(bitmap, thumbnail.tileX * w, thumbnail.tileY * h, w, h);
                }
            } else {
                // Without a size, tileX and tileY are pixel offsets and tileWidth and tileHeight
                // are pixel sizes; a negative tileX returns the whole image.
                if (thumbnail.tileX >= 0) {
                    bitmap = Bitmap.createBitmap(bitmap, thumbnail.tileX, thumbnail.tileY, thumbnail.tileWidth, thumbnail.tileHeight);
                }
            }
            return bitmap;
        }
    }

    @Nullable
    public void load(@NonNull ThumbEntry thumbnail, @NonNull ThumbDataSource dataSource) throws Exception {
        if(!contains(thumbnail)){
            byte[] read;
            // Reads are serialized per data source object, not per URI. Two threads may both miss
            // and read the same URI, and the later put wins.
            synchronized (dataSource) {
                read = dataSource.readBytes(thumbnail.uri);
            }
            if (read == null) {
                return;
            }
            synchronized (bytesByUri) {
                bytesByUri.put(thumbnail.uri, read);
            }
        }
        // Reached when the bytes were already present or were just stored; a null read returns
        // earlier and leaves the entry unloaded.
        thumbnail.setLoaded(true);
    }
}
