/*
 * Reports which subtitle formats the track renderer accepts, matched by sample MIME type.
 */
package com.branovex.sdk.subtitles;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;

final class TextRendererCapabilities implements RendererCapabilities {

    @Override
    public String getName() {
        return "TextRendererCapabilities";
    }

    @Override
    public int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException {
        // 0 declares that switching between formats during playback is not supported.
        return 0;
    }

    @Override
    public int supportsFormat(Format format) throws ExoPlaybackException {
        // Six MIME types get ExoPlayer's handled value 4; any other, including a null MIME type,
        // gets 0.
        return "text/plain".equals(format.sampleMimeType)
                || "application/ttml+xml".equals(format.sampleMimeType)
                || "application/cea-608".equals(format.sampleMimeType)
                || "application/dvbsubs".equals(format.sampleMimeType)
                || "application/x-mp4-vtt".equals(format.sampleMimeType)
                || "text/vtt".equals(format.sampleMimeType)
                ? 4
                : 0;
    }

    @Override
    public int getTrackType() {
        // 3 is ExoPlayer's text track type.
        return 3;
    }

}
