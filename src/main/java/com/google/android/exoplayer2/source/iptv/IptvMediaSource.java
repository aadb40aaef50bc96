/*
 * Creates the media source for an IPTV stream. The nested Factory collects settings and hands them
 * to the source. The source creates one media period per request, built from a data source and an
 * IptvTsExtractor that receives the CAS session manager. The period is given the source as its
 * playback state listener, and updateTimeline, part of that listener interface, republishes a
 * single-period timeline only when position, seekability or dynamism changes. Preparing prepares
 * the DRM session manager and publishes the initial timeline; releasing frees the DRM manager and,
 * if one was set, the CAS manager.
 */
package com.google.android.exoplayer2.source.iptv;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.cas.CasMediaCrypto;
import com.google.android.exoplayer2.cas.CasSessionManager;
import com.google.android.exoplayer2.cas.WvCasSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.h0_2;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;

/**
 * A {@link MediaSource} for IPTV streams.
 */
public final class IptvMediaSource extends BaseMediaSource implements BaseGalleryOverviewPresenter.PlaybackStateListener {

    /**
     * Factory for {@link IptvMediaSource}.
     */
    public static final class Factory implements MediaSourceFactory, com.google.android.exoplayer2.TimelineDurationHook.Receiver {

        /** Creates a new factory for {@link IptvMediaSource}s. */
        public Factory(DataSource.Factory upstreamFactory) {
            // Uses a DefaultExtractorsFactory when no extractors factory is given.
            this(upstreamFactory, new DefaultExtractorsFactory());
        }

        /** Creates a new factory for {@link IptvMediaSource}s. */
        public Factory(DataSource.Factory upstreamFactory, ExtractorsFactory manifestParser) {
            this.upstreamFactory = upstreamFactory;
            extractorsFactory = manifestParser;
            // Defaults are the dummy DRM manager, the default load error policy and a 1 MiB
            // buffer; the CAS manager stays null until it is set.
            drmSessionManager = DrmSessionManager.DUMMY;
            loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
            bufferSizeBytes = DEFAULT_BUFFER_SIZE;
        }

        public IptvMediaSource.Factory setCasSessionManager(
                WvCasSessionManager<CasMediaCrypto> sessionManager) {
            // Every setter checks that createMediaSource has not run yet, so once a source has
            // been made from this factory any further setter call throws IllegalStateException.
            Assertions.checkState(!created);
            // Passed to the source and from there to each period's extractor; leaving it unset
            // passes null.
            casManager = sessionManager;
            return this;
        }

        /**
         * Sets the {@link DrmSessionManager}. Passing null selects the dummy manager.
         *
         * @param drmSessionManager The manager to set.
         * @return This factory, for convenience.
         */

        @Override
        public Factory setDrmSessionManager( @Nullable DrmSessionManager<?> drmSessionManager) {
            Assertions.checkState(!created);
            this.drmSessionManager =
                    drmSessionManager != null ? drmSessionManager : DrmSessionManager.DUMMY;
            return this;
        }

        /**
         * Sets the buffer size in bytes passed to created media periods.
         *
         * @param bufferSize The buffer size in bytes.
         * @return This factory, for convenience.
         */
        public IptvMediaSource.Factory setBufferSize(int bufferSize) {
            Assertions.checkState(!created);
            bufferSizeBytes = bufferSize;
            return this;
        }

        @Deprecated
        public IptvMediaSource.Factory setExtractorsFactory(
                @Nullable ExtractorsFactory extractorsFactory) {
            Assertions.checkState(!created);
            // Null is accepted here and stored as is.
            this.extractorsFactory = extractorsFactory;
            return this;
        }

        /**
         * Sets the {@link LoadErrorHandlingPolicy}.
         *
         * @param loadErrorPolicy The policy to set.
         * @return This factory, for convenience.
         */
        public IptvMediaSource.Factory setLoadErrorPolicy(
                LoadErrorHandlingPolicy loadErrorPolicy) {
            Assertions.checkState(!created);
            this.loadErrorPolicy = loadErrorPolicy;
            return this;
        }

        /**
         * Sets a tag for the media source, published in its timeline.
         *
         * @param tag A tag for the media source.
         * @return This factory, for convenience.
         */
        public IptvMediaSource.Factory setTag(@Nullable Object tag) {
            Assertions.checkState(!created);
            this.tag = tag;
            return this;
        }

        /**
         * Sets a custom cache key passed to created media periods.
         *
         * @param cacheKey The custom cache key.
         * @return This factory, for convenience.
         */
        public IptvMediaSource.Factory setCustomCacheKey(@Nullable String cacheKey) {
            Assertions.checkState(!created);
            this.cacheKey = cacheKey;
            return this;
        }

        public IptvMediaSource.Factory setAllowPartialChunks(boolean partialChunks) {
            Assertions.checkState(!created);
            allowPartialChunks = partialChunks;
            return this;
        }

        public IptvMediaSource.Factory setOptimizeForLiveness(boolean optimize) {
            Assertions.checkState(!created);
            optimizeForLiveness = optimize;
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {3};
        }

        @Override
        public MediaSourceFactory setTimelineDurationHook(com.google.android.exoplayer2.TimelineDurationHook option) {
            Assertions.checkState(!created);
            return this;
        }

        public IptvMediaSource.Factory setContinueLoadingIntervalBytes(int loadingIntervalBytes) {
            Assertions.checkState(!created);
            continueLoadingIntervalBytes = loadingIntervalBytes;
            return this;
        }

        /** Creates a new {@link IptvMediaSource} using the given {@link Uri}. */
        @Override
        public IptvMediaSource createMediaSource(Uri manifestUri) {
            // From here on every setter's state check fails, so this factory's settings are fixed.
            created = true;
            return new IptvMediaSource(
                    manifestUri,
                    upstreamFactory,
                    extractorsFactory,
                    continueLoadingIntervalBytes,
                    allowPartialChunks,
                    optimizeForLiveness,
                    drmSessionManager,
                    casManager,
                    loadErrorPolicy,
                    cacheKey,
                    bufferSizeBytes,
                    tag);
        }

        private final DataSource.Factory upstreamFactory;

        private ExtractorsFactory extractorsFactory;
        private DrmSessionManager<?> drmSessionManager;
        private WvCasSessionManager<?> casManager;
        private LoadErrorHandlingPolicy loadErrorPolicy;
        private int bufferSizeBytes;
        private @Nullable String cacheKey;
        private @Nullable Object tag;
        private @Nullable h0_2 reservedUpstream;
        private long reservedValue;
        private boolean created;
        /**
         * Stays -1 unless set, and is passed to each period's IptvTsExtractor as its first
         * argument.
         */
        private int continueLoadingIntervalBytes = -1;
        private boolean allowPartialChunks = false;
        private boolean optimizeForLiveness = false;
    }

    /**
     * 1024 × 1024 = 1048576 bytes, the factory's default buffer size passed to each period.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final ExtractorsFactory extractorsFactory;
    private final DrmSessionManager<?> drmSessionManager;
    /**
     * Null when no CAS manager was set; releaseSourceInternal checks for that.
     */
    private final CasSessionManager<?> casSessionManager;
    private final LoadErrorHandlingPolicy loadErrorPolicy;
    private final @Nullable
    String customCacheKey;
    private final int bufferSizeBytes;
    private int continueLoadingIntervalBytes;
    private boolean allowPartialChunks;
    private boolean optimizeForLiveness;
    private final @Nullable
    Object tag;
    private long timeUs;
    private boolean isSeekable;
    private boolean isDynamic;
    private @Nullable
    TransferListener transferListener;
    /**
     * Extractor of the most recently created period; each createPeriod replaces it and
     * releasePeriod clears it.
     */
    private @Nullable IptvTsExtractor periodState;

    IptvMediaSource(
            Uri manifestUri,
            DataSource.Factory manifestDataSourceFactory,
            ExtractorsFactory extractorsFactory,
            int continueLoadingIntervalBytes,
            boolean allowPartialChunks,
            boolean optimizeForLiveness,
            DrmSessionManager<?> drmSessionManager,
            WvCasSessionManager<?> casSessionManager,
            LoadErrorHandlingPolicy loadErrorPolicy,
            @Nullable String customCacheKey,
            int bufferSize,
            @Nullable Object tag) {
        this.uri = manifestUri;
        this.dataSourceFactory = manifestDataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.continueLoadingIntervalBytes = continueLoadingIntervalBytes;
        this.allowPartialChunks = allowPartialChunks;
        this.optimizeForLiveness = optimizeForLiveness;
        this.drmSessionManager = drmSessionManager;
        this.casSessionManager = casSessionManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.customCacheKey = customCacheKey;
        this.bufferSizeBytes = bufferSize;
        // Start position not yet known.
        this.timeUs = -9223372036854775807L;
        this.tag = tag;
    }

    /**
     * Stores the three values and publishes a new SinglePeriodTimeline from them, passing a fixed
     * false, a null and the source's tag alongside.
     */
    private void refreshTimeline(long startPositionUs, boolean isSeekable, boolean isDynamic) {
        this.timeUs = startPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.refreshSourceInfo(new SinglePeriodTimeline(
                    this.timeUs,
                    this.isSeekable,
                    false,
                    this.isDynamic,
                null,
                    tag));
    }

    @Override
    public @Nullable
    Object getTag() {
        return tag;
    }

    @Override
    public void updateTimeline(long startPositionUs, boolean isSeekable, boolean isDynamic) {
        // An unset position keeps the current one.
        if (startPositionUs == -9223372036854775807L) {
            // -9223372036854775807 is Long.MIN_VALUE + 1, the value ExoPlayer uses as
            // C.TIME_UNSET.
            startPositionUs = this.timeUs;
        }

        // A timeline is published only on change, so repeated identical reports produce no new
        // timelines. Example: with timeUs 0, not seekable and dynamic, a report of unset, false,
        // true changes nothing, while 0, true, true publishes a seekable timeline.
        if ((this.timeUs != startPositionUs) ||
                (this.isSeekable != isSeekable) ||
                (this.isDynamic != isDynamic)) {
            refreshTimeline(startPositionUs, isSeekable, isDynamic);
        }
    }

    @Override
    public MediaPeriod createPeriod(
            MediaSource.MediaPeriodId id,
            Allocator allocator,
            long startPositionUs) {

        // Each period gets a new extractor carrying the loading interval, the CAS manager and the
        // liveness flag. The cast holds because the constructor accepts only a
        // WvCasSessionManager.
        periodState = new IptvTsExtractor(continueLoadingIntervalBytes, (WvCasSessionManager) casSessionManager, optimizeForLiveness);

        DataSource dataSource = dataSourceFactory.createDataSource();
        // transferListener is set in prepareSourceInternal, so data sources for periods created
        // after preparation report their transfers to it.
        if (transferListener != null) {
                dataSource.addTransferListener(transferListener);
        }

        // The period receives the source itself as its playback state listener, along with the
        // uri, data source, extractor, DRM and CAS managers, and the buffer and cache settings.
        return new BaseGalleryOverviewPresenter(
                uri,
                allowPartialChunks,
                dataSource,
                periodState,
                drmSessionManager,
                casSessionManager,
                loadErrorPolicy,
                createEventDispatcher(id),
                this,
                allocator,
                customCacheKey,
                bufferSizeBytes);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        // The cast expects a period that came from this source's createPeriod.
        BaseGalleryOverviewPresenter hlsMediaPeriod = (BaseGalleryOverviewPresenter) mediaPeriod;
        hlsMediaPeriod.release();
        periodState = null;
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
    }

    @Override
    protected void prepareSourceInternal( @Nullable TransferListener mediaTransferListener) {
        // Stored here so that createPeriod can attach it to each new data source.
        this.transferListener = mediaTransferListener;
        drmSessionManager.prepare();
        // Publishes the initial timeline, which still carries the unset start position if no
        // update has arrived yet.
        refreshTimeline(timeUs, isSeekable, isDynamic);
    }

    @Override
    protected void releaseSourceInternal() {
        drmSessionManager.release();
        // The CAS manager is optional, so it is released only when one was set.
        if (casSessionManager != null) {
            casSessionManager.release();
        }
    }
}
