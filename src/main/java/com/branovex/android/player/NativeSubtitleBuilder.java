/*
 * Supplies an ExoPlayer TextRenderer for subtitle tracks. Each instance registers a controller
 * plugin that gives every PlayerController an ExoSubtitleComponent, plus a named plugin, and each
 * getRendererFactory call hands out a fresh factory. The factory accepts the Subtitle track type
 * whatever the DRM or CAS settings are. It looks up the subtitle view and the ExoSubtitleComponent
 * on the controller and styles the view with SubtitlesStyle defaults. It then wires one listener
 * that feeds cues to the view and is also added as a text output of the component. Decoders are
 * picked by sample MIME type through the shared decoderFactory, using reflection to build them.
 */
package com.branovex.android.player;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerPlugin;
import com.branovex.android.PlayerSDK;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.android.utils.ViewScanner;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.Collection;
import java.util.List;

public class NativeSubtitleBuilder implements RendererFactoryProvider {
    private static final String LOG_TAG = "DefaultSubtitles";
    /**
     * Name of the native subtitles plugin
     */
    static final String NATIVE_SUBTITLES_ID = "subtitles-native";
    /**
     * Decoder factory that resolves the subtitle decoder class by MIME type.
     */
    private com.google.android.exoplayer2.text.SubtitleDecoderFactory decoderFactory = new com.google.android.exoplayer2.text.SubtitleDecoderFactory() {


        @SuppressWarnings("SwitchIntDef")
        @Override
        public com.google.android.exoplayer2.text.SubtitleDecoder createDecoder(Format format) {
            // Any failure leaves as an IllegalStateException wrapping the cause, including the
            // unsupported-format case just below and reflective constructor errors.
            try {
                final Class decoderClass = resolveDecoderClass(format.sampleMimeType);
                if (decoderClass == null) {
                    throw new IllegalArgumentException("Attempted to create decoder for unsupported format");
                }

                // The constructor shape depends on the type. The CEA-608 class takes the type
                // string and format.accessibilityChannel. The DVB and teletext classes take the list format.initializationData. Every
                // other class needs a no-argument constructor. A class added to
                // resolveDecoderClass must fit one of these shapes.
                if (format.sampleMimeType.equals("application/cea-608") || format.sampleMimeType.equals("application/x-mp4-cea-608")) {
                    return (com.google.android.exoplayer2.text.SubtitleDecoder) decoderClass.asSubclass(com.google.android.exoplayer2.text.SubtitleDecoder.class).getConstructor(String.class, int.class, long.class).newInstance(format.sampleMimeType, format.accessibilityChannel, com.google.android.exoplayer2.text.cea.Cea608Decoder.MIN_DATA_CHANNEL_TIMEOUT_MS);
                } else if (format.sampleMimeType.equals("application/dvbsubs")) {
                    return (com.google.android.exoplayer2.text.SubtitleDecoder) decoderClass.asSubclass(com.google.android.exoplayer2.text.SubtitleDecoder.class).getConstructor(List.class).newInstance(format.initializationData);
                } else if (format.sampleMimeType.equals("application/dvbttx")) {
                    return (com.google.android.exoplayer2.text.SubtitleDecoder) decoderClass.asSubclass(com.google.android.exoplayer2.text.SubtitleDecoder.class).getConstructor(List.class).newInstance(format.initializationData);
                } else {
                    return (com.google.android.exoplayer2.text.SubtitleDecoder) decoderClass.asSubclass(com.google.android.exoplayer2.text.SubtitleDecoder.class).getConstructor().newInstance();
                }
            } catch (Exception e) {
                throw new IllegalStateException("Unexpected error instantiating decoder", e);
            }
        }

        @Override
        public boolean supportsFormat(Format format) {
            // Must stay in step with createDecoder(): every type accepted here is one that createDecoder() will try to
            // instantiate.
            return resolveDecoderClass(format.sampleMimeType) != null;
        }

        @SuppressWarnings("SwitchIntDef")
        private Class<?> resolveDecoderClass(String mimeType) {
            // A null MIME type and any type not listed below both count as unsupported.
            if (mimeType == null) {
                return null;
            }

            // Classes looked up by name yield null when they are absent from the classpath, so the
            // format is reported as unsupported instead of failing.
            try {
                switch (mimeType) {
                    case "text/vtt":
                        return com.google.android.exoplayer2.text.webvtt.WebvttDecoder.class;
                    case "application/ttml+xml":
                        return Class.forName("com.google.android.exoplayer2.text.ttml.TtmlDecoder");
                    case "application/x-mp4-vtt":
                        return com.google.android.exoplayer2.text.webvtt.Mp4WebvttDecoder.class;
                    case "application/x-subrip":
                        return Class.forName("com.google.android.exoplayer2.text.subrip.SubripDecoder");
                    case "application/x-quicktime-tx3g":
                        return com.google.android.exoplayer2.text.tx3g.Tx3gDecoder.class;
                    case "application/cea-608":
                    case "application/x-mp4-cea-608":
                        return Class.forName("com.google.android.exoplayer2.text.cea.Cea608Decoder");
                    case "application/dvbsubs":
                        return com.google.android.exoplayer2.text.dvb.DvbDecoder.class;
                    case "application/dvbttx":
                        return com.google.android.exoplayer2.text.teletext.TeletextDecoder.class;
                    default:
                        return null;
                }
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    };

    public NativeSubtitleBuilder() {
        // Native subtitles uses ExoSubtitleComponent internally.
        PlayerSDK.registerPlayerControllerPlugin(new ExoSubtitleFactory());
        // Registers a plugin under NATIVE_SUBTITLES_ID; every construction of this builder repeats
        // both registrations.
        PlayerSDK.registerPlugin(new PlayerPlugin() {
            @NonNull
            @Override
            public String getName() {
                return NATIVE_SUBTITLES_ID;
            }

            @Override
            protected void onRegister() {
                // Nothing to do
            }
        });
    }

    @NonNull
    @Override
    public RendererFactory getRendererFactory() {
        // A new factory per call; all of them share this builder's decoderFactory.
        return new NativeSubtitleComponent();
    }


    class NativeSubtitleComponent implements RendererFactory {


        NativeSubtitleComponent() {

        }

        @Override
        public boolean isAvailable() {
            // Always false, so BasePlayerModelBuilder's selection uses this factory only when no
            // available factory supports the subtitle track.
            return false;
        }

        @Nullable
        @Override
        public RendererHolder createCasRenderer(
                @NonNull TrackType trackType, @NonNull PlayerController playerController,
                @Nullable CasConfiguration cas) throws BranovexPlayerException {
            // The CAS configuration is ignored; the result is the same renderer the unprotected
            // DRM path builds.
            return createDrmRenderer(trackType, playerController, null);
        }

        @Override
        public boolean supportsCas(@NonNull TrackType trackType, @Nullable CasConfiguration cas) {
            return trackType == TrackType.Subtitle;
        }

        @Nullable
        @Override
        public RendererHolder createDrmRenderer(
                @NonNull TrackType trackType, @NonNull PlayerController playerController,
                @Nullable DrmConfiguration drm) {
            if (supportsDrm(trackType, drm)) {
                // A missing view is only warned about. A missing ExoSubtitleComponent throws
                // IllegalStateException, which BasePlayerModelBuilder's catch of
                // BranovexPlayerException does not intercept.
                int viewId = DefaultPlayerComponents.SUBTITLES_VIEW_ID;
                SubtitleView view = (SubtitleView) playerController.getViewById(viewId);
                ExoSubtitleComponent exoSubtitleComponent = playerController.getComponent(ExoSubtitleComponent.class);
                if (exoSubtitleComponent == null) {
                    throw new IllegalStateException("ExoSubtitleComponent not found in PlayerController");
                }
                if (view == null) {
                    Logger.warn(LOG_TAG, "SubtitleView component View not found.");
                } else {
                    view.setStyle(new com.google.android.exoplayer2.ui.CaptionStyleCompat(
                            SubtitlesStyle.DEFAULT_FOREGROUND_COLOR,
                            SubtitlesStyle.DEFAULT_BACKGROUND_COLOR,
                            SubtitlesStyle.DEFAULT_WINDOW_COLOR,
                            mapStyleIndex(SubtitlesStyle.DEFAULT_EDGE_TYPE),
                            SubtitlesStyle.DEFAULT_EDGE_COLOR,
                            SubtitlesStyle.DEFAULT_TYPEFACE
                    ));
                }
                // The renderer is bound to the controller's main looper, and the holder keeps the
                // view id alongside it.
                com.google.android.exoplayer2.text.TextRenderer renderer = createTextRenderer(view, playerController.getMainHandler().getLooper(), exoSubtitleComponent);
                return new RendererHolder(renderer, viewId);
            }
            return null;
        }

        @Override
        public boolean supportsDrm(@NonNull TrackType trackType, @Nullable DrmConfiguration drm) {
            return trackType == TrackType.Subtitle;
        }

        @Nullable
        @Override
        public com.google.android.exoplayer2.RendererCapabilities createRenderer(@NonNull Context context, @NonNull TrackType trackType, @Nullable DrmConfiguration drm) {
            if (supportsDrm(trackType, drm)) {
                // Built with no view, looper or component for capability queries; any cues
                // reaching its listener are only logged.
                return createTextRenderer(null, null, null);
            }
            return null;
        }

        @NonNull
        private com.google.android.exoplayer2.text.TextRenderer createTextRenderer(@Nullable SubtitleView view, @Nullable Looper looper, @Nullable ExoSubtitleComponent subtitleComponent) {
            // The same listener is the renderer's output and, when a component is given, one of
            // that component's text outputs, so both see the same cues.
            final SubtitleViewListener listener = new SubtitleViewListener(view);
            if (subtitleComponent != null) {
                subtitleComponent.addTextOutput(listener);
            }
            return new com.google.android.exoplayer2.text.TextRenderer(listener, looper, decoderFactory);
        }

        // Maps the subtitle style edge type, unknown values map to 0
        private int mapStyleIndex(int desiredStyleIndex) {
            // Example: 3 stays 3, while 7 or -1 becomes 0.
            switch (desiredStyleIndex) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                default:
                    return 0;
            }
        }

        private class SubtitleViewListener implements com.google.android.exoplayer2.text.TextOutput, ComponentFactory.ViewComponent {
            /**
             * Replaced by rebindController when the listener moves to another controller; while it
             * is null, onCues drops the cues.
             */
            @Nullable
            private SubtitleView subtitleView;

            SubtitleViewListener(@Nullable SubtitleView subtitleView) {
                this.subtitleView = subtitleView;
            }

            @Override
            public void rebindController(@NonNull PlayerController newController) {
                subtitleView = (SubtitleView) newController.getViewById(DefaultPlayerComponents.SUBTITLES_VIEW_ID);
            }

            @Nullable
            @Override
            public Collection<Pair<Integer, View>> findSubtitleViews(@NonNull ViewGroup root) {
                // Returns the views under root that have the subtitles view id and are
                // SubtitleView instances.
                return ViewScanner.findViews(root, DefaultPlayerComponents.SUBTITLES_VIEW_ID, SubtitleView.class);
            }

            @Override
            public void onCues(@Nullable List<com.google.android.exoplayer2.text.Cue> cues) {
                if (subtitleView != null) {
                    subtitleView.setCues(cues);
                } else {
                    Logger.debug(LOG_TAG, "onCues with null SubtitleView");
                }
            }
        }
    }

    private class ExoSubtitleFactory implements ComponentFactory {
        @Nullable
        @Override
        public ComponentLifecycle createComponent(PlayerController player) {
            // Each controller gets its own component instance.
            return new ExoSubtitleComponent();
        }
    }

    public static class ExoSubtitleComponent extends TextOutputComponent {
        /**
         * Returns its own class, the same key createDrmRenderer passes to getComponent.
         */
        @NonNull
        @Override
        public Class id() {
            return ExoSubtitleComponent.class;
        }
    }

}
