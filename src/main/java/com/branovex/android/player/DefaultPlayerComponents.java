/*
 * Registers the SDK's built-in pieces with PlayerSDK when this plugin is registered: track and
 * view builders, three DRM factories, native subtitles, four player plugins, a subtitle renderer
 * factory and a subtitles view plugin. The view part works in two steps: the plugin hands out a
 * new DefaultSubtitlesView on each request, and that view creates a SubtitleView and attaches it
 * to the player's root view.
 */
package com.branovex.android.player;

import com.branovex.android.PlayerPlugin;
import com.branovex.android.PlayerSDK;
import com.branovex.android.subtitles.DefaultRendererFactory;
import com.branovex.android.views.PlayerViewBase;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.ui.SubtitleView;

import app.resources6.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DefaultPlayerComponents extends PlayerPlugin {

    public static final int SUBTITLES_VIEW_ID = R.id.exo_subtitles;

    @NonNull
    @Override
    public String getName() {
        return "default";
    }

    @Override
    protected void onRegister() {
        PlayerSDK.registerRendererPlugin(new DefaultTrackBuilder());
        PlayerSDK.registerRendererPlugin(new DefaultViewPlugin());
        PlayerSDK.registerRendererPlugin(new PlayReadyDrmFactory());
        PlayerSDK.registerRendererPlugin(new ClearKeyDrmFactory());
        PlayerSDK.registerRendererPlugin(new WidevineDrmFactory());
        PlayerSDK.registerRendererPlugin(new NativeSubtitleBuilder());
        // Add a subtitles view
        PlayerSDK.registerPlayerViewPlugin(new DefaultSubtitlesViewComponent());
        // Assigns a shared static field directly, so any subtitle manager set before this call is
        // replaced.
        PlayerSDK.subtitleManager = new DefaultRendererFactory();
        PlayerSDK.registerPlayerPlugin(new DashPlayerPlugin());
        PlayerSDK.registerPlayerPlugin(new ExtractorPlayerPlugin());
        PlayerSDK.registerPlayerPlugin(new SsPlayerPlugin());
        PlayerSDK.registerPlayerPlugin(new ExtractorPlugin());
    }

    private static class DefaultSubtitlesView extends PlayerViewBase<SubtitleView> {

        private static final String TAG = "ExoSubtitlesViewComponentImpl";

        @Override
        public int getOrder() {
            return 0;
        }

        @Override
        protected int getViewId() {
            return DefaultPlayerComponents.SUBTITLES_VIEW_ID;
        }

        @Override
        public void layoutChildren(int l, int t, int r, int b) {
            // The passed bounds are ignored and only a warning is logged, so the subtitles keep
            // whatever layout the root view gives them.
            Logger.warn(TAG, "Subtitles margins are not implemented");
        }

        @Override
        protected void configureView(@NonNull PlayerView view, @NonNull SubtitleView playerView) {
            // The SubtitleView is added straight to the player view's root view, not to a nested
            // container.
            view.getRootView().addView(playerView);
        }

        @Nullable
        @Override
        public Class id() {
            // Returns its own class as the identity, so every instance of this view reports the
            // same id.
            return DefaultSubtitlesView.class;
        }

        @Nullable
        @Override
        protected SubtitleView createView(@NonNull PlayerView view) {
            return new SubtitleView(view.getContext());
        }
    }

    private static class DefaultSubtitlesViewComponent implements PlayerViewPlugin {
        @Nullable
        @Override
        public PlayerViewPlugin.PlayerViewComponent createViewComponent() {
            // Each call builds a separate component, so no DefaultSubtitlesView instance is shared
            // between callers.
            return new DefaultSubtitlesView();
        }

        @Override
        public String toString() {
            return "DefaultSubtitlesViewComponent";
        }
    }
}
