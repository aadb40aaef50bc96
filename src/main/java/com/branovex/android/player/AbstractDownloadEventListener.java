/*
 * Gives every DownloadEventListener callback an empty body, so a subclass overrides only the
 * segment-load or bandwidth events it needs and ignores the rest. Nothing is stored or forwarded
 * here, so a caller sees no effect until a subclass adds one.
 */
package com.branovex.android.player;

import com.branovex.android.player.exceptions.DownloadException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements {@link DownloadEventListener} with no-op methods that can be easily overridden by an
 * application.
 *
 */
public abstract class AbstractDownloadEventListener implements DownloadEventListener {

    @Override
    public void onSegmentLoadStarted(@NonNull DataSpec dataSpec, int eventSourceId, int eventDataType,
                                     int eventTrackType, @Nullable Format track, long eventMediaStartTimeMs, long eventMediaEndTimeMs,
                                     long eventLoadStartTimeMs, long eventLoadEndTimeMs, long eventBytesLoaded, int mediaSequence,
                                     int retryCount) {

    }

    /**
     * The downloadException argument is nullable, so an override must check it before reading
     * error detail. The load times and byte count arrive alongside it, as they do for a started or
     * canceled load.
     */
    @Override
    public void onSegmentLoadError(@NonNull DataSpec dataSpec, int eventSourceId, int eventDataType,
                                   int eventTrackType, @Nullable Format track, long eventMediaStartTimeMs, long eventMediaEndTimeMs,
                                   long eventLoadStartTimeMs, long eventLoadEndTimeMs, long eventBytesLoaded, int mediaSequence,
                                   int retryCount, @Nullable DownloadException downloadException) {

    }

    @Override
    public void onBandwidthSample(int eventPlaybackState, long elapsedMs, long bytesTransferred) {

    }

    /**
     * Unlike the started, error and canceled callbacks, this one carries no load start or end
     * times and no byte count, so an override that tracks bytes cannot get them here.
     */
    @Override
    public void onSegmentLoadCompleted(@NonNull DataSpec dataSpec, int eventSourceId, int eventDataType,
                                       int eventTrackType, @Nullable Format track, long eventMediaStartTimeMs, long eventMediaEndTimeMs,
                                       int mediaSequence, int retryCount) {

    }

    @Override
    public void onSegmentLoadCanceled(@NonNull DataSpec dataSpec, int eventSourceId, int eventDataType,
                                      int eventTrackType, @Nullable Format track, long eventMediaStartTimeMs, long eventMediaEndTimeMs,
                                      long eventLoadStartTimeMs, long eventLoadEndTimeMs, long eventBytesLoaded, int mediaSequence,
                                      int retryCount) {

    }
}
