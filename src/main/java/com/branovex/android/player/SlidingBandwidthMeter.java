/*
 * Measures the network throughput of media segment downloads by sampling each tracked transfer
 * while it runs. A download listener registered on the player controller creates a bookmark for
 * each qualifying segment and drops it on start, error or cancel. Data source callbacks then find
 * the bookmark by URI, position and length and count its bytes. Whenever the time or byte
 * threshold is hit, a sample of the bytes and time since the previous sample goes into the
 * inherited estimator, and once more for the remainder when the transfer ends. Each sample reaches
 * the registered bandwidth listeners, and threshold samples also report running totals to an
 * optional estimator listener.
 */
package com.branovex.android.player;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.abr.gen.Configuration;
import com.branovex.abr.gen.DefaultBandwidthMeter;
import com.branovex.android.player.exceptions.DownloadException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * Bandwidth meter that records a sample for a running media transfer whenever a time or a byte
 * threshold is reached, instead of once per complete transfer.
 */
public final class SlidingBandwidthMeter extends DefaultBandwidthMeter
        implements com.google.android.exoplayer2.upstream.BandwidthMeter,
        com.google.android.exoplayer2.upstream.TransferListener,
        com.branovex.utils.PlayerComponent {

    /**
     * A running transfer gets a sample once 1500 ms have passed since its previous sample, even if
     * few bytes arrived.
     */
    private final static int DEFAULT_TIME_THRESHOLD_MS = 1500;

    /**
     * Ensure that we have sample at least every 3MB
     */
    private final static int DEFAULT_BYTE_THRESHOLD = 3 * 1024 * 1024;


    /**
     * Identifies a transfer by URI, position and length and carries its timing and byte counters.
     * Only the identity fields enter equals and hashCode, so the counters can change while it sits
     * in the map, and a new instance built from the same DataSpec finds it.
     */
    private static class BookmarkThree {
        private final Uri uri;
        private final long position;
        private final long length;
        private long lastTime;
        private long startTime;
        private long bytesSinceSample;
        private long totalBytes;

        BookmarkThree(DataSpec dataSpec) {
            this.uri = dataSpec.uri;
            this.position = dataSpec.position;
            this.length = dataSpec.length;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            BookmarkThree that = (BookmarkThree) o;

            return position == that.position &&
                    length == that.length &&
                    uri.equals(that.uri);
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + uri.hashCode();
            // Casting to int keeps the low 32 bits of each long; equal bookmarks still hash
            // equally, because equals compares the full values.
            result = 31 * result + (int) position;
            result = 31 * result + (int) length;
            return result;
        }

    }

    /**
     * Receives the time since the transfer started, the bytes counted so far and the length
     * requested in the DataSpec.
     */
    interface BandwidthEstimatorListener {
        void onEstimate(long totalTimeMs, long totalBytes, long length);
    }

    /**
     * Each bookmark is its own key, so a lookup with a freshly built key returns the stored
     * instance whose counters get updated.
     */
    private final Map<BookmarkThree, BookmarkThree> pendingTransfers = new HashMap<>();
    private final com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener.EventDispatcher listeners;
    private final int byteThreshold;
    private final int timeThreshold;
    /**
     * Maintains the set of tracked transfers from download events; it has no effect until start or
     * reset registers it with a controller.
     */
    private DownloadEventListener downloadListener = new AbstractDownloadEventListener() {
        @Override
        public void onSegmentLoadStarted(@NonNull DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, @Nullable Format trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long startTimeMs, long endTimeMs, long length, int index, int count) {
            // A starting load clears any bookmark with the same identity.
            pendingTransfers.remove(new BookmarkThree(dataSpec));
        }

        @Override
        public void onSegmentLoadError(@NonNull DataSpec dataSpec, int trackType, int dataType, int trackSelectionReason, @Nullable Format trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long startTimeMs, long endTimeMs, long length, int index, int count, @Nullable DownloadException exception) {
            pendingTransfers.remove(new BookmarkThree(dataSpec));
        }

        @Override
        public void onSegmentLoadCompleted(@NonNull DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, @Nullable Format trackSelectionData, long mediaEndTimeMs, long length, int index, int count) {
            // only media data of the default or an unknown track type is tracked
            if (((trackType == 0) || (trackType == -1))
                    && (dataType == 1)) {
                BookmarkThree bookmark = new BookmarkThree(dataSpec);
                // Both timestamps start at the same instant, so the first sample covers the time
                // since this bookmark was made unless onTransferStart resets them.
                bookmark.startTime = clock.elapsedRealtime();
                bookmark.lastTime = bookmark.startTime;
                // Putting an equal key replaces any earlier bookmark for the same transfer, which
                // restarts its counters.
                pendingTransfers.put(bookmark, bookmark);
            }
        }

        @Override
        public void onSegmentLoadCanceled(@NonNull DataSpec dataSpec, int trackType, int dataType, int trackSelectionReason, @Nullable Format trackSelectionData, long mediaStartTime, long mediaEndTimeMs, long startTimeMs, long endTimeMs, long length, int index, int count) {
            pendingTransfers.remove(new BookmarkThree(dataSpec));
        }
    };

    @Nullable
    private final PlayerController playerController;
    @Nullable
    private final BandwidthEstimatorListener estimatorListener;
    @NonNull
    private final com.google.android.exoplayer2.util.Clock clock;

    @NonNull
    private long lastTransferMs;

    private SlidingBandwidthMeter(@NonNull Configuration config,
                                  int byteThreshold,
                                  int timeThreshold,
                                  @Nullable BandwidthEstimatorListener estimatorListener,
                                  @Nullable PlayerController playerController) {
        super(config);
        this.estimatorListener = estimatorListener;
        this.playerController = playerController;
        // Listeners for bandwidth samples are kept apart from the inherited estimator.
        this.listeners = new com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener.EventDispatcher();
        this.byteThreshold = byteThreshold;
        this.timeThreshold = timeThreshold;
        // The default clock's elapsedRealtime is in milliseconds, the unit of all timing here.
        this.clock = com.google.android.exoplayer2.util.Clock.DEFAULT;
    }

    /**
     * The estimate is read after push, so listeners see it with this sample already included; the
     * elapsed time is narrowed to int.
     */
    private void notifyListeners(final long elapsedMs, final long bytes) {
        final long bitrateEstimate = getEstimateBps();
        listeners.bandwidthSample((int) elapsedMs, bytes, bitrateEstimate);
    }

    private void recordSample(long sampleElapsedTimeMs, long bytes, boolean isMeta) {
        // Every call in this class passes false for isMeta.
        push(bytes, sampleElapsedTimeMs, isMeta);
        notifyListeners(sampleElapsedTimeMs, bytes);
    }

    /**
     * Time in ms from the start of the last tracked network transfer to its end; 0 until one ends.
     */
    public long getLastTransferMs() {
        return lastTransferMs;
    }

    @Override
    public void reset() {
        // Without a controller, reset does nothing, not even clear the tracked transfers; with
        // one, it registers the download listener again and empties the map.
        if (playerController != null) {
            playerController.addAnalyticsListener(downloadListener);
            pendingTransfers.clear();
        }
    }

    @Override
    public synchronized void onTransferEnd(com.google.android.exoplayer2.upstream.DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // Only network transfers are measured; other reads are ignored.
        if (!isNetwork) {
            return;
        }

        BookmarkThree find = new BookmarkThree(dataSpec);
        BookmarkThree bookmark = pendingTransfers.get(find);
        if (bookmark != null) {
            long now = clock.elapsedRealtime();
            // The remainder since the last sample, e.g. 200 ms and 400 KB, is recorded only if
            // both time and bytes are positive. No estimator listener call is made here, and the
            // bookmark stays in the map.
            final long sampleElapsedTimeMs = now - bookmark.lastTime;
            if (sampleElapsedTimeMs > 0 && bookmark.bytesSinceSample > 0) {
                recordSample(sampleElapsedTimeMs, bookmark.bytesSinceSample, false);
            }
            // Measured from startTime, which onTransferStart may reset, rather than from when the
            // bookmark was made.
            lastTransferMs = now - bookmark.startTime;
        }
    }


    @Override
    @Nullable
    public com.google.android.exoplayer2.upstream.TransferListener getTransferListener() {
        // Data sources given this transfer listener report to the same object that holds the
        // estimate.
        return this;
    }

    @Override
    public void removeEventListener(com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener listener) {
        listeners.removeListener(listener);
    }

    @Override
    public synchronized long getBitrateEstimate() {
        // This is synchronized like the transfer callbacks, so the estimate is not read in the
        // middle of recording a sample.
        return getEstimateBps();
    }

    @Override
    public synchronized void onBytesTransferred(com.google.android.exoplayer2.upstream.DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        if (!isNetwork) {
            return;
        }

        BookmarkThree find = new BookmarkThree(dataSpec);
        BookmarkThree bookmark = pendingTransfers.get(find);
        if (bookmark != null) {
            // The total grows for the whole transfer, while bytesSinceSample restarts at each
            // sample.
            bookmark.totalBytes += bytesTransferred;
            bookmark.bytesSinceSample += bytesTransferred;
            long now = clock.elapsedRealtime();
            final long sampleElapsedTimeMs = now - bookmark.lastTime;
            // Either threshold triggers a sample. With the defaults, 1 MiB after 500 ms records
            // nothing; 2.5 MiB more at 900 ms makes 3.5 MiB, over the 3 MiB limit, so a 900 ms,
            // 3.5 MiB sample is recorded and both counters restart from that moment.
            if ((sampleElapsedTimeMs >= timeThreshold) || (bookmark.bytesSinceSample >= byteThreshold)) {
                recordSample(sampleElapsedTimeMs, bookmark.bytesSinceSample, false);
                bookmark.bytesSinceSample = 0;
                bookmark.lastTime = now;
                if (estimatorListener != null) {
                    // The listener gets totals since the transfer start, e.g. 900 ms and 3.5 MiB
                    // of a 10 MiB request; onEstimate is called only here, not for the final
                    // sample at transfer end.
                    long totalTimeMs = now - bookmark.startTime;
                    estimatorListener.onEstimate(totalTimeMs, bookmark.totalBytes, bookmark.length);
                }
            }
        }
    }

    @Override
    public void addEventListener(Handler eventHandler, com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener eventListener) {
        listeners.addListener(eventHandler, eventListener);
    }

    @Override
    public synchronized void onTransferStart(com.google.android.exoplayer2.upstream.DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!isNetwork) {
            return;
        }

        BookmarkThree find = new BookmarkThree(dataSpec);
        BookmarkThree bookmark = pendingTransfers.get(find);
        if (bookmark != null) {
            // Restarting both clocks at the real network start keeps the time between bookmark
            // creation and connection out of the first sample.
            bookmark.startTime = clock.elapsedRealtime();
            bookmark.lastTime = bookmark.startTime;
        }
    }

    @Override
    public void start() {
        // This registration is the only thing that fills pendingTransfers; without a controller no
        // transfer is tracked and no sample is recorded.
        if (playerController != null) {
            playerController.addAnalyticsListener(downloadListener);
        }
    }

    @Override
    public void onTransferInitializing(com.google.android.exoplayer2.upstream.DataSource source, DataSpec dataSpec, boolean isNetworkTransferred) {

    }

    /**
     * The builder is the only way to create a meter, because the constructor is private; fields
     * not set keep the defaults below.
     */
    public static final class BandwidthEstimatorBuilder {

        private final static int DEFAULT_PERCENTILE_WEIGHT = 2000;
        private final static float DEFAULT_PERCENTILE = 0.5f;
        private final static float DEFAULT_ALPHA = 0.4f;
        private final static long DEFAULT_MIN_SAMPLED_BYTES = 256 * 1024L;
        private final static long DEFAULT_BITRATE_ESTIMATE = 500000L;
        private final static float DEFAULT_ESTIMATE_FRACTION = 1.0f;

        private int percentileWeight = DEFAULT_PERCENTILE_WEIGHT;

        private float percentile = DEFAULT_PERCENTILE;

        private float alpha = DEFAULT_ALPHA;

        private long minSampledBytes = DEFAULT_MIN_SAMPLED_BYTES;

        private long defaultBitrateEstimate = DEFAULT_BITRATE_ESTIMATE;

        private float estimateFraction = DEFAULT_ESTIMATE_FRACTION;


        // default from {@link SlidingBandwidthMeter}
        private int byteThreshold = DEFAULT_BYTE_THRESHOLD;
        private int timeThreshold = DEFAULT_TIME_THRESHOLD_MS;

        @Nullable
        private BandwidthEstimatorListener estimatorListener;
        @Nullable
        private PlayerController playerController;

        /**
         * Estimator settings are put into a Configuration as strings keyed by name for the parent
         * class, while the thresholds, listener and controller go straight to the constructor.
         * Each build creates a new meter from the current values.
         */
        public SlidingBandwidthMeter build() {
            Configuration config = new Configuration();
            config.put("percentileWeight", String.valueOf(percentileWeight));
            config.put("percentile", String.valueOf(percentile));
            config.put("alpha", String.valueOf(alpha));
            config.put("minSampledBytes", String.valueOf(minSampledBytes));
            config.put("defaultBitrateEstimate", String.valueOf(defaultBitrateEstimate));
            config.put("estimateFraction", String.valueOf(estimateFraction));
            return new SlidingBandwidthMeter(config, byteThreshold, timeThreshold, estimatorListener, playerController);

        }

        /**
         * Set the alpha value passed to the meter configuration.
         *
         * @param alpha the alpha value
         * @return this builder
         */
        public BandwidthEstimatorBuilder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * Set the number of bytes of a transfer after which a bandwidth sample is recorded.
         *
         * @param byteThreshold the byte threshold
         * @return this builder
         */
        public BandwidthEstimatorBuilder setByteThreshold(int byteThreshold) {
            this.byteThreshold = byteThreshold;
            return this;
        }

        /**
         * Set the default bitrate estimate passed to the meter configuration.
         *
         * @param defaultBitrateEstimate the default bitrate estimate
         * @return this builder
         */
        public BandwidthEstimatorBuilder setDefaultBitrateEstimate(long defaultBitrateEstimate) {
            this.defaultBitrateEstimate = defaultBitrateEstimate;
            return this;
        }

        /**
         * Set an assessor for all measured bandwidth estimates. The listener is called for every
         * sample recorded during a download.
         *
         * @param estimatorListener the listener
         * @return this builder
         */
        public BandwidthEstimatorBuilder setEstimatorListener(@Nullable BandwidthEstimatorListener estimatorListener) {
            this.estimatorListener = estimatorListener;
            return this;
        }

        /**
         * Sets the fraction of the measured bitrate to be used as the final estimate.
         * <p>
         * The default is 1.0.
         *
         * @param estimateFraction the fraction
         * @return this builder
         */
        public BandwidthEstimatorBuilder setEstimateFraction(float estimateFraction) {
            this.estimateFraction = estimateFraction;
            return this;
        }


        /**
         * Set the minimum sampled bytes passed to the meter configuration.
         *
         * @param minSampledBytes the minimum sampled bytes
         * @return this builder
         */
        public BandwidthEstimatorBuilder setMinSampledBytes(long minSampledBytes) {
            this.minSampledBytes = minSampledBytes;
            return this;
        }

        /**
         * Set the percentile passed to the meter configuration.
         *
         * @param percentile the percentile used to compute the bandwidth estimate.
         * @return this builder
         */
        public BandwidthEstimatorBuilder setPercentile(float percentile) {
            this.percentile = percentile;
            return this;
        }

        /**
         * Set the percentile weight of the meter.
         *
         * @param maxWeight the percentile weight
         * @return this builder
         */
        public BandwidthEstimatorBuilder setPercentileWeight(int maxWeight) {
            this.percentileWeight = maxWeight;
            return this;
        }

        /**
         * Set the player controller from which we can get updates to downloads.
         *
         * @param playerController the player controller
         * @return this builder
         */
        public BandwidthEstimatorBuilder setPlayerController(@Nullable PlayerController playerController) {
            this.playerController = playerController;
            return this;
        }

        /**
         * Set the time in milliseconds after which a bandwidth sample of a running transfer is
         * recorded.
         *
         * @param intervalMs the time threshold
         * @return this builder
         */
        public BandwidthEstimatorBuilder setTimeThreshold(int intervalMs) {
            this.timeThreshold = intervalMs;
            return this;

        }
    }
}
