package com.branovex.utils;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

/**
 * Utility for deep equality of Bundles, which do not compare their contents through equals().
 */
public class BundleUtils {

    /**
     * Compares two Bundles. The result is considered to be true if both bundles have the same
     * size and keys and the values stored under each key are equal. Nested bundles are compared
     * recursively.
     *
     * @param bundle1 The bundle to be compared.
     * @param bundle2 The bundle to be compared against.
     * @return Returns true iff both bundles are either null or not null with the same size, keys and values.
     */
    public static boolean areEqual(@Nullable Bundle bundle1, @Nullable Bundle bundle2) {
        if (bundle1 == null && bundle2 == null) {
            return true;
        }
        if (bundle1 != null && bundle2 != null) {
            // same size and include the same keys?
            if (bundle1.size() != bundle2.size()) {
                return false;
            }
            // check all keys of bundle are also in other bundle and that they match
            Set<String> keys = new HashSet<>(bundle1.keySet());
            keys.addAll(bundle2.keySet());
            for (String key : keys) {
                if (!bundle1.containsKey(key) || !bundle2.containsKey(key)) {
                    return false;
                }
                Object value1 = bundle1.get(key);
                Object value2 = bundle2.get(key);

                // Only the case where both values are Bundles recurses. Any other value, including
                // arrays, is compared by its equals().
                if (value1 instanceof Bundle && value2 instanceof Bundle) {
                    // we compare nested bundles
                    if (!areEqual((Bundle)value1, (Bundle)value2)) {
                        return false;
                    }
                } else if (value1 == null) {
                    if (value2 != null) {
                        return false;
                    }
                } else if (!value1.equals(value2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
