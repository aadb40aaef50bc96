/*
 * Keeps ThumbEntry objects in a list sorted by ascending timestamp and finds the one near a given
 * time. add keeps that order by appending or by binary-search insertion; find binary-searches a
 * start index, then walks outward in the direction the flags choose, skipping unloaded entries
 * when asked. Each method locks on the list, the only state.
 */
package com.branovex.sdk.thumbs;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ThumbIndex {

    private final List<ThumbEntry> entries = new ArrayList<>();

    void add(ThumbEntry entry) {
        synchronized (entries) {
            // Fast path: a timestamp past the last one is appended without a search. An empty list
            // falls through to the search, which returns -1 and so inserts at 0.
            if (!entries.isEmpty() && entries.get(entries.size() -1 ).timestamp < entry.timestamp) {
                entries.add(entry);
            } else {

                int i = Collections.binarySearch(entries, entry);
                if (i < 0) {
                    // location of insertion point
                    i = -i - 1;
                }
                // An equal timestamp is inserted beside its match rather than replacing it, so
                // duplicates coexist.
                entries.add(i, entry);
            }
        }
    }

    void clear() {
        synchronized (entries) {
            entries.clear();
        }
    }

    ThumbEntry get(int i) {
        synchronized (entries) {
            return entries.get(i);
        }
    }

    int size() {
        synchronized (entries) {
            return entries.size();
        }
    }

    boolean contains(long timestamp, int flags, boolean requiresLoaded) {
        return find(timestamp, flags, requiresLoaded) != null;
    }

    ThumbIndex copy() {
        ThumbIndex copy = new ThumbIndex();
        synchronized (entries) {
            // Copies references only, so both indexes share the same ThumbEntry objects and loaded
            // state set through one shows in the other.
            copy.entries.addAll(entries);
        }
        return copy;
    }

    @Nullable
    ThumbEntry find(long timestamp, int flags, boolean requiresLoaded) {
        synchronized (entries) {
            ThumbEntry key = new ThumbEntry();
            key.timestamp = timestamp;
            int i = Collections.binarySearch(entries, key);
            if (i == -1) {
                // Earlier than the first entry: nothing lies before it, but flags 1 and 2 can
                // still match the first entry.
                if (entries.isEmpty() || (flags != 1 && flags != 2)) {
                    return null;
                }
                if (flags == 2) {
                    // gives i = 0 below; flag 1 keeps -1 and steps forward to 0
                    i = -2;
                }
            }

            // E.g. with timestamps [10, 20, 30] and a lookup of 25, binarySearch returns -3, so i
            // becomes 1 (entry 20).
            if (i < 0) {
                // index of the last entry before the timestamp
                i = (-i) - 2;
            }

            // 0: search before, 1: search after, 2: search closest
            final boolean searchClosestBefore = flags == 0;
            final boolean searchClosestAfter = flags == 1;
            final boolean searchClosest = flags == 2;
            if (i < entries.size() - 1) {
                if (searchClosestAfter) {
                    i = i + 1;
                } else if (searchClosest) {
                    final long startDelta = Math.abs(entries.get(i).timestamp - timestamp);
                    final long endDelta = Math.abs(entries.get(i + 1).timestamp - timestamp);
                    // Ties go to the earlier entry: 25 lies 5 from both 20 and 30, so i stays 1.
                    if (startDelta > endDelta) {
                        i = i + 1;
                    }
                }
            }
            // Large enough for forward to reach the last index and backward to reach 0; with i = 1
            // and three entries, maxReach is 1.
            final int maxReach = Math.max(entries.size() - i, i) - 1;
            // Each step tries i + a and then i - (a + 1), so flag 2 visits 1, 0, 2 in the example,
            // flag 0 only steps down, flag 1 only steps up, and any other flag tries entry i
            // alone.
            for (int a = 0; a <= maxReach; a++) {
                final int forward = i + a;
                if (forward <= entries.size() - 1 && (searchClosestAfter || searchClosest || a == 0)) {
                    final ThumbEntry candidate = entries.get(forward);
                    if (!requiresLoaded || candidate.isLoaded()) {
                        return candidate;
                    }
                }
                final int backward = i - (a + 1);
                if (backward >= 0 && (searchClosestBefore || searchClosest)) {
                    final ThumbEntry candidate = entries.get(backward);
                    if (!requiresLoaded || candidate.isLoaded()) {
                        return candidate;
                    }
                }
            }
        }
        return null;
    }
}
