/*
 * Callbacks the injection controller posts on its Handler: injection start and stop, batches of
 * missing packets, and a gap in packet arrival.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public interface RtpPacketInjectionListener {
    @WorkerThread
    void onInjectionStart();
    @WorkerThread
    void onMissingRtpPackets(@NonNull MissingRtpPackets missingRtpPackets);
    @WorkerThread
    void onNoPacketReceivedSince(RtpPacket lastPacket, long lastPacketReceivalMillis);
    @WorkerThread
    void onInjectionStop();
}
