/*
 * Keeps raw keys in a static map, so every MemoryKeyStore instance shares the same contents for
 * the life of the process and nothing is persisted.
 */
package com.branovex.android.drm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MemoryKeyStore extends BaseKeyStore {
    private static final Map<String , byte[]> keys = new HashMap<String, byte[]>();

    @Override
    public int getKeyCount() {
        return keys.size();
    }

    @Nullable
    @Override
    protected byte[] getRawKey(@NonNull String keyName) {
        return keys.get(keyName);
    }

    @Nullable
    @Override
    protected Map<String, byte[]> getRawKeys() {
        // Returns a read-only view of the live map; getAllKeys copies it into a new map.
        return Collections.unmodifiableMap(keys);
    }

    @Override
    protected void putRawKey(@NonNull String keyName, @NonNull byte[] keyValue) {
        keys.put(keyName, keyValue);
    }

    @Nullable
    @Override
    protected Map<String, byte[]> drainRawKeys() {
        // Copies before clearing so the returned map keeps the entries.
        final Map<String, byte[]> values = new HashMap<String, byte[]>(keys);
        keys.clear();
        return values;
    }

    @Override
    protected boolean removeRawKey(@NonNull String keyName) {
        // Reports false when the name was absent.
        if (keys.containsKey(keyName)) {
            keys.remove(keyName);
            return true;
        }
        return false;
    }
}
