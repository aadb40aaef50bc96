package com.branovex.android.utils;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerConstants;

/**
 * Track type numbers of ExoPlayer (1 audio, 2 video, 3 text) in the SDK's listener numbering
 * (0 video, 1 audio, 2 text, 3 other), and their display names.
 */
public final class TrackTypeUtils {

    private TrackTypeUtils() {
    }

    public static int mapTrackType(int trackType) {
        switch (trackType) {
            case 3:
                return 2;
            case 1:
                return 1;
            case 2:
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
