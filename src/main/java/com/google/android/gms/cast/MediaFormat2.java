package com.google.android.gms.cast;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Declares the media format names.
 */
@Retention(RetentionPolicy.CLASS)
public @interface MediaFormat2 {
    /**
     * The raw AAC format.
     */
    @NonNull
    String AAC = "aac";

    /**
     * The MP3 audio format.
     */
    @NonNull
    String MP3 = "mp3";

    /**
     * The Enhanced AC3 audio format.
     */
    @NonNull
    String E_AC3 = "e-ac3";

    /**
     * The TS container.
     */
    @NonNull
    String TS = "ts";

    /**
     * The AC3 audio format.
     */
    @NonNull
    String AC3 = "ac3";

    /**
     * The fragmented MP4 container.
     */
    @NonNull
    String FMP4 = "fmp4";

    /**
     * The TS-based AAC format.
     */
    @NonNull
    String TS_AAC = "ts_aac";
}
