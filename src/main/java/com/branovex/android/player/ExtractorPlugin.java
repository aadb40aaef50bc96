package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Player plugin that builds the media source from config.url with an extractor factory, and
 * creates video, audio and subtitle renderers.
 */
final class ExtractorPlugin
implements PlayerPlugin {
    private static final String logTag = "ExtractorPlayerPlugin";

    ExtractorPlugin() {
    }

    @Override
    @Nullable
    public com.google.android.exoplayer2.RendererCapabilities[] createRenderers(@NonNull Context context, @Nullable DrmConfiguration drmConfiguration) {
        BasePlayerModelBuilder builder = new BasePlayerModelBuilder();
        RendererFactoryProvider.TrackType type = RendererFactoryProvider.TrackType.Video;
        ArrayList<com.google.android.exoplayer2.RendererCapabilities> renderers = new ArrayList<com.google.android.exoplayer2.RendererCapabilities>();
        com.google.android.exoplayer2.RendererCapabilities renderer = builder.createTrackStream(context, type, drmConfiguration);
        if (renderer != null) {
            renderers.add(renderer);
        } else {
            Logger.warn(ExtractorPlugin.logTag, "No renderer capabilities for type " + type);
        }
        type = RendererFactoryProvider.TrackType.Audio;
        renderer = builder.createTrackStream(context, type, drmConfiguration);
        if (renderer != null) {
            renderers.add(renderer);
        } else {
            Logger.warn(ExtractorPlugin.logTag, "No renderer capabilities for type " + type);
        }
        type = RendererFactoryProvider.TrackType.Subtitle;
        renderer = builder.createTrackStream(context, type, drmConfiguration);
        if (renderer != null) {
            renderers.add(renderer);
        } else {
            Logger.warn(ExtractorPlugin.logTag, "No renderer capabilities for type " + type);
        }
        return renderers.isEmpty() ? null : renderers.toArray(new com.google.android.exoplayer2.RendererCapabilities[renderers.size()]);
    }

    @Override
    public boolean supportsRendererType(int type, @Nullable DrmConfiguration drmConfiguration) {
        // Only renderer type 3 is reported as supported, whatever the DRM configuration.
        return type == 3;
    }

    @Override
    @Nullable
    public PlayerPlugin.DrmInitDataProvider createPlaybackListener(DownloadRequestTransformer requestTransformer) {
        return new PlaybackListener();
    }

    @Override
    @NonNull
    public MediaSource createMediaSource(@NonNull PlayerConfig config, @NonNull PlayerController controller) {
        com.google.android.exoplayer2.source.n_2.d_2 factory = new com.google.android.exoplayer2.source.n_2.d_2(controller.createNetworkClient(1));
        factory.k(new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory());
        factory.l(config.networkConfiguration.retryConfiguration.toLoadErrorPolicy());
        long positionToPlay = config.positionToPlay;
        // A zero position leaves the factory default untouched. Any other value is passed on.
        if (positionToPlay != 0L) {
            factory.n(positionToPlay);
        }
        HlsFactoryConfigurer.configure(controller.getPlaybackInfoProvider(), factory);
        factory.m(config);
        com.google.android.exoplayer2.source.c_2 mediaSource = factory.d(Uri.parse(config.url));
        // Load errors are delivered on the controller's main handler.
        mediaSource.e(controller.getMainHandler(), new LoadErrorListener(controller));
        return mediaSource;
    }

    @Override
    @NonNull
    public List<RendererFactoryProvider.RendererHolder> buildTracks(@NonNull PlayerController controller, @Nullable DrmConfiguration drmConfiguration) throws BranovexPlayerException {
        BasePlayerModelBuilder builder = new BasePlayerModelBuilder();
        ArrayList<RendererFactoryProvider.RendererHolder> rendererHolders = new ArrayList<RendererFactoryProvider.RendererHolder>();
        rendererHolders.add(builder.buildRendererWithDrm(controller, drmConfiguration, RendererFactoryProvider.TrackType.Video));
        rendererHolders.add(builder.buildRendererWithDrm(controller, drmConfiguration, RendererFactoryProvider.TrackType.Audio));
        rendererHolders.add(builder.buildRendererWithDrm(controller, drmConfiguration, RendererFactoryProvider.TrackType.Subtitle));
        return rendererHolders;
    }

    /**
     * Forwards only load errors to the player's event dispatcher. Every other media source event
     * is ignored.
     */
    private class LoadErrorListener
    implements MediaSourceEventListener {
        @NonNull
        private final PlayerController player;

        private LoadErrorListener(@NonNull PlayerController player) {
            this.player = player;
        }

        @Override
        public void A(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        }

        @Override
        public void C(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        }

        @Override
        public void H(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        }

        @Override
        public void K(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        }

        @Override
        public void O(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        }

        @Override
        public void P(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        }

        @Override
        public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            // Only the message of the IOException is kept. Canceled loads are reported the same
            // way.
            this.player.getEventDispatcher().notifyError(new BranovexPlayerException(1, 16, error.getMessage()));
        }

        @Override
        public void U(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        }

        @Override
        public void z(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        }
    }
}
