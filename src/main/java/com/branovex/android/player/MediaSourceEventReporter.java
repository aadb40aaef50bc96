/*
 * Translates ExoPlayer media source events for the PlayerController. Load start, completion,
 * cancellation, error and upstream-discard events go to the player's event dispatcher. These carry
 * the track type mapped by TrackTypeUtils, and media sequence and retry count set to -1.
 * Downstream format changes go to the player's audio, video or subtitle callbacks, and for the
 * default track type the format is first narrowed to its video codecs. The period lifecycle
 * methods do nothing.
 */
package com.branovex.android.player;

import com.branovex.android.network.ConnectivityRegainedException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.utils.TrackTypeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.MimeTypes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Reporter which forwards media source events to the {@link PlayerController}.
 */
class MediaSourceEventReporter implements MediaSourceEventListener {
    @NonNull
    private final PlayerController player;
    // ExoPlayer 2.14's LoadEventInfo carries no media sequence or retry count: both are reported as unknown.
    private static final int MEDIA_SEQUENCE_UNSET = -1;
    private static final int RETRY_COUNT_UNSET = -1;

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
        // A null codecs string leaves this null, so the input format is returned.
        String filteredCodecs = null;
        if (format.codecs != null) {
            // Splits on commas with any surrounding whitespace, and the second alternative drops
            // whitespace at the end: "avc1.4d401f , mp4a.40.2 " becomes "avc1.4d401f" and
            // "mp4a.40.2".
            final String[] codecs = format.codecs.split("(\\s*,\\s*)|(\\s*$)");
            StringBuilder stringBuilder = new StringBuilder();
            for (String codec : codecs) {
                // 2 is the video track type
                if (MimeTypes.getTrackTypeOfCodec(codec) == C.TRACK_TYPE_VIDEO) {
                    // Kept codecs are joined with bare commas in their original order; in the
                    // example only avc1.4d401f remains.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(codec);
                }
            }
            filteredCodecs = stringBuilder.toString();
        }
        // With no video codec, for example "mp4a.40.2" alone, the builder stays empty and the
        // original format is returned unchanged.
        if (filteredCodecs == null || filteredCodecs.isEmpty()) {
            return format;
        }
        // The replacement takes its MIME type from the remaining codecs (avc1.4d401f gives
        // video/avc). It copies only id, bitrate, max input size, dimensions, frame rate,
        // initialization data and DRM init data, so no other field of the input carries over.
        return Format.createVideoSampleFormat(format.id, MimeTypes.getMediaMimeType(filteredCodecs), filteredCodecs, format.bitrate, format.maxInputSize,
                format.width, format.height, format.frameRate, format.initializationData, format.drmInitData);
    }

    @Override
    public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // A load start is passed to notifyDownstreamFormatChanged with the load's data spec and
        // the media time range of the load.
        player.getEventDispatcher().notifyDownstreamFormatChanged(loadEventInfo.dataSpec, TrackTypeUtils.mapTrackType(mediaLoadData.trackType),
                mediaLoadData.dataType, mediaLoadData.trackSelectionReason, mediaLoadData.trackFormat, mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs,
                MEDIA_SEQUENCE_UNSET, RETRY_COUNT_UNSET);
    }

    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // Forward event to player
        switch (mediaLoadData.trackType) {
            case C.TRACK_TYPE_DEFAULT: // default track type
                // Only this branch checks for a null format, because keepVideoCodecs reads its
                // fields. The other branches forward the format as it is, null included, and track
                // types not listed are dropped.
                if (mediaLoadData.trackFormat != null) {
                    player.onVideoFormatChanged(keepVideoCodecs(mediaLoadData.trackFormat), mediaLoadData.trackSelectionReason, mediaLoadData.mediaStartTimeMs);
                }
                break;
            case C.TRACK_TYPE_AUDIO: // audio
                player.onAudioFormatChanged(mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.mediaStartTimeMs);
                break;
            case C.TRACK_TYPE_VIDEO: // video
                player.onVideoFormatChanged(mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.mediaStartTimeMs);
                break;
            case C.TRACK_TYPE_TEXT: // text
                player.onSubtitleFormatChanged(mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.mediaStartTimeMs);
                break;
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Completion adds bytes loaded, elapsed realtime and load duration from the load info.
        player.getEventDispatcher().notifyLoadCompleted(loadEventInfo.dataSpec, TrackTypeUtils.mapTrackType(mediaLoadData.trackType), mediaLoadData.dataType,
                loadEventInfo.bytesLoaded, mediaLoadData.trackSelectionReason, mediaLoadData.trackFormat, mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs, loadEventInfo.elapsedRealtimeMs,
                loadEventInfo.loadDurationMs, MEDIA_SEQUENCE_UNSET, RETRY_COUNT_UNSET);
    }

    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // A canceled load is reported through notifySegmentLoadStarted with the same fields as a
        // completed one.
        player.getEventDispatcher().notifySegmentLoadStarted(loadEventInfo.dataSpec, TrackTypeUtils.mapTrackType(mediaLoadData.trackType), mediaLoadData.dataType,
                loadEventInfo.bytesLoaded, mediaLoadData.trackSelectionReason, mediaLoadData.trackFormat, mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs, loadEventInfo.elapsedRealtimeMs,
                loadEventInfo.loadDurationMs, MEDIA_SEQUENCE_UNSET, RETRY_COUNT_UNSET);
    }

    @Override
    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                  IOException error, boolean wasCanceled) {
        // Errors of this type produce no event at all.
        if (error instanceof ConnectivityRegainedException) {
            return;
        }

        // Mapped once because both the dispatcher call and DownloadException.create use the same
        // type.
        final int type = TrackTypeUtils.mapTrackType(mediaLoadData.trackType);
        player.getEventDispatcher().notifyLoadError(loadEventInfo.dataSpec, type, mediaLoadData.dataType,
                loadEventInfo.bytesLoaded, mediaLoadData.trackSelectionReason, mediaLoadData.trackFormat, mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs, loadEventInfo.elapsedRealtimeMs,
                loadEventInfo.loadDurationMs, MEDIA_SEQUENCE_UNSET, RETRY_COUNT_UNSET, DownloadException.create(type, error));
    }

    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // Discarded upstream media is reported through notifyChunkLoaded with only the mapped type
        // and its media time range.
        player.getEventDispatcher().notifyChunkLoaded(TrackTypeUtils.mapTrackType(mediaLoadData.trackType), mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs);
    }
}
