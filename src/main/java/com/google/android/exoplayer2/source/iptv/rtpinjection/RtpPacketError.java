package com.google.android.exoplayer2.source.iptv.rtpinjection;

/**
 * Why RtpPacket could not parse a received packet; passed to
 * RtpPacketAnalyticsListener.onRtpPacketProcessFailure.
 */
public enum RtpPacketError {
    BAD_RTP_VERSION,
    PACKET_LENGTH_TOO_SHORT,
    PACKET_LENGTH_WITH_EXTENSION_TOO_SHORT
}
