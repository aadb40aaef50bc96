package com.google.android.gms.cast;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines media segment format for HLS media.
 */
@Retention(RetentionPolicy.CLASS)
public @interface HlsSegmentFormat {
    /**
     * MPEG-2 transport stream segments.
     */
    @NonNull
    String MPEG2_TS = "mpeg2_ts";

    /**
     * Fragmented MP4 segments.
     */
    @NonNull
    String FMP4 = "fmp4";
}
