package com.branovex.android.player;

import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.branovex.analytics.AnalyticsListener;
import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.analytics.CompositeAnalyticsListener;
import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdMetadataSource;
import com.branovex.android.adverts.AdPlayer;
import com.branovex.android.adverts.BranovexAdController;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmEventListener;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.NetworkDataSourceFactory;
import com.branovex.android.network.NetworkEventListener;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.Logger;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.Format;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocketFactory;

/**
 * Central controller responsible for operating the media player
 */
public class PlayerController {
    @NonNull
    private final TimelineConverter metadataTracker;

    @Nullable
    private AnalyticsMetaData analyticsMetaData;

    /**
     * Reference to the player instances created for loading and playing the media
     */
    @NonNull
    private AtomicReference<com.google.android.exoplayer2.o_2> exoPlayerRef;

    @Nullable
    private com.google.android.exoplayer2.b_2 exoEventListener;

    private com.google.android.exoplayer2.e_2 audioFocusManager;

    private Boolean playWhenReady;

    @Nullable
    private PlayerErrorHandler adListener2;

    @Nullable
    private String hdcpLevel;

    @NonNull
    private PlaybackState2 state = PlaybackState2.Idle;

    @Nullable
    private PlayerView2 playerView;

    @NonNull
    private final BufferConfiguration bufferConfiguration = new BufferConfiguration();

    @Nullable
    private Bundle savedState;

    @NonNull
    protected final PlayerEventDispatcher eventDispatcher2;

    @NonNull
    private final AdController adsListener;

    @NonNull
    private final AdListenerBinding adListenerHolder;

    private final List<ComponentFactory.ComponentLifecycle> componentList;

    @NonNull
    protected AtomicReference<PlayerConfig> playerConfig;

    @NonNull
    private final AtomicReference<PlaybackBuffer> playbackHandler;

    //region Ads
    @NonNull
    private AtomicReference<AdPlayer> adBreakRef;
    @Nullable
    private com.google.android.exoplayer2.upstream.a0_2.b_2 dataSourceFactory;
    //endregion Ads

    @NonNull
    private final AtomicReference<AbrConfiguration> abrConfigRef;
    @Nullable
    private LiveConfiguration liveConfiguration;
    private boolean sourceReady;
    /**
     * Holds the last value applied by setSuspended2, not whether media is playing.
     */
    private boolean playing;

    /**
     * The declaration order matters because applyPendingState passes ordinal() rather than the
     * constant.
     */
    public enum PlaybackState2 {
        Idle,
        Preparing,
        Buffering,
        Pausing,
        Playing,
        Finished,
    }

    @NonNull
    private final BandwidthMeterWrapper hdmiListenerRef;
    /**
     * Initialised from the SDK setting and written to the saved state bundle.
     */
    private int hdContentFilter = PlayerSDK.maxConcurrentDownloads;
    @NonNull
    private AtomicReference<NetworkDataSourceFactory> networkClientRef;
    @NonNull
    private AtomicReference<SSLSocketFactory> sslSocketFactoryRef;
    @NonNull
    private AtomicReference<AnalyticsListener> analyticsRef;
    @NonNull
    private final List<RequestModifier> networkListeners2;
    @NonNull
    private final List<ResponseModifier> networkListeners;
    @NonNull
    private AtomicReference<ExtendedTrackSelector> activeSession;
    @NonNull
    private List<com.google.android.exoplayer2.v0_2> renderers;
    @NonNull
    private PlayerModel sideloadedTrackHolder;
    @Nullable
    private AdaptiveTrackInfo currentVideoTrack;
    @Nullable
    private AdaptiveTrackInfo audioTrack;
    @Nullable
    private SubtitleTrack subtitleTrack;
    @Nullable
    private SubtitleTrack subtitleTrack2;

    private SparseArray<View> viewsById;

    private float volume = 1f;

    /**
     * Returned by getSecondaryDisplay and saved under INTENT_SECONDARY_DISPLAY.
     */
    private int defaultRepeatMode = 1;

    private float playbackSpeed = 1;

    private float playbackSpeed2 = 1;

    @NonNull
    private NetworkConfiguration networkConfig = PlayerConstants.DEFAULT_NETWORK_CONFIGURATION;
    @Nullable
    DebugInfoProvider debugInfo;

    @NonNull
    private ControlListener controls;

    private boolean forceReload;

    @NonNull
    private TrickplayConfiguration trickplayConfiguration = new TrickplayConfiguration();

    @NonNull
    private final CatchupManager componentHandler;

    @NonNull
    private VideoFilterConfiguration videoFilter = PlayerSDK.defaultVideoFilter;

    @Nullable
    private VideoFilterConfiguration videoFilterOverride;

    /**
     * Set elsewhere and consumed once by applyPendingState.
     */
    private boolean audioFocusRecreatePending = false;

    @Nullable
    private AudioTrack activeVideoFormat;
    @Nullable
    private AudioTrack activeMedia;
    @Nullable
    private PlayerConfigInterceptor drmPolicy;

    public void setVideoFilters(@Nullable VideoFilterConfiguration videoFilter, @Nullable VideoFilterConfiguration videoFilterOverride) {
        // A null filter falls back to the SDK default, while the override is stored exactly as
        // given.
        this.videoFilter = videoFilter != null ? videoFilter : PlayerSDK.defaultVideoFilter;
        this.videoFilterOverride = videoFilterOverride;
        // The resolved filter is forwarded, so the selector never receives null for the main
        // filter.
        final ExtendedTrackSelector trackSelector = activeSession.get();
        if (trackSelector != null) {
            trackSelector.setVideoFilters(this.videoFilter, videoFilterOverride);
        }
    }
    /**
     * Provides the current {@link AbrConfiguration}, creating a default one if none is set.
     */
    @NonNull
    public AbrConfiguration getAbrConfiguration() {
        // A default configuration is created lazily and stored. After setAbrConfiguration(null),
        // the next call creates a fresh default.
        AbrConfiguration config = abrConfigRef.get();
        if (config == null) {
            config = new AbrConfiguration.Builder().build();
            abrConfigRef.set(config);
        }
        return config;
    }

    /**
     * Provides the current state of the player
     */
    @NonNull
    public PlaybackState2 getPlaybackState() {
        return state;
    }

    int getVersion() {
        return 1;
    }

    // region Api definition
    @NonNull
    public AdMetadataSource getAdsListenerHolder() {
        return adListenerHolder;
    }

    @Nullable
    public PlayerView2 getPlayerView() {
        return playerView;
    }

    public void applyPendingState() {
        if (!audioFocusRecreatePending) {
            return;
        }
        // The flag is cleared before recreating. If recreation or the call below throws, the
        // exception is dropped and nothing is retried until the flag is set again.
        audioFocusRecreatePending = false;
        try {
            recreateAudioFocusManager();
            // The state is passed by its ordinal, so reordering the PlaybackState2 constants
            // changes the value the audio focus manager receives.
            audioFocusManager.d(playWhenReady, getPlaybackState().ordinal());
        } catch (Exception ignored) {
        }

    }

    @NonNull
    public BranovexAdController getAdsManager() {
        return adsListener;
    }

    /**
     * Sets the AbrConfiguration for this player instance.
     */
    public void setAbrConfiguration(@Nullable AbrConfiguration abrConfiguration) {
        this.abrConfigRef.set(abrConfiguration);
    }

    /**
     * Selects a specific track or sets the preferred track quality
     */

    public void setVideoTrack(@Nullable AdaptiveTrackInfo track) {
        final ExtendedTrackSelector trackSelector = activeSession.get();
        // Requests made while an ad is playing or before a selector exists are ignored, and the
        // stored track is left unchanged.
        if (trackSelector != null && !adsListener.isPlayingAd()) {
            trackSelector.setVideoTrack(track);
            currentVideoTrack = track;
        }
    }

    public void setVideoTrackQuality(@Nullable VideoTrackQuality quality) {
        final ExtendedTrackSelector trackSelector = activeSession.get();
        if (trackSelector != null && !adsListener.isPlayingAd()) {
            // The whole ABR configuration is rebuilt from the current one. A null quality clears
            // the manual selection. invalidateSelection makes the selector re-evaluate with the
            // new configuration.
            setAbrConfiguration(getAbrConfiguration().toBuilder()
                    .setInitialTrackSelection(-1, false)
                    .setManualSelection(quality != null ? quality.toFormat() : null)
                    .build());
            trackSelector.invalidateSelection();
        }
    }

    public void selectTrack(@Nullable AdaptiveTrackInfo track, @Nullable VideoTrackQuality trackQuality) {
        applyVideoQuality(track, trackQuality, false);
    }

    public void setSubtitleTrack(@Nullable AudioTrack format) {
        final ExtendedTrackSelector trackSelector = activeSession.get();
        // Like the video setters, this does nothing during ad playback. The remembered value
        // changes only when it was actually applied.
        if (trackSelector != null && !adsListener.isPlayingAd()) {
            trackSelector.setPreferredAudioTrack(format);
            activeVideoFormat = format;
        }
    }

    /**
     * This returns -1 when there is no playback buffer or no active track selection.
     */
    public int getVideoTrackIndex() {
        final PlaybackBuffer playbackBuffer = playbackHandler.get();
        if (playbackBuffer != null && playbackBuffer.getTrackSelection() != null) {
            return playbackBuffer.getTrackSelection().getSelectedIndex();
        } else {
            // Callers must treat -1 as "no track selected", not as an index.
            return -1;
        }
    }

    @Nullable
    public AudioTrack getSubtitleTrack() {
        return activeVideoFormat;
    }

    /**
     * Returns the current playback position in microseconds. Without a player instance the
     * start position of the current configuration is returned.
     */
    public long getPlaybackPosition() {
        final com.google.android.exoplayer2.o_2 player = exoPlayerRef.get();
        if (player == null) {
            final PlayerConfig cfg = playerConfig.get();
            // With no player, this returns the configured start position, or 0 when there is no
            // configuration either.
            return cfg != null ? cfg.positionToPlay : 0;
        }
        // The player value is scaled by 1000 to get microseconds, e.g. 1500 becomes 1,500,000.
        // Negative results are clamped to 0.
        final long absolutePosition = player.F3() * 1000L;
        return absolutePosition >= 0 ? absolutePosition : 0;
    }

    /**
     * Moves the playback position by the given offset, clamped to the valid range
     *
     * @param positionMs the offset to add to the current playback position
     */
    public void seekBy(long positionMs) {
        // The target is clamped to at least 0, e.g. 5,000 + (-8,000) = -3,000 becomes 0. The upper
        // bound is applied only when it is non-negative.
        long value = getPlaybackPosition() + positionMs;
        long duration = this.getCurrentPosition();
        if (value < 0) {
            value = 0;
        } else if (duration >= 0 && value > duration) {
            value = duration;
        }
        this.seekTo(value);
    }

    public long getContentPosition() {
        final com.google.android.exoplayer2.o_2 player = exoPlayerRef.get();
        // With no player this is 0. Otherwise it is the player value scaled by 1000.
        return player == null ? 0 : player.H3() * 1000L;
    }
    /**
     * Returns the buffered position of the media file up to which the player has buffered
     */
    public long getBufferedPosition() {
        final com.google.android.exoplayer2.o_2 player = exoPlayerRef.get();
        if (player == null) {
            final PlayerConfig cfg = playerConfig.get();
            return cfg != null ? cfg.positionToPlay : 0;
        }
        // The value is scaled by 1000 and clamped at 0, with the same fallback to the configured
        // start position as the playback position.
        final long absolutePosition = player.I3() * 1000L;
        return absolutePosition >= 0 ? absolutePosition : 0;
    }

    /**
     * Transfers all registered event listeners in {@link PlayerEventDispatcher} to another {@link PlayerController}.
     * Listeners are removed from this player controller and added to the provided one.
     *
     * @param target the target player controller that should receive the listeners
     */
    public void transferListeners(@Nullable PlayerController target) {
        // A null target is a no-op. Each listener type is moved individually, then the source is
        // cleared of anything left over.
        if (target != null) {
            final PlayerEventDispatcher source = getEventDispatcher();
            final PlayerEventDispatcher targetDispatcher = target.getEventDispatcher();
            for (PlayerListener playerEventListener : source.getPlayerListeners()) {
                source.removePlayerListener(playerEventListener);
                targetDispatcher.addPlayerListener(playerEventListener);

            }
            for (LoadEventListener loadEventListener : source.getLoadEventListeners()) {
                source.removeLoadEventListener(loadEventListener);
                targetDispatcher.addLoadEventListener(loadEventListener);
            }

            for (DrmEventListener drmEventListener : source.getDrmEventListeners()) {
                source.removeDrmEventListener(drmEventListener);
                targetDispatcher.addDrmEventListener(drmEventListener);
            }

            for (MetadataListener metadataListener : source.getMetadataListeners()) {
                source.removeMetadataListener(metadataListener);
                targetDispatcher.addMetadataListener(metadataListener);
            }
            for (BandwidthListener bandwidthListener : source.getBandwidthListeners()) {
                source.removeBandwidthListener(bandwidthListener);
                targetDispatcher.addBandwidthListener(bandwidthListener);
            }
            for (BranovexAdController.AdControllerListener adEventListener : source.getAdListeners()) {
                source.removeAdListener(adEventListener);
                targetDispatcher.addAdListener(adEventListener);
            }

            for (QualityListener qualityListener : source.getQualityListeners()) {
                source.removeQualityListener(qualityListener);
                targetDispatcher.addQualityListener(qualityListener);
            }
            for (FormatListener formatListener : source.getFormatListeners()) {
                source.removeFormatListener(formatListener);
                targetDispatcher.addFormatListener(formatListener);
            }

            for (com.google.android.exoplayer2.upstream.l0_2 transferListener : source.getTransferListeners()) {
                source.removeTransferListener(transferListener);
                targetDispatcher.addTransferListener(transferListener);
            }
            for (RenderListener renderListener : source.getRenderListeners()) {
                source.removeRenderListener(renderListener);
                targetDispatcher.addRenderListener(renderListener);
            }
            for (PlaybackListener playbackListener : source.getPlaybackListeners()) {
                source.removePlaybackListener(playbackListener);
                targetDispatcher.addPlaybackListener(playbackListener);
            }
            for (NetworkEventListener listener : source.getNetworkEventListeners()) {
                source.removeNetworkEventListener(listener);
                targetDispatcher.addNetworkEventListener(listener);
            }
            // This also drops any listener kinds not moved by the loops above.
            source.removeAllListeners();
        }
    }

    @Nullable
    AdPlayer getAdBreak() {
        return adBreakRef.get();
    }

    void setHdcpLevel(@Nullable String hdcpLevel) {
        // A null level is logged as "Undefined" on either side of the change.
        Logger.debug("PlayerController", "HDCP updated from " + (this.hdcpLevel != null ? this.hdcpLevel : "Undefined") + " to " + (hdcpLevel != null ? hdcpLevel : "Undefined"));
        this.hdcpLevel = hdcpLevel;
    }
    public long getDuration3() {
        final com.google.android.exoplayer2.o_2 player = exoPlayerRef.get();
        // With no player this is 0. Otherwise it is the player value scaled by 1000.
        return player == null ? 0 : player.C3() * 1000L;
    }

    /**
     * Gets the secondary display mode
     *
     * @return the secondary display settings
     */
    public int getSecondaryDisplay() {
        return defaultRepeatMode;
    }

    public void setAnalyticsMetaData(@NonNull AnalyticsMetaData metaData) {
        this.analyticsMetaData = metaData;
    }

    /**
     * Returns the {@link AnalyticsMetaData} assigned to this {@link PlayerController}. Can be null if no
     * {@link AnalyticsMetaData} object has been assigned
     */
    @Nullable
    public AnalyticsMetaData getAnalyticsMetaData() {
        return analyticsMetaData;
    }

    public boolean saveState(@NonNull Bundle outState) {
        // Nothing is written and false is returned when no configuration can be built.
        PlayerConfig cfg = buildPlayerConfig();
        if (cfg != null) {
            cfg.writeToBundle(outState);
            outState.putInt("INTENT_HD_CONTENT_FILTER", hdContentFilter);
            outState.putInt("INTENT_SECONDARY_DISPLAY", defaultRepeatMode);
            outState.putBoolean("INTENT_ENABLE_LOOPING", isLoopingEnabled());
            outState.putParcelable("INTENT_BUFFER_CONFIGURATION", this.getBufferConfiguration());
            outState.putParcelable("INTENT_LIVE_CONFIGURATION", this.getLiveConfiguration());
            NetworkDataSourceFactory factory = this.getNetworkClient();
            final Map<String, String> params = factory.getRequestProperties();
            // Bundles for request properties and default headers are written only when non-empty,
            // so a restore must treat their absence as empty.
            if (params.size() > 0) {
                final Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                outState.putBundle("INTENT_QUERY_PARAMS_BUNDLE", bundle);
            }
            final Map<String, String> defaultHeader = factory.getDefaultRequestProperties();
            if (defaultHeader.size() > 0) {
                final Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : defaultHeader.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                outState.putBundle("INTENT_HEADER_PARAMS_BUNDLE", bundle);
            }

            addSideloadedTracks(outState, sideloadedTrackHolder.getEnabledSubtitleTracks());
            outState.putParcelable("INTENT_ABR_CONFIGURATION", getAbrConfiguration());
            AnalyticsMetaData analyticsMd = getAnalyticsMetaData();
            // Analytics metadata is stored only when assigned, so the key may be missing.
            if (analyticsMd != null) {
                outState.putParcelable("INTENT_ANALYTICS_DATA", analyticsMd);
            }
            // The controls write their own entries into the same bundle last.
            controls.restoreState(outState);
            return true;
        }
        return false;
    }

    @Nullable
    public AnalyticsListener getAnalyticsSession() {
        return analyticsRef.get();
    }

    void onDisplayChanged(@NonNull DisplayInfo info) {
        Logger.info("PlayerController", "Display information changed: " + info.toString());
        final PlayerConfig cfg = playerConfig.get();
        boolean showOnSecondaryDisplay = DisplayHelper.isSecondaryDisplayAllowed(info, getSecondaryDisplay(), cfg != null ? cfg.drmConfiguration : null);

        if (!showOnSecondaryDisplay) {
            Logger.warn("PlayerController", "Secondary display not permitted");

            // Only the first refusal takes a snapshot. Repeated refusals keep the original state
            // instead of overwriting it with a paused one.
            if (savedState == null) {
                Logger.debug("PlayerController", "Saving secondary display state");
                savedState = new Bundle();

                saveState(savedState);
            }

            if (playerView != null) {
                playerView.setVisible(false);
            }
            // Playback is paused before the error is reported, so listeners never see playback
            // continuing on a display that is not permitted.
            pause2();
            eventDispatcher2.notifyPlayWhenReady(info, false);
            reportError(new BranovexPlayerException(2, 17, "Secondary display not permitted", null, null));
            return;
        }

        eventDispatcher2.notifyPlayWhenReady(info, true);
        if (playerView != null) {
            playerView.setVisible(true);
        }

        // The saved state is cleared only after a successful reopen. If opening throws, it is
        // kept, so the next permitted display change tries again.
        if (savedState != null) {
            try {
                Logger.info("PlayerController", "Display state changed, resuming playback");
                openFromBundle(savedState);
                savedState = null;
            } catch (Exception e) {
                Logger.errorWithCause("PlayerController", "Error while resuming playback: " + e.getMessage(), e);
            }
        }
    }
    /**
     * Attaches the overlay views of all {@link ComponentFactory.ComponentListener} instances to the overlay container
     *
     * @param container the {@link ViewGroup} that the overlays should be attached to
     */
    public void attachOverlayViews(@NonNull ViewGroup container) {
        for (ComponentFactory.ComponentLifecycle component : this.componentList) {
            if (component instanceof ComponentFactory.ComponentListener) {
                final Collection<Pair<Integer, View>> views = ((ComponentFactory.ComponentListener) component).getOverlayViews(container);
                if (views != null) {
                    for (Pair<Integer, View> view : views) {
                        // Overlays are keyed by their integer id, so a later view with the same id
                        // replaces the earlier one. Null collections are skipped.
                        this.viewsById.put(view.first, view.second);
                    }
                }
            }
        }
        // Listeners are notified once after all components were asked, not once per view.
        notifyListenersAttached();
    }

    public void setVolume(float value) {
        volume = value;
        com.google.android.exoplayer2.o_2 player = exoPlayerRef.get();
        if (player != null && audioFocusManager != null) {
            // The effective volume is the stored volume times the audio focus manager's factor,
            // e.g. 0.5 × 0.2 = 0.1. The stored value is updated even when there is no player or
            // focus manager.
            float setValue = volume * audioFocusManager.b();
            for (com.google.android.exoplayer2.v0_2 renderer : renderers) {
                // Audio renderers (track type 1) get the volume message (type 2)
                if (renderer.f() == 1) {
                    player.W(renderer)
                            .s(2)
                            .p(setValue)
                            .m();
                }
            }
        }
    }

    /**
     * Returns the current speed of the playback. If the playback rate is 1 it indicates normal
     * speed while 2 would be twice  the normal one.
     */
    public float getPlaybackRate() {
        return playbackSpeed;
    }

    /**
     * Provides the SSL Socket factory, if any. May return null in case no option has been configured
     */
    @Nullable
    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactoryRef.get();
    }

    /**
     * Provides the buffer configuration values to be used for configuring the player instance.
     */
    @NonNull
    public BufferConfiguration getBufferConfiguration() {
        return bufferConfiguration;
    }

    @Nullable
    protected LiveConfiguration getLiveConfiguration2() {
        return liveConfiguration;
    }

    @NonNull
    public CatchupManager getComponentHandler() {
        return componentHandler;
    }

    public long getCatchupTimestamp() {
        return componentHandler.getTimestamp();
    }

    /**
     * Updates the position handling for the current playback state.
     */
    @NonNull
    private final Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            updatePositionForState(getPlaybackState());
        }
    };

    public void setExoEventListener(@Nullable com.google.android.exoplayer2.b_2 exoEventListener) {
        this.exoEventListener = exoEventListener;
    }

    public void setSuspended2(boolean suspend) {
        final ExtendedTrackSelector trackSelector = activeSession.get();
        // The flag changes only when the requested value differs and a track selector exists.
        // Without a selector nothing is recorded, so a later call with the same value still takes
        // effect.
        boolean suspendStateChanged = this.playing != suspend;
        if (suspendStateChanged && trackSelector != null) {
            this.playing = suspend;
            if (suspend) {
                // Deactivate all video tracks and the video surface
                selectTracksOfType(trackSelector, renderers, 2, false);
                setVideoSurface(null);
                // This placeholder format has no codecs and every dimension, bitrate and frame
                // rate set to -1. Reporting it tells format listeners that no real video format is
                // active while suspended.
                Format mockedFormat = Format.E1("", "video/mp4", null, -1, -1, -1, -1, -1.0F, null, null);
                eventDispatcher2.notifyVideoFormatChanged(mockedFormat, 2,
                        TimeUtils.microsToMillis(getPlaybackPosition()), null);
            } else {
                // Reactivate the video tracks and report the current window again
                selectTracksOfType(trackSelector, renderers, 2, true);
                // This is posted rather than run inline, so the duration, seek range and state are
                // reported after the track reselection has been issued.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        com.google.android.exoplayer2.o_2 exoPlayer = exoPlayerRef.get();
                        if (exoPlayer != null) {
                            final com.google.android.exoplayer2.d1_2 timeline = exoPlayer.o3();
                            // An empty timeline has no window to read, so only the state is
                            // reported. Negative durations are not forwarded, but the seek range
                            // is always sent from zero.
                            if (!timeline.r()) {
                                final com.google.android.exoplayer2.d1_2.c_2 window = new com.google.android.exoplayer2.d1_2.c_2();
                                final long duration = timeline.n(exoPlayer.g3(), window).d();
                                if (duration >= 0) {
                                    eventDispatcher2.notifyDurationChanged(duration);
                                }
                                eventDispatcher2.notifySeekRangeChanged(0, window.c());
                            }
                        }
                        eventDispatcher2.notifyStateChanged(state);
                    }
                });
            }
        }
    }

    @NonNull
    public List<AudioTrack> getAvailableTracks2() {
        return sideloadedTrackHolder.getAudioTracks();
    }

    public boolean awaitMessageDelivery() {
        com.google.android.exoplayer2.o_2 player = exoPlayerRef.get();
        // This returns false without waiting when there is no player or no renderer. Otherwise it
        // blocks on one message per renderer in turn.
        if (player != null && renderers.size() > 0) {
            for (com.google.android.exoplayer2.v0_2 renderer : renderers) {
                com.google.android.exoplayer2.u0_2 message = player.W(renderer);
                try {
                    message
                            .s(10000)
                            .m()
                            .a();
                } catch (InterruptedException ie) {
                    // An interruption is logged and the loop moves on to the next renderer, so
                    // true is still returned.
                    Logger.error("PlayerController", "Interrupted while waiting for messages to be delivered");
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    public com.google.android.exoplayer2.audio.c_2 getAudioAttributes() {
        com.google.android.exoplayer2.o_2 player = exoPlayerRef.get();
        if (player == null) {
            // Default audio attributes are returned when there is no player or the player has none
            // to report.
            return com.google.android.exoplayer2.audio.c_2.f;
        }
        if (player.D3() != null) {
            return player.D3().Z0();
        }
        return com.google.android.exoplayer2.audio.c_2.f;
    }

    public long getBufferedDuration() {
        final com.google.android.exoplayer2.o_2 player = exoPlayerRef.get();
        // With no player this is 0. Otherwise it is the player value in microseconds minus the
        // current playback position.
        return player == null ? 0 : player.H3() * 1000L - getPlaybackPosition();
    }
    //endregion

    public long getWindowDuration() {
        // This is the duration of the player's current window. It needs a non-empty timeline.
        final com.google.android.exoplayer2.o_2 player = exoPlayerRef.get();
        if (player != null) {
            com.google.android.exoplayer2.d1_2 timeline = player.o3();
            if (!timeline.r()) {
                final com.google.android.exoplayer2.d1_2.c_2 window = new com.google.android.exoplayer2.d1_2.c_2();
                timeline.n(player.g3(), window);
                return window.d();
            }
        }
        // No timeline available: time unset
        return -9223372036854775807L;
    }

    public List<RequestModifier> getNetworkListeners() {
        return Collections.unmodifiableList(networkListeners2);
    }

    public List<ResponseModifier> getNetworkCallbacks() {
        return Collections.unmodifiableList(networkListeners);
    }

    void setAdBreak(@Nullable AdPlayer adPlayer) {
        // The reference and the ad controller are updated together, so both always point at the
        // same ad player.
        adBreakRef.set(adPlayer);
        adsListener.setAdPlayer(adPlayer);
    }

    public void setAnalyticsSession(@Nullable AnalyticsListener session) {
        if (session != null) {
            // Replace previously registered analytics components
            for (int i = componentList.size() - 1; i >= 0; i--) {
                if (componentList.get(i) instanceof AnalyticsListener) {
                    componentList.remove(i);
                }
            }
            // A composite session is unpacked, and each of its listeners is registered as its own
            // component.
            if (session instanceof CompositeAnalyticsListener) {
                componentList.addAll(((CompositeAnalyticsListener) session).getListeners());
            } else {
                componentList.add(session);
            }
        } else {
            // Clearing the session releases the analytics components but leaves them in the
            // component list.
            for (int i = componentList.size() - 1; i >= 0; i--) {
                ComponentFactory.ComponentLifecycle component = componentList.get(i);
                if (component instanceof AnalyticsListener) {
                    ((AnalyticsListener) component).release();
                }
            }
        }
        analyticsRef.set(session);
    }

    void onSubtitleFormatChanged(@NonNull Format format, int trigger, long mediaTimeMs) {
        Logger.info("PlayerController",
                "Subtitle format changed triggered: " + PlayerConstants.trackTypeToString(trigger) + " Language: " + format.D);
        eventDispatcher2.notifySubtitleFormatChanged(format, trigger, mediaTimeMs);
    }

    void onVideoFormatChanged(@NonNull Format format, int trigger, long mediaTimeMs) {
        Logger.debug("PlayerController",
                "Video format change triggered: " + PlayerConstants.trackTypeToString(trigger) + ". New format:" + format.f + " "
                + format.o + "x" + format.p + " " + format.e + ", at mediaTimeMs = " + mediaTimeMs);
        final ExtendedTrackSelector trackSelector = activeSession.get();
        if (trackSelector != null) {
            trackSelector.setCurrentVideoFormat(format);
        }
        VideoTrackQuality quality = sideloadedTrackHolder.findVideoTrackQuality(format);
        eventDispatcher2.notifyVideoFormatChanged(format, trigger, mediaTimeMs, quality);
    }

    @Nullable
    protected DrmConfiguration getDrmConfiguration(@NonNull PlayerConfig config) {
        return config.drmConfiguration;
    }

    public com.google.android.exoplayer2.b_2 getExoEventListener() {
        return exoEventListener;
    }

    /**
     * Every change to the overlay set re-notifies listeners, even when the id was not present.
     */
    public void removeOverlayView(@androidx.annotation.d0_2 int overlayId) {
        viewsById.remove(overlayId);
        notifyListenersAttached();
    }

    public void clearOverlayViews() {
        viewsById.clear();
        notifyListenersAttached();
    }

    /**
     * Holds at most one ad metadata bundler, and setAd replaces any previous one.
     */
    private final class AdListenerBinding implements AdMetadataSource {

        @Nullable
        private AdMetadataSource.AdMetadataBundler adListener;

        @Nullable
        @Override
        public AdMetadataSource.AdMetadataBundler getAd() {
            return adListener;
        }

        @Override
        public void setAd(@Nullable AdMetadataSource.AdMetadataBundler adListener) {
            this.adListener = adListener;
        }
    }

}
