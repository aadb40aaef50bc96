/*
 * Holds one Format with its index, selected state and a Format array, plus a mutable flag word
 * that filters such as VideoFilterManager OR bits into. Flags start at zero, hasFlags reports
 * whether any bit is set, and only clearFlags resets them.
 */
package player.filter;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.Format;

public final class TrackFormatState {
    @NonNull
    private final Format format;
    private int flags;
    private final int index;
    private final boolean selected;
    @NonNull
    private final Format[] formats;

    public TrackFormatState(@NonNull Format format, int index, @NonNull Format[] formats, boolean selected) {
        this.format = format;
        this.flags = 0;
        this.index = index;
        this.selected = selected;
        this.formats = formats;
    }

    public int getFlags() {
        return this.flags;
    }

    @NonNull
    public Format getFormat() {
        return this.format;
    }

    @NonNull
    public Format[] getFormats() {
        // Returns the array itself, so changes a caller makes to it are seen by every holder of
        // this state.
        return this.formats;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean hasFlags() {
        return this.flags != 0;
    }

    public void clearFlags() {
        this.flags = 0;
    }

    /**
     * Sets bit 10, value 1024, which lies above the 32 to 512 bits VideoFilterManager sets and so
     * stays distinguishable from them.
     */
    public void addDefaultFlag() {
        this.addFlags(0b10000000000);
    }

    /**
     * OR keeps earlier bits; adding a bit that is already set changes nothing.
     */
    public void addFlags(final int flag) {
        this.flags |= flag;
    }
}
