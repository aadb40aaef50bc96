package app.tv.model;

import android.media.tv.TvContract;

import androidx.annotation.Nullable;

/**
 * List of tuner types.
 */
public enum TunerType {
    /**
     * fromTifType scans in this order and returns the first match, so two constants sharing one
     * TIF type would hide the later one.
     */
    DvbC(1, TvContract.Channels.TYPE_DVB_C),
    DvbT(2, TvContract.Channels.TYPE_DVB_T),
    /**
     * These three have no TIF type, so fromTifType never returns them.
     */
    Iptv(3, null),
    Ott(4, null),
    App(5, null);

    public final int priority;

    @Nullable
    public final String tifType;

    TunerType(int priority, @Nullable String tifType) {
        this.priority = priority;
        this.tifType = tifType;
    }

    /**
     * Returns the tuner type with the given TIF type, or null if there is none.
     */
    public static TunerType fromTifType(String type) {
        for (TunerType tunerType : values()) {
            String tifType = tunerType.tifType;
            // A null or unknown type matches nothing, so the method returns null.
            if (tifType != null && tifType.equals(type)) {
                return tunerType;
            }
        }
        return null;
    }
}
