package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.l1_2;

public interface RtpPacketAnalyticsListener {
    @l1_2
    void onNoPacketReceivedSince(RtpPacket lastPacket, long lastPacketReceivalMillis);
    @l1_2
    void onLastPacketUpdated(RtpPacket rtpPacket);
    @l1_2
    void onInjectRtpPacket(RtpPacket rtpPacket);
    @l1_2
    void onTransferClose();
    @l1_2
    void onRtpPacketRecoveryError(long cycle, int seqNumber, @NonNull String errorMsg, @NonNull Object errorObject);
    @l1_2
    void onUnusedInjectedRtpPacket(RtpPacket rtpPacket);
    @l1_2
    void onPostTreatmentMissingRtpPacket(int missingPacketSeq, long missingPacketCycle);
    @l1_2
    void onTransferStart(Uri uri);
    @l1_2
    void onRtpPacketProcessFailure(RtpPacketError rtpPacketError);
    @l1_2
    void onPacketConsideredAsBefore(RtpPacket rtpPacket);
    @l1_2
    void onPreTreatmentMissingRtpPackets(@NonNull MissingRtpPackets missingRtpPackets);
    @l1_2
    void onPostTreatmentMissingRtpPacketRange(int fromPacketSeq, long fromPacketCycle, int toPacketSeq, long toPacketCycle);
}
