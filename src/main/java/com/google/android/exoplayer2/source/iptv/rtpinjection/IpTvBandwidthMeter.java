/*
 * Turns reported byte counts into a bitrate estimate and forwards each sample to one listener on a
 * Handler. The single instance comes from getInstance. onTransferStart2 stamps a start time. Each
 * onBytesTransferred2 call then measures the bytes received since the previous call. When that
 * interval is positive, it adds a bits-per-second sample, weighted by the square root of its byte
 * count, to a sliding window whose median becomes the estimate once enough data has accumulated.
 * onTransferClose2 only logs.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.SlidingPercentile;

public class IpTvBandwidthMeter {
    public static final int MIN_ELAPSED_TIME_MS = 2000;
    private static final int MIN_TRANSFERRED_BYTES = 512 * 1024;
    private static final int SLIDING_WINDOW_MAX_WEIGHT = 2000;

    private BandwidthSampleListener listener;

    /**
     * Used as the estimate when the window's median comes back NaN; package-private, so code in
     * this package can change it.
     */
    long defaultBitrate = -1L;

    private long bitrateEstimate;

    private long accumulatedBytes;
    private long accumulatedElapsedMs;
    private long bytesTransferred;
    private long transferStartTimeMs;
    private final SlidingPercentile slidingPercentile = new SlidingPercentile(SLIDING_WINDOW_MAX_WEIGHT);
    private final Clock clock = Clock.DEFAULT;
    private String logTag = "IpTvBandwidthMeter";
    private Handler eventHandler;

    private IpTvBandwidthMeter() { }

    public static IpTvBandwidthMeter getInstance() {
        return IpTvBandwidthMeterHolder.INSTANCE;
    }

    /**
     * Posts to the Handler so the listener runs on that Handler's thread; the sample is dropped
     * unless both Handler and listener have been set.
     */
    private void notifyBandwidthSample2(final int elapsedMs, final long bytes, final long bitrate) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"notifyBandwidthSample(bytes=" + bytes + ", bitrate=" + bitrate + ")");
        }
        if (eventHandler != null && listener != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onBandwidthSample(elapsedMs, bytes, bitrate);
                }
            });
        }
    }

    public void setEventListener(@NonNull Handler eventHandler, @NonNull BandwidthSampleListener eventListener) {
        this.eventHandler = eventHandler;
        listener = eventListener;
    }

    public long getBitrateEstimate() {
        return bitrateEstimate;
    }

    public void onBytesTransferred2(int bytes) {
        if (RtpDebugFlags.enabled) {
            Log.d(logTag,"onBytesTransferred(" + bytes + ")");
        }
        bytesTransferred = bytes;
        long now = clock.elapsedRealtime();
        // Interval since the previous call, or since onTransferStart2 for the first sample,
        // truncated to int.
        int sampleElapsedTimeMs = (int)(now - transferStartTimeMs);
        accumulatedElapsedMs += sampleElapsedTimeMs;
        accumulatedBytes += bytesTransferred;
        if (sampleElapsedTimeMs > 0) {
            // Integer division happens before the float conversion: 125000 bytes in 1000 ms gives
            // 125000 * 8000 / 1000 = 1,000,000 bits per second, added with weight sqrt(125000) =
            // 353.
            float bitsPerSecond = bytesTransferred * 8000L / sampleElapsedTimeMs;
            slidingPercentile.addSample((int)Math.sqrt((double)bytesTransferred), bitsPerSecond);
            // The totals are never reset, so once 2000 ms or 512 KiB has accumulated, every later
            // positive-interval sample refreshes the estimate.
            if (accumulatedElapsedMs >= (long)MIN_ELAPSED_TIME_MS || accumulatedBytes >= (long)MIN_TRANSFERRED_BYTES) {
                float bitrateEstimateFloat = slidingPercentile.getPercentile(0.5F);
                bitrateEstimate = Float.isNaN(bitrateEstimateFloat) ? defaultBitrate : (long)bitrateEstimateFloat;
            }
        }
        // Sent even when the interval was not positive, in which case the previous estimate is
        // reported unchanged.
        notifyBandwidthSample2(sampleElapsedTimeMs, bytesTransferred, bitrateEstimate);
        transferStartTimeMs = now;
        bytesTransferred = 0L;
    }

    public void onTransferClose2() {
        if (RtpDebugFlags.enabled) {
            Log.i(logTag,"onTransferClose()");
        }
    }

    public void onTransferStart2() {
        if (RtpDebugFlags.enabled) {
            Log.i(logTag,"onTransferStart()");
        }
        transferStartTimeMs = clock.elapsedRealtime();
    }

    private static final class IpTvBandwidthMeterHolder {
        private static final IpTvBandwidthMeter INSTANCE = new IpTvBandwidthMeter();
    }

    public interface BandwidthSampleListener {
        public void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
    }
}
