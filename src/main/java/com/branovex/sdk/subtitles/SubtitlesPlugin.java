/*
 * Plugs native subtitle rendering into the player SDK. Registering the plugin adds a
 * per-controller component factory, a renderer factory, a view factory and the native library, and
 * installs an image subtitle factory on the SDK. When the player asks for a subtitle renderer, the
 * renderer factory looks up the subtitles view and the component on the controller, builds a
 * SubtitlesTrackRenderer on the controller's main looper and hands it to that component. The
 * enabled flag gates both renderer creation and the view binding's id, and is read each time those
 * are asked for.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources6.R;

import com.branovex.android.PlayerPlugin;
import com.branovex.android.PlayerSDK;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.ComponentFactory;
import com.branovex.android.player.NativeLibraries;
import com.branovex.android.player.AbstractComponentListener;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerViewPlugin;
import com.branovex.android.player.RendererFactoryProvider;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.RendererCapabilities;

public class SubtitlesPlugin extends PlayerPlugin {

    @IdRes
    public static final int SUBTITLES_COMPONENT_KEY = R.id.subtitles_view;

    private static final String LOG_TAG = "SubtitlesPlugin";

    /**
     * Defaults to true; a change affects only renderers and view ids requested afterwards.
     */
    private boolean enabled = true;

    @NonNull
    @Override
    public String getName() {
        return "subtitles-native-cl";
    }

    @Override
    protected void onRegister() {
        PlayerSDK.registerPlayerControllerPlugin(new SubtitlesComponentFactory());
        PlayerSDK.registerRendererPlugin(new DrmSupportFactory());
        PlayerSDK.registerPlayerViewPlugin(new SubtitleViewComponent(this));
        NativeLibraries.registerLibrary("subtitlesplugin");
        PlayerSDK.subtitleManager = new ImageSubtitleFactory();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private class DrmSupportFactory implements RendererFactoryProvider {

        @NonNull
        @Override
        public RendererFactory getRendererFactory() {
            return new DrmSupport();
        }

        class DrmSupport implements RendererFactory {
            @Override
            public boolean isAvailable() {
                return true;

            }

            @Nullable
            @Override
            public RendererHolder createCasRenderer(@NonNull TrackType trackType, @NonNull PlayerController controller, @Nullable CasConfiguration configuration) throws BranovexPlayerException {
                return null;
            }

            @Override
            public boolean supportsCas(@NonNull TrackType trackType, @Nullable CasConfiguration configuration) {
                return false;
            }

            @Nullable
            @Override
            public RendererHolder createDrmRenderer(@NonNull TrackType trackType, @NonNull PlayerController controller, @Nullable DrmConfiguration configuration) throws BranovexPlayerException {
                // Subtitle renderers are built through the DRM path for any subtitle track,
                // whatever the configuration. The component must already have been created by
                // SubtitlesComponentFactory for this controller, otherwise this throws
                // IllegalStateException.
                if (supportsDrm(trackType, configuration)) {
                    SubtitlesView subtitlesView = (SubtitlesView) controller.getViewById(R.id.subtitles_view);
                    SubtitlesComponent component = controller.getComponent(SubtitlesComponent.class);
                    if (component == null) {
                        throw new IllegalStateException("SubtitlesPluginComponent not found in PlayerController");
                    }
                    SubtitlesTrackRenderer subtitlesTrackRenderer = new SubtitlesTrackRenderer(subtitlesView, controller.getMainHandler().getLooper(), controller);
                    component.setViewComponent(subtitlesTrackRenderer);
                    return new RendererHolder(subtitlesTrackRenderer, null);
                }
                return null;
            }

            @Override
            public boolean supportsDrm(@NonNull TrackType trackType, @Nullable DrmConfiguration configuration) {
                // True only for subtitle tracks while the plugin is enabled; the DRM configuration
                // is not consulted.
                return isEnabled() && trackType == TrackType.Subtitle;
            }

            @Nullable
            @Override
            public RendererCapabilities createRenderer(@NonNull Context context, @NonNull TrackType trackType, @Nullable DrmConfiguration configuration) {
                // Returns the shared static capabilities object rather than a new renderer.
                if (supportsDrm(trackType, configuration)) {
                    return SubtitlesTrackRenderer.capabilities;
                }
                return null;
            }
        }
    }

    private static class SubtitlesComponent extends AbstractComponentListener {
        @NonNull
        @Override
        public Class id() {
            return SubtitlesComponent.class;
        }
    }

    private static class SubtitlesComponentFactory implements ComponentFactory {
        /**
         * Holds the most recently created component; each createComponent call replaces it with a
         * new one.
         */
        private SubtitlesComponent component = null;

        @Nullable
        @Override
        public ComponentLifecycle createComponent(PlayerController controller) {
            component = new SubtitlesComponent();
            return component;
        }

    }

    private static class SubtitleViewComponent implements PlayerViewPlugin {

        @NonNull
        private SubtitlesPlugin plugin;

        public SubtitleViewComponent(@NonNull SubtitlesPlugin plugin) {
            this.plugin = plugin;
        }

        @Nullable
        @Override
        public PlayerViewComponent createViewComponent() {
            // A new binding is made on each call, all sharing this plugin.
            return new SubtitleViewBinding(plugin);
        }

        @Override
        public String toString() {
            return "SubtitleViewComponent";
        }
    }

}
