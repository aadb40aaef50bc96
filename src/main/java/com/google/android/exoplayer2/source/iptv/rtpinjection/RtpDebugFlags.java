/*
 * Global switch read by this package's classes to enable debug logging.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

public class RtpDebugFlags {

    public static boolean enabled = false;

}
