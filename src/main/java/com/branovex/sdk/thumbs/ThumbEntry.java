/*
 * Holds one thumbnail record with its timestamp, Uri, size and tile rectangle; the loaded flag is
 * guarded by the entry's own monitor.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Point;
import android.net.Uri;

class ThumbEntry implements Comparable<ThumbEntry> {
    long timestamp;
    Uri uri;
    Point size;

    int tileX = -1;
    int tileY = -1;
    int tileWidth = -1;
    int tileHeight = -1;

    @Override
    public int compareTo(ThumbEntry o) {
        // Ordering uses timestamp alone, so entries with equal timestamps compare as 0 whatever
        // their Uris; ThumbIndex's binary searches depend on this.
        return Long.compare(timestamp, o.timestamp);
    }

    private boolean loaded;

    synchronized boolean isLoaded() {
        return loaded;
    }

    synchronized void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
