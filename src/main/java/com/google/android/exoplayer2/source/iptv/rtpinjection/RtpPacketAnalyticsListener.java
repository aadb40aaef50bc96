/*
 * Callbacks for analytics events along the RTP packet path: transfer start and close, parse
 * failures, packets injected, unused or treated as earlier, missing packets before and after
 * treatment, recovery errors and gaps in arrival. RtpPacketAnalyticsListenerDispatcher implements
 * it by reposting each call to a Handler.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public interface RtpPacketAnalyticsListener {
    /**
     * The controller's log treats lastPacketReceivalMillis as a System.currentTimeMillis()
     * timestamp.
     */
    @WorkerThread
    void onNoPacketReceivedSince(RtpPacket lastPacket, long lastPacketReceivalMillis);
    @WorkerThread
    void onLastPacketUpdated(RtpPacket rtpPacket);
    @WorkerThread
    void onInjectRtpPacket(RtpPacket rtpPacket);
    @WorkerThread
    void onTransferClose();
    @WorkerThread
    void onRtpPacketRecoveryError(long cycle, int seqNumber, @NonNull String errorMsg, @NonNull Object errorObject);
    @WorkerThread
    void onUnusedInjectedRtpPacket(RtpPacket rtpPacket);
    @WorkerThread
    void onPostTreatmentMissingRtpPacket(int missingPacketSeq, long missingPacketCycle);
    @WorkerThread
    void onTransferStart(Uri uri);
    @WorkerThread
    void onRtpPacketProcessFailure(RtpPacketError rtpPacketError);
    @WorkerThread
    void onPacketConsideredAsBefore(RtpPacket rtpPacket);
    @WorkerThread
    void onPreTreatmentMissingRtpPackets(@NonNull MissingRtpPackets missingRtpPackets);
    @WorkerThread
    void onPostTreatmentMissingRtpPacketRange(int fromPacketSeq, long fromPacketCycle, int toPacketSeq, long toPacketCycle);
}
