/*
 * Wraps an HTTP data source and slows its reads toward a limit taken from a RateLimitController.
 * read first serves any bytes held back from an earlier read. Otherwise it reads upstream and
 * works out how far the transfer is ahead of the target rate. It then either sleeps once, for up
 * to MAX_SLEEP_MS, or, for large reads with long delays, copies the data into its own buffer and
 * hands it out in chunks with a sleep per chunk. bytesInWindow and the tracer's lastOpenTime form
 * a measurement window that restarts every 128 KiB, and the tracer's flush methods run at open,
 * close and after reads.
 */
package com.branovex.sdk.debug;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.branovex.utils.Logger;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.z_2;
import com.google.android.exoplayer2.util.Clock;

import java.util.List;
import java.util.Map;

/**
 * Data source, that supports rate limiting.
 */
class ThrottledDataSource implements HttpDataSource {
    private static final long MILLIS_PER_SECOND = 1000;
    private static final long MAX_SLEEP_MS = 500;
    /**
     * Each held-back chunk stands for this many ms of delay, so the chunk count is the delay
     * divided by 500.
     */
    private static final long CHUNK_DELAY_MS = MAX_SLEEP_MS;
    /**
     * Reads of at most this many bytes are never split into chunks, however long the delay.
     */
    private static final int LARGE_READ_BYTES = 1024;
    private static final String LOG_TAG = "RateLimit";
    @NonNull
    private final HttpDataSource upstream;
    @NonNull
    private RateLimitController rateLimiter;
    private final Clock clock;
    /**
     * Bytes delivered since the window last restarted; every delay is computed from this total.
     */
    private long bytesInWindow;
    /**
     * Holding buffer that grows to the largest held-back read. bufferOffset and bufferLength mark
     * the bytes not yet delivered, chunkSize caps each hand-out and chunksLeft counts down per
     * chunk.
     */
    private byte[] buffer = new byte[0x2000];
    private int bufferLength;
    private int bufferOffset;
    private int chunkSize;
    private int chunksLeft;
    private DataSourceTracer session;

    ThrottledDataSource(@NonNull HttpDataSource upstream, @NonNull RateLimitController rateLimiter, DataSourceTracer session) {
        this.upstream = upstream;
        this.rateLimiter = rateLimiter;
        this.session = session;
        this.clock = Clock.DEFAULT;
    }

    /**
     * Copies at most chunkSize bytes, and at most length when length is positive, from the holding
     * buffer. It adds them to the window and sleeps for the delay, capped at MAX_SLEEP_MS. Returns
     * -1 when nothing is held back, including when chunkSize is 0, and read takes that as the
     * signal to go upstream.
     */
    private int drainBuffer(byte[] buffer, int offset, int length) {
        int copyLength = Math.min(chunkSize, bufferLength - bufferOffset);
        if(length > 0) {
            copyLength = Math.min(length, copyLength);
        }

        if(copyLength > 0) {
            System.arraycopy(this.buffer, bufferOffset, buffer, offset, copyLength);
            bytesInWindow += copyLength;
            --chunksLeft;

            bufferOffset += copyLength;

            // The chunk's bytes are reported to the tracer only when the sleep was not
            // interrupted.
            if(sleepFor(Math.min(MAX_SLEEP_MS, computeDelayMs(bytesInWindow)))) {
                session.reportLastBytes(copyLength);
            }

            resetWindow();
        } else {
            // Nothing buffered
            return -1;
        }

        return copyLength;
    }

    /**
     * The target time in ms is bytes*8 divided by the kbps limit, and the delay is that target
     * minus the time since lastOpenTime. 64000 bytes at 1000 kbps targets 512 ms, so after 200 ms
     * this returns 312. Negative results cause no sleep. If no time has elapsed, the expression is
     * NaN and the cast gives 0.
     */
    private long computeDelayMs(long bytes) {
        long rateLimitKbps = getLimitKbps();
        if(rateLimitKbps > 0 && bytes > 0) {
            double thisDownloadTimeMs = clock.elapsedRealtime() - session.lastOpenTime;
            double downloadTimeTargetMs = (bytes * 8) / ((double) rateLimitKbps * thisDownloadTimeMs) * thisDownloadTimeMs;
            return (long) (downloadTimeTargetMs - thisDownloadTimeMs);
        }
        return 0;
    }

    /**
     * Integer division by 1000, so any controller value below 1000 gives 0 and turns throttling
     * off.
     */
    private long getLimitKbps() {
        return rateLimiter.getCurrentTime() / MILLIS_PER_SECOND;
    }

    /**
     * Returns true when no sleep was needed or the sleep finished. Returns false when interrupted,
     * after restoring the interrupt flag so callers can still see it.
     */
    private boolean sleepFor(long millis) {
        if(millis > 0) {
            try {
                Thread.sleep(Math.min(millis, MAX_SLEEP_MS));
                return true;
            } catch (InterruptedException e) {
                Logger.warn(LOG_TAG, "Download delay interrupted");
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /**
     * After 131072 bytes the count is zeroed and lastOpenTime moved to now, so the rate is
     * measured over each window rather than over the whole transfer.
     */
    private void resetWindow() {
        // Restart the measurement window after 128 KiB
        if(bytesInWindow >= 131072) {
            bytesInWindow = 0;
            session.lastOpenTime = clock.elapsedRealtime();
        }
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        session.addListener(transferListener);
    }

    @Override
    public int getResponseCode() {
        return upstream.getResponseCode();
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        // Each request starts with an empty window; lastOpenTime is not touched here.
        bytesInWindow = 0L;
        final long length = upstream.open(dataSpec);
        session.flushPendingStarts();
        return length;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws HttpDataSourceException {
        bytesInWindow = 0L;
        upstream.close();
        // Zeroing chunkSize makes drainBuffer return -1, so bytes held back from this request are
        // never served to the next one.
        chunkSize = 0;
        session.flushPendingEnds();
    }

    @Override
    public void d(z_2 map) {
        upstream.d(map);
    }

    @Override
    public void setRequestProperty(String s, String s1) {
        upstream.setRequestProperty(s, s1);
    }

    @Override
    public void clearAllRequestProperties() {
        upstream.clearAllRequestProperties();
    }

    @Override
    public void clearRequestProperty(String s) {
        upstream.clearRequestProperty(s);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {

        // Zero-length reads return at once, without draining or sleeping.
        if(readLength == 0) {
            return 0;
        }

        // Held-back bytes are served before any new upstream data so the byte order is kept.
        int bufferedLength = drainBuffer(buffer, offset, readLength);
        if(bufferedLength >= 0) {
            return bufferedLength;
        }

        int length = upstream.read(buffer, offset, readLength);
        // Stays true unless a short sleep is interrupted; only in that case are pending bytes not
        // flushed.
        boolean hadToPause = true;

        if(length > 0) {
            final long delayMs = computeDelayMs(bytesInWindow + length);
            // Delays over MAX_SLEEP_MS are spread over chunks only for reads over
            // LARGE_READ_BYTES. Smaller reads with long delays are returned without sleeping.
            if(delayMs > MAX_SLEEP_MS) {
                if(length > LARGE_READ_BYTES) {
                    if(this.buffer.length < length) {
                        this.buffer = new byte[length];
                    }
                    System.arraycopy(buffer, offset, this.buffer, 0, length);
                    this.bufferLength = length;
                    this.bufferOffset = 0;
                    // A delay of 1800 ms on an 8192-byte read gives chunksLeft 3 and chunkSize
                    // 2730, so the data goes out in three reads plus a 2-byte remainder.
                    this.chunksLeft = (int) (delayMs / CHUNK_DELAY_MS);
                    this.chunkSize = length / chunksLeft;
                    if(chunkSize != 0) {
                        session.captureLastBytes();
                        // The caller's buffer already holds all the bytes, but only the first
                        // chunk's length is returned, so later reads serve the rest from the
                        // holding buffer.
                        return drainBuffer(buffer, offset, readLength);
                    }

                    // The delay needs more chunks than there are bytes, so the whole read is
                    // returned with no sleep.
                    Logger.debug(LOG_TAG, "Rate limit chunk size 0. Can not delay this!");
                }
            } else {
                hadToPause = sleepFor(delayMs);
            }
            bytesInWindow += length;
            resetWindow();
        }

        if(hadToPause) {
            session.flushPendingBytes();
        }
        return length;
    }
}
