/*
 * Plays a single progressive media URL through ExoPlayer's default extractors and reports its load
 * errors as player errors. It offers video, audio and subtitle renderers in that order, skipping
 * and logging any the builder cannot create, and builds one DRM-aware renderer holder per track
 * type. The media source loads through the controller's network client with the configured segment
 * retry policy. A listener on the controller's main handler turns each load error into an error
 * event. Only content type 3 is claimed, whatever the DRM configuration.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class ExtractorPlugin
implements PlayerPlugin {
    private static final String logTag = "ExtractorPlayerPlugin";

    ExtractorPlugin() {
    }

    @Override
    @Nullable
    public com.google.android.exoplayer2.RendererCapabilities[] createRenderers(@NonNull Context context, @Nullable DrmConfiguration drmConfiguration) {
        // Each track type is asked for in turn; a null result is logged and left out, so the array
        // may hold fewer than three entries.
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
        // Returns null rather than an empty array when no type yielded a renderer.
        return renderers.isEmpty() ? null : renderers.toArray(new com.google.android.exoplayer2.RendererCapabilities[renderers.size()]);
    }

    @Override
    public boolean isSupported(int type, @Nullable DrmConfiguration drmConfiguration) {
        // The DRM configuration plays no part; only the numeric type decides.
        return type == 3;
    }

    @Override
    @Nullable
    public PlayerPlugin.DrmInitDataProvider createDrmInitDataProvider(DownloadRequestTransformer requestTransformer) {
        // The request transformer is not used; each call returns a new PlaybackListener.
        return new PlaybackListener();
    }

    @Override
    @NonNull
    public MediaSource createMediaSource(@NonNull PlayerConfig config, @NonNull PlayerController controller) {
        // The controller's network client, requested with argument 1, is the data source;
        // DefaultExtractorsFactory picks a container extractor from the stream itself.
        com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory factory = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(controller.createNetworkClient(1),
                new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory());
        // Load errors are handed to the retry policy built from the segment retry configuration.
        factory.setLoadErrorHandlingPolicy(config.networkConfiguration.segmentsRetryConfiguration.createLoadErrorHandlingPolicy());
        // 2.14's progressive factory takes no start position (or player config); the controller's
        // config holds positionToPlay.
        HlsFactoryConfigurer.configure(controller.getPlaybackInfoProvider(), factory);
        com.google.android.exoplayer2.source.ProgressiveMediaSource mediaSource = factory.createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(config.url)));
        // Events are posted to the controller's main handler, so the listener runs on that thread.
        mediaSource.addEventListener(controller.getMainHandler(), new LoadErrorListener(controller));
        return mediaSource;
    }

    @Override
    @NonNull
    public List<RendererFactoryProvider.RendererHolder> createRendererHolders(@NonNull PlayerController controller, @Nullable DrmConfiguration drmConfiguration) throws BranovexPlayerException {
        BasePlayerModelBuilder builder = new BasePlayerModelBuilder();
        ArrayList<RendererFactoryProvider.RendererHolder> rendererHolders = new ArrayList<RendererFactoryProvider.RendererHolder>();
        // Holders are added for video, audio and subtitle in that order; an exception from the
        // builder for any type aborts the whole list.
        rendererHolders.add(builder.buildRendererWithDrm(controller, drmConfiguration, RendererFactoryProvider.TrackType.Video));
        rendererHolders.add(builder.buildRendererWithDrm(controller, drmConfiguration, RendererFactoryProvider.TrackType.Audio));
        rendererHolders.add(builder.buildRendererWithDrm(controller, drmConfiguration, RendererFactoryProvider.TrackType.Subtitle));
        return rendererHolders;
    }

    /**
     * Only onLoadError acts; the other callbacks are empty.
     */
    private class LoadErrorListener
    implements MediaSourceEventListener {
        @NonNull
        private final PlayerController player;

        private LoadErrorListener(@NonNull PlayerController player) {
            this.player = player;
        }

        @Override
        public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        }

        @Override
        public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        }

        @Override
        public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        }

        @Override
        public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        }

        @Override
        public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            // Every load error is passed on, whether or not wasCanceled is set, as a
            // BranovexPlayerException with codes 1 and 16 and the I/O error's message.
            this.player.getEventDispatcher().notifyError(new BranovexPlayerException(1, 16, error.getMessage()));
        }

        @Override
        public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        }
    }
}
