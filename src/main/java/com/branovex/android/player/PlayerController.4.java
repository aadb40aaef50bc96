package com.branovex.android.player;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.branovex.analytics.AnalyticsListener;
import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdMetadataSource;
import com.branovex.android.adverts.AdPlayer;
import com.branovex.android.drm.DrmSessionHolder;
import com.branovex.android.network.DefaultNetworkDataSourceFactory;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.NetworkDataSourceFactory;
import com.branovex.android.network.RedirectListener;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.subtitles.StyleTarget;
import com.branovex.android.utils.DrmUtils;
import com.branovex.utils.Logger;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public class PlayerController {

    private static final long ONE_SECOND_MS = 1000L;
    public static final int UNSET_INDEX = -1;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;
    private static final boolean HDMI_RECEIVER_ENABLED;

    static
    {
        // Read once when the class loads, so changing PlayerSDK.DISABLE_HDMI_RECEIVER later has no
        // effect here.
        HDMI_RECEIVER_ENABLED = !PlayerSDK.DISABLE_HDMI_RECEIVER;
    }

    @Nullable
    private Surface surface;
    @Nullable
    private StyleTarget subtitleRenderer;
    private Surface outputSurface;
    private com.google.android.exoplayer2.e_2 audioFocusManager;
    @Nullable
    private BroadcastReceiver broadcastReceiver;
    @Nullable
    private TrickplayConfiguration trickplayOverride;
    @Nullable
    private HlsDataCallbacks currentLoader;
    private boolean isPrepared;
    private boolean sourcePrepared;
    private Boolean playWhenReady;
    private boolean hasContent;
    private boolean forceReload;
    @Nullable
    private Bundle intentExtras;
    protected com.google.android.exoplayer2.source.u_2 mediaSource;
    private boolean sourceReady;
    @Nullable
    private AdaptiveTrackInfo currentVideoTrack;
    @Nullable
    private AdaptiveTrackInfo audioTrack;
    @Nullable
    private AudioTrack activeVideoFormat;
    @Nullable
    private AudioTrack activeAudioFormat;
    @Nullable
    private AudioTrack activeMedia;
    @Nullable
    private SubtitleTrack currentSource;
    @Nullable
    private SubtitleTrack audioRendition;
    private boolean initialized;
    @Nullable
    OpenPlayerTask openTask;
    @Nullable
    private LiveConfiguration liveConfiguration;
    @Nullable
    private PlayerView2 playerView;
    @Nullable
    private PlayerErrorHandler adListener2;
    @Nullable
    private VideoFilterConfiguration videoFilterOverride;
    @Nullable
    private com.google.android.exoplayer2.upstream.a0_2.b_2 dataSourceFactory;
    @Nullable
    private List<FilterCollection.Callback> pendingListeners;
    @Nullable
    private PlayerConfigInterceptor drmPolicy;

    @NonNull
    private final PlayerEventListener playerListener = new PlayerEventListener();

    @NonNull
    private PlaybackState2 state = PlaybackState2.Idle;

    private float volume = 1.0F;
    private int defaultSelection = 0;
    private int currentWindow = -1;

    @NonNull
    private final Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            updatePositionForState(getPlaybackState());
        }
    };

    @NonNull
    private VideoFilterConfiguration videoFilter = PlayerSDK.defaultVideoFilter;
    private boolean audioAttributesOverride = false;
    private boolean ended = false;

    @NonNull
    private final Handler mainHandler;
    @NonNull
    private final Semaphore loadLock;
    @NonNull
    protected final PlayerEventDispatcher eventDispatcher2;
    @NonNull
    private AtomicReference<ExtendedTrackSelector> activeSession;
    @NonNull
    private List<com.google.android.exoplayer2.v0_2> renderers;
    @NonNull
    private PlayerModel sideloadedTrackHolder;
    @NonNull
    private final TimelineConverter metadataTracker;
    @NonNull
    private AtomicReference<NetworkDataSourceFactory> networkClientRef;
    @NonNull
    private AtomicReference<AdPlayer> adBreakRef;
    @NonNull
    private AtomicReference<DashCallbackListener> adsInstanceReference;
    @NonNull
    private AtomicReference<AnalyticsListener> analyticsRef;
    @NonNull
    private AtomicReference<com.google.android.exoplayer2.o_2> exoPlayer;
    @NonNull
    protected AtomicReference<PlayerConfig> playerConfig;
    @NonNull
    protected final List<DrmSessionHolder<com.google.android.exoplayer2.drm.p_2>> drmSessions;
    @NonNull
    private final List<RequestModifier> networkListeners2;
    @NonNull
    private final List<ResponseModifier> networkListeners;
    @NonNull
    private PlaybackControls controls;

    private final class AdListenerBinding implements AdMetadataSource {
        @Nullable
        private AdMetadataSource.AdMetadataBundler adListener;

        @Nullable
        @Override
        public AdMetadataSource.AdMetadataBundler getAd() {
            return adListener;
        }

        @Override
        public void setAd(@Nullable AdMetadataSource.AdMetadataBundler listener) {
            this.adListener = listener;
        }
    }

    /**
     * Carries the HDMI connection flag from prepareBackend into OpenPlayerTask.
     */
    protected static final class BooleanHolder {
        protected final boolean hdmiConnected;

        protected BooleanHolder(boolean hdmiConnected) {
            this.hdmiConnected = hdmiConnected;
        }
    }

    /**
     * @return A client for requesting data over the initialized network client. If no client is currently registered,
     * one will be created.
     */
    @NonNull
    public NetworkDataSourceFactory getNetworkClient() {
        // The first call creates a default factory and caches it in networkClientRef; later calls
        // return the cached one until the reference changes.
        NetworkDataSourceFactory ro = this.networkClientRef.get();
        if (ro == null) {
            ro = new DefaultNetworkDataSourceFactory(
                    getContext(),
                    new com.google.android.exoplayer2.upstream.l0_2() {
                        @Override
                        public void b(com.google.android.exoplayer2.upstream.i_2 dataSource,
                                com.google.android.exoplayer2.upstream.k_2 dataSpec, boolean isNetwork) {
                            eventDispatcher2.notifyDataSourceRead(dataSource, dataSpec, isNetwork);
                        }

                        @Override
                        public void f(com.google.android.exoplayer2.upstream.i_2 dataSource,
                                com.google.android.exoplayer2.upstream.k_2 dataSpec, boolean isNetwork, int offset) {
                            eventDispatcher2.notifyDataSourceOpened(dataSource, dataSpec, isNetwork, offset);
                        }

                        @Override
                        public void h(com.google.android.exoplayer2.upstream.i_2 dataSource,
                                com.google.android.exoplayer2.upstream.k_2 dataSpec, boolean isNetwork) {
                            eventDispatcher2.notifyDataSourceClosed(dataSource, dataSpec, isNetwork);
                        }

                        @Override
                        public void j(com.google.android.exoplayer2.upstream.i_2 dataSource,
                                com.google.android.exoplayer2.upstream.k_2 dataSpec, boolean isNetwork) {

                        }
                    }, new RedirectListener() {
                @Override
                public void onRedirect(int sourceStatusCode, int targetStatusCode, @NonNull URL sourceUrl, @NonNull URL targetUrl) {
                    eventDispatcher2.notifyNetworkRequest(sourceStatusCode, targetStatusCode, sourceUrl, targetUrl);
                }
            }, this);

            this.networkClientRef.set(ro);
        }
        return ro;
    }

    /**
     * Returns all available {@link VideoTrackQuality} options for the currently selected track.
     *
     * @return A list of quality options.
     */
    @NonNull
    public List<VideoTrackQuality> getVideoTrackQualities() {
        final AdaptiveTrackInfo tracks = this.getVideoTracks();
        if (tracks == null) {
            // No selected video track yields an empty list, never null.
            return Collections.emptyList();
        }
        return tracks.getQualities();
    }

    public void pause2() {
        controls.pause();
    }

    public void setListener(@Nullable HlsDataCallbacks listener) {
        currentLoader = listener;
    }

    public void addStateListener(@NonNull PlayerStateListener listener) {
        this.eventDispatcher2.addBufferListener(listener);
    }

    @Nullable
    DrmSessionHolder<com.google.android.exoplayer2.drm.p_2> findDrmSession(TrackTypeProvider.TrackType trackType) {
        for (DrmSessionHolder<com.google.android.exoplayer2.drm.p_2> session : drmSessions) {
            if (session instanceof BranovexDrmSessionManager) {
                BranovexDrmSessionManager csm = (BranovexDrmSessionManager) session;
                final TrackTypeProvider.TrackType type = csm.getTrackType();
                // TrackType.Other matches every requested type. The first match in drmSessions
                // order wins, and sessions that are not BranovexDrmSessionManager are skipped.
                if (type == trackType || type == TrackTypeProvider.TrackType.Other) {
                    return session;
                }
            }
        }

        return null;
    }

    /**
     * @return Information about the currently selected video track
     */
    @Nullable
    public VideoTrackQuality getSelectedVideoQuality() {
        return sideloadedTrackHolder.getCurrentVideoQuality();
    }

    void seekWithCatchup(long position, @NonNull CatchupConfiguration.CatchupType type) {
        // The seek is issued before the catch-up type change is announced.
        this.seekTo(com.google.android.exoplayer2.g_2.b(position));
        eventDispatcher2.notifyCatchupConfigChanged(type);
    }

    public void setTimelineConverterListener(@Nullable TimelineConverterListener listener) {
        metadataTracker.setListener(listener);
    }

    public void addPlayerListener(@NonNull PlayerListener listener) {
        this.eventDispatcher2.addPlayerListener(listener);
    }

    public long getPositionMs() {
        final com.google.android.exoplayer2.t0_2 player = exoPlayer.get();
        if (player == null) {
            return -1;
        }

        // Non-negative values are multiplied by 1000, e.g. 7 becomes 7000; a negative value and a
        // missing player both give -1.
        final long time = player.y3();
        if (time >= 0) {
            return time * 1000;
        }
        return -1;
    }

    /**
     * @return <code>-2</code> if the initial or the manual selection of the ABR configuration applies, otherwise <code>-1</code>
     */
    public int getAbrTrackMode() {
        AbrConfiguration abrConfiguration = getAbrConfiguration();
        // -2 when the initial selection is kept and set (initialTrackSelection other than -1), or
        // when the manual selection matches one of the current qualities. A manual selection not
        // among them, or no video track, gives -1.
        if (abrConfiguration.keepInitialSelection && abrConfiguration.initialTrackSelection != -1) {
            return -2;
        }
        if (abrConfiguration.manualSelection != null) {
            List<VideoTrackQuality> availableQualities = getVideoTrackQualities();
            for (VideoTrackQuality quality : availableQualities) {
                if (VideoTrackSelection.isSameFormat(abrConfiguration.manualSelection, quality.toFormat())) {
                    return -2;
                }
            }
        }

        return -1;
    }

    public void stopPlayback() {
        controls.release();
    }

    public void addExoEventListener(@NonNull FilterCollection.Callback listener) {
        // Listeners added before a track selector exists are queued in pendingListeners, which is
        // created on first use; with a selector they go straight to it.
        final ExtendedTrackSelector selector = this.activeSession.get();
        if (selector != null) {
            selector.addPostProcessor(listener);
        } else {
            if (pendingListeners == null) {
                this.pendingListeners = new LinkedList<>();
            }
            this.pendingListeners.add(listener);
        }
    }

    @Nullable
    PlayerErrorHandler getOutputHolder() {
        return this.adListener2;
    }

    /**
     * @return The minimum width and height of the current video filter as {@link Point}
     */
    @NonNull
    public Point getSurfaceSize() {
        return new Point(this.videoFilter.minWidth, this.videoFilter.minHeight);
    }

    @SuppressLint("WrongConstant")
    protected void prepareBackend(@Nullable BooleanHolder hdmiConnected) {
        final PlayerConfig config = this.playerConfig.get();
        if (config == null) {
            // Every exit from this method releases loadLock exactly once; a new exit path without
            // a release would leave releasePlayer2 waiting for a permit forever.
            loadLock.release();
            Logger.w("PlayerController", "No playback state available, unable to prepare player!");
            return;
        }

        Logger.d("PlayerController", "Initializing player backend for: " + config.url);
        Logger.d("PlayerController", "" + getBufferConfiguration());
        Logger.d("PlayerController", "" + getLiveConfiguration());

        final PlayerPlugin plugin = findMediaSourceFactory(config);

        if (plugin != null) {
            // The analytics session is only reported while defaultSelection is 0; releasePlayer
            // resets it to 0 for the next item.
            if (defaultSelection == 0) {
                reportAnalyticsSession();
            }
            // The permit is returned before the task starts, so a release during opening is not
            // blocked and can mark openTask cancelled.
            loadLock.release();
            openTask = new OpenPlayerTask(plugin, hdmiConnected);
            openTask.execute();
        } else {
            loadLock.release();
            // The permit is returned before the error is reported, so any release reached from the
            // error path does not wait on this call.
            this.reportError(new BranovexPlayerException(2, 11, "No playback plugin is found", null));
        }
    }

    public void setDataSourceFactory(@Nullable com.google.android.exoplayer2.upstream.a0_2.b_2 sourceFactory) {
        this.dataSourceFactory = sourceFactory;
    }

    public void addRequestInterceptor(@NonNull RequestModifier listener) {
        this.networkListeners2.add(listener);
    }

    /**
     * @return The {@link AdaptiveTrackInfo} for the selected video track or null if no track has been selected or no video content is present.
     */
    @Nullable
    public AdaptiveTrackInfo getVideoTracks() {
        return currentVideoTrack;
    }

    /**
     * @return If multiple DRM sessions are configured, this method will first request the DRM status of the default
     * type, then the one for video, before defaulting back to the audio DRM session.
     */
    public Map<String, String> getDrmProperties() {
        // Lookup order is Other, then Video, then Audio; the first non-null map wins, and null is
        // returned when none has one.
        Map<String, String> values = getDrmPropertiesFor(TrackTypeProvider.TrackType.Other);
        if (values == null) {
            values = getDrmPropertiesFor(TrackTypeProvider.TrackType.Video);
            if (values == null) {
                values = getDrmPropertiesFor(TrackTypeProvider.TrackType.Audio);
            }
        }

        return values;
    }

    public void addResponseListener(@NonNull ResponseModifier listener) {
        this.networkListeners.add(listener);
    }

    @Nullable
    public HlsDataCallbacks getListener() {
        return currentLoader;
    }

    @NonNull
    public List<AdaptiveTrackInfo> getAvailableTracks() {
        return sideloadedTrackHolder.getVideoTracks();
    }

    /**
     * Returns the content protection properties for the requested track type. If no DRM session for the
     * requested type is available, null will be returned.
     *
     * @param trackType The desired track type
     * @return A map of properties or null
     */
    @Nullable
    public Map<String, String> getDrmPropertiesFor(@NonNull TrackTypeProvider.TrackType trackType) {
        // Only the first session of exactly the requested type is consulted; if reading its key
        // status throws IllegalStateException, null is returned without trying later sessions. An
        // empty list or no matching session also gives null.
        if (drmSessions.size() > 0) {
            Map<String, String> values = null;
            for (DrmSessionHolder<com.google.android.exoplayer2.drm.p_2> session : drmSessions) {
                if (session instanceof BranovexDrmSessionManager) {
                    BranovexDrmSessionManager csm = (BranovexDrmSessionManager) session;
                    if (trackType.equals(csm.getTrackType())) {
                        try {
                            values = csm.getKeyStatusMap();
                        } catch (IllegalStateException e) {
                            // the properties are not available, null is returned
                        }
                        break;
                    }
                }
            }
            return values;
        }
        return null;
    }

    public void setLiveConfiguration(@Nullable LiveConfiguration liveConfiguration) {
        // Once a config is set the live configuration is fixed. A null argument sets the default
        // rather than clearing the field.
        final PlayerConfig config = this.playerConfig.get();
        if (config != null) {
            Logger.w("PlayerController", "Ignoring live configuration after open");
            return;
        }
        this.liveConfiguration = liveConfiguration == null ? PlayerConstants.DEFAULT_LIVE_CONFIGURATION : liveConfiguration;
    }

    public void addAnalyticsListener(@NonNull DownloadEventListener listener) {
        this.eventDispatcher2.addLoadListener(listener);
    }

    @NonNull
    com.google.android.exoplayer2.upstream.a0_2.b_2 getDataSourceFactory() {
        // The SDK default is stored on first use, so later changes to
        // PlayerSDK.defaultDataSourceFactory do not reach this controller until
        // setDataSourceFactory is called again.
        if (dataSourceFactory == null) {
            dataSourceFactory = PlayerSDK.defaultDataSourceFactory;
        }
        return dataSourceFactory;
    }

    /**
     * @return The current player volume. Defaults to <code>1</code>.
     */
    public float getVolume() {
        return this.volume;
    }

    public void addDrmSession(@NonNull DrmSessionHolder session) {
        // Duplicates, by equals, are ignored so each session is closed only once on release.
        if (!this.drmSessions.contains(session)) {
            drmSessions.add(session);
        }
    }

    public void setSuspended(boolean ignored) {
        initialized = ignored;
    }

    /**
     * @return The duration of the current window, or <code>-1</code> if it is not known.
     */
    public long getDuration() {
        com.google.android.exoplayer2.t0_2 player = this.exoPlayer.get();
        if (player == null) {
            return -1;
        }
        final com.google.android.exoplayer2.d1_2 timeline = player.o3();
        if (!timeline.r()) {
            long duration;
            com.google.android.exoplayer2.d1_2.c_2 window = new com.google.android.exoplayer2.d1_2.c_2();
            timeline.n(player.g3(), window);
            duration = window.m;
            // -9223372036854775807 is the library's unset time marker (Long.MIN_VALUE + 1); it and
            // an empty timeline are both reported as -1.
            if (duration != -9223372036854775807L) {
                return duration;
            }
        }
        return -1;
    }

    /**
     * The per-item flags are cleared after releasePlayer2 has torn down the backend;
     * defaultSelection returning to 0 makes the next prepareBackend report an analytics session
     * again.
     */
    public synchronized void releasePlayer() {
        this.releasePlayer2();
        analyticsRef.set(null);
        this.defaultSelection = 0;
        this.hasContent = false;
        this.intentExtras = null;
        this.forceReload = false;
    }

    /**
     * Applies the given size as minimum width and height to the video filter configurations.
     *
     * @param size The new size with {@link Point#x} = width and {@link Point#y} = height, or null
     */
    public void setVideoSize(@Nullable Point size) {
        // null clears both filter configurations. Otherwise the size becomes the minimum width and
        // height of both, and both are built with filtering disabled; the override is only rebuilt
        // when one is already set.
        if (size == null) {
            this.setVideoFilters(null, null);
        } else {
            if (this.videoFilterOverride != null) {
                this.videoFilterOverride = new VideoFilterConfiguration.VideoFilterConfigurationBuilder(videoFilterOverride)
                        .setMinWidth(size.x)
                        .setMinHeight(size.y)
                        .setEnabled(false)
                        .build();
            }
            this.setVideoFilters(
                    new VideoFilterConfiguration.VideoFilterConfigurationBuilder(videoFilter)
                            .setMinWidth(size.x)
                            .setMinHeight(size.y)
                            .setEnabled(false)
                            .build(),
                    videoFilterOverride
            );

        }
    }

    public void loadSource(@NonNull String role, @NonNull String mimeType, @Nullable String language, @Nullable String name) {
        final SubtitleTrack track = new SubtitleTrack();
        track.setRoleHint(role);
        track.setMimeType(mimeType);
        track.setLanguage(language);
        track.setName(name);
        this.registerOfflineTrack(track);
    }

    /**
     * Returns the remaining license duration of the DRM session for the {@link TrackTypeProvider.TrackType#Other},
     * {@link TrackTypeProvider.TrackType#Video} or {@link TrackTypeProvider.TrackType#Audio} track type, in that order.
     *
     * @return The DRM license time or <code>-9223372036854775807</code> if no such DRM session exists.
     */
    public long getTrackDuration() {
        // Same Other, Video, Audio order as getDrmProperties; the unset time marker means no
        // session of that type exists.
        long duration = getTrackDurationFor(TrackTypeProvider.TrackType.Other);
        if (duration == -9223372036854775807L) {
            duration = getTrackDurationFor(TrackTypeProvider.TrackType.Video);
            if (duration == -9223372036854775807L) {
                duration = getTrackDurationFor(TrackTypeProvider.TrackType.Audio);
            }
        }
        return duration;
    }

    boolean hasBackend() {
        return this.drmPolicy != null;
    }

    protected synchronized void releasePlayer2() {
        try {
            // Blocks until a loadLock permit is free; prepareBackend returns one on each of its
            // exits. If the wait is interrupted, nothing is torn down and no permit is returned,
            // because none was taken.
            loadLock.acquire();
        } catch (InterruptedException interrupted) {
            Logger.e("PlayerController", "Exception during release: " + interrupted.getMessage());
            return;
        }

        controls.detach(this, true);

        final PlaybackState2 oldState = getPlaybackState();

        Logger.i("PlayerController", "Releasing player");

        final PlayerConfig config = playerConfig.get();
        // without a config the player view surface is preserved as well
        final boolean reservePlayerView = config == null || config.preservePlayerViewSurface;
        // playerConfig is cleared only after reservePlayerView has been read from it; clearing
        // first would always preserve the player view surface.
        this.playerConfig.set(null);
        this.mediaSource = null;
        this.sourcePrepared = false;
        this.sourceReady = false;

        if (this.audioFocusManager != null) {
            this.audioFocusManager.c();
            this.audioFocusManager = null;
        }

        this.activeMedia = null;
        this.liveConfiguration = null;

        this.hdmiListenerRef.setDelegate(null);

        if (this.analyticsRef.get() != null) {
            analyticsRef.get().stop();
        }

        // The pending position update is removed so it cannot run after the player is released.
        this.mainHandler.removeCallbacks(pendingTask);
        this.componentHandler.stopWatching();

        final com.google.android.exoplayer2.t0_2 player = this.exoPlayer.get();
        if (player != null) {
            player.f3(playerListener);
            player.release();
            this.exoPlayer.set(null);
        }

        if (this.openTask != null) {
            // A running task is only marked cancelled, not awaited; the field is cleared so a
            // later prepare starts a fresh task.
            this.openTask.markCancelled();
            this.openTask = null;
        }

        this.renderers.clear();
        this.subtitleRenderer = null;

        if (this.playerView != null) {
            // When the surface is preserved, the view stays attached and its output surface is
            // kept in surface. Otherwise the ad container is taken off the root view before the
            // view is detached, and outputSurface is dropped.
            if (reservePlayerView) {
                if (this.outputSurface != null) {
                    Logger.d("PlayerController", "Preserving player view surface");
                    this.surface = this.outputSurface;
                }
            } else {

                ViewGroup adView;
                if (adBreakRef.get() != null) {
                    adView = adBreakRef.get().getAdContainer();
                } else {
                    adView = null;
                }
                if (adView != null) {
                    this.playerView.getRootView().removeView(adView);
                }

                this.playerView.detachView();
                this.outputSurface = null;
            }
        }

        if (this.adBreakRef.get() != null) {
            this.adBreakRef.get().setPlayerController(null);
        }
        this.setAdBreak(null);

        // A fresh PlayerModel drops the sideloaded and thumbnail tracks of the previous item.
        this.sideloadedTrackHolder = new PlayerModel();

        this.metadataTracker.reset();

        this.currentVideoTrack = null;
        this.activeVideoFormat = null;
        this.currentSource = null;
        this.audioTrack = null;
        this.activeAudioFormat = null;
        this.audioRendition = null;
        this.eventDispatcher2.notifyFirstFrameRendered();

        final ExtendedTrackSelector selector = activeSession.get();
        if (selector != null) {
            addDrmListener2(selector);
        }
        activeSession.set(null);

        this.playWhenReady = null;

        // The null source and track notifications are sent once per loaded item: a second release
        // finds UNSET_INDEX and skips them, and nothing is sent when no source info listeners are
        // registered.
        if (currentWindow != UNSET_INDEX) {
            this.currentWindow = UNSET_INDEX;
            if (!eventDispatcher2.getSourceInfoListeners().isEmpty()) {
                eventDispatcher2.notifySourceInfoRefreshed(null);
                eventDispatcher2.notifyTrackSelected(null);
            }
        }

        // Every session is closed before the list is emptied, so sessions added after release
        // start from an empty list.
        for (DrmSessionHolder<com.google.android.exoplayer2.drm.p_2> session : this.drmSessions) {
            session.close();
        }
        drmSessions.clear();

        final PlaybackState2 newState = PlaybackState2.Idle;
        this.setPlaybackState(newState);
        this.playbackHandler.set(null);

        final DashCallbackListener ads = this.adsInstanceReference.get();
        if (ads != null) {
            addErrorListener(ads);
            ads.shutdown();
            this.adsInstanceReference.set(null);
        }

        // The permit is returned before listeners are notified, so a listener that releases or
        // opens the player again does not wait on this call.
        loadLock.release();
        // The buffering notification only fires when the state actually changed, so releasing a
        // player that was already Idle sends nothing.
        if (oldState != newState) {
            this.eventDispatcher2.notifyBufferingStarted(this);
        }
        this.eventDispatcher2.resetConnectivityState();
    }

    void setNetworkConfiguration(@Nullable NetworkConfiguration networkConfiguration) {
        this.networkConfig = networkConfiguration != null ? networkConfiguration : PlayerConstants.DEFAULT_NETWORK_CONFIGURATION;
    }

    /**
     * @param format The thumbnail track which should be added
     */
    public void setThumbnailTrack(ThumbnailDataTrack format) {
        this.sideloadedTrackHolder.addThumbnailTrack(format);
    }

    /**
     * Retrieves the remaining license duration of the DRM session for the requested track type.
     *
     * @param trackType The track type used to pick the DRM session
     * @return The DRM license time or <code>-9223372036854775807</code> if there is no DRM session
     * for the requested track type
     */
    public long getTrackDurationFor(@NonNull TrackTypeProvider.TrackType trackType) {

        // Only the first session with exactly this type counts; entries that are not
        // BranovexDrmSessionManager are ignored, and an empty list gives the unset time marker.
        if (drmSessions.size() > 0) {
            long duration = -9223372036854775807L;
            for (DrmSessionHolder<com.google.android.exoplayer2.drm.p_2> session : drmSessions) {
                if (session instanceof BranovexDrmSessionManager) {
                    final BranovexDrmSessionManager csm = (BranovexDrmSessionManager) session;
                    final TrackTypeProvider.TrackType type = csm.getTrackType();
                    if (trackType.equals(type)) {
                        duration = csm.getRemainingLicenseDuration();
                        break;
                    }
                }
            }
            return duration;
        }

        return -9223372036854775807L;
    }

    public boolean isPrepared() {
        return this.isPrepared;
    }

    /**
     * With no error the player is fully released instead of an error being reported.
     */
    public void handleErrorOrReset(@Nullable BranovexPlayerException error) {
        if (error != null) {
            this.reportError(error);
        } else {
            this.releasePlayer();
        }
    }

    public void setOverlay(@Nullable WindowStateProvider holder) {
        // At most one PeriodAdListener is registered: the previous one is removed before its
        // replacement is added, and null only removes it.
        if (holder != null) {
            if (drmSession != null) {
                eventDispatcher2.removeSourceInfoListener(drmSession);
            }
            drmSession = new PeriodAdListener(adsListener, holder);
            eventDispatcher2.addSourceInfoListener(drmSession);
        } else {
            if (drmSession != null) {
                eventDispatcher2.removeSourceInfoListener(drmSession);
                drmSession = null;
            }
        }
    }

    public void addStatusListener(@NonNull ManifestListener listener) {
        this.eventDispatcher2.addPlayerEventListener(listener);
    }

    /**
     * @return The live configuration used by this player or falls back to the {@link PlayerConstants#DEFAULT_LIVE_CONFIGURATION}
     */
    @NonNull
    public LiveConfiguration getLiveConfiguration() {
        // Precedence is the explicitly set configuration, then the one in the current config, then
        // the default.
        LiveConfiguration liveConfiguration = this.liveConfiguration;
        if (liveConfiguration != null) {
            return liveConfiguration;
        }
        PlayerConfig config = playerConfig.get();
        if (config != null) {
            return config.liveConfiguration;
        }

        return PlayerConstants.DEFAULT_LIVE_CONFIGURATION;
    }

    /**
     * @return Whether a trickplay configuration is set
     */
    public boolean hasTrickplay() {
        return trickplayOverride != null;
    }

    public void addAnalyticsObserver(@NonNull AudioEventListener audioListener) {
        this.eventDispatcher2.removeAudioListener(audioListener);
    }

    public void addMediaListener(@NonNull TimelineListener listener) {
        this.eventDispatcher2.addSourceInfoListener(listener);
    }

    public int getLiveLatency() {
        if (hasLiveWindow()) {
            return getLiveConfiguration().liveEdgeLatencyMs;
        }
        // 30 * 1000 = 30000 ms, used when there is no live window and no set value in a DASH
        // manifest.
        final int fallback = 30 * 1000;
        final com.google.android.exoplayer2.t0_2 player = this.exoPlayer.get();
        if (player != null) {
            final Object manifest = player.j3();
            if (manifest instanceof com.google.android.exoplayer2.source.dash.manifest.b_2) {
                com.google.android.exoplayer2.source.dash.manifest.b_2 dash =
                        (com.google.android.exoplayer2.source.dash.manifest.b_2) manifest;
                long delay = dash.h;
                // The manifest value is used only when it is not the unset time marker, and is
                // narrowed to int.
                if (delay != -9223372036854775807L) return (int) delay;
            }
        }
        return fallback;
    }

    public boolean isDeviceSupported() {
        final PlayerConfig config = this.playerConfig.get();
        // Without a config the device is reported as unsupported.
        return config != null && DrmUtils.isAllowed(hdContentFilter, config.drmConfiguration);
    }

    public void addTimeListener(@NonNull PlaybackEventListener2 listener) {
        this.eventDispatcher2.removePlaybackListener(listener);
    }

    public void setViewContainer(@Nullable PlayerView2 view) {
        if (adBreakRef.get() != null) {
            View adView = adBreakRef.get().getAdContainer();
            if (view != null && adView != null) {
                // The ad container is only added when it has no parent, since Android rejects
                // adding a view that already has one. When view is null, the container is removed
                // from the previous root view.
                if (adView.getParent() == null) {
                    view.getRootView().addView(adView);
                }
            } else if (playerView != null) {
                playerView.getRootView().removeView(adView);
            }
        }
        this.playerView = view;
    }

    public void addSessionListener(@NonNull PlaybackEventListener listener) {
        this.eventDispatcher2.addQualityListener(listener);
    }

    public long getCurrentTime() {
        return getContentPosition(true);
    }
}
