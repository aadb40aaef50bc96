/*
 * Serves thumbnails from a single BIF container that is fetched on the loader thread the first
 * time a thumbnail is requested and parsed into an index of timed frames. Each requested frame's
 * image bytes are decoded into a Bitmap on the provider thread and posted to the player's main
 * handler. When the source reports isAvailable, the index is built while streaming and the single
 * parked request is retried as each frame's bytes arrive; otherwise the bytes are read in full and
 * parsed at once. generate offers the one container URI for download. indexLock guards the index
 * reference, while BifIndex has its own lock around its frame array.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.downloader.DownloadTarget;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The container is loaded once; the loader executor shuts itself down when that load ends, whether
 * it succeeds or fails.
 */
public class BifThumbnailProvider implements ThumbGenerator {

    @NonNull
    private final Uri thumbnailUri;
    private final ExecutorService loaderExecutor;
    private final ExecutorService providerExecutor;
    /**
     * Null until the loader thread creates it. In the stream branch it is set before any frame is
     * parsed, so lookups can see a partly filled index.
     */
    @Nullable
    BifIndex index;
    /**
     * Only the most recent unresolved request is parked; a newer one replaces it.
     */
    private ThumbnailListener callback;
    private long pendingTimeUs = -1L;
    final Object indexLock = new Object();
    @NonNull
    final PlayerController player;
    final AtomicBoolean destroyed;
    /**
     * Set on the first request so that the load task is submitted once.
     */
    private boolean started;
    private ThumbDataSource source;

    public BifThumbnailProvider(@NonNull ThumbDataSource source, @NonNull PlayerController player, @NonNull final Uri thumbnailUri) {
        this.source = source;
        this.thumbnailUri = thumbnailUri;
        this.player = player;
        this.destroyed = new AtomicBoolean(false);
        this.loaderExecutor = Util.newSingleThreadExecutor("Thumbnail-Loader");
        this.providerExecutor = Util.newSingleThreadExecutor("Thumbnail-Provider");
    }

    /**
     * Retries the parked request once its time is covered: an ignoreMinUs of -1 retries
     * unconditionally, and otherwise only a parked time at or before that bound is retried.
     * Example: a request parked at 12 s stays parked while frames only up to 10 s have arrived.
     * The retry goes through requestThumbnail, which parks it again if the chosen frame still has
     * no data.
     */
    private void deliverPending(final long ignoreMinUs, final int transformType) {
        if (callback != null && pendingTimeUs >= 0) {
            if (ignoreMinUs < 0 || pendingTimeUs <= ignoreMinUs) {
                final long timeUs = pendingTimeUs;
                final ThumbnailListener listener = callback;
                pendingTimeUs = -1L;
                callback = null;
                requestThumbnail(timeUs, listener, transformType);
            }
        }
    }

    /**
     * Closes the source if set, interrupts both executors and raises destroyed, which
     * FrameDecodeTask checks before posting.
     */
    @Override
    public void destroy() {
        if (source != null) {
            source.close();
        }
        loaderExecutor.shutdownNow();
        providerExecutor.shutdownNow();
        destroyed.set(true);
    }

    @Override
    @Nullable
    public DownloadTarget[] generate(String assetTarget, File assetFolder, Bundle params) {
        try {
            ThumbnailDataTrack track = params.getParcelable("com.branovex.thumbnail.data");
            boolean relative = track != null && track.hasRelativeUrl();
            DownloadTarget[] targets = new DownloadTarget[1];
            targets[0] = new DownloadTarget();
            targets[0].bytesDownloaded = -1;
            targets[0].priority = 4;
            targets[0].uri = thumbnailUri;
            targets[0].title = DownloadTarget.resolveFile(thumbnailUri, assetFolder, assetTarget, relative).toString();
            return targets;
        } catch (Exception e) {
            Logger.debug("MediaCodecInfo", "Error while loading index to generate downloadable resources");
        }
        return null;
    }

    /**
     * The first call starts loading with its own transformType, which is also the one used during
     * parsing and for start-up retries. After that, each request either parks under indexLock when
     * the index is missing or has no data for the chosen frame, or queues a FrameDecodeTask.
     */
    @Override
    public void requestThumbnail(final long timeUs, final ThumbnailListener callback, final int transformType) {
        if (!started) {
            started = true;
            loaderExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        // When isAvailable is false, the whole container is read into memory and
                        // parsed first, so the only retry is the single one after parsing.
                        if (!source.isAvailable()) {
                            final byte[] data = source.readBytes(thumbnailUri);
                            synchronized (indexLock) {
                                index = new BifIndex();
                                index.parseBytes(data, transformType);
                            }
                            deliverPending(-1L, transformType);
                        } else {
                            final InputStream is = source.openStream(thumbnailUri);
                            synchronized (indexLock) {
                                index = new BifIndex();
                            }
                            // Parsing runs outside indexLock so that lookups can go on while bytes
                            // are still arriving; BifIndex.lock covers the frame array instead.
                            index.parseStream(is, BifThumbnailProvider.this, transformType);
                        }
                    } catch (Exception e) {
                        // The response-code type is tested before its HttpDataSourceException
                        // parent so that it gets its own conversion.
                        if (player != null) {
                            BranovexPlayerException error;
                            if(e instanceof HttpDataSource.InvalidResponseCodeException) {
                                error = BranovexPlayerException.fromInvalidResponseCode(1,"Error while downloading thumbnail data.", (HttpDataSource.InvalidResponseCodeException) e);
                            }else if(e instanceof HttpDataSource.HttpDataSourceException) {
                                error = BranovexPlayerException.fromHttpDataSourceException(1,"Error while downloading thumbnail data.", (HttpDataSource.HttpDataSourceException) e);
                            }else {
                                error = new BranovexPlayerException(1, 24, "Error while downloading thumbnail data.", e);
                            }
                            player.getEventDispatcher().notifyError(error);
                        }
                    } finally {
                        // shutdown lets this task finish and then refuses new work; since started
                        // is never reset, the loader is not used again.
                        loaderExecutor.shutdown();
                    }
                }
            });
        }

        synchronized (indexLock) {
            if (index == null || !index.hasFrame(timeUs, transformType)) {
                this.callback = callback;
                pendingTimeUs = timeUs;
                return;
            }
        }

        providerExecutor.submit(new FrameDecodeTask(this, timeUs, transformType, callback));
    }

    /**
     * Looks the frame up again under indexLock, because it can differ from the one hasFrame saw,
     * then decodes its bytes and posts the bitmap unless the thread was interrupted or the
     * provider destroyed.
     */
    static class FrameDecodeTask implements Runnable {

        final BifThumbnailProvider provider;
        final long timeUs;
        final int transformType;
        final ThumbnailListener listener;

        FrameDecodeTask(final BifThumbnailProvider provider, final long timeUs, int transformType, final ThumbnailListener listener) {
            this.provider = provider;
            this.timeUs = timeUs;
            this.transformType = transformType;
            this.listener = listener;
        }

        @Override
        public void run() {

            final BifFrame targetFrame;
            synchronized (provider.indexLock) {
                // With requireSync true, a frame whose bytes have not arrived yet counts as
                // missing.
                targetFrame = provider.index.findFrame(timeUs, transformType, true);
                if (targetFrame == null) {
                    return;
                }
            }
            final long targetTime = targetFrame.timeUs;
            // decodeByteArray returns null for bytes it cannot decode, and that null is passed on
            // to the listener.
            final Bitmap bitmap = BitmapFactory.decodeByteArray(targetFrame.data, 0, targetFrame.data.length);
            if (Thread.interrupted() || provider.destroyed.get()) {
                return;
            }
            provider.player.getMainHandler().post(new FrameDeliveryTask(this, targetTime, bitmap));
        }

        /**
         * Runs on the main thread and reports the requested time together with the time of the
         * frame actually chosen.
         */
        static class FrameDeliveryTask implements Runnable {

            final FrameDecodeTask decodeTask;
            final long targetTime;
            final Bitmap bitmap;

            FrameDeliveryTask(final FrameDecodeTask decodeTask, final long targetTime, final Bitmap bitmap) {
                this.decodeTask = decodeTask;
                this.targetTime = targetTime;
                this.bitmap = bitmap;
            }

            @Override
            public void run() {
                decodeTask.listener.onThumbnail(decodeTask.timeUs, targetTime, bitmap);
            }

        }

    }

    /**
     * offset and endOffset come from the index table and their difference is the frame's size;
     * data stays null until the bytes are read.
     */
    static class BifFrame {
        long timeUs;
        long offset;
        long endOffset;
        byte[] data;

        private BifFrame() {}
    }

    static class BifIndex {

        /**
         * Compared with the first eight bytes as assembled by readInt64.
         */
        private static final long MAGIC = -8556195776835216886L;
        private final Object lock;
        private BifFrame[] frames;

        private BifIndex() {
            this.lock = new Object();
        }

        @Nullable
        BifFrame findFrame(long timeUs, int transformType, boolean requireSync) {
            synchronized (lock) {
                if (frames == null) {
                    return null;
                }
                for (int i = 1; i < frames.length; i++) {
                    final BifFrame frame = frames[i];
                    if (frame == null) {
                        break;
                    } else if (frame.timeUs >= timeUs) {
                        int frameIndex = i - 1;
                        // transform type 1 takes the following frame, 2 the closer one, any other the preceding one
                        if (transformType == 1 ||
                                (transformType == 2 && Math.abs(frames[frameIndex].timeUs - timeUs) > Math.abs(frames[i].timeUs - timeUs))) {
                            frameIndex = i;
                        }
                        if (frames[frameIndex] == null || (requireSync && frames[frameIndex].data == null)) {
                            return null;
                        }
                        return frames[frameIndex];
                    }
                }
                // Reached when no entry is at or after timeUs; with a one-entry array the loop
                // never runs, so only times strictly after that entry return it.
                if (frames.length > 0) {
                    final BifFrame last = frames[frames.length - 1];
                    if (last != null && last.timeUs < timeUs && (!requireSync || last.data != null)) {
                        return last;
                    }
                }
            }
            return null;
        }

        boolean hasFrame(long timeUs, int transformType) {
            return findFrame(timeUs, transformType, true) != null;
        }

        /**
         * Reads the header, then numFrames + 1 index records of time and offset; each record's
         * offset closes the previous frame, and the final record only marks where the last frame
         * ends. Times are scaled by the header's time base, or by 1000 when it is zero, and then
         * by 1000 again, so a time base of 1000 and a record time of 5 give 5,000,000 us. Offsets
         * only size each read, so frame bytes are taken in index order straight after the table.
         */
        public void parseStream(InputStream is, BifThumbnailProvider provider, int transformType) throws IOException {
            final LittleEndianReader reader = new LittleEndianReader(is);
            final long magic = reader.readInt64();
            if (magic != MAGIC) {
                throw new IOException("Not a BIF file!");
            }
            // Four header bytes after the magic are read and discarded.
            reader.readInt();
            final long numFrames = reader.readUint32();
            final long timeBase = reader.readUint32();
            final long tb = timeBase != 0L ? timeBase : 1000L;
            reader.skipBytes(44); // rest of the header
            final List<BifFrame> entries = new ArrayList<>();
            BifFrame lastFrame = null;

            for (long i = 0; i <= numFrames; i++) {
                final BifFrame frame = new BifFrame();
                frame.timeUs = (tb * reader.readUint32()) * 1000L;
                frame.offset = reader.readUint32();
                if (i > 0) {
                    lastFrame.endOffset = frame.offset;
                }
                if (i < numFrames) {
                    entries.add(frame);
                }
                lastFrame = frame;
            }
            // Setting the array before any bytes are read lets findFrame answer for frames as
            // their data arrives.
            synchronized (lock) {
                frames = entries.toArray(new BifFrame[0]);
            }
            for (int i = 0; i < frames.length; i++) {
                final BifFrame frame;
                final long size;
                final long targetTime;
                synchronized (lock) {
                    frame = frames[i];
                    size = frame.endOffset - frame.offset;
                    targetTime = frame.timeUs;
                }
                // A negative size means the offsets decreased, and a size beyond int range cannot
                // be held in one array.
                if (size < 0 || size > Integer.MAX_VALUE) {
                    throw new IOException("Invalid frame size " + size);
                }
                // readExactly stops early at end of stream, so a short array here means the stream
                // ended inside a frame.
                final byte[] data = reader.readExactly((int) size);
                if (data.length != size) {
                    throw new IOException("Was expecting to read " + size + " but got " + data.length);
                }
                synchronized (lock) {
                    frame.data = data;
                }
                if (provider != null) {
                    // The bound is this frame's time, so a parked request later than that stays
                    // parked; after the last frame, -1 retries it regardless.
                    provider.deliverPending(i == frames.length - 1 ? -1L : targetTime, transformType);
                }
            }
        }

        /**
         * No provider is passed, so nothing is retried during parsing; the caller retries once
         * afterwards.
         */
        void parseBytes(byte[] buffer, int transformType) throws IOException {
            ByteArrayInputStream is = new ByteArrayInputStream(buffer);
            parseStream(is, null, transformType);
        }

    }

    /**
     * Reads fixed-width values byte by byte and throws at end of stream; readInt and readUint32
     * treat the first byte as least significant, while readInt64 treats it as most significant.
     */
    private static class LittleEndianReader {
        private final InputStream stream;

        private LittleEndianReader(InputStream stream) {
            this.stream = stream;
        }

        private int readByte() throws IOException {
            int b = stream.read();
            if (b == -1) {
                throw new IOException("Unexpected end of stream while parsing Bif Data");
            }
            return b;
        }

        int readBytes(byte[] b, int offset, int length) throws IOException {
            int read = stream.read(b, offset, length);
            int chunk = read;
            while (read < length && chunk != -1) {
                chunk = stream.read(b, read, length - read);
                read += chunk;
            }
            return read;
        }

        /**
         * Copies up to length bytes through an 8 KiB buffer and returns fewer if the stream ends
         * first, leaving the length check to the caller.
         */
        byte[] readExactly(int length) throws IOException {
            final byte[] chunk = new byte[8192];
            final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
            int remaining = length;
            while (remaining > 0) {
                int read = stream.read(chunk, 0, Math.min(remaining, chunk.length));
                if (read == -1) {
                    break;
                }
                out.write(chunk, 0, read);
                remaining -= read;
            }
            return out.toByteArray();
        }

        int readInt() throws IOException {
            int va = readByte();
            int vb = readByte();
            int vc = readByte();
            int vd = readByte();
            // Example: the bytes 01 00 00 00 give 1.
            return va & 0xff | (vb & 0xff) << 8 | (vc & 0xff) << 16 | (vd & 0xff) << 24;
        }

        long readUint32() throws IOException {
            int va = readByte();
            int vb = readByte();
            int vc = readByte();
            int vd = readByte();
            // Masking in long keeps a top byte of 0x80 or more positive, so the bytes FF FF FF FF
            // give 4294967295.
            return (long) va & 0xff | ((long) vb & 0xff) << 8 | ((long) vc & 0xff) << 16 | ((long) vd & 0xff) << 24;
        }

        long readInt64() throws IOException {
            int va = readByte();
            int vb = readByte();
            int vc = readByte();
            int vd = readByte();
            int ve = readByte();
            int vf = readByte();
            int vg = readByte();
            int vh = readByte();
            return ((long) va & 0xff) << 56 | ((long) vb & 0xff) << 48 | ((long) vc & 0xff) << 40 | ((long) vd & 0xff) << 32 |
                    ((long) ve & 0xff) << 24 | ((long) vf & 0xff) << 16 | ((long) vg & 0xff) << 8 | ((long) vh & 0xff);
        }

        /**
         * InputStream.skip may skip fewer bytes or none, so a zero result falls back to reading a
         * single byte, which throws at end of stream instead of looping forever.
         */
        long skipBytes(int count) throws IOException {
            long skipped = 0;
            while (skipped < count) {
                long n = stream.skip(count - skipped);
                if (n > 0) {
                    skipped += n;
                } else {
                    readByte();
                    skipped++;
                }
            }
            return skipped;
        }

    }

}
