/*
 * Keeps HLS key bytes in memory, keyed by URI, in a LinkedHashMap that drops the oldest inserted
 * entry once it holds more than the size limit (4 by default). Bytes enter through transformData,
 * both from the constructor's initial map and from callers. loadData hands them back once by
 * removing them, while isUriAllowed and loadKey only look. The whole map is written to and read
 * from a Parcel.
 */
package com.branovex.android.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A simple cache for managing HLS clear keys.
 */
public class MemoryHlsClearKeyCache extends HlsDataCallbacks implements Parcelable {
    public static final int DEFAULT_MAX_SIZE = 4;

    @NonNull
    private final HashMap<Uri, byte[]> entries;

    public MemoryHlsClearKeyCache() {
        this(DEFAULT_MAX_SIZE, null);
    }

    public MemoryHlsClearKeyCache(@Nullable Map<Uri, byte[]> initialCache) {
        this(DEFAULT_MAX_SIZE, initialCache);
    }

    public MemoryHlsClearKeyCache(final int maxCacheSize, @Nullable Map<Uri, byte[]> initialCache) {
        // Insertion-ordered map: removeEldestEntry runs after each put, so with a limit of 4 a
        // fifth distinct URI evicts the first one stored; putting an existing URI again keeps its
        // old position.
        entries = new LinkedHashMap<Uri, byte[]>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldest) {
                return size() > maxCacheSize;
            }
        };

        if (initialCache != null) {
            // An initial map larger than the limit is rejected instead of being trimmed by
            // eviction; one of exactly the limit is accepted.
            if (initialCache.size() > maxCacheSize) {
                throw new IllegalArgumentException("Provided cache has size of " + initialCache.size() + " and maxCacheSize is set to " + maxCacheSize);
            }

            for (Map.Entry<Uri, byte[]> entry : initialCache.entrySet()) {
                transformData(entry.getKey(), entry.getValue());
            }
        }
    }

    protected MemoryHlsClearKeyCache(Parcel in) {
        // A restored cache is always bounded by DEFAULT_MAX_SIZE, whatever limit the written cache
        // had; readMap puts each pair, so eviction applies while reading.
        this(DEFAULT_MAX_SIZE, null);
        in.readMap(entries, Uri.class.getClassLoader());
    }

    public static final Creator<MemoryHlsClearKeyCache> CREATOR = new Creator<MemoryHlsClearKeyCache>() {
        @Override
        public MemoryHlsClearKeyCache createFromParcel(Parcel in) {
            return new MemoryHlsClearKeyCache(in);
        }

        @Override
        public MemoryHlsClearKeyCache[] newArray(int size) {
            return new MemoryHlsClearKeyCache[size];
        }
    };

    @Override
    public boolean isUriAllowed(@NonNull Uri uri) {
        return entries.containsKey(uri);
    }

    @Override
    @Nullable
    public byte[] loadKey(@Nullable Uri uri) {
        // A null URI yields null instead of reaching the map lookup.
        return uri == null ? null : entries.get(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public byte[] transformData(@NonNull Uri uri, @NonNull byte[] data) {
        // Returns the bytes previously stored for this URI, or null if there were none.
        return entries.put(uri, data);
    }

    @Override
    @Nullable
    public byte[] loadData(@NonNull Uri uri) {
        // Removing makes each stored payload available once: a second call for the same URI
        // returns null, and isUriAllowed becomes false for it.
        return entries.remove(uri);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(entries);
    }
}
