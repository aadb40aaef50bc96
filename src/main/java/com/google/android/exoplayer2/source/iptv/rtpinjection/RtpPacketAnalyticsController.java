/*
 * Singleton front for analytics events on the packet path. Each dispatch method logs when
 * RtpDebugFlags.enabled is set, then passes its arguments to the
 * RtpPacketAnalyticsListenerDispatcher built by setListener. That dispatcher reposts them to the
 * listener's Handler. Until setListener runs, every dispatch does nothing beyond logging.
 * RtpPacket.RtpPacketBuilder reports parse failures, and RtpPacketInjectionController reports
 * recovery errors, through whichever instance they are given.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.util.Log;

public class RtpPacketAnalyticsController {

    /**
     * Null until setListener runs; each dispatch method checks for that.
     */
    @NonNull
    private RtpPacketAnalyticsListenerDispatcher listener;
    private final String logTag = "RtpPacketAnalyticsController";

    /**
     * The constructor is public, so instances other than the shared one from getInstance can
     * exist, each with its own listener.
     */
    public RtpPacketAnalyticsController() {
    }

    /**
     * The shared instance is created on the first call, through the holder class's initialization.
     */
    public static RtpPacketAnalyticsController getInstance() {
        return RtpPacketAnalyticsControllerHolder.INSTANCE;
    }

    /**
     * Each call replaces the previous dispatcher; a null listener makes later dispatches drop
     * their events, while a non-null listener with a null Handler fails in the dispatcher's
     * constructor.
     */
    public void setListener(Handler eventHandler,
                            RtpPacketAnalyticsListener eventListener) {
        this.listener = new RtpPacketAnalyticsListenerDispatcher(eventHandler, eventListener);
    }

    /**
     * Forwards the packet object itself, so the listener sees any later change made to it through
     * setPayload.
     */
    public void dispatchInjectRtpPacket2(final RtpPacket rtpPacket) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchInjectRtpPacket(" + rtpPacket + ")");
        }
        if (listener != null) {
            listener.onInjectRtpPacket(rtpPacket);
        }
    }

    /**
     * The log line shows the age of lastPacketReceivalMillis, treating it as a
     * System.currentTimeMillis() time; the listener receives the raw value.
     */
    public void dispatchNoPacketReceivedSince2(final RtpPacket lastPacket, final long lastPacketReceivalMillis) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchNoPacketReceivedSince(lastPacket = " + lastPacket + ", lastPacketReceivalMillis = " +
                    (System.currentTimeMillis() - lastPacketReceivalMillis));
        }
        if (listener != null) {
            listener.onNoPacketReceivedSince(lastPacket, lastPacketReceivalMillis);
        }
    }

    public void dispatchPacketConsideredAsBefore(final RtpPacket rtpPacket) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchPacketConsiderateAsBefore(" + rtpPacket + ")");
        }
        if (listener != null) {
            listener.onPacketConsideredAsBefore(rtpPacket);
        }
    }

    public void dispatchPostTreatmentMissingRtpPacket2(int missingPacketSeq, long missingPacketCycle) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchPostTreatmentMissingRtpPacket(missingPacketSeq = " + missingPacketSeq +
                    ", missingPacketCycle = " + missingPacketCycle);
        }
        if (listener != null) {
            listener.onPostTreatmentMissingRtpPacket(missingPacketSeq, missingPacketCycle);
        }
    }

    /**
     * Reports a span of missing packets by the sequence number and cycle of its first and last
     * entries, passed through unchanged.
     */
    public void dispatchPostTreatmentMissingRtpPacketRange(int fromPacketSeq,
                                                           long fromPacketCycle,
                                                           int toPacketSeq,
                                                           long toPacketCycle) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchPostTreatmentMissingRtpPacket(fromPacketSeq = " + fromPacketSeq +
                    ", fromPacketCycle = " + fromPacketCycle +
                    ", toPacketSeq = " + toPacketSeq +
                    ", toPacketCycle = " + toPacketCycle);
        }
        if (listener != null) {
            listener.onPostTreatmentMissingRtpPacketRange(fromPacketSeq, fromPacketCycle, toPacketSeq, toPacketCycle);
        }
    }

    public void dispatchPreTreatmentMissingRtpPackets2(@NonNull final MissingRtpPackets missingRtpPackets) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchPreTreatmentMissingRtpPackets(" + missingRtpPackets.toString() + ")");
        }
        if (listener != null) {
            listener.onPreTreatmentMissingRtpPackets(missingRtpPackets);
        }
    }

    /**
     * Called by RtpPacketBuilder.processPayload once per rejected packet.
     */
    public void dispatchRtpPacketProcessFailure2(@NonNull final RtpPacketError rtpPacketError) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchRtpPacketProcessFailure(" + rtpPacketError + ")");
        }
        if (listener != null) {
            listener.onRtpPacketProcessFailure(rtpPacketError);
        }
    }

    /**
     * Reached from RtpPacketInjectionController.notifyRtpPacketRecoveryError2 through the source's
     * controller; errorObject is only logged through its toString and passed on.
     */
    public void dispatchRtpPacketRecoveryError2(final long cycle,
                                                final int seqNumber,
                                                @NonNull final String errorMsg,
                                                @NonNull final Object errorObject) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchRtpPacketRecoveryError(cycle = " + cycle +
                    ", seqNumber = " + seqNumber +
                    ", errorMsg = " + errorMsg +
                    ", errorObject = " + errorObject +
                    ")");
        }
        if (listener != null) {
            listener.onRtpPacketRecoveryError(cycle, seqNumber, errorMsg, errorObject);
        }
    }

    public void dispatchTransferClose2() {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchTransferClose()");
        }
        if (listener != null) {
            listener.onTransferClose();
        }
    }

    /**
     * Unlike the other dispatch methods, this one never logs.
     */
    public void dispatchLastPacketUpdated(final RtpPacket rtpPacket) {
        if (listener != null) {
            listener.onLastPacketUpdated(rtpPacket);
        }
    }

    /**
     * With debugging on, a null uri throws from toString before anything is dispatched.
     */
    public void dispatchTransferStart2(final Uri uri) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchTransferStart(" + uri.toString() + ")");
        }
        if (listener != null) {
            listener.onTransferStart(uri);
        }
    }

    public void dispatchUnusedInjectedRtpPacket2(final RtpPacket rtpPacket) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchUnusedInjectedRtpPacket(" + rtpPacket + ")");
        }
        if (listener != null) {
            listener.onUnusedInjectedRtpPacket(rtpPacket);
        }
    }

    /**
     * The JVM creates INSTANCE once, when this holder class is first used.
     */
    private static final class RtpPacketAnalyticsControllerHolder {
        private static final RtpPacketAnalyticsController INSTANCE = new RtpPacketAnalyticsController();
    }

}
