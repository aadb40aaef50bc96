package com.google.android.exoplayer2.source.iptv.rtpinjection;

import androidx.annotation.NonNull;
import androidx.annotation.l1_2;

public interface RtpPacketInjectionListener {
    @l1_2
    void onInjectionStart();
    @l1_2
    void onMissingRtpPackets(@NonNull MissingRtpPackets missingRtpPackets);
    @l1_2
    void onNoPacketReceivedSince(RtpPacket lastPacket, long lastPacketReceivalMillis);
    @l1_2
    void onInjectionStop();
}
