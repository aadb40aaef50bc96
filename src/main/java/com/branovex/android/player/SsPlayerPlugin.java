/*
 * Plugs Smooth Streaming into the player: it answers whether a content type is handled, probes
 * renderer capabilities, builds the playback renderers, creates the SsMediaSource, and hands DRM
 * init data lookup to SmoothStreamingDrmLoader. Capability probing and playback renderers both go
 * through a new BasePlayerModelBuilder for video, audio and subtitle, in that order. The media
 * source takes its chunk and manifest data sources, retry policy and live delay from the
 * controller and the PlayerConfig, and reports load events to the controller on its main handler.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerConstants;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.RendererFactoryProvider.RendererHolder;
import com.branovex.android.player.RendererFactoryProvider.TrackType;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import java.util.ArrayList;
import java.util.List;

class SsPlayerPlugin implements PlayerPlugin {

    private static final String TAG = "SsPlayerPlugin";

    /**
     * Probes each track type independently; a type that yields no capabilities is logged and
     * skipped, so the array holds one to three entries, and when none are found null is returned
     * instead of an empty array.
     */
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

    /**
     * Accepts only content type 2; the DRM configuration is not consulted.
     */
    @Override
    public boolean isSupported(int type, @Nullable DrmConfiguration drmConfiguration) {
        return type == 2;
    }

    @Override
    @Nullable
    public DrmInitDataProvider createDrmInitDataProvider(DownloadRequestTransformer transformer) {
        return new SmoothStreamingDrmLoader(transformer);
    }

    @Override
    @NonNull
    public com.google.android.exoplayer2.source.MediaSource createMediaSource(@NonNull PlayerConfig config, @NonNull PlayerController controller) {
        // The chunk source reads segments through the network client built with argument 1, and
        // the manifest is loaded through the one built with 0.
        SsMediaSource.Factory factory = new SsMediaSource.Factory(
                new com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory(controller.createNetworkClient(1)),
                controller.createNetworkClient(0));
        // ExoPlayer 2.14 takes one load error policy for manifest and segment loads; the segment
        // retry configuration is the one applied.
        factory.setLoadErrorHandlingPolicy(config.networkConfiguration.segmentsRetryConfiguration.createLoadErrorHandlingPolicy());
        // A missing live configuration falls back to PlayerConstants.DEFAULT_LIVE_CONFIGURATION;
        // its liveEdgeLatencyMs is passed to the factory unchanged.
        LiveConfiguration liveConfiguration = config.liveConfiguration;
        if (liveConfiguration == null) {
            liveConfiguration = PlayerConstants.DEFAULT_LIVE_CONFIGURATION;
        }
        factory.setLivePresentationDelayMs(liveConfiguration.liveEdgeLatencyMs);
        // 2.14's factory takes no start position (or player config); the controller's config holds
        // positionToPlay.
        HlsFactoryConfigurer.configure(controller.getPlaybackInfoProvider(), factory);
        SsMediaSource mediaSource = factory.createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(config.url)));
        // Load events are delivered on the controller's main handler to a MediaSourceEventReporter
        // for that controller.
        mediaSource.addEventListener(controller.getMainHandler(), new MediaSourceEventReporter(controller));
        return mediaSource;
    }

    /**
     * Returns three holders, for video, audio and subtitle in that order, each built with the same
     * DRM configuration; exceptions from the builder propagate.
     */
    @Override
    @NonNull
    public List<RendererHolder> createRendererHolders(@NonNull PlayerController controller,
                                             @Nullable DrmConfiguration drmConfiguration) throws BranovexPlayerException {
        BasePlayerModelBuilder modelBuilder = new BasePlayerModelBuilder();
        List<RendererHolder> renderers = new ArrayList<>();
        renderers.add(modelBuilder.buildRendererWithDrm(controller, drmConfiguration, TrackType.Video));
        renderers.add(modelBuilder.buildRendererWithDrm(controller, drmConfiguration, TrackType.Audio));
        renderers.add(modelBuilder.buildRendererWithDrm(controller, drmConfiguration, TrackType.Subtitle));
        return renderers;
    }
}
