/*
 * Callbacks reporting one missing RTP sequence number or a batch of missing packets, annotated for
 * worker threads.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public interface MissingPacketListener {
    @WorkerThread
    void onSeqNumberMissing(int seqNumber);
    @WorkerThread
    void onMissingRtpPackets(@NonNull MissingRtpPackets missingRtpPackets);
}
