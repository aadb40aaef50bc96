/*
 * Scores video formats by resolution tier for the renderer-capability logic. supportsFormat maps a
 * video format to tier 1, 2, 4 or 8 using the three configured resolution thresholds and returns
 * NONE for non-video formats. getScale turns a tier into a weight, isTrackSupported tests a tier
 * against a bit mask, and getAdaptiveSupport combines support values by OR.
 */
package com.branovex.android.player;

import android.graphics.Point;
import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

import androidx.annotation.NonNull;

/**
 * Uses the resolution of the playback to define the renderer score
 */
public class ResolutionQualityEvaluator extends RendererCapabilities {

    @NonNull
    private final static Pair<Integer, Float> SD_THRESHOLD = new Pair<>(1, .2f);
    @NonNull
    private final static Pair<Integer, Float> HD_THRESHOLD = new Pair<>(2, .3f);
    @NonNull
    private final static Pair<Integer, Float> FULL_HD_THRESHOLD = new Pair<>(4, .5f);
    @NonNull
    private final static Pair<Integer, Float> UHD_THRESHOLD = new Pair<>(8, 1f);

    private final Point hdResolution;
    private final Point fullHdResolution;
    private final Point uhdResolution;

    public ResolutionQualityEvaluator() {
        this(new Point(1280, 720), new Point(1920, 1080), new Point(3840, 2160));
    }

    public ResolutionQualityEvaluator(@NonNull Point hdResolution, @NonNull Point fullHdResolution, @NonNull Point uhdResolution) {
        this.hdResolution = hdResolution;
        this.fullHdResolution = fullHdResolution;
        this.uhdResolution = uhdResolution;
    }

    @Override
    public int getAdaptiveSupport(int supportedAdaptiveSupport, int maxSupport) {
        // Combines the two values bitwise, so every bit set in either one is kept.
        return supportedAdaptiveSupport | maxSupport;
    }

    @Override
    public int supportsFormat(@NonNull Format format) {
        final String mimeType = format.sampleMimeType;
        final int trackType = MimeTypes.getTrackType(mimeType);
        // Ignore non-video tracks (2 is the video track type)
        if (trackType != C.TRACK_TYPE_VIDEO) {
            return NONE;
        }
        // Get the resolution
        final int width = format.width;
        final int height = format.height;
        // Provide the threshold
        if (width >= uhdResolution.x || height >= uhdResolution.y) {
            return  UHD_THRESHOLD.first;
        } else if (width >= fullHdResolution.x || height >= fullHdResolution.y) {
            return FULL_HD_THRESHOLD.first;
        } else if (width >= hdResolution.x || height >= hdResolution.y) {
            return HD_THRESHOLD.first;
        } else {
            return  SD_THRESHOLD.first;
        }
    }

    @Override
    public boolean isTrackSupported(int trackSupport, int trackHandled) {
        // The tiers are distinct bits (1, 2, 4, 8), so a handled mask of 6 accepts HD and Full HD
        // tracks but rejects SD and UHD.
        return (trackSupport & trackHandled) != 0;
    }

    @Override
    public float getScale(int trackSupport) {
        // Maps each tier to a weight: 1 to 0.2, 2 to 0.3, 4 to 0.5 and 8 to 1.0. Any other value,
        // such as a combined mask, gets 1.0.
        if (trackSupport == SD_THRESHOLD.first) {
            return SD_THRESHOLD.second;
        } else if (trackSupport == HD_THRESHOLD.first) {
            return HD_THRESHOLD.second;
        } else if (trackSupport == FULL_HD_THRESHOLD.first) {
            return FULL_HD_THRESHOLD.second;
        } else if (trackSupport == UHD_THRESHOLD.first) {
            return UHD_THRESHOLD.second;
        } else {
            return 1.0f;
        }
    }
}
