package com.branovex.android.utils;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerConstants;
import com.google.android.exoplayer2.C;

/**
 * Track type numbers of ExoPlayer (1 audio, 2 video, 3 text) in the SDK's listener numbering
 * (0 video, 1 audio, 2 text, 3 other), and their display names.
 */
public final class TrackTypeUtils {

    private TrackTypeUtils() {
    }

    public static int mapTrackType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_TEXT:
                return 2;
            case C.TRACK_TYPE_AUDIO:
                return 1;
            case C.TRACK_TYPE_VIDEO:
                return 0;
            default:
                return 3;
        }
    }

    @NonNull
    public static String getTrackTypeName(int trackType) {
        return PlayerConstants.describeTrackType(mapTrackType(trackType));
    }
}
