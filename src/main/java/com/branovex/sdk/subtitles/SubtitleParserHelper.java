/*
 * Bridges ExoPlayer subtitle input buffers to a native parser and renderer. Callers dequeue input
 * buffers on their own thread. Format, sample, position, flush and dispose requests are posted to
 * a handler on the constructor's looper, and handleMessage runs them one at a time. A format
 * request picks a ParserHelper by MIME type and sends the matching type to native code. That
 * helper owns the input buffers and decides when their bytes reach native parsing: text at once,
 * CEA-608 once the position reaches a buffer's time, and DVB through ExoPlayer's DvbDecoder into
 * the ImagePool.
 */
package com.branovex.sdk.subtitles;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.text.dvb.DvbDecoder;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.branovex.utils.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

/**
 *
 * This is a JNI helper for the shared native implementation of subtitle decoding.
 *
 */
class SubtitleParserHelper implements Handler.Callback {

    private static final String TAG = "SubtitleParserHelper";

    /**
     * Scaling modes passed to setImageScalingMode.
     */
    static final int IMAGE_SCALE_FILL = 0;
    static final int IMAGE_SCALE_WIDTH_BOTTOM = 1;
    static final int IMAGE_SCALE_WIDTH_TOP = 2;
    static final int IMAGE_SCALE_FIT = 3;

    /**
     * Edge styles passed to setRenderEdgeType.
     */
    static final int EDGE_TYPE_NONE = 0;
    static final int EDGE_TYPE_OUTLINE = 1;
    static final int EDGE_TYPE_DROP_SHADOW = 2;
    static final int EDGE_TYPE_RAISED = 3;
    static final int EDGE_TYPE_DEPRESSED = 4;

    /**
     * Subtitle types sent to native code through setType; handleFormat maps each supported MIME
     * type to one of these.
     */
    static final int TYPE_UNKNOWN = -1;
    static final int TYPE_WEBVTT = 0;
    static final int TYPE_SRT = 1;
    static final int TYPE_TTML = 2;
    static final int TYPE_CEA608 = 3;
    static final int TYPE_MP4_WEBVTT = 4;
    static final int TYPE_IMAGE_POOL = 5;

    /**
     * Both annotations declare no members and have source retention, so they mark the intended
     * values without checking them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubtitleType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EdgeType {
    }

    /**
     * Codes carried in Message.what for parserHandler; handleMessage maps each one to its handle
     * method.
     */
    private static final int MSG_FORMAT = 0;
    private static final int MSG_SAMPLE = 1;
    private static final int MSG_DISPOSE = 2;
    private static final int MSG_POSITION = 3;
    private static final int MSG_FLUSH = 4;

    // The helper will handle all parsing in it's own thread
    private final Handler parserHandler;
    private final Handler rendererHandler;

    /**
     * Shared with the view through imagePool(); DvbHelper adds decoded bitmaps to it and clears it
     * on flush.
     */
    private final ImagePool imagePool;

    static {
        // Runs once when the class loads, before any instance calls createInstance.
        nativeInit();
    }

    /**
     * Create a new jni subtitle helper bound to the looper
     */
    /**
     * The pool the parser puts decoded subtitle images in; the view draws from it.
     */
    @NonNull
    ImagePool imagePool() {
        return imagePool;
    }

    /**
     * parserHandler runs handleMessage on the given looper, so every posted request is processed
     * on that looper's thread in the order it was posted. createInstance comes last, after the
     * pool and both handlers are set.
     */
    public SubtitleParserHelper(@NonNull Looper looper, Handler rendererHandler) {
        this.rendererHandler = rendererHandler;

        parserHandler = new Handler(looper, this);
        imagePool = new ImagePool();

        createInstance();
    }

    /**
     * No Java code in this class reads or writes this field, so only the native methods use it.
     */
    private long handle;

    private native void createInstance();

    /**
     * Called by handleFormat and again by each helper's flush with the same type.
     */
    native void setType(@SubtitleType int type);

    native boolean updateRenderModel(long positionMs);

    // parse

    native void parseString(String content, String baseUrl, long timeMs) throws Exception;

    /**
     * Used by Cea608Helper with a copy of the buffer's bytes.
     */
    native void parseByteArray(byte[] bytes, long timeMs) throws Exception;

    /**
     * Used by BaseTextHelper when a sample carries more than one subsample offset.
     */
    native void parseStringSubsamples(byte[] bytes, int[] offsets, long timeMs) throws Exception;

    // image subtitle support

    native void addImageSubtitle(String imageId, float xPos, float yPos, float xAnchor, float yAnchor, int width, int height, long timePresentationMs) throws Exception;

    native void setImageScalingMode(int scalingMode);

    /**
     * Every helper's flush calls this.
     */
    native void clearPool();

    // styling

    native void setRenderFontSize(int size, boolean isFraction);

    native void setRenderFontScale(float scale);

    native void setRenderForegroundColor(int color, boolean opaque);

    native void setRenderBackgroundColor(int color, boolean opaque);

    native void setRenderWindowColor(int color, boolean opaque);

    native void setRenderRegionColor(int color, boolean opaque);

    native void setRenderEdgeColor(int color, boolean opaque);

    native void setRenderEdgeBlurRadius(int pixels, boolean isFraction);

    native void setRenderEdgeThickness(int pixels, boolean isFraction);

    native void setRenderEdgeType(int edgeType);

    native void setRenderTopMargin(int margin);

    native void setRenderBottomMargin(int margin);

    native void setRenderLeftMargin(int margin);

    native void setRenderRightMargin(int margin);


    // render settings

    native void enableDebugRendering(boolean enable);

    native void enableRenderAutoFlowText(boolean enable);

    native void enableRenderDrawOnCanvasArea(boolean enable);

    // render methods

    native void render(SubtitlesRenderContext subtitlesRenderContext, ImagePool source);


    private static native void nativeInit();


    /**
     * @return a empty buffer to write subtitle data to or null if none is available
     */
    @Nullable
    SubtitleInputBuffer dequeueInputBuffer() {
        // Reads the field once into a local, so a helper replaced or released on the parser thread
        // between the null check and the call cannot cause a null dereference here. This runs on
        // the caller's thread rather than through parserHandler, so the helpers guard their
        // dequeue methods with their own monitor.
        ParserHelper helper = this.helper;
        if (helper != null) {
            return helper.dequeueInputBuffer2();
        }
        return null;
    }

    /**
     * Enqueues the given buffer for parsing, non-blocking
     *
     * @param inputBuffer  the buffer to parse
     * @param decodeBuffer true if the buffer should be decoded, if false the buffer should only be recycled
     */
    void enqueueInputBuffer(@NonNull SubtitleInputBuffer inputBuffer, @NonNull String baseUrl, boolean decodeBuffer) {
        // The base URL travels in a field rather than in the message, so the parse on the parser
        // thread uses whatever value the field holds when the sample is handled.
        this.baseUrl = baseUrl;

        // The decode flag rides in arg1 as 1 or 0; handleMessage treats only 1 as decode.
        parserHandler.obtainMessage(MSG_SAMPLE, decodeBuffer ? 1 : 0, 0, inputBuffer).sendToTarget();
    }

    /**
     * Flushes the decoder and releases all buffers
     */
    void flush() {
        parserHandler.obtainMessage(MSG_FLUSH).sendToTarget();
    }


    /**
     * Update the current playback position
     */
    void updatePlayerPosition(long timeMs) {
        // The position is boxed into msg.obj and unboxed with a long cast in handleMessage.
        parserHandler.obtainMessage(MSG_POSITION, timeMs).sendToTarget();
    }

    /**
     * Set the current subtitle track format
     */
    void setFormat(Format format) {
        parserHandler.obtainMessage(MSG_FORMAT, format).sendToTarget();
    }

    /**
     * Disposes any native resources
     */
    synchronized void disposeWhenReady() {
        // Queued behind any earlier messages, so samples, positions and flushes already posted are
        // handled before the native instance goes away.
        parserHandler.obtainMessage(MSG_DISPOSE).sendToTarget();
    }

    /**
     * Nulling the field makes later sample, position and flush messages no-ops until a new format
     * arrives.
     */
    private void releaseHelper() {
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        // Also disposes the native instance when the object is collected.
        disposeInstance();
    }

    private native void disposeInstance();

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DISPOSE: {
                // The helper is released first because DvbHelper.release flushes, and that flush
                // calls clearPool and setType on the native instance, which must still exist.
                releaseHelper();
                disposeInstance();
            }
            break;
            case MSG_FLUSH: {
                handleFlush();
            }
            break;
            case MSG_FORMAT: {
                handleFormat((Format) msg.obj);
            }
            break;
            case MSG_POSITION: {
                handlePosition((long) msg.obj);
            }
            break;
            case MSG_SAMPLE: {
                handleSample((SubtitleInputBuffer) msg.obj, msg.arg1 == 1);
            }
            break;
        }

        // Returning true for every code, known or not, tells Handler the message is consumed.
        return true;
    }

    /*
     * Parser implementations
     */

    @Nullable
    private ParserHelper helper;

    private String baseUrl;


    /**
     * Without a helper the buffer is neither parsed nor returned to any pool.
     */
    private void handleSample(SubtitleInputBuffer inputBuffer, boolean decode) {
        if (helper != null) {
            helper.queueInputBuffer(inputBuffer, decode);
        }
    }

    private void handleFormat(Format format) {
        // The previous helper is released before a new one is made, so at most one helper exists;
        // a null or unknown format leaves none.
        releaseHelper();

        if (format != null) {
            if ("text/vtt".equals(format.sampleMimeType)) {
                helper = new WebVttHelper();
                setType(TYPE_WEBVTT);
            } else if ("application/x-mp4-vtt".equals(format.sampleMimeType)) {
                helper = new Mp4WebVttHelper();
                setType(TYPE_MP4_WEBVTT);
            } else if ("application/ttml+xml".equals(format.sampleMimeType)) {
                helper = new TtmlHelper();
                setType(TYPE_TTML);
            } else if ("text/plain".equals(format.sampleMimeType)) {
                helper = new PlainTextHelper();
                setType(TYPE_SRT);
            } else if ("application/cea-608".equals(format.sampleMimeType)) {
                helper = new Cea608Helper();
                setType(TYPE_CEA608);
            } else if ("application/dvbsubs".equals(format.sampleMimeType)) {
                // format.initializationData is passed as the decoder's initial data.
                helper = new DvbHelper(format.initializationData);
                setType(TYPE_IMAGE_POOL);
            } else {
                // helper stays null here, so later samples are dropped and dequeueInputBuffer
                // returns null.
                Logger.debug(TAG, "Unknown mime type for subtitle track: " + format.sampleMimeType);
            }
        }
    }

    private void handlePosition(long positionMs) {
        if (helper != null) {
            helper.setPosition(positionMs);
        }
    }

    private void handleFlush() {
        if (helper != null) {
            helper.flush();
        }
    }


    /**
     * Handles incoming {@link SubtitleInputBuffer}s and bundles those for a single parse trigger
     */
    private interface ParserHelper {
        /**
         * Each implementation owns its own input buffers; null means none is free right now, so
         * the caller has to try again later.
         */
        @Nullable
        SubtitleInputBuffer dequeueInputBuffer2();

        /**
         * Queue a input buffer for parsing
         *
         * @param inputBuffer buffer to parse
         * @param decode      true if the buffer will be parsed, if false the buffer will only be recycled
         */
        void queueInputBuffer(@NonNull SubtitleInputBuffer inputBuffer, boolean decode);

        /**
         * Update the internal player position
         *
         * @param positionMs the new player playback position
         */
        void setPosition(long positionMs);

        /**
         * Flush and reset all remaining buffers
         */
        void flush();

        /**
         * Release all native parser resources and exit
         */
        void release();
    }

    /**
     * The three plain text helpers differ only in the type they store and re-send on flush; the
     * buffer handling is all in BaseTextHelper.
     */
    private class TtmlHelper extends BaseTextHelper {

        TtmlHelper() {
            super(TYPE_TTML);
        }

    }

    private class WebVttHelper extends BaseTextHelper {

        WebVttHelper() {
            super(TYPE_WEBVTT);
        }
    }

    private class PlainTextHelper extends BaseTextHelper {

        PlainTextHelper() {
            super(TYPE_SRT);
        }

    }

    /**
     * A subtitle input buffer that also carries the sample's subsample offsets (the modified
     * ExoPlayer kept them in SubtitleInputBuffer itself; ExoPlayer 2.14 has no such field). Null
     * unless set.
     */
    static final class SubsampleInputBuffer extends SubtitleInputBuffer {
        @Nullable
        int[] subsampleOffsets;
    }

    private abstract class BaseTextHelper implements ParserHelper {

        /**
         * True from the moment the single buffer is handed out until it is queued back or the
         * helper is flushed.
         */
        private boolean busy;
        private int type;
        @NonNull
        private final SubsampleInputBuffer buffer = new SubsampleInputBuffer();

        protected BaseTextHelper(@SubtitleType int type) {
            this.type = type;
        }

        @Nullable
        @Override
        public synchronized SubtitleInputBuffer dequeueInputBuffer2() {
            // Returns null while the buffer is out, so the caller must wait until queueInputBuffer
            // or flush frees it.
            if (busy) {
                return null;
            }

            busy = true;

            return buffer;
        }

        @Override
        public void queueInputBuffer(@NonNull SubtitleInputBuffer inputBuffer, boolean decode) {
            // A buffer queued while busy is false, such as one queued after a flush, is ignored.
            if(busy) {
                if (decode) {
                    // Long.MAX_VALUE in subsampleOffsetUs selects the buffer's own timeUs instead.
                    long timeUs = inputBuffer.subsampleOffsetUs;
                    if (timeUs == Long.MAX_VALUE) {
                        timeUs = inputBuffer.timeUs;
                    }

                    try {
                        int[] offsets = inputBuffer instanceof SubsampleInputBuffer ? ((SubsampleInputBuffer) inputBuffer).subsampleOffsets : null;
                        // More than one offset means the sample holds several strings, so the raw
                        // array and the offsets go to native code together; otherwise the bytes up
                        // to the limit are decoded as one string.
                        if (offsets != null && offsets.length > 1) {
                            // byte-wise
                            parseStringSubsamples(inputBuffer.data.array(), offsets, timeUs);
                        } else {
                            // Uses the platform default charset; baseUrl is the value last given
                            // to enqueueInputBuffer.
                            parseString(new String(inputBuffer.data.array(), 0, inputBuffer.data.limit()), baseUrl, timeUs);
                        }
                    } catch (Exception ignore) {
                    }
                }

                // Reached even when parsing throws, because the exception is caught above, so the
                // buffer becomes available again either way.
                busy = false;
            }
        }

        /**
         * Text cues are parsed as soon as they arrive, so the position is not needed here.
         */
        @Override
        public void setPosition(long positionMs) {

        }

        @Override
        public void flush() {
            // Drops native cues, frees the buffer for the next dequeue and re-sends the stored
            // type to native code.
            clearPool();
            busy = false;
            setType(type);
        }

        @Override
        public void release() {

        }
    }

    /**
     * Input buffer ordered by time, end of stream last, then by queue sequence
     */
    private static final class TimedSubtitleBuffer extends SubtitleInputBuffer implements Comparable<TimedSubtitleBuffer> {
        /**
         * Assigned from Cea608Helper's counter at queue time, so buffers with equal times keep
         * their arrival order.
         */
        private long sequence;

        @Override
        public int compareTo(@NonNull TimedSubtitleBuffer other) {
            // End of stream sorts after any other buffer regardless of time.
            if (isEndOfStream() != other.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }
            // For example, two buffers at time 100 with sequences 3 and 1 give delta 0, then 3 − 1
            // = 2, so the first sorts after the second.
            long delta = timeUs - other.timeUs;
            if (delta == 0) {
                delta = sequence - other.sequence;
                if (delta == 0) {
                    return 0;
                }
            }
            // Only the sign is returned, so the long difference is never cast down to int.
            return delta > 0 ? 1 : -1;
        }
    }

    private class Cea608Helper implements ParserHelper {

        /**
         * At most ten buffers are out or pending at once; when all are in use, dequeueInputBuffer2
         * returns null.
         */
        private static final int POOL_SIZE = 10;
        private final LinkedList<TimedSubtitleBuffer> available = new LinkedList<>();
        private final PriorityQueue<TimedSubtitleBuffer> pending = new PriorityQueue<>();
        /**
         * Reset to 0 on flush.
         */
        private long nextSequence;

        Cea608Helper() {
            // pre-create buffers to minimize allocation on buffer return queue
            for (int i = 0; i < POOL_SIZE; i++) {
                TimedSubtitleBuffer buffer = new TimedSubtitleBuffer();
                available.add(buffer);
            }
        }

        @Nullable
        @Override
        public synchronized SubtitleInputBuffer dequeueInputBuffer2() {
            // Hands out the oldest free buffer; recycled buffers are appended at the end.
            return available.isEmpty() ? null : available.pollFirst();
        }

        @Override
        public void queueInputBuffer(@NonNull SubtitleInputBuffer inputBuffer, boolean decode) {
            // Only buffers from this pool are accepted; any other buffer is neither queued nor
            // kept.
            if (inputBuffer instanceof TimedSubtitleBuffer) {
                TimedSubtitleBuffer subtitleBuffer = (TimedSubtitleBuffer) inputBuffer;
                subtitleBuffer.sequence = nextSequence++;

                // Buffers not to be decoded, or flagged decode-only, skip parsing and go straight
                // back to the free list.
                if (decode && !inputBuffer.isDecodeOnly()) {
                    // queue
                    pending.add(subtitleBuffer);
                } else {
                    // recycle right away
                    synchronized (this) {
                        available.add(subtitleBuffer);
                    }
                }
            }
        }

        @Override
        public void setPosition(long positionMs) {
            // parse/decode buffers that are ready
            while (!pending.isEmpty() && pending.peek().timeUs <= positionMs) {
                // Pending buffers come out in time then sequence order, and every one whose time
                // is at or before the position is parsed in this one call.
                TimedSubtitleBuffer buffer = pending.poll();
                long bufferTime = buffer.timeUs;

                try {
                    // The native call gets a copy trimmed to the buffer's limit, so the pooled
                    // array can be reused right after.
                    parseByteArray(Arrays.copyOfRange(buffer.data.array(), 0, buffer.data.limit()), bufferTime);
                } catch (Exception ignore) {
                }

                // The free list is guarded by this monitor because dequeueInputBuffer2 runs on the
                // caller's thread.
                synchronized (this) {
                    available.add(buffer);
                }
            }
        }

        @Override
        public synchronized void flush() {
            // Pending buffers go back to the free list unparsed; buffers the caller still holds
            // are unaffected.
            while (!pending.isEmpty()) {
                TimedSubtitleBuffer buffer = pending.poll();
                available.add(buffer);
            }

            nextSequence = 0;
            clearPool();
            setType(TYPE_CEA608);
        }

        @Override
        public void release() {

        }
    }

    private class Mp4WebVttHelper implements ParserHelper {
        /**
         * The box type codes are four-character names packed into ints by Util and compared
         * against each box's type field.
         */
        private final ParsableByteArray buffer;
        private final int headerSize;
        private final int payloadType;
        private final int settingsType;
        private final int cueType;
        private SubtitleInputBuffer pendingBuffer;

        Mp4WebVttHelper() {
            // Every box header is a 4-byte size followed by a 4-byte type.
            headerSize = 8;
            payloadType = Util.getIntegerCodeForString("payl");
            settingsType = Util.getIntegerCodeForString("sttg");
            cueType = Util.getIntegerCodeForString("vttc");
            // A single buffer exists; dequeueInputBuffer2 hands it out and nulls the field, so
            // later calls return null until queueInputBuffer stores a buffer again.
            pendingBuffer = new SubtitleInputBuffer();
            buffer = new ParsableByteArray();

        }

        @Nullable
        @Override
        public synchronized SubtitleInputBuffer dequeueInputBuffer2() {
            SubtitleInputBuffer buffer = pendingBuffer;
            pendingBuffer = null;

            return buffer;
        }

        @Override
        public void queueInputBuffer(@NonNull SubtitleInputBuffer inputBuffer, boolean decode) {

            // Whether decoded or not, the buffer is stored back below so it is reused for the next
            // sample.
            if (decode) {
                try {
                    String text = extractCues(inputBuffer);
                    if (text != null) {
                        // Long.MAX_VALUE in subsampleOffsetUs falls back to timeUs; a null result
                        // from extractCues skips the native parse.
                        long timeMs = inputBuffer.subsampleOffsetUs;
                        if (timeMs == Long.MAX_VALUE) {
                            timeMs = inputBuffer.timeUs;
                        }

                        parseString(text, baseUrl, timeMs);
                    }
                } catch (Exception ignore) {
                }
            }

            synchronized (this) {
                pendingBuffer = inputBuffer;
            }
        }

        @Override
        public void setPosition(long positionMs) {

        }

        @Override
        public void flush() {
            // Unlike the text helpers, this leaves the pending buffer as it is.
            clearPool();
            setType(TYPE_MP4_WEBVTT);
        }

        @Nullable
        private String extractCues(@NonNull SubtitleInputBuffer buffer) {
            // Wraps the sample's bytes up to its limit, and every read below advances this
            // position.
            this.buffer.reset(buffer.data.array(), buffer.data.limit());

            // Every result starts with the WebVTT header, so a sample with no cue boxes yields
            // just the header.
            String result = "WEBVTT\n\n";

            while (this.buffer.bytesLeft() > 0) {
                // A trailing fragment shorter than a box header makes the whole sample invalid.
                if (this.buffer.bytesLeft() < headerSize) {
                    Logger.debug(TAG, "Invalid Mp4 WebVTT Top Level box header");
                    return null;
                }
                // The size counts the 8 header bytes, so a cue box of size 30 leaves 22 bytes of
                // children.
                int remaining = this.buffer.readInt();
                int type = this.buffer.readInt();
                if (type == cueType) {
                    remaining -= headerSize;
                    // Every cue gets the same fixed timing line; the sample's time is passed
                    // separately to parseString.
                    result = result + "00:00:00.000 --> 00:01:00.000";

                    while (remaining > 0) {
                        // Child headers are read while remaining is positive, and fewer than 8
                        // bytes left aborts the whole sample.
                        if (remaining < 8) {
                            Logger.debug(TAG, "Invalid Mp4 WebVTT vtt cue box header");
                            return null;
                        }

                        int childBoxSize = this.buffer.readInt();
                        int childBoxType = this.buffer.readInt();
                        remaining -= headerSize;
                        // Continuing the example, a payl child of size 22 has 14 text bytes,
                        // leaving remaining at 22 − 8 − 14 = 0, which ends the loop.
                        int cueTextLength = childBoxSize - headerSize;
                        String cueText = Util.fromUtf8Bytes(this.buffer.getData(), this.buffer.getPosition(), cueTextLength);
                        this.buffer.skipBytes(cueTextLength);
                        remaining -= cueTextLength;

                        // Settings text goes on the timing line after a space, payload text starts
                        // a new line, and child boxes of other types are read but add nothing.
                        if (childBoxType == settingsType) {
                            result = result + " " + cueText.trim();
                        }

                        if (childBoxType == payloadType) {
                            result = result + "\n";
                            result = result + cueText.trim();
                        }
                    }

                    // Each cue box ends the text with a blank line, so the cues are
                    // separated.
                    if (!result.endsWith("\n\n")) {
                        if (!result.endsWith("\n")) {
                            result = result + "\n";
                        }

                        result = result + "\n";
                    }
                    continue;
                }

                // Other top-level boxes are skipped whole; a box of size 8 skips nothing.
                remaining -= headerSize;
                this.buffer.skipBytes(remaining);
            }

            return result;
        }


        @Override
        public void release() {
        }
    }

    private class DvbHelper implements ParserHelper {

        /**
         * ExoPlayer's DVB decoder does the decoding; this helper feeds it, polls its output on
         * position updates and turns bitmap cues into pool images.
         */
        private final DvbDecoder decoder;
        /**
         * Set when a decoder input buffer is handed out and cleared when it is queued or on flush,
         * so only one input buffer is out at a time.
         */
        private boolean awaitingDecode;

        /**
         * Both start at 0 and are reset to 0 on flush.
         */
        private long nextEventTimeUs;
        private long lastEventTimeUs;
        /**
         * Counter turned into the string id of each pool image; it restarts at 0 on flush, after
         * the pool is cleared.
         */
        private int imageIndex;

        DvbHelper(@NonNull List<byte[]> initialData) {
            decoder = new DvbDecoder(initialData);
        }

        @Nullable
        @Override
        public synchronized SubtitleInputBuffer dequeueInputBuffer2() {
            if (awaitingDecode) {
                return null;
            } else {
                try {
                    // A null buffer from the decoder leaves awaitingDecode false; a decoder
                    // exception is dropped and null is returned.
                    SubtitleInputBuffer buffer = decoder.dequeueInputBuffer();
                    if (buffer != null) {
                        awaitingDecode = true;
                    }

                    return buffer;
                } catch (SubtitleDecoderException ignore) {
                }
            }

            return null;
        }

        @Override
        public synchronized void queueInputBuffer(@NonNull SubtitleInputBuffer inputBuffer, boolean decode) {
            // A buffer queued without an outstanding dequeue is ignored; if the decoder throws,
            // awaitingDecode stays set.
            if (awaitingDecode) {
                try {
                    if (!decode) {
                        // Samples not to be decoded still go to the decoder, flagged decode-only.
                        inputBuffer.addFlag(C.BUFFER_FLAG_DECODE_ONLY);
                    }
                    decoder.queueInputBuffer(inputBuffer);
                    awaitingDecode = false;
                } catch (SubtitleDecoderException ignore) {
                }
            }
        }

        @Override
        public void setPosition(long positionMs) {
            try {
                // Output is polled only when the stored next event time is at or before the
                // position; the stored value is then replaced by the time of the last output
                // buffer taken.
                if (this.nextEventTimeUs <= positionMs) {
                    this.nextEventTimeUs = this.lastEventTimeUs;
                    decoder.setPositionUs(positionMs);


                    SubtitleOutputBuffer subtitle = this.decoder.dequeueOutputBuffer();
                    // No output yet means no images this time; the check runs again on the next
                    // position update.
                    if (subtitle == null) {
                        return;
                    }

                    this.lastEventTimeUs = subtitle.timeUs;
                    // Only cues active at this position are used; each bitmap cue becomes one pool
                    // image and one native image subtitle at the output buffer's time.
                    List<Cue> cues = subtitle.getCues(positionMs);

                    for (Cue cue : cues) {
                        if (cue.bitmap != null) {
                            // For example, after three images the next id is "3".
                            String imageId = String.valueOf(imageIndex++);
                            ImageEntry image = new ImageEntry(cue.bitmap);
                            imagePool.addImage(imageId, image);
                            try {
                                // A native failure for one image is dropped and the loop moves on
                                // to the next cue, though that image stays in the pool.
                                addImageSubtitle(imageId, cue.position, cue.line, cue.size, cue.bitmapHeight, cue.bitmap.getWidth(), cue.bitmap.getHeight(), subtitle.timeUs);
                            } catch (Exception ignore) {
                            }
                        }
                    }

                    // Returns the output buffer to the decoder once its cues are used.
                    subtitle.release();
                }
            } catch (SubtitleDecoderException ignore) {
            }
        }

        @Override
        public synchronized void flush() {
            // Resets the decoder, native cues, pool images and all counters, then re-sends the
            // image pool type.
            decoder.flush();
            clearPool();
            imagePool.clear();
            imageIndex = 0;
            awaitingDecode = false;
            nextEventTimeUs = 0;
            lastEventTimeUs = 0;
            setType(TYPE_IMAGE_POOL);
        }

        @Override
        public void release() {
            // Flushes first, which calls into the native instance, then releases the decoder.
            flush();
            decoder.release();
        }
    }
}
