package com.google.android.exoplayer2.source.iptv;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.analytics.IptvAnalyticsListener;
import com.google.android.exoplayer2.source.iptv.rtpinjection.IpTvBandwidthMeter;
import com.google.android.exoplayer2.source.iptv.rtpinjection.MissingRtpPackets;
import com.google.android.exoplayer2.source.iptv.rtpinjection.RtpDebugFlags;
import com.google.android.exoplayer2.source.iptv.rtpinjection.RtpPacket;
import com.google.android.exoplayer2.source.iptv.rtpinjection.RtpPacketAnalyticsController;
import com.google.android.exoplayer2.source.iptv.rtpinjection.RtpPacketInjectionController;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receives RTP over UDP and hands out payload in sequence order through a PacketQueue. It reports
 * gaps when packets arrive and again when they are consumed. A cycle counts rollovers of the
 * 16-bit sequence number.
 */
public class RtpDataSource extends UdpDataSource {

    private static final String LOG_TAG = "RTPDataSource";

    //region RTP constraints
    public static final int MAX_SEQUENCE_NUMBER  = 65535;
    /**
     * 65507 is the largest UDP payload over IPv4: 65535 minus the 20-byte IP header and the 8-byte
     * UDP header. It is the read length for super.read, which then always returns one whole
     * datagram.
     */
    public static final int MAX_PACKET_SIZE = 65507;
    public static final int DEFAULT_RECEIVE_BUFFER_SIZE = 2097152;
    /**
     * Hides UdpDataSource's 8s default. Constructors here pass 60s as the socket timeout.
     */
    public static final int DEFAULT_TIMEOUT_MS = 60 * 1000; // 60s
    /**
     * Silence delay: noPacketReceivedRunnable fires only if this long passes after a datagram
     * without another one.
     */
    public static final int PACKET_CHECK_DELAY_MS = 100; // 100ms
    //endregion

    /**
     * Default number of packet slots in the {@link PacketQueue}, used to defer RTP processing so
     * that missing packets can be handled.
     */
    public static final int DEFAULT_QUEUE_SIZE = 2000;

    /**
     * Only accepted packets with payload count toward this. Rejected or empty datagrams don't, so
     * one read can receive more datagrams than this.
     */
    public static final int MAX_PACKETS_PER_READ = 2;

    /** A smaller sequence number within this distance is an old (reordered) packet. */
    private static final int SEQUENCE_WINDOW_NEAR = 16383;
    /** A sequence difference beyond this distance is taken as a sequence number rollover. */
    private static final int SEQUENCE_WINDOW_FAR = 49149;

    /**
     * Without any state any incoming packet will always be an anomaly, so we need an
     * indication of the diff. {@link #lastPacket} is about that.
     *
     * @see #computeRelativePosition(int, RtpPacket)
     */
    @Nullable
    private RtpPacket lastPacket;
    /**
     * Wall-clock time from System.currentTimeMillis, set whenever lastPacket is replaced. It is 0
     * until the first accepted packet.
     */
    private long lastPacketReceivalMillis;
    /**
     * Bound to the constructing thread's looper, or the main looper if that thread has none. The
     * silence watchdog runs there.
     */
    private Handler handler;

    /**
     * Reposted after every received datagram and removed in close(), so it runs only after
     * PACKET_CHECK_DELAY_MS of silence while reading.
     */
    protected Runnable noPacketReceivedRunnable = new Runnable() {
        @Override
        public void run() {
            if (RtpDebugFlags.enabled) Log.w(LOG_TAG, "noPacketReceivedTimeoutRunnable.run()"
                    + " - lastPacketChecked=" + lastPacket + " (received="
                    + (System.currentTimeMillis() - lastPacketReceivalMillis) + "ms ago)");
            // Before the first accepted packet there is no reference to report from.
            if(lastPacket != null) {
                reportNoPacketReceivedSince(lastPacket, lastPacketReceivalMillis);
            }
            else if (RtpDebugFlags.enabled) Log.w(LOG_TAG, "No Initial Packet Received yet- Should not have happened");
        }
    };

    //region packets arrays / queues
    /**
     * Receive buffer for one datagram.
     */
    private byte [] packetBuffer;
    /**
     * Reorders received packets before their payload is handed out.
     *
     * @see UdpDataSource#read(byte[], int, int)
     */
    private PacketQueue packetQueue;
    //endregion

    //region Analytics and injection
    private IpTvBandwidthMeter bandwidthMeter;
    IptvAnalyticsListener analyticsListener;
    private RtpPacketAnalyticsController analyticsController;
    private RtpPacketInjectionController injectionController;
    private long transferStartTimeMs = 0;
    //endregion

    /**
     * Create the RTP Data Source
     */
    public RtpDataSource() {
        // No analytics listener, so missing packets are only logged and dispatched to the
        // controllers.
        this(DEFAULT_QUEUE_SIZE, DEFAULT_PACKET_SIZE, null);
    }

    /**
     * Create the RTP Data Source
     * @param analyticsListener receives missing packet reports, may be null
     * @param queueSize target defer queuing
     * @see PacketQueue
     */
    public RtpDataSource(@Nullable IptvAnalyticsListener analyticsListener, int queueSize) {
        this(queueSize, DEFAULT_PACKET_SIZE, analyticsListener);

        handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    /**
     * Create the RTP Data Source
     * @param queueSize target defer queuing
     * @param packetSize upper limit
     * @param analyticsListener receives missing packet reports, may be null
     * @see PacketQueue
     */
    public RtpDataSource(int queueSize, int packetSize, @Nullable IptvAnalyticsListener analyticsListener) {
        this(queueSize, packetSize, DEFAULT_RECEIVE_BUFFER_SIZE, DEFAULT_TIMEOUT_MS, analyticsListener);
    }

    /**
     * Create the RTP Data Source
     * @param maxPacketSize upper limit
     * @param receiveBufferSize {@link java.net.MulticastSocket}
     */
    public RtpDataSource(int maxPacketSize, int receiveBufferSize) {
        this(DEFAULT_QUEUE_SIZE, maxPacketSize, receiveBufferSize, DEFAULT_TIMEOUT_MS, null);
    }

    /**
     * Create the RTP Data Source
     * @param queueSize target defer queuing
     * @param packetSize upper limit
     * @param receiveBufferSize {@link java.net.MulticastSocket}
     * @param timeoutMillis how much time before reporting error socket is dead
     * @param analyticsListener receives missing packet reports, may be null
     * @see PacketQueue
     */
    public RtpDataSource(int queueSize, int packetSize, int receiveBufferSize, int timeoutMillis, @Nullable IptvAnalyticsListener analyticsListener) {
        // The socket's datagram buffer and packetBuffer share packetSize, so every datagram
        // super.read returns fits in packetBuffer.
        super(packetSize, receiveBufferSize, timeoutMillis);

        this.packetBuffer = new byte[packetSize];

        Log.d(LOG_TAG, "RTP Queue Size = " + queueSize);
        this.packetQueue = new PacketQueue(queueSize);
        this.analyticsListener = analyticsListener;
        this.injectionController = RtpPacketInjectionController.getInstance();
        this.analyticsController = RtpPacketAnalyticsController.getInstance();
        this.bandwidthMeter = IpTvBandwidthMeter.getInstance();

        this.lastPacket = null;
        this.lastPacketReceivalMillis = 0;

        handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    /**
     * Result of computeRelativePosition: the cycle of the packet and whether it is accepted.
     */
    private static final class RelativePosition {
        long position;
        boolean accept = true;
    }

    /**
     * Compute the packet "origin" cycle (relative, from {@link #lastPacket}) taking care of
     * {@link #MAX_SEQUENCE_NUMBER} rollback
     * @param currentPacketSeqNumber incoming packet sequence number
     * @param lastPacketChecked latest packet received
     * @return whether the packet is accepted, and its cycle
     */
    @NonNull
    private static RelativePosition computeRelativePosition(int currentPacketSeqNumber, @Nullable RtpPacket lastPacketChecked) {
        // Only the two rejecting branches below set accept to false.
        RelativePosition computedPacket = new RelativePosition();

        if(lastPacketChecked == null) {
            computedPacket.position = 0;
        } else {
            // The windows are quarters of the 65536 sequence values: NEAR is 16383 and FAR is
            // 49149 = 3 × 16383. A diff in (-16383, 0) is a late reordered packet and is rejected.
            // A diff below -49149 is a rollover: last 65530 and current 3 give -65527, which means
            // the next cycle. A diff above 49149 predates the last rollover: last 2 and current
            // 65533 give 65531, which is rejected with the previous cycle. Anything else keeps the
            // last cycle and is accepted, including 0 and backward jumps of 16383 to 49149.
            int seqDiff = currentPacketSeqNumber - lastPacketChecked.getSequenceNumber();

            if (RtpDebugFlags.enabled) Log.d(LOG_TAG, "computeRelativePacketPosition(currentPacketSeqNumber=" +
                    currentPacketSeqNumber + ", originPacket=" + lastPacketChecked + ") - "
                    + seqDiff + " vs " + SEQUENCE_WINDOW_FAR);

            computedPacket.position = lastPacketChecked.getCycle();

            if(seqDiff < 0 && seqDiff > - SEQUENCE_WINDOW_NEAR)
                computedPacket.accept = false;
            else if (seqDiff < - SEQUENCE_WINDOW_FAR) {
                // The cycle wraps from Long.MAX_VALUE to 0, the reverse of the step back below.
                computedPacket.position = lastPacketChecked.getCycle() == Long.MAX_VALUE ? 0 : lastPacketChecked.getCycle() + 1;
            }
            else if(seqDiff > SEQUENCE_WINDOW_FAR) {
                computedPacket.accept = false;
                // Stepping back from cycle 0 gives Long.MAX_VALUE, so cycles stay non-negative.
                computedPacket.position = lastPacketChecked.getCycle() == 0 ? Long.MAX_VALUE : lastPacketChecked.getCycle() - 1;
            }
        }

        if(RtpDebugFlags.enabled) Log.d(LOG_TAG, "computeRelativePacketPosition() = " + computedPacket);

        return computedPacket;
    }

    /**
     * Missing packet(s) request to debugger or parent controller
     * @param missingRtpPackets range of missing a.k.a. request packet
     */
    private void requestMissingPackets(@NonNull MissingRtpPackets missingRtpPackets) {
        if (RtpDebugFlags.enabled) Log.d(LOG_TAG, "dispatchMissingRtpPackets(" + missingRtpPackets.toString() + ")");
        injectionController.dispatchMissingRtpPackets2(missingRtpPackets);
        analyticsController.dispatchPreTreatmentMissingRtpPackets2(missingRtpPackets);
    }

    /**
     * Report that no packet has been received. Notify main component so it can take measure and
     * report also to debugger
     *
     * @param lastPacketChecked the last packet that has been received
     * @param lastPacketReceivalMillis when that packet was received
     */
    private void reportNoPacketReceivedSince(RtpPacket lastPacketChecked, long lastPacketReceivalMillis) {
        if(RtpDebugFlags.enabled) Log.d(LOG_TAG, "dispatchNoPacketReceivedSince(lastPacket = "
                + lastPacketChecked + ", lastPacketReceivalMillis = "
                + (System.currentTimeMillis() - lastPacketReceivalMillis) + "ms ago");
        injectionController.dispatchNoPacketReceivedSince3(lastPacketChecked, lastPacketReceivalMillis);
        analyticsController.dispatchNoPacketReceivedSince2(lastPacketChecked, lastPacketReceivalMillis);
    }

    //region UdpDataSource facility

    /**
     * Report a missing packet to the analytics listener, if any
     *
     * @param seq  capped sequence number of the missing packet; in a range of [0..{@link RtpDataSource#MAX_SEQUENCE_NUMBER})]
     * @param cycle identifier
     */
    private void reportMissingRtpPacket(int seq, long cycle) {
        if(RtpDebugFlags.enabled) Log.v(LOG_TAG, "reportMissingRtpPacket(" + seq + ", " + cycle+")");

        if(analyticsListener != null)
            analyticsListener.onMissingRtpPacket(seq);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Only used for the elapsed time in the per-packet debug log.
        transferStartTimeMs = System.currentTimeMillis();

        // Controllers and the meter are notified before the socket opens, so they have already
        // seen the start if super.open throws.
        injectionController.dispatchStart2();
        injectionController.setSource(this);
        analyticsController.dispatchTransferStart2(dataSpec.uri);
        bandwidthMeter.onTransferStart2();
        return super.open(dataSpec);
    }

    @Override
    public void close() {
        if(RtpDebugFlags.enabled) Log.d(LOG_TAG, "close()");
        bandwidthMeter.onTransferClose2();
        injectionController.dispatchStop2();
        analyticsController.dispatchTransferClose2();
        // Stops the silence watchdog so it cannot report after the socket is gone.
        handler.removeCallbacks(noPacketReceivedRunnable);
        super.close();
    }
    //endregion

    //region core
    /**
     * Requests the packets missing between the last checked packet and this one.
     *
     * @param pakInfoMsg RTP Packet info of one just received
     */
    void checkAndRequestMissingPackets(@NonNull RtpPacket pakInfoMsg) {
        // read() calls this only for accepted packets, so lastPacket tracks the newest accepted
        // sequence.
        if(RtpDebugFlags.enabled) Log.d(LOG_TAG, "checkAndRequestMissingPackets(" + pakInfoMsg + ") versus lastPacketChecked=" + lastPacket);

        if(lastPacket == null) {
            if(RtpDebugFlags.enabled) Log.d(LOG_TAG, "checkAndRequestMissingPackets() - First " + pakInfoMsg);
        } else if(pakInfoMsg.getCycle() != lastPacket.getCycle()) {
            // In read(), an accepted packet is in the last cycle or the next one. On a cycle
            // change, the tail of the old cycle and the head of the new one are requested. Last
            // 65530 and new 3 request seq 65531 with count 5, then seq 0 with count 3.
            if(lastPacket.getSequenceNumber() != MAX_SEQUENCE_NUMBER)
                requestMissingPackets(new MissingRtpPackets(lastPacket.getCycle(), lastPacket.getSequenceNumber() + 1, MAX_SEQUENCE_NUMBER - lastPacket.getSequenceNumber()));
            if(pakInfoMsg.getSequenceNumber() != 0)
                requestMissingPackets(new MissingRtpPackets(pakInfoMsg.getCycle(), 0, pakInfoMsg.getSequenceNumber()));
        } else {
            // Last 10 and new 14 request seq 11 with count 3. A diff of 0 or 1 (duplicate or in
            // order) requests nothing, and so does an accepted backward jump.
            int seqDiff = pakInfoMsg.getSequenceNumber() - lastPacket.getSequenceNumber();

            if(seqDiff >1)
                requestMissingPackets(new MissingRtpPackets(lastPacket.getCycle(), lastPacket.getSequenceNumber() + 1, seqDiff - 1));
        }

        // Replaced even for duplicates and backward jumps, so the next gap is measured from this
        // packet.
        lastPacket = pakInfoMsg;
        lastPacketReceivalMillis = System.currentTimeMillis();
    }

    /**
     * Reads up to {@link #MAX_PACKETS_PER_READ} packets from the socket into the queue, then hands
     * out queued payload in sequence order.
     *
     * @param buffer pre-allocated buffer of at least the size of readLength
     * @param offset where to start to write information received in the buffer
     * @param readLength maximum number of bytes to copy into the buffer
     * @return size of data transferred to the buffer
     */
    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // An empty request returns without touching the socket.
        if (readLength == 0)
            return 0;

        int packetIdx = 0;

        // While the queue is full no datagram is received. They wait in the socket buffer until a
        // read consumes a packet and clears full.
        while ((!packetQueue.isFull())
                && packetIdx < MAX_PACKETS_PER_READ) {
            // Blocks until a datagram arrives, or throws SocketTimeoutException after the socket
            // timeout.
            int packetLength = super.read(packetBuffer, 0, MAX_PACKET_SIZE);
            // Counts every datagram, including ones rejected below.
            bandwidthMeter.onBytesTransferred2(packetLength);

            if(packetLength > 0) {
                // Restarts the silence countdown from this datagram.
                handler.removeCallbacks(noPacketReceivedRunnable);

                // report if no further packet arrives in time
                handler.postDelayed(noPacketReceivedRunnable, PACKET_CHECK_DELAY_MS);

                RtpPacket.RtpPacketBuilder packetBuilder = new RtpPacket.RtpPacketBuilder(analyticsListener, analyticsController, getUri());

                packetBuilder.processPayload(packetBuffer, packetLength);

                // The cycle is decided against the last accepted packet before the packet is
                // built.
                RelativePosition packet = computeRelativePosition(packetBuilder.getSequenceNumber(), lastPacket);

                RtpPacket pkt = packetBuilder.build(packet.position);

                if(packet.accept) {
                    // A null or empty packet is dropped without counting toward
                    // MAX_PACKETS_PER_READ, so the loop receives again.
                    if(pkt != null && pkt.getPayloadLength() > 0) {
                        // Gap detection must run before queueing, because it moves lastPacket to
                        // this packet.
                        checkAndRequestMissingPackets(pkt);
                        analyticsController.dispatchLastPacketUpdated(pkt);

                        if(RtpDebugFlags.enabled) Log.v(LOG_TAG, "Add RTP Packet " + pkt  + " " + (System.currentTimeMillis() - transferStartTimeMs) + "ms");

                        packetQueue.add(pkt);

                        packetIdx ++;
                    } else
                        if(RtpDebugFlags.enabled) Log.w(LOG_TAG, "caught in deadly while loop");
                }
                else {
                    // A rejected packet leaves lastPacket unchanged.
                    if(RtpDebugFlags.enabled) Log.w(LOG_TAG, "SKIP RTP Packet " + pkt + " as considered as before (lastPacketChecked=" + lastPacket + ")");
                    analyticsController.dispatchPacketConsideredAsBefore(pkt);
                }

            }
            else
                break; // nothing received
        }

        // may return 0, including if all packets are before lastPacketChecked
        return packetQueue.read(buffer, offset, readLength);
    }
    //endregion

    public IptvAnalyticsListener getAnalyticsListener() {
        return analyticsListener;
    }
    public RtpPacketAnalyticsController getAnalyticsController() {
        return analyticsController;
    }

    /**
     * Goes through PacketQueue.inject, which holds the same lock as add and read.
     */
    public void injectMissingRtpPacket(RtpPacket rtpPacket) {
        Log.d(LOG_TAG, "injectMissingRtpPacket() - [seqNumber=" + rtpPacket.getSequenceNumber() + "] => payload (size=" + rtpPacket.getPayload().length + ")");

        packetQueue.inject(rtpPacket);
    }

    //region Inner classes
    /**
     * Ring buffer of packets indexed by sequence number. Payload is handed out in sequence order
     * once more than {@link #bufferThreshold} packets are queued; gaps are reported as missing
     * packets, and the queue is reset after {@link #MAX_MISSING_PACKETS} gaps in a row.
     */
    class PacketQueue {
        /** Number of missing packets in a row tolerated before the queue is reset. */
        public static final int MAX_MISSING_PACKETS = 100;

        /**
         * number of packet in buffer while still buffering
         */
        private final int bufferThreshold = 500;

        /**
         * A packet's slot is seq % slots.length. With 2000 slots, seq 65535 lands in slot 1535 and
         * seq 0 in slot 0. Sequences 2000 apart share a slot, and the later insert overwrites the
         * earlier one.
         */
        private RtpPacket[] slots;

        /**
         * Set by reset(). The next add reports the range from here to its packet and then sets
         * this back to -1.
         */
        private int missingStartSequence = -1;
        private long missingStartCycle = -1;

        // consumption
        private int lastAddedSequence = 0;
        private long lastAddedCycle = 0;
        /**
         * -1 until the first add and again after reset(). add() then starts consumption at that
         * packet.
         */
        private int nextSequence = -1;
        private long nextCycle = -1;

        /**
         * Incremented per insert into an empty slot up to slots.length and decremented per fully
         * consumed packet.
         * Reading starts only once this exceeds bufferThreshold.
         */
        private int queueCount = 0;

        /**
         * Bytes of the current packet already handed out, so a packet can span several read calls.
         */
        private int payloadOffset = 0;
        private String logTag = "RtpDataQueue";
        /**
         * Set when queueCount reaches slots.length and cleared when a packet is fully consumed.
         * While set, RtpDataSource.read receives nothing.
         */
        private boolean full = false;

        /**
         * Consecutive missing slots. Any slot with payload sets it back to 0.
         */
        private int missCount = 0;

        public PacketQueue(int maxPacketBuffering) {
            this.slots = new RtpPacket[maxPacketBuffering];
        }

        private void advanceNextSequence() {
            // Same rollover rule as computeRelativePosition: seq 65535 is followed by seq 0 of the
            // next cycle.
            if(nextSequence == MAX_SEQUENCE_NUMBER) {
                nextSequence = 0;
                nextCycle ++;
            }
            else {
                nextSequence ++;
            }
        }

        private void insertInQueue(RtpPacket rtpPacket) {
            int index = rtpPacket.getSequenceNumber() % slots.length;

            if(RtpDebugFlags.enabled) Log.v(logTag, "insertInQueue()- [" + index + "] seq=" + rtpPacket.getSequenceNumber() + " (cycle=" + rtpPacket.getCycle() + ") queueCount=" +queueCount);
            boolean wasEmpty = slots[index] == null;
            slots[index] = rtpPacket;

            // Capping the count means full is set exactly when the count reaches the slot total.
            if(wasEmpty && queueCount < slots.length)
            {
                queueCount ++;

                if(queueCount == slots.length)
                    full = true;
            }
        }

        /**
         * Clears every slot so consumption restarts at the next added packet. The first unconsumed
         * position is kept for the range report in add.
         */
        private void reset(int nextSeqToConsume, long nextCycleToConsume) {
            this.missingStartSequence = nextSeqToConsume;
            this.missingStartCycle = nextCycleToConsume;
            this.missCount = 0;
            this.nextSequence = -1;
            this.queueCount = 0;
            this.full = false;

            for(int i=0; i<slots.length; i++) {
                slots[i] = null;
            }
        }

        /**
         * Adds a received packet.
         *
         * @param input received packet
         */
        public synchronized void add(RtpPacket  input) {
            // first packet since start or reset
            if(nextSequence == -1) {
                // Reports the packets lost between the reset point and this first packet after it.
                if(missingStartSequence != -1) {
                    analyticsController.dispatchPostTreatmentMissingRtpPacketRange(
                            missingStartSequence,
                            missingStartCycle,
                            input.getSequenceNumber(),
                            input.getCycle());
                    missingStartSequence = -1;
                    missingStartCycle = -1;
                }

                nextSequence = input.getSequenceNumber();
                nextCycle = input.getCycle();

                lastAddedSequence = input.getSequenceNumber();
                lastAddedCycle = input.getCycle();
            }

            insertInQueue(input);

            lastAddedSequence = input.getSequenceNumber();
            lastAddedCycle = input.getCycle();
        }

        /**
         * Copies queued payload in sequence order into the buffer.
         *
         * @return number of bytes copied; 0 while still buffering
         * @see UdpDataSource#read(byte[], int, int)
         */
        public synchronized int read(byte[] buffer, int offset, int readLength) {
            List<Integer> consumedSequences = new ArrayList<>();

            // Still buffering while queueCount is 500 or fewer; at 501 reading begins.
            if(queueCount > bufferThreshold) {

                if(RtpDebugFlags.enabled) Log.v(logTag, "getRtpPayload() - nextPacketToConsumeSeq=" + nextSequence + " (index=" + (nextSequence % slots.length) + ") queueCount=" +queueCount + " (> " + bufferThreshold + ")");


                int readBytes = 0;
                int remainingLength = readLength;

                // At most slots.length steps per call, so a long run of gaps cannot loop without
                // end. The loop also ends once the queue is empty, which includes right after
                // reset.
                for(int i = 0; i< slots.length &&
                                queueCount > 0; i++) {
                    if(remainingLength > 0) {
                        int idx = nextSequence % slots.length;

                        // An empty slot, or a slot whose payload is empty, counts as missing.
                        if (slots[idx] != null && slots[idx].getPayload().length > 0) {
                            missCount = 0;
                            consumedSequences.add(slots[idx].getSequenceNumber());

                            // A 1316-byte payload with readLength 1000 copies 1000 bytes now and
                            // keeps payloadOffset at 1000. The next call copies the remaining 316.
                            int toReadLength = Math.min(slots[idx].getPayload().length - payloadOffset, remainingLength);

                            System.arraycopy(slots[idx].getPayload(), payloadOffset, buffer, offset + readBytes, toReadLength);

                            if (payloadOffset + toReadLength == slots[idx].getPayload().length) {
                                payloadOffset = 0;
                                slots[idx] = null;

                                queueCount--;

                                full = false;

                                advanceNextSequence();
                            } else {
                                payloadOffset += toReadLength;
                            }

                            remainingLength -= toReadLength;
                            readBytes += toReadLength;
                        } else {
                            if(RtpDebugFlags.enabled) Log.d(logTag, "getRtpPayload() - Missing seq:" + nextSequence + " (missCount=" + missCount + ")");

                            analyticsController.dispatchPostTreatmentMissingRtpPacket2(nextSequence, nextCycle);

                            reportMissingRtpPacket(nextSequence, nextCycle);

                            // Up to 100 consecutive misses are skipped over. The 101st resets the
                            // queue.
                            if (missCount < MAX_MISSING_PACKETS) {
                                missCount++;
                                advanceNextSequence();
                            } else { // too many missing in a row: drop the queue and restart from the next added packet
                                if(RtpDebugFlags.enabled) Log.w(logTag, "getRtpPayload() - Too many missing packet: " + MAX_MISSING_PACKETS);
                                // After reset queueCount is 0, so the loop ends and the bytes read
                                // so far are returned.
                                reset(nextSequence, nextCycle);
                            }
                        }
                    }
                    else {
                        if(RtpDebugFlags.enabled) Log.v(logTag, "getRtpPayload() - read " + readBytes + " bytes (as requested)");
                        if(RtpDebugFlags.enabled) Log.v(logTag, "getRtpPayload() - consumed sequences" + Arrays.toString(consumedSequences.toArray()));
                        return readBytes;
                    }
                }

                if(RtpDebugFlags.enabled) Log.v(logTag, "getRtpPayload() - read " + readBytes + " bytes (where " + readLength + " requested)");
                if(RtpDebugFlags.enabled) Log.v(logTag, "getRtpPayload() - consumed sequences" + Arrays.toString(consumedSequences.toArray()));
                return readBytes;
            }
            else if(RtpDebugFlags.enabled) Log.v(logTag, "getRtpPayload() - buffering as queueCount=" + queueCount + " <= " + bufferThreshold);

            return 0;
        }

        /**
         * Inserts an injected packet unless it comes before the next packet to consume.
         *
         * @param rtpPacket injected packet
         */
        public synchronized void inject(RtpPacket rtpPacket) {
            if(RtpDebugFlags.enabled) Log.v(logTag, "injectRtpPacket(" + rtpPacket + ") - nextPacketToConsumeSeq=" + nextSequence + "(cycle=" + nextCycle + ") lastPacketAddedSeq=" + lastAddedSequence + "(cycle=" + lastAddedCycle +")");

            // Only a packet after the one due next is inserted. An equal sequence in the same
            // cycle counts as unused. Before the first add nextCycle is -1, so a packet with a
            // non-negative cycle takes the later-cycle branch.
            if(rtpPacket.getCycle() == nextCycle){
                if(rtpPacket.getSequenceNumber() > nextSequence)
                {
                    if(RtpDebugFlags.enabled) Log.d(logTag, "injectRtpPacket() - inject rtpPacket "+ rtpPacket.getSequenceNumber());
                    analyticsController.dispatchInjectRtpPacket2(rtpPacket);
                    insertInQueue(rtpPacket);
                }
                else
                {
                    if(RtpDebugFlags.enabled) Log.w(logTag, "injectRtpPacket() - unused rtpPacket "+ rtpPacket.getSequenceNumber() + " (< " + nextSequence + ")");
                    analyticsController.dispatchUnusedInjectedRtpPacket2(rtpPacket);
                }
            }
            else if(rtpPacket.getCycle() < nextCycle) {
                if(RtpDebugFlags.enabled) Log.w(logTag, "injectRtpPacket() - unused rtpPacket "+ rtpPacket.getSequenceNumber() + " not of same cycle");
                analyticsController.dispatchUnusedInjectedRtpPacket2(rtpPacket);
            }
            else // later cycle
            {
                if(RtpDebugFlags.enabled) Log.d(logTag, "injectRtpPacket() - inject rtpPacket "+ rtpPacket.getSequenceNumber());
                analyticsController.dispatchInjectRtpPacket2(rtpPacket);
                insertInQueue(rtpPacket);
            }
        }

        public boolean isFull() {
            return full;
        }
    }
    //endregion
}
