/*
 * Persists raw keys in a private SharedPreferences file, one string entry per key name holding the
 * key bytes as Base64 without line breaks. Reads decode each entry back to bytes; writes use
 * apply(), which updates the in-memory preferences at once and saves to disk in the background.
 */
package com.branovex.android.drm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class PreferencesKeyStore extends BaseKeyStore {
    public static final String DEFAULT_PREFS_NAME = "branovex.offline.keys";

    protected final SharedPreferences preferences;

    public PreferencesKeyStore(@NonNull Context context) {
        this(context, DEFAULT_PREFS_NAME);
    }

    public PreferencesKeyStore(@NonNull Context context, @NonNull String preferencesName) {
        this(context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE));
    }

    public PreferencesKeyStore(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public int getKeyCount() {
        // Counts every entry in the preferences file, so entries written by other code under the
        // same file name are counted too.
        return preferences.getAll().size();
    }

    @Nullable
    @Override
    protected byte[] getRawKey(@NonNull String keyName) {
        final String valueString = preferences.getString(keyName, null);
        if (valueString != null) {
            return decodeBase64(valueString);
        }
        return null;
    }

    @Nullable
    @Override
    protected Map<String, byte[]> getRawKeys() {
        final Map<String, ?> persistedValues = preferences.getAll();
        final Map<String, byte[]> allDownloadContainers = new HashMap<String, byte[]>(persistedValues.size());
        for (String s : persistedValues.keySet()) {
            // Assumes every entry is a String as written by putRawKey.
            final String value = (String) persistedValues.get(s);
            if (value != null) {
                allDownloadContainers.put(s, decodeBase64(value));
            }
        }
        return allDownloadContainers;
    }

    @Override
    protected void putRawKey(@NonNull String keyName, @NonNull byte[] keyValue) {
        preferences.edit().putString(keyName, encodeBase64(keyValue)).apply();
    }

    @Nullable
    @Override
    protected Map<String, byte[]> drainRawKeys() {
        // Reads all values before clearing, so the returned map holds what was stored.
        final Map<String, byte[]> values = getRawKeys();
        preferences.edit().clear().apply();
        return values;
    }

    @Override
    protected boolean removeRawKey(@NonNull String keyName) {
        if (preferences.contains(keyName)) {
            // The contains check lets the method report false for a name that was never stored.
            preferences.edit().remove(keyName).apply();
            return true;
        }
        return false;
    }


    private static byte[] decodeBase64(String encodedData) {
        // Decoding throws IllegalArgumentException if the stored string is not valid Base64.
        return Base64.decode(encodedData, Base64.NO_WRAP);
    }

    private static String encodeBase64(@NonNull byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
