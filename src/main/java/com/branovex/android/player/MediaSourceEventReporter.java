package com.branovex.android.player;

import com.branovex.android.network.ConnectivityRegainedException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.utils.TrackTypeUtils;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.e0_2;
import com.google.android.exoplayer2.source.e0_2.b_2;
import com.google.android.exoplayer2.source.e0_2.c_2;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.MimeTypes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Reporter which forwards media source events to the {@link PlayerController}.
 */
class MediaSourceEventReporter implements e0_2 {
    @NonNull
    private final PlayerController player;

    MediaSourceEventReporter(@NonNull PlayerController player) {
        this.player = player;
    }

    /**
     * Return a new format where the codecs string is stripped of any non video codecs
     *
     * @param format an input format
     * @return a new format where the codecs string is stripped of any non video codecs,
     * or the input format if no video codec remains
     */
    @NonNull
    private Format keepVideoCodecs(@NonNull Format format) {
        // Stays null when the format has no codecs string, and the input format is then returned.
        String filteredCodecs = null;
        if (format.codecs != null) {
            // Splits on commas with surrounding spaces and on trailing spaces: "x , y " gives "x"
            // and "y".
            final String[] codecs = format.codecs.split("(\\s*,\\s*)|(\\s*$)");
            StringBuilder stringBuilder = new StringBuilder();
            for (String codec : codecs) {
                // 2 is the video track type
                if (MimeTypes.j(codec) == 2) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(codec);
                }
            }
            filteredCodecs = stringBuilder.toString();
        }
        // If no codec is classified as video, the input format is returned unchanged rather than
        // one with an empty codecs string.
        if (filteredCodecs == null || filteredCodecs.isEmpty()) {
            return format;
        }
        return Format.E1(format.id, MimeTypes.e(filteredCodecs), filteredCodecs, format.bitrate, format.maxInputSize,
                format.width, format.height, format.frameRate, format.initializationData, format.drmInitData);
    }

    @Override
    public void A(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, b_2 loadEventInfo, c_2 mediaLoadData) {
        player.getEventDispatcher().onLoadStarted(loadEventInfo.a, TrackTypeUtils.mapTrackType(mediaLoadData.b),
                mediaLoadData.a, mediaLoadData.d, mediaLoadData.c, mediaLoadData.f, mediaLoadData.g,
                loadEventInfo.g, loadEventInfo.h);
    }

    @Override
    public void C(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /**
     * Dispatches by track type; types other than 0 to 3 are ignored.
     */
    @Override
    public void H(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, c_2 mediaLoadData) {
        // Forward event to player
        switch (mediaLoadData.b) {
            // Only this case drops a null format and reduces the codecs string to video codecs.
            // The other cases forward the format as is, null included.
            case 0: // default track type
                if (mediaLoadData.c != null) {
                    player.onVideoFormatChanged(keepVideoCodecs(mediaLoadData.c), mediaLoadData.d, mediaLoadData.f);
                }
                break;
            case 1: // audio
                player.onAudioFormatChanged(mediaLoadData.c, mediaLoadData.d, mediaLoadData.f);
                break;
            case 2: // video
                player.onVideoFormatChanged(mediaLoadData.c, mediaLoadData.d, mediaLoadData.f);
                break;
            case 3: // text
                player.onSubtitleFormatChanged(mediaLoadData.c, mediaLoadData.d, mediaLoadData.f);
                break;
        }
    }

    @Override
    public void K(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, b_2 loadEventInfo, c_2 mediaLoadData) {
        player.getEventDispatcher().onLoadCompleted(loadEventInfo.a, TrackTypeUtils.mapTrackType(mediaLoadData.b), mediaLoadData.a,
                loadEventInfo.f, mediaLoadData.d, mediaLoadData.c, mediaLoadData.f, mediaLoadData.g, loadEventInfo.d,
                loadEventInfo.e, loadEventInfo.g, loadEventInfo.h);
    }

    @Override
    public void O(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public void P(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, b_2 loadEventInfo, c_2 mediaLoadData) {
        player.getEventDispatcher().onLoadCanceled(loadEventInfo.a, TrackTypeUtils.mapTrackType(mediaLoadData.b), mediaLoadData.a,
                loadEventInfo.f, mediaLoadData.d, mediaLoadData.c, mediaLoadData.f, mediaLoadData.g, loadEventInfo.d,
                loadEventInfo.e, loadEventInfo.g, loadEventInfo.h);
    }

    @Override
    public void S(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, b_2 loadEventInfo, c_2 mediaLoadData,
                  IOException error, boolean wasCanceled) {
        // Errors of this type are swallowed: no load error event is dispatched.
        if (error instanceof ConnectivityRegainedException) {
            return;
        }

        // The mapped type is used both for the event and for building the DownloadException.
        final int type = TrackTypeUtils.mapTrackType(mediaLoadData.b);
        player.getEventDispatcher().onLoadError(loadEventInfo.a, type, mediaLoadData.a,
                loadEventInfo.f, mediaLoadData.d, mediaLoadData.c, mediaLoadData.f, mediaLoadData.g, loadEventInfo.d,
                loadEventInfo.e, loadEventInfo.g, loadEventInfo.h, DownloadException.create(type, error));
    }

    @Override
    public void U(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public void z(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, c_2 mediaLoadData) {
        player.getEventDispatcher().onUpstreamDiscarded(TrackTypeUtils.mapTrackType(mediaLoadData.b), mediaLoadData.f, mediaLoadData.g);
    }
}
