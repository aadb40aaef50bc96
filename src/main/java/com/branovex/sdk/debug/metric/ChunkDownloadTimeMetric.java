/*
 * Plots load durations, in seconds, of segment loads for one kind of track, set in the constructor
 * as TRACK_VIDEO or TRACK_AUDIO. A listener registered at attach filters each load-start event by
 * the format's MIME type. It records the duration and notifies the host at once, since no timer
 * drives this metric.
 */
package com.branovex.sdk.debug.metric;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.AbstractDownloadEventListener;
import com.branovex.android.player.PlayerController;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

public class ChunkDownloadTimeMetric extends BaseMetric {
    /**
     * The listener matches these against the format's MIME type, not against the callback's
     * trackType argument.
     */
    public static final int TRACK_VIDEO = 1;
    public static final int TRACK_AUDIO = 2;
    private final int trackType;
    private ChunkTimeListener listener;

    public ChunkDownloadTimeMetric(int color, YAxis.AxisDependency axisDependency, int trackType) {
        super(color, axisDependency);
        this.trackType = trackType;
    }

    @Override
    protected String getSeriesLabel() {
        // Any value other than TRACK_VIDEO is labelled "(A)".
        return "Chunk dl. time " + (trackType == TRACK_VIDEO ? "(V)" : "(A)");
    }

    @Override
    protected void attachPlayer(@NonNull PlayerController player) {
        player.addAnalyticsListener(listener = new ChunkTimeListener());
    }

    @Override
    protected void detachPlayer(@NonNull PlayerController player) {
        player.removeStreamingEventListener(listener);
        listener = null;
    }

    private class ChunkTimeListener extends AbstractDownloadEventListener {


        @Override
        public void onSegmentLoadStarted(@NonNull DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, @Nullable Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long totalBytesLoaded, long loadDurationMs, int totalLoads, int totalUnsuccessfullLoads) {
            if(trackFormat != null) {
                // Verify track type
                final String sampleMimeType = trackFormat.sampleMimeType;
                // Substring match: "video/avc" passes for TRACK_VIDEO and "audio/mp4a-latm" for
                // TRACK_AUDIO. A null format or MIME type records nothing, and so does any track
                // type other than 1 or 2.
                if(sampleMimeType != null
                        && ((ChunkDownloadTimeMetric.this.trackType == TRACK_VIDEO && sampleMimeType.contains("video"))
                        || (ChunkDownloadTimeMetric.this.trackType == TRACK_AUDIO && sampleMimeType.contains("audio")))) {
                    // Milliseconds to seconds, so 850 becomes 0.85.
                    recordValue(loadDurationMs / 1000f);
                    notifyHost();
                }
            }
        }
    }
}
