/*
 * Each event method wraps its listener call in a Runnable posted to the handler, so the listener
 * runs on the handler's thread, in posting order, not on the caller's. The constructor ties the
 * two fields together: a handler is kept only when a listener is given, so checking the handler
 * alone decides whether to post.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * Posts the RTP packet injection events to the listener on its handler; without a listener the
 * events are dropped.
 */
public class RtpPacketInjectionListenerDispatcher {
    @Nullable
    private final Handler eventHandler;
    @Nullable
    private final RtpPacketInjectionListener listener;

    public RtpPacketInjectionListenerDispatcher(@Nullable Handler eventHandler, @Nullable RtpPacketInjectionListener eventListener) {
        // With a listener, a null handler fails the assertion here; without a listener, any given
        // handler is discarded.
        this.eventHandler = eventListener != null ? Assertions.checkNotNull(eventHandler) : null;
        this.listener = eventListener;
    }

    public void onInjectionStart() {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    // castNonNull holds because a non-null handler is only ever stored together
                    // with a non-null listener.
                    Util.castNonNull(listener).onInjectionStart();
                }
            });
        }
    }

    public void onMissingRtpPackets(@NonNull final MissingRtpPackets missingRtpPackets) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onMissingRtpPackets(missingRtpPackets);
                }
            });
        }
    }

    public void onNoPacketReceivedSince(final RtpPacket lastPacket, final long lastPacketReceivalMillis) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Both arguments are captured at posting time, so the listener gets the values
                    // from when the event was raised.
                    Util.castNonNull(listener).onNoPacketReceivedSince(lastPacket, lastPacketReceivalMillis);
                }
            });
        }
    }

    public void onInjectionStop() {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onInjectionStop();
                }
            });
        }
    }
}
