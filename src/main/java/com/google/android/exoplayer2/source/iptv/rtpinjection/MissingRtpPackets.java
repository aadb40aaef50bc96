package com.google.android.exoplayer2.source.iptv.rtpinjection;

import androidx.annotation.NonNull;

/**
 * A run of RTP packets that did not arrive: count packets from sequence number firstSequenceNumber
 * on, in the given sequence-number cycle. RtpDataSource reports it to the injection and analytics
 * listeners.
 */
public final class MissingRtpPackets {
    public final long cycle;
    public final int firstSequenceNumber;
    public final int count;

    public MissingRtpPackets(long cycle, int firstSequenceNumber, int count) {
        this.cycle = cycle;
        this.firstSequenceNumber = firstSequenceNumber;
        this.count = count;
    }

    @NonNull
    @Override
    public String toString() {
        return "MissingRtpPackets{cycle=" + cycle + ", firstSequenceNumber=" + firstSequenceNumber
                + ", count=" + count + "}";
    }
}
