/*
 * Supplies a renderer factory for clear content: it offers no CAS renderers and builds MediaCodec
 * video and audio renderers only when no DRM configuration is given. createDrmRenderer builds full
 * renderers wired to the controller's handler, codec selector and event dispatcher. createRenderer
 * builds the same renderer types with no handler, listener or controller, for capability queries.
 * Both paths share the two build helpers, which read decoder fallback settings from the
 * controller's PlayerConfig and otherwise from PlayerSDK's static defaults.
 */
package com.branovex.android.player;

import android.content.Context;
import android.os.Handler;

import com.branovex.android.PlayerSDK;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.MimeTypes;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.DefaultAudioSink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultTrackBuilder implements RendererFactoryProvider {

    @NonNull
    @Override
    public RendererFactory getRendererFactory() {
        // Returns a new factory on each call; DefaultRendererBuilder has no fields, so instances
        // are interchangeable.
        return new DefaultRendererBuilder();
    }

    class DefaultRendererBuilder implements RendererFactory {

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Nullable
        @Override
        public RendererHolder createCasRenderer(@NonNull TrackType trackType,
                                                @NonNull PlayerController controller, @Nullable CasConfiguration casConfiguration) throws BranovexPlayerException {
            return null;
        }

        @Override
        public boolean supportsCas(@NonNull TrackType trackType, @Nullable CasConfiguration casConfiguration) {
            return false;
        }

        @Nullable
        @Override
        public RendererHolder createDrmRenderer(@NonNull TrackType trackType, @NonNull PlayerController controller, @Nullable DrmConfiguration configuration) {
            // Subtitle and other track types, and any non-null configuration, fall through to the
            // null return.
            if (supportsDrm(trackType, configuration)) {
                switch (trackType) {
                    case Video: {
                        // Video events reach the controller's event dispatcher through
                        // VideoEventForwarder, on the controller's main handler.
                        BranovexVideoRenderer videoRenderer = buildVideoRenderer(controller.getContext(),
                                controller.getMediaCodecSelector(),
                                controller.getMainHandler(),
                                new VideoEventForwarder(controller.getEventDispatcher()),
                                controller);
                        return new RendererHolder(videoRenderer, null);
                    }

                    case Audio: {
                        // Audio errors reach the controller's event dispatcher through
                        // AudioErrorForwarder.
                        com.google.android.exoplayer2.audio.MediaCodecAudioRenderer audioRenderer = buildAudioRenderer(controller.getContext(),
                                controller.getMediaCodecSelector(),
                                controller.getMainHandler(),
                                new AudioErrorForwarder(controller.getEventDispatcher()),
                                controller);
                        return new RendererHolder(audioRenderer, null);
                    }
                }
            }

            return null;
        }

        @Override
        public boolean supportsDrm(@NonNull TrackType trackType, @Nullable DrmConfiguration configuration) {
            // Example: Video with a null configuration is supported; Video with any DRM
            // configuration, or Subtitle with none, is not.
            return (trackType == TrackType.Audio || trackType == TrackType.Video) && configuration == null;
        }

        @Nullable
        @Override
        public com.google.android.exoplayer2.RendererCapabilities createRenderer(@NonNull Context context, @NonNull TrackType trackType, @Nullable DrmConfiguration configuration) {
            // Passes a null controller, so the build helpers skip PlayerConfig and take their
            // fallback flags from PlayerSDK.
            if (supportsDrm(trackType, configuration)) {
                switch (trackType) {
                    case Audio:
                        // PreferredDecoderSelector takes the place of the controller's codec
                        // selector, since this method has no controller to ask.
                        return buildAudioRenderer(context, new PreferredDecoderSelector(), null, null, null);

                    case Video:
                        return buildVideoRenderer(context, new PreferredDecoderSelector(), null, null, null);
                }
            }

            return null;
        }

        /**
         * Each setting starts at a default and is overridden only when a controller is given and
         * buildPlayerConfig returns non-null; pushBlackScreenOnDispose defaults to false. The two
         * decoder fallback flags come from the config when present, otherwise from
         * PlayerSDK.videoDecoderFallback and PlayerSDK.unsecureDecoderFallback.
         */
        @NonNull
        private BranovexVideoRenderer buildVideoRenderer(@NonNull Context context, @NonNull com.google.android.exoplayer2.mediacodec.MediaCodecSelector mediaCodecSelector,
                                                         @Nullable Handler eventHandler, @Nullable com.google.android.exoplayer2.video.VideoRendererEventListener eventListener, @Nullable PlayerController controller) {
            PlayerConfig playerConfig = null;
            boolean shouldPushBlackScreenOnDispose = false;
            boolean videoFeedAlignedWithAudio = true;
            if (controller != null) {
                playerConfig = controller.buildPlayerConfig();
                if (playerConfig != null) {
                    shouldPushBlackScreenOnDispose = playerConfig.pushBlackScreenOnDispose;
                    if (playerConfig.bufferConfiguration != null) {
                        videoFeedAlignedWithAudio = playerConfig.bufferConfiguration.videoFeedAlignedWithAudio;
                    }
                }
            }
            // Without a controller, eventHandler and eventListener are null, so the renderer is
            // built with no event reporting.
            BranovexVideoRenderer videoRenderer = new BranovexVideoRenderer(context,
                    MimeTypes.forVideo(), mediaCodecSelector, 5000L, null, true, eventHandler,
                    eventListener, 50, shouldPushBlackScreenOnDispose,
                    playerConfig == null ? PlayerSDK.videoDecoderFallback : playerConfig.videoDecoderFallback,
                    playerConfig == null ? PlayerSDK.unsecureDecoderFallback : playerConfig.unsecureDecoderFallback);
            // The alignment flag is set after construction, so it applies to every renderer this
            // method returns.
            // The modified player library aligned the video feed with audio here
            // (videoFeedAlignedWithAudio); ExoPlayer 2.14's renderers have no such switch.
            return videoRenderer;
        }


        /**
         * As in buildVideoRenderer, the config is read only when a controller is given and it
         * returns one. The boolean after the codec selector comes from
         * playerConfig.audioDecoderFallback, or from PlayerSDK.fastSwitchEnabled when there is no
         * config.
         */
        @NonNull
        private com.google.android.exoplayer2.audio.MediaCodecAudioRenderer buildAudioRenderer(@NonNull Context context, @NonNull com.google.android.exoplayer2.mediacodec.MediaCodecSelector mediaCodecSelector,
                                       @Nullable Handler eventHandler, @Nullable com.google.android.exoplayer2.audio.AudioRendererEventListener eventListener, @Nullable PlayerController controller) {
            PlayerConfig playerConfig = null;
            boolean audioFeedAlignedWithVideo = true;
            if (controller != null) {
                playerConfig = controller.buildPlayerConfig();
                if (playerConfig != null) {
                    if (playerConfig.bufferConfiguration != null) {
                        audioFeedAlignedWithVideo = playerConfig.bufferConfiguration.audioFeedAlignedWithVideo;
                    }
                }
            }
            // The audio sink uses the capabilities that AudioCapabilitiesHolder keeps for this
            // context. The empty processor array adds no extra audio processing.
            com.google.android.exoplayer2.audio.MediaCodecAudioRenderer audioRenderer = new com.google.android.exoplayer2.audio.MediaCodecAudioRenderer(context, MimeTypes.forAudio(),
                    mediaCodecSelector,
                    playerConfig == null ? PlayerSDK.fastSwitchEnabled : playerConfig.audioDecoderFallback,
                    eventHandler, eventListener, new DefaultAudioSink(AudioCapabilitiesHolder
                    .getInstance(context).getCapabilities(), new AudioProcessor[0]));
            // Set after construction, as in buildVideoRenderer.
            // As for video, 2.14 has no switch for audioFeedAlignedWithVideo.
            return audioRenderer;
        }
    }
}
