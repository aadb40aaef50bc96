/*
 * Builds ExoPlayer audio and video renderers for a player, either wired to a real DRM session
 * manager and the controller's event forwarding (createDrmRenderer) or as bare instances used only
 * to query capabilities (createRenderer). Subclasses decide availability, which track types and
 * DRM setups they handle, and how the DRM session manager is made. Both public paths check
 * supportsDrm first and return null when it refuses. Decoder fallback switches come from the
 * controller's PlayerConfig when one is built, otherwise from PlayerSDK's static flags.
 */
package com.branovex.android.player;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.RendererFactoryProvider.RendererHolder;
import com.branovex.android.player.RendererFactoryProvider.TrackType;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.MimeTypes;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;

abstract class BaseRendererFactory implements RendererFactoryProvider.RendererFactory {

    /**
     * Called only from createDrmRenderer, after supportsDrm has accepted the track type and
     * configuration; a failure here reaches that caller as BranovexPlayerException.
     */
    protected abstract com.google.android.exoplayer2.drm.DrmSessionManager createDrmSessionManager(@NonNull PlayerController controller, @Nullable DrmConfiguration configuration, RendererFactoryProvider.TrackType trackType) throws BranovexPlayerException;

    @Override
    public abstract boolean isAvailable();

    @Override
    public abstract boolean supportsDrm(@NonNull TrackType trackType, @Nullable DrmConfiguration drmConfiguration);

    /**
     * Builds a MediaCodecAudioRenderer with the default codec adapter and an audio sink whose
     * capabilities come from the shared AudioCapabilitiesHolder. Decoder fallback is taken from
     * the PlayerConfig when the controller yields one, else from PlayerSDK.fastSwitchEnabled. With
     * a null controller, as in capability probing, no config is read at all.
     */
    @NonNull
    private BaseRenderer createAudioRenderer(@NonNull Context context,
                                     @NonNull com.google.android.exoplayer2.mediacodec.MediaCodecSelector mediaCodecSelector, @Nullable com.google.android.exoplayer2.drm.DrmSessionManager drmSessionManager, @Nullable DrmConfiguration drmConfiguration, @Nullable Handler eventHandler, @Nullable com.google.android.exoplayer2.audio.AudioRendererEventListener eventListener, @Nullable PlayerController controller) {
        PlayerConfig playerConfig = null;
        boolean audioFeedAlignedWithVideo = true;
        if (controller != null) {
            playerConfig = controller.buildPlayerConfig();
            if (playerConfig != null && playerConfig.bufferConfiguration != null) {
                audioFeedAlignedWithVideo = playerConfig.bufferConfiguration.audioFeedAlignedWithVideo;
            }

        }
        MediaCodecRenderer renderer = new com.google.android.exoplayer2.audio.MediaCodecAudioRenderer(context, MediaCodecAdapter.Factory.DEFAULT, mediaCodecSelector,
                playerConfig == null?PlayerSDK.fastSwitchEnabled:playerConfig.audioDecoderFallback,
                eventHandler, eventListener,
                new DefaultAudioSink(AudioCapabilitiesHolder.getInstance(context).getCapabilities(), new AudioProcessor[0]));
        // The alignment flag was applied after construction; ExoPlayer 2.14 renderers have no such switch.
        return renderer;
    }

    /**
     * Builds a BranovexVideoRenderer. Without a controller or config, pushBlackOnDispose stays
     * false and the two decoder fallback flags come from PlayerSDK.adaptiveEnabled and
     * PlayerSDK.seekEnabled; with a config, they come from videoDecoderFallback and
     * unsecureDecoderFallback.
     */
    @NonNull
    private BaseRenderer createVideoRenderer(@NonNull Context context, @NonNull com.google.android.exoplayer2.mediacodec.MediaCodecSelector mediaCodecSelector, @Nullable com.google.android.exoplayer2.drm.DrmSessionManager drmSessionManager, @Nullable DrmConfiguration drmConfiguration, @Nullable Handler eventHandler, @Nullable com.google.android.exoplayer2.video.VideoRendererEventListener eventListener, @Nullable PlayerController controller) {
        boolean pushBlackOnDispose = false;
        boolean videoFeedAlignedToAudio = true;
        PlayerConfig playerConfig = null;
        if(controller!=null) {
            playerConfig = controller.buildPlayerConfig();
            if (playerConfig != null) {
                pushBlackOnDispose = playerConfig.pushBlackScreenOnDispose;
                if(playerConfig.bufferConfiguration != null) {
                    videoFeedAlignedToAudio = playerConfig.bufferConfiguration.videoFeedAlignedWithAudio;
                }
            }
        }
        // The DRM flag argument is true whenever there is no DRM configuration and otherwise
        // mirrors its persistent field, so a non-persistent configuration passes false.
        BranovexVideoRenderer videoRenderer = new BranovexVideoRenderer(context, MediaCodecAdapter.Factory.DEFAULT,
                mediaCodecSelector, 5000, drmSessionManager,
                drmConfiguration == null || drmConfiguration.persistent,
                eventHandler, eventListener, 50, pushBlackOnDispose,
                playerConfig == null?PlayerSDK.adaptiveEnabled:playerConfig.videoDecoderFallback,
                playerConfig == null?PlayerSDK.seekEnabled:playerConfig.unsecureDecoderFallback);
        return videoRenderer;
    }

    /**
     * Builds the playback renderer for one track type, with listeners that forward to the
     * controller's event dispatcher on its main handler. Only Audio and Video produce a holder;
     * Subtitle and any other type return null, as does a refused supportsDrm, but for an accepted
     * type createDrmSessionManager still runs first and can throw.
     */
    @Nullable
    @Override
    public RendererHolder createDrmRenderer(@NonNull TrackType trackType, @NonNull PlayerController controller, @Nullable DrmConfiguration drmConfiguration) throws BranovexPlayerException {
        RendererHolder holder = null;
        if (supportsDrm(trackType, drmConfiguration)) {
            com.google.android.exoplayer2.drm.DrmSessionManager drmSessionManager = createDrmSessionManager(controller, drmConfiguration, trackType);
            com.google.android.exoplayer2.audio.AudioRendererEventListener analyticsListener;
            com.google.android.exoplayer2.video.VideoRendererEventListener videoErrorListener;
            switch (trackType) {
                case Audio:
                    analyticsListener = new AudioErrorForwarder(controller.getEventDispatcher());
                    holder = new RendererHolder(
                            createAudioRenderer(controller.getContext(), controller.getMediaCodecSelector(),
                                    drmSessionManager, drmConfiguration, controller.getMainHandler(), analyticsListener, controller), null);
                    break;
                case Video:
                    videoErrorListener = new VideoEventForwarder(controller.getEventDispatcher());
                    holder = new RendererHolder(
                            createVideoRenderer(controller.getContext(), controller.getMediaCodecSelector(),
                                    drmSessionManager, drmConfiguration, controller.getMainHandler(), videoErrorListener, controller), null);
                    break;
            }
        }
        return holder;
    }

    /**
     * Builds a detached renderer for capability checks: no handler, listener or controller, a
     * fresh PreferredDecoderSelector and the do-nothing DummyDrmSessionManager, so the fallback
     * flags come from the PlayerSDK statics. Returns null for types other than Audio and Video, or
     * when supportsDrm refuses.
     */
    @Nullable
    @Override
    public com.google.android.exoplayer2.RendererCapabilities createRenderer(@NonNull Context context, @NonNull TrackType trackType, @Nullable DrmConfiguration drmConfiguration) {
        com.google.android.exoplayer2.RendererCapabilities trackStream = null;
        if (supportsDrm(trackType, drmConfiguration)) {
            switch (trackType) {
                case Audio:
                    trackStream = createAudioRenderer(context, new PreferredDecoderSelector(),
                            new DummyDrmSessionManager(), drmConfiguration, null, null, null);
                    break;
                case Video:
                    trackStream = createVideoRenderer(context, new PreferredDecoderSelector(),
                            new DummyDrmSessionManager(), drmConfiguration, null, null, null);
                    break;
            }
        }
        return trackStream;
    }

    /**
     * Throws when the device runs an older Android release than minimumApi; for example minimumApi
     * 23 on a device at API 21 fails with "Expected Android API 23 but found 21", while equal
     * levels pass.
     */
    void checkApiLevel(int minimumApi) throws BranovexPlayerException {
        int APILevel = Build.VERSION.SDK_INT;
        if (APILevel < minimumApi) {
            throw new BranovexPlayerException(2, 12, "Expected Android API " + minimumApi + " but found " + APILevel, null);
        }
    }

    /**
     * Placeholder for probing. It returns no sessions and no crypto type for any format,
     * and its release hooks do nothing.
     */
    private class DummyDrmSessionManager implements com.google.android.exoplayer2.drm.DrmSessionManager {

        @Nullable
        @Override
        public DrmSession acquireSession(Looper playbackLooper, @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
            return null;
        }

        @Nullable
        @Override
        public Class<? extends com.google.android.exoplayer2.drm.ExoMediaCrypto> getExoMediaCryptoType(Format format) {
            return null;
        }

        @Override
        public void prepare() {

        }

        @Override
        public void release() {

        }
    }
}
