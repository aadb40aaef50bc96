/*
 * Demultiplexes an MPEG transport stream packet by packet and routes each 188-byte packet by its
 * PID to one of three kinds of reader: a section reader, an elementary-stream reader or an ECM
 * reader. The PAT reader registers PMT readers for every program, or only for the filtered PMT
 * PID. Each PMT reader builds a reader per stream, links conditional-access streams to ECM PIDs
 * from matching CA entries, and calls endTracks once the count of pending PMTs reaches zero. CAT
 * and SDT sections are parsed, logged, and their readers removed. After tracks end, read()
 * measures the duration when the input length is known, publishes the seek map once, and may
 * rewind to position zero. seek() resets timestamp adjusters, continuity counters and every
 * reader.
 */
package com.google.android.exoplayer2.source.iptv;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.annotation.IntDef;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.cas.WvCasSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.SectionReader;
import com.google.android.exoplayer2.extractor.ts.TsBinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ts.TsDurationReader;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.DvbSubtitleInfo;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.EsInfo;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Extractor for IPTV transport streams with conditional access.
 * Elementary streams of the selected programs are read either by a hardware demultiplexing
 * reader or by a clear demultiplexing reader, and ECM data is passed on to them.
 */

@SuppressWarnings("ALL")
final public class IptvTsExtractor implements Extractor {
    /**
     * Factory for {@link IptvTsExtractor} instances.
     */
    public static final ExtractorsFactory FACTORY = new ExtractorsFactory() {


        @Override
        public Extractor[] createExtractors() {
            // Each call builds a fresh extractor with the no-argument constructor, so it runs in
            // MODE_SINGLE_PMT with no PMT filter, no DRM session and ClearDmxPesReader for
            // elementary streams.
            return new Extractor[] {new IptvTsExtractor()};
        }
    };

    /**
     * Fixed packet identifier for a Program Association Table (PAT).
     */
    public static final int PAT_PID = 0;
    /** Only the first PMT of the stream is read. */
    public static final int MODE_SINGLE_PMT = 1;
    /** The PAT is kept, track ids are stream types and seeking is not supported. */
    public static final int MODE_MULTI_PMT = 2;
    /**
     * Modes for the extractor.
     */
    @Documented
    @IntDef({MODE_SINGLE_PMT, MODE_MULTI_PMT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {}

    // Stream types.
    public static final int MPEG_AUDIO_STREAM_TYPE = 0x03;
    public static final int MPEG2_AUDIO_STREAM_TYPE = 0x04;

    public static final int ADTS_AAC_STREAM_TYPE = 0x0F;
    public static final int LATM_AAC_STREAM_TYPE = 0x11;
    public static final int AC3_STREAM_TYPE = 0x81;
    public static final int DTS_STREAM_TYPE = 0x8A;
    public static final int DTS_HD_STREAM_TYPE = 0x82;
    public static final int EAC3_STREAM_TYPE = 0x87;
    public static final int AC4_STREAM_TYPE = 0xAC;
    public static final int MPEG2_VIDEO_STREAM_TYPE = 0x02;
    public static final int H264_STREAM_TYPE = 0x1B;
    public static final int H265_STREAM_TYPE = 0x24;
    public static final int METADATA_STREAM_TYPE = 0x15;
    public static final int DTS_ALT_STREAM_TYPE = 0x86;
    public static final int DVB_SUBTITLE_STREAM_TYPE = 0x59;
    public static final int DVB_TELETEXT_STREAM_TYPE = 0x56;
    public static final int DATA_STREAM_TYPE_BC = 0xBC;
    public static final int SYNC_BYTE = 0x47; // First byte of each TS packet.
    // Internal stream types.
    private static final int DEFAULT_PAT_PID = 0;
    private static final int DEFAULT_CAT_PID = 1;
    private static final int SDT_PID = 17;

    /**
     * Number of values a 13-bit PID can take. PmtReader passes it as the track id bound to
     * TrackIdGenerator and uses it as the default in pidToEsPid lookups, so the first stream of
     * each type passes the multi-PMT PID check.
     */
    private static final int PID_COUNT = 8192;
    private static final long AC3_REGISTRATION_ID = 0x41432D33;
    private static final long EAC3_REGISTRATION_ID = 0x45414333;
    private static final long AC4_REGISTRATION_ID = 0x41432D34;
    private static final long HEVC_REGISTRATION_ID = 0x48455643;
    private static final int PACKET_BUFFER_SIZE = 9400;//TSPacketSize * 50
    /**
     * sniff() requires the sync byte at this many consecutive 188-byte offsets, so it peeks 5 *
     * 188 = 940 bytes, which fits in the 9400-byte packetBuffer it borrows as scratch.
     */
    private static final int SYNC_PACKET_COUNT = 5;

    /**
     * Supplies the initial readers added by resetState(), the metadata reader in MODE_MULTI_PMT,
     * and the fallback reader for streams whose ES reader reports track type -1.
     */
    private final TsPayloadReader.Factory payloadReaderFactory;
    private final ParsableByteArray packetBuffer;
    /**
     * Track ids that already have a reader, keyed by elementary PID or, in MODE_MULTI_PMT, by
     * stream type. A later PMT entry with a seen id is skipped.
     */
    private final SparseBooleanArray seenPids;
    /**
     * Elementary PIDs that have a reader. shouldReadPid() uses it to hold back their payload until
     * tracksEnded is set, except in MODE_MULTI_PMT.
     */
    private final SparseBooleanArray elementaryPids;
    private final SparseArray<TsPayloadReader> payloadReaders; // Indexed by pid
    private final TsDurationReader durationReader;
    /**
     * Index 0 holds the adjuster passed to the constructor. PmtReader appends adjusters for extra
     * programs and for tracks that are neither audio nor video, and seek() resets every entry.
     */
    private final List<TimestampAdjuster> timestampAdjusters;
    private final int mode;
    /**
     * Last continuity counter seen per PID, which read() uses to drop duplicates and to report
     * discontinuities. seek() clears it.
     */
    private final SparseIntArray continuityCounters;
    /**
     * Maps each ECM PID to the elementary PIDs it serves. A true value marks an elementary PID
     * that has not yet been handed the latest ECM data.
     */
    private final SparseArray<SparseBooleanArray> ecmToEsPids;
    /**
     * One ECM reader per ECM PID, created by PmtReader the first time that PID appears in a
     * matching CA entry.
     */
    private final SparseArray<EcmDataReader> ecmReaders;
    /**
     * Most recent ECM payload per ECM PID. It is replaced on every ECM packet and read when a
     * flagged elementary PID next delivers a packet.
     */
    private final SparseArray<byte[]> ecmData;
    /**
     * Conditional-access elementary stream readers keyed by elementary PID. read() checks this map
     * only when payloadReaders has no reader for the PID.
     */
    private final SparseArray<EsReader> pesReaders;
    private ExtractorOutput output;
    /**
     * Set once every pending PMT has been parsed and endTracks() called. From then on read()
     * handles duration, the seek map and seeking, and packets for unknown PIDs are no longer
     * dropped early.
     */
    private boolean tracksEnded;
    /**
     * Counts PMT readers registered by PatReader that have not yet consumed a section; endTracks()
     * is called when it reaches zero.
     */
    private int pendingPmtCount;
    private boolean seekMapSent;
    /**
     * Set when the packet that ended the tracks was read with a known input length outside
     * MODE_MULTI_PMT. The next read() then rewinds through seek(0, 0) and returns RESULT_SEEK to
     * position 0.
     */
    private boolean needsSeekRestart;
    /**
     * Metadata reader created by the first PMT parsed in MODE_MULTI_PMT and kept for later PMTs.
     */
    private TsPayloadReader pid21Reader;
    /**
     * Bytes skipped while searching for a sync byte with no full packet after it. It is reset to 0
     * when a full packet is found and on seek().
     */
    private int syncLossBytes;
    /**
     * PCR PID of the most recently parsed PMT, or -1 before any. It is passed to the duration
     * reader and to the binary search seeker.
     */
    private int pcrPid;
    private long timestampOffset;
    private final String tag = "IptvTsExtractor";
    /**
     * Optional conditional-access session. When it is null, PmtReader uses -1 as the system id and
     * skips provisioning data and security-level handling.
     */
    private WvCasSessionManager<?> drmSession;
    /**
     * Created by outputSeekMap() only when a duration is known. read() hands pending seeks to it,
     * and seek() sets its target.
     */
    private TsBinarySearchSeeker seeker;
    /**
     * Chooses HwDmxPesReader over ClearDmxPesReader for each elementary stream that PmtReader
     * registers.
     */
    private boolean useHwDemux;
    /**
     * PMT PID to load, or -1 to load every program listed in the PAT.
     */
    private int pmtPidFilter;

    /**
     * Creates an instance in {@link #MODE_SINGLE_PMT} with default payload reader flags.
     */
    public IptvTsExtractor() {
        // Delegates with no payload reader flags, giving MODE_SINGLE_PMT with no PMT filter, no
        // DRM session and ClearDmxPesReader.
        this(0);
    }

    /**
     * @param defaultTsPesReaderFlags A combination of DefaultTsPayloadReaderFactory flags.
     */
    public IptvTsExtractor(@DefaultTsPayloadReaderFactory.Flags int defaultTsPesReaderFlags) {
        this(MODE_SINGLE_PMT, defaultTsPesReaderFlags);
    }

    /**
     * @param mode Mode for the extractor.
     * @param defaultTsPesReaderFlags A combination of DefaultTsPayloadReaderFactory flags.
     */
    public IptvTsExtractor(@Mode int mode, @DefaultTsPayloadReaderFactory.Flags int defaultTsPesReaderFlags) {
        this(mode, new TimestampAdjuster(Long.MAX_VALUE),
                new DefaultTsPayloadReaderFactory(defaultTsPesReaderFlags));
    }

    /**
     * @param pmtPid The PID value of the PMT program selected to be loaded.
     * @param useHwDemux A boolean value indicates if to use hardware demultiplexing.
     */
    public IptvTsExtractor(int pmtPid, WvCasSessionManager<?> drmSession, boolean useHwDemux) {
        // Passes mode 0, which is neither named mode. The adjuster list is built in the general
        // branch, and a PMT uses the shared adjuster only while pendingPmtCount is 1, so with a
        // single filtered PMT the program shares index 0.
        this(0, new TimestampAdjuster(Long.MAX_VALUE),
                new DefaultTsPayloadReaderFactory(0), pmtPid, drmSession, useHwDemux);
    }

    /**
     * @param mode Mode for the extractor.
     * @param timestampAdjuster Adjuster corresponding to the provided payload PES streams.
     * @param payloadReaderFactory Factory for injecting a custom set of payload readers.
     */
    public IptvTsExtractor(@Mode int mode, TimestampAdjuster timestampAdjuster,
                           TsPayloadReader.Factory payloadReaderFactory) {
        // A filter of -1 loads every PMT listed in the PAT, with no DRM session and
        // ClearDmxPesReader for elementary streams.
        this(mode, timestampAdjuster, payloadReaderFactory, -1, null, false);
    }

    /**
     * @param mode Mode for the extractor.
     * @param timestampAdjuster Adjuster corresponding to the provided payload PES streams.
     * @param payloadReaderFactory Factory for injecting a custom set of payload readers.
     * @param pmtPidFilter The PID value of the PMT program selected to be loaded.
     * @param useHwDemux A boolean value indicates if to use hardware demultiplexing.
     */
    public IptvTsExtractor(@Mode int mode, TimestampAdjuster timestampAdjuster,
                           TsPayloadReader.Factory payloadReaderFactory, int pmtPidFilter, WvCasSessionManager<?> drmSession,
                           boolean useHwDemux) {
        // Checks the factory first because resetState() at the end of this constructor calls it
        // straight away.
        this.payloadReaderFactory = Assertions.checkNotNull(payloadReaderFactory);
        this.mode = mode;
        this.pmtPidFilter = pmtPidFilter;
        this.drmSession = drmSession;
        this.useHwDemux = useHwDemux;
        Log.d(tag, "USEHWDMX = " + this.useHwDemux);
        // For the two named modes the list starts from a singleton copy and grows only by
        // per-track adjusters. Any other mode gets an ArrayList, which PmtReader extends with
        // per-program and per-track adjusters.
        if (mode == MODE_SINGLE_PMT || mode == MODE_MULTI_PMT) {
            timestampAdjusters = new ArrayList<>(Collections.singletonList(timestampAdjuster));
        } else {
            timestampAdjusters = new ArrayList<>();
            timestampAdjusters.add(timestampAdjuster);
        }
        // The buffer starts empty with limit 0. fillPacketBuffer() reads into it and compacts it
        // as packets are consumed.
        packetBuffer = new ParsableByteArray(new byte[PACKET_BUFFER_SIZE], 0);
        seenPids = new SparseBooleanArray();
        elementaryPids = new SparseBooleanArray();
        payloadReaders = new SparseArray<>();
        continuityCounters = new SparseIntArray();
        durationReader = new TsDurationReader();
        pcrPid = -1;
        ecmToEsPids = new SparseArray<>();
        ecmReaders = new SparseArray<>();
        ecmData = new SparseArray<>();
        pesReaders = new SparseArray<>();
        timestampOffset = 0;
        // Installs the initial, PAT, CAT and SDT readers. It must run after the maps above exist.
        resetState();
    }

    /**
     * Sends at most one seek map. It is a binary-search seeker when the duration reader produced a
     * duration; otherwise it is an unseekable map carrying C.TIME_UNSET as duration.
     */
    private void outputSeekMap(long inputLength) {
        if (!seekMapSent) {
            seekMapSent = true;
            if (durationReader.getDurationUs() != C.TIME_UNSET) {
                seeker = new TsBinarySearchSeeker(durationReader.getPcrTimestampAdjuster(), durationReader.getDurationUs(), inputLength,
                                                  pcrPid);
                output.seekMap(seeker.getSeekMap());
            } else {
                output.seekMap(new SeekMap.Unseekable(durationReader.getDurationUs()));
            }
        }
    }

    /**
     * Rebuilds the PID routing tables. It drops all section, ES and ECM readers and the ECM-to-ES
     * links, then installs the factory's initial readers, then the PAT, CAT and SDT readers, so
     * those three replace any factory reader on PIDs 0, 1 and 17.
     */
    private void resetState() {
        seenPids.clear();
        payloadReaders.clear();
        pesReaders.clear();
        ecmReaders.clear();
        ecmToEsPids.clear();
        // Append the payload readers injected by the factory.
        SparseArray<TsPayloadReader> initialPayloadReaders = payloadReaderFactory.createInitialPayloadReaders();
        for (int i = 0; i < initialPayloadReaders.size(); i++) {
            payloadReaders.put(initialPayloadReaders.keyAt(i), initialPayloadReaders.valueAt(i));
        }
        // Program Association Table (PAT) always has PID 0.
        payloadReaders.put(PAT_PID, new SectionReader(new PatReader()));
        payloadReaders.put(DEFAULT_CAT_PID, new SectionReader(new CatReader()));
        payloadReaders.put(SDT_PID, new SectionReader(new SdtReader()));
        // The multi-PMT metadata reader is created again by the next PMT parsed.
        pid21Reader = null;
    }

    /**
     * True when the PID's payload may be consumed: always in MODE_MULTI_PMT, for any PID once
     * tracks have ended, and otherwise only for PIDs not registered as elementary streams. Section
     * tables therefore keep flowing while ES payload waits for endTracks().
     */
    private boolean shouldReadPid(int patendingPmtCount) {
        return mode == MODE_MULTI_PMT || tracksEnded || !elementaryPids.get(patendingPmtCount, false);
    }

    /**
     * Attempts to read an entire TS packet from the input.
     *
     * @param input The input stream.
     * @return Whether a packet was read.
     * @throws IOException If an error occurs reading from the input.
     * @throws InterruptedException If the thread is interrupted.
     */
    private boolean fillPacketBuffer(ExtractorInput input) throws IOException, InterruptedException {
        byte[] buffer = packetBuffer.data;
        // Compacts only when fewer than 188 bytes of space remain after the read position. For
        // example, position 9300 with limit 9400 moves the 100 unread bytes to offset 0 and sets
        // the limit to 100.
        if (PACKET_BUFFER_SIZE - packetBuffer.getPosition() < TsExtractor.TS_PACKET_SIZE) {
            // Reset and discard the packet data already consumed.
            int bytesLeft = packetBuffer.bytesLeft();
            if (bytesLeft > 0) {
                System.arraycopy(buffer, packetBuffer.getPosition(), buffer, 0, bytesLeft);
            }
            packetBuffer.reset(buffer, bytesLeft);
        }
        // Fill the buffer.
        while (packetBuffer.bytesLeft() < TsExtractor.TS_PACKET_SIZE) {
            int limit = packetBuffer.limit();
            int read = input.read(buffer, limit, PACKET_BUFFER_SIZE - limit);
            if (read == C.RESULT_END_OF_INPUT) {
                return false;
            }
            packetBuffer.setLimit(limit + read);
        }
        return true;
    }

    /**
     * Finds the end position of the current TS packet.
     *
     * <p>Skips bytes prior to the next sync byte and sets the position of {@link #packetBuffer}
     * to it.
     *
     * @return The position right after the end of the TS packet.
     * @throws ParserException If sync is lost for more than two packets in
     *     {@link #MODE_MULTI_PMT}.
     */
    private int findPacketEnd() throws ParserException {
        int startOfPacket = packetBuffer.getPosition();
        int limit = packetBuffer.limit();
        int endOfPacket = TsUtil.findSyncBytePosition(packetBuffer.data, startOfPacket, limit);
        packetBuffer.setPosition(endOfPacket);

        // nextTsPacket is the sync position plus 188. When it passes the limit the packet is
        // incomplete, the skipped bytes count as sync loss, and read() tries again after
        // refilling.
        int nextTsPacket = endOfPacket + TsExtractor.TS_PACKET_SIZE;
        if (nextTsPacket > limit) {
            syncLossBytes += endOfPacket - startOfPacket;

            // Only MODE_MULTI_PMT gives up, after more than 376 skipped bytes in a row; the other
            // modes keep searching.
            if (mode == MODE_MULTI_PMT && syncLossBytes > TsExtractor.TS_PACKET_SIZE * 2) {
                throw new ParserException("Cannot find sync byte. Most likely not a Transport Stream.");
            }
        } else {
            syncLossBytes = 0;
        }

        return nextTsPacket;
    }

    // Extractor implementation.

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        // Borrows packetBuffer's array as scratch. peekFully leaves the read position unchanged,
        // so the only advance is the skip to the first aligned sync byte.
        byte[] scratch = packetBuffer.data;

        input.peekFully(scratch, 0, TsExtractor.TS_PACKET_SIZE * SYNC_PACKET_COUNT);
        // Tries each offset from 0 to 187. With sync bytes at 4, 192, 380, 568 and 756, the check
        // succeeds at startPos 4 and skips 4 bytes.
        for (int startPos = 0; startPos < TsExtractor.TS_PACKET_SIZE; startPos++) {
            boolean isSyncFound = true;
            for (int i = 0; i < SYNC_PACKET_COUNT; i++) {
                if (scratch[startPos + i * TsExtractor.TS_PACKET_SIZE] != SYNC_BYTE) {
                    isSyncFound = false;
                    break;
                }
            }
            if (isSyncFound) {
                input.skipFully(startPos);
                return true;
            }
        }

        return false;
    }

    @Override
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int read(ExtractorInput input, PositionHolder positionHolder)
            throws IOException, InterruptedException {
        long inputLength = input.getLength();
        if (tracksEnded) {
            // Duration is read only when the input length is known and the mode is not
            // MODE_MULTI_PMT. readDuration moves the input itself and its result is returned until
            // it finishes.
            boolean canReadDuration = inputLength != C.LENGTH_UNSET && mode != MODE_MULTI_PMT;
            if (canReadDuration && !durationReader.isDurationReadFinished()) {
                return durationReader.readDuration(input, positionHolder, pcrPid);
            }
            // Runs after duration reading so the seek map can carry the duration. Later calls send
            // nothing.
            outputSeekMap(inputLength);
            if (needsSeekRestart) {
                needsSeekRestart = false;
                // Resets readers and adjusters before rewinding, so packets read while the PMT was
                // pending are parsed again from the start, now with tracks known.
                seek(0, 0);
                // If the input is already at 0, no seek is requested and parsing continues in this
                // call.
                if (input.getPosition() != 0) {
                    positionHolder.position = 0;
                    return Extractor.RESULT_SEEK;
                }
            }
            if (seeker != null && seeker.isSeeking()) {
                // While a binary search is pending, the seeker drives input positions instead of
                // packet parsing.
                return seeker.handlePendingSeek(input, positionHolder);
            }
        }
        // End of input is reported once fewer than 188 unread bytes remain and no more can be
        // read.
        if (!fillPacketBuffer(input)) {
            return Extractor.RESULT_END_OF_INPUT;
        }

        // Moves packetBuffer to the next sync byte. A result past the limit means the packet is
        // not fully buffered yet.
        int endOfPacket = findPacketEnd();
        int limit = packetBuffer.limit();
        int position = packetBuffer.getPosition();

        if (endOfPacket > limit) {
            // The position stays at the sync byte, so the partial packet is completed by the
            // refill on the next call.
            return Extractor.RESULT_CONTINUE;
        }
        // Reads the 4-byte header. For example, 0x47410010 has payload unit start (0x400000) set,
        // gives PID (0x47410010 & 0x1FFF00) >> 8 = 0x100 = 256, has scrambling 0, has a payload
        // (0x10), and carries continuity counter 0.
        int tsPacketHeader = packetBuffer.readInt();
        int error = tsPacketHeader & 0x800000;
        if (error != 0) {
            // There are uncorrectable errors in this packet.
            packetBuffer.setPosition(endOfPacket);
            return Extractor.RESULT_CONTINUE;
        }

        int sectionHeaderByte = 0;
        int payloadUnitStartIndicator = tsPacketHeader & 0x400000;
        if (payloadUnitStartIndicator != 0) {
            sectionHeaderByte |= TsPayloadReader.FLAG_PAYLOAD_UNIT_START_INDICATOR;
        }
        int pid = (tsPacketHeader & 0x1FFF00) >> 8;
        // The scrambling control bits are passed on to the readers as flags.
        int tsScramblingControl = tsPacketHeader & 0xC0;
        // Scrambling value 0x80 adds flag 8 and 0xC0 adds flag 0x10; value 0x40 adds no flag.
        if (tsScramblingControl != 0) {
            if (tsScramblingControl == 0x80) {
                sectionHeaderByte |= 8;
            } else if (tsScramblingControl == 0xC0) {
                sectionHeaderByte |= 0x10;
            }
        }
        boolean adaptationFieldExist = (tsPacketHeader & 0x20) != 0;
        boolean payloadExists = (tsPacketHeader & 0x10) != 0;
        // A packet without payload gets no section or ES reader. Unless its PID has an ECM reader,
        // it is dropped below while tracks are still pending.
        TsPayloadReader payloadReader = payloadExists ? payloadReaders.get(pid) : null;
        EsReader pesReader = payloadExists ? pesReaders.get(pid) : null;
        EcmDataReader ecmReader = ecmReaders.get(pid);
        // Discard packets with unassociated pid
        if (payloadReader == null && pesReader == null && ecmReader == null && !tracksEnded) {
            packetBuffer.setPosition(endOfPacket);
            return Extractor.RESULT_CONTINUE;
        }
        if (mode != MODE_MULTI_PMT) {
            int continuityCounter = tsPacketHeader & 0xF;
            // An unseen PID defaults to its own counter minus 1, so its first packet always
            // passes. Counters 14, 15, 0 in sequence pass, a repeated 15 is a duplicate, and 14
            // followed by 1 is a discontinuity.
            int expectedContinuityCounter = continuityCounters.get(pid, continuityCounter - 1);
            continuityCounters.put(pid, continuityCounter);
            if (expectedContinuityCounter == continuityCounter) {
                // Duplicate packet found.
                packetBuffer.setPosition(endOfPacket);
                return Extractor.RESULT_CONTINUE;
            } else if (continuityCounter != ((expectedContinuityCounter + 1) & 0x0F)) {
                // On a gap, only the section reader is reset, or the ES reader if there is no
                // section reader. The packet itself is still consumed.
                Log.d(tag, "Discontinuity Found !!!");
                if (payloadReader != null)
                    payloadReader.seek();
                else if (pesReader != null)
                    pesReader.seek();
            }
        }
        if (adaptationFieldExist) {
            // The adaptation field length includes the flags byte, and bit 0x40 of that byte marks
            // a random access point. A length of 0 consumes only the length byte.
            int adaptationFieldLength = packetBuffer.readUnsignedByte();
            if (adaptationFieldLength > 0) {
                sectionHeaderByte |= (packetBuffer.readUnsignedByte() & 0x40) != 0
                        ? TsPayloadReader.FLAG_RANDOM_ACCESS_INDICATOR
                        : 0;
                packetBuffer.skipBytes(adaptationFieldLength - 1); // The flags byte was already read.
            }
        }
        // Read pid data based on pid type
        if (payloadReader != null) {
            boolean wereTracksEnded = tracksEnded;
            // ES payload that goes through a factory reader is held back here until tracks end;
            // section PIDs pass at any time.
            if (shouldReadPid(pid)) {
                // Narrows the limit to the packet end so the reader cannot read into the next
                // packet, then restores it.
                packetBuffer.setLimit(endOfPacket);
                payloadReader.consume(packetBuffer, sectionHeaderByte);
                packetBuffer.setLimit(limit);
            }
            // Detects that this very packet, a PMT, ended the tracks, so the next read() can
            // rewind.
            if (mode != MODE_MULTI_PMT && !wereTracksEnded && tracksEnded && inputLength != C.LENGTH_UNSET) {
                needsSeekRestart = true;
            }
        } else if (pesReader != null) {
            // pass pending ECM data to the reader
            for (int i = 0; i < ecmToEsPids.size(); i++) {
                SparseBooleanArray esPids = ecmToEsPids.valueAt(i);
                if (esPids.get(pid)) {
                    esPids.put(pid, false);
                    byte[] dta = ecmData.get(ecmToEsPids.keyAt(i));
                    pesReader.parseEsDescriptor(dta);
                    break;
                }
            }
            // read elementary streams
            if (shouldReadPid(pid)) {
                packetBuffer.setLimit(endOfPacket);
                pesReader.consume(packetBuffer, sectionHeaderByte);
                packetBuffer.setLimit(limit);
            }
        } else if (ecmReader != null) {
            // read ecm data
            packetBuffer.setLimit(endOfPacket);
            byte[] dta = ecmReader.readEcmData(packetBuffer);
            packetBuffer.setLimit(limit);
            SparseBooleanArray esPids = ecmToEsPids.get(pid);
            for (int j = 0; j < esPids.size(); j++) {
                esPids.put(esPids.keyAt(j), true);
            }
            ecmData.put(pid, dta);
        }
        // Moves past the packet whether or not a reader consumed all of it.
        packetBuffer.setPosition(endOfPacket);
        return Extractor.RESULT_CONTINUE;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Seeking is not supported in MODE_MULTI_PMT and fails the state check.
        Assertions.checkState(mode != MODE_MULTI_PMT);
        int timestampAdjustersCount = timestampAdjusters.size();
        for (int i = 0; i < timestampAdjustersCount; i++) {
            TimestampAdjuster timestampAdjuster = timestampAdjusters.get(i);
            // An adjuster is reset to start at timeUs when it never got an offset, or when its
            // offset is nonzero and its first sample time differs from timeUs. An adjuster with
            // offset 0 is kept.
            boolean hasNotBeenSet = timestampAdjuster.getTimestampOffsetUs() == C.TIME_UNSET;
            if (hasNotBeenSet || (timestampAdjuster.getTimestampOffsetUs() != 0
                    && timestampAdjuster.getFirstSampleTimestampUs() != timeUs)) {
                timestampAdjuster.reset();
                timestampAdjuster.setFirstSampleTimestampUs(timeUs);
            }
        }
        // A zero target, as in the restart from read(), does not start a binary search.
        if (timeUs != 0 && seeker != null) {
            seeker.setSeekTargetUs(timeUs);
        }
        // Drops buffered bytes and continuity history so the next read finds sync again at the new
        // input position.
        packetBuffer.reset();
        continuityCounters.clear();
        for (int i = 0; i < payloadReaders.size(); i++) {
            payloadReaders.valueAt(i).seek();
        }
        for (int i = 0; i < pesReaders.size(); i++) {
            pesReaders.valueAt(i).seek();
        }

        syncLossBytes = 0;
    }

    @Override
    public void release() {
        // Restores the initial reader tables.
        resetState();
    }

    /**
     * Parses PAT sections and registers a PMT section reader for each listed program that passes
     * pmtPidFilter, raising pendingPmtCount for each one.
     */
    private class PatReader implements SectionPayloadReader {
        private final ParsableBitArray scratchBits;
        public PatReader() {
            scratchBits = new ParsableBitArray(new byte[256]);
        }

        @Override
        public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
            // Do nothing.
        }

        @Override
        public void consume(ParsableByteArray sectionData) {
            // A section with a table id other than 0 is ignored, and the PAT reader stays
            // registered for the next one.
            if (sectionData.readUnsignedByte() != 0x00) {
                return;
            } // table-id
            sectionData.skipBytes(7); // section-length: 2bytes, tsId: 2bytes, reserved-1:1byte, section-number: 1byte, last-section-number: 1byte
            // Each remaining 4 bytes form one entry. For example, 12 bytes left give 3 entries,
            // and a trailing 1 to 3 bytes are not read.
            int programCount = sectionData.bytesLeft() / 4;
            for (int i = 0; i < programCount; i++) {
                sectionData.readBytes(scratchBits, 4);
                int programNumber = scratchBits.readBits(16);
                scratchBits.skipBits(3); // reserved
                // Program number 0 carries the network PID rather than a PMT, so no reader is
                // registered for it.
                if (programNumber == 0) {
                    scratchBits.skipBits(13); // network_PID
                } else {
                    Log.d(tag, "PAT programNumber: " + programNumber);
                    int pmtPid = scratchBits.readBits(13); // program_map_PID
                    if (pmtPidFilter == -1) {
                        // load ALL pmt programs
                        Log.d(tag, "PAT LoadALL PMT: " + pmtPid + " to payLoadReader");
                        payloadReaders.put(pmtPid, new SectionReader(new PmtReader(pmtPid)));
                        pendingPmtCount++;
                    } else if (pmtPidFilter == pmtPid) {
                        // load selected pmt program
                        Log.d(tag, "PAT LoadOnly PMT: " + pmtPid + " to payLoadReader");
                        payloadReaders.put(pmtPid, new SectionReader(new PmtReader(pmtPid)));
                        pendingPmtCount++;
                    }
                }
            }

            // In MODE_MULTI_PMT the PAT reader stays, so later PAT sections register PMT readers
            // again.
            if (mode != MODE_MULTI_PMT) {
                // pat section is processed once only
                payloadReaders.remove(PAT_PID);
            }
        }
    }

    /**
     * Parses one CAT section and logs the CA system id and CA PID of each descriptor, then
     * unregisters itself from PID 1.
     */
    private class CatReader implements SectionPayloadReader {
        private final ParsableBitArray sectionBuffer;

        public CatReader() {
            Log.d(tag, "CatReader Called");
            sectionBuffer = new ParsableBitArray(new byte[256]);
        }

        @Override
        public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
            Log.d(tag, "CatReader Init");
        }

        @Override
        public void consume(ParsableByteArray data) {
            Log.d(tag, "CAT Consume");
            int table_id = data.readUnsignedByte();
            // Each readBytes into the bit array refills it from its start, so the bit reads begin
            // at the first copied byte. Of these five bytes, 12 bits give section_length and 5
            // bits the version.
            data.readBytes(sectionBuffer, 5); // section_length~version_num
            sectionBuffer.skipBits(4); // reserved
            sectionBuffer.readBits(12); // section_length
            sectionBuffer.skipBits(18); // reserved
            int version_num = sectionBuffer.readBits(5);
            data.readBytes(sectionBuffer, 2); // section number, last_sec_num
            int section_number = sectionBuffer.readBits(8);
            int last_section_number = sectionBuffer.readBits(8);

            // Walks tag-length descriptors while a 2-byte header fits. A length beyond the
            // remaining bytes ends the walk.
            while (data.bytesLeft() >= 2) {
                data.readBytes(sectionBuffer, 2); // tag, len
                int descriptorTag = sectionBuffer.readBits(8);
                int len = sectionBuffer.readBits(8);
                if (len > data.bytesLeft()) {
                    break;
                }
                int n_len = data.getPosition() + len;
                // A descriptor shorter than 4 bytes is skipped without reading its body.
                if (len >= 4) {
                    data.readBytes(sectionBuffer, 4); // CA_sys_id
                    int CA_sys_id = sectionBuffer.readBits(16);
                    sectionBuffer.skipBits(3); // reserved
                    int CA_PID = sectionBuffer.readBits(13);
                    Log.d(tag, "CA_ID:" + CA_sys_id + " CA_PID:" + CA_PID);
                }

                // skip the rest of the descriptor
                data.skipBytes(n_len - data.getPosition());
            }
            // After removal, later CAT sections are not parsed until resetState() runs.
            payloadReaders.remove(DEFAULT_CAT_PID);
        }
    }

    /**
     * Parses one PMT section for its program, builds a reader for each elementary stream, and
     * links conditional-access streams to their ECM PIDs.
     */
    private class PmtReader implements SectionPayloadReader {

        private static final int REGISTRATION_DESCRIPTOR_TAG = 0x05;
        private static final int ISO_639_DESCRIPTOR_TAG = 0x0A;
        private static final int AC3_DESCRIPTOR_TAG = 0x6A;
        private static final int EAC3_DESCRIPTOR_TAG = 0x7A;
        private static final int DTS_DESCRIPTOR_TAG = 0x7B;
        private static final int EXTENSION_DESCRIPTOR_TAG = 0x7F;
        private static final int DVB_SUBTITLE_DESCRIPTOR_TAG = 0x59;
        private static final int TELETEXT_DESCRIPTOR_TAG = 0x56;
        private static final int METADATA_DESCRIPTOR_TAG = 0x15;
        private static final int CA_DESCRIPTOR_TAG = 0x09;
        private final ParsableBitArray scratchBits;
        /**
         * Shadows the outer payloadReaders map, which is why the outer registrations below use
         * IptvTsExtractor.this.
         */
        private final SparseArray<TsPayloadReader> payloadReaders;
        /**
         * Maps each track id to its elementary PID. In MODE_MULTI_PMT it is used to skip a later
         * entry of the same stream type whose PID is not lower.
         */
        private final SparseIntArray pidToEsPid; // map track id to elementary pid
        /**
         * PMT PID this reader is registered on. The PID is removed from the outer map once a
         * section has been parsed.
         */
        private final int pmtPid;

        public PmtReader(int pid) {
            scratchBits = new ParsableBitArray(new byte[256]);
            payloadReaders = new SparseArray<>();
            pidToEsPid = new SparseIntArray();
            this.pmtPid = pid;
        }

        @Override
        public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
            // Do nothing.
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.P)
        public void consume(ParsableByteArray sectionData) {
            // The system id is read before the table id check. Without a DRM session it is -1, and
            // entries are compared against that value below.
            int tableId = sectionData.readUnsignedByte(); // table_id: 8bits
            final int sysID;
            if(drmSession != null) {
                sysID = drmSession.getSystemId();
            } else {
                sysID = -1;
            }
            if (tableId != 0x02) {
                return;
            }


            final TimestampAdjuster timestampAdjuster;
            Log.d(tag, "Mode =  " + mode);
            // Both named modes, and any case with only one PMT pending, share the first adjuster.
            // In mode 0 with three PMTs pending, the first two parsed each append and use a new
            // adjuster, and the last shares index 0.
            if ((mode == MODE_SINGLE_PMT) || (mode == MODE_MULTI_PMT) || (pendingPmtCount == 1)) {
                timestampAdjuster = timestampAdjusters.get(0);
            } else {
                // add a new timestampAdjuster to timestampAdjusters list
                timestampAdjuster = new TimestampAdjuster(Long.MAX_VALUE);
                timestampAdjusters.add(timestampAdjuster);
            }
            sectionData.skipBytes(2); // sec_len: 12bits
            int programNumber = sectionData.readUnsignedShort(); // program number.

            sectionData.skipBytes(3); // reserved:2 bits, version 5 bits, current_next 1 bit, sec_no, last_sec_no

            sectionData.readBytes(scratchBits, 2); // reserved, pcr_PID: 2bytes
            scratchBits.skipBits(3); // reserved
            // Overwrites the extractor-wide PCR PID, so with several programs the last PMT parsed
            // decides the value.
            pcrPid = scratchBits.readBits(13); // PCR PID
            sectionData.readBytes(scratchBits, 2); // reserved:4bits, prog_info_len:12bit;
            scratchBits.skipBits(4); // reserved
            int programInfoLength = scratchBits.readBits(12);
            // Program-level descriptors are parsed the same way as ES descriptors. Only the list
            // in their e member is used below, matched against sysID.
            EsInfo programInfo = parseEsInfo(sectionData, programInfoLength); // program level info

            for(int i=0; i<programInfo.e.size(); i++) {
                Log.d(tag, "<< PMT progInfo ca_system_id: " + programInfo.e.get(i).a);
                Log.d(tag, "  PMT progInfo ca_ecm_pid: " + programInfo.e.get(i).b);
                if(programInfo.e.get(i).c != null) {
                    Log.d(tag, "  PMT progInfo ca_private_data: " + new String(programInfo.e.get(i).c) + " >>");
                } else {
                    Log.d(tag, "  PMT progInfo ca_private_data: NULL >>");
                }
            }
            if (mode == MODE_MULTI_PMT) {
                if (pid21Reader == null) {
                    // The metadata reader is created once, without program info.
                    EsInfo pid21EsInfo = new EsInfo(METADATA_STREAM_TYPE, null, null, Util.EMPTY_BYTE_ARRAY);
                    pid21Reader = payloadReaderFactory.createPayloadReader(METADATA_STREAM_TYPE, pid21EsInfo);
                    pid21Reader.init(timestampAdjuster, output, new TrackIdGenerator(
                                                         programNumber, METADATA_STREAM_TYPE, PID_COUNT));
                }
            }

            // Clears this reader's own tables so a repeated section starts fresh; the outer maps
            // keep the readers already registered.
            payloadReaders.clear();
            pidToEsPid.clear();
            TsPayloadReader payloadReader;
            EsReader pesReader;
            // Counts down by 5 plus the ES info length for each entry. The loop also stops when
            // fewer than 5 bytes remain.
            int remainingEntriesLength = sectionData.bytesLeft(); // start with esInfo length
            // Both values are declared outside the entry loop and are reset for each entry.
            int ecmPid = -1;
            byte[] drmDescriptor = null;

            while (remainingEntriesLength > 0) {
                ecmPid = -1;
                drmDescriptor = null;
                if (sectionData.bytesLeft() < 5) {
                    break;
                }
                sectionData.readBytes(scratchBits, 5); // [stream_type:8b]-[reserved:3b][pid:13b]-[res:4b][ES_inf_len:12b]
                int streamType = scratchBits.readBits(8); // stream_type
                scratchBits.skipBits(3); // reserved
                int elementaryPid = scratchBits.readBits(13); // elementary_PID
                scratchBits.skipBits(4); // reserved
                int esInfoLength = scratchBits.readBits(12);
                EsInfo esInfo = parseEsInfo(sectionData, esInfoLength);

                // Stream type 0x06 takes the type found in its descriptors, which stays -1 when
                // none matched; such an entry gets no reader.
                if (streamType == 0x06) {
                    streamType = esInfo.streamType;
                }
                remainingEntriesLength -= esInfoLength + 5;

                Log.d(tag, "<<PMT streamType:" + streamType);
                Log.d(tag, "  PMT elementaryPid:" + elementaryPid);
                Log.d(tag, "  PMT esInfoLength:" + esInfoLength);
                Log.d(tag, "  PMT esInfo:" + new String(esInfo.descriptorBytes) + ">>");
                // The track id is the stream type in MODE_MULTI_PMT, else the elementary pid.
                int pid = mode == MODE_MULTI_PMT ? streamType : elementaryPid;
                // An entry is skipped when its track id already has a reader, or, in
                // MODE_MULTI_PMT, when its PID is not below the PID stored for that stream type.
                // The first entry of a type compares against 8192 and passes.
                if (seenPids.get(pid)
                        || (mode == MODE_MULTI_PMT && elementaryPid >= pidToEsPid.get(pid, PID_COUNT))) {
                    continue;
                }
                if (streamType != -1) {
                    // A provisioning request from the session takes precedence as the extra data.
                    // Matching entries set drmDescriptor only when it is still null.
                    if(drmSession != null) {
                        byte[] dta = drmSession.getProvisionRequest();
                        if(dta != null) {
                            Log.d(tag, new String(dta));
                            Log.d(tag, "setCaPrivateData_0:" +elementaryPid);
                            drmDescriptor = dta;
                        }
                    }
                    // Among entries whose a equals sysID, the first one's c becomes the fallback
                    // data and the last one's b becomes ecmPid. Program-level matches run second
                    // and override the ES-level ecmPid: ES b = 0x100 and program b = 0x200 give
                    // ecmPid 0x200.
                    if(esInfo.e != null) {
                        for(int i=0; i<esInfo.e.size(); i++){
                            if(esInfo.e.get(i).a == sysID) {
                                Log.d(tag, "setCaPrivateData_1:" +elementaryPid);
                                if(drmDescriptor == null) {
                                    drmDescriptor = esInfo.e.get(i).c;
                                }
                                ecmPid = esInfo.e.get(i).b;
                            }
                        }
                    }
                    if(programInfo.e != null) {
                        for(int i=0; i<programInfo.e.size(); i++){
                            if(programInfo.e.get(i).a == sysID) {
                                Log.d(tag, "setCaPrivateData_2:" +elementaryPid);
                                if(drmDescriptor == null) {
                                    drmDescriptor = programInfo.e.get(i).c;
                                }
                                ecmPid = programInfo.e.get(i).b;
                            }
                        }
                    }
                    Log.d(tag, "PMT: " + pid + " esPID:" + elementaryPid);
                    // security level 1
                    if(drmSession != null &&
                            drmSession.getSecurityLevel() == 1)
                    {
                        // At security level 1, the session is given each elementary PID through
                        // setAmSoc before its reader is created.
                        drmSession.setAmSoc(elementaryPid);
                    }
                    pidToEsPid.put(pid, elementaryPid);
                    // Both reader classes take the same stream type, descriptors and session;
                    // useHwDemux chooses which one is built.
                    if(useHwDemux)
                        pesReader = new HwDmxPesReader(streamType, esInfo, drmSession);
                    else
                        pesReader = new ClearDmxPesReader(streamType, esInfo, drmSession);
                    // A track type of -1 falls back to a factory reader, which is registered in
                    // the outer payloadReaders map instead of pesReaders.
                    if(pesReader.getTrackType() != -1) {
                        pesReader.setExtraData(drmDescriptor);
                        // Audio and video share the program's adjuster. Any other track type gets
                        // a new adjuster appended to the list, and seek() resets it along with the
                        // rest.
                        if(pesReader.getTrackType() == C.TRACK_TYPE_VIDEO ||
                                pesReader.getTrackType() == C.TRACK_TYPE_AUDIO) {
                            pesReader.init(timestampAdjuster, output,
                                    new TrackIdGenerator(programNumber, pid, PID_COUNT));
                        } else {
                            // other track types get their own timestamp adjuster
                            TimestampAdjuster timestampAdjuster1 = new TimestampAdjuster(Long.MAX_VALUE);
                            timestampAdjusters.add(timestampAdjuster1);
                            pesReader.init(timestampAdjuster1, output,
                                    new TrackIdGenerator(programNumber, pid, PID_COUNT));
                        }
                        // Keyed by elementary PID so read() can find the reader from the PID in
                        // the packet header.
                        pesReaders.put(elementaryPid, pesReader);
                        seenPids.put(pid, true);
                        elementaryPids.put(elementaryPid, true);
                    } else {
                        // The factory may return null; the entry then gets no reader and its track
                        // id is not marked as seen.
                        payloadReader = payloadReaderFactory.createPayloadReader(streamType, esInfo);
                        if (payloadReader != null) {
                            payloadReader.init(timestampAdjuster, output,
                                    new TrackIdGenerator(programNumber, pid, PID_COUNT));
                            IptvTsExtractor.this.payloadReaders.put(elementaryPid, payloadReader);
                            seenPids.put(pid, true);
                            elementaryPids.put(elementaryPid, true);
                        }
                    }
                    // Links the elementary PID to its ECM PID with flag false, so it receives ECM
                    // data only after the next ECM packet arrives. Several streams can share one
                    // ECM PID and its single reader.
                    if(ecmPid != -1) {
                        SparseBooleanArray as = ecmToEsPids.get(ecmPid);
                        if(as == null) {
                            as = new SparseBooleanArray();
                        }
                        as.put(elementaryPid, false);
                        ecmToEsPids.put(ecmPid, as);
                        if(ecmReaders.get(ecmPid) == null) {
                            ecmReaders.put(ecmPid, new EcmDataReader());
                        }
                        Log.d(tag, "ECM Added ecm_pid:"+ ecmPid);
                    }
                }
            }
            // Each PMT reader handles one section and then unregisters its PID.
            IptvTsExtractor.this.payloadReaders.remove(pmtPid);
            // MODE_SINGLE_PMT ends tracks after the first PMT whatever the count. Other modes wait
            // until every registered PMT has been parsed; for example, three programs need three
            // PMT sections.
            pendingPmtCount = mode == MODE_SINGLE_PMT ? 0 : pendingPmtCount - 1;
            if (pendingPmtCount == 0) {
                Log.d(tag, "output.endTracks()");
                // Once tracks have ended, read() switches to duration reading, seek map output and
                // the optional restart.
                output.endTracks();
                tracksEnded = true;
            }
        }

        /**
         * Reads the descriptors in the next esInfoDescriptorLength bytes, clamped to the data
         * limit. It returns the implied stream type (-1 if none), the language, subtitle entries,
         * CA entries and a copy of the raw bytes, and leaves data at the end of the range.
         */
        private EsInfo parseEsInfo(ParsableByteArray data, int esInfoDescriptorLength) {
            int descriptorsStartPosition = data.getPosition();
            int descriptorsEndPosition =
                    Math.min(descriptorsStartPosition + esInfoDescriptorLength, data.limit());
            int streamType = -1;
            String language = null;
            List<DvbSubtitleInfo> dvbSubtitleInfos = null;
            byte[] privateData = null;
            List<TsPayloadReader.e_2> caDescriptors = new ArrayList<>();
            // Each descriptor needs a 2-byte header. One whose body would pass the range end stops
            // parsing, and the jump to the range end below discards it.
            while (data.getPosition() + 2 <= descriptorsEndPosition) {
                int descriptorTag = data.readUnsignedByte();
                int descriptorLength = data.readUnsignedByte();
                int positionOfNextDescriptor = data.getPosition() + descriptorLength;
                if (positionOfNextDescriptor > descriptorsEndPosition) {
                    break;
                }
                // A registration descriptor maps a known format identifier to a stream type, and
                // an unknown identifier leaves the type unchanged. A later descriptor can replace
                // a type set by an earlier one.
                if (descriptorTag == REGISTRATION_DESCRIPTOR_TAG && descriptorLength >= 4) {
                    long formatIdentifier = data.readUnsignedInt();
                    if (formatIdentifier == AC3_REGISTRATION_ID) {
                        streamType = AC3_STREAM_TYPE;
                    } else if (formatIdentifier == EAC3_REGISTRATION_ID) {
                        streamType = EAC3_STREAM_TYPE;
                    } else if (formatIdentifier == AC4_REGISTRATION_ID) {
                        streamType = AC4_STREAM_TYPE;
                    } else if (formatIdentifier == HEVC_REGISTRATION_ID) {
                        streamType = H265_STREAM_TYPE;
                    }
                } else if (descriptorTag == ISO_639_DESCRIPTOR_TAG && descriptorLength >= 3) {
                    language = data.readString(3).trim();
                } else if (descriptorTag == AC3_DESCRIPTOR_TAG) {
                    streamType = AC3_STREAM_TYPE;
                } else if (descriptorTag == EAC3_DESCRIPTOR_TAG) {
                    streamType = EAC3_STREAM_TYPE;
                }
                else if (descriptorTag == EXTENSION_DESCRIPTOR_TAG && descriptorLength >= 1) {
                    int extensionDescriptorTag = data.readUnsignedByte();
                    if (extensionDescriptorTag == 0x15 /* AC-4 descriptor */) {
                        streamType = AC4_STREAM_TYPE;
                    }
                } else if (descriptorTag == DTS_DESCRIPTOR_TAG) {
                    streamType = DTS_STREAM_TYPE;
                } else if (descriptorTag == DVB_SUBTITLE_DESCRIPTOR_TAG) {
                    streamType = DVB_SUBTITLE_STREAM_TYPE;
                    dvbSubtitleInfos = new ArrayList<>();
                    // Each DVB subtitle entry takes 8 bytes: 3 for language, 1 for subtitling type
                    // and 4 initialization bytes. A trailing partial entry is discarded by the
                    // skip after the branches.
                    while (data.getPosition() + 8 <= positionOfNextDescriptor) {
                        String dvbLanguage = data.readString(3).trim();
                        int dvbSubtitlingType = data.readUnsignedByte();
                        byte[] initializationData = new byte[4];
                        data.readBytes(initializationData, 0, 4);
                        dvbSubtitleInfos.add(new DvbSubtitleInfo(dvbLanguage, dvbSubtitlingType, initializationData));
                    }
                } else if (descriptorTag == TELETEXT_DESCRIPTOR_TAG) {
                    streamType = DVB_TELETEXT_STREAM_TYPE;
                    dvbSubtitleInfos = new ArrayList<>();
                    // Each teletext entry takes 5 bytes: 3 for language, one byte whose right
                    // shift by 3 gives the page type and whose low 3 bits give the magazine
                    // number, then the page number.
                    while (data.getPosition() + 5 <= positionOfNextDescriptor) {
                        String dvbLanguage = data.readString(3).trim();
                        int dvbSubtitlingType = (byte) data.readUnsignedByte();
                        byte teletextPageType = (byte) (dvbSubtitlingType >>> 3);
                        byte teletextMagazineNumber = (byte) (dvbSubtitlingType & 0x7);
                        byte teletextPageNumber = (byte) data.readUnsignedByte();
                        byte[] initializationData = new byte[] {teletextPageType, teletextMagazineNumber, teletextPageNumber};
                        dvbSubtitleInfos.add(new DvbSubtitleInfo(dvbLanguage, teletextPageType, initializationData));
                    }
                } else if (descriptorTag == CA_DESCRIPTOR_TAG) {
                    // Each pass reads a 16-bit system id and a 13-bit ECM PID, then takes every
                    // remaining byte of the descriptor as private data. For example, the body 12
                    // 34 E1 00 gives system id 0x1234 and ECM PID 0x100.
                    int caSystemId = -1;
                    // entitlement pid
                    int ecmPid = -1;
                    byte[] key = new byte[4];
                    ParsableBitArray desciptortBits = new ParsableBitArray(key);
                    while(data.getPosition() + 4 <= positionOfNextDescriptor){
                        data.readBytes(desciptortBits, 4);
                        caSystemId = desciptortBits.readBits(16);
                        desciptortBits.skipBits(3);  // reserved
                        ecmPid = desciptortBits.readBits(13);
                        int caDesLen = positionOfNextDescriptor - data.getPosition();
                        if (caDesLen > 0) { // private data length
                            privateData = new byte[caDesLen];
                            data.readBytes(privateData, 0, caDesLen);
                        }
                        caDescriptors.add(new TsPayloadReader.e_2(caSystemId, ecmPid, privateData));
                    }
                }
                // Realigns on the next descriptor however much the branch above read.
                data.skipBytes(positionOfNextDescriptor - data.getPosition());
            }
            // Leaves data at the range end even when parsing stopped early, so the caller's next
            // entry starts at the right place.
            data.setPosition(descriptorsEndPosition);
            // Copies the whole descriptor range, including descriptors that were not understood.
            byte[] descriptorBytes = Arrays.copyOfRange(data.data, descriptorsStartPosition, descriptorsEndPosition);
            return new EsInfo(streamType, language, dvbSubtitleInfos, descriptorBytes, caDescriptors);
        }
    }


    /** Parses DVB Service Description Table, text info in the stream */
    private class SdtReader implements SectionPayloadReader {
        private final ParsableBitArray sectionBuffer;
        private int tableId;

        public SdtReader() {
            Log.d(tag, "SdtReader Called");
            sectionBuffer = new ParsableBitArray(new byte[256]);
        }
        @Override
        public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
            Log.d(tag, "SdtReader Init");
        }

        @Override
        public void consume(ParsableByteArray data) {
            tableId = data.readUnsignedByte();
            Log.d(tag, "SDT tableId:" + tableId);
            data.readBytes(sectionBuffer, 2); // [reserved 4b][section_len: 12b]
            sectionBuffer.skipBits(4); // reserved
            int section_len = sectionBuffer.readBits(12);
            Log.d(tag, "Sdt section_len:" + section_len);
            data.readBytes(sectionBuffer, 2); // [transport_stream_id: 16b]
            int transport_stream_id = sectionBuffer.readBits(16);
            Log.d(tag, "Sdt transport_stream_id:" + transport_stream_id);
            data.skipBytes(3); // version / current_next, section_number, last_section_number
            // These three bytes cover original_network_id and the reserved byte before the service
            // loop.
            data.readBytes(sectionBuffer, 3); // original_network_id: 16b, reserved 8b
            int original_network_id = sectionBuffer.readBits(16);
            Log.d(tag, "Sdt original_network_id:" + original_network_id);
            // repeat loop until the end
            int remainingEntriesLength = data.bytesLeft();
            // Each service needs a 5-byte header: a 16-bit service id, 12 bits of flags and a
            // 12-bit descriptor loop length.
            while (data.bytesLeft() > 0) {
                if (data.bytesLeft() < 5) {
                    break;
                }
                data.readBytes(sectionBuffer, 5);
                int service_id = sectionBuffer.readBits(16);
                sectionBuffer.skipBits(12); // reserved: 6bits, eit_sch_flag: 1b,
                                            // eit_pf_flag: 1b, running status: 3b, free ca: 1b
                int descriptors_loop_len = sectionBuffer.readBits(12);
                int n_descriptors_loop_end = data.getPosition() + descriptors_loop_len;
                Log.d(tag, "Sdt: service_id:"+service_id);
                // Walks the service's descriptors. A header or body that does not fit in the
                // remaining bytes drains the section and ends the walk.
                while (data.getPosition() < n_descriptors_loop_end) {
                    if (data.bytesLeft() < 2) {
                        data.skipBytes(data.bytesLeft());
                        break;
                    }
                    data.readBytes(sectionBuffer, 2); // [descriptor_tag: 8b] [descriptor_length: 8b]
                    int des_tag = sectionBuffer.readBits(8);
                    int des_len = sectionBuffer.readBits(8);
                    Log.d(tag, "Sdt service des_tag:"+des_tag + " des_len:"+des_len);
                    if (des_len > data.bytesLeft()) {
                        data.skipBytes(data.bytesLeft());
                        break;
                    }
                    // The 256-byte bit array holds any descriptor body, since des_len is at most
                    // 255.
                    data.readBytes(sectionBuffer, des_len);
                    // A tag 0x48 body is read as service type, then provider length and bytes,
                    // then name length and bytes, each checked against des_len. With des_len 10,
                    // provider 3 and name 4, it uses 3 + 3 + 4 = 10 bytes and passes.
                    if(des_tag == 0x48) {
                        if (des_len < 3) {
                            continue;
                        }
                        int service_type = sectionBuffer.readBits(8);
                        int provider_len = sectionBuffer.readBits(8);
                        if (provider_len + 3 > des_len) {
                            continue;
                        }
                        byte[] provider_name = new byte[provider_len];
                        sectionBuffer.readBytes(provider_name, 0, provider_len);
                        int name_len = sectionBuffer.readBits(8);
                        if (provider_len + 3 + name_len > des_len) {
                            continue;
                        }
                        byte[] name = new byte[name_len];
                        sectionBuffer.readBytes(name, 0, name_len);
                        Log.d(tag, "Sdt service type:" + service_type);
                        Log.d(tag, "Sdt service provider:" + new String(provider_name));
                        Log.d(tag, "Sdt service name:"+ new String(name));
                    }
                }
            }
            // Only the first section on PID 17 is parsed, whatever its table id; the reader then
            // unregisters itself.
            payloadReaders.remove(SDT_PID);
        }
    }
}
