package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.RendererFactoryProvider.RendererHolder;
import com.branovex.android.player.RendererFactoryProvider.TrackType;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Player plugin for content type 0, built on a DASH media source with DashDrmInitDataProvider for
 * DRM lookup.
 */
final class DashPlayerPlugin implements PlayerPlugin {

    private static final String TAG = "DashPlayerPlugin";


    @Override
    @Nullable
    public com.google.android.exoplayer2.RendererCapabilities[] createRenderers(@NonNull Context context, @Nullable DrmConfiguration drmConfiguration) {
        BasePlayerModelBuilder modelBuilder = new BasePlayerModelBuilder();
        com.google.android.exoplayer2.RendererCapabilities renderer;
        List<com.google.android.exoplayer2.RendererCapabilities> renderers = new ArrayList<>();
        if ((renderer = modelBuilder.createTrackStream(context, TrackType.Video, drmConfiguration)) != null) {
            renderers.add(renderer);
        } else {
            Logger.info(TAG, "No renderer capabilities for type " + TrackType.Video);
        }
        if ((renderer = modelBuilder.createTrackStream(context, TrackType.Audio, drmConfiguration)) != null) {
            renderers.add(renderer);
        } else {
            Logger.info(TAG, "No renderer capabilities for type " + TrackType.Audio);
        }
        if ((renderer = modelBuilder.createTrackStream(context, TrackType.Subtitle, drmConfiguration)) != null) {
            renderers.add(renderer);
        } else {
            Logger.info(TAG, "No renderer capabilities for type " + TrackType.Subtitle);
        }
        return !renderers.isEmpty() ? renderers.toArray(new com.google.android.exoplayer2.RendererCapabilities[renderers.size()]) : null;
    }

    @Override
    public boolean supportsType(int type, @Nullable DrmConfiguration drmConfiguration) {
        // Only content type 0 is claimed, and the DRM configuration is ignored.
        return type == 0;
    }

    @Override
    @Nullable
    public DrmInitDataProvider createDrmInitDataProvider(DownloadRequestTransformer transformer) {
        return new DashDrmInitDataProvider(transformer);
    }

    @Override
    @NonNull
    public com.google.android.exoplayer2.source.MediaSource createMediaSource(@NonNull PlayerConfig config, @NonNull final PlayerController controller) {
        LiveConfiguration liveConfiguration = config.liveConfiguration;
        if (liveConfiguration == null) {
            liveConfiguration = PlayerConstants.DEFAULT_LIVE_CONFIGURATION;
        }
        int liveEdgeLatencyMs = liveConfiguration.liveEdgeLatencyMs;
        if (liveEdgeLatencyMs == -1) {
            liveEdgeLatencyMs = -1;
        }

        final boolean mergeVideoTracks = config.mergeVideoTracks;
        final boolean snapToSegmentStart = liveConfiguration.snapToSegmentStart;
        // The unset marker -9223372036854775807 maps to a join offset of 0.
        long joinTimeOverwriteMs = liveConfiguration.availabilityStartTimeOffsetOverwriteMs != -9223372036854775807L ? liveConfiguration.availabilityStartTimeOffsetOverwriteMs : 0;
        long timeSync = liveConfiguration.timesyncSafetyMs != 0 ? liveConfiguration.timesyncSafetyMs : 0;
        DashMediaSource.Factory factory = new DashMediaSource.Factory(
                new com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory(controller.createNetworkClient(1)),
                controller.createNetworkClient(0),
                snapToSegmentStart, timeSync);

        factory.u(config.networkConfiguration.manifestRetryConfiguration.createLoadErrorHandlingPolicy());
        factory.w(config.networkConfiguration.segmentsRetryConfiguration.createLoadErrorHandlingPolicy());
        factory.B(config);

        // The fallback hook is installed only when the controller has an output holder. It yields
        // null when the handler returns no policy for this manifest and error.
        final PlayerErrorHandler errorHandler = controller.getOutputHolder();
        if (errorHandler != null) {
            factory.x(new com.google.android.exoplayer2.source.ManifestFallbackPolicy() {
                @Nullable
                @Override
                public com.google.android.exoplayer2.source.ManifestFallbackPolicy.Action getFallbackAction(@NonNull String manifest, @NonNull Exception e, @NonNull com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo httpErrorRecord) {
                    PlayerErrorHandler.FallbackPolicy policy = errorHandler.fallbackFor(manifest, e);
                    return policy != null ? policy.toSourcePolicy() : null;
                }
            });
        }
        factory.y(controller.getDataSourceFactory());
        factory.r(liveEdgeLatencyMs);
        long minUpdateInterval = liveConfiguration.minManifestUpdatePeriodMs;
        // The parser receives the merge flag, the minimum manifest update period and the join time
        // offset.
        factory.t(new DashMpdParser(PlayerSDK.dashParserConfig, mergeVideoTracks, minUpdateInterval, joinTimeOverwriteMs));

        // A custom UTC timing element is set only when configured, and its force flag is passed
        // through unchanged.
        CustomUtcTimingElement customUtcTimingElement = liveConfiguration.customUtcTimingElement;
        if(customUtcTimingElement != null) {
            com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement uri = new com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement(customUtcTimingElement.schemeIdUri, customUtcTimingElement.value);
            factory.m(uri, customUtcTimingElement.force);

        }

        int notifyManifestIntervalMs = liveConfiguration.notifyManifestIntervalMs;
        // An interval of zero or less leaves manifest notifications at the factory default.
        if(notifyManifestIntervalMs > 0) {
            factory.v(notifyManifestIntervalMs);
        }
        factory.k(config.clipPeriods);
        factory.p(config.forceInStreamDrmInitData);
        factory.q(false);
        factory.o(config.enableWorkaroundEveryVideoFrameIsSyncFrame);

        // A position of 0 leaves the factory's default start position.
        if (config.positionToPlay != 0) {
            factory.D(config.positionToPlay);
        }
        // DRM sessions for video and audio are taken from the controller before the source is
        // built.
        factory.C(controller.findDrmSession(TrackType.Video));
        factory.j(controller.findDrmSession(TrackType.Audio));
        HlsFactoryConfigurer.configure(controller.getPlaybackInfoProvider(), factory);
        com.google.android.exoplayer2.source.c_2 mediaSource = factory.d(Uri.parse(config.url));
        mediaSource.e(controller.getMainHandler(), new MediaSourceEventReporter(controller));
        return mediaSource;
    }

    /**
     * Returns the same three holders as the SmoothStreaming plugin, plus a fourth for in-band
     * metadata. That holder's listener is wrapped in WeakMetadataListener and runs on the main
     * handler's looper.
     */
    @Override
    @NonNull
    public List<RendererHolder> createTracks(@NonNull PlayerController controller, @Nullable DrmConfiguration drmConfiguration) throws BranovexPlayerException {
        BasePlayerModelBuilder modelBuilder = new BasePlayerModelBuilder();
        List<RendererHolder> renderers = new ArrayList<>();
        renderers.add(modelBuilder.buildRendererWithDrm(controller, drmConfiguration, TrackType.Video));
        renderers.add(modelBuilder.buildRendererWithDrm(controller, drmConfiguration, TrackType.Audio));
        renderers.add(modelBuilder.buildRendererWithDrm(controller, drmConfiguration, TrackType.Subtitle));

        com.google.android.exoplayer2.metadata.MetadataRenderer inbandMetadata = new com.google.android.exoplayer2.metadata.MetadataRenderer(new WeakMetadataListener(controller), controller.getMainHandler().getLooper());
        renderers.add(new RendererHolder(inbandMetadata, null));
        return renderers;
    }
}
