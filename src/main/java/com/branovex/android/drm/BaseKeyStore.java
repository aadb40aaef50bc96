package com.branovex.android.drm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.DrmKeyStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses hold raw bytes. The final public methods convert between those bytes and
 * DrmKeyStorage: putKey stores toBytes() and getKey rebuilds the key with the DrmKeyStorage
 * constructor.
 */
abstract public class BaseKeyStore {
    private final static String TAG = "KeyStore";

    public abstract int getKeyCount();

    /**
     * Get a single key from the key store. May return null if there is no key stored with the
     * given name.
     * <p>
     * This is a helper method calling {@link #getRawKey(String)} and constructing a {@link DrmKeyStorage} instance from the returned data.
     *
     * @param keyName name of the key
     * @return {@link DrmKeyStorage} holding the initial key or null
     */
    @Nullable
    final public DrmKeyStorage getKey(@NonNull String keyName) {
        final byte[] key = getRawKey(keyName);
        if (key == null) {
            return null;
        }
        return new DrmKeyStorage(key);
    }

    /**
     * Get all stored keys. May return an empty Map if there are no keys.
     * <p>
     * This is a helper method calling {@link #getRawKeys()} and constructing a {@link DrmKeyStorage} instance for each entry from the returned data.
     *
     * @return A map of all key-value pairs. May be an empty map.
     */
    @NonNull
    final public Map<String, DrmKeyStorage> getAllKeys() {
        // A null from getRawKeys yields an empty map, so callers never see null.
        final Map<String, byte[]> allKeys = getRawKeys();
        // This is a fresh map, so callers may modify it without touching the store.
        final Map<String, DrmKeyStorage> allKeysStorage = new HashMap<String, DrmKeyStorage>();
        if (allKeys != null) {
            for (String key : allKeys.keySet()) {
                allKeysStorage.put(key, new DrmKeyStorage(allKeys.get(key)));
            }
        }
        return allKeysStorage;
    }

    /**
     * Get the raw data from the key store.
     * This may return null if the implementation has an error.
     * <p>
     * Calling {@link #getKey(String)} may be preferred if only one key is needed.
     *
     * @return A map containing all values or null.
     */
    @Nullable
    protected abstract Map<String, byte[]> getRawKeys();

    /**
     * Get a single raw key from the key store. May return null if there is no key stored with the
     * given name.
     *
     * @param keyName name of the key
     * @return array with the key data or null
     */
    @Nullable
    protected abstract byte[] getRawKey(@NonNull String keyName);

    /**
     * Put a single key into the key store.
     * This may throw or silently ignore exceptions in case of errors
     *
     * @param keyName name of the key
     * @param keyValue key data
     */
    final public void putKey(@NonNull String keyName, @NonNull DrmKeyStorage keyValue) {
        putRawKey(keyName, keyValue.toBytes());
    }

    /**
     * Put a single key into the key store.
     * This may throw or silently ignore exceptions in case of errors
     *
     * @param keyName name of the key
     * @param keyValue key data
     */
    protected abstract void putRawKey(@NonNull String keyName, @NonNull byte[] keyValue);

    /**
     * Remove the given key
     *
     * @param keyName name of the key
     * @return true if the key was removed or something else depending on the actual implementation
     */
    final public boolean removeKey(@NonNull String keyName) {
        // The result is whatever the subclass reports. MemoryKeyStore and PreferencesKeyStore
        // return false only when the name was absent.
        return removeRawKey(keyName);
    }

    /**
     * Remove the given key
     *
     * @param keyName name of the key
     * @return true if the key was removed or something else depending on the actual implementation
     */
    abstract protected boolean removeRawKey(@NonNull String keyName);

    /**
     * Returns the data previously stored from the key store and clears all values.
     * <p>
     * This is a helper method calling {@link #drainRawKeys()} and constructing a {@link DrmKeyStorage} instance for each entry from the returned data.
     *
     * @return A map containing all values. May be an empty map.
     */
    @NonNull
    final public Map<String, DrmKeyStorage> drainAllKeys() {
        // The subclass clears its storage inside drainRawKeys, so afterwards the entries exist
        // only in the returned map.
        Map<String, byte[]> entries = drainRawKeys();
        Map<String, DrmKeyStorage> keys = new HashMap<String, DrmKeyStorage>();
        // Null is treated as empty, matching getAllKeys.
        if (entries != null) {
            for (String kv : entries.keySet()) {
                keys.put(kv, new DrmKeyStorage(entries.get(kv)));
            }
        }
        return keys;
    }

    /**
     * Get all raw entries and clear all values in the key store.
     *
     * @return A map containing all values or null.
     */
    @Nullable
    abstract protected Map<String, byte[]> drainRawKeys();

}
