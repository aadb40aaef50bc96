/*
 * Registers thumbnail support with the player SDK and builds the objects that turn a thumbnail
 * track into images. onRegister installs a controller factory and a download parser, and also a
 * view component that adds a ThumbnailRenderer to the player's root view when the layer flag is
 * set. Each player gets a ThumbnailController that binds the renderer to itself and forwards
 * requests to a provider. That provider comes from the first sideloaded thumbnail track in
 * onConfigure or, once the player is prepared, from the player's own thumbnail tracks.
 * createThumbnailFromSource picks the provider from the track's type or URL extension, and the
 * download parser reuses it to produce download targets.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerPlugin;
import com.branovex.android.PlayerSDK;
import com.branovex.android.downloader.DownloadParser;
import com.branovex.android.downloader.DownloadTarget;
import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.ComponentFactory;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlaybackEventListener2;
import com.branovex.android.player.PlayerStateListener;
import com.branovex.android.player.PlayerView;
import com.branovex.android.player.PlayerViewPlugin;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.utils.ViewScanner;
import com.branovex.utils.Logger;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Plugin for displaying thumbnails.
 */
public class ThumbnailPlugin extends PlayerPlugin {
    /**
     * Bundle key for <code>ThumbnailData</code> entries.
     */
    public static final String THUMBNAIL_DATA_KEY = "com.branovex.thumbnail.data";
    private static final String TAG = "ThumbsPlugin";
    /**
     * Constant for unspecified thumbnail type.
     */
    public static final int THUMBNAIL_TYPE_UNSPECIFIED = 0;
    /**
     * Constant for JPG thumbnail type.
     */
    public static final int THUMBNAIL_TYPE_JPG = 1;
    /**
     * Constant for VTT thumbnail type.
     */
    public static final int THUMBNAIL_TYPE_VTT = 2;
    public static final int THUMBNAIL_TRACK_TYPE = 87;
    /**
     * Default loading strategy.
     */
    public static final ThumbnailSchedule DEFAULT_LOADING_STRATEGY = new ThumbnailSchedule.ThumbnailScheduleBuilder().setMinSpacingUs(-9223372036854775807L).addTime(1, TimeUnit.MINUTES).addTime(15, TimeUnit.SECONDS).addStep(1).build();
    /**
     * Loading strategy used when creating thumbnail download resources.
     */
    public static final ThumbnailSchedule DOWNLOAD_LOADING_STRATEGY = new ThumbnailSchedule.ThumbnailScheduleBuilder().setMinSpacingUs(0L).addStep(1).build();
    /**
     * Read only in onRegister; when false, no view component is registered, and rebindController
     * then finds a renderer only if the app's own layout supplies one with THUMBNAIL_VIEW_ID.
     */
    private final boolean layerEnabled;
    /**
     * Resource id of the thumbnail display view.
     */
    @IdRes
    public static final int THUMBNAIL_VIEW_ID = app.resources6.R.id.thumbnail_view;
    /**
     * Read once in onRegister when the controller factory is built, so setLoadingStrategy only
     * reaches controllers if it is called before the plugin is registered.
     */
    @NonNull
    private ThumbnailSchedule loadingStrategy;

    public ThumbnailPlugin(boolean layerEnabled) {
        this.loadingStrategy = DEFAULT_LOADING_STRATEGY;
        this.layerEnabled = layerEnabled;
    }

    /**
     * Manually create a ThumbGenerator for given thumbDataTrack
     */
    @Nullable
    public static ThumbGenerator createThumbnail(@NonNull PlayerController player, @NonNull ThumbnailDataTrack thumbDataTrack, @NonNull ThumbnailSchedule loadingStrategy, @Nullable String manifestUrl) {
        // Passing a null source makes createThumbnailFromSource build its own reader on the
        // player's network client.
        return createThumbnailFromSource(player, thumbDataTrack, loadingStrategy, manifestUrl, null);
    }
    /**
     * Resolves the track URL against the manifest URL and then picks the provider. An explicit
     * track type wins; otherwise the lowercased last path segment decides, so a segment such as
     * "Thumbs.VTT" matches ".vtt" and yields a VttThumbnailProvider. JPG tracks also take the
     * track's interval and width/height. An explicit type other than JPG, VTT or 3 returns null,
     * while an unspecified type that no extension resolves throws IllegalArgumentException.
     */
    @Nullable
    public static ThumbGenerator createThumbnailFromSource(@NonNull PlayerController player, @NonNull ThumbnailDataTrack thumbDataTrack, @NonNull ThumbnailSchedule loadingStrategy, @Nullable String manifestUrl, @Nullable ThumbDataSource source) {
        ThumbGenerator thumbnailProvider = null;
        String url = thumbDataTrack.getAbsoluteUrl(manifestUrl);
        Uri uri = Uri.parse(url);
        int type = thumbDataTrack.getType();
        if (type == THUMBNAIL_TYPE_UNSPECIFIED) {
            // Infer the type from the file extension
            String lastPath = uri.getLastPathSegment().toLowerCase();
            if (lastPath.endsWith(".bif")) {
                type = 3;
            } else if (lastPath.endsWith(".vtt")) {
                type = THUMBNAIL_TYPE_VTT;
            } else if (lastPath.endsWith(".jpg")) {
                type = THUMBNAIL_TYPE_JPG;
            }
        }

        // With no caller-supplied source, reads go through the player's network client, and
        // caching wraps that reader with preloading on unless the track disables it. A supplied
        // source is used as is, so the track's caching flags have no effect then.
        if (source == null) {
            source = new ExoPlayerThumbnailSource(player.getNetworkClient().createDataSource());
            if (thumbDataTrack.isCachingEnabled()) {
                source = new CachedThumbnailLoader(source, !thumbDataTrack.isPreloadDisabled());
            }
        }
        if (type == THUMBNAIL_TYPE_UNSPECIFIED) {
            throw new IllegalArgumentException("Unable to infer the type of thumbnails from " + url + ". Please specify the ThumbnailData.type explicitly");
        } else if (type != THUMBNAIL_TYPE_JPG) {
            if (type == THUMBNAIL_TYPE_VTT) {
                thumbnailProvider = new VttThumbnailProvider(source, player, loadingStrategy, uri);
            } else if (type == 3) {
                // Unlike the JPG and VTT providers, the BIF provider is built without the loading
                // strategy.
                thumbnailProvider = new BifThumbnailProvider(source, player, uri);
            }
        } else {
            thumbnailProvider = new JpgThumbnailProvider(source, player, loadingStrategy, url, thumbDataTrack.getInterval(), new Point(thumbDataTrack.getWidth(), thumbDataTrack.getHeight()));
        }
        return thumbnailProvider;
    }

    /**
     * @return The name of this plugin.
     */
    @Override
    @NonNull
    public String getName() {
        return "thumbnails";
    }

    @Override
    protected void onRegister() {
        PlayerSDK.registerPlayerControllerPlugin(new ThumbnailControllerFactory(this.loadingStrategy));
        PlayerSDK.registerDownloadablePlugin(new ThumbnailDownloadHandler());
        if (this.layerEnabled) {
            PlayerSDK.registerPlayerViewPlugin(new ThumbnailLayerFactory());
        }

    }
    /**
     * A null schedule or one whose iterator yields nothing is rejected, and the previous strategy
     * stays in place.
     */
    public void setLoadingStrategy(@NonNull ThumbnailSchedule loadingStrategy) {
        if (loadingStrategy == null) {
            throw new IllegalArgumentException("LoadingStrategy must be non-null");
        } else if (!loadingStrategy.iterator().hasNext()) {
            throw new IllegalArgumentException("LoadingStrategy must have at least 1 Wave");
        } else {
            this.loadingStrategy = loadingStrategy;
        }
    }

    private static class ThumbnailLayerFactory implements PlayerViewPlugin {
        private ThumbnailLayerFactory() {
        }

        @Override
        @Nullable
        public PlayerViewPlugin.PlayerViewComponent createViewComponent() {
            return new ThumbnailPlugin.ThumbnailLayer();
        }
    }
    /**
     * Owns the ThumbnailRenderer carrying THUMBNAIL_VIEW_ID. hide, show and clear act on it only
     * after createView has produced it; before that, each one just logs a warning.
     */
    public static class ThumbnailLayer extends PlayerViewPlugin.AbstractViewComponent<ThumbnailRenderer> {
        public ThumbnailLayer() {
        }

        @Override
        public int getOrder() {
            return 100;
        }

        @Override
        @IdRes
        protected int getViewId() {
            return ThumbnailPlugin.THUMBNAIL_VIEW_ID;
        }

        @Override
        protected void configureView(@NonNull PlayerView playerView, @NonNull ThumbnailRenderer thumbnailView) {
            // The renderer is added as the last child of the player's root view instead of being
            // placed by the host layout.
            playerView.getRootView().addView(thumbnailView);
        }

        @Override
        @Nullable
        protected ThumbnailRenderer createView(@NonNull PlayerView playerView) {
            return new ThumbnailRenderer(playerView.getContext());
        }

        public void hide() {
            ThumbnailRenderer thumbnailView = this.getView();
            if (thumbnailView != null) {
                thumbnailView.setVisibility(View.GONE);
            } else {
                Logger.warn(ThumbnailPlugin.TAG, "hide() called but no ThumbnailView set");
            }

        }

        public void show(long stime, @NonNull ThumbnailRenderer.ThumbnailLayoutCallback callback) {
            this.showWithOptions(stime, callback, 0);
        }

        /**
         * The renderer is made visible before it is asked to draw the thumbnail for stime. opts is
         * passed through unchanged, and show always passes 0.
         */
        public void showWithOptions(long stime, @NonNull ThumbnailRenderer.ThumbnailLayoutCallback callback, int opts) {
            ThumbnailRenderer thumbnailView = this.getView();
            if (thumbnailView != null) {
                thumbnailView.setVisibility(View.VISIBLE);
                thumbnailView.showThumbnail(stime, callback, opts);
            } else {
                Logger.warn(ThumbnailPlugin.TAG, "show() called but no ThumbnailView set");
            }

        }

        public void clear() {
            ThumbnailRenderer thumbnailView = this.getView();
            if (thumbnailView != null) {
                thumbnailView.clearThumbnail();
            } else {
                Logger.warn(ThumbnailPlugin.TAG, "clear() called but no ThumbnailView set");
            }

        }
    }

    /**
     * A per-player component that registers itself with the renderer, not its provider, so the
     * provider can be destroyed and recreated without rebinding the view. Each ThumbGenerator call
     * is forwarded to the current provider, or ignored when there is none.
     */
    private static class ThumbnailController implements ComponentFactory.ComponentListener, ThumbGenerator, PlayerStateListener {
        private ThumbGenerator provider;
        @NonNull
        private final PlayerController player;
        private ThumbnailRenderer thumbnailView;
        @NonNull
        private final ThumbnailSchedule loadingStrategy;
        /**
         * Builds the provider once the player is prepared, when its thumbnail tracks are
         * available.
         */
        private final PlaybackEventListener2 playbackListener = new AbstractPlayerListener() {
            @Override
            public void onPrepared() {
                ThumbnailController.this.createProvider();
            }
        };

        ThumbnailController(@NonNull PlayerController player, @NonNull ThumbnailSchedule loadingStrategy) {
            this.player = player;
            player.addStateListener(this);
            player.addPlayerListener(this.playbackListener);
            this.thumbnailView = null;
            this.loadingStrategy = loadingStrategy;
        }

        /**
         * The previous renderer is unhooked before the new one is hooked, so only one renderer
         * pulls thumbnails from this controller. Passing the already bound view does nothing, and
         * passing null only unbinds.
         */
        private void setThumbnailView(ThumbnailRenderer thumbnailView) {
            if (thumbnailView != this.thumbnailView) {
                if (this.thumbnailView != null) {
                    this.thumbnailView.setThumbnailProvider(null);
                }

                this.thumbnailView = thumbnailView;
                if (thumbnailView != null) {
                    thumbnailView.setThumbnailProvider(this);
                }

            }
        }

        /**
         * An existing provider is kept, so one created from a sideloaded track in onConfigure is
         * not replaced at prepare time. Without thumbnail tracks nothing is created, and the cache
         * loader used here has preloading off.
         */
        private void createProvider() {
            if (this.provider == null) {
                if (this.player.getThumbnailTracks().size() > 0) {
                    //noinspection ConstantConditions
                    ExoPlayerThumbnailSource source = new ExoPlayerThumbnailSource(this.player.getNetworkClient().createDataSource());
                    CachedThumbnailLoader loader = new CachedThumbnailLoader(source, false);
                    this.provider = new DashThumbnailProvider(loader, this.player, this.loadingStrategy);
                }
            }
        }

        @Override
        public void rebindController(@NonNull PlayerController player) {
            // The cast requires any view with THUMBNAIL_VIEW_ID to be a ThumbnailRenderer. A
            // missing view gives null, which unbinds the current renderer.
            View view = player.getViewById(ThumbnailPlugin.THUMBNAIL_VIEW_ID);
            this.setThumbnailView((ThumbnailRenderer)view);
        }

        @Override
        public void onPlayerAttached(@NonNull PlayerController player) {
            // A provider built for the previous player is destroyed so requests cannot reach it,
            // and the listeners are then added to the newly attached player.
            if (this.provider != null) {
                this.provider.destroy();
                this.provider = null;
            }
            player.addStateListener(this);
            player.addPlayerListener(this.playbackListener);
        }

        @Override
        public void onRestore(@NonNull PlayerController player, @NonNull Bundle savedInstanceState) {
        }

        @Override
        public void destroy() {
            if (this.provider != null) {
                this.provider.destroy();
                this.provider = null;
            }
        }

        @Override
        public void onConfigure(PlayerController player, PlayerConfig config) {
            List<SideloadedTrack> sideloadedTracks = config.sideloadedTracks;
            String manifestUrl = config.url;
            // Only the first THUMBNAIL sideloaded track is used; its interval is kept in
            // milliseconds. An unrecognised extension throws from createThumbnailFromSource out of
            // onConfigure, before setThumbnailTrack runs.
            for(SideloadedTrack sideloadedTrack : sideloadedTracks) {
                if (sideloadedTrack.trackType == SideloadedTrack.TrackType.THUMBNAIL) {
                    ThumbnailDataTrack track = new ThumbnailDataTrack();
                    track.setUrl(sideloadedTrack.url);
                    track.setDurationUs(sideloadedTrack.durationUs);
                    track.setStartTimeUs(sideloadedTrack.offsetUs);
                    // For example, an intervalUs of 10,000,000 becomes an interval of 10,000 ms.
                    track.setInterval(TimeUnit.MICROSECONDS.toMillis(sideloadedTrack.intervalUs));
                    track.setCachingEnabled(true);
                    this.provider = ThumbnailPlugin.createThumbnailFromSource(player, track, this.loadingStrategy, manifestUrl, null);
                    player.setThumbnailTrack(track);
                    break;
                }
            }

        }

        @Override
        @NonNull
        public Class id() {
            return ThumbGenerator.class;
        }

        @Override
        @Nullable
        public Collection<Pair<Integer, View>> findSubtitleViews(@NonNull ViewGroup layout) {
            return ViewScanner.findViews(layout, ThumbnailPlugin.THUMBNAIL_VIEW_ID, ThumbnailRenderer.class);
        }

        @Override
        public void onPlayerDetached(PlayerController player) {
            // The renderer is cleared first so it stops showing an image from the provider that is
            // about to be destroyed.
            if (this.thumbnailView != null) {
                this.thumbnailView.clearThumbnail();
            }
            if (this.provider != null) {
                this.provider.destroy();
                this.provider = null;
            }
        }

        @Override
        @Nullable
        public DownloadTarget[] generate(String id, File targetDirectory, Bundle extras) {
            // Returns null while no provider exists, for example before prepare when no sideloaded
            // thumbnail track was configured.
            if (this.provider != null) {
                return this.provider.generate(id, targetDirectory, extras);
            } else {
                return null;
            }
        }

        @Override
        public void requestThumbnail(long msTime, ThumbGenerator.ThumbnailListener listener, int flag) {
            // Without a provider, the request is dropped and the listener is never called.
            if (this.provider != null) {
                this.provider.requestThumbnail(msTime, listener, flag);
            }

        }
    }

    private static class ThumbnailControllerFactory implements ComponentFactory {
        @NonNull
        private final ThumbnailSchedule loadingStrategy;

        public ThumbnailControllerFactory(@NonNull ThumbnailSchedule loadingStrategy) {
            this.loadingStrategy = loadingStrategy;
        }

        @Override
        @Nullable
        public ComponentFactory.ComponentLifecycle createComponent(PlayerController player) {
            return new ThumbnailPlugin.ThumbnailController(player, this.loadingStrategy);
        }
    }

    /**
     * Needs both the parcelable ThumbnailDataTrack under THUMBNAIL_DATA_KEY and the "INTENT_URL"
     * string; if either is missing, parse returns null without creating anything.
     */
    private static class ThumbnailDownloadHandler implements DownloadParser {
        private ThumbnailDownloadHandler() {
        }

        @Override
        @Nullable
        public DownloadTarget[] parse(String id, File outputPath, Bundle metadata) {
            ThumbnailDataTrack thumbnailData = (ThumbnailDataTrack) metadata.getParcelable(ThumbnailPlugin.THUMBNAIL_DATA_KEY);
            String url = metadata.getString("INTENT_URL");
            if ((thumbnailData != null) && (url != null)) {
                // A fresh controller built from the SDK context is created here only to supply the
                // network client for the download source.
                PlayerController player = new PlayerController(PlayerSDK.getContext());

                try {
                    ThumbGenerator generator = ThumbnailPlugin.createThumbnail(player, thumbnailData, ThumbnailPlugin.DOWNLOAD_LOADING_STRATEGY, url);
                    return generator != null ? generator.generate(id, outputPath, metadata) : null;
                } catch (Exception ex) {
                    Logger.error(ThumbnailPlugin.TAG, "Error while creating thumbnail download resource: " + ex.getMessage());
                    return null;
                }
            } else {
                return null;
            }
        }
    }
}
