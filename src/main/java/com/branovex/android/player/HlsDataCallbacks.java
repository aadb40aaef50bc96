/*
 * Adapts a subclass to the Callbacks interface handed to the HLS source. The single callbacks
 * instance forwards getData, getKey, transform and allowsUri to loadData, loadKey, transformData
 * and isUriAllowed. A subclass therefore implements only these four methods, and getCallbacks
 * returns that same instance on every call.
 */
package com.branovex.android.player;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HlsDataCallbacks {

    /** The data hooks handed to the HLS source: segment data, keys, segment transform, URI filter. */
    public interface Callbacks {
        @Nullable
        byte[] getData(@NonNull Uri uri);

        @Nullable
        byte[] getKey(@Nullable Uri uri);

        @Nullable
        byte[] transform(@NonNull Uri uri, @NonNull byte[] bytes);

        boolean allowsUri(@NonNull Uri uri);
    }

    /**
     * As an anonymous inner class it holds a reference to this object, so whatever keeps the
     * callbacks also keeps the subclass instance reachable.
     */
    @NonNull
    private final Callbacks callbacks = new Callbacks() {
        @Nullable
        @Override
        public byte[] getData(@NonNull Uri uri) {
            return loadData(uri);
        }

        @Nullable
        @Override
        public byte[] getKey(@Nullable Uri uri) {
            return loadKey(uri);
        }

        @Nullable
        @Override
        public byte[] transform(@NonNull Uri uri, @NonNull byte[] bytes) {
            return transformData(uri, bytes);
        }

        @Override
        public boolean allowsUri(@NonNull Uri uri) {
            return isUriAllowed(uri);
        }
    };

    public abstract boolean isUriAllowed(@NonNull Uri uri);

    @Nullable
    public abstract byte[] loadKey(@Nullable Uri uri);

    @NonNull
    Callbacks getCallbacks() {
        return callbacks;
    }

    @Nullable
    public abstract byte[] transformData(@NonNull Uri uri, @NonNull byte[] rawSegment);

    @Nullable
    public abstract byte[] loadData(@NonNull Uri uri);
}
