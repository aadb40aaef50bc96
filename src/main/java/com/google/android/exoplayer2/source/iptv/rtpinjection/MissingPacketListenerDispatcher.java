/*
 * Forwards missing-packet events to a MissingPacketListener by posting each call to a Handler, so
 * the listener runs on the Handler's thread rather than the caller's.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public class MissingPacketListenerDispatcher {
    @Nullable
    private final Handler eventHandler;
    @Nullable
    private final MissingPacketListener listener;

    public MissingPacketListenerDispatcher(@Nullable Handler eventHandler, @Nullable MissingPacketListener eventListener) {
        // A Handler is required only when a listener is given; with no listener the Handler is
        // ignored and both dispatch methods drop their events.
        this.eventHandler = eventListener != null ? Assertions.checkNotNull(eventHandler) : null;
        this.listener = eventListener;
    }

    public void dispatchSeqNumberMissing(final int seqNumber) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onSeqNumberMissing(seqNumber);
                }
            });
        }
    }

    /**
     * The MissingRtpPackets object is captured by reference, so the listener receives the same
     * instance the caller passed.
     */
    public void dispatchMissingRtpPackets(@NonNull final MissingRtpPackets missingRtpPackets) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onMissingRtpPackets(missingRtpPackets);
                }
            });
        }
    }

}
