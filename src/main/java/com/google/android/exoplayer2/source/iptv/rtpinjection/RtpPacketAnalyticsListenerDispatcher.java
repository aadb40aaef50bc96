/*
 * Implements RtpPacketAnalyticsListener by posting every call as a Runnable to a Handler, where
 * the wrapped listener receives the same arguments on the Handler's thread. Every method has the
 * same shape. If no Handler was kept, meaning no listener was given, the event is dropped.
 * Otherwise the arguments are captured in final parameters and delivered later, in posting order.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public class RtpPacketAnalyticsListenerDispatcher implements RtpPacketAnalyticsListener {
    @Nullable
    private final Handler eventHandler;
    @Nullable
    private final RtpPacketAnalyticsListener listener;

    public RtpPacketAnalyticsListenerDispatcher(@Nullable Handler eventHandler,
                                                @Nullable RtpPacketAnalyticsListener eventListener) {
        // A listener without a Handler fails at once in Assertions.checkNotNull; with no listener
        // the Handler is discarded, so a null eventHandler also means a null listener.
        this.eventHandler = eventListener != null ? Assertions.checkNotNull(eventHandler) : null;
        this.listener = eventListener;
    }

    /**
     * Like every method here it returns at once; the listener call happens later on the Handler's
     * thread.
     */
    @Override
    public void onNoPacketReceivedSince(final RtpPacket rtpPacket, final long lastPacketReceivalMillis) {
        // This check is what keeps the castNonNull below from meeting a null listener.
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Delivered asynchronously, and the RtpPacket reference is the caller's own
                    // object, shared rather than copied.
                    Util.castNonNull(listener).onNoPacketReceivedSince(rtpPacket, lastPacketReceivalMillis);
                }
            });
        }
    }

    /**
     * Posted like the rest, though the controller's matching dispatch skips debug logging.
     */
    @Override
    public void onLastPacketUpdated(final RtpPacket rtpPacket) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onLastPacketUpdated(rtpPacket);
                }
            });
        }
    }

    @Override
    public void onInjectRtpPacket(final RtpPacket rtpPacket) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onInjectRtpPacket(rtpPacket);
                }
            });
        }
    }

    /**
     * Takes no arguments, so the Runnable captures nothing but the listener.
     */
    @Override
    public void onTransferClose() {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onTransferClose();
                }
            });
        }
    }

    /**
     * errorMsg and errorObject reach the listener as the same references the caller passed.
     */
    @Override
    public void onRtpPacketRecoveryError(final long cycle, final int seqNumber, @NonNull final String errorMsg, @NonNull final Object errorObject) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onRtpPacketRecoveryError(cycle, seqNumber, errorMsg, errorObject);
                }
            });
        }
    }

    @Override
    public void onUnusedInjectedRtpPacket(final RtpPacket rtpPacket) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onUnusedInjectedRtpPacket(rtpPacket);
                }
            });
        }
    }

    /**
     * The missing packet is identified by sequence number plus cycle, both passed by value.
     */
    @Override
    public void onPostTreatmentMissingRtpPacket(final int missingPacketSeq, final long missingPacketCycle) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onPostTreatmentMissingRtpPacket(missingPacketSeq, missingPacketCycle);
                }
            });
        }
    }

    /**
     * uri is forwarded as is, null included.
     */
    @Override
    public void onTransferStart(final Uri uri) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onTransferStart(uri);
                }
            });
        }
    }

    /**
     * Receives the RtpPacketError chosen by the builder's failed check, such as BAD_RTP_VERSION.
     */
    @Override
    public void onRtpPacketProcessFailure(final RtpPacketError rtpPacketError) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onRtpPacketProcessFailure(rtpPacketError);
                }
            });
        }
    }

    @Override
    public void onPacketConsideredAsBefore(final RtpPacket rtpPacket) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onPacketConsideredAsBefore(rtpPacket);
                }
            });
        }
    }

    /**
     * The MissingRtpPackets object is handed over by reference, so the listener sees the caller's
     * instance.
     */
    @Override
    public void onPreTreatmentMissingRtpPackets(@NonNull final MissingRtpPackets missingRtpPackets) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onPreTreatmentMissingRtpPackets(missingRtpPackets);
                }
            });
        }
    }

    /**
     * The four range bounds reach the listener in the order they were given.
     */
    @Override
    public void onPostTreatmentMissingRtpPacketRange(final int fromPacketSeq,
                                                     final long fromPacketCycle,
                                                     final int toPacketSeq,
                                                     final long toPacketCycle) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    Util.castNonNull(listener).onPostTreatmentMissingRtpPacketRange(fromPacketSeq, fromPacketCycle, toPacketSeq, toPacketCycle);
                }
            });
        }
    }

}
