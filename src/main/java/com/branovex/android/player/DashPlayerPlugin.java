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
import com.google.android.exoplayer2.C;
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
    public boolean isSupported(int type, @Nullable DrmConfiguration drmConfiguration) {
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
        long joinTimeOverwriteMs = liveConfiguration.availabilityStartTimeOffsetOverwriteMs != C.TIME_UNSET ? liveConfiguration.availabilityStartTimeOffsetOverwriteMs : 0;
        long timeSync = liveConfiguration.timesyncSafetyMs != 0 ? liveConfiguration.timesyncSafetyMs : 0;
        DashMediaSource.Factory factory = new DashMediaSource.Factory(
                new com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory(controller.createNetworkClient(1)),
                controller.createNetworkClient(0));
        // ExoPlayer 2.14 takes one load error policy for manifest and segment loads; the segment
        // retry configuration is the one applied. Segment-start snapping, the time sync safety
        // margin, the manifest retry policy, the base URL policy, a forced UTC timing element,
        // the manifest notification interval, period clipping, forced in-stream DRM init data,
        // the every-frame-is-sync workaround and the start position have no setter on 2.14's
        // factory: they stay in the PlayerConfig / LiveConfiguration the controller holds.
        factory.setLoadErrorHandlingPolicy(config.networkConfiguration.segmentsRetryConfiguration.createLoadErrorHandlingPolicy());

        // 2.14's DASH factory takes no manifest fallback policy; the controller's error handler
        // (getOutputHolder) still adjusts the config when a manifest fails.
        // -1 leaves the live offset to the manifest.
        if (liveEdgeLatencyMs != -1) {
            factory.setLivePresentationDelayMs(liveEdgeLatencyMs, true);
        }
        long minUpdateInterval = liveConfiguration.minManifestUpdatePeriodMs;
        // The parser receives the merge flag, the minimum manifest update period and the join time
        // offset.
        factory.setManifestParser(new DashMpdParser(PlayerSDK.dashParserConfig, mergeVideoTracks, minUpdateInterval, joinTimeOverwriteMs));

        // ExoPlayer 2.14 has one DRM session manager per source; the video one (or the one for
        // all track types) is used.
        factory.setDrmSessionManager(controller.findDrmSession(TrackType.Video));
        HlsFactoryConfigurer.configure(controller.getPlaybackInfoProvider(), factory);
        DashMediaSource mediaSource = factory.createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(config.url)));
        mediaSource.addEventListener(controller.getMainHandler(), new MediaSourceEventReporter(controller));
        return mediaSource;
    }

    /**
     * Returns the same three holders as the SmoothStreaming plugin, plus a fourth for in-band
     * metadata. That holder's listener is wrapped in WeakMetadataListener and runs on the main
     * handler's looper.
     */
    @Override
    @NonNull
    public List<RendererHolder> createRendererHolders(@NonNull PlayerController controller, @Nullable DrmConfiguration drmConfiguration) throws BranovexPlayerException {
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
