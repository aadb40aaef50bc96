package com.branovex.android.player;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.branovex.analytics.Analytics;
import com.branovex.analytics.AnalyticsListener;
import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.analytics.CompositeAnalyticsListener;
import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdPlayer;
import com.branovex.android.drm.DrmEventListener;
import com.branovex.android.drm.DrmSessionHandler;
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.KeyStatus;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.RedirectListener;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.exceptions.FilterException;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.player.models.TimelineModel;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.subtitles.StyleTarget;
import com.branovex.android.subtitles.SubtitleViewStyler;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.utils.Logger;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.Util;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Coordinates opening, track selection and ExoPlayer creation for one playback session. A second
 * open is refused until the current one has been released.
 */
public class PlayerController {
    public static final int DEFAULT_HD_CONTENT_FILTER = 3;
    @NonNull
    private final ExoPlayerEventHandler exoPlayerEventHandler = new ExoPlayerEventHandler();
    @NonNull
    private final Context context;
    private final List<ComponentFactory.ComponentLifecycle> componentList;
    @NonNull
    private final List<RequestModifier> requestModifiers;
    @NonNull
    private final List<ResponseModifier> responseModifiers;
    @NonNull
    protected final PlayerEventDispatcher eventDispatcher;
    @NonNull
    protected AtomicReference<PlayerConfig> playerConfig;
    @NonNull
    protected final List<DrmSessionHandler<com.google.android.exoplayer2.drm.p_2>> drmSessionHandlers;
    protected com.google.android.exoplayer2.source.u_2 mediaSource;
    @NonNull
    private final Semaphore loadLock;
    @NonNull
    private AtomicReference<ExtendedTrackSelector> trackSelectorRef;
    @NonNull
    private final TimelineConverter timelineConverter;
    @NonNull
    private AtomicReference<AdPlayer> adPlayerRef;
    @NonNull
    private List<Renderer> renderers;
    @NonNull
    private PlayerModel playerModel;
    @NonNull
    private AtomicReference<AnalyticsListener> analyticsRef;
    @NonNull
    private AtomicReference<ExoPlayer> exoPlayerRef;
    @NonNull
    private final BandwidthMeterWrapper bandwidthMeter;
    @NonNull
    private final ControllerState controllerState;
    /**
     * The state exposed to the rest of the player
     */
    @NonNull
    private State state = State.Idle;
    /**
     * Last tracks set by an activated selection. The notified* fields below hold the last tracks
     * reported to listeners, so change events fire only on a real difference.
     */
    private boolean hasContent;
    private boolean prepared;
    private boolean pendingReset;
    @NonNull
    private Set<DrmSystem> drmSystems;
    @Nullable
    private PlayerConfigInterceptor configInterceptor;
    private boolean analyticsDisabled;
    private boolean analyticsNotified;
    private com.google.android.exoplayer2.e_2 audioSessionHandler;
    private int hdContentFilter = PlayerSDK.HD_CONTENT_FILTER;
    private int defaultSelection = 0;
    @Nullable
    DisplayReceiver displayReceiver;
    @NonNull
    private ConnectionState hdmiState = ConnectionState.Unknown;
    /**
     * Boxed, so null can mean that no value has been set.
     */
    private Boolean playWhenReady;
    private float playbackSpeed = 1.0f, volume = 1.0f;
    @NonNull
    private NetworkConfiguration networkConfig = PlayerConstants.DEFAULT_NETWORK_CONFIGURATION;
    @NonNull
    private TrickplayConfiguration trickplayConfiguration = new TrickplayConfiguration();
    @NonNull
    private VideoFilterConfiguration videoFilter = PlayerSDK.DEFAULT_VIDEO_FILTER;
    @Nullable
    private PlayerHandler.Task openTask;
    private boolean ended = false;
    @NonNull
    private ControlListener controls;
    @Nullable
    private List<FilterCollection.FilterCollectionCallback> pendingListeners;
    private boolean sourceReady;
    private boolean passthroughEnabled;
    @Nullable
    private AnalyticsMetaData analyticsMetaData;
    @Nullable
    private Surface surface;
    private Surface currentSurface;
    @Nullable
    private SubtitlesStyle subtitlesStyle;
    @Nullable
    private StyleTarget subtitleRenderer;
    @Nullable
    private String sessionId;
    @Nullable
    private VideoTrack currentVideoTrack;
    @Nullable
    private VideoTrack notifiedVideoTrack;
    @Nullable
    private AudioTrack currentAudioTrack;
    @Nullable
    private AudioTrack notifiedAudioTrack;
    @Nullable
    private SubtitleTrack currentSubtitleTrack;
    @Nullable
    private SubtitleTrack notifiedSubtitleTrack;
    @Nullable
    private PlayerView playerView;
    @Nullable
    private PlayerErrorHandler adListener;
    private SparseArray<View> viewsById;

    /**
     * A trickplay override, when set, takes precedence over the stored configuration.
     */
    @NonNull
    private TrickplayConfiguration currentTrickplayConfiguration() {
        TrickplayConfiguration cfg = this.trickplayOverride;
        if (cfg != null) {
            return cfg;
        } else {
            return this.trickplayConfiguration;
        }
    }

    @Nullable
    private VideoFilterConfiguration videoFilterOverride;

    @Nullable
    private Bundle savedState, intentExtras;
    @Nullable
    private TrickplayConfiguration trickplayOverride;

    /**
     * Passing a holder instead of a boolean lets callers pass null when the HDMI state is unknown.
     * Only a holder with true can suppress autostart.
     */
    protected static final class BooleanHolder {
        protected final boolean hdmiConnected;

        protected BooleanHolder(boolean hdmiConnected) {
            this.hdmiConnected = hdmiConnected;
        }
    }

    /**
     * Runs with loadLock held, which openInternal acquired. The lock is released only after the
     * ExoPlayer has been built and stored, so another open cannot race with player construction.
     */
    private synchronized void initPlayer(@NonNull PlayerPlugin plugin, @Nullable BooleanHolder hdmiHolder, @NonNull List<RendererFactoryProvider.RendererHolder> renderersPrepared) {
        BaseRenderer videoRenderer = null;
        for (int i = 0; i < renderersPrepared.size(); i++) {
            renderers.add(renderersPrepared.get(i).renderer);
            // 3 is the text track type, 2 the video track type
            if (renderersPrepared.get(i).renderer.f() == 3) {
                RendererFactoryProvider.RendererHolder holder = renderersPrepared.get(i);
                BaseRenderer renderer = holder.renderer;
                // A text renderer that styles itself is used directly. Otherwise a SubtitleView
                // registered under the holder's view id is wrapped. If there are several text
                // renderers, the last one found wins.
                if (renderer instanceof StyleTarget) {
                    subtitleRenderer = (StyleTarget) renderer;
                } else {
                    Integer viewId = holder.viewId;
                    if (viewId != null) {
                        View view = getViewById(viewId);
                        if (view instanceof SubtitleView) {
                            subtitleRenderer = new SubtitleViewStyler((SubtitleView) view);
                        }
                    }
                }
            } else if (renderersPrepared.get(i).renderer.f() == 2) {
                videoRenderer = renderersPrepared.get(i).renderer;
            }
        }
        //Bind our styler
        setSubtitlesStyle(subtitlesStyle);
        PlayerConfig options = playerConfig.get();
        if (options != null) {
            VideoTrackSelection.VideoTrackSelectionFactory mediaEnumerator = new VideoTrackSelection.VideoTrackSelectionFactory(this, videoRenderer);
            // The selector is built before the player. Its callbacks therefore read exoPlayerRef
            // lazily instead of capturing a player.
            ExtendedTrackSelector selector = new ExtendedTrackSelector(mediaEnumerator, new ExtendedTrackSelector.DrmCapabilityProvider() {
                @Override
                public int getSecurityLevel() {
                    ExoPlayer player = exoPlayerRef.get();
                    if (player == null) {
                        // No player yet, so the security level is reported as -1.
                        return -1;
                    }
                    return getDrmSecurityLevel(player);
                }

                @NonNull
                @Override
                public KeyStatus getDrmKeyStatus(@NonNull UUID uuid, int type) {
                    for (DrmSessionHandler<com.google.android.exoplayer2.drm.p_2> session : drmSessionHandlers) {
                        if (session instanceof BranovexDrmSessionManager) {
                            BranovexDrmSessionManager sessionManager = (BranovexDrmSessionManager) session;
                            // Only type 0 queries are answered, and only by managers for Video or
                            // Other tracks. The first status other than Unknown wins, and Unknown
                            // is returned when no manager knows the key.
                            if (type == 0 && (sessionManager.getTrackType() == RendererFactoryProvider.TrackType.Video
                                    || sessionManager.getTrackType() == RendererFactoryProvider.TrackType.Other)) {
                                KeyStatus status = sessionManager.getKeyStatusForUuid(uuid);
                                if (status != KeyStatus.Unknown) {
                                    return status;
                                }
                            }
                        }
                    }
                    return KeyStatus.Unknown;
                }
            }, new ExtendedTrackSelector.SelectionListener() {
                @Override
                public void onDrmKeysUpdated() {
                    eventDispatcher.notifyPrepared();
                }

                @Override
                public void onUnsupportedTrackType(int trackType) {
                    eventDispatcher.notifyError(new BranovexPlayerException(1, 9,
                            "No renderer found for content type: " + PlayerConstants.describeTrackType(trackType), null,
                            "FilterException"));
                }

                @Override
                public void onSelectionCreated(@NonNull ExtendedTrackSelector.SelectionState state) {
                    registerDrmSchemeData(state);
                }

                @Override
                public void onSelectionActivated(@NonNull ExtendedTrackSelector.SelectionState state) {
                    // The initial selection is skipped. Only later activations mark the controller
                    // prepared and publish tracks.
                    if (!state.isInitial) {
                        prepared = true;
                        // Compared before setPlayerModel replaces the model. Otherwise the
                        // comparison would always see the new model.
                        boolean change = !playerModel.equals(state.model);
                        setPlayerModel(state.model);
                        currentVideoTrack = state.videoTrack;
                        currentAudioTrack = state.audioTrack;
                        currentSubtitleTrack = state.subtitleTrack;
                        if (change) eventDispatcher.notifyModelChanged();
                        if (!Util.areEqual(notifiedVideoTrack, state.videoTrack))
                            eventDispatcher.notifyVideoTrackChanged(state.videoTrack);
                        if (!Util.areEqual(notifiedAudioTrack, state.audioTrack))
                            eventDispatcher.notifyAudioTrackChanged(state.audioTrack);
                        if (!Util.areEqual(notifiedSubtitleTrack, state.subtitleTrack))
                            eventDispatcher.notifySubtitleTrackChanged(state.subtitleTrack);
                        // Recorded after the comparisons, so activating the same track again
                        // raises no second event.
                        notifiedVideoTrack = state.videoTrack;
                        notifiedAudioTrack = state.audioTrack;
                        notifiedSubtitleTrack = state.subtitleTrack;
                    }
                }

                @Override
                public void onTrackRejected(int trackType, int rejectionReason) {
                    eventDispatcher.notifyError(FilterException.create(trackType, rejectionReason,
                            PlayerConstants.describeFilterReason(rejectionReason)
                    ));
                }
            }, options);
            trackSelectorRef.set(selector);
            // All selector settings are applied before the player is built, so the first track
            // selection already sees them.
            selector.setViewportSize(Util.P(context));
            applyDownloadTrackSelection(selector, options);
            setPlayerFlag(selector, getNetworkConfigurationFlag());
            applyPlayerOptions(selector, options);
            setVideoFilters(videoFilter, videoFilterOverride);
            configureCodec(selector, getMediaCodecSelector(), options);
            applyVideoLimit(selector, options);
            applyAudioTrackSelection(selector, options);
            // Listeners queued before a selector existed are handed over once. Clearing the list
            // means they are not added again.
            selector.addPostProcessors(pendingListeners);
            pendingListeners = null;
            applyGlobalSdkSettings();
            // Attached before the player is built.
            if (playerView != null) playerView.attachView();
            ExoPlayer player = new ExoPlayer.Builder(context, renderers.toArray(new Renderer[renderers.size()])).g(selector)
                    .e(getOrCreatePlayerDelegate())
                    .c(bandwidthMeter)
                    .f(Util.Y())
                    .i(options.useStandaloneMediaClock)
                    .a();
            exoPlayerRef.set(player);
            // Re-applies the stored trickplay settings, since only now is there a player to apply
            // them to.
            setTrickplayConfiguration(this.getTrickplayConfiguration());
            recreateAudioFocusManager();
            player.A3(exoPlayerEventHandler);

            addDrmListener(selector);
            // A surface set before the player existed is applied now. It is then cleared so it is
            // not applied a second time.
            if (surface != null) {
                setVideoSurface(surface);
                surface = null;
            }
            loadLock.release();
            //Apply volume
            if (volume != 1) setVolume(volume);
            // Either an ads request or an ad schedule switches to the ad path. There the media
            // source arrives asynchronously through the listener, not from
            // createDefaultMediaSource.
            if (options.advertsRequest != null || options.adSchedule != null) {
                AdPlayer adPlayer = adPlayerRef.get();
                // An ad player set beforehand is reused. Only when none is set is one created from
                // the request.
                if (adPlayer == null) {
                    adPlayer = createAdProvider(options.advertsRequest);
                    setAdPlayer(adPlayer);
                }
                if (adPlayer != null) {
                    adPlayer.setPlayerController(this);
                    ViewGroup view = adPlayer.getAdContainer();
                    if (playerView != null && view != null) {
                        playerView.getRootView().addView(view);
                    }
                    try {
                        adPlayer.initialize(options, plugin, new AdPlayer.AdPlayerListener() {
                            @Override
                            public void onSourceReady(@NonNull com.google.android.exoplayer2.source.u_2 source) {
                                ExoPlayer player = exoPlayerRef.get();
                                if (player != null) {
                                    audioSessionHandler.d(player.u3(), 2);
                                    player.r(source);
                                    // positionUs is in microseconds and the seek takes
                                    // milliseconds; for example 5_000_000 us becomes a seek to
                                    // 5000 ms. A value of 0 means no seek.
                                    if (options.positionUs > 0) {
                                        player.L(TimeUtils.microsToMillis(options.positionUs));
                                    }
                                    if (isAutoStartEnabled()) {
                                        play();
                                    }
                                } else {
                                    reportError(new BranovexPlayerException(2, 31, "Error player is null", null, null));
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Exception e) {
                                reportError(new BranovexPlayerException(2, 31, "Error creating media source", e, null));
                            }
                        });
                    } catch (Exception e) {
                        reportError(new BranovexPlayerException(2, 31, "Error creating media source", e, null));
                    }
                } else {
                    reportError(new BranovexPlayerException(2, 31, "Ad request is not supported", null, null));
                }
            } else {
                mediaSource = createDefaultMediaSource(plugin);
                audioSessionHandler.d(player.u3(), 2);
                player.r(mediaSource);
                if (options.positionUs > 0) {
                    // An InitialPositionProvider takes precedence over the configured start
                    // position.
                    if (timelineConverter.getInitialPositionProvider() != null) {
                        Logger.w("PlayerController", "Ignoring configuration positionUs since an InitialPositionProvider is set");
                    } else {
                        player.L(TimeUtils.microsToMillis(options.positionUs));
                    }
                }
                // Autostart is held back only when the config asks for it and a holder states that
                // HDMI is connected. With a null holder, playback autostarts as usual.
                boolean pauseOnHdmi = options.pauseOnHdmiConnected && hdmiHolder != null && hdmiHolder.hdmiConnected;
                if (isAutoStartEnabled() && !pauseOnHdmi) {
                    play();
                }
            }
        }
    }

    public void addPlaybackListener(@NonNull PlayerEventListener listener) {
        eventDispatcher.addPlaybackListener(listener);
    }

    @Nullable
    public <T> T getComponent(Class<T> type) {
        for (ComponentFactory.ComponentLifecycle componentLifecycle : componentList) {
            if (componentLifecycle.id().equals(type)) {
                return (T) componentLifecycle;
            }
        }
        return null;
    }

    @NonNull
    public List<ThumbnailDataTrack> getThumbnailTracks() {
        return playerModel.getThumbnailTracks();
    }

    public void openFromBundle(@NonNull Bundle intent) {
        // Either a non-empty INTENT_URL or INTENT_ADVERTS_DATA is required. An ads-only bundle
        // with no URL is accepted.
        if (intent == null || intent.getString("INTENT_URL", "").isEmpty() && intent.getParcelable("INTENT_ADVERTS_DATA") == null) {
            throw new IllegalArgumentException("Bundle is null or no content url has been provided");
        }
        PlayerConfig config;
        // Components see the raw bundle before the config is built from it. When analytics is
        // disabled, analytics components are skipped.
        for (ComponentFactory.ComponentLifecycle component : componentList) {
            if ((component instanceof AnalyticsListener) && analyticsDisabled) {
                continue;
            }
            try {
                component.onOpenBundle(this, intent);
            } catch (Exception e) {
                // A failing component is logged and skipped, so it cannot stop the open.
                Logger.e("PlayerController", "Error while delegating open bundle to player controller component for " + component.getClass() + ": " + e.getMessage(), e);
            }
        }
        config = new PlayerConfig.PlayerConfigBuilder(intent).build();
        // Missing keys keep the current secondary display and HD content filter.
        setSecondaryDisplay(intent.getInt("INTENT_SECONDARY_DISPLAY", getSecondaryDisplay()));
        setHdContentFilter(intent.getInt("INTENT_HD_CONTENT_FILTER", hdContentFilter));
        openWithConfig(config);
    }

    public void setAnalyticsDisabled(boolean disabled) {
        // Only affects later opens. Components of a session already opened are not removed.
        this.analyticsDisabled = disabled;
    }

    public void addDrmListener(@NonNull DrmEventListener listener) {
        eventDispatcher.addDrmListener(listener);
    }

    @Nullable
    public View getViewById(@IdRes int id) {
        return viewsById.get(id);
    }

    @NonNull
    public TimelineModel getPlaybackInfo() {
        TimelineConverter provider = timelineConverter;
        return provider.getTimelineModel();
    }

    public void openWithConfig(@NonNull PlayerConfig config) {
        this.openInternal(config, null);
    }

    public void addStateListener(@NonNull VideoFormatListener listener) {
        eventDispatcher.addFormatListener(listener);
    }

    //Package private

    @Nullable
    PlayerConfigInterceptor getConfigInterceptor() {
        return this.configInterceptor;
    }

    @NonNull
    TimelineConverter getTimelineConverter() {
        return timelineConverter;
    }

    void openInternal(@NonNull PlayerConfig config, @Nullable BooleanHolder hdmiConnected) {
        // tryAcquire never blocks. An open issued while another is loading is dropped with a
        // warning.
        if (!loadLock.tryAcquire()) {
            Logger.w("PlayerController", "The current controller should be released first");
            return;
        }
        // A config is still held from an earlier open. The lock taken above must be given back
        // before returning.
        if (playerConfig.get() != null) {
            Logger.w("PlayerController", "The current controller should be released first");
            loadLock.release();
            return;
        }
        // At least one of url or advertsRequest is required, and a url given as empty is rejected.
        // The lock is released before the throw so that a later open can proceed.
        if (config == null || (config.url == null && config.advertsRequest == null) || (config.url != null && config.url.isEmpty())) {
            loadLock.release();
            throw new IllegalArgumentException("Player Configuration is null or no content url has been provided");
        }
        playerConfig.set(config);
        List<AnalyticsListener> delegates = null;
        controls = new ControlHandler();
        // OR-ed with the current value, so looping stays enabled once it has been turned on.
        setLooping(config.enableLooping || isLooping());
        replaceConfigListener(config);
        applySideloadedTracks(config);
        pendingReset = false;
        // Resets the speed left from an earlier session. The field is then also set directly to 1.
        setPlaybackSpeed(1.0f);
        playbackSpeed = 1;
        // Stored only here. It is applied in initPlayer, once the player exists.
        volume = config.audioVolume;
        prepared = false;
        Analytics.setHeader("CL-Playback-URL", config.url);
        if (config.drmConfiguration != null) {
            Analytics.setHeader("CL-DRM-URL", config.drmConfiguration.url);
            Analytics.setHeader("CL-DRM-Offline-Id", config.drmConfiguration.offlineId);
            if (config.drmConfiguration instanceof DrmTodayConfiguration) {
                DrmTodayConfiguration config2 = (DrmTodayConfiguration) config.drmConfiguration;
                DrmSystem video = config2.getResolvedDrmType();
                DrmSystem audio = config2.getAudioDrmType();
                Analytics.setHeader("CL-DRM-RequestID", config2.requestId);
                Analytics.setHeader("CL-DRM-AssetID", config2.assetId);
                Analytics.setHeader("CL-DRM-VariantID", config2.variantId);
                Analytics.setHeader("CL-DRM-Type", video != null ? video.toString() : null);
                Analytics.setHeader("CL-DRM-Audio-Type", audio != null ? config2.getAudioDrmType().toString() : null);
                Analytics.setHeader("CL-DRM-Device-Level", config2.getSecurityLevel().toString());
            }
        }
        if (config.analyticsData != null) {
            setAnalyticsMetaData(config.analyticsData);
        }
        //Forward config to components
        if (analyticsRef.get() == null) {
            delegates = new ArrayList<>();
        }
        for (ComponentFactory.ComponentLifecycle component : componentList) {
            if ((component instanceof AnalyticsListener) && !analyticsDisabled && delegates != null) {
                delegates.add((AnalyticsListener) component);
            }
            if ((component instanceof AnalyticsListener) && analyticsDisabled) {
                continue;
            }
            try {
                component.onConfigure(this, config);
            } catch (Exception e) {
                Logger.e("PlayerController", "Error while delegating open state to player controller component for " + component.getClass() + ": " + e.getMessage(), e);
            }
        }
        // With no analytics components, or with analytics disabled, analyticsRef stays unset.
        if (delegates != null && !delegates.isEmpty()) {
            analyticsNotified = false;
            analyticsRef.set(new CompositeAnalyticsListener(delegates));
        }
        //Apply config
        defaultSelection = config.analyticsSessionType;
        videoFilter = config.videoFilter;
        // Any size filter other than the default replaces videoFilter with a copy that takes its
        // minimum width and height from videoSizeFilter.
        if (!PlayerConstants.DEFAULT_VIDEO_SIZE_FILTER.equals(config.videoSizeFilter)) {
            Logger.i("PlayerController", "Using video size filter with width = " + config.videoSizeFilter.x + " height = " + config.videoSizeFilter.y);
            VideoFilterConfiguration.VideoFilterConfigurationBuilder builder = new VideoFilterConfiguration.VideoFilterConfigurationBuilder(videoFilter);
            videoFilter = builder.setMinWidth(config.videoSizeFilter.x)
                    .setMinHeight(config.videoSizeFilter.y).setEnabled(false).build();
        }
        setAbrConfiguration(config.abrConfiguration);
        setBufferConfiguration(config.bufferConfiguration);
        setNetworkConfiguration(config.networkConfiguration);
        passthroughEnabled = config.trickplayEnabled;
        setTrickplayConfiguration(config.trickplayConfiguration);
        updateNetworkSession(config);
        ended = false;
        // Must come last. It works from the config, filters and settings stored above.
        prepareBackend(hdmiConnected);
    }

    public void setAdListener(@Nullable PlayerErrorHandler listener) {
        this.adListener = listener;
    }

    public void addNetworkListener(@NonNull RedirectListener listener) {
        eventDispatcher.addNetworkListener(listener);
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public TrickplayConfiguration getTrickplayConfiguration() {
        return trickplayConfiguration;
    }

    protected void openOnHdmiConnected(@NonNull Bundle bundle, @Nullable PlayerConfigInterceptor interceptor) {
        // An interceptor that returns null leaves the config built from the bundle unchanged.
        PlayerConfig config = new PlayerConfig.PlayerConfigBuilder(bundle).build();
        if (interceptor != null) {
            PlayerConfig adjusted = interceptor.adjustPlayerConfig(config);
            if (adjusted != null) {
                Logger.i("PlayerController", "Updated config before open");
                config = adjusted;
            }
        }
        Logger.i("PlayerController", "Open playback on HDMI connected");
        // Marks HDMI as connected, so a config with pauseOnHdmiConnected opens without autostart.
        openInternal(config, new BooleanHolder(true));
    }

    public void setHdContentFilter(int hdContentFilter) {
        this.hdContentFilter = hdContentFilter;
    }

    public void addEventListener(@NonNull MetadataListener listener) {
        eventDispatcher.addMetadataListener(listener);
    }

    @NonNull
    public VideoFilterConfiguration getVideoFilterConfiguration() {
        return videoFilter;
    }

    public void openBundle(@NonNull Bundle bundle) {
        openFromBundle(bundle);
    }

    public void addDisplayListener(PlayerQualityListener listener) {
        eventDispatcher.addTrackListener(listener);
    }

    private enum ConnectionState {
        Unknown, Connected, Disconnected
    }

    private interface ControlListener {
        void release();

        void applyTrickplay(@NonNull TrickplayConfiguration trickplayConfiguration);

        void detach(@NonNull PlayerController controller, boolean disconnectNetwork);

        void attach(@NonNull PlayerController playerController);

        void restoreState(Bundle bundle);

        void pause();

        /**
         * Position is given in microseconds.
         */
        void setPosition(long positionUs);
    }
}
