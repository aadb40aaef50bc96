/*
 * Builds warning-level BranovexPlayerExceptions for tracks that are not supported, carrying the
 * track type alongside the mapped error code.
 */
package com.branovex.android.player.exceptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Warning raised for an unsupported track.
 */
public class FilterException extends BranovexPlayerException {
    public final int trackType;

    private FilterException(int trackType, @ErrorTypeAnnotation int type, @Nullable String message) {
        // The custom message makes getErrorMessage return "FilterException" in place of the detail
        // message.
        super(SEVERITY_WARNING, type, message, null, "FilterException");
        this.trackType = trackType;
    }

    @NonNull
    public static FilterException create(int type, int trackType, @Nullable String message) {
        // Any type other than 0, 1 or 2 keeps code 0, which is TYPE_UNKNOWN.
        int code = 0;
        switch (type) {
            case 0:
                code = TYPE_VIDEO_UNSUPPORTED;
                break;
            case 1:
                code = TYPE_AUDIO_UNSUPPORTED;
                break;
            case 2:
                code = TYPE_TEXT_UNSUPPORTED;
                break;
        }

        return new FilterException(trackType, code, message);
    }
}
