package com.google.android.exoplayer2.source.iptv.rtpinjection;

import androidx.annotation.NonNull;
import androidx.annotation.l1_2;

public interface MissingPacketListener {
    @l1_2
    void onSeqNumberMissing(int seqNumber);
    @l1_2
    void onMissingRtpPackets(@NonNull MissingRtpPackets missingRtpPackets);
}
