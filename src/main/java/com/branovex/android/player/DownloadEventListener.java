package com.branovex.android.player;

import com.branovex.android.player.exceptions.DownloadException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Allows to track download events and bandwidth samples.
 */
public interface DownloadEventListener {

    /**
     * Callback to be called whenever a segment load starts.
     *
     * @param dataSpec the {@link com.google.android.exoplayer2.upstream.DataSpec} of the load
     * @param track    the {@link com.google.android.exoplayer2.Format} of the matching track, if known
     */
    void onSegmentLoadStarted(@NonNull DataSpec dataSpec, int eventSourceId, int eventDataType, int eventTrackType, @Nullable Format track, long eventMediaStartTimeMs, long eventMediaEndTimeMs, long eventLoadStartTimeMs,
                              long eventLoadEndTimeMs, long eventBytesLoaded, int mediaSequence, int retryCount);

    /**
     * Callback to be called whenever a segment load fails.
     *
     * @param dataSpec          the {@link com.google.android.exoplayer2.upstream.DataSpec} of the load
     * @param track             the {@link com.google.android.exoplayer2.Format} of the matching track, if known
     * @param downloadException detail of the error
     */
    void onSegmentLoadError(@NonNull DataSpec dataSpec, int eventSourceId, int eventDataType, int eventTrackType, @Nullable Format track, long eventMediaStartTimeMs, long eventMediaEndTimeMs, long eventLoadStartTimeMs,
                            long eventLoadEndTimeMs, long eventBytesLoaded, int mediaSequence, int retryCount, @Nullable DownloadException downloadException);


    /**
     * Bandwidth event
     */

    void onBandwidthSample(int eventPlaybackState, long elapsedMs, long bytesTransferred);

    /**
     * Callback to be called whenever a segment load completes.
     *
     * @param dataSpec the {@link com.google.android.exoplayer2.upstream.DataSpec} of the load
     * @param track    the {@link com.google.android.exoplayer2.Format} of the matching track, if known
     */
    void onSegmentLoadCompleted(@NonNull DataSpec dataSpec, int eventSourceId, int eventDataType, int eventTrackType, @Nullable Format track, long eventMediaStartTimeMs, long eventMediaEndTimeMs, int mediaSequence,
                                int retryCount);

    /**
     * Callback to be called whenever a segment load is canceled.
     *
     * @param dataSpec the {@link com.google.android.exoplayer2.upstream.DataSpec} of the load
     * @param track    the {@link com.google.android.exoplayer2.Format} of the matching track, if known
     */
    void onSegmentLoadCanceled(@NonNull DataSpec dataSpec, int eventSourceId, int eventDataType, int eventTrackType, @Nullable Format track, long eventMediaStartTimeMs, long eventMediaEndTimeMs, long eventLoadStartTimeMs,
                               long eventLoadEndTimeMs, long eventBytesLoaded, int mediaSequence, int retryCount);

}
