/*
 * Passes one elementary stream through without parsing it. Every transport packet is written
 * whole, header included, into a track output, and the packets between two payload unit starts
 * become one sample with crypto data attached. init must come first: it opens the track, writes a
 * one-byte zero prefix and declares a format built from the mime type, extra data and language
 * rather than from the stream. parseEsDescriptor supplies the descriptor and the layer that
 * consume puts into each sample's crypto data. Sample timestamps come from the wall clock,
 * measured from init.
 */
package com.google.android.exoplayer2.source.iptv;

import android.media.MediaCas;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.cas.WvCasSession;
import com.google.android.exoplayer2.cas.WvCasSessionManager;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.Collections;

/** Forwards whole transport packets of one elementary stream to a track output as samples with crypto data. */
public final class HwDmxPesReader extends IptvPesReader {

    private MediaCas.Session casSession;
    private WvCasSession wvCasSession;
    private WvCasSessionManager casSessionProvider;
    /**
     * String id from the generator, used as the format id; trackNumber is parsed from it.
     */
    private String trackId;
    /**
     * Timestamp that the next committed sample will get; it starts at 0 in init.
     */
    private long lastPtsUs;
    /**
     * Wall-clock time in microseconds at init, the zero point for sample timestamps.
     */
    private long startTimeUs;
    private int trackType;
    private int trackNumber = -1;
    private int streamType;
    private String mimeType;
    private TsPayloadReader.EsInfo esInfo;
    private byte[] esDescriptor;
    private byte[] extraData;
    /**
     * 2 or 1 from parseEsDescriptor; consume turns a value that is still zero into 2.
     */
    private byte layer;

    private static final int TS_PACKET_SIZE = 188;

    private static final String TAG = "PesReaderHWDMX";

    private static final int MAX_HEADER_EXTENSION_SIZE = 10;
    private static final int MAX_HEADER_SIZE = 10;

    private static final int MAX_PES_PACKET_SIZE = 10240;

    private static final int STATE_FIND_HEADER = 0;
    private static final int STATE_READ_HEADER = 1;
    private static final int STATE_READ_EXTENSION = 2;
    private static final int STATE_READ_BODY = 3;
    private static final int STREAM_TYPE_DVB_SUBS = 0x09;

    // Parsed headerBits.
    private final ParsableBitArray headerBits;

    // Track output.
    private TrackOutput trackOutput;
    private TsPayloadReader.TrackIdGenerator idGenerator;
    private ExtractorOutput extractorOutput;
    private TimestampAdjuster timestampAdjuster;

    private int state = STATE_FIND_HEADER;
    /**
     * Bytes written to the track output for the pending sample, counting the one-byte prefix; a
     * value of 1 means only the prefix has been written so far.
     */
    private int bytesBuffered;
    private boolean hasSeenKeyFrame;

    /**
     * Constructs an instance.
     *
     */
    public HwDmxPesReader(int streamType, TsPayloadReader.EsInfo esInfo, WvCasSessionManager sessionProvider) {
        this.headerBits = new ParsableBitArray(new byte[MAX_HEADER_SIZE]);
        this.streamType = streamType;
        this.esInfo = esInfo;
        this.casSessionProvider = sessionProvider;

        // Track types follow ExoPlayer's numbering, as the mime types show: 1 is audio and 2 is
        // video. Any other stream type gets -1, and init then creates no format for it. No payload
        // reader is made here, because the bytes are forwarded without being parsed.
        switch (this.streamType) {
            case 0x02:
                trackType = 2;
                mimeType = "video/mpeg2";
                break;

            case 0x04:
            case 0x03:
                trackType = 1;
                mimeType = "audio/mpeg";
                break;
            case 0x81:
                trackType = 1;
                mimeType = "audio/ac3";
                break;
            case 0x0F:
                trackType = 1;
                mimeType = "audio/mp4a-latm";
                break;
            case 0xAC:
                trackType = 1;
                mimeType = "audio/ac4";
                break;
            case 0x87:
                trackType = 1;
                mimeType = "audio/eac3";
                break;
            case 0x8A:
                trackType = 1;
                mimeType = "audio/vnd.dts";
                break;
            case 0x82:
                trackType = 1;
                mimeType = "audio/vnd.dts";
                break;
            case 0x11:
                trackType = 1;
                mimeType = "audio/mp4a-latm";
                break;
            case 0x1B:
                trackType = 2;
                mimeType = "video/avc";
                break;
            case 0x24:
                trackType = 2;
                mimeType = "video/hevc";
                break;
            default:
                trackType = -1;
                mimeType = "";
                break;
        }
        Log.d(TAG, "PesReaderHWDMX created. trackType:" + trackType + " mimeType: " + mimeType);
    }

    private void resetState(int nextState) {
        state = nextState;
        bytesBuffered = 0;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        Format format;
        byte[] dummy = {0};
        this.timestampAdjuster = timestampAdjuster;
        this.extractorOutput = extractorOutput;
        this.idGenerator = idGenerator;
        // a() is called before the id is read; b() gives the string id used for the format, and
        // c() gives the id used to open the track output.
        idGenerator.a();

        trackId = idGenerator.b();
        // An id of the form x/y yields y as the number, so 1/256 gives 256, and a plain id is
        // parsed whole. Any other shape, such as 1/2/3, reaches parseInt on the whole id and
        // throws NumberFormatException.
        String[] parts = trackId.split("/");
        if (parts.length == 2) {
            trackNumber = Integer.parseInt(parts[1]);
        } else {
            trackNumber = Integer.parseInt(trackId);
        }

        lastPtsUs = 0;
        startTimeUs = System.nanoTime() / 1000;
        timestampAdjuster.h(Long.MAX_VALUE);
        trackOutput = extractorOutput.track(idGenerator.c(), trackType);
        // Each sample starts with a single zero byte. It is written here for the first sample and
        // after every commit in consume, and bytesBuffered counts it.
        trackOutput.sampleData(new ParsableByteArray(new byte[]{0}), 1);
        bytesBuffered = 1;
        if (trackType == 2) {
            Log.d(TAG, "Video Track Format created.");
            // Fixed values are used here instead of values parsed from the stream. The third
            // argument is the mime subtype, for example avc taken from video/avc. extraData is
            // included only if setExtraData was called before init.
            format = Format.z1(trackId, mimeType, mimeType.substring(mimeType.indexOf("/")+1), 2000000, 1024,
                    1920, 1080, 50, Collections.singletonList(dummy), 0, 01, null,
                    extraData);
            trackOutput.format(format);
        } else if (trackType == 1) {
            Log.d(TAG, "Audio Track Format created.");
            // Audio also gets fixed values, plus the language from the PMT entry and extraData as
            // set before init.
            format = Format.n0(trackId, mimeType, mimeType.substring(mimeType.indexOf("/")+1), -1, -1, 2, 48000,
                    Collections.singletonList(dummy), null, extraData, -1, esInfo.language);
            trackOutput.format(format);
        } else if (trackType == 3) {
            Log.d(TAG, "Text Track Format created.");
            format = Format.K0(trackId, mimeType, null, -1, null, null);
            trackOutput.format(format);
        }
    }

        @Override
        public void consume(ParsableByteArray data, int flags) throws ParserException {
            // All-zero 16-byte array passed into every sample's crypto data.
            byte[] pesCryptoInfo = new byte[16];

            int index;
            int remaining;

            // A layer of 0 means parseEsDescriptor set none, so 2 is used instead.
            if (layer == 0)
                layer = 2;

            // A new payload unit starts: emit what has been buffered so far as one sample.
            if ((flags & 1) != 0) {
                // A sample is committed only when it holds at least one packet beyond the prefix
                // byte. A start flag with nothing buffered, as on the very first packet, is
                // skipped.
                if ((bytesBuffered > 1)) {
                    // A single subsample entry covers the packets but not the prefix byte.
                    // Example: the prefix plus three packets gives bytesBuffered 1 + 3 × 188 = 565
                    // and an entry of 564.
                    int[] subsampleEncryptionInfo = {bytesBuffered-1};

                    TrackOutput.CryptoData cryptoData = new TrackOutput.CryptoData(
                            layer,
                            pesCryptoInfo,
                            1,
                            0,
                            esDescriptor,
                            null,
                            subsampleEncryptionInfo);

                    // The sample gets lastPtsUs, a fixed flags value, a size of bytesBuffered that
                    // includes the prefix, offset 0 and the crypto data. Its timestamp is the one
                    // computed after the previous commit, so the first sample is at 0.
                    trackOutput.b(
                            lastPtsUs,
                            1073741825,
                            bytesBuffered,
                            0,
                            cryptoData,
                            null);

                    // Timestamps follow the wall clock and advance by at least 20 ms per sample.
                    long dtsUs = System.nanoTime() / 1000;
                    long newPtsUs = dtsUs - startTimeUs;
                    // The sample just committed keeps the old value; the new one belongs to the
                    // next sample. Example: a last value of 100000 and elapsed time of 110000
                    // gives 110000, while elapsed time of 90000 gives 120000.
                    lastPtsUs = ((newPtsUs > lastPtsUs) ? newPtsUs : lastPtsUs + 20000);
                    // Starts the next sample with its prefix byte before this call's packet is
                    // written.
                    trackOutput.sampleData(new ParsableByteArray(new byte[]{0}), 1);
                    bytesBuffered = 1;
                }
            }

            // Rewind to the start of the transport packet so that it is passed on whole.
            remaining = TS_PACKET_SIZE - data.bytesLeft();
            // remaining is how many bytes of this 188-byte packet the caller has already read, and
            // stepping back that far takes the packet to end where data ends. Example: position 4
            // with 184 bytes left gives remaining 4 and position 0.
            index = data.getPosition();
            if (remaining > 0) {
                index = index - remaining;
                data.setPosition(index);
            }

            // Writes the full packet, header included, into the pending sample.
            trackOutput.sampleData(data, TS_PACKET_SIZE);

            bytesBuffered += TS_PACKET_SIZE;
        }

    /**
     * Nothing is reset here: buffered bytes, the pending prefix and the timestamp state all carry
     * across a seek.
     */
    @Override
    public void seek() {
    }

    @Override
    public int getTrackType() {
        return trackType;
    }

    @Override
    public void setExtraData(byte[] esData) {
        this.extraData = esData;
    }

    @Override
    public void parseEsDescriptor(byte[] pmtEsDescriptor) {
        // Stored for consume, which puts it into every sample's crypto data; until this is called
        // it stays null.
        esDescriptor = pmtEsDescriptor;
        ParsableBitArray bitArray = new ParsableBitArray();
        bitArray.reset(pmtEsDescriptor);
        // Skip the leading fields, then read the two-bit flag that selects the layer.
        bitArray.readBits(16);

        // Together with the 16 bits read above, q(8) and the five bits read next bring the reader
        // to the two-bit flag.
        bitArray.q(8);
        bitArray.readBits(5);
        byte dvbTimingAndBeatFlag = (byte)bitArray.readBits(2);
        // Flag 0 gives layer 2 and flag 1 gives layer 1; values 2 and 3 keep the current value, so
        // consume falls back to 2 if none was ever set.
        if (dvbTimingAndBeatFlag == 0) {
            layer = 2;
        } else if (dvbTimingAndBeatFlag == 1){
            layer = 1;
        }
    }
}
