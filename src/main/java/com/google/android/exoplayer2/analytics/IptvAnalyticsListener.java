package com.google.android.exoplayer2.analytics;

import android.net.Uri;

/**
 * Receives the IPTV-specific analytics events: CAS errors, events and licence events, RTP packet
 * errors and missing RTP packets.
 */
public interface IptvAnalyticsListener {

    void onCasError(String error);

    void onCasEvent(int event, String message);

    void onLicenseEvent(String type, long durationMs, String message);

    void onRtpPacketError(String error, Uri uri);

    void onMissingRtpPacket(int sequenceNumber);
}
