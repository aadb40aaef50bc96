/*
 * Parses one elementary stream of an unscrambled transport stream. From the PMT stream type it
 * picks a track type and an ExoPlayer payload reader, then hands every payload to a PesReader that
 * wraps that reader. The constructor runs first, then init, which builds the PesReader; only after
 * that can consume or seek, which just forward to it, be called. For H.264 and H.265 streams, the
 * caption services listed in the stream's descriptors become formats for the SEI reader.
 * parseEsDescriptor keeps the raw descriptor and derives a layer value from two of its bits.
 */
package com.google.android.exoplayer2.source.iptv;

import android.media.MediaCas;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.cas.WvCasSession;
import com.google.android.exoplayer2.cas.WvCasSessionManager;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ts.Ac4Reader;
import com.google.android.exoplayer2.extractor.ts.AdtsReader;
import com.google.android.exoplayer2.extractor.ts.DtsReader;
import com.google.android.exoplayer2.extractor.ts.DvbSubtitleReader;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.H262Reader;
import com.google.android.exoplayer2.extractor.ts.H264Reader;
import com.google.android.exoplayer2.extractor.ts.H265Reader;
import com.google.android.exoplayer2.extractor.ts.LatmReader;
import com.google.android.exoplayer2.extractor.ts.MpegAudioReader;
import com.google.android.exoplayer2.extractor.ts.PesReader;
import com.google.android.exoplayer2.extractor.ts.SeiReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ts.m_2;
import com.google.android.exoplayer2.text.cea.Cea708InitializationData;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.ArrayList;
import java.util.List;

/** Reads one elementary stream from PES packets through a {@link PesReader} and the reader for its stream type. */
public final class ClearDmxPesReader extends IptvPesReader {

    private WvCasSession casSession;
    private MediaCas.Session mediaCasSession;
    private int trackType;
    private int streamType;
    private String mimeType;
    private TsPayloadReader.EsInfo esInfo;
    private WvCasSessionManager casSessionProvider;
    private byte[] extraData;
    private byte[] esDescriptor;
    /**
     * Set by parseEsDescriptor to 2 for flag value 0 and 1 for flag value 1; stays 0 until then,
     * and also for flag values 2 and 3.
     */
    private byte layer;

    private static final int TS_PACKET_SIZE = 188;

    private static final String TAG = "PesReaderClearDMX";

    private static final int MAX_HEADER_EXTENSION_SIZE = 10;
    private static final int MAX_HEADER_SIZE = 10;

    private static final int MAX_PES_PACKET_SIZE = 10240;

    private static final int STATE_FIND_HEADER = 0;
    private static final int STATE_READ_HEADER = 1;
    private static final int STATE_READ_EXTENSION = 2;
    private static final int STATE_READ_BODY = 3;
    private static final int STREAM_TYPE_DVB_SUBS = 0x09;

    // Parsed headerBits.
    private String language;
    private final ParsableBitArray headerBits;

    // Track output.
    private int trackId = -1;
    private TsPayloadReader.TrackIdGenerator idGenerator;
    private TrackOutput trackOutput;
    /**
     * Chosen in the constructor from the stream type; stays null for stream types the switch does
     * not list.
     */
    private ElementaryStreamReader payloadReader = null;
    /**
     * Created in init around payloadReader; it is null until init runs, so consume and seek need
     * init to have been called first.
     */
    private PesReader pesReader = null;
    private ExtractorOutput extractorOutput;
    private TimestampAdjuster timestampAdjuster;

    // Accumulators and counters.
    private int bytesRead;

    // PES packet state.
    private int state = STATE_FIND_HEADER;
    private long timeUs;
    private long lastTimestampUs;
    private List<Format> formats;

    /**
     * Descriptor tag whose services parseCaptionFormats turns into caption formats; descriptors
     * with any other tag are skipped whole.
     */
    private static final int CEA_DESCRIPTOR_TAG = 0x86 ;

    private boolean isAligned;

    /**
     * Constructs an instance.
     *
     */
    public ClearDmxPesReader(int streamType, TsPayloadReader.EsInfo esInfo, WvCasSessionManager sessionProvider) {
        this.headerBits = new ParsableBitArray(new byte[MAX_HEADER_SIZE]);
        this.streamType = streamType;
        this.esInfo = esInfo;
        this.casSessionProvider = sessionProvider;


        // Track types follow ExoPlayer's numbering, which the mime types set beside them bear out:
        // 1 is audio, 2 video and 3 text, while -1 marks a stream type that gets no reader.
        switch (this.streamType) {
            case 0x02:
                trackType = 2;
                mimeType = "video/mpeg2";
                payloadReader = new H262Reader();
                break;

            case 0x04:
            case 0x03:
                trackType = 1;
                mimeType = "audio/mpeg";
                payloadReader = new MpegAudioReader(esInfo.language);
                break;
            case 0x81:
                trackType = 1;
                mimeType = "audio/ac3";
                payloadReader = new Ac3Reader(esInfo.language);
                break;
            case 0x0F:
                trackType = 1;
                mimeType = "audio/mp4a-latm";
                Log.d(TAG, "Creating ADTS Reader ");
                payloadReader = new AdtsReader(false, esInfo.language);
                break;
            case 0xAC:
                trackType = 1;
                mimeType = "audio/ac4";
                payloadReader = new Ac4Reader(esInfo.language);
                break;
            case 0x87:
                trackType = 1;
                mimeType = "audio/eac3";
                payloadReader = new Ac3Reader(esInfo.language);
                break;
            case 0x82:
            case 0x8A:
                trackType = 1;
                mimeType = "audio/vnd.dts";
                payloadReader = new DtsReader(esInfo.language);
                break;
            case 0x11:
                trackType = 1;
                mimeType = "audio/mp4a-latm";
                payloadReader = new LatmReader(esInfo.language);
                break;
            case 0x1B:
                trackType = 2;
                mimeType = "video/avc";
                // Caption services found in the PMT descriptors become formats for the SEI reader,
                // one per service; with none found the list is empty.
                payloadReader = new H264Reader(new SeiReader(parseCaptionFormats(esInfo)), true, false);
                break;
            case 0x24:
                trackType = 2;
                mimeType = "video/hevc";
                payloadReader = new H265Reader(new SeiReader(parseCaptionFormats(esInfo)));
                break;
            case 0x59: // DVB Subtitles
                trackType = 3;
                mimeType = "application/dvbsubs";
                payloadReader = new DvbSubtitleReader(esInfo.dvbSubtitleInfos);
                break;
            case 0x56: // DVB Teletext
                trackType = 3;
                mimeType = "application/dvbttx";
                payloadReader = new m_2(esInfo.dvbSubtitleInfos);
                break;
            default:
                trackType = -1;
                mimeType = "";
                break;
        }
        Log.d(TAG, "PesReaderClearDMX created. trackType:" + trackType + " mimeType: " + mimeType);
    }

    /**
     * Walks the descriptor loop as tag, length and body entries, and collects one caption Format
     * per service of each caption descriptor. With no descriptor bytes, or no descriptor of that
     * tag, it returns an empty list.
     */
    private List<Format> parseCaptionFormats(TsPayloadReader.EsInfo entry) {
        ParsableByteArray data = new ParsableByteArray(entry.descriptorBytes);
        List<Format> captionFormats = new ArrayList<>();
        while (data.bytesLeft() > 0) {
            int descriptorTag = data.readUnsignedByte();
            int descriptorLength = data.readUnsignedByte();
            // Position just after this descriptor's body, used to skip the descriptor whole
            // whatever the code below reads from it.
            int nextDescriptorPosition = data.getPosition() + descriptorLength;
            if (descriptorTag == CEA_DESCRIPTOR_TAG) {
                // The low five bits hold the service count, and each service then takes six bytes:
                // three of language, a caption-type byte, a byte carrying the aspect flag and one
                // skipped byte. Example: a body of 7 bytes holds the count byte and one service.
                int numberOfServices = data.readUnsignedByte() & 0x1F;
                for (int i = 0; i < numberOfServices; i++) {
                    String language = data.readString(3);
                    int captionTypeByte = data.readUnsignedByte();
                    // The top bit of the type byte selects CEA-708, with its service number in the
                    // low six bits; otherwise the service is CEA-608 on channel 1. Example: 0xC1
                    // gives CEA-708 service 1, and 0x15 gives CEA-608 channel 1.
                    boolean isCea708 = (captionTypeByte & 0x80) != 0;
                    String mimeType;
                    int accessibilityChannel;
                    if (isCea708) {
                        mimeType = "application/cea-708";
                        accessibilityChannel = captionTypeByte & 0x3F;
                    } else {
                        mimeType = "application/cea-608";
                        accessibilityChannel = 1;
                    }

                    byte wideAspectRatio = (byte) data.readUnsignedByte();
                    data.skipBytes(1);

                    List<byte[]> initData = null;
                    if (isCea708) {
                        // Bit 0x40 of the aspect byte feeds the CEA-708 initialization data;
                        // CEA-608 formats get no initialization data.
                        boolean isWideAspectRatio = (wideAspectRatio & 0x40) != 0;
                        initData = Cea708InitializationData.buildData(isWideAspectRatio);
                    }
                    captionFormats.add(
                            Format.j1(
                                    null,
                                    mimeType,
                                    null,
                                    -1,
                                    0,
                                    language,
                                    accessibilityChannel,
                                    null,
                                    Long.MAX_VALUE,
                                    initData));
                }
            }
            // Jumping to the recorded end keeps the loop aligned on the next tag even when a
            // descriptor has another tag or is longer than what was read.
            data.setPosition(nextDescriptorPosition);
        }
        return captionFormats;
    }

    /**
     * Sets the parse state and clears the byte count in one step, so a new state does not start
     * with the count left from the previous one.
     */
    private void resetState(int nextState) {
        state = nextState;
        bytesRead = 0;
    }

    @Override
    public void init(
            TimestampAdjuster timestampAdjuster,
            ExtractorOutput extractorOutput,
            TsPayloadReader.TrackIdGenerator idGenerator) {
        this.timestampAdjuster = timestampAdjuster;
        this.extractorOutput = extractorOutput;
        this.idGenerator = idGenerator;

        // The PesReader takes over PES header parsing and passes the payload bytes to the reader
        // chosen in the constructor.
        pesReader = new PesReader(payloadReader);
        // h is called on the shared adjuster before the PES reader is initialised with it.
        timestampAdjuster.h(Long.MAX_VALUE);
        pesReader.init(timestampAdjuster, extractorOutput, idGenerator);
    }

    @Override
    public void consume(ParsableByteArray data, int flags) throws ParserException {
        // Data and flags pass through unchanged; PES framing and timestamps are handled inside the
        // PesReader.
        pesReader.consume(data, flags);
    }

    @Override
    public void seek() {
        // Forwarded so that the PesReader and its payload reader reset their parsing state.
        pesReader.seek();
    }

    @Override
    public int getTrackType() {
        return trackType;
    }

    @Override
    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }

    @Override
    public void parseEsDescriptor(byte[] pmtEsDescriptor) {
        // The raw descriptor is kept as given, before any bits are read from it.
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
        // Flag 0 selects layer 2 and flag 1 selects layer 1; values 2 and 3 leave layer as it was,
        // which is 0 if it was never set.
        if (dvbTimingAndBeatFlag == 0) {
            layer = 2;
        } else if (dvbTimingAndBeatFlag == 1){
            layer = 1;
        }
    }
}
