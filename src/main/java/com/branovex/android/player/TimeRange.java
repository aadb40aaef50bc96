package com.branovex.android.player;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * A time range with an optional id and URI
 */
public class TimeRange {
    public final long start;
    private long end;
    /**
     * An optional id for this time range
     */
    @Nullable
    public final String id;

    /**
     * An optional URI for this time range
     */
    @Nullable
    public final Uri uri;

    private boolean ended;

    public TimeRange(long start) {
        this(start, null);
    }

    public TimeRange(long start, String id) {
        this(start, id, null);
    }

    public TimeRange(long start, String id, Uri uri) {
        // An end of -1 marks an open range, which contains no time until setEnd is called.
        this(start, -1, id, uri);
    }

    public TimeRange(long start, long end, String id, Uri uri) {
        this.start = start;
        this.end = end;
        this.id = id;
        this.uri = uri;
    }

    public long getEnd() {
        return end;
    }

    public boolean isEnded() {
        return ended;
    }

    public boolean contains(long t) {
        // The range is not closed
        if (end < 0) return false;
        // Both ends are inclusive: start 1000 and end 2000 contain both 1000 and 2000.
        return (t >= start) && (t <= end);
    }

    public void setEnd(long end) {
        this.end = end;
    }

    /**
     * Kept apart from end; setting an end does not mark the range ended.
     */
    public void setEnded(boolean ended) {
        this.ended = ended;
    }
}
