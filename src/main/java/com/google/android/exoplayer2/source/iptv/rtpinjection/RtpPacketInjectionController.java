/*
 * Singleton bridge between the RtpDataSource set with setSource and an RtpPacketInjectionListener.
 * Start, stop, missing-packet and arrival-gap events go to the listener through a Handler-posting
 * dispatcher. Packets arriving through injectRtpPacket2 are parsed by a new RtpPacketBuilder tied
 * to the source's analytics objects and handed to the source. Recovery errors go to the source's
 * analytics controller. setSource must precede those two incoming methods, and setListener must
 * precede any event meant to reach a listener.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.source.iptv.RtpDataSource;
import com.google.android.exoplayer2.util.Log;

public class RtpPacketInjectionController {
    /**
     * Null until setListener runs; the dispatch methods check it.
     */
    @NonNull
    private RtpPacketInjectionListenerDispatcher listener;
    private final String logTag = "RtpPacketInjectionController";
    /**
     * Dereferenced without a check by injectRtpPacket2 and notifyRtpPacketRecoveryError2.
     */
    private RtpDataSource source;

    private RtpPacketInjectionController() {
    }

    public static RtpPacketInjectionController getInstance() {
        return RtpPacketInjectionControllerHolder.INSTANCE;
    }

    /**
     * Replaces any earlier dispatcher; a non-null listener needs a non-null Handler, or building
     * the dispatcher fails.
     */
    public void setListener(Handler eventHandler,
                            RtpPacketInjectionListener eventListener) {
        this.listener = new RtpPacketInjectionListenerDispatcher(eventHandler, eventListener);
    }

    public void dispatchMissingRtpPackets2(@NonNull final MissingRtpPackets missingRtpPackets) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchMissingRtpPackets(" + missingRtpPackets.toString() + ")");
        }
        if (listener != null) {
            listener.onMissingRtpPackets(missingRtpPackets);
        }
    }

    /**
     * Same event as the analytics controller's dispatchNoPacketReceivedSince2, but delivered to
     * the injection listener.
     */
    public void dispatchNoPacketReceivedSince3(final RtpPacket lastPacket, final long lastPacketReceivalMillis) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchNoPacketReceivedSince(lastPacket = " + lastPacket + ", lastPacketReceivalMillis = " +
                    (System.currentTimeMillis() - lastPacketReceivalMillis));
        }
        if (listener != null) {
            listener.onNoPacketReceivedSince(lastPacket, lastPacketReceivalMillis);
        }
    }

    public void dispatchStart2() {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchStart()");
        }
        if (listener != null) {
            listener.onInjectionStart();
        }
    }

    public void dispatchStop2() {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"dispatchStop()");
        }
        if (listener != null) {
            listener.onInjectionStop();
        }
    }

    /**
     * Parses with a fresh builder on each call, so no parse state carries over between packets; a
     * malformed packet still reaches the source, with an empty payload.
     */
    @WorkerThread
    public void injectRtpPacket2(final long cycle, final byte[] packet, final int packetLength) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"injectRtpPacket(cycle = " + cycle + ", ..., packetLength=" + packetLength + ")");
        }
        RtpPacket rtpPacket = new RtpPacket.RtpPacketBuilder(source.getAnalyticsListener(),
                source.getAnalyticsController(),
                source.getUri()).
                processPayload(packet, packetLength).
                build(cycle);
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"injectRtpPacket(cycle = " + cycle + ", ..., packetLength=" + packetLength + ") - rtpPacket=" + rtpPacket);
        }
        source.injectMissingRtpPacket(rtpPacket);
    }

    @WorkerThread
    public void notifyRtpPacketRecoveryError2(final long cycle,
                                              final int seqNumber,
                                              @NonNull final String errorMsg,
                                              @NonNull final Object errorObject) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"notifyRtpPacketRecoveryError(cycle = " + cycle +
                    ", seqNumber = " + seqNumber +
                    ", errorMsg = " + errorMsg +
                    ", errorObject = " + errorObject +
                    ")");
        }
        // Recovery errors go to the analytics side, not to the injection listener.
        source.getAnalyticsController().dispatchRtpPacketRecoveryError2(cycle, seqNumber, errorMsg, errorObject);
    }

    /**
     * Later calls replace the source used by injection and error reporting.
     */
    public void setSource(RtpDataSource source) {
        this.source = source;
    }

    private static final class RtpPacketInjectionControllerHolder {
        private static final RtpPacketInjectionController INSTANCE = new RtpPacketInjectionController();
    }

}
