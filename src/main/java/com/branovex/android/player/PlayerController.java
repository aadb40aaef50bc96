package com.branovex.android.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.branovex.analytics.AnalyticsListener;
import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdMetadataSource;
import com.branovex.android.adverts.AdPlayer;
import com.branovex.android.adverts.AdProvider;
import com.branovex.android.adverts.AdProviderRegistry;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.downloader.DownloadInfo;
import com.branovex.android.drm.BaseKeyStore;
import com.branovex.android.drm.DrmSessionManager;
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.NetworkDataSourceFactory;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.SideloadedTrackHolder;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.TrackSelectionInfo;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.subtitles.SubtitlesRenderer;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.utils.Logger;
import com.branovex.utils.MimeTypes;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmInitData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.SSLSocketFactory;

public class PlayerController {

    /**
     * Ignores the value it is given and reapplies the controller's own volume field.
     */
    private final class VolumeChangeListener implements com.google.android.exoplayer2.e_2.a_2 {
        @Override
        public void a(float volume) {
            PlayerController controller = PlayerController.this;
            controller.setVolume(controller.volume);
        }
    }

    private final class AdListenerBinding implements AdMetadataSource {
        @Nullable
        private AdMetadataSource.AdMetadataBundler adListener;

        @Nullable
        @Override
        public AdMetadataSource.AdMetadataBundler getAd() {
            return adListener;
        }

        @Override
        public void setAd(@Nullable AdMetadataSource.AdMetadataBundler ad) {
            this.adListener = ad;
        }
    }

    private interface ControlListener {
        void reset();

        void applyTrickplay(@NonNull TrickplayConfiguration trickplay);

        void detach(@NonNull PlayerController controller, boolean switchToVideoControls);

        void attach(@NonNull PlayerController controller);

        void restoreState(Bundle bundle);

        void pause();

        void setPosition(long position);
    }

    private enum ConnectionState {
        Unknown, // Initial state
        Connected, // HDMI is connected
        Disconnected // HDMI is not connected
    }

    public enum PlaybackState2 {
        Idle,
        Preparing,
        Buffering,
        Pausing,
        Playing,
        Finished
    }

    private static final long ONE_SECOND_MS = 1000L;

    public static final int UNSET_INDEX = -1;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;
    public static final int TWO_VALUE = 2;
    public static final int DEFAULT_HD_CONTENT_FILTER = 3;
    public static final int FOUR_VALUE = 4;

    private static final String LOG_TAG = "PlayerController";

    /**
     * Read once when the class is loaded; changing PlayerSDK.hdmiDetectionDisabled later has no
     * effect on this class.
     */
    private static final boolean HDMI_RECEIVER_ENABLED =
        !PlayerSDK.hdmiDetectionDisabled;

    @Nullable
    private com.google.android.exoplayer2.b_2 exoEventListener;
    @Nullable
    private PlaybackSession playbackSession;
    @Nullable
    private AnalyticsMetaData analyticsMetaData;
    @Nullable
    private Surface surface;
    @Nullable
    private SubtitlesStyle subtitlesStyle;
    @Nullable
    private SubtitlesRenderer subtitlesRenderer;
    private Surface outputSurface;
    private com.google.android.exoplayer2.e_2 audioFocusManager;
    @Nullable
    private BroadcastReceiver broadcastReceiver;
    @Nullable
    private TrickplayConfiguration trickplayOverride;
    @Nullable
    private PreferredDecoderSelector codecSelector;
    @Nullable
    private PeriodAdListener periodAdListener;
    @Nullable
    private Bundle savedState;
    private boolean disabledControls;
    private boolean initialized;
    private boolean analyticsDisabled;
    private boolean analyticsNotified;
    private boolean stopRequested;
    private boolean seekApplied;
    private Boolean playWhenReady;
    private boolean volumeChanged;
    private boolean hasContent;
    private boolean prepared;
    @Nullable
    private String hdcpLevel;
    @Nullable
    private Bundle intentExtras;
    private ConfigRequestModifier configRequestModifier;
    protected com.google.android.exoplayer2.source.u_2 mediaSource;
    private boolean sourceReady;
    @Nullable
    private AdaptiveTrackInfo currentVideoTrack;
    @Nullable
    private AdaptiveTrackInfo pendingVideoTrack;
    @Nullable
    private AudioTrack currentAudioTrack;
    @Nullable
    private PlayerComponents.Listener componentCallback;
    @Nullable
    private AudioTrack pendingAudioTrack;
    @Nullable
    private AudioTrack lastAudioTrack;
    @Nullable
    private SubtitleTrack currentSubtitleTrack;
    @Nullable
    private SubtitleTrack pendingSubtitleTrack;
    private boolean playing;
    @Nullable
    OpenPlayerTask openTask;
    @Nullable
    private LiveConfiguration liveConfiguration;
    @Nullable
    private HlsDataCallbacks currentLoader;
    @Nullable
    private MetricsProvider metricsProvider;
    @Nullable
    private VideoFilterConfiguration videoFilterOverride;
    @Nullable
    private com.google.android.exoplayer2.upstream.a0_2.b_2 dataSourceFactory;
    @Nullable
    private List<FilterCollection.Callback> filterCallbacks;
    @Nullable
    private TrackStateBase trackState;
    @NonNull
    private final PlayerEventListener playerListener = new PlayerEventListener();
    @NonNull
    private PlaybackState2 state = PlaybackState2.Idle;
    private int hdContentFilter = PlayerSDK.defaultHdContentFilter;
    private float volume = 1.0f;
    private int playbackMode = 1;
    private int defaultSelection = MODE_DEFAULT;
    @NonNull
    private ConnectionState hdmiState = ConnectionState.Unknown;
    private float playbackSpeed = 1.0f;
    private float playbackSpeed2 = 1.0f;
    private int currentWindow = UNSET_INDEX;
    @NonNull
    private final BufferConfiguration bufferConfiguration = new BufferConfiguration();
    @NonNull
    private NetworkConfiguration networkConfig =
        PlayerConstants.DEFAULT_NETWORK_CONFIGURATION;
    @NonNull
    private TrickplayConfiguration trickplayConfiguration = new TrickplayConfiguration();

    // Runnable for updating the playback position
    // while the media engine is in the playing state
    @NonNull
    private final Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            PlayerController.this.updatePositionForState(getPlaybackState());
        }
    };
    @NonNull
    private VideoFilterConfiguration videoFilter = PlayerSDK.defaultVideoFilter;
    private boolean passthroughEnabled = false;
    private boolean audioAttributesOverride = false;
    @NonNull
    private final Context context;
    @NonNull
    private final Handler mainHandler;
    @NonNull
    private final Semaphore playerLock;
    @NonNull
    protected final PlayerEventDispatcher eventDispatcher2;
    @NonNull
    private AtomicReference<ExtendedTrackSelector> extendedTrackSelectorRef;
    @NonNull
    private List<Renderer> renderers;
    @NonNull
    private SideloadedTrackHolder sideloadedTrackHolder;
    @NonNull
    private final TimelineTracker timelineTracker;
    @NonNull
    private AtomicReference<NetworkDataSourceFactory> networks;
    @NonNull
    private AtomicReference<SSLSocketFactory> sslSocketFactory;
    @NonNull
    private AtomicReference<AdPlayer> adPlayerRef;
    @NonNull
    private AtomicReference<PlayerExtension> playerExtensionRef;
    @NonNull
    private AtomicReference<AnalyticsListener> analyticsListener;
    @NonNull
    private final AtomicReference<PlayerPolicy> playerPolicy;
    @NonNull
    private final AtomicReference<AbrConfiguration> abrConfiguration;
    @NonNull
    private AtomicReference<ExoPlayer> exoPlayerRef;
    @NonNull
    protected AtomicReference<PlayerConfig> playerConfig;
    @NonNull
    protected final List<DrmSessionManager<com.google.android.exoplayer2.drm.p_2>> drmSessions;
    @NonNull
    private Set<DrmSystem> drmListeners;
    private final List<PlayerControllerPlugin.Component> components;
    @NonNull
    private final List<RequestModifier> requestModifiers;
    @NonNull
    private final List<ResponseModifier> responseModifiers;
    @NonNull
    private final AdController adController;
    @NonNull
    private final AdTracker adTracker;
    @NonNull
    private final AdListenerBinding adListenerBinding;
    private SparseArray<View> viewsById;
    @NonNull
    private ControlListener controls;
    @NonNull
    private final CatchupManager catchupManager;
    @NonNull
    private final PlayerMonitor playerMonitor;

    /**
     * Creates a new player controller
     *
     * @param context The context
     */
    public PlayerController(@NonNull Context context) {
        // Keeps the application context rather than the one passed in; the HDMI receiver is
        // registered on it too.
        this.context = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        playerLock = new Semaphore(1);
        eventDispatcher2 = new PlayerEventDispatcher(mainHandler);
        extendedTrackSelectorRef = new AtomicReference<>();
        renderers = new ArrayList<>();
        sideloadedTrackHolder = new SideloadedTrackHolder();
        timelineTracker = new TimelineTracker(null);
        networks = new AtomicReference<>();
        sslSocketFactory = new AtomicReference<>();
        adPlayerRef = new AtomicReference<>();
        playerExtensionRef = new AtomicReference<>();
        analyticsListener = new AtomicReference<>();
        playerPolicy = new AtomicReference<>();
        abrConfiguration = new AtomicReference<>();
        exoPlayerRef = new AtomicReference<>();
        playerConfig = new AtomicReference<>();
        // Overrides the field initializer value of 1 with the SDK-wide default.
        playbackMode = PlayerSDK.defaultPlaybackMode;
        drmSessions = new ArrayList<>();
        drmListeners = new HashSet<>();
        components = new ArrayList<>();
        requestModifiers = new CopyOnWriteArrayList<>();
        responseModifiers = new CopyOnWriteArrayList<>();
        adController = new AdController();
        adTracker = new AdTracker();
        adListenerBinding = new AdListenerBinding();
        viewsById = new SparseArray<>();
        controls = new ControlHandler();
        catchupManager = new CatchupManager(mainHandler);
        playerMonitor = new PlayerMonitor(this, mainHandler);
        for (PlayerControllerPlugin plugin : PlayerSDK.getPlayerControllerPlugins()) {
            // A plugin that throws, or returns a null component, is logged and skipped; the
            // remaining plugins are still created.
            try {
                PlayerControllerPlugin.Component component = plugin.create(this);
                if (component == null) {
                    Logger.warn(LOG_TAG, "Component is null: " + plugin.getClass().getName());
                    continue;
                }
                components.add(component);
            } catch (Exception exception) {
                Logger.error(LOG_TAG,
                    "Error while creating player controller component for " + String.valueOf(plugin.getClass()) + ": "
                        + exception.getMessage(), exception);
            }
        }
        // Done last, after all fields the receiver path touches have been assigned.
        registerHdmiReceiver();
    }

    private void applyDownloadTrackSelection(
        @NonNull ExtendedTrackSelector trackSelector,
        @NonNull PlayerConfig playerConfig) {
        DownloadInfo downloadInfo =
            DownloadInfo.load(playerConfig.url);
        int[] videoTracks = downloadInfo.videoTracks;
        List<TrackSelectionIndex> audioSelection = downloadInfo.getAudioTracks();

        // Only for contentType 3 are empty lists turned into null. For other types an empty array
        // or list is passed through unchanged.
        if (playerConfig.contentType == 3) {
            // Empty selections are treated as no selection
            if (videoTracks != null && videoTracks.length == 0) {
                videoTracks = null;
            }
            if (audioSelection != null && audioSelection.size() == 0) {
                audioSelection = null;
            }
        }
        trackSelector.setAllowedVideoTracks(videoTracks);
        trackSelector.setAudioBlacklist(audioSelection);
        trackSelector.setSubtitleBlacklist(downloadInfo.getTextTracks());
        // Subtitle ids come from the sideloaded holder, not from the download info, so
        // applySideloadedTracks must run first for offline subtitles to be included.
        trackSelector.setAllowedSubtitleIds(sideloadedTrackHolder.getEnabledSubtitleTracks());
    }

    private static int positionInWindow(
        @NonNull ExoPlayer player) {
        Timeline timeline =
            player.o3();
        int windowIndex =
            player.g3();
        Timeline.Window window =
            new Timeline.Window();
        timeline.n(windowIndex, window);
        return player.z3() - window.i;
    }

    private synchronized void onHdmiStateChanged(
        @NonNull ConnectionState hdmiState) {
        Logger.debug(LOG_TAG, "HDMI state changed from " + this.hdmiState + " to " + hdmiState);

        if (hdmiState == ConnectionState.Connected) {
            // Pending content is opened at most once: intentExtras is cleared after use, and
            // hasContent is cleared even when no extras were stored.
            if (hasContent) {
                if (intentExtras != null) {
                    openOnHdmiConnected(intentExtras, trackState);
                    intentExtras = null;
                }
                hasContent = false;
            }
        } else if (hdmiState == ConnectionState.Disconnected) {
            // Pauses only on a Connected-to-Disconnected edge; a Disconnected event arriving from
            // Unknown, such as the first broadcast after registration, never pauses.
            if (this.hdmiState == ConnectionState.Connected) {
                PlayerConfig config = playerConfig.get();
                if (config != null && config.pauseOnHdmiDisconnected) {
                    Logger.debug(LOG_TAG, "Pausing on HDMI disconnected");
                    pause2();
                }
            }
        }

        // Stored last so the checks above compare against the previous state.
        this.hdmiState = hdmiState;
    }

    private void applyPlayerOptions(@NonNull ExtendedTrackSelector trackSelector,
        @NonNull PlayerConfig playerConfig) {

        trackSelector.setPreferredVideoIndex(
            playerConfig.videoTrackGroupIdx);
    }

    @Nullable
    private String getLicenseUrl() {
        String licenseUrl = null;
        // Returns the HDCP level of the first BranovexDrmSessionManager in drmSessions, or null
        // when there is none.
        if (drmSessions.size() > 0) {
            for (DrmSessionManager<com.google.android.exoplayer2.drm.p_2> session :
                drmSessions) {
                if (session instanceof BranovexDrmSessionManager) {
                    licenseUrl = ((BranovexDrmSessionManager) session).getHdcpLevel();
                    break;
                }
            }
        }
        return licenseUrl;
    }

    private void registerDrmSchemeData(
        @NonNull ExtendedTrackSelector.SelectionState selectionState) {
        // Key ids are registered per period, keyed by periodId as a string. A manager of type
        // Other gets both video and audio ids; a Video or Audio manager gets its own type only,
        // and only when PlayerSDK.trackTypeKeyRegistration is set.
        for (DrmSessionManager<com.google.android.exoplayer2.drm.p_2> session :
            drmSessions) {
            if (session instanceof BranovexDrmSessionManager) {
                BranovexDrmSessionManager widevine = (BranovexDrmSessionManager) session;
                if (widevine.getTrackType() == RendererFactoryProvider.TrackType.Other
                    || (widevine.getTrackType()
                    == RendererFactoryProvider.TrackType.Video
                    && PlayerSDK.trackTypeKeyRegistration)) {
                    for (AdaptiveTrackInfo videoTrack :
                        selectionState.model.getVideoTracks()) {
                        for (VideoTrackQuality quality : videoTrack.getQualities()) {
                            if (quality.getDrmInitData() != null) {
                                for (int j = 0; j < quality.getDrmInitData().d;
                                     j++) {
                                    DrmInitData.SchemeData schemeData =
                                        quality.getDrmInitData().j(j);
                                    // Scheme data with a null or empty array is skipped.
                                    if (schemeData.f != null
                                        && schemeData.f.length != 0) {
                                        widevine.registerUuidKeys(
                                            selectionState.periodId.toString(),
                                            schemeData.f);
                                    }
                                }
                            }
                        }
                    }
                }

                if (widevine.getTrackType()
                    == RendererFactoryProvider.TrackType.Other
                    || (widevine.getTrackType()
                    == RendererFactoryProvider.TrackType.Audio
                    && PlayerSDK.trackTypeKeyRegistration)) {
                    for (AudioTrack audioTrack :
                        selectionState.model.getAudioTracks()) {
                        if (audioTrack.getDrmInitData() != null) {
                            for (int j = 0; j < audioTrack.getDrmInitData().d;
                                 j++) {
                                DrmInitData.SchemeData schemeData =
                                    audioTrack.getDrmInitData().j(j);
                                if (schemeData.f != null && schemeData.f.length != 0) {
                                    widevine.registerUuidKeys(
                                        selectionState.periodId.toString(),
                                        schemeData.f);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void registerOfflineTrack(@NonNull SubtitleTrack track) {
        // Marked as downloaded before being added, so the holder never stores it unmarked.
        track.setDownloaded(true);
        sideloadedTrackHolder.addSubtitleTrack(track);
    }

    /**
     * Provides a static global instance
     */
    @Nullable
    public static BaseKeyStore getDrmManager() {
        return PlayerSDK.storage;
    }

    private void setPlaybackSpeed(float playbackSpeed) {
        // Exact float comparison; only a real change is logged and dispatched.
        if (this.playbackSpeed != playbackSpeed) {
            Logger.debug(LOG_TAG, "Setting playback speed: " + playbackSpeed);
            this.playbackSpeed = playbackSpeed;
            eventDispatcher2.notifyPlaybackSpeedChanged(
                playbackSpeed);
        }
    }

    private void applyExoPlayerOptions() {
        // These are static fields, so the values apply to every controller in the process, not
        // only this one.
        com.google.android.exoplayer2.n_2.a = PlayerSDK.primaryExoPlayerOption;
        com.google.android.exoplayer2.n_2.b = PlayerSDK.secondaryExoPlayerOption;
    }

    // Excludes the renderers of the given type unless they are enabled
    private void selectTracksOfType(
        @NonNull ExtendedTrackSelector trackSelector,
        @NonNull List<Renderer> renderersForAdaptation,
        int type,
        boolean enabled) {
        // Passes null rather than an empty list when the type is enabled. When it is disabled, the
        // stored indices are positions in renderersForAdaptation, not renderer types.
        List<Integer> disabled =
            enabled ? null : new ArrayList<>();

        if (!enabled) {
            for (int r = 0; r < renderersForAdaptation.size(); r++) {
                if (renderersForAdaptation.get(r).f() == type) {
                    disabled.add(r);
                }
            }
        }

        trackSelector.setExcludedRenderers(disabled);
    }

    private void restartIfFinished(
        PlaybackState2 playbackState) {
        // Avoid seeking when the player is not yet ready
        if (playbackState == PlaybackState2.Finished) {
            // Only a Finished state triggers the seek back to 0.
            if (isPrepared2()) {
                seekInternal(0L, false);
            }
        }
    }

    @Nullable
    private AdPlayer createAdProvider(@Nullable AdRequest adRequest) {
        // Providers are asked in registry order and the first non-null ad wins; returns null when
        // every provider declines or none are registered.
        for (int i = 0; i < AdProviderRegistry.getProviders().size(); i++) {
            AdPlayer ad = ((AdProvider) AdProviderRegistry
                .getProviders()
                .get(i))
                .createAd(adRequest);
            if (ad != null) {
                return ad;
            }
        }

        return null;
    }

    private void recreateAudioFocusManager() {
        PlayerConfig playerConfig = buildPlayerConfig();
        AudioAttributes configAttributes;
        com.google.android.exoplayer2.audio.c_2 attributes;
        // Attributes are left null when there is no config, when the config value equals
        // UNSPECIFIED_AUDIO_ATTRIBUTES, or when audioAttributesOverride is set.
        if (playerConfig != null
            && (configAttributes = playerConfig.audioAttributes) != null
            && !configAttributes.equals(PlayerConstants.UNSPECIFIED_AUDIO_ATTRIBUTES)
            && !audioAttributesOverride) {
            attributes = new com.google.android.exoplayer2.audio.c_2.b_2()
                .d(playerConfig.audioAttributes.getFlags())
                .c(playerConfig.audioAttributes.getContentType())
                .e(playerConfig.audioAttributes.getUsage())
                .a();
        } else {
            attributes = null;
        }

        // The previous manager gets c() called before it is replaced, so two managers are never
        // left live.
        if (audioFocusManager != null) {
            audioFocusManager.c();
        }

        audioFocusManager =
            new com.google.android.exoplayer2.e_2(exoPlayerRef.get(), this.context,
                new PlayerController.VolumeChangeListener(), attributes, exoEventListener);
    }

    public static boolean isAllowedUrl(String url) {
        // A null URL is allowed; any other URL is rejected only when MimeTypes.EXCLUDED contains
        // it.
        return url == null
            || !MimeTypes.EXCLUDED.contains(
            url);
    }

    /**
     * Transition table: Idle may only go to Preparing, and Preparing is reachable only from Idle.
     * Preparing cannot jump straight to Playing; it must pass through Buffering or Pausing first.
     * Every state except Idle may return to Idle, and no state maps to itself.
     */
    private boolean isValidStateTransition(
        @NonNull PlaybackState2 oldState,
        @NonNull PlaybackState2 newState) {
        boolean valid = false;
        switch (oldState) {
            case Idle:
                if (newState == PlaybackState2.Preparing) {
                    valid = true;
                }
                break;
            case Preparing:
                if (newState == PlaybackState2.Idle
                   || newState == PlaybackState2.Buffering
                   || newState == PlaybackState2.Pausing
                    || newState == PlaybackState2.Finished) {
                    valid = true;
                }
                break;
            case Buffering:
                if (newState == PlaybackState2.Idle
                   || newState == PlaybackState2.Pausing
                   || newState == PlaybackState2.Playing
                   ||newState == PlaybackState2.Finished) {
                    valid = true;
                }
                break;
            case Pausing:
                if (newState == PlaybackState2.Idle
                    || newState == PlaybackState2.Buffering
                   || newState == PlaybackState2.Playing
                   || newState == PlaybackState2.Finished) {
                    valid = true;
                }
                break;
            case Playing:
                if (newState == PlaybackState2.Idle
                    || newState == PlaybackState2.Buffering
                    || newState == PlaybackState2.Pausing
                   || newState == PlaybackState2.Finished) {
                    valid = true;
                }
                break;
            case Finished:
                if (newState == PlaybackState2.Idle
                    || newState == PlaybackState2.Buffering
                   || newState == PlaybackState2.Pausing
                    || newState == PlaybackState2.Playing) {
                    valid = true;
                }
                break;
        }

        return valid;
    }

    private void applyAudioTrackSelection(
        @NonNull ExtendedTrackSelector trackSelector,
        @NonNull PlayerConfig playerConfig) {
        // Despite the method name, this configures the subtitle preference. A group index of -2
        // falls back to the preferred language, 0 or more selects that group and track, and any
        // other negative value clears the preferred subtitle track.
        int groupIndex = playerConfig.subtitleTrackGroupIdx;
        if (groupIndex != -2) {
            if (groupIndex >= 0) {
                TrackSelectionIndex selectedTextTrack = new TrackSelectionIndex(
                    groupIndex,
                    playerConfig.subtitleTrackIdx);
                trackSelector.setPreferredSubtitleTrackId(selectedTextTrack);
            } else {
                trackSelector.setPreferredSubtitleTrackId(null);
            }
        } else {
            String language = playerConfig.preferredTextLanguage;
            if (language != null) {
                trackSelector.setPreferredSubtitleLanguage(language);
            } else {
                // With neither an explicit index nor a language, the preferred subtitle track is
                // cleared.
                trackSelector.setPreferredSubtitleTrackId(null);
            }
        }
    }

    private void applySideloadedTracks(@NonNull PlayerConfig playerConfig) {
        for (SideloadedTrack track :
            playerConfig.sideloadedTracks) {
            // Only subtitle sideloaded tracks are loaded here; other track types are ignored.
            if (track.trackType == SideloadedTrack.TrackType.SUBTITLE) {
                this.loadSource(track.url, track.language, track.label,
                    track.codecs);
            }
        }

        List<TrackSelectionInfo> trackSelectionInfoList =
            DownloadInfo.load(
                playerConfig.url).getSideloadedTracks();

        // A null list from the download info means there are no offline sideloaded tracks.
        if (trackSelectionInfoList != null) {
            for (TrackSelectionInfo trackSelectionInfo : trackSelectionInfoList) {
                if (trackSelectionInfo instanceof SubtitleTrack) {
                    registerOfflineTrack((SubtitleTrack) trackSelectionInfo);
                }
            }
        }
    }

    @NonNull
    private PlaybackParameters createPlaybackParameters(float speed) {
        PlayerConfig config = playerConfig.get();
        if (config == null) {
            // Without a config, only the speed is set. Otherwise pitch stays at 1.0 and the two
            // config options are passed through.
            return new PlaybackParameters(speed);
        }
        return new PlaybackParameters(speed, 1.0f, false,
            config.primaryPlaybackOption, config.secondaryPlaybackOption);
    }

    private void setPlaybackState(
        @NonNull PlaybackState2 playbackState) {
        PlaybackState2 oldState = this.state;
        // A request for the current state is a silent no-op; only a real change is checked, logged
        // and dispatched.
        if (oldState != playbackState) {
            if (isValidStateTransition(oldState, playbackState)) {
                // Runs before this.state is updated, so onStateTransition still sees the old state
                // in both arguments and in the field.
                this.onStateTransition(this.state, playbackState);

                Logger.debug(LOG_TAG,
                    "Playback state changed. Last: " + this.state
                        + " New: " + playbackState);
                this.state = playbackState;

                // Clears sourceReady on every accepted transition except one into Buffering, and
                // never sets it; the flag survives only while the state stays Buffering.
                sourceReady &= (state == PlaybackState2.Buffering);
                notifyPlaybackState(
                    playbackState);
            } else {
                // Rejected transitions are logged and dropped, leaving the state unchanged and
                // sending no notification.
                Logger.info(LOG_TAG,
                    "Invalid playback state transition. Last: " + this.state
                        + " New: " + playbackState);
            }
        }
    }

    private void updatePositionForState(
        @NonNull PlaybackState2 playbackState) {
        Player player = exoPlayerRef.get();
        // While an ad is tracked, no position is reported and the once-a-second loop is not
        // renewed.
        if (adTracker.hasAd()) {
            return;
        }

        switch (playbackState) {
            case Pausing:
            case Finished:
                eventDispatcher2.notifyPositionChanged(
                    player != null ? player.F3() : 0L);
                break;
            case Playing:
                eventDispatcher2.notifyPositionChanged(
                    player != null ? player.F3() : 0L);
                // Playing re-posts this runnable, so position updates repeat once a second. The
                // loop ends by itself when the state is no longer Playing or an ad is active,
                // because the repost is then skipped.
                mainHandler.postDelayed(pendingTask, ONE_SECOND_MS);
                break;
            default:
                break;
        }
    }

    private void registerHdmiReceiver() {
        // Resets to Unknown on every call, even when a receiver is already registered, so the next
        // Disconnected event will not count as a Connected-to-Disconnected edge.
        hdmiState = ConnectionState.Unknown;
        // Registers at most one receiver per controller.
        if (HDMI_RECEIVER_ENABLED && broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                        int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                        // -1 means the extra was absent, and such broadcasts are ignored. A value
                        // of 1 maps to Connected; any other value maps to Disconnected.
                        if (state != -1) {
                            final ConnectionState connectionState2 =
                                state == 1 ? ConnectionState.Connected : ConnectionState.Disconnected;

                            // The handler is posted to the main looper, so HDMI changes are always
                            // handled on the main thread. The delay is PlayerSDK.initDelayMs when
                            // content is pending at receipt time, and 0 otherwise.
                            PlayerController.this.mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PlayerController.this.onHdmiStateChanged(connectionState2);
                                }
                            }, PlayerController.this.hasContent ? PlayerSDK.initDelayMs : 0L);
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();

            intentFilter.addAction("android.media.action.HDMI_AUDIO_PLUG");

            this.context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }
}
