/*
 * Builds HLS media sources and the renderers that play them. createMediaSource builds an
 * HlsMediaSource whose loads use one of two network clients, picked by data type. It applies the
 * segment retry policy and an external configurer, and makes sure the controller holds HLS data
 * callbacks. createRenderers returns capability-only renderers for video, audio and subtitle,
 * while createRendererHolders returns playback renderers for the same types plus a metadata
 * renderer. Both renderer methods use a fresh BasePlayerModelBuilder on each call.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerConstants;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.NetworkDataSourceFactory;
import com.branovex.android.player.RendererFactoryProvider.RendererHolder;
import com.branovex.android.player.RendererFactoryProvider.TrackType;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.util.ArrayList;
import java.util.List;

final class ExtractorPlayerPlugin implements PlayerPlugin {

    private static final String TAG = "ExtractorPlayerPlugin";

    @Override
    @Nullable
    public com.google.android.exoplayer2.RendererCapabilities[] createRenderers(@NonNull Context context, @Nullable DrmConfiguration drmConfiguration) {
        // The three lookups are independent: a null result is logged and skipped. The array holds
        // only the types that returned capabilities, in video, audio, subtitle order. Example: if
        // only audio returns null, the result is [video, subtitle].
        BasePlayerModelBuilder modelBuilder = new BasePlayerModelBuilder();
        List<com.google.android.exoplayer2.RendererCapabilities> trackRenderers = new ArrayList<>();
        // build the video renderer
        TrackType trackType = TrackType.Video;
        com.google.android.exoplayer2.RendererCapabilities rendererHolder = modelBuilder.createTrackStream(context, trackType, drmConfiguration);
        if (rendererHolder != null) {
            trackRenderers.add(rendererHolder);
        } else {
            Logger.warn(TAG, "No renderer capabilities for type " + trackType);
        }
        // build the audio renderer
        trackType = TrackType.Audio;
        rendererHolder = modelBuilder.createTrackStream(context, trackType, drmConfiguration);
        if (rendererHolder != null) {
            trackRenderers.add(rendererHolder);
        } else {
            Logger.warn(TAG, "No renderer capabilities for type " + trackType);
        }
        // build the subtitle renderer
        trackType = TrackType.Subtitle;
        rendererHolder = modelBuilder.createTrackStream(context, trackType, drmConfiguration);
        if (rendererHolder != null) {
            trackRenderers.add(rendererHolder);
        } else {
            Logger.warn(TAG, "No renderer capabilities for type " + trackType);
        }
        // Returns null, not an empty array, when all three lookups return null.
        return !trackRenderers.isEmpty()
                ? trackRenderers.toArray(new com.google.android.exoplayer2.RendererCapabilities[trackRenderers.size()])
                : null;
    }

    @Override
    public boolean isSupported(int trackType, @Nullable DrmConfiguration drmConfiguration) {
        // Every track type value other than 1 is rejected, whatever the DRM configuration.
        return trackType == 1;
    }

    @Nullable
    @Override
    public DrmInitDataProvider createDrmInitDataProvider(DownloadRequestTransformer transformer) {
        return null;
    }

    @Override
    @NonNull
    public com.google.android.exoplayer2.source.MediaSource createMediaSource(@NonNull PlayerConfig config, @NonNull PlayerController controller) {
        // The client created with 0 is the primary factory and the one created with 1 the
        // fallback; both are created once per media source.
        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(
                new SwitchingDataSourceFactory(
                        controller.createNetworkClient(0),
                        controller.createNetworkClient(1)));
        factory.setExtractorFactory(com.google.android.exoplayer2.source.hls.HlsExtractorFactory.DEFAULT);
        // ExoPlayer 2.14 takes one load error policy for playlist and segment loads; the segment
        // retry configuration is the one applied.
        factory.setLoadErrorHandlingPolicy(config.networkConfiguration.segmentsRetryConfiguration.createLoadErrorHandlingPolicy());

        LiveConfiguration liveConfiguration = config.liveConfiguration;
        if (liveConfiguration == null) {
            liveConfiguration = PlayerConstants.DEFAULT_LIVE_CONFIGURATION;
        }

        // 2.14's HLS factory has no setters for the live tail segment index, the live edge latency,
        // the playlist update interval or the start position (nor the player config): they stay in
        // the PlayerConfig / LiveConfiguration the controller holds.

        HlsFactoryConfigurer.configure(controller.getPlaybackInfoProvider(), factory);

        // Runs after every factory setter, including HlsFactoryConfigurer.configure, because the
        // factory applies its settings when the source is created.
        HlsMediaSource mediaSource = factory.createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(config.url)));
        // Load events are reported on the main handler through MediaSourceEventReporter.
        mediaSource.addEventListener(controller.getMainHandler(), new MediaSourceEventReporter(controller));
        // When the controller has no HLS data callbacks yet, a MemoryHlsClearKeyCache is created
        // and stored on it. Later calls then reuse that instance instead of making a new one.
        HlsDataCallbacks callbacks = controller.getListener();
        if (callbacks == null) {
            callbacks = new MemoryHlsClearKeyCache();
            controller.setListener(callbacks);
        }

        // 2.14's HLS source takes no data callbacks (keys, segment data); the cache stays on the
        // controller.
        return mediaSource;
    }

    @Override
    @NonNull
    public List<RendererHolder> createRendererHolders(@NonNull PlayerController controller, @Nullable DrmConfiguration configuration) throws BranovexPlayerException {
        // Always returns four holders: video, audio and subtitle built with the given
        // configuration, then a metadata renderer whose output is delivered on the main looper.
        BasePlayerModelBuilder modelBuilder = new BasePlayerModelBuilder();
        List<RendererHolder> trackRenderers = new ArrayList<>();
        // build the video renderer
        RendererHolder rendererHolder = modelBuilder.buildRendererWithDrm(controller, configuration, TrackType.Video);
        trackRenderers.add(rendererHolder);
        // build the audio renderer
        rendererHolder = modelBuilder.buildRendererWithDrm(controller, configuration, TrackType.Audio);
        trackRenderers.add(rendererHolder);
        // build the subtitle renderer
        rendererHolder = modelBuilder.buildRendererWithDrm(controller, configuration, TrackType.Subtitle);
        trackRenderers.add(rendererHolder);

        com.google.android.exoplayer2.metadata.MetadataRenderer renderer = new com.google.android.exoplayer2.metadata.MetadataRenderer(
                new WeakMetadataListener(controller), controller.getMainHandler().getLooper());
        rendererHolder = new RendererHolder(renderer, null);
        trackRenderers.add(rendererHolder);
        return trackRenderers;
    }

    /**
     * Routes each HLS load to one of two network factories by its data type, creating a new
     * DataSource on every call.
     */
    private static class SwitchingDataSourceFactory implements com.google.android.exoplayer2.source.hls.HlsDataSourceFactory {

        private final NetworkDataSourceFactory primaryFactory;
        private final NetworkDataSourceFactory fallbackFactory;

        SwitchingDataSourceFactory(NetworkDataSourceFactory primaryFactory, NetworkDataSourceFactory fallbackFactory) {
            this.primaryFactory = primaryFactory;
            this.fallbackFactory = fallbackFactory;
        }

        @Override
        public com.google.android.exoplayer2.upstream.DataSource createDataSource(int dataType) {
            // Example: a load of type 1 goes to the fallback, built from
            // controller.createNetworkClient(1); only type 4 reaches the primary, built from
            // createNetworkClient(0).
            if (dataType == 4) {
                return primaryFactory.createDataSource();
            } else {
                return fallbackFactory.createDataSource();
            }
        }
    }
}
