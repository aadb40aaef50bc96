package com.branovex.android.player;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.e_2;

/**
 * Adapts the abstract methods below to the object returned by getCallbacks. Each callback
 * delegates one to one, and only loadKey accepts a null URI.
 */
public abstract class HlsDataCallbacks {
    @NonNull
    private final e_2 callbacks = new e_2() {
        @Nullable
        @Override
        public byte[] a(@NonNull Uri uri) {
            return loadData(uri);
        }

        @Nullable
        @Override
        public byte[] b(@Nullable Uri uri) {
            return loadKey(uri);
        }

        @Nullable
        @Override
        public byte[] c(@NonNull Uri uri, @NonNull byte[] bytes) {
            return transformData(uri, bytes);
        }

        @Override
        public boolean d(@NonNull Uri uri) {
            return isUriAllowed(uri);
        }
    };

    public abstract boolean isUriAllowed(@NonNull Uri uri);

    @Nullable
    public abstract byte[] loadKey(@Nullable Uri uri);

    @NonNull
    e_2 getCallbacks() {
        // The same instance is returned on every call.
        return callbacks;
    }

    @Nullable
    public abstract byte[] transformData(@NonNull Uri uri, @NonNull byte[] rawSegment);

    @Nullable
    public abstract byte[] loadData(@NonNull Uri uri);
}
