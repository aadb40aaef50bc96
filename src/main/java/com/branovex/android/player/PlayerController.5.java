package com.branovex.android.player;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.branovex.analytics.AnalyticsListener;
import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdInterface;
import com.branovex.android.drm.DrmLicenseListener;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.drm.ProvisioningManager;
import com.branovex.android.network.ModifyingDataSourceFactory;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.NetworkDataSourceFactory;
import com.branovex.android.network.RedirectListener;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.subtitles.StyleTarget;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.utils.Logger;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Renderer;
import com.branovex.android.player.models.Timeline;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.SSLSocketFactory;

/**
 * The PlayerController is responsible for controlling the ExoPlayer engine.
 */
public class PlayerController {
    public static final int FOUR_VALUE = 4;
    private static final String LOG_TAG = "PlayerController";
    private static final boolean HDMI_RECEIVER_ENABLED = !PlayerSDK.hdmiReceiverDisabled;
    /**
     * Surface set before the player exists; applied once the player is created.
     */
    @Nullable
    private Surface pendingSurface;
    @Nullable
    private SubtitlesStyle subtitlesStyle;
    @Nullable
    private StyleTarget subtitlesStyleTarget;
    private Surface surface;
    private com.google.android.exoplayer2.e_2 cancellableTask;
    /**
     * Temporary trickplay configuration that takes precedence while it is set.
     */
    @Nullable
    private TrickplayConfiguration trickplayOverride;
    @Nullable
    private PreferredDecoderSelector codecSelector;
    @Nullable
    private HlsDataCallbacks currentLoader;
    private boolean analyticsDisabled;
    private boolean analyticsNotified;
    private boolean seekProcessed;
    private Boolean featureOverride;
    private boolean trickplayMode;
    private RequestDecorator configNetworkListener;
    protected MediaSource mediaSource;
    private boolean seeking;
    @Nullable
    private VideoTrack videoTrack;
    @Nullable
    private VideoTrack requestedVideoTrack;
    @Nullable
    private AudioTrack audioTrack;
    @Nullable
    private DisplayHelper.DisplayRouteCallback displayCallback;
    @Nullable
    private AudioTrack requestedAudioTrack;
    @Nullable
    private AudioTrack pendingAudioTrack;
    @Nullable
    private SubtitleTrack subtitleTrack;
    @Nullable
    private SubtitleTrack requestedSubtitleTrack;
    private boolean initialized;
    @Nullable
    private LiveConfiguration liveConfiguration;
    @Nullable
    private PlayerView2 playerView;
    @Nullable
    private PlayerErrorHandler errorHandler;
    @Nullable
    private com.google.android.exoplayer2.upstream.a0_2.b_2 dataSourceFactory;
    @Nullable
    private List<SessionEvents.Listener> pendingListeners;
    @Nullable
    private PlayerConfigInterceptor configInterceptor;
    private float volume = 1.0F;
    private int defaultRepeatMode = 1;
    /**
     * Set by a seek after playback finished: 0 when playback restarts, 1 when it stays paused.
     */
    private int stateAfterSeek = 0;
    private float playbackSpeed = 1.0F;
    /**
     * -1 makes the first checkPeriodChange with a real period index count as a change.
     */
    private int currentPeriodIndex = -1;
    @NonNull
    private NetworkConfiguration networkConfig = PlayerConstants.DEFAULT_NETWORK_CONFIGURATION;
    @NonNull
    private TrickplayConfiguration trickplayConfiguration = new TrickplayConfiguration();
    @NonNull
    private VideoFilterConfiguration videoFilter = PlayerSDK.defaultVideoFilter;
    private boolean ended = false;
    private boolean cancelled = false;
    @NonNull
    private final Context context;
    @NonNull
    private final Handler mainHandler;
    @NonNull
    protected final PlayerEventDispatcher eventDispatcher;
    @NonNull
    private AtomicReference<PlayerSession> activeSession;
    @NonNull
    private List<Renderer> renderers;
    @NonNull
    private PlayerModel sideloadedTrackHolder;
    @NonNull
    private AtomicReference<NetworkDataSourceFactory> networkClientRef;
    @NonNull
    private AtomicReference<SSLSocketFactory> sslSocketFactoryRef;
    @NonNull
    private AtomicReference<AdInterface> adInterfaceRef;
    @NonNull
    private AtomicReference<PlaybackSpeedHandler> playbackSpeedHandlerRef;
    @NonNull
    private AtomicReference<AnalyticsListener> analyticsRef;
    @NonNull
    private final AtomicReference<PlaybackBuffer> playbackBufferRef;
    @NonNull
    private final AtomicReference<AbrConfiguration> abrConfigRef;
    @NonNull
    private AtomicReference<ExoPlayer> exoPlayerRef;
    @NonNull
    protected AtomicReference<PlayerConfig> playerConfig;
    @NonNull
    protected final List<DrmLicenseManager<com.google.android.exoplayer2.drm.p_2>> drmLicenseManagers;
    @NonNull
    private Set<DrmSystem> drmSystems;
    private final List<ComponentFactory.ComponentLifecycle> componentList;
    @NonNull
    private final List<RequestModifier> requestModifiers;
    @NonNull
    private final List<ResponseModifier> responseModifiers;
    @NonNull
    private final AdListenerBinding adListenerBinding;
    @NonNull
    private final AdController adController;
    private SparseArray<View> viewsById;
    @NonNull
    private PositionUpdater positionUpdater;
    @NonNull
    private final TrickplayHandler trickplayHandler;

    public enum PlaybackState2 {
        Idle,
        Preparing,
        Buffering,
        Pausing,
        Playing,
        Finished
    }

    /**
     * True only with a player whose d3() is true and whose manifest is not a DashManifest with
     * field e set. Any other manifest type counts as not dynamic.
     */
    public boolean isPlayingNonLive() {
        Player player = exoPlayerRef.get();
        boolean playingNonLive = false;
        if (player != null) {
            Object manifest = player.j3();
            boolean isDynamicDash = manifest instanceof DashManifest && ((DashManifest) manifest).e;
            if (player.d3() && !isDynamicDash) {
                playingNonLive = true;
            }
        }
        return playingNonLive;
    }

    public void removeDrmLicenseListener(@NonNull DrmLicenseListener listener) {
        eventDispatcher.removeDrmLicenseListener(listener);
    }

    /**
     * With an ad interface, the position is first mapped by it. Seeks from here always notify
     * analytics.
     */
    public void setPosition(long position) {
        AdInterface adInterface = adInterfaceRef.get();
        seekTo(adInterface != null ? adInterface.getPlayerPosition(position) : position, true);
    }

    public void addPlayerListener(@NonNull PlayerListener listener) {
        eventDispatcher.addPlayerListener(listener);
    }

    /**
     * Returns -9223372036854775807 unless there is a media source and isPlayingNonLive is true.
     */
    public long getLiveEdge(boolean flag) {
        if (mediaSource != null && isPlayingNonLive()) {
            return mediaSource.l(flag);
        }
        return -9223372036854775807L;
    }

    boolean hasTargetLatency() {
        return getLiveConfiguration() != null && getLiveConfiguration().targetLatency != -1;
    }

    public void removeStreamingEventListener(@NonNull StreamingEventListener listener) {
        eventDispatcher.removeStreamingEventListener(listener);
    }

    /**
     * Does nothing without a player. The state is read before the seek starts, so Finished here
     * means playback had ended before this call.
     */
    public void seekTo(long position, boolean notifyAnalytics) {
        PlaybackState2 state = getPlaybackState();
        Player player = exoPlayerRef.get();
        if (player == null) {
            return;
        }
        Logger.info(LOG_TAG, "Seek to position " + position);
        // Nothing in this method clears seeking. seekProcessed is reset so a later callback can
        // mark the seek as done.
        seeking = true;
        eventDispatcher.notifySeekTo(position);
        AnalyticsListener analytics = analyticsRef.get();
        if (notifyAnalytics && analytics != null) {
            analytics.onSeekTo(position);
            // Set only when analytics was actually told about this seek.
            analyticsNotified = true;
        }
        seekProcessed = false;
        positionUpdater.setPosition(position);
        // After playback finished, stateAfterSeek records which branch ran. getPlayerConfig copies
        // it into the rebuilt configuration.
        if (state == PlaybackState2.Finished) {
            if (player.u3()) {
                stateAfterSeek = 0;
                restartPlayback();
            } else {
                stateAfterSeek = 1;
            }
        }
    }

    /**
     * Returns -1 without a player or when r() is true on its timeline. An unset window value falls
     * back to estimateStartTime.
     */
    public long getStartTime() {
        ExoPlayer player = exoPlayerRef.get();
        if (player != null) {
            Timeline timeline = player.o3();
            if (!timeline.r()) {
                Timeline.Window window = new Timeline.Window();
                timeline.n(player.g3(), window);
                long startTime = window.e;
                return startTime != -9223372036854775807L ? TimeUtils.msToUs(startTime) : estimateStartTime(player);
            }
        }
        return -1L;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void removeRedirectListener(@NonNull RedirectListener listener) {
        eventDispatcher.removeRedirectListener(listener);
    }

    /**
     * The gap between the requested and the current display position is added to the player
     * position. Example: display 10000, position 25000, request 12000 gives setPosition(27000).
     */
    public void setDisplayPosition(long position) {
        long offset = position - getDisplayPosition();
        setPosition(getPosition() + offset);
    }

    void onAudioFormatChanged(@NonNull Format format, int trigger, long mediaTime) {
        Logger.info(LOG_TAG,
                "Audio format changed triggered: " + PlayerConstants.triggerToString(trigger) + " New format:" + format.f
                + " Language: " + format.language + " Bitrate:" + format.bitrate);
        eventDispatcher.notifyAudioFormatChanged(format, trigger, mediaTime);
    }

    /**
     * Created on first use from the buffer configuration at that moment. This method never
     * replaces it afterwards.
     */
    @NonNull
    PlaybackBuffer getPlaybackBuffer() {
        PlaybackBuffer buffer = playbackBufferRef.get();
        if (buffer == null) {
            buffer = new PlaybackBuffer(getBufferConfiguration());
            playbackBufferRef.set(buffer);
        }
        return buffer;
    }

    /**
     * A non-null featureOverride wins. Otherwise the config flag is used, and the result is false
     * without a config.
     */
    public boolean isFeatureEnabled() {
        PlayerConfig config = playerConfig.get();
        Boolean override = featureOverride;
        return override != null ? override.booleanValue() : config != null && config.featureEnabled;
    }

    /**
     * Throws when no license manager exists. The first manager whose remove throws stops the loop,
     * and the remaining managers keep their licenses.
     */
    void removeLicenses() throws BranovexPlayerException {
        if (drmLicenseManagers.isEmpty()) {
            throw new BranovexPlayerException(2, 19, "No DRM license managers found!", null);
        }
        for (DrmLicenseManager<com.google.android.exoplayer2.drm.p_2> manager : drmLicenseManagers) {
            try {
                manager.remove();
            } catch (Exception e) {
                throw new BranovexPlayerException(2, 19, "Error while removing licenses: " + e.getMessage(), e);
            }
        }
    }

    @NonNull
    public Handler getMainHandler() {
        return mainHandler;
    }

    public boolean isPlaying() {
        Player player = exoPlayerRef.get();
        return player != null && player.u3() && player.J() != 4;
    }

    public void removeTrackSelectionListener(@NonNull TrackSelectionListener listener) {
        eventDispatcher.removeTrackSelectionListener(listener);
    }

    public void setSSLSocketFactory(@Nullable SSLSocketFactory factory) {
        sslSocketFactoryRef.set(factory);
    }

    /**
     * Unlike getPlaybackBuffer, this never creates a buffer. It returns -1 when there is no buffer
     * or no current buffer.
     */
    public int getBufferSize() {
        PlaybackBuffer buffer = playbackBufferRef.get();
        if (buffer != null && buffer.getCurrentBuffer() != null) {
            return buffer.getBufferSize();
        }
        return -1;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public void removeVideoTrackListener(@NonNull VideoTrackListener listener) {
        eventDispatcher.removeVideoTrackListener(listener);
    }

    public void setDefaultRepeatMode(int mode) {
        defaultRepeatMode = mode;
    }

    /**
     * Created on first use. destroy drops it, so the next call builds a new one.
     */
    @NonNull
    public MediaCodecSelector getMediaCodecSelector() {
        PreferredDecoderSelector selector = codecSelector;
        if (selector == null) {
            selector = new PreferredDecoderSelector();
            codecSelector = selector;
        }
        return selector;
    }

    public void removeAudioTrackListener(@NonNull AudioTrackListener listener) {
        eventDispatcher.removeAudioTrackListener(listener);
    }

    @Deprecated
    public void setErrorHandler(@Nullable LegacyErrorHandler handler) {
        setPlayerErrorHandler(handler);
    }

    /**
     * The controller's current live and network configuration replace the ones in the given
     * config.
     */
    @NonNull
    public MediaSource createMediaSource(@NonNull PlayerConfig config,
            @NonNull MediaSourceProvider provider) {
        return buildMediaSource(new PlayerConfig.Builder(config).liveConfiguration(getLiveConfiguration())
                .networkConfiguration(getNetworkConfiguration()).get(), provider);
    }

    @NonNull
    NetworkDataSourceFactory createDataSourceFactory(int type) {
        return new ModifyingDataSourceFactory(getNetworkDataSourceFactory(), type, requestModifiers, responseModifiers,
                getNetworkConfiguration());
    }

    public boolean isTrickplayMode() {
        return trickplayMode;
    }

    public void removeSubtitleTrackListener(@NonNull SubtitleTrackListener listener) {
        eventDispatcher.removeSubtitleTrackListener(listener);
    }

    /**
     * An invalid speed is rejected before anything else changes, so trickplay mode and audio stay
     * as they were.
     */
    public void setPlaybackSpeed(float speed) {
        if (!setTrickplayConfiguration(new TrickplayConfiguration.Builder(trickplayConfiguration).speed(speed).get())) {
            return;
        }
        // The configuration is stored first, so setTrickplayMode and the audio check below see the
        // new speed.
        setTrickplayMode(speed != 1.0F);
        PlaybackSpeedHandler handler = playbackSpeedHandlerRef.get();
        if (handler != null) {
            // At normal speed audio is always on. At any other speed the configuration decides.
            if (getPlaybackSpeed() == 1.0F) {
                handler.setAudioEnabled(true);
            } else {
                handler.setAudioEnabled(trickplayConfiguration.audioEnabled);
            }
        }
    }

    /**
     * Sideloaded subtitle sources are merged with the main source. Clipping is then applied around
     * the whole merged source.
     */
    @NonNull
    protected MediaSource buildMediaSource(@NonNull PlayerConfig config,
            @NonNull MediaSourceProvider provider) {
        MediaSource source = provider.createMediaSource(config, this);
        List<MediaSource> sources = createSideloadedSources(sideloadedTrackHolder.getSideloadedSubtitles());
        if (!sources.isEmpty()) {
            // The main source goes to index 0 so it stays first in the MergingMediaSource. This
            // requires createSideloadedSources to return a modifiable list.
            sources.add(0, source);
            source = new MergingMediaSource(sources.toArray(new MediaSource[sources.size()]));
        }
        long clippingStart = config.clippingStart;
        // -9223372036854775807 (Long.MIN_VALUE + 1) is treated as unset. Clipping applies when
        // either bound is set. For example, start unset and end 30000000 clip from 0 to 30000000.
        if (clippingStart != -9223372036854775807L || config.clippingEnd != -9223372036854775807L) {
            long start = clippingStart == -9223372036854775807L ? 0L : clippingStart;
            long end = config.clippingEnd;
            if (end == -9223372036854775807L) {
                // Long.MIN_VALUE makes ClippingMediaSource keep everything up to the end of the
                // source.
                end = Long.MIN_VALUE;
            }
            Logger.debug(LOG_TAG, "Applying ClippingMediaSource, from " + start + " until " + end);
            source = new ClippingMediaSource(source, start, end);
        }
        return source;
    }

    /**
     * Falls back to the default when the field is null, so callers always get a configuration.
     */
    @NonNull
    public NetworkConfiguration getNetworkConfiguration() {
        if (networkConfig == null) {
            networkConfig = PlayerConstants.DEFAULT_NETWORK_CONFIGURATION;
        }
        return networkConfig;
    }

    /**
     * Without a session, the listener is removed from the pending list instead. That list is null
     * after destroy.
     */
    public void removeSessionListener(@NonNull SessionEvents.Listener listener) {
        PlayerSession session = activeSession.get();
        if (session != null) {
            session.removeListener(listener);
        } else {
            List<SessionEvents.Listener> pendingListeners = this.pendingListeners;
            if (pendingListeners != null) {
                pendingListeners.remove(listener);
            }
        }
    }

    protected MediaSource createMediaSource(@NonNull MediaSourceProvider provider) {
        return createMediaSource(playerConfig.get(), provider);
    }

    @Nullable
    public String getOfflinePath() {
        PlayerConfig config = playerConfig.get();
        String result = null;
        if (config != null) {
            String offlinePath = config.offlinePath;
            if (offlinePath != null) {
                String fileUrl;
                if (offlinePath.startsWith("file://")) {
                    fileUrl = config.offlinePath;
                } else {
                    fileUrl = "file://" + config.offlinePath;
                }
                if (config.contentUrl.startsWith(fileUrl)) {
                    result = fileUrl;
                }
            }
        }
        return result;
    }

    public void removeRequestModifier(@NonNull RequestModifier modifier) {
        requestModifiers.remove(modifier);
    }

    public void setSubtitleTrack(@Nullable SubtitleTrack subtitleTrack) {
        PlayerSession session = activeSession.get();
        // consumeSkipFlag runs only when a session exists, because of the short-circuit. The
        // stored track changes only when the session takes it.
        if (session != null && !adListenerBinding.consumeSkipFlag()) {
            session.setSubtitleTrack(subtitleTrack);
            this.subtitleTrack = subtitleTrack;
        }
        // This logs the stored track, which is still the previous one when the session did not
        // take the new one.
        if (this.subtitleTrack != null) {
            Logger.info(LOG_TAG,
                    "Subtitle :  Mime Type:" + this.subtitleTrack.getMimeType() + " Language:"
                    + this.subtitleTrack.getLanguage() + " Label:" + this.subtitleTrack.getLabel());
        }
    }

    /**
     * Order matters: the player is released before components and listeners are torn down. The
     * dispatcher itself is released last.
     */
    public synchronized void destroy() {
        releasePlayer();
        Logger.info(LOG_TAG, "Destroying controller");
        viewsById.clear();
        notifyListenersAttached();
        // A component that throws is logged and skipped, so one failure does not stop the others
        // from getting onDestroy. Analytics components are skipped entirely when analytics is
        // disabled.
        for (ComponentFactory.ComponentLifecycle component : componentList) {
            if (component instanceof AnalyticsListener && analyticsDisabled) {
                continue;
            }
            try {
                component.onDestroy(this);
            } catch (Exception e) {
                Logger.error(LOG_TAG,
                        "Error while delegating onDestroy to player controller component: "
                        + String.valueOf(component.getClass()) + ": " + e.getMessage(), e);
            }
        }
        networkClientRef.set(null);
        sslSocketFactoryRef.set(null);
        codecSelector = null;
        volume = 1.0F;
        DisplayHelper.unregisterCallback(context.getApplicationContext(), displayCallback);
        displayCallback = null;
        errorHandler = null;
        dataSourceFactory = null;
        configInterceptor = null;
        pendingListeners = null;
        currentLoader = null;
        drmSystems.clear();
        resetHdmiState();
        eventDispatcher.notifyDestroy(this);
        PlayerView2 view = playerView;
        // The view is detached only while it still points at this controller, so a view already
        // moved to another controller keeps it.
        if (view != null && view.getPlayerController() == this) {
            playerView.setPlayerController(null);
        }
        // Posted rather than called directly, so the release runs after this call returns, even
        // when destroy runs on the main thread. Listeners reached by notifyDestroy are still
        // registered at that point.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                PlayerController.this.eventDispatcher.release();
            }
        });
    }

    @Nullable
    public String getContentUrl() {
        PlayerConfig config = playerConfig.get();
        return config == null ? null : config.contentUrl;
    }

    /**
     * Reason 0 always notifies, even when the index is unchanged. Otherwise only a change of
     * period index does.
     */
    void checkPeriodChange(int reason) {
        Player player = exoPlayerRef.get();
        if (player != null) {
            int periodIndex = player.z3();
            if (reason == 0 || periodIndex != currentPeriodIndex) {
                // The index is stored even when no timeline listener is registered, so that same
                // index will not notify later.
                currentPeriodIndex = periodIndex;
                if (!eventDispatcher.getTimelineListeners().isEmpty()) {
                    Timeline timeline = player.o3();
                    if (!getTimeline().isEmpty() && !timeline.r()) {
                        Timeline.Period period = new Timeline.Period();
                        eventDispatcher.notifyPeriodChanged(timeline.g(player.z3(), period, true));
                        eventDispatcher.notifyTimelinePeriod(getTimeline().getPeriod(player.z3()));
                    }
                }
            }
        }
    }

    public void removeResponseModifier(@NonNull ResponseModifier modifier) {
        responseModifiers.remove(modifier);
    }

    /**
     * The style is stored even without a target, and a present target gets it at once.
     */
    public void setSubtitlesStyle(@Nullable SubtitlesStyle style) {
        subtitlesStyle = style;
        StyleTarget target = subtitlesStyleTarget;
        if (target != null) {
            target.setStyle(style);
        }
    }

    /**
     * The flag is set even when no task exists.
     */
    public void cancel() {
        cancelled = true;
        com.google.android.exoplayer2.e_2 task = cancellableTask;
        if (task != null) {
            task.a();
        }
    }

    public void removeBufferingListener(@NonNull BufferingListener listener) {
        eventDispatcher.removeBufferingListener(listener);
    }

    /**
     * The surface is always stored. With a player it goes to every video renderer at once; without
     * one it is kept in pendingSurface until the player is created.
     */
    public void setSurface(@Nullable Surface surface) {
        ExoPlayer player = exoPlayerRef.get();
        this.surface = surface;
        if (player != null) {
            List<PlayerMessage> messages = new ArrayList<>();
            for (Renderer renderer : renderers) {
                // track type 2 is video
                if (renderer.f() == 2) {
                    messages.add(player.W(renderer).s(1).p(surface).m());
                }
            }
            if (surface == null) {
                // wait until the renderers released the old surface
                try {
                    for (PlayerMessage message : messages) {
                        message.a();
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // The surface has been handed to the renderers, so nothing is left pending.
            pendingSurface = null;
        } else {
            pendingSurface = surface;
        }
    }

    /**
     * Listeners are notified only when an override was actually removed.
     */
    void clearTrickplayOverride() {
        if (trickplayOverride != null) {
            trickplayOverride = null;
            updateTrickplay();
            eventDispatcher.notifyTrickplayCleared();
        }
    }

    @Nullable
    public ExoPlayer getPlayer() {
        return exoPlayerRef.get();
    }

    public void removePlaylistListener(PlaylistListener listener) {
        eventDispatcher.removePlaylistListener(listener);
    }

    /**
     * On null or invalid input the current configuration is kept, a warning is logged and false is
     * returned.
     */
    public boolean setTrickplayConfiguration(@NonNull TrickplayConfiguration trickplayConfiguration) {
        if (trickplayConfiguration != null && trickplayConfiguration.isValid()) {
            this.trickplayConfiguration = trickplayConfiguration;
            updateTrickplay();
            return true;
        }
        Logger.warn(LOG_TAG, "Refusing to apply invalid TrickplayConfiguration: " + trickplayConfiguration);
        return false;
    }

    /**
     * Only the first override is applied. A second one is ignored until clearTrickplayOverride
     * removes the first.
     */
    void applyTrickplayOverride(TrickplayConfiguration configuration) {
        if (trickplayOverride == null) {
            trickplayOverride = configuration;
            updateTrickplay();
            eventDispatcher.notifyTrickplayApplied(configuration.speed);
        }
    }

    /**
     * Builds a configuration from the current playback state. A pending audio track wins over the
     * active one.
     */
    @Nullable
    public PlayerConfig getPlayerConfig() {
        PlayerConfig config = playerConfig.get();
        if (config == null) {
            return null;
        }
        AudioTrack audioTrack = this.audioTrack;
        AudioTrack pendingAudioTrack = this.pendingAudioTrack;
        if (pendingAudioTrack != null) {
            audioTrack = pendingAudioTrack;
        }
        int videoGroupIndex = getGroupIndex(videoTrack, config.videoGroupIndex);
        PlayerConfig.Builder builder = config.toBuilder().startPosition(getPosition())
                .audioGroupIndex(getGroupIndex(audioTrack, config.audioGroupIndex))
                .audioTrackIndex(getTrackIndex(audioTrack, config.audioTrackIndex))
                .subtitleGroupIndex(getGroupIndex(subtitleTrack, config.subtitleGroupIndex))
                .subtitleTrackIndex(getTrackIndex(subtitleTrack, config.subtitleTrackIndex)).autoPlay(isPlaying())
                .volume(getVolume()).videoGroupIndex(videoGroupIndex).stateAfterSeek(stateAfterSeek)
                .abrConfiguration(getAbrConfiguration()).bufferConfiguration(getBufferConfiguration())
                .liveConfiguration(getLiveConfiguration()).networkConfiguration(getNetworkConfiguration())
                .videoFilterConfiguration(getVideoFilterConfiguration()).trickplayMode(trickplayMode)
                .trickplayConfiguration(getTrickplayConfiguration());
        // The viewport size is carried over only when the original configuration set a non-default
        // one.
        if (!PlayerConstants.DEFAULT_VIEWPORT_SIZE.equals(config.viewportSize)) {
            builder.viewportSize(getViewportSize());
        }
        return builder.get();
    }

    public void removeTimelineListener(@NonNull TimelineListener listener) {
        eventDispatcher.removeTimelineListener(listener);
    }

    /**
     * The earlier decorator is removed first, so only one configuration decorator stays in the
     * request modifier list.
     */
    void updateConfigRequestModifier(@NonNull PlayerConfig config) {
        RequestDecorator configNetworkListener = this.configNetworkListener;
        if (configNetworkListener != null) {
            removeRequestModifier(configNetworkListener);
        }
        addRequestModifier(this.configNetworkListener = new RequestDecorator(config));
    }

    public void setTrickplayMode(boolean enabled) {
        trickplayMode = enabled;
        trickplayHandler.update();
        updateTrickplay();
    }

    @NonNull
    public PlayerEventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public void removePlayerStateListener(@NonNull PlayerStateListener listener) {
        eventDispatcher.removePlayerStateListener(listener);
    }

    /**
     * At least one of the two init data must be non-null.
     */
    void fetchLicenses(@Nullable DrmInitData initData, @Nullable DrmInitData secondaryInitData)
            throws BranovexPlayerException {
        if (initData == null && secondaryInitData == null) {
            throw new BranovexPlayerException(2, 19, "No DRM init data found!", null);
        }
        if (drmLicenseManagers.isEmpty()) {
            throw new BranovexPlayerException(2, 19, "No DRM license managers found!", null);
        }
        // The first manager that fails ends the loop, and later managers are not asked.
        for (DrmLicenseManager<com.google.android.exoplayer2.drm.p_2> manager : drmLicenseManagers) {
            try {
                manager.fetchLicenses(initData, secondaryInitData);
            } catch (ProvisioningManager.ProvisionException e) {
                throw new BranovexPlayerException(2, 32, "Error during provisioning: " + e.getMessage(), e);
            } catch (Exception e) {
                throw new BranovexPlayerException(2, 19, "Error while fetching licenses: " + e.getMessage(), e);
            }
        }
    }

    @Nullable
    protected MediaSourceProvider findMediaSourceProvider(@NonNull PlayerConfig config) {
        for (MediaSourceProvider provider : PlayerSDK.getMediaSourceProviders()) {
            if (provider.canPlay(config.contentType, config.drmConfiguration)) {
                return provider;
            }
        }
        return null;
    }

    public void removePlayerListener(@NonNull PlayerListener listener) {
        eventDispatcher.removePlayerListener(listener);
    }
}
