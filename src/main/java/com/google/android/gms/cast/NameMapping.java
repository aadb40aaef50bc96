/*
 * put fills three maps together, and each getter reads just one of them.
 */
package com.google.android.gms.cast;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

final class NameMapping {
    private final Map<String, String> forwardMap = new HashMap<>();
    private final Map<String, String> reverseMap = new HashMap<>();
    private final Map<String, Integer> indexMap = new HashMap<>();

    public NameMapping() {}

    public final int getIndex(String key) {
        Integer index = this.indexMap.get(key);
        if (index != null) {
            return index;
        }
        // An unknown key returns 0, the same result as a key stored with index 0.
        return 0;
    }

    public final NameMapping put(String key, String value, int index) {
        this.forwardMap.put(key, value);
        // Putting a key again with a new value leaves the old value mapped back to that key; for
        // example, put(a,x,1) then put(a,y,2) keeps getReverse(x) equal to a.
        this.reverseMap.put(value, key);
        this.indexMap.put(key, index);
        return this;
    }

    @Nullable
    public final String getForward(String key) {
        return this.forwardMap.get(key);
    }

    @Nullable
    public final String getReverse(String value) {
        return this.reverseMap.get(value);
    }
}
