/*
 * Parses one raw RTP datagram into an RtpPacket holding its sequence number, a caller-supplied
 * cycle value and a copy of its payload. RtpPacketBuilder.processPayload reads the fixed header,
 * CSRC list, optional extension and padding, then copies the bytes between header and padding.
 * build wraps the builder's sequence number and payload. When a check fails, processPayload
 * reports to the analytics listener and controller and leaves an empty payload; for a fresh
 * builder the sequence number stays -1.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

public class RtpPacket {

    @NonNull
    int sequenceNumber;
    @NonNull
    byte[] payload;
    /**
     * Stored exactly as passed to build; nothing in this class interprets it.
     */
    @NonNull
    long cycle;

    /**
     * Takes the builder's current sequence number and payload array reference; call after
     * processPayload, otherwise the sequence number is -1 and the payload null.
     */
    public RtpPacket(RtpPacketBuilder rtpPacketBuilder, long cycle) {
        this.cycle = cycle;
        this.sequenceNumber = rtpPacketBuilder.sequenceNumber;
        this.payload = rtpPacketBuilder.payload;
    }

    public long getCycle() {
        return cycle;
    }

    public byte[] getPayload() {
        return payload;
    }

    public int getPayloadLength() {
        return payload.length;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "RtpPacket{" +
                "cycle=" + cycle +
                ", sequenceNumber=" + sequenceNumber +
                ", payLoad=" + payload.length +
                '}';
    }

    /**
     * Offsets and lengths grow with += from their zero start, so each packet needs a new builder,
     * as RtpPacketInjectionController.injectRtpPacket2 creates one per call.
     */
    public static class RtpPacketBuilder {
        /**
         * Optional; when null, reportError does nothing.
         */
        private com.google.android.exoplayer2.analytics.IptvAnalyticsListener analyticsListener;
        private Uri currentUri;
        /**
         * Dereferenced without a null check on every failure path, so it must be non-null whenever
         * malformed input can arrive.
         */
        private RtpPacketAnalyticsController analyticsController;
        private String logTag = "RtpPacketBuilder";
        private boolean hasPadding;
        private int paddingLength;
        private boolean hasExtension;
        private int extensionLength;
        private boolean marker;
        private int csrcCount;
        private int sequenceNumber;
        private long timestamp;
        private long ssrc;
        private long[] csrcs;
        private byte[] extensionData;
        private byte[] payload;
        private int headerLength;
        private int paddingBytes;
        private int rtpVersion;
        private int payloadLength;
        private int payloadOffset;
        private int csrcLength;

        private static final int MPEG_TS_PAYLOAD_TYPE = 32; //0x20
        private static final int MPEG_AUDIO_PAYLOAD_TYPE = 14; //0x0E
        private static final int RTP_VERSION = 2;
        private static final int PT_MASK = 0x7F;
        private static final int CSRC_ENTRY_SIZE = 4;
        private static final int RTP_FIXED_HEADER_LENGTH = 12;
        private static final int MAX_MISSING_PACKETS = 76;
        private static final int EXTENSION_LENGTH_SIZE = 4;
        private static final int PADDING_SIZE = 4;

        /**
         * Every parse field starts at zero or false, with sequenceNumber at -1 so
         * getSequenceNumber can tell that no successful parse has happened.
         */
        public RtpPacketBuilder(com.google.android.exoplayer2.analytics.IptvAnalyticsListener analyticsListener, RtpPacketAnalyticsController analyticsController, Uri uri) {
            this.analyticsListener = analyticsListener;
            this.analyticsController = analyticsController;
            currentUri = uri;
            this.paddingLength = 0;
            this.headerLength = 0;
            this.csrcLength = 0;
            this.extensionLength = 0;
            this.payloadOffset = 0;
            this.paddingBytes = 0;
            this.rtpVersion = 0;
            this.csrcCount = 0;
            this.sequenceNumber = -1;
            this.hasPadding = false;
            this.hasExtension = false;
            this.marker = false;
            this.ssrc = 0L;
            this.timestamp = 0L;
            this.payloadLength = 0;
        }

        private void reportError(String error) {
            if (analyticsListener != null) {
                analyticsListener.onRtpPacketError(error, currentUri);
            }
        }

        /**
         * cycle is a boxed Long, so a null argument throws when unboxed into the RtpPacket
         * constructor.
         */
        public RtpPacket build(Long cycle) {
            return new RtpPacket(this, cycle);
        }

        public int getSequenceNumber() {
            if (sequenceNumber < 0 && RtpDebugFlags.enabled) {
                Log.w(logTag, "sequenceNumber shall be initialized with processPayload");
            }
            return sequenceNumber;
        }

        /**
         * packet must hold packetLength valid bytes; byte 0, byte 1 and, with padding, the last
         * byte are read before any length check, and the diagram below shows the layout being
         * read.
         */
        public RtpPacketBuilder processPayload(byte[] packet, int packetLength) {
            //0                   1                   2                   3
            //0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1
            //+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
            //|V=2|P|X|  CC   |M|     PT      |       sequence number         |
            //+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
            //|                           timestamp                           |
            //+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
            //|               synchronization source (SSRC) identifier       |
            //+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+
            //|            contributing source (CSRC) identifiers             |
            //|                             ....                              |
            //+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
            //|                        extension header                       |
            //+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
            //|                             payload                           |
            //+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+

            // Verify RTP version, that shall be set to 2
            rtpVersion = (packet[0] & 0xC0) >> 6;
            // A wrong version stops parsing before any other field is read, leaving an empty
            // payload.
            if (RTP_VERSION != rtpVersion) {
                reportError("RTP_Version Unknown");
                analyticsController.dispatchRtpPacketProcessFailure2(RtpPacketError.BAD_RTP_VERSION);
                if (RtpDebugFlags.enabled) {
                    Log.w(logTag, "RTP_Version Unknown " + rtpVersion);
                }
                payload = new byte[0];
                return this;
            }
            // First byte: two version bits, then the padding flag, the extension flag and a
            // four-bit CSRC count; 0x80 means version 2, no padding, no extension and no CSRCs.
            hasPadding = ((packet[0] & 0x20) >> 5) == 1 ? true : false;
            hasExtension = ((packet[0] & 0x10) >> 4) == 1 ? true : false;
            csrcCount = (packet[0] & 0x0F);
            csrcLength = csrcCount * CSRC_ENTRY_SIZE;
            // With no CSRCs this is 12; with a count of 3 it is 12 + 3 * 4 = 24.
            headerLength += RTP_FIXED_HEADER_LENGTH + csrcLength;

            marker = ((packet[1] & 0x80) >> 7) == 1 ? true : false;
            int pt = packet[1] & PT_MASK;
            // For payload type 14 or 32, four more bytes are skipped: a 1332-byte packet with byte
            // 0 = 0x80 and byte 1 = 0x20 gives payloadOffset 16 and a 1316-byte payload.
            if (MPEG_AUDIO_PAYLOAD_TYPE == pt || MPEG_TS_PAYLOAD_TYPE == pt) {
                headerLength = headerLength + PADDING_SIZE;
            }
            payloadOffset = payloadOffset + headerLength;
            if (hasPadding) {
                // The last byte gives how many bytes to strip from the end of the payload; a value
                // of 4 removes the final four.
                paddingLength = packet[packetLength - 1] & 0xFF;
                paddingBytes = paddingBytes + paddingLength;
            }
            // Rejects packets too short for the header and padding; the extension is checked
            // separately below.
            if (packetLength < payloadOffset + paddingBytes) {
                if (RtpDebugFlags.enabled) {
                    Log.w(logTag, "RTP_packetLength too short");
                }
                reportError("RTP_packetLength too short");
                analyticsController.dispatchRtpPacketProcessFailure2(RtpPacketError.PACKET_LENGTH_TOO_SHORT);
                payload = new byte[0];
                return this;
            }

            if (hasExtension) {
                if (packetLength < csrcLength + RTP_FIXED_HEADER_LENGTH + EXTENSION_LENGTH_SIZE) {
                    reportError("RTP_packetLength with extension too short");
                    analyticsController.dispatchRtpPacketProcessFailure2(RtpPacketError.PACKET_LENGTH_WITH_EXTENSION_TOO_SHORT);
                    if (RtpDebugFlags.enabled) {
                        Log.w(logTag, "RTP_packetLength with extension too short");
                    }
                    payload = new byte[0];
                    return this;
                }
                // Bytes 2 and 3 of the extension header give its length in 32-bit words, not
                // counting its own 4-byte header: a value of 2 gives 2 * 4 + 4 = 12 bytes.
                extensionLength =
                        (((packet[csrcLength + RTP_FIXED_HEADER_LENGTH + 2] & 0xFF) << 8) |
                                (packet[csrcLength + RTP_FIXED_HEADER_LENGTH + 3] & 0xFF))
                                * EXTENSION_LENGTH_SIZE + EXTENSION_LENGTH_SIZE;
                payloadOffset += extensionLength;
                if (packetLength < payloadOffset + paddingBytes) {
                    reportError("RTP_packetLength with extension too short");
                    analyticsController.dispatchRtpPacketProcessFailure2(RtpPacketError.PACKET_LENGTH_WITH_EXTENSION_TOO_SHORT);
                    if (RtpDebugFlags.enabled) {
                        Log.w(logTag, "RTP_packetLength with extension too short");
                    }
                    payload = new byte[0];
                    return this;
                }
            }

            // Read only after the length checks, so bytes 2 to 11 lie within packetLength; bytes
            // 0x12 0x34 give sequence number 4660.
            sequenceNumber = ((packet[2] & 0xFF) << 8) | (packet[3] & 0xFF);
            // Masking with 0xFFL keeps these 32-bit fields unsigned in a long, so 0xFFFFFFFF
            // becomes 4294967295 instead of -1.
            timestamp = ((packet[4] & 0xFFL) << 24) | ((packet[5] & 0xFFL) << 16) | ((packet[6] & 0xFFL) << 8) | (packet[7] & 0xFFL);
            ssrc = ((packet[8] & 0xFFL) << 24) | ((packet[9] & 0xFFL) << 16) | ((packet[10] & 0xFFL) << 8) | (packet[11] & 0xFFL);

            if (csrcCount > 0) {
                csrcs = new long[csrcCount];
                for (int i = 0; i < csrcCount; i++) {
                    int offset = RTP_FIXED_HEADER_LENGTH + i * CSRC_ENTRY_SIZE;
                    csrcs[i] = ((packet[offset] & 0xFFL) << 24) |
                            ((packet[offset + 1] & 0xFFL) << 16) |
                            ((packet[offset + 2] & 0xFFL) << 8) |
                            (packet[offset + 3] & 0xFFL);
                }

            } else {
                csrcs = new long[0];
            }

            extensionData = new byte[extensionLength];
            if (hasExtension) {
                System.arraycopy(packet, csrcLength + RTP_FIXED_HEADER_LENGTH, extensionData, 0, extensionLength);
            }
            // Everything between the header and the padding: 1332 - 16 - 0 = 1316 in the example
            // above.
            payloadLength = packetLength - payloadOffset - paddingBytes;
            payload = new byte[payloadLength];
            // The payload is a new array, so the caller may reuse packet after this returns.
            System.arraycopy(packet, payloadOffset, payload, 0, payload.length);
            return this;
        }

    }
}
