/*
 * Converts an Android Bundle into a JSONObject, recursing into nested bundles and wrapping
 * collections in JSON arrays.
 */
package com.branovex.android.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BundleUtils {

    private static final String TAG = "DataUtils";

    private BundleUtils() {

    }

    @NonNull
    public static JSONObject toJson(@Nullable Bundle bundle) {
        JSONObject json = new JSONObject();
        // A null or empty bundle yields an empty object, never null.
        if (bundle == null || bundle.isEmpty()) {
            return json;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                if (value instanceof Bundle) {
                    // Nested bundles become nested JSON objects through the same method, so any
                    // depth is flattened into one tree.
                    json.put(key, toJson((Bundle) value));
                } else if (value instanceof Collection<?>) {
                    json.put(key, new JSONArray((Collection<?>) value));
                } else {
                    json.put(key, value);
                }
            } catch (JSONException e) {
                Logger.debug(TAG, "Couldn't add entry to JSON: " + key + " : " + value);
            }
        }
        return json;
    }
}
