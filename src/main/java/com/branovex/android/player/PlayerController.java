/*
 * Runs one media playback session at a time on ExoPlayer and exposes it to the app. An open goes
 * through openFromBundle or openWithConfig, openInternal, prepareBackend, OpenPlayerTask and
 * initPlayer, which builds the track selector and player and prepares either the plugin's media
 * source or the ad player's. The single-permit playerLock is held across these steps and taken
 * again by releasePlayer2, and a non-null playerConfig marks the open session.
 * ExoPlayerEventHandler turns player callbacks into State changes checked by
 * isValidStateTransition, and routes errors to handlers that report through eventDispatcher and
 * release. Play, pause and seek go through a swappable ControlListener that trickplay replaces.
 */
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
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.NetworkDataSourceFactory;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.TrackSelectionInfo;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.utils.Logger;
import com.branovex.utils.MimeTypes;
import com.google.android.exoplayer2.C;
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
import android.media.MediaCodec;
import android.net.Uri;
import com.branovex.android.drm.BranovexMediaDrm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.OfflineDrmSessionManager;
import com.branovex.android.drm.ProvisioningManager;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.player.models.VideoSizeLimit;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ManifestFallbackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import android.view.ViewGroup;
import androidx.annotation.IdRes;
import com.branovex.analytics.Analytics;
import com.branovex.analytics.CompositeAnalyticsListener;
import com.branovex.android.drm.DrmListener;
import com.branovex.android.drm.KeyStatus;
import com.branovex.android.network.RedirectListener;
import com.branovex.android.player.exceptions.FilterException;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.subtitles.StyleTarget;
import com.branovex.android.subtitles.SubtitleViewStyler;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.Util;
import java.util.UUID;
import android.annotation.SuppressLint;
import android.graphics.Point;
import com.branovex.android.network.DefaultNetworkDataSourceFactory;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;
import com.branovex.android.network.ModifyingDataSourceFactory;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import android.util.Pair;
import java.util.Collection;
import android.os.AsyncTask;
import com.branovex.utils.ObjectUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import android.content.ContentResolver;
import android.net.TrafficStats;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import androidx.annotation.CallSuper;
import com.branovex.LicenseLoader;
import com.branovex.android.adverts.AdController;
import com.branovex.android.adverts.AdMetadata;
import com.branovex.android.adverts.AdStateListener;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.IoUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.TreeSet;
import org.json.JSONObject;
import com.branovex.android.network.RequestSpec;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import player.filter.FilterCollectionCallback;

/**
 * Besides per-session state that releasePlayer2 resets, the controller keeps state for its whole
 * lifetime (network client, codec selector, tried DRM systems, display route callback) that only
 * destroy clears, so one controller can be opened, released and opened again.
 */
public class PlayerController {

    /**
     * Holds at most one ad's metadata, and setAd replaces any previous one.
     */
    private final class AdListenerBinding implements AdMetadataSource {

        @Nullable
        private AdMetadata adListener;

        @Nullable
        @Override
        public AdMetadata getAd() {
            return adListener;
        }

        @Override
        public void setAd(@Nullable AdMetadata adListener) {
            this.adListener = adListener;
        }
    }

    /**
     * Play, pause, seek and trickplay strategy held in controls. updateTrickplayMode swaps it by
     * detaching the old handler with isReleasing false and attaching the new one, and
     * releasePlayer2 detaches with true. In each implementation in this class release() is the
     * play request, not teardown; play() and stopPlayback() both call it.
     */
    private interface ControlListener {

        /**
         * Called right after the handler becomes controls; the trickplay handlers read
         * playerConfig here, so a session must be open at that point.
         */
        public void attach(@NonNull PlayerController controller);

        /**
         * isReleasing is true only when called from releasePlayer2; with false the handler is
         * being replaced and may hand a pending play request back to a plain handler.
         */
        public void detach(@NonNull PlayerController controller, boolean isReleasing);

        public void applyTrickplay(@NonNull TrickplayConfiguration config);

        public void pause();

        public void release();

        /**
         * The position is in microseconds; the implementations divide it by 1000 before seeking
         * the player, which works in milliseconds.
         */
        public void setPosition(long position);

        /**
         * Writes the handler's own state into the given bundle; saveState calls it last, so a key
         * written here replaces the same key written before it.
         */
        void restoreState(Bundle foo);
    }

    /**
     * Enumeration state for the hdmi state
     */
    private enum ConnectionState {
        /**
         * HDMI connection state not known yet
         */
        Unknown, /**
         * HDMI connected
         */
        Connected, /**
         * HDMI disconnected
         */
        Disconnected
    }

    /**
     * isValidStateTransition allows leaving Idle only for Preparing, and Preparing is entered only
     * from OpenPlayerTask, because mapExoPlayerState never returns it. Every state other than Idle
     * can fall back to Idle.
     */
    public enum State {
        Idle,
        Preparing,
        Buffering,
        Pausing,
        Playing,
        Finished,
    }

    /**
     * Period of the position tick that updatePositionForState posts while the state is Playing.
     */
    private static final long ONE_SECOND_MS = 1000L;

    /**
     * Marker for currentWindow when no period is known (its initial value). releasePlayer2 resets
     * currentWindow to it and notifies source-info and track listeners with null only when a known
     * window is lost this way.
     */
    public static final int UNSET_INDEX = -1;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;
    public static final int TWO_VALUE = 2;
    /**
     * Initial value of hdContentFilter; openFromBundle reads and saveState writes the field under
     * INTENT_HD_CONTENT_FILTER, and isDeviceSupported checks the DRM setup against it.
     */
    public static final int DEFAULT_HD_CONTENT_FILTER = 3;
    public static final int FOUR_VALUE = 4;

    private static final String LOG_TAG = "PlayerController";

    /**
     * Read once per process from the SDK switch. When false, no HDMI receiver is registered,
     * resetHdmiState leaves receivers alone and handleCryptoError goes straight to the decrypt
     * error without any HDCP recovery.
     */
    private static final boolean HDMI_RECEIVER_ENABLED =
        !PlayerSDK.hdmiDetectionDisabled;

    @Nullable
    private com.google.android.exoplayer2.ExoEventListener exoEventListener;
    @Nullable
    private AnalyticsMetaData analyticsMetaData;
    @Nullable
    private Surface surface;
    @Nullable
    private SubtitlesStyle subtitlesStyle;
    /**
     * Surface kept for the player view; when a release preserves the view it is moved into surface
     * so initPlayer hands it to the next player, otherwise it is cleared together with the view.
     */
    @Nullable
    private Surface outputSurface;
    /**
     * Non-null exactly while the HDMI plug receiver is registered; registerHdmiReceiver checks it
     * to avoid a second registration and resetHdmiState unregisters it and sets it back to null.
     */
    @Nullable
    private BroadcastReceiver broadcastReceiver;
    /**
     * Temporary trickplay settings from applyTrickplayOverride; while set they replace
     * trickplayConfiguration in currentTrickplayConfiguration and make hasTrickplay return true.
     */
    @Nullable
    private TrickplayConfiguration trickplayOverride;
    @Nullable
    private PreferredDecoderSelector codecSelector;
    /**
     * The source-info listener created by setOverlay, kept so a later call can remove it before
     * adding a replacement or clearing it.
     */
    @Nullable
    private PeriodAdListener periodAdListener;
    /**
     * Session state saved when a secondary display was refused; onDisplayChanged reopens from it
     * and clears it once a permitted display is reported.
     */
    @Nullable
    private Bundle savedState;
    private boolean disabledControls;
    private boolean initialized;
    private boolean analyticsDisabled;
    /**
     * Set by a seek that was reported to analytics; onStateTransition consumes it by calling the
     * analytics receiver's onStart on the next Playing or Pausing state.
     */
    private boolean analyticsNotified;
    private boolean stopRequested;
    /**
     * True once the current end-of-stream hold has made its single seek; cleared when a new hold
     * starts.
     */
    private boolean seekApplied;
    /**
     * Last play or pause request made through ControlHandler; null after a release until the next
     * request.
     */
    private Boolean playWhenReady;
    private boolean volumeChanged;
    /**
     * True while HDCP recovery waits for an HDMI connect to reopen from intentExtras; the HDMI
     * receiver also uses it to choose the delay before handling a plug event.
     */
    private boolean hasContent;
    /**
     * Set once the selector activates its first non-initial selection; until then resolveMaxWidth
     * and resolveMaxHeight return their fallback instead of -1. openInternal resets it for each
     * open.
     */
    private boolean prepared;
    /**
     * HDCP level last accepted by handleCryptoError; a crypto error seen while the current level
     * differs from this one starts HDCP recovery.
     */
    @Nullable
    private String hdcpLevel;
    /**
     * Saved session bundle for HDCP recovery; onHdmiStateChanged reopens from it on the next
     * Connected event, and releasePlayer drops it.
     */
    @Nullable
    private Bundle intentExtras;
    /**
     * Source built by createMediaSource on the non-ad path; releasePlayer2 clears it and
     * getLiveEdge only answers while it is set.
     */
    protected com.google.android.exoplayer2.source.MediaSource mediaSource;
    /**
     * Cleared by setPlaybackState on every change except a change into Buffering, and by
     * releasePlayer2.
     */
    private boolean sourceReady;
    /**
     * Video track from the latest activated selection, or the one last requested through
     * setVideoTrack or applyVideoQuality; releasePlayer2 clears it.
     */
    @Nullable
    private AdaptiveTrackInfo currentVideoTrack;
    @Nullable
    private AdaptiveTrackInfo pendingVideoTrack;
    /**
     * Audio track from the latest activated selection; buildPlayerConfig prefers pendingAudioTrack
     * over it whenever that is set.
     */
    @Nullable
    private AudioTrack currentAudioTrack;
    @Nullable
    private AudioTrack pendingAudioTrack;
    @Nullable
    private AudioTrack lastAudioTrack;
    /**
     * Subtitle track from the latest activated selection, as reported by the selector.
     */
    @Nullable
    private SubtitleTrack currentSubtitleTrack;
    @Nullable
    private SubtitleTrack pendingSubtitleTrack;
    /**
     * Suspension flag toggled by setSuspended2 and returned by isPlaybackSuspended.
     */
    private boolean playing;
    /**
     * Open task in flight, kept so releasePlayer2 and cancel can mark it cancelled before its
     * onPostExecute runs.
     */
    @Nullable
    OpenPlayerTask openTask;
    @Nullable
    private LiveConfiguration liveConfiguration;
    /**
     * Loader callbacks stored by setListener and returned by getListener; destroy clears them.
     */
    @Nullable
    private HlsDataCallbacks currentLoader;
    @Nullable
    private VideoFilterConfiguration videoFilterOverride;
    /**
     * Data source factory from setDataSourceFactory; getDataSourceFactory fills it with the SDK
     * default on first use and destroy clears it.
     */
    @Nullable
    private com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory dataSourceFactory;
    @Nullable
    private TrackStateBase trackState;
    /**
     * One listener for the controller's lifetime, added to each new player in initPlayer and
     * removed from the old player in releasePlayer2 before that player is released.
     */
    @NonNull
    private final ExoPlayerEventHandler playerListener = new ExoPlayerEventHandler();
    /**
     * Only setPlaybackState assigns this, after the transition has passed isValidStateTransition.
     */
    @NonNull
    private State state = State.Idle;
    /**
     * Initialised to the default filter and written to the saved state bundle.
     */
    private int hdContentFilter = DEFAULT_HD_CONTENT_FILTER;

    /**
     * Requested volume, kept even without a player; initPlayer pushes it to a new player only when
     * it differs from 1, and destroy resets it to 1.
     */
    private float volume = 1.0F;
    private int playbackMode = 1;
    /**
     * Analytics session mode copied from the config: 0 reports the session in prepareBackend, 1
     * defers it to the first play in ControlHandler.release, which then sets it to 0.
     * releasePlayer resets it to 0.
     */
    private int defaultSelection = 0;
    /**
     * Last HDMI state. Unknown is set again by registerHdmiReceiver and resetHdmiState, and
     * onHdmiStateChanged pauses only on a change from Connected to Disconnected, so a first
     * Disconnected event after Unknown does not pause.
     */
    @NonNull
    private ConnectionState hdmiState = ConnectionState.Unknown;
    /**
     * Last reported playback speed; setPlaybackSpeed notifies listeners only when a new value
     * differs from it.
     */
    private float playbackSpeed = 1.0F;
    private float playbackSpeed2 = 1.0f;

    /**
     * The current window.
     */
    private int currentWindow = -1;
    /**
     * Final instance updated in place by setBufferConfiguration through copyFrom, so
     * getBufferConfiguration returns the same object for the controller's lifetime.
     */
    @NonNull
    private final BufferConfiguration bufferConfiguration = new BufferConfiguration();
    /**
     * Never null after setNetworkConfiguration, which maps null to the default configuration.
     */
    @NonNull
    private NetworkConfiguration networkConfig =
        PlayerConstants.DEFAULT_NETWORK_CONFIGURATION;
    /**
     * Base trickplay settings; setTrickplayConfiguration replaces them only with a valid
     * configuration.
     */
    @NonNull
    private TrickplayConfiguration trickplayConfiguration = new TrickplayConfiguration();

    /**
     * Position tick. Each run reports the position through updatePositionForState, which reposts
     * it one second later only while the state is Playing, so leaving Playing ends the chain;
     * releasePlayer2 also removes it.
     */
    @NonNull
    private final Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            updatePositionForState(getPlaybackState());
        }
    };
    /**
     * Active video filter; openInternal replaces it from the config, and setVideoFilters maps null
     * to the SDK default.
     */
    @NonNull
    private VideoFilterConfiguration videoFilter = PlayerSDK.defaultVideoFilter;

    /**
     * Copied from config.trickplayEnabled; with it updateTrickplayMode always picks a trickplay
     * handler and passes the trickplay configuration to the selector.
     */
    private boolean passthroughEnabled;
    /**
     * When true, recreateAudioFocusManager ignores the audio attributes in the config.
     */
    private boolean audioAttributesOverride = false;
    /**
     * Application context, so the controller does not keep the caller's Activity alive.
     */
    @NonNull
    private final Context context;
    /**
     * Main-looper handler for the position tick, delayed HDMI callbacks, ad progress and posts
     * from background threads such as RegistrationThread.
     */
    @NonNull
    private final Handler mainHandler;
    /**
     * Single permit guarding open, build and release. openInternal takes it with tryAcquire,
     * prepareBackend gives it back before starting OpenPlayerTask, onPostExecute takes it again
     * and initPlayer returns it once the player exists, and releasePlayer2 blocks for it. A
     * Semaphore is not reentrant, so a thread holding the permit must not reach releasePlayer2.
     */
    @NonNull
    private final Semaphore playerLock;
    /**
     * Fans events out to every kind of listener; it outlives sessions and destroy releases it
     * last.
     */
    @NonNull
    protected final PlayerEventDispatcher eventDispatcher;
    /**
     * Track selector of the current session, set in initPlayer and cleared in releasePlayer2. Most
     * track setters do nothing while it is null.
     */
    @NonNull
    private AtomicReference<ExtendedTrackSelector> trackSelectorRef;


    /**
     * Renderers of the current session in creation order; selectTracksOfType passes positions in
     * this list to the selector as renderer indexes.
     */
    @NonNull
    private List<com.google.android.exoplayer2.Renderer> renderers;
    /**
     * Current PlayerModel. Before playback it collects sideloaded and downloaded tracks; each
     * activated selection replaces it with the selector's model, and releasePlayer2 starts a fresh
     * one.
     */
    @NonNull
    private PlayerModel sideloadedTrackHolder;
    /**
     * Shared network client; getNetworkClient creates a default one on first use and destroy drops
     * it.
     */
    @NonNull
    private AtomicReference<NetworkDataSourceFactory> networks;
    @NonNull
    private AtomicReference<SSLSocketFactory> sslSocketFactory;
    /**
     * Ad player of the session, set through setAdBreak so adController is told about the same
     * instance.
     */
    @NonNull
    private AtomicReference<AdPlayer> adPlayerRef;
    /**
     * Analytics receiver: either set by setAnalyticsSession or a CompositeAnalyticsListener built
     * in openInternal from the analytics components.
     */
    @NonNull
    private AtomicReference<AnalyticsListener> analyticsListener;
    /**
     * ABR settings; getAbrConfiguration fills in a default when empty, so storing null means the
     * default.
     */
    @NonNull
    private final AtomicReference<AbrConfiguration> abrConfiguration;

    /**
     * Reference to the player instances created for loading and playing the media
     */
    @NonNull
    private AtomicReference<com.google.android.exoplayer2.ExoPlayer> exoPlayerRef;
    /**
     * Non-null marks an open session: openInternal refuses a new open while it is set and
     * releasePlayer2 clears it. Most getters read their settings from it.
     */
    @NonNull
    protected AtomicReference<PlayerConfig> playerConfig;
    /**
     * DRM session managers in registration order; lookups take the first match, so the order
     * decides which manager answers. releasePlayer2 closes offline managers and clears the list.
     */
    @NonNull
    protected final List<com.google.android.exoplayer2.drm.DrmSessionManager> drmSessions;
    /**
     * DRM systems already tried by tryDrmFallback. It keeps growing across releases and reopens
     * until destroy clears it, which is what lets the fallback move from one system to the next.
     */
    @NonNull
    private Set<DrmSystem> drmListeners;
    /**
     * Request modifiers given to each network client from createNetworkClient;
     * updateConfigRequestModifier keeps one RequestDecorator for the current config among them.
     */
    @NonNull
    private final List<RequestModifier> requestModifiers;
    /**
     * Response modifiers given to each network client from createNetworkClient.
     */
    @NonNull
    private final List<ResponseModifier> responseModifiers;
    /**
     * Ad API handed to callers; it reads the ad player from adPlayerRef each time.
     */
    @NonNull
    private final AdController adController;
    /**
     * Tracks the ad being played and drives ad progress events; while it holds an ad the content
     * position tick reports nothing.
     */
    @NonNull
    private final AdTracker adTracker;
    @NonNull
    private final AdListenerBinding adListenerBinding;
    /**
     * Overlay views keyed by view id; initPlayer looks up a SubtitleView here by a renderer
     * holder's trackIndex.
     */
    private SparseArray<View> viewsById;
    /**
     * Current play, pause and seek handler; see ControlListener for how it is swapped.
     */
    @NonNull
    private ControlListener controls;
    /**
     * Created with this controller and the main handler; started on timeline changes and stopped
     * on release.
     */
    @NonNull
    private final CatchupManager catchupManager;

    /**
     * Creates a new player controller
     *
     * @param context The context
     */
    public PlayerController(@NonNull Context context) {
        // Builds every object that lives as long as the controller, then asks each registered
        // plugin factory for a component, and registers the HDMI receiver last; plugins receive
        // this controller before that registration.
        this.context = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        playerLock = new Semaphore(1);
        eventDispatcher = new PlayerEventDispatcher(mainHandler);
        trackSelectorRef = new AtomicReference<>();
        renderers = new ArrayList<>();
        sideloadedTrackHolder = new PlayerModel();
        // Created without a position callback; setTimelineConverterListener installs one, and with
        // it set initPlayer ignores the configured start position.
        timelineConverter = new TimelineConverter(null);
        networks = new AtomicReference<>();
        sslSocketFactory = new AtomicReference<>();
        adPlayerRef = new AtomicReference<>();
        adsInstanceReference = new AtomicReference<>();
        analyticsListener = new AtomicReference<>();
        abrConfiguration = new AtomicReference<>();
        exoPlayerRef = new AtomicReference<>();
        // The player reference of the joined parts, under the other part's name.
        exoPlayer = exoPlayerRef;
        playerConfig = new AtomicReference<>();
        playbackBufferRef = new AtomicReference<>();
        // The buffer reference of the joined parts, under the other part's name.
        playbackHandler = playbackBufferRef;
        // The same wrapper object is also stored as hdmiListenerRef, through which releasePlayer2
        // clears its delegate.
        bandwidthMeter = new BandwidthMeterWrapper(mainHandler);
        hdmiListenerRef = bandwidthMeter;
        playbackMode = PlayerSDK.defaultPlaybackMode;
        drmSessions = new ArrayList<>();
        drmListeners = new HashSet<>();
        componentList = new ArrayList<>();
        requestModifiers = new CopyOnWriteArrayList<>();
        responseModifiers = new CopyOnWriteArrayList<>();
        adController = new AdControllerImpl();
        adTracker = new AdTracker();
        adListenerBinding = new AdListenerBinding();
        viewsById = new SparseArray<>();
        controls = new ControlHandler();
        catchupManager = new CatchupManager(this, mainHandler);
        // A factory that returns null is logged and skipped, and one that throws is logged and
        // skipped too, so a broken plugin cannot stop construction.
        for (ComponentFactory plugin : PlayerSDK.getPlayerControllerPlugins()) {
            try {
                ComponentFactory.ComponentLifecycle component = plugin.createComponent(this);
                if (component == null) {
                    Logger.warn(LOG_TAG, "Component is null: " + plugin.getClass().getName());
                    continue;
                }
                componentList.add(component);
            } catch (Exception exception) {
                Logger.error(LOG_TAG,
                    "Error while creating player controller component for " + String.valueOf(plugin.getClass()) + ": "
                        + exception.getMessage(), exception);
            }
        }
        // Registers for HDMI plug broadcasts when enabled, starting from Unknown.
        registerHdmiReceiver();
    }

    /**
     * Restricts the selector to the tracks recorded for a downloaded copy of config.url, and
     * allows the enabled sideloaded subtitles by id.
     */
    private void applyDownloadTrackSelection(
        @NonNull ExtendedTrackSelector trackSelector,
        @NonNull PlayerConfig playerConfig) {
        DownloadInfo downloadInfo =
            DownloadInfo.load(playerConfig.url);
        int[] videoTracks = downloadInfo.videoTracks;
        List<TrackSelectionIndex> audioSelection = downloadInfo.getAudioTracks();

        // Only for contentType 3 (the type RegistrationThread labels mp4) are empty video and
        // audio selections turned into null before reaching the selector; other types pass empty
        // selections as they are.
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
        trackSelector.setAllowedSubtitleIds(sideloadedTrackHolder.getEnabledSubtitleTracks());
    }

    /**
     * Index of the current period inside the current window. Example: a window whose first period
     * index is 4, with period 6 playing, gives 2.
     */
    private static int positionInWindow(
        @NonNull ExoPlayer player) {
        Timeline timeline =
            player.getCurrentTimeline();
        int windowIndex =
            player.getCurrentWindowIndex();
        Timeline.Window window =
            new Timeline.Window();
        timeline.getWindow(windowIndex, window);
        return player.getCurrentPeriodIndex() - window.firstPeriodIndex;
    }

    /**
     * Runs on the main handler after the receiver's delay. On Connected with HDCP recovery pending
     * it reopens from the saved bundle through configInterceptor, and ends the recovery even when
     * no bundle is left. On Disconnected it pauses only when the previous state was Connected and
     * the config asks for it. The field is overwritten last so the checks compare against the old
     * state.
     */
    private synchronized void onHdmiStateChanged(
        @NonNull ConnectionState hdmiState) {
        Logger.debug(LOG_TAG, "HDMI state changed from " + this.hdmiState + " to " + hdmiState);

        if (hdmiState == ConnectionState.Connected) {
            if (hasContent) {
                if (intentExtras != null) {
                    openOnHdmiConnected(intentExtras, configInterceptor);
                    intentExtras = null;
                }
                hasContent = false;
            }
        } else if (hdmiState == ConnectionState.Disconnected) {
            if (this.hdmiState == ConnectionState.Connected) {
                PlayerConfig config = playerConfig.get();
                if (config != null && config.pauseOnHdmiDisconnected) {
                    Logger.debug(LOG_TAG, "Pausing on HDMI disconnected");
                    pause2();
                }
            }
        }

        this.hdmiState = hdmiState;
    }

    /**
     * Passes the configured video track group to the selector as its preferred video index.
     */
    private void applyPlayerOptions(@NonNull ExtendedTrackSelector trackSelector,
        @NonNull PlayerConfig playerConfig) {

        trackSelector.setPreferredVideoIndex(
            playerConfig.videoTrackGroupIdx);
    }

    @Nullable
    private String getCurrentHdcpLevel() {
        String licenseUrl = null;
        // Returns the HDCP level of the first BranovexDrmSessionManager in drmSessions, or null
        // when there is none.
        if (drmSessions.size() > 0) {
            for (com.google.android.exoplayer2.drm.DrmSessionManager session :
                drmSessions) {
                if (session instanceof BranovexDrmSessionManager) {
                    licenseUrl = ((BranovexDrmSessionManager) session).getHdcpLevel();
                    break;
                }
            }
        }
        return licenseUrl;
    }

    /**
     * Registers the key ids in the DRM init data of every video quality and audio track of a new
     * selection with the typed DRM session managers, keyed by the selection's period id. A manager
     * of type Other takes both video and audio keys; a Video or Audio manager takes only its own
     * kind, and only when PlayerSDK.trackTypeKeyRegistration is on. Scheme data with null or empty
     * bytes is skipped.
     */
    private void registerDrmSchemeData(
        @NonNull ExtendedTrackSelector.SelectionState selectionState) {
        for (com.google.android.exoplayer2.drm.DrmSessionManager session :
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
                                for (int j = 0; j < quality.getDrmInitData().schemeDataCount;
                                     j++) {
                                    DrmInitData.SchemeData schemeData =
                                        quality.getDrmInitData().get(j);
                                    if (schemeData.data != null
                                        && schemeData.data.length != 0) {
                                        widevine.registerUuidKeys(
                                            selectionState.periodId.toString(),
                                            DrmUtils.getWidevineUuid(schemeData.data));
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
                            for (int j = 0; j < audioTrack.getDrmInitData().schemeDataCount;
                                 j++) {
                                DrmInitData.SchemeData schemeData =
                                    audioTrack.getDrmInitData().get(j);
                                if (schemeData.data != null && schemeData.data.length != 0) {
                                    widevine.registerUuidKeys(
                                        selectionState.periodId.toString(),
                                        DrmUtils.getWidevineUuid(schemeData.data));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the track as downloaded and adds it to the current model, so it joins the session's
     * subtitle list.
     */
    private void registerOfflineTrack(@NonNull SubtitleTrack track) {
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

    /**
     * Stores the speed and notifies listeners only on a real change. Example: 1.0, then 2.0, then
     * 2.0 again gives a single notification, for 2.0.
     */
    private void setPlaybackSpeed(float playbackSpeed) {
        if (this.playbackSpeed != playbackSpeed) {
            Logger.debug(LOG_TAG, "Setting playback speed: " + playbackSpeed);
            this.playbackSpeed = playbackSpeed;
            eventDispatcher.notifyPlaybackSpeedChanged(
                playbackSpeed);
        }
    }

    /**
     * Copies the SDK's options into static fields of the player library before a player is built;
     * being static, they apply to the whole process, not to this controller alone.
     */
    private void applyExoPlayerOptions() {
        com.google.android.exoplayer2.ExoPlayerOptions.primary = PlayerSDK.primaryExoPlayerOption;
        com.google.android.exoplayer2.ExoPlayerOptions.secondary = PlayerSDK.secondaryExoPlayerOption;
    }

    // Excludes the renderers of the given type unless they are enabled
    private void selectTracksOfType(
        @NonNull ExtendedTrackSelector trackSelector,
        @NonNull List<Renderer> renderersForAdaptation,
        int type,
        boolean enabled) {
        // Enabling passes null; disabling passes the positions of every renderer of that type.
        // Example: renderers video, audio, text with type 1 disabled give the list [1].
        List<Integer> disabled =
            enabled ? null : new ArrayList<>();

        if (!enabled) {
            for (int r = 0; r < renderersForAdaptation.size(); r++) {
                if (renderersForAdaptation.get(r).getTrackType() == type) {
                    disabled.add(r);
                }
            }
        }

        trackSelector.setExcludedRenderers(disabled);
    }

    /**
     * Called on each state notification. On Finished with a prepared session it seeks to 0 without
     * analytics; seekTo then sees Finished and restarts when playWhenReady is set, or records
     * stateAfterSeek 1 when it is not.
     */
    private void restartIfFinished(
        State playbackState) {
        // Avoid seeking when the player is not yet ready
        if (playbackState == State.Finished) {
            if (isPrepared()) {
                seekTo(0L, false);
            }
        }
    }

    /**
     * Asks each registered ad provider in registry order and returns the first non-null ad player;
     * null when no provider handles the request.
     */
    @Nullable
    private AdPlayer createAdProvider(@Nullable AdRequest adRequest) {
        for (int i = 0; i < AdProviderRegistry.getProviders().size(); i++) {
            AdPlayer ad = AdProviderRegistry
                .getProviders()
                .get(i)
                .createAd(adRequest);
            if (ad != null) {
                return ad;
            }
        }

        return null;
    }

    /**
     * Builds library audio attributes from the current config snapshot unless they are missing,
     * equal to the unspecified marker or overridden, then hands them to the player. Audio focus
     * handling is switched on exactly when attributes were built; otherwise the library defaults
     * are set with focus handling off.
     */
    private void recreateAudioFocusManager() {
        PlayerConfig playerConfig = buildPlayerConfig();
        AudioAttributes configAttributes;
        com.google.android.exoplayer2.audio.AudioAttributes attributes;
        if (playerConfig != null
            && (configAttributes = playerConfig.audioAttributes) != null
            && !configAttributes.equals(PlayerConstants.UNSPECIFIED_AUDIO_ATTRIBUTES)
            && !audioAttributesOverride) {
            attributes = new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                .setFlags(playerConfig.audioAttributes.getFlags())
                .setContentType(playerConfig.audioAttributes.getContentType())
                .setUsage(playerConfig.audioAttributes.getUsage())
                .build();
        } else {
            attributes = null;
        }

        // The player handles audio focus itself for the attributes it is given; without
        // attributes it handles none.
        ExoPlayer player = exoPlayerRef.get();
        if (player != null && player.getAudioComponent() != null) {
            player.getAudioComponent().setAudioAttributes(
                attributes != null ? attributes : com.google.android.exoplayer2.audio.AudioAttributes.DEFAULT,
                attributes != null);
        }
    }

    /**
     * A null url counts as allowed; any other url is allowed unless MimeTypes.EXCLUDED contains
     * it.
     */
    public static boolean isAllowedUrl(String url) {
        return url == null
            || !MimeTypes.EXCLUDED.contains(
            url);
    }

    /**
     * Transition table checked before every state change. Examples: Idle to Playing and Playing to
     * Preparing are rejected, while Finished to Playing is accepted. Same-state changes never get
     * here because setPlaybackState drops them first.
     */
    private boolean isValidStateTransition(
        @NonNull State oldState,
        @NonNull State newState) {
        boolean valid = false;
        switch (oldState) {
            case Idle:
                if (newState == State.Preparing) {
                    valid = true;
                }
                break;
            case Preparing:
                if (newState == State.Idle
                   || newState == State.Buffering
                   || newState == State.Pausing
                    || newState == State.Finished) {
                    valid = true;
                }
                break;
            case Buffering:
                if (newState == State.Idle
                   || newState == State.Pausing
                   || newState == State.Playing
                   ||newState == State.Finished) {
                    valid = true;
                }
                break;
            case Pausing:
                if (newState == State.Idle
                    || newState == State.Buffering
                   || newState == State.Playing
                   || newState == State.Finished) {
                    valid = true;
                }
                break;
            case Playing:
                if (newState == State.Idle
                    || newState == State.Buffering
                    || newState == State.Pausing
                   || newState == State.Finished) {
                    valid = true;
                }
                break;
            case Finished:
                if (newState == State.Idle
                    || newState == State.Buffering
                   || newState == State.Pausing
                    || newState == State.Playing) {
                    valid = true;
                }
                break;
        }

        return valid;
    }

    /**
     * Sets the subtitle preference from the config: group -2 falls back to preferredTextLanguage,
     * or clears the preference when there is none; a group of 0 or more selects that group with
     * subtitleTrackIdx; any other negative group clears it. Example: group 3 with index 1 prefers
     * TrackSelectionIndex(3, 1).
     */
    private void applyAudioTrackSelection(
        @NonNull ExtendedTrackSelector trackSelector,
        @NonNull PlayerConfig playerConfig) {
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
                trackSelector.setPreferredSubtitleTrackId(null);
            }
        }
    }

    /**
     * Turns the config's sideloaded subtitle entries into tracks through loadSource, then adds the
     * subtitle tracks recorded with a download of config.url as downloaded tracks; all of them
     * land in sideloadedTrackHolder before the player exists.
     */
    private void applySideloadedTracks(@NonNull PlayerConfig playerConfig) {
        for (SideloadedTrack track :
            playerConfig.sideloadedTracks) {
            if (track.trackType == SideloadedTrack.TrackType.SUBTITLE) {
                this.loadSource(track.url, track.language, track.label,
                    track.codecs);
            }
        }

        List<TrackSelectionInfo> trackSelectionInfoList =
            DownloadInfo.load(
                playerConfig.url).getSideloadedTracks();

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
            // Without a config, only the speed is set. Otherwise pitch stays at 1.0 (ExoPlayer
            // 2.14's PlaybackParameters take no further options).
            return new PlaybackParameters(speed);
        }
        return new PlaybackParameters(speed, 1.0f);
    }

    /**
     * onStateTransition runs before the field changes, so it still sees the old state in
     * this.state, and listeners are notified afterwards. Invalid transitions are logged at info
     * level and dropped without any notification.
     */
    private void setPlaybackState(
        @NonNull State playbackState) {
        State oldState = this.state;
        if (oldState != playbackState) {
            if (isValidStateTransition(oldState, playbackState)) {
                this.onStateTransition(this.state, playbackState);

                Logger.debug(LOG_TAG,
                    "Playback state changed. Last: " + this.state
                        + " New: " + playbackState);
                this.state = playbackState;

                sourceReady &= (state == State.Buffering);
                notifyPlaybackState(
                    playbackState);
            } else {
                Logger.info(LOG_TAG,
                    "Invalid playback state transition. Last: " + this.state
                        + " New: " + playbackState);
            }
        }
    }

    /**
     * Reports the position in Pausing and Finished and, in Playing, also schedules the next tick
     * one second later, one more run per call. Nothing is reported while adTracker holds an ad,
     * and 0 is reported when there is no player.
     */
    private void updatePositionForState(
        @NonNull State playbackState) {
        Player player = exoPlayerRef.get();
        if (adTracker.hasAd()) {
            return;
        }

        switch (playbackState) {
            case Pausing:
            case Finished:
                eventDispatcher.notifyPositionChanged(
                    player != null ? player.getCurrentPosition() : 0L);
                break;
            case Playing:
                eventDispatcher.notifyPositionChanged(
                    player != null ? player.getCurrentPosition() : 0L);
                mainHandler.postDelayed(pendingTask, ONE_SECOND_MS);
                break;
            default:
                break;
        }
    }

    /**
     * Registers for HDMI audio plug broadcasts at most once. A state extra of 1 means Connected,
     * any other present value Disconnected, and a missing extra (-1) is ignored. The change is
     * handled on the main handler, delayed by PlayerSDK.initDelayMs while HDCP recovery is pending
     * and immediately otherwise.
     */
    private void registerHdmiReceiver() {
        hdmiState = ConnectionState.Unknown;
        if (HDMI_RECEIVER_ENABLED && broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                        int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                        if (state != -1) {
                            final ConnectionState connectionState2 =
                                state == 1 ? ConnectionState.Connected : ConnectionState.Disconnected;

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


    /**
     * The DASH event callback listener, present only while updateNetworkSession enables it;
     * releasePlayer2 removes and shuts it down.
     */
    @NonNull
    private AtomicReference<DashCallbackListener> adsInstanceReference;

    /**
     * Current abr configuration
     */

    /**
     * Indicates that the playback is recovering from an HDCP error
     */
    private boolean forceReload;

    /**
     * Indicates if the view loader was started
     */
    private boolean ended = false;


    /**
     * Currently selected subtitle track
     */
    @Nullable
    private SubtitleTrack currentSource;
    @Nullable
    private AdaptiveTrackInfo audioTrack;

    /**
     * Currently selected audio track and the audio track waiting to be applied
     */
    @Nullable
    private AudioTrack activeVideoFormat;
    /**
     * Audio track held back while audio renderers are excluded for trickplay;
     * applyPendingAudioTrack turns audio back on and clears it, and releasePlayer2 clears it too.
     */
    @Nullable
    private AudioTrack activeMedia;
    /**
     * Plugin components in creation order; setAnalyticsSession may replace the analytics ones.
     * Analytics components miss the bundle, config and destroy callbacks while analytics is
     * disabled.
     */
    private final List<ComponentFactory.ComponentLifecycle> componentList;

    @NonNull
    private final AtomicReference<PlaybackBuffer> playbackHandler;

    /**
     * The request decorator built for the current config, kept so updateConfigRequestModifier can
     * remove it before adding the next one.
     */
    private RequestDecorator configNetworkListener;
    /**
     * DRM policy from setPlaybackHandler; tryDrmFallback lets it adjust the DRM configuration
     * before a fallback, and hasBackend reports whether it is set.
     */
    @Nullable
    private PlayerConfigInterceptor drmPolicy;

    /**
     * Starts the analytics session only when both meta data and a receiver exist; a receiver
     * without meta data gets a warning event instead, and no session is started.
     */
    private void reportAnalyticsSession() {
        AnalyticsMetaData meta = getAnalyticsMetaData();
        final AnalyticsListener analytics = analyticsListener.get();
        if (meta != null && analytics != null) {
            analytics.onLoad(this, meta);
        } else {
            if (analytics != null) {
                Logger.warn("PlayerController", "Analytics plugin registered, but not meta-data specified! Unable to initialize Analytics session!");
                analytics.onEvent("PlayerController", "Analytics plugin registered, but not meta-data specified! Unable to initialize Analytics session!", android.util.Log.WARN);
            }
        }
    }

    /**
     * Only a PreferredDecoderSelector gets the decoder mode and the preferred codecs; the track
     * selector always gets the codec filter as its support level.
     */
    private void configureCodec(@NonNull final ExtendedTrackSelector trackSelector,
                                @NonNull com.google.android.exoplayer2.mediacodec.MediaCodecSelector codec, @NonNull PlayerConfig playerConfig) {
        if (codec instanceof PreferredDecoderSelector) {
            PreferredDecoderSelector selector = (PreferredDecoderSelector) codec;
            selector.setDecoderMode(playerConfig.videoCodecFilter);
            selector.updatePreferredDecoders(playerConfig.preferredCodecInfos);
        }
        trackSelector.setSupportLevel(playerConfig.videoCodecFilter);
    }

    /**
     * Unregisters the HDMI receiver when one is registered and forgets the last HDMI state.
     */
    private void resetHdmiState() {
        if (HDMI_RECEIVER_ENABLED) {
            if (broadcastReceiver != null) {
                context.unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
        }
        hdmiState = ConnectionState.Unknown;
    }

    /**
     * @param newConfig the config to apply settings to
     * @return a new config with the active settings for the playback
     */
    @NonNull
    private PlayerConfig applyCurrentSettings(@NonNull PlayerConfig newConfig) {
        // Reads the running session; this must happen before the release that follows in
        // handleManifestFallback, because releasePlayer2 clears playerConfig and buildPlayerConfig
        // would then return null.
        PlayerConfig current = buildPlayerConfig();
        if (current == null) {
            Logger.error("PlayerController", "Can't apply current playback settings");
            return newConfig;
        }
        PlayerConfig.Builder builder = new PlayerConfig.Builder(newConfig);
        builder.setPositionToPlay(current.positionToPlay);
        builder.setStartPlaying(current.startPlaying);

        // A pinned quality (track mode -2) becomes a manual selection in the new ABR settings, so
        // the restarted session keeps the same quality.
        if (getAbrTrackMode() == -2) {
            VideoTrackQuality set = getSelectedVideoQuality();
            if (set != null) {
                builder.setAbrConfiguration(getAbrConfiguration().toBuilder()
                        .setManualSelection(set.toFormat())
                        .build());
            }
        }

        // activeVideoFormat holds the audio track last requested through
        // setSubtitleTrack(AudioTrack), so its language becomes the preferred audio language of
        // the new config.
        String audioLanguage = activeVideoFormat != null ? activeVideoFormat.getLanguage() : null;
        if (audioLanguage != null) {
            builder.preferredAudioLanguage(audioLanguage);
        }
        String textLanguage = currentSource != null ? currentSource.getLanguage() : null;
        if (textLanguage != null) {
            builder.preferredTextLanguage(textLanguage);
        }
        return builder.build();
    }

    /**
     * The flag handed to ExtendedTrackSelector.setPlayerFlag; nothing says where it came from (the
     * selector only stores it), so it stays off.
     */
    private boolean getNetworkConfigurationFlag() {
        return false;
    }

    private void setPlayerFlag(final ExtendedTrackSelector trackSelector, boolean b) {
        trackSelector.setPlayerFlag(b);
    }

    /**
     * Carries only sideloaded thumbnail tracks over into the new model before it replaces the
     * current one; thumbnails that came from a manifest stay behind.
     */
    private void setThumbnailTracks(PlayerModel newHolder) {
        for (ThumbnailDataTrack track : sideloadedTrackHolder.getThumbnailTracks()) {
            if (track.isSideloaded()) {
                newHolder.addThumbnailTrack(track);
            }
        }
        sideloadedTrackHolder = newHolder;
    }


    /**
     * Turns audio renderers back on if trickplay held an audio track back, then forgets that
     * track. Without a selector nothing changes and activeMedia stays for a later call.
     */
    private void applyPendingAudioTrack() {
        final ExtendedTrackSelector trackSelector = trackSelectorRef.get();
        if (trackSelector == null) {
            return;
        }
        if (activeMedia != null) {
            // 1 is the audio track type
            selectTracksOfType(trackSelector, renderers, 1, true);
            activeMedia = null;
        }
    }


    /**
     * Only componentList implementing ComponentListener are rebound; other lifecycles are skipped.
     */
    private void notifyListenersAttached() {
        for (ComponentFactory.ComponentLifecycle componentList : componentList) {
            if (componentList instanceof ComponentFactory.ComponentListener) {
                ((ComponentFactory.ComponentListener) componentList).rebindController(this);
            }
        }
    }

    /**
     * Replaces the subtitle entries of the bundle's sideloaded list with the given tracks, keeping
     * entries of other types; only url, mime type, language and label are carried over. With an
     * empty list the bundle is left as it was, earlier subtitle entries included.
     */
    private void addSideloadedTracks(@NonNull Bundle extras,
                                     @NonNull List<SubtitleTrack> sideloadedTracks) {
        if (sideloadedTracks.size() > 0) {
            ArrayList<SideloadedTrack> intentTracks = extras.getParcelableArrayList("INTENT_SIDELOADED_TRACKS_ARRAYLIST");
            if (intentTracks == null) {
                intentTracks = new ArrayList<>();
            } else {
                // remove subtitles first
                Iterator<SideloadedTrack> it = intentTracks.iterator();
                while (it.hasNext()) {
                    SideloadedTrack track = it.next();
                    if (track.trackType == SideloadedTrack.TrackType.SUBTITLE) {
                        it.remove();
                    }
                }
            }
            for (SubtitleTrack sideloadedTrack : sideloadedTracks) {
                intentTracks.add(new SideloadedTrack.Builder()
                        .url(sideloadedTrack.getUrl())
                        .mimeType(sideloadedTrack.getMimeType())
                        .language(sideloadedTrack.getLanguage())
                        .label(sideloadedTrack.getLabel())
                        .build());
            }

            extras.putParcelableArrayList("INTENT_SIDELOADED_TRACKS_ARRAYLIST", intentTracks);
        }
    }

    /**
     * Does nothing without a selector or while an ad plays. With useIndex the quality's position
     * in the track becomes the initial selection, so trackInfo must then be non-null; otherwise
     * the quality becomes the manual selection. The ABR settings are stored first, then the track
     * goes to the selector.
     */
    private void applyVideoQuality(@Nullable AdaptiveTrackInfo trackInfo,
                                   @Nullable VideoTrackQuality quality,
                                   boolean useIndex) {
        ExtendedTrackSelector selector = trackSelectorRef.get();
        if (selector != null) {
            if (!adController.isPlaying()) {
                AbrConfiguration.Builder builder = getAbrConfiguration().toBuilder();
                if (useIndex) {
                    // Example: qualities [a, b, c] and quality b give index 1; a quality missing
                    // from the list gives -1.
                    int index = trackInfo.getQualities().indexOf(quality);
                    builder.setInitialTrackSelection(index != -1 ? index : -1, false);
                } else {
                    // A null quality clears the manual selection.
                    Format fixedFormat = (quality != null) ? quality.toFormat() : null;
                    builder.setManualSelection(fixedFormat);
                }
                setAbrConfiguration(builder.build());
                selector.setPreferredVideoTrack(trackInfo);
                this.currentVideoTrack = trackInfo;
            }
        }
    }

    /**
     * Get the start time of the current period.
     *
     * @return the smallest start time found in the current period or exact {@code -1} in case the information is
     * not present or not retrievable.
     */
    private long getPeriodStartTime(@NonNull com.google.android.exoplayer2.ExoPlayer exoPlayer) {
        final Object manifestObject = exoPlayer.getCurrentManifest();
        if (!(manifestObject instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest)) {
            // not a DASH manifest
            return -1;
        }
        final com.google.android.exoplayer2.source.dash.manifest.DashManifest manifest =
                (com.google.android.exoplayer2.source.dash.manifest.DashManifest) manifestObject;
        final int currentPeriod = exoPlayer.getCurrentPeriodIndex();
        if (currentPeriod == C.INDEX_UNSET || currentPeriod >= manifest.getPeriodCount()) {
            // seems like not initialized or not existing yet
            return -1;
        }
        // Keeps the smallest presentationTimeOffsetUs over all representations of all adaptation
        // sets, with -1 standing for none found yet. Example: offsets 5000, 3000 and 4000 give
        // 3000; a period without representations gives -1.
        long startUTC = -1;
        for (com.google.android.exoplayer2.source.dash.manifest.AdaptationSet adaptionSet : manifest.getPeriod(currentPeriod).adaptationSets) {
            for (com.google.android.exoplayer2.source.dash.manifest.Representation segment : adaptionSet.representations) {
                if (startUTC != -1) {
                    if (segment.presentationTimeOffsetUs < startUTC) {
                        startUTC = segment.presentationTimeOffsetUs;
                    }
                } else {
                    startUTC = segment.presentationTimeOffsetUs;
                }
            }
        }
        return startUTC;
    }

    /**
     * Records the error, releases the session and only then notifies error listeners, so the Idle
     * state change is dispatched before the error.
     */
    private void reportError(@NonNull BranovexPlayerException error) {
        eventDispatcher.recordError(error);
        releasePlayer();
        eventDispatcher.notifyError(error);
    }

    /**
     * Keeps one DashCallbackListener registered while the config enables DASH event callbacks for
     * DASH content, built with the manifest connect and read timeouts, and removes it otherwise.
     */
    private void updateNetworkSession(@NonNull final PlayerConfig playerConfig) {
        final boolean enabled = playerConfig.enableDashEventCallback && playerConfig.contentType == com.google.android.exoplayer2.C.TYPE_DASH;
        if (enabled) {
            DashCallbackListener adController = adsInstanceReference.get();
            if (adController == null) {
                addEventListener(adController = new DashCallbackListener(
                        playerConfig.networkConfiguration.manifestConnectionTimeoutMs, playerConfig.networkConfiguration.manifestReadTimeoutMs
                ));
                adsInstanceReference.set(adController);
            }
        } else {
            DashCallbackListener adController = adsInstanceReference.get();
            if (adController != null) {
                removeEventListener(adController);
                adsInstanceReference.set(null);
            }
        }
    }

    /**
     * With HDMI detection on, a crypto error seen while the HDCP level differs from the last
     * accepted one, or during a running recovery, saves the session into intentExtras. If that
     * works, recovery starts: hasContent and forceReload are set, an HDCP error is sent and
     * releasePlayer2 (not releasePlayer, which would drop the saved bundle) ends the session so
     * onHdmiStateChanged can reopen it. If saving fails, the new level is accepted and the plain
     * decrypt error follows.
     */
    private synchronized void handleCryptoError(@NonNull MediaCodec.CryptoException error,
                                                @NonNull Throwable cause,
                                                int trackType) {
        if (HDMI_RECEIVER_ENABLED) {
            // handle errors for HDCP
            Logger.debug("PlayerController", "Crypto exception error code = " + error.getErrorCode());
            String current_hdcp_level = getCurrentHdcpLevel();
            Logger.debug("PlayerController", "HDCP level was " + hdcpLevel + " now " + current_hdcp_level + ", HDMI state = " + hdmiState + ", recovering = " + forceReload);
            if (!com.google.android.exoplayer2.util.Util.areEqual(current_hdcp_level, hdcpLevel) || forceReload) {
                intentExtras = new Bundle();
                if (saveState(intentExtras)) {
                    this.hasContent = true;
                    this.forceReload = true;

                    final BranovexPlayerException exception = new BranovexPlayerException(1, 35,
                            "HDCP Connection Error", error);
                    eventDispatcher.notifyError(exception);
                    releasePlayer2();
                    return;
                }
                intentExtras = null;
                setHdcpLevel(current_hdcp_level);
            }
        }
        // track type 1 is audio
        final BranovexPlayerException exception = new BranovexPlayerException(2, trackType == 1 ? 4 : 6, trackType == 1 ? "Error decrypting audio data" : "Error decrypting video data", error, error.getMessage() + " " + error.getErrorCode());
        // The code is 4 with the audio message for a renderer of track type 1, and 6 with the
        // video message for any other type, including -1 when the type is unknown.
        reportError(exception);

    }

    /**
     * A license service failure found anywhere in the cause chain is reported as code 15 with the
     * whole cause attached.
     */
    private void handleLicenseError(@NonNull DrmTodayException cause, @NonNull Throwable throwable) {
        final BranovexPlayerException exception = new BranovexPlayerException(
                2, 15,
                "An error occurred during license acquisition",
                throwable,
                null
        );
        reportError(exception);
    }

    /**
     * READY splits on playWhenReady: ready and playing maps to Playing, ready and paused to
     * Pausing. An unknown library state is logged and treated as Idle.
     */
    @NonNull
    private static State mapExoPlayerState(int newState, boolean playWhenReady) {
        State state;
        // ExoPlayer states: 1 idle, 2 buffering, 3 ready, 4 ended
        switch (newState) {
            case Player.STATE_READY:
                state = playWhenReady ? State.Playing : State.Pausing;
                break;
            case Player.STATE_BUFFERING:
                state = State.Buffering;
                break;
            case Player.STATE_ENDED:
                state = State.Finished;
                break;
            case Player.STATE_IDLE:
                state = State.Idle;
                break;
            default:
                Logger.error("PlayerController", "Unknown ExoPlayer state: " + newState);
                state = State.Idle;
                break;
        }
        return state;
    }

    /**
     * A parser failure found in the cause chain ends the session as code 30, with the full cause
     * attached.
     */
    private void handleManifestParseError(@NonNull ParserException cause,
                                          @NonNull Throwable unused) {
        reportError(new BranovexPlayerException(2,
                30,
                "An error occurred while parsing the Manifest",
                unused,
                null));
    }

    /**
     * Searches the wrapped cause's chain in this order: expired keys, then a provisioning failure
     * (code 32), then a media DRM failure that tryDrmFallback recovers from by reopening. A media
     * DRM failure without a possible fallback, and anything else, ends as code 25.
     */
    private void handleDrmSessionError(@NonNull DrmSession.DrmSessionException error, @NonNull Throwable cause) {
        KeysExpiredException keysError = ObjectUtils.findCause(error.getCause(), KeysExpiredException.class);
        if (keysError != null) {
            handleKeysExpired(keysError, keysError);
            return;
        }
        ProvisioningManager.ProvisionException provisioning = ObjectUtils.findCause(error.getCause(),
                ProvisioningManager.ProvisionException.class);
        if (provisioning != null) {
            final BranovexPlayerException exception = new BranovexPlayerException(
                    2, 32,
                    "Error during provisioning: " + provisioning.getMessage(),
                    provisioning,
                    null
            );
            reportError(exception);
            return;
        }
        BranovexMediaDrm.BranovexMediaDrmException mediaDrmException = ObjectUtils.findCause(error.getCause(),
                BranovexMediaDrm.BranovexMediaDrmException.class);
        if (mediaDrmException != null && tryDrmFallback(mediaDrmException)) {
            return;
        }
        reportError(new BranovexPlayerException(2, 25,
                "An error occurred during license acquisition", cause, null));
    }

    /**
     * Reports that the current license key expired.
     *
     * @param e the exception that occurred.
     */
    private void handleKeysExpired(@NonNull KeysExpiredException e, @NonNull Throwable cause) {
        reportError(new BranovexPlayerException(
                2, 18,
                "The current license key expired",
                cause,
                null));
    }

    /**
     * Width of an explicit size limit; without one it is -1 once the session is prepared and the
     * fallback before that. Example: no limit, not yet prepared, fallback 1920 gives 1920.
     */
    private int resolveMaxWidth(VideoSizeLimit controller, int fallback) {
        if (controller != null) {
            return controller.getWidth();
        } else {
            if (prepared) {
                return -1;
            } else {
                return fallback;
            }
        }
    }

    /**
     * Attaches the exception's own cause, which may be null, rather than the exception itself.
     */
    private void handleBehindLiveWindow(@NonNull BehindLiveWindowException cause,
                                        @NonNull Throwable unused) {
        reportError(new BranovexPlayerException(
                2, 22,
                "Playback position behind live window",
                cause.getCause(),
                null));
    }

    /**
     * Video group -2 sets a viewport from videoSizeFilter, -1 clears any video override, and a
     * group above 0 overrides with that group and videoTrackIndex. Group 0 and values below -2
     * leave the selector as it is.
     */
    private void applyVideoLimit(@NonNull final ExtendedTrackSelector selector,
                                 @NonNull PlayerConfig config) {
        final int videoTrackMode = config.videoTrackGroupIdx;
        switch (videoTrackMode) {
            case -2:
                selector.setViewportSize(config.videoSizeFilter);
                break;
            case -1:
                selector.setVideoOverride(null);
                break;
            default:
                if (videoTrackMode > 0) {
                    selector.setVideoOverride(new TrackSelectionIndex(videoTrackMode, config.videoTrackIndex));
                }
        }
    }

    /**
     * Picks the handler: with passthrough or an override, speedupMode chooses seek-based
     * TrickplayPlayback2 or decoder-based TrickplayPlayback, and any other mode keeps the current
     * handler; otherwise a ControlHandler. A handler is replaced only when its type differs, the
     * old one detached before the new one is attached. The selector gets the configuration only
     * with passthrough, and the current handler gets applyTrickplay last on every call.
     */
    private void updateTrickplayMode() {
        final TrickplayConfiguration config = currentTrickplayConfiguration();
        ControlListener newHandler = null;
        if (passthroughEnabled || hasTrickplay()) {
            switch (config.speedupMode) {
                case SEEK:
                    if (!(controls instanceof TrickplayPlayback2)) {
                        newHandler = new TrickplayPlayback2(controls);
                    }
                    break;
                case DECODER:
                    if (!(controls instanceof TrickplayPlayback)) {
                        newHandler = new TrickplayPlayback(controls);
                    }
                    break;
            }
        } else {
            if (!(controls instanceof ControlHandler)) {
                newHandler = new ControlHandler();
            }
        }
        if (newHandler != null) {
            // we must switch handler
            controls.detach(this, false);
            controls = newHandler;
            controls.attach(this);
        }

        final ExtendedTrackSelector selector = this.trackSelectorRef.get();
        if (selector != null) {
            selector.setTrickplayConfiguration(passthroughEnabled ? config : null);
        }

        controls.applyTrickplay(config);
    }

    /**
     * Same rule as resolveMaxWidth, applied to the height.
     */
    private int resolveMaxHeight(VideoSizeLimit controller, int fallback) {
        if (controller != null) {
            return controller.getHeight();
        } else {
            if (prepared) {
                return -1;
            } else {
                return fallback;
            }
        }
    }

    /**
     * Recovery needs all three: a Parsing or Restarting kind, a non-null e.manifest, and a fallback
     * handler that returns a config. Any other case reports the exception as is.
     */
    private void handleManifestFallback(@NonNull ManifestFallbackException e,
                                        @NonNull Throwable throwable) {
        PlayerConfig fallback = null;
        boolean simply = e.reason == ManifestFallbackException.Reason.Parsing || e.reason == ManifestFallbackException.Reason.Restarting;
        if (simply && e.manifest != null && errorHandler != null) {
            PlayerConfig oldConfig = buildPlayerConfig();
            if (oldConfig != null) {
                fallback = errorHandler.adjustConfig(e.manifest, oldConfig);
            }
        }
        if (fallback != null) {
            Logger.warn("PlayerController", "Trying to recover by restarting the playback with manifest: " + e.manifest);

            // use builder to apply the current settings to the fallback configuration
            // it will apply the current selected tracks to the config so when we recreate
            // the player some tracks are automatically selected
            fallback = applyCurrentSettings(fallback);
            // The release comes after applyCurrentSettings, which needs the running session, and
            // before openWithConfig, which refuses to open while playerConfig is set.
            releasePlayer();
            openWithConfig(fallback);
        } else {
            final BranovexPlayerException exception = new BranovexPlayerException(
                    2, 7,
                    e.getMessage(),
                    e,
                    e.getMessage()
            );
            reportError(exception);
        }
    }

    /**
     * One single-sample text source per sideloaded subtitle, with the track's id, mime type and
     * language in its format and its url and label in the metadata. Data is fetched through a
     * network client of request type 1, the type RequestDecorator treats as a segment request; the
     * duration is left unset.
     */
    @NonNull
    private List<com.google.android.exoplayer2.source.MediaSource> buildSubtitleSources(
            @NonNull List<SubtitleTrack> externalSidelodedSubtitleTracks) {
        final List<com.google.android.exoplayer2.source.MediaSource> result = new ArrayList<>();
        for (SubtitleTrack track : externalSidelodedSubtitleTracks) {
            Format format = Format.createTextSampleFormat(
                    track.getId(),
                    track.getMimeType(),
                    0,
                    track.getLanguage()).copyWithMetadata(new Metadata(new TextTrackMetadata(track.getUrl(), track.getLabel())));
            com.google.android.exoplayer2.source.SingleSampleMediaSource mediaSource = new com.google.android.exoplayer2.source.SingleSampleMediaSource.Factory(
                    createNetworkClient(1)).createMediaSource(
                    Uri.parse(track.getUrl()),
                    format,
                    C.TIME_UNSET);
            result.add(mediaSource);
        }
        return result;
    }

    /**
     * An unknown host gives code 37 and a socket timeout code 38; any other HTTP failure is
     * converted from the whole received throwable as a download error.
     */
    private void handleHttpError(@NonNull HttpDataSource.HttpDataSourceException error,
                                 @NonNull Throwable errorReceived) {
        if (error.getCause() instanceof UnknownHostException) {
            reportError(BranovexPlayerException.fromHttpDataSourceExceptionWithType(error, 37));
        } else if (error.getCause() instanceof SocketTimeoutException) {
            reportError(BranovexPlayerException.fromHttpDataSourceExceptionWithType(error, 38));
        } else {
            reportError(BranovexPlayerException.fromDownloadException(
                    DownloadException.fromRendererException(errorReceived)));
        }
    }

    /**
     * Returns true when it has restarted the session with another DRM system, which stops the
     * caller from reporting the error. It needs the SDK switch, an open session and a DRM
     * configuration of the subtype that carries per-track DRM systems. An explicit DRM type gets a
     * fallback only after an earlier fallback has recorded a tried system; BestAvailable may fall
     * back on its first failure.
     */
    private boolean tryDrmFallback(@NonNull BranovexMediaDrm.BranovexMediaDrmException cause) {
        if (!PlayerSDK.ENABLE_DRM_FALLBACK) {
            Logger.debug("PlayerController", "DRM fallback is disabled");
            return false;
        }
        final PlayerConfig config = buildPlayerConfig();
        if (config == null) {
            return false;
        }

        if (config.drmConfiguration instanceof DrmTodayConfiguration) {
            DrmSystem drmSystem = config.drmConfiguration.drmType;
            // now check the fallback
            if (drmSystem != DrmSystem.BestAvailable) {
                if (drmListeners.isEmpty()) {
                    // drm fallback is not allowed
                    return false;
                }
            }

            // search the current drm systems
            final DrmSystem video = config.drmConfiguration.getVideoDrm();
            final DrmSystem audio = config.drmConfiguration.getAudioDrm();
            if (video == null) {
                Logger.debug("PlayerController", "DRM can not be resolved");
                return false;
            }
            // find the fallback
            drmListeners.add(video);
            // The failing video system joins the tried set and the best system outside that set is
            // chosen. Example: BestAvailable resolves to X and X fails, so X is excluded and Y is
            // opened; if Y fails too, both are excluded; once no system is left, false is returned
            // and the error is reported.
            final DrmSystem newConfig = DrmUtils.pickBestSchemeExcluding(drmListeners);
            if (newConfig == null) {
                Logger.debug("PlayerController", "DRM fallback not available");
                return false;
            }

            // build new config
            DrmConfiguration newDrmConfig = config.drmConfiguration;
            // inject drm policy
            if (drmPolicy != null) {
                DrmConfiguration policyConfig = drmPolicy.adjustDrmConfiguration(newDrmConfig);
                if (policyConfig != null) {
                    newDrmConfig = policyConfig;
                }
            }

            // apply fallback
            DrmSystem preferredAudioConfig = DrmUtils.resolveSchemeExcluding(newConfig,
                    DrmSystem.BestAvailable, drmListeners);
            Logger.debug("PlayerController", "DRM fallback video: " + video + " to " + newConfig + ", audio: " +
                    audio + " to " + preferredAudioConfig);
            // The policy's result is cast back to the same DRM configuration subtype, so a policy
            // must return that subtype here; the new video and audio systems are set on a copy,
            // and the audio system is resolved from the new video system while excluding tried
            // ones.
            newDrmConfig = new DrmTodayConfiguration.Builder((DrmTodayConfiguration) newDrmConfig).videoDrm(newConfig).audioDrm(preferredAudioConfig).build();

            final PlayerConfig fallbackConfig = new PlayerConfig.Builder(config).setDrmConfiguration(newDrmConfig).build();
            // Release, then reopen, since openWithConfig refuses while a session is open; the
            // tried set survives the release.
            releasePlayer();
            openWithConfig(fallbackConfig);
            return true;
        }
        return false;
    }

    /**
     * Listeners hear the new state first, then a Finished state may restart playback, and last the
     * state is stored as a global analytics string.
     */
    private void notifyPlaybackState(@NonNull State state) {
        eventDispatcher.notifyStateChanged(state);

        restartIfFinished(state);

        Analytics.setString("CL-Playback-State", state.toString());
    }

    /**
     * Side effects of a valid transition, run before the state field changes. The view loader
     * starts once per open, on the first change from Buffering into Playing or Pausing; going
     * straight from Preparing to Pausing does not start it. A Finished state with queued items
     * resets the window and the current and next items, and reaching Playing or Pausing ends
     * forceReload.
     */
    private void onStateTransition(@NonNull final State oldState,
                                   @NonNull final State state) {
        if (oldState == State.Buffering
            && (state == State.Playing || state == State.Pausing)
            && !ended) {
            // start loader
            final PlayerConfig config = playerConfig.get();
            if (config != null) {
                ended = true;
                RegistrationThread registration = new RegistrationThread(this, config);
                registration.start();
                Logger.debug("PlayerController", "View loader started");
            } else {
                Logger.error("PlayerController", "Cannot start view loader with invalid playback state");
            }
        }
        updatePositionForState(state);

        final AnalyticsListener analytics = analyticsListener.get();
        if ((state == State.Playing || state == State.Pausing)
                && analyticsNotified
                && analytics != null) {
            analyticsNotified = false;
            analytics.onStart();
        }

        if (state == State.Finished && !eventDispatcher.getItems().isEmpty()) {
            currentWindow = -1;

            eventDispatcher.setCurrentItem(null);
            eventDispatcher.setNextItem(null);
        }

        if (forceReload) {
            forceReload = (state != State.Pausing && state != State.Playing);
        }
    }
    /**
     * Converts library timelines into the SDK's timeline model; reset on release.
     */
    @NonNull
    private final TimelineConverter timelineConverter;
    @NonNull
    private final BandwidthMeterWrapper bandwidthMeter;

    /**
     * The bandwidth meter the player measures with; the ABR installs its own meter as the
     * wrapper's delegate.
     */
    @NonNull
    BandwidthMeterWrapper getPlaybackClock() {
        return bandwidthMeter;
    }
    @NonNull
    private boolean pendingReset;
    @Nullable
    private PlayerConfigInterceptor configInterceptor;
    /**
     * Selector post-processors added before a selector exists; initPlayer hands them over and
     * drops the list.
     */
    @Nullable
    private List<FilterCollectionCallback> pendingListeners;
    private Surface currentSurface;
    /**
     * Where subtitle styles go: the text renderer itself when it is a StyleTarget, or a styler
     * around a SubtitleView from viewsById. Cleared on release.
     */
    @Nullable
    private StyleTarget subtitleRenderer;
    @Nullable
    private String sessionId;
    /**
     * Last video track reported to listeners; together with the two fields after it, each track
     * change is notified once per actual change.
     */
    @Nullable
    private AdaptiveTrackInfo notifiedVideoTrack;
    @Nullable
    private AudioTrack notifiedAudioTrack;
    @Nullable
    private SubtitleTrack notifiedSubtitleTrack;
    /**
     * View the player renders into; initPlayer attaches it, and releasePlayer2 detaches it unless
     * the surface is to be preserved.
     */
    @Nullable
    private PlayerView2 playerView;
    /**
     * Display route callback registered once by OpenPlayerTask and unregistered in destroy; its
     * presence stops a second registration.
     */
    @Nullable
    private DisplayHelper.DisplayRouteCallback adListener;

    /**
     * The override wins while it is set, otherwise the base configuration applies.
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

    /**
     * Carries hdmiConnected true when the open came from an HDMI connect; initPlayer then skips
     * autostart if the config pauses on HDMI disconnect.
     */
    protected static final class BooleanHolder {
        protected final boolean hdmiConnected;

        protected BooleanHolder(boolean hdmiConnected) {
            this.hdmiConnected = hdmiConnected;
        }
    }

    /**
     * Runs with playerLock held, which openInternal acquired. The lock is released only after the
     * ExoPlayer has been built and stored, so another open cannot race with player construction.
     */
    private synchronized void initPlayer(@NonNull PlayerPlugin plugin, @Nullable BooleanHolder hdmiHolder, @NonNull List<RendererFactoryProvider.RendererHolder> renderersPrepared) {
        BaseRenderer videoRenderer = null;
        // Collects renderers in order, picks the styling target for a text renderer and remembers
        // the last video renderer for the video track selection factory.
        for (int i = 0; i < renderersPrepared.size(); i++) {
            renderers.add(renderersPrepared.get(i).renderer);
            // 3 is the text track type, 2 the video track type
            if (renderersPrepared.get(i).renderer.getTrackType() == C.TRACK_TYPE_TEXT) {
                RendererFactoryProvider.RendererHolder holder = renderersPrepared.get(i);
                BaseRenderer renderer = holder.renderer;
                if (renderer instanceof StyleTarget) {
                    subtitleRenderer = (StyleTarget) renderer;
                } else {
                    Integer viewId = holder.trackIndex;
                    if (viewId != null) {
                        View view = getViewById(viewId);
                        if (view instanceof SubtitleView) {
                            subtitleRenderer = new SubtitleViewStyler((SubtitleView) view);
                        }
                    }
                }
            } else if (renderersPrepared.get(i).renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                videoRenderer = renderersPrepared.get(i).renderer;
            }
        }
        //Bind our styler
        setSubtitlesStyle(subtitlesStyle);
        // The selector is built with a DRM key status provider and with a listener that turns
        // selection events into model and track notifications; nothing is built without a config.
        PlayerConfig options = playerConfig.get();
        if (options != null) {
            VideoTrackSelection.VideoTrackSelectionFactory mediaEnumerator = new VideoTrackSelection.VideoTrackSelectionFactory(this, videoRenderer);
            ExtendedTrackSelector selector = new ExtendedTrackSelector(mediaEnumerator, new ExtendedTrackSelector.DrmCapabilityProvider() {
                @Override
                public int getSecurityLevel() {
                    ExoPlayer player = exoPlayerRef.get();
                    if (player == null) {
                        return -1;
                    }
                    return player.getCurrentPeriodIndex();
                }

                // Only queries of type 0 are answered, by Video or Other typed managers in list
                // order; the first status other than Unknown wins, Unknown otherwise.
                @NonNull
                @Override
                public KeyStatus getDrmKeyStatus(@NonNull UUID uuid, int type) {
                    for (com.google.android.exoplayer2.drm.DrmSessionManager session : drmSessions) {
                        if (session instanceof BranovexDrmSessionManager) {
                            BranovexDrmSessionManager sessionManager = (BranovexDrmSessionManager) session;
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
                // Each DRM key update is announced to listeners as prepared.
                @Override
                public void onDrmKeysUpdated() {
                    eventDispatcher.notifyPrepared();
                }

                // A track type without a renderer is reported as error code 9 without releasing
                // the session.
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

                // Initial selections are ignored. A later one marks the session prepared, swaps in
                // the selector's model and notifies model and track listeners only for values that
                // differ from the ones notified last.
                @Override
                public void onSelectionActivated(@NonNull ExtendedTrackSelector.SelectionState state) {
                    if (!state.isInitial) {
                        prepared = true;
                        boolean change = !sideloadedTrackHolder.equals(state.model);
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
                        notifiedVideoTrack = state.videoTrack;
                        notifiedAudioTrack = state.audioTrack;
                        notifiedSubtitleTrack = state.subtitleTrack;
                    }
                }

                // Rejected tracks become FilterException errors sent to listeners, without
                // releasing the session.
                @Override
                public void onTrackRejected(int trackType, int rejectionReason) {
                    eventDispatcher.notifyError(FilterException.create(trackType, rejectionReason,
                            PlayerConstants.describeFilterReason(rejectionReason)
                    ));
                }
            }, options);
            // Stored before the settings below because setVideoFilters reads the selector from
            // trackSelectorRef.
            trackSelectorRef.set(selector);
            selector.setViewportSize(Util.getCurrentDisplayModeSize(context));
            applyDownloadTrackSelection(selector, options);
            setPlayerFlag(selector, getNetworkConfigurationFlag());
            applyPlayerOptions(selector, options);
            setVideoFilters(videoFilter, videoFilterOverride);
            configureCodec(selector, getMediaCodecSelector(), options);
            applyVideoLimit(selector, options);
            applyAudioTrackSelection(selector, options);
            selector.addPostProcessors(pendingListeners);
            pendingListeners = null;
            applyExoPlayerOptions();
            // The player view is attached before the player exists.
            if (playerView != null) playerView.attachView();
            // A SimpleExoPlayer over the controller's own renderers, so that the player handles
            // audio focus and volume (ExoPlayer 2.14 has no builder option for
            // options.useStandaloneMediaClock).
            final Renderer[] builtRenderers = renderers.toArray(new Renderer[renderers.size()]);
            // The renderers factory returns the array built above, so the player uses exactly this
            // controller's renderers, with the selector, buffer and bandwidth meter wired in.
            ExoPlayer player = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(context,
                    (handler, videoListener, audioListener, textOutput, metadataOutput) -> builtRenderers)
                    .setTrackSelector(selector)
                    .setLoadControl(getPlaybackBuffer())
                    .setBandwidthMeter(bandwidthMeter)
                    .setLooper(Util.getCurrentOrMainLooper())
                    .build();
            // Stored before the calls below, which read the player from exoPlayerRef.
            exoPlayerRef.set(player);
            setTrickplayConfiguration(this.getTrickplayConfiguration());
            recreateAudioFocusManager();
            player.addListener(playerListener);

            addDrmListener(selector);
            // A surface given before the player existed, or preserved across a release, is applied
            // now and then forgotten.
            if (surface != null) {
                setVideoSurface(surface);
                surface = null;
            }
            // Given back before preparing: reportError in the failure paths below reaches
            // releasePlayer2, which acquires playerLock, and since a Semaphore is not reentrant it
            // would wait forever if this thread still held the permit.
            playerLock.release();
            //Apply volume
            if (volume != 1) setVolume(volume);
            // Ad path: an existing ad player is reused, otherwise the providers are asked; the ad
            // player then prepares a source and calls back, and positionToPlay in microseconds is
            // converted to milliseconds for the seek.
            if (options.advertsRequest != null || options.adSchedule != null) {
                AdPlayer adPlayer = adPlayerRef.get();
                if (adPlayer == null) {
                    adPlayer = createAdProvider(options.advertsRequest);
                    setAdBreak(adPlayer);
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
                            public void onSourceReady(@NonNull com.google.android.exoplayer2.source.MediaSource source) {
                                ExoPlayer player = exoPlayerRef.get();
                                if (player != null) {
                                    player.prepare(source);
                                    if (options.positionToPlay > 0) {
                                        player.seekTo(TimeUtils.microsToMillis(options.positionToPlay));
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
                // Content path: the plugin's source, merged with sideloaded subtitles and clipped
                // if configured, is prepared directly.
                mediaSource = createMediaSource(plugin);
                player.prepare(mediaSource);
                if (options.positionToPlay > 0) {
                    // An initial position callback on the timeline converter takes over the start
                    // position, so the configured one is only logged.
                    if (timelineConverter.getCallback() != null) {
                        Logger.warn("PlayerController", "Ignoring configuration positionUs since an InitialPositionProvider is set");
                    } else {
                        player.seekTo(TimeUtils.microsToMillis(options.positionToPlay));
                    }
                }
                // When the open came from an HDMI connect and the config pauses on HDMI
                // disconnect, autostart is skipped.
                boolean pauseOnHdmi = options.pauseOnHdmiDisconnected && hdmiHolder != null && hdmiHolder.hdmiConnected;
                if (isAutoStartEnabled() && !pauseOnHdmi) {
                    play();
                }
            }
        }
    }

    public void addPlaybackListener(@NonNull PlayerEventListener listener) {
        eventDispatcher.addPlaybackListener(listener);
    }

    /**
     * Matches by the component's id() being equal to the class, not by instanceof, and returns the
     * first match cast to T without a check; null when nothing matches.
     */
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
        return sideloadedTrackHolder.getThumbnailTracks();
    }

    /**
     * Needs a content url or ad data in the bundle, else IllegalArgumentException. Components see
     * the raw bundle first, then the config is built and the bundle's secondary display mode and
     * HD filter are applied, the current values serving as defaults.
     */
    public void openFromBundle(@NonNull Bundle intent) {
        if (intent == null || intent.getString("INTENT_URL", "").isEmpty() && intent.getParcelable("INTENT_ADVERTS_DATA") == null) {
            throw new IllegalArgumentException("Bundle is null or no content url has been provided");
        }
        PlayerConfig config;
        // Components see the raw bundle before the config is built from it. When analytics is
        // disabled, analytics componentList are skipped.
        for (ComponentFactory.ComponentLifecycle component : componentList) {
            if ((component instanceof AnalyticsListener) && analyticsDisabled) {
                continue;
            }
            try {
                component.onRestore(this, intent);
            } catch (Exception e) {
                Logger.error("PlayerController", "Error while delegating open bundle to player controller component for " + component.getClass() + ": " + e.getMessage(), e);
            }
        }
        config = new PlayerConfig.Builder(intent).build();
        setSecondaryDisplay(intent.getInt("INTENT_SECONDARY_DISPLAY", getSecondaryDisplay()));
        setHdContentFilter(intent.getInt("INTENT_HD_CONTENT_FILTER", hdContentFilter));
        openWithConfig(config);
    }

    public void setAnalyticsDisabled(boolean disabled) {
        this.analyticsDisabled = disabled;
    }

    public void addDrmListener(@NonNull DrmListener listener) {
        eventDispatcher.addDrmListener(listener);
    }

    @Nullable
    public View getViewById(@IdRes int id) {
        return viewsById.get(id);
    }

    @NonNull
    public com.branovex.android.player.models.Timeline getPlaybackInfo() {
        TimelineConverter provider = timelineConverter;
        return provider.getTimelineModel();
    }

    /**
     * Opens without the HDMI marker, so autostart follows the config alone.
     */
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
    TimelineConverter getPlaybackInfoProvider() {
        return timelineConverter;
    }

    /**
     * Starts an open. tryAcquire never blocks: while another open or a release holds playerLock,
     * or while a session is open, the call only logs and returns. An invalid config gives the
     * permit back and throws. Otherwise the permit stays held into prepareBackend, which gives it
     * back on each of its exits.
     */
    void openInternal(@NonNull PlayerConfig config, @Nullable BooleanHolder hdmiConnected) {
        if (!playerLock.tryAcquire()) {
            Logger.warn("PlayerController", "The current controller should be released first");
            return;
        }
        if (playerConfig.get() != null) {
            Logger.warn("PlayerController", "The current controller should be released first");
            playerLock.release();
            return;
        }
        if (config == null || (config.url == null && config.advertsRequest == null) || (config.url != null && config.url.isEmpty())) {
            playerLock.release();
            throw new IllegalArgumentException("Player Configuration is null or no content url has been provided");
        }
        // Stored first; from here the session counts as open for any other open attempt.
        playerConfig.set(config);
        List<AnalyticsListener> delegates = null;
        // Each open starts from a plain handler; updateTrickplayMode may swap it further down.
        controls = new ControlHandler();
        // Looping stays on if it was already on, even when the config does not ask for it.
        setLooping(config.enableLooping || isLooping());
        updateConfigRequestModifier(config);
        applySideloadedTracks(config);
        pendingReset = false;
        // The reported speed returns to 1, notifying listeners only if it was different.
        setPlaybackSpeed(1.0f);
        playbackSpeed = 1;
        volume = config.audioVolume;
        prepared = false;
        // Analytics headers describe the content and DRM setup of this open.
        Analytics.setHeader("CL-Playback-URL", config.url);
        if (config.drmConfiguration != null) {
            Analytics.setHeader("CL-DRM-URL", config.drmConfiguration.url);
            Analytics.setHeader("CL-DRM-Offline-Id", config.drmConfiguration.licenseUrl);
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
        //Forward config to componentList
        if (analyticsListener.get() == null) {
            // A composite receiver is built only when none is set yet, so a receiver installed by
            // setAnalyticsSession stays in place.
            delegates = new ArrayList<>();
        }
        for (ComponentFactory.ComponentLifecycle component : componentList) {
            // Analytics components are collected for the composite unless analytics is disabled,
            // in which case they also miss onConfigure.
            if ((component instanceof AnalyticsListener) && !analyticsDisabled && delegates != null) {
                delegates.add((AnalyticsListener) component);
            }
            if ((component instanceof AnalyticsListener) && analyticsDisabled) {
                continue;
            }
            try {
                component.onConfigure(this, config);
            } catch (Exception e) {
                Logger.error("PlayerController", "Error while delegating open state to player controller component for " + component.getClass() + ": " + e.getMessage(), e);
            }
        }
        // With no analytics componentList, or with analytics disabled, analyticsListener stays unset.
        if (delegates != null && !delegates.isEmpty()) {
            analyticsNotified = false;
            analyticsListener.set(new CompositeAnalyticsListener(delegates));
        }
        //Apply config
        defaultSelection = config.analyticsSessionType;
        videoFilter = config.videoFilter;
        // A non-zero size filter becomes the filter's minimum width and height, built with enabled
        // false. Example: (1280, 720) gives minWidth 1280 and minHeight 720.
        if (!PlayerConstants.ZERO_POINT.equals(config.videoSizeFilter)) {
            Logger.info("PlayerController", "Using video size filter with width = " + config.videoSizeFilter.x + " height = " + config.videoSizeFilter.y);
            VideoFilterConfiguration.VideoFilterConfigurationBuilder builder = new VideoFilterConfiguration.VideoFilterConfigurationBuilder(videoFilter);
            videoFilter = builder.setMinWidth(config.videoSizeFilter.x)
                    .setMinHeight(config.videoSizeFilter.y).setEnabled(false).build();
        }
        setAbrConfiguration(config.abrConfiguration);
        setBufferConfiguration(config.bufferConfiguration);
        setNetworkConfiguration(config.networkConfiguration);
        // Set before setTrickplayConfiguration so updateTrickplayMode already sees it.
        passthroughEnabled = config.trickplayEnabled;
        setTrickplayConfiguration(config.trickplayConfiguration);
        updateNetworkSession(config);
        // Allows the view loader to start again for this open.
        ended = false;
        // Hands the still-held playerLock permit over to prepareBackend.
        prepareBackend(hdmiConnected);
    }

    /**
     * Sets the error handler that handleManifestFallback asks for a fallback config.
     */
    public void setAdListener(@Nullable PlayerErrorHandler listener) {
        this.errorHandler = listener;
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

    /**
     * Rebuilds the config from a saved bundle, lets the interceptor replace it (a null result
     * keeps it) and opens with the HDMI marker set.
     */
    protected void openOnHdmiConnected(@NonNull Bundle bundle, @Nullable PlayerConfigInterceptor interceptor) {
        PlayerConfig config = new PlayerConfig.Builder(bundle).build();
        if (interceptor != null) {
            PlayerConfig adjusted = interceptor.adjustPlayerConfig(config);
            if (adjusted != null) {
                Logger.info("PlayerController", "Updated config before open");
                config = adjusted;
            }
        }
        Logger.info("PlayerController", "Open playback on HDMI connected");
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

    private boolean isPrepared;
    private boolean sourcePrepared;
    @Nullable
    private AudioTrack activeAudioFormat;
    @Nullable
    private SubtitleTrack audioRendition;
    @NonNull
    private AtomicReference<com.google.android.exoplayer2.ExoPlayer> exoPlayer;

    /**
     * @return A client for requesting data over the initialized network client. If no client is currently registered,
     * one will be created.
     */
    @NonNull
    public NetworkDataSourceFactory getNetworkClient() {
        // The first call creates a default factory and caches it in networks; later calls
        // return the cached one until the reference changes.
        NetworkDataSourceFactory ro = this.networks.get();
        if (ro == null) {
            ro = new DefaultNetworkDataSourceFactory(
                    getContext(),
                    new com.google.android.exoplayer2.upstream.TransferListener() {
                        @Override
                        public void onTransferEnd(com.google.android.exoplayer2.upstream.DataSource dataSource,
                                com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork) {
                            eventDispatcher.notifyDataSourceRead(dataSource, dataSpec, isNetwork);
                        }

                        @Override
                        public void onBytesTransferred(com.google.android.exoplayer2.upstream.DataSource dataSource,
                                com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork, int offset) {
                            eventDispatcher.notifyDataSourceOpened(dataSource, dataSpec, isNetwork, offset);
                        }

                        @Override
                        public void onTransferStart(com.google.android.exoplayer2.upstream.DataSource dataSource,
                                com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork) {
                            eventDispatcher.notifyDataSourceClosed(dataSource, dataSpec, isNetwork);
                        }

                        @Override
                        public void onTransferInitializing(com.google.android.exoplayer2.upstream.DataSource dataSource,
                                com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork) {

                        }
                    }, new RedirectListener() {
                // Redirects seen by the client go to network listeners with both status codes and
                // both urls.
                @Override
                public void onRedirect(int sourceStatusCode, int targetStatusCode, @NonNull URL sourceUrl, @NonNull URL targetUrl) {
                    eventDispatcher.notifyNetworkRequest(sourceStatusCode, targetStatusCode, sourceUrl, targetUrl);
                }
            }, this);

            this.networks.set(ro);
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
        // Qualities of currentVideoTrack; an empty list when no video track is known.
        final AdaptiveTrackInfo tracks = this.getVideoTracks();
        if (tracks == null) {
            return Collections.emptyList();
        }
        return tracks.getQualities();
    }

    /**
     * Pauses through the current handler; TrickplayPlayback2 stops its seek loop instead of
     * pausing the player.
     */
    public void pause2() {
        controls.pause();
    }

    /**
     * Starts or resumes playback through the current control handler (its release() is the play
     * path: it sets playWhenReady).
     */
    public void play() {
        controls.release();
    }

    /**
     * Whether a prepared source starts playing on its own: the config's startPlaying.
     */
    public boolean isAutoStartEnabled() {
        PlayerConfig config = playerConfig.get();
        return config != null && config.startPlaying;
    }

    public void setListener(@Nullable HlsDataCallbacks listener) {
        currentLoader = listener;
    }

    public void addStateListener(@NonNull PlayerStateListener listener) {
        this.eventDispatcher.addBufferListener(listener);
    }

    @Nullable
    com.google.android.exoplayer2.drm.DrmSessionManager findDrmSession(RendererFactoryProvider.TrackType trackType) {
        for (com.google.android.exoplayer2.drm.DrmSessionManager session : drmSessions) {
            if (session instanceof BranovexDrmSessionManager) {
                BranovexDrmSessionManager csm = (BranovexDrmSessionManager) session;
                final RendererFactoryProvider.TrackType type = csm.getTrackType();
                // TrackType.Other matches every requested type. The first match in drmSessions
                // order wins, and sessions that are not BranovexDrmSessionManager are skipped.
                if (type == trackType || type == RendererFactoryProvider.TrackType.Other) {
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

    /**
     * Takes a position in milliseconds, converts it to microseconds for seekTo and then reports
     * the catch-up type.
     */
    void seekWithCatchup(long position, @NonNull CatchupConfiguration.CatchupType type) {
        this.seekTo(com.google.android.exoplayer2.C.msToUs(position));
        eventDispatcher.notifyCatchupConfigChanged(type);
    }

    public void setTimelineConverterListener(@Nullable PositionSource listener) {
        timelineConverter.setCallback(listener);
    }

    public void addPlayerListener(@NonNull PlaybackEventListener2 listener) {
        this.eventDispatcher.addPlayerListener(listener);
    }

    /**
     * Player position times 1000, that is microseconds; -1 without a player or for a negative
     * position.
     */
    public long getPositionMs() {
        final com.google.android.exoplayer2.Player player = exoPlayer.get();
        if (player == null) {
            return -1;
        }

        final long time = player.getCurrentPosition();
        if (time >= 0) {
            return time * 1000;
        }
        return -1;
    }

    /**
     * @return <code>-2</code> if the initial or the manual selection of the ABR configuration applies, otherwise <code>-1</code>
     */
    public int getAbrTrackMode() {
        // Example: keepInitialSelection with initialTrackSelection 2 gives -2; a manual selection
        // whose format is not among the current track's qualities gives -1.
        AbrConfiguration abrConfiguration = getAbrConfiguration();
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

    /**
     * Goes through the same handler call as play().
     */
    public void stopPlayback() {
        controls.release();
    }

    /**
     * Adds the post-processor to the selector, or queues it until initPlayer builds one.
     */
    public void addExoEventListener(@NonNull FilterCollectionCallback listener) {
        final ExtendedTrackSelector selector = this.trackSelectorRef.get();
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
        return this.errorHandler;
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
            // Every exit from this method releases playerLock exactly once; a new exit path without
            // a release would leave releasePlayer2 waiting for a permit forever.
            playerLock.release();
            Logger.warn("PlayerController", "No playback state available, unable to prepare player!");
            return;
        }

        Logger.debug("PlayerController", "Initializing player backend for: " + config.url);
        Logger.debug("PlayerController", "" + getBufferConfiguration());
        Logger.debug("PlayerController", "" + getLiveConfiguration());

        // The first plugin that supports the content type and DRM configuration handles the
        // session.
        final PlayerPlugin plugin = findMediaSourceProvider(config);

        if (plugin != null) {
            // Analytics session mode 0 starts the session now; mode 1 waits for the first play.
            if (defaultSelection == 0) {
                reportAnalyticsSession();
            }
            // Given back before the task runs, since onPostExecute acquires the permit again on
            // the main thread.
            playerLock.release();
            openTask = new OpenPlayerTask(plugin, hdmiConnected);
            openTask.execute();
        } else {
            playerLock.release();
            // No plugin: code 11, and reportError releases the session, which takes the permit
            // just given back.
            this.reportError(new BranovexPlayerException(2, 11, "No playback plugin is found", null));
        }
    }

    public void setDataSourceFactory(@Nullable com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory sourceFactory) {
        this.dataSourceFactory = sourceFactory;
    }

    public void addRequestInterceptor(@NonNull RequestModifier listener) {
        this.requestModifiers.add(listener);
    }

    /**
     * @return The {@link AdaptiveTrackInfo} for the selected video track or null if no track has been selected or no video content is present.
     */
    @Nullable
    public AdaptiveTrackInfo getVideoTracks() {
        return currentVideoTrack;
    }

    @Nullable
    public AdaptiveTrackInfo getVideoTrack() {
        return currentVideoTrack;
    }

    @Nullable
    public AudioTrack getAudioTrack() {
        return currentAudioTrack;
    }

    /**
     * The track's group index (its fallback index), or the given default without a track.
     */
    private static int getGroupIndex(@Nullable TrackSelectionInfo track, int defaultIndex) {
        return track != null ? track.getFallbackIndex() : defaultIndex;
    }

    /**
     * The track's index within its group (its default index), or the given default without a track.
     */
    private static int getTrackIndex(@Nullable TrackSelectionInfo track, int defaultIndex) {
        return track != null ? track.getDefaultIndex() : defaultIndex;
    }

    /**
     * @return If multiple DRM sessions are configured, this method will first request the DRM status of the default
     * type, then the one for video, before defaulting back to the audio DRM session.
     */
    public Map<String, String> getDrmProperties() {
        Map<String, String> values = getDrmPropertiesFor(RendererFactoryProvider.TrackType.Other);
        if (values == null) {
            values = getDrmPropertiesFor(RendererFactoryProvider.TrackType.Video);
            if (values == null) {
                values = getDrmPropertiesFor(RendererFactoryProvider.TrackType.Audio);
            }
        }

        return values;
    }

    public void addResponseListener(@NonNull ResponseModifier listener) {
        this.responseModifiers.add(listener);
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
    public Map<String, String> getDrmPropertiesFor(@NonNull RendererFactoryProvider.TrackType trackType) {
        // Unlike findDrmSession, Other is no wildcard here: only a typed manager with exactly the
        // requested type answers, the first in list order. If it cannot give its key status map
        // yet, null is returned.
        if (drmSessions.size() > 0) {
            Map<String, String> values = null;
            for (com.google.android.exoplayer2.drm.DrmSessionManager session : drmSessions) {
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

    /**
     * Applies only before an open; null selects the default. While a session is open the call is
     * logged and ignored.
     */
    public void setLiveConfiguration(@Nullable LiveConfiguration liveConfiguration) {
        final PlayerConfig config = this.playerConfig.get();
        if (config != null) {
            Logger.warn("PlayerController", "Ignoring live configuration after open");
            return;
        }
        this.liveConfiguration = liveConfiguration == null ? PlayerConstants.DEFAULT_LIVE_CONFIGURATION : liveConfiguration;
    }

    public void addAnalyticsListener(@NonNull DownloadEventListener listener) {
        this.eventDispatcher.addLoadListener(listener);
    }

    /**
     * Falls back to the SDK default on first use and keeps it from then on.
     */
    @NonNull
    com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory getDataSourceFactory() {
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

    /**
     * Ignores a manager already in the list, so each appears once.
     */
    public void addDrmSession(@NonNull com.google.android.exoplayer2.drm.DrmSessionManager session) {
        if (!this.drmSessions.contains(session)) {
            drmSessions.add(session);
        }
    }

    /**
     * Stores the flag that isInitialized returns.
     */
    public void setSuspended(boolean ignored) {
        initialized = ignored;
    }

    /**
     * @return The duration of the current window, or <code>-1</code> if it is not known.
     */
    public long getDuration() {
        // Duration of the current window from the timeline, in microseconds; -1 without a player,
        // with an empty timeline or with an unset duration.
        com.google.android.exoplayer2.Player player = this.exoPlayer.get();
        if (player == null) {
            return -1;
        }
        final com.google.android.exoplayer2.Timeline timeline = player.getCurrentTimeline();
        if (!timeline.isEmpty()) {
            long duration;
            com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();
            timeline.getWindow(player.getCurrentWindowIndex(), window);
            duration = window.durationUs;
            if (duration != C.TIME_UNSET) {
                return duration;
            }
        }
        return -1;
    }

    /**
     * Full release: releasePlayer2 plus the analytics receiver, analytics mode and HDCP recovery
     * state. HDCP recovery calls releasePlayer2 directly to keep that state.
     */
    public synchronized void releasePlayer() {
        this.releasePlayer2();
        analyticsListener.set(null);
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
        // Null resets the primary filter to the SDK default and clears the override. Otherwise
        // both filters get the size as minimum width and height, built with enabled false; the
        // override only when one exists.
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

    /**
     * Builds a subtitle track from the given values and registers it as downloaded in the current
     * model.
     */
    public void loadSource(@NonNull String role, @NonNull String mimeType, @Nullable String language, @Nullable String name) {
        final SubtitleTrack track = new SubtitleTrack();
        track.setRoleHint(role);
        track.setMimeType(mimeType);
        track.setLanguage(language);
        track.setName(name);
        this.registerOfflineTrack(track);
    }

    /**
     * Returns the remaining license duration of the DRM session for the {@link RendererFactoryProvider.TrackType#Other},
     * {@link RendererFactoryProvider.TrackType#Video} or {@link RendererFactoryProvider.TrackType#Audio} track type, in that order.
     *
     * @return The DRM license time or <code>-9223372036854775807</code> if no such DRM session exists.
     */
    public long getTrackDuration() {
        long duration = getTrackDurationFor(RendererFactoryProvider.TrackType.Other);
        if (duration == -9223372036854775807L) {
            duration = getTrackDurationFor(RendererFactoryProvider.TrackType.Video);
            if (duration == -9223372036854775807L) {
                duration = getTrackDurationFor(RendererFactoryProvider.TrackType.Audio);
            }
        }
        return duration;
    }

    /**
     * True when a DRM policy was set through setPlaybackHandler.
     */
    boolean hasBackend() {
        return this.drmPolicy != null;
    }

    // The DRM configuration provider installed with setPlaybackHandler, or null.
    @Nullable
    PlayerConfigInterceptor getSessionHandler() {
        return this.drmPolicy;
    }

    // The bandwidth meter's current bitrate estimate in bits per second.
    public long getBitrateEstimate() {
        return bandwidthMeter.getBitrateEstimate();
    }

    protected synchronized void releasePlayer2() {
        try {
            // Blocks until a playerLock permit is free; prepareBackend returns one on each of its
            // exits. If the wait is interrupted, nothing is torn down and no permit is returned,
            // because none was taken.
            playerLock.acquire();
        } catch (InterruptedException interrupted) {
            Logger.error("PlayerController", "Exception during release: " + interrupted.getMessage());
            return;
        }

        // The handler learns of the release first, with isReleasing true, while the player still
        // exists.
        controls.detach(this, true);

        // Captured before teardown so buffering listeners are told only when the state really
        // changed.
        final State oldState = getPlaybackState();

        Logger.info("PlayerController", "Releasing player");

        final PlayerConfig config = playerConfig.get();
        // without a config the player view surface is preserved as well
        final boolean reservePlayerView = config == null || config.preservePlayerViewSurface;
        // Cleared early; from here openInternal would accept a new config, though it cannot get
        // the permit until the end of this method.
        this.playerConfig.set(null);
        this.mediaSource = null;
        this.sourcePrepared = false;
        this.sourceReady = false;

        this.activeMedia = null;
        this.liveConfiguration = null;

        this.hdmiListenerRef.setDelegate(null);

        // The analytics receiver is stopped but kept; releasePlayer drops it.
        if (this.analyticsListener.get() != null) {
            analyticsListener.get().stop();
        }

        this.mainHandler.removeCallbacks(pendingTask);
        this.catchupManager.stopWatching();

        final com.google.android.exoplayer2.Player player = this.exoPlayer.get();
        // The listener goes first so the player being released sends no more callbacks here.
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
            this.exoPlayer.set(null);
        }

        // A task whose onPostExecute has not run yet stops at its cancelled check.
        if (this.openTask != null) {
            this.openTask.markCancelled();
            this.openTask = null;
        }

        this.renderers.clear();
        this.subtitleRenderer = null;

        // With a preserved view the surface is kept for the next player; otherwise the ad
        // container is taken out of the view and the view is detached.
        if (this.playerView != null) {
            if (reservePlayerView) {
                if (this.outputSurface != null) {
                    Logger.debug("PlayerController", "Preserving player view surface");
                    this.surface = this.outputSurface;
                }
            } else {

                ViewGroup adView;
                if (adPlayerRef.get() != null) {
                    adView = adPlayerRef.get().getAdContainer();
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

        // The ad player is unbound and dropped from adPlayerRef.
        if (this.adPlayerRef.get() != null) {
            this.adPlayerRef.get().setPlayerController(null);
        }
        this.setAdBreak(null);

        this.sideloadedTrackHolder = new PlayerModel();

        this.timelineConverter.reset();

        this.currentVideoTrack = null;
        this.activeVideoFormat = null;
        this.currentSource = null;
        this.audioTrack = null;
        this.activeAudioFormat = null;
        this.audioRendition = null;
        this.eventDispatcher.notifyFirstFrameRendered();

        // The selector was registered as a DRM listener in initPlayer and is removed before being
        // dropped.
        final ExtendedTrackSelector selector = trackSelectorRef.get();
        if (selector != null) {
            removeDrmLicenseListener(selector);
        }
        trackSelectorRef.set(null);

        this.playWhenReady = null;

        // Listeners hear of the lost window only if one had been reported.
        if (currentWindow != UNSET_INDEX) {
            this.currentWindow = UNSET_INDEX;
            if (!eventDispatcher.getSourceInfoListeners().isEmpty()) {
                eventDispatcher.notifySourceInfoRefreshed(null);
                eventDispatcher.notifyTrackSelected(null);
            }
        }

        // Offline managers are closed, then every manager is dropped, so the next open registers
        // its own.
        for (com.google.android.exoplayer2.drm.DrmSessionManager session : this.drmSessions) {
            if (session instanceof OfflineDrmSessionManager) {
                ((OfflineDrmSessionManager<?>) session).close();
            }
        }
        drmSessions.clear();

        final State newState = State.Idle;
        // Notifies Idle unless the state already was Idle.
        this.setPlaybackState(newState);
        // The next getPlaybackBuffer builds a new buffer from the current buffer configuration.
        this.playbackHandler.set(null);

        final DashCallbackListener ads = this.adsInstanceReference.get();
        if (ads != null) {
            removeEventListener(ads);
            ads.shutdown();
            this.adsInstanceReference.set(null);
        }

        // The permit goes back before the final notifications, so a listener that opens again from
        // these callbacks can take it.
        playerLock.release();
        if (oldState != newState) {
            this.eventDispatcher.notifyBufferingStarted(this);
        }
        this.eventDispatcher.resetConnectivityState();
    }

    /**
     * Null selects the default network configuration.
     */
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
    public long getTrackDurationFor(@NonNull RendererFactoryProvider.TrackType trackType) {

        // Only the first session with exactly this type counts; entries that are not
        // BranovexDrmSessionManager are ignored, and an empty list gives the unset time marker.
        if (drmSessions.size() > 0) {
            long duration = -9223372036854775807L;
            for (com.google.android.exoplayer2.drm.DrmSessionManager session : drmSessions) {
                if (session instanceof BranovexDrmSessionManager) {
                    final BranovexDrmSessionManager csm = (BranovexDrmSessionManager) session;
                    final RendererFactoryProvider.TrackType type = csm.getTrackType();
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
        return this.prepared;
    }

    /**
     * An error is reported, which also releases; null only releases.
     */
    public void handleErrorOrReset(@Nullable BranovexPlayerException error) {
        if (error != null) {
            this.reportError(error);
        } else {
            this.releasePlayer();
        }
    }

    /**
     * A holder replaces any earlier PeriodAdListener; null removes it.
     */
    public void setOverlay(@Nullable WindowStateProvider holder) {
        if (holder != null) {
            if (periodAdListener != null) {
                eventDispatcher.removeSourceInfoListener(periodAdListener);
            }
            periodAdListener = new PeriodAdListener(adController, holder);
            eventDispatcher.addSourceInfoListener(periodAdListener);
        } else {
            if (periodAdListener != null) {
                eventDispatcher.removeSourceInfoListener(periodAdListener);
                periodAdListener = null;
            }
        }
    }

    public void addStatusListener(@NonNull ManifestListener listener) {
        this.eventDispatcher.addPlayerEventListener(listener);
    }

    /**
     * @return The live configuration used by this player or falls back to the {@link PlayerConstants#DEFAULT_LIVE_CONFIGURATION}
     */
    @NonNull
    public LiveConfiguration getLiveConfiguration() {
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
        this.eventDispatcher.addAudioListener(audioListener);
    }

    public void addMediaListener(@NonNull TimelineListener listener) {
        this.eventDispatcher.addSourceInfoListener(listener);
    }

    /**
     * Configured live edge latency when set; otherwise the DASH manifest's suggested presentation
     * delay when known; otherwise 30000 ms. Example: no configured latency and a DASH delay of
     * 10000 gives 10000.
     */
    public int getLiveLatency() {
        if (hasLiveWindow()) {
            return getLiveConfiguration().liveEdgeLatencyMs;
        }
        final int fallback = 30 * 1000;
        final com.google.android.exoplayer2.Player player = this.exoPlayer.get();
        if (player != null) {
            final Object manifest = player.getCurrentManifest();
            if (manifest instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest) {
                com.google.android.exoplayer2.source.dash.manifest.DashManifest dash =
                        (com.google.android.exoplayer2.source.dash.manifest.DashManifest) manifest;
                long delay = dash.suggestedPresentationDelayMs;
                if (delay != C.TIME_UNSET) return (int) delay;
            }
        }
        return fallback;
    }

    /**
     * False without a session; otherwise the HD content filter decides for the config's DRM setup.
     */
    public boolean isDeviceSupported() {
        final PlayerConfig config = this.playerConfig.get();
        return config != null && com.branovex.android.utils.DrmUtils.isAllowed(hdContentFilter, config.drmConfiguration);
    }

    public void addTimeListener(@NonNull PlaybackEventListener2 listener) {
        this.eventDispatcher.addPlayerListener(listener);
    }

    /**
     * Moves the ad container: into the new view's root if it has no parent yet, or out of the old
     * view when the new one is null. Without an ad player only the view changes.
     */
    public void setViewContainer(@Nullable PlayerView2 view) {
        if (adPlayerRef.get() != null) {
            View adView = adPlayerRef.get().getAdContainer();
            if (view != null && adView != null) {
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
        this.eventDispatcher.addQualityListener(listener);
    }

    /**
     * Content position plus the window start time, in microseconds.
     */
    public long getCurrentTime() {
        return getContentPosition(true);
    }
    /**
     * Surface set before the player exists; applied once the player is created.
     */
    @Nullable
    private Surface pendingSurface;
    @Nullable
    private StyleTarget subtitlesStyleTarget;
    private boolean seekProcessed;
    private Boolean featureOverride;
    private boolean looping;
    private boolean trickplayMode;
    private boolean seeking;
    @Nullable
    private DisplayHelper.DisplayRouteCallback displayCallback;
    @Nullable
    private AudioTrack requestedAudioTrack;
    @Nullable
    private SubtitleTrack subtitleTrack;
    @Nullable
    private SubtitleTrack requestedSubtitleTrack;
    @Nullable
    private PlayerErrorHandler errorHandler;
    /**
     * Holds the secondary display mode read by getSecondaryDisplay and saved by saveState;
     * OpenPlayerTask tests its bit of value 8.
     */
    private int defaultRepeatMode = 1;
    /**
     * Set by a seek after playback finished: 0 when playback restarts, 1 when it stays paused.
     */
    private int stateAfterSeek = 0;
    /**
     * Last period index seen by checkPeriodChange.
     */
    private int currentPeriodIndex = -1;
    /**
     * Set by cancel; nothing here clears it.
     */
    private boolean cancelled = false;
    @NonNull
    private final AtomicReference<PlaybackBuffer> playbackBufferRef;

    /**
     * True only with a player whose current window is seekable and whose manifest is not a dynamic
     * DashManifest. Any other manifest type counts as not dynamic.
     */
    public boolean isPlayingNonLive() {
        Player player = exoPlayerRef.get();
        boolean playingNonLive = false;
        if (player != null) {
            Object manifest = player.getCurrentManifest();
            boolean isDynamicDash = manifest instanceof DashManifest && ((DashManifest) manifest).dynamic;
            if (player.isCurrentWindowSeekable() && !isDynamicDash) {
                playingNonLive = true;
            }
        }
        return playingNonLive;
    }

    /**
     * Whether the current configuration is a live stream; false without a configuration.
     */
    public boolean isLive() {
        PlayerConfig config = playerConfig.get();
        return config != null && config.live;
    }

    public void removeDrmLicenseListener(@NonNull DrmListener listener) {
        eventDispatcher.removeDrmListener(listener);
    }

    /**
     * Lets the ad player map the position first, then seeks with analytics notified.
     */
    public void setPosition(long position) {
        AdPlayer adInterface = adPlayerRef.get();
        seekTo(adInterface != null ? adInterface.adjustPosition(position) : position, true);
    }

    /**
     * Default start position of the current window in milliseconds, when a content source exists
     * and isPlayingNonLive is true; C.TIME_UNSET otherwise.
     */
    public long getLiveEdge(boolean flag) {
        if (mediaSource != null && isPlayingNonLive()) {
            // The modified library's MediaSource live-edge call has no 2.14 member: the current
            // window's default position stands in for it.
            ExoPlayer player = exoPlayerRef.get();
            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                return timeline.getWindow(player.getCurrentWindowIndex(), new Timeline.Window()).getDefaultPositionMs();
            }
        }
        return C.TIME_UNSET;
    }

    /**
     * Same test as hasLiveWindow.
     */
    boolean hasTargetLatency() {
        return getLiveConfiguration() != null && getLiveConfiguration().liveEdgeLatencyMs != -1;
    }

    public void removeStreamingEventListener(@NonNull DownloadEventListener listener) {
        eventDispatcher.removeLoadListener(listener);
    }

    /**
     * Position in microseconds; without a player nothing happens. Otherwise seeking stays true
     * until onSeekProcessed, a reported seek marks analyticsNotified, and the handler performs the
     * seek. After Finished, playback restarts when playWhenReady is set, otherwise stateAfterSeek
     * becomes 1 for buildPlayerConfig.
     */
    public void seekTo(long position, boolean notifyAnalytics) {
        State state = getPlaybackState();
        Player player = exoPlayerRef.get();
        if (player == null) {
            return;
        }
        Logger.info(LOG_TAG, "Seek to position " + position);
        seeking = true;
        eventDispatcher.notifySeekTo(position);
        AnalyticsListener analytics = analyticsListener.get();
        if (notifyAnalytics && analytics != null) {
            analytics.onPositionChanged(position);
            analyticsNotified = true;
        }
        seekProcessed = false;
        controls.setPosition(position);
        if (state == State.Finished) {
            if (player.getPlayWhenReady()) {
                stateAfterSeek = 0;
                restartPlayback();
            } else {
                stateAfterSeek = 1;
            }
        }
    }

    public void seekTo(long position) {
        seekTo(position, true);
    }

    /**
     * A seek after playback finished, with play-when-ready set, starts playback again.
     */
    private void restartPlayback() {
        play();
    }

    /**
     * Whether the live configuration sets a live edge latency (-1 when unset).
     */
    boolean hasLiveWindow() {
        return getLiveConfiguration() != null && getLiveConfiguration().liveEdgeLatencyMs != -1;
    }

    /**
     * Looping repeats the whole timeline on the player (ExoPlayer's REPEAT_MODE_ALL).
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
        com.google.android.exoplayer2.ExoPlayer player = exoPlayerRef.get();
        if (player != null) {
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * Returns -1 without a player or when isEmpty() is true on its timeline. An unset window value falls
     * back to estimateStartTime.
     */
    public long getStartTime() {
        ExoPlayer player = exoPlayerRef.get();
        if (player != null) {
            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                Timeline.Window window = new Timeline.Window();
                timeline.getWindow(player.getCurrentWindowIndex(), window);
                long startTime = window.windowStartTimeMs;
                // Example: windowStartTimeMs 1500 gives 1500000 microseconds.
                return startTime != C.TIME_UNSET ? TimeUtils.millisToMicros(startTime) : estimateStartTime(player);
            }
        }
        return -1L;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void removeRedirectListener(@NonNull RedirectListener listener) {
        eventDispatcher.removeNetworkListener(listener);
    }

    /**
     * Shifts the playback position by the distance between the requested and the current display
     * position. Example in microseconds: display 30000000, target 40000000 and playback 35000000
     * give a seek to 45000000.
     */
    public void setDisplayPosition(long position) {
        long offset = position - getDisplayPosition();
        setPosition(getPlaybackPosition() + offset);
    }

    void onAudioFormatChanged(@NonNull Format format, int trigger, long mediaTime) {
        Logger.info(LOG_TAG,
                "Audio format changed triggered: " + PlayerConstants.describeAdaptationReason(trigger) + " New format:" + format.codecs
                + " Language: " + format.language + " Bitrate:" + format.bitrate);
        eventDispatcher.notifyAudioFormatChanged(format, trigger, mediaTime);
    }

    /**
     * Created on first use from the current buffer configuration and reused until releasePlayer2
     * drops it.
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
     * The override wins when set; otherwise the config's flag, false without a session.
     */
    public boolean isFeatureEnabled() {
        PlayerConfig config = playerConfig.get();
        Boolean override = featureOverride;
        return override != null ? override.booleanValue() : config != null && config.featureEnabled;
    }

    /**
     * Needs at least one manager. Only offline managers remove licenses, in list order; the first
     * failure is rethrown as code 19 and the remaining managers are skipped.
     */
    void removeLicenses() throws BranovexPlayerException {
        if (drmSessions.isEmpty()) {
            throw new BranovexPlayerException(2, 19, "No DRM license managers found!", null);
        }
        for (com.google.android.exoplayer2.drm.DrmSessionManager manager : drmSessions) {
            try {
                if (manager instanceof OfflineDrmSessionManager) {
                    ((OfflineDrmSessionManager<?>) manager).remove();
                }
            } catch (Exception e) {
                throw new BranovexPlayerException(2, 19, "Error while removing licenses: " + e.getMessage(), e);
            }
        }
    }

    @NonNull
    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Playing means playWhenReady on a player that has not ended, so buffering with playWhenReady
     * counts as playing.
     */
    public boolean isPlaying() {
        Player player = exoPlayerRef.get();
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED;
    }

    public void removeTrackSelectionListener(@NonNull PlayerQualityListener listener) {
        eventDispatcher.removeTrackListener(listener);
    }

    public void setSSLSocketFactory(@Nullable SSLSocketFactory factory) {
        sslSocketFactory.set(factory);
    }

    /**
     * Bytes the buffer's allocator has handed out; -1 without a buffer or allocator.
     */
    public int getBufferSize() {
        PlaybackBuffer buffer = playbackBufferRef.get();
        if (buffer != null && buffer.getAllocator() != null) {
            return buffer.getAllocator().getTotalBytesAllocated();
        }
        return -1;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public void removeVideoTrackListener(@NonNull VideoFormatListener listener) {
        eventDispatcher.removeFormatListener(listener);
    }

    public void setDefaultRepeatMode(int mode) {
        defaultRepeatMode = mode;
    }

    /**
     * One PreferredDecoderSelector per controller, created on first use; destroy drops it.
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

    public void removeAudioTrackListener(@NonNull AudioEventListener listener) {
        eventDispatcher.removeAudioListener(listener);
    }

    @Deprecated
    public void setErrorHandler(@Nullable PlayerErrorHandler handler) {
        setAdListener(handler);
    }

    /**
     * Builds the plugin's source on a copy of the config that carries the current live and network
     * configurations.
     */
    @NonNull
    public MediaSource createMediaSource(@NonNull PlayerConfig config,
            @NonNull PlayerPlugin provider) {
        return buildMediaSource(new PlayerConfig.Builder(config).setLiveConfiguration(getLiveConfiguration())
                .setNetworkConfiguration(getNetworkConfiguration()).build(), provider);
    }

    /**
     * Each call wraps the shared client with the modifier lists and the network configuration;
     * RequestDecorator treats type 0 as a content request and type 1 as a segment request.
     */
    @NonNull
    NetworkDataSourceFactory createNetworkClient(int type) {
        return new ModifyingDataSourceFactory(getNetworkClient(), type, requestModifiers, responseModifiers,
                getNetworkConfiguration());
    }

    public boolean isTrickplayMode() {
        return trickplayMode;
    }

    public void removeSubtitleTrackListener(@NonNull PlaybackEventListener listener) {
        eventDispatcher.removeQualityListener(listener);
    }

    /**
     * The plugin's source comes first in a MergingMediaSource with the sideloaded subtitles, when
     * there are any. Clipping applies if either bound is set: an unset start becomes 0 and an
     * unset end becomes Long.MIN_VALUE, the library's end-of-source value. Example: start unset
     * and end 60000000 clip from 0 to 60 s.
     */
    @NonNull
    protected MediaSource buildMediaSource(@NonNull PlayerConfig config,
            @NonNull PlayerPlugin provider) {
        MediaSource source = provider.createMediaSource(config, this);
        List<MediaSource> sources = buildSubtitleSources(sideloadedTrackHolder.getSideloadedSubtitles());
        if (!sources.isEmpty()) {
            sources.add(0, source);
            source = new MergingMediaSource(sources.toArray(new MediaSource[sources.size()]));
        }
        long clippingStart = config.clippingStart;
        if (clippingStart != C.TIME_UNSET || config.clippingEnd != C.TIME_UNSET) {
            long start = clippingStart == C.TIME_UNSET ? 0L : clippingStart;
            long end = config.clippingEnd;
            if (end == C.TIME_UNSET) {
                end = Long.MIN_VALUE;
            }
            Logger.debug(LOG_TAG, "Applying ClippingMediaSource, from " + start + " until " + end);
            source = new ClippingMediaSource(source, start, end);
        }
        return source;
    }

    /**
     * Maps an unset configuration to the default.
     */
    @NonNull
    public NetworkConfiguration getNetworkConfiguration() {
        if (networkConfig == null) {
            networkConfig = PlayerConstants.DEFAULT_NETWORK_CONFIGURATION;
        }
        return networkConfig;
    }

    /**
     * Removes from the selector, or from the queue while there is no selector.
     */
    public void removeSessionListener(@NonNull FilterCollectionCallback listener) {
        ExtendedTrackSelector session = trackSelectorRef.get();
        if (session != null) {
            session.removePostProcessor(listener);
        } else {
            List<FilterCollectionCallback> pendingListeners = this.pendingListeners;
            if (pendingListeners != null) {
                pendingListeners.remove(listener);
            }
        }
    }

    public void removeSessionListener(@NonNull PlaybackEventListener listener) {
        eventDispatcher.removeQualityListener(listener);
    }

    public void removeEventListener(@NonNull MetadataListener listener) {
        eventDispatcher.removeMetadataListener(listener);
    }

    protected MediaSource createMediaSource(@NonNull PlayerPlugin provider) {
        return createMediaSource(playerConfig.get(), provider);
    }

    @Nullable
    public String getOfflinePath() {
        PlayerConfig config = playerConfig.get();
        String result = null;
        if (config != null) {
            String offlinePath = config.downloadFolder;
            if (offlinePath != null) {
                String fileUrl;
                if (offlinePath.startsWith("file://")) {
                    fileUrl = config.downloadFolder;
                } else {
                    fileUrl = "file://" + config.downloadFolder;
                }
                if (config.url.startsWith(fileUrl)) {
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
        ExtendedTrackSelector session = trackSelectorRef.get();
        // Requests made while an ad is playing or before a session exists are ignored. The
        // stored track changes only when the session takes it.
        if (session != null && !adController.isPlaying()) {
            session.setPreferredSubtitleTrack(subtitleTrack);
            this.subtitleTrack = subtitleTrack;
        }
        if (this.subtitleTrack != null) {
            Logger.info(LOG_TAG,
                    "Subtitle :  Mime Type:" + this.subtitleTrack.getMimeType() + " Language:"
                    + this.subtitleTrack.getLanguage() + " Label:" + this.subtitleTrack.getLabel());
        }
    }

    /**
     * Order matters: the player is released before componentList and listeners are torn down. The
     * dispatcher itself is released last.
     */
    public synchronized void destroy() {
        releasePlayer();
        Logger.info(LOG_TAG, "Destroying controller");
        viewsById.clear();
        notifyListenersAttached();
        // A component that throws is logged and skipped, so one failure does not stop the others
        // from getting onDestroy. Analytics componentList are skipped entirely when analytics is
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
        // Controller-lifetime objects are dropped here and recreated on the next use.
        networks.set(null);
        sslSocketFactory.set(null);
        codecSelector = null;
        volume = 1.0F;
        // Unregisters the display route callback that OpenPlayerTask registered.
        DisplayHelper.unregisterCallback(context.getApplicationContext(), adListener);
        adListener = null;
        displayCallback = null;
        errorHandler = null;
        dataSourceFactory = null;
        configInterceptor = null;
        pendingListeners = null;
        currentLoader = null;
        // Forgets which DRM systems tryDrmFallback has tried.
        drmListeners.clear();
        resetHdmiState();
        eventDispatcher.notifyDestroy(this);
        PlayerView2 view = playerView;
        // Unbinds the view only if it still points at this controller.
        if (view != null && view.getPlayerController() == this) {
            playerView.setPlayerController(null);
        }
        // Posted rather than called, so the dispatcher is released only after destroy returns and
        // after messages already queued on the main looper have run.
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
        return config == null ? null : config.url;
    }

    /**
     * An automatic transition always counts as a period change; any other reason only when the
     * period index differs from the last one seen. Listeners are told only when someone listens
     * and both timelines have content.
     */
    void checkPeriodChange(int reason) {
        Player player = exoPlayerRef.get();
        if (player != null) {
            int periodIndex = player.getCurrentPeriodIndex();
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION || periodIndex != currentPeriodIndex) {
                currentPeriodIndex = periodIndex;
                if (!eventDispatcher.getSourceInfoListeners().isEmpty()) {
                    Timeline timeline = player.getCurrentTimeline();
                    if (!getPlaybackInfo().isEmpty() && !timeline.isEmpty()) {
                        Timeline.Period period = new Timeline.Period();
                        eventDispatcher.notifyPeriodChanged(timeline.getPeriod(player.getCurrentPeriodIndex(), period, true));
                        eventDispatcher.notifySourceInfoRefreshed(getPlaybackInfo().getPeriod(player.getCurrentPeriodIndex()));
                    }
                }
            }
        }
    }

    public void removeResponseModifier(@NonNull ResponseModifier modifier) {
        responseModifiers.remove(modifier);
    }

    /**
     * Stores the style and applies it at once when a styling target exists; initPlayer applies the
     * stored style to a new target.
     */
    public void setSubtitlesStyle(@Nullable SubtitlesStyle style) {
        subtitlesStyle = style;
        StyleTarget target = subtitleRenderer;
        if (target != null) {
            target.applyStyle(style);
        }
    }

    /**
     * Stops a pending open at its next cancelled check.
     */
    public void cancel() {
        cancelled = true;
        OpenPlayerTask task = openTask;
        if (task != null) {
            task.markCancelled();
        }
    }

    public void removeBufferingListener(@NonNull PlayerEventListener listener) {
        eventDispatcher.removePlaybackListener(listener);
    }

    /**
     * Sends the surface to every video renderer. Clearing blocks until each renderer has received
     * the null surface, so the caller can destroy the old surface afterwards; an interrupt ends
     * the wait and restores the interrupt flag. Without a player the surface stays in surface,
     * which initPlayer applies.
     */
    public void setVideoSurface(@Nullable Surface surface) {
        ExoPlayer player = exoPlayerRef.get();
        this.surface = surface;
        if (player != null) {
            List<PlayerMessage> messages = new ArrayList<>();
            for (Renderer renderer : renderers) {
                // track type 2 is video
                if (renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                    messages.add(player.createMessage(renderer).setType(Renderer.MSG_SET_VIDEO_OUTPUT).setPayload(surface).send());
                }
            }
            if (surface == null) {
                // wait until the renderers released the old surface
                try {
                    for (PlayerMessage message : messages) {
                        message.blockUntilDelivered();
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            pendingSurface = null;
        } else {
            pendingSurface = surface;
        }
    }

    /**
     * Clears an active override, recomputes the handler and tells listeners.
     */
    void clearTrickplayOverride() {
        if (trickplayOverride != null) {
            trickplayOverride = null;
            updateTrickplayMode();
            eventDispatcher.notifyTrickplayCleared();
        }
    }

    @Nullable
    public ExoPlayer getExoPlayer() {
        return exoPlayerRef.get();
    }

    public void removePlaylistListener(ManifestListener listener) {
        eventDispatcher.removePlayerEventListener(listener);
    }

    /**
     * Rejects null and invalid configurations, returning false. initPlayer calls it with the
     * stored configuration to rerun updateTrickplayMode once the player exists.
     */
    public boolean setTrickplayConfiguration(@NonNull TrickplayConfiguration trickplayConfiguration) {
        if (trickplayConfiguration != null && trickplayConfiguration.isValid()) {
            this.trickplayConfiguration = trickplayConfiguration;
            updateTrickplayMode();
            return true;
        }
        Logger.warn(LOG_TAG, "Refusing to apply invalid TrickplayConfiguration: " + trickplayConfiguration);
        return false;
    }

    /**
     * Only one override at a time: a call while one is active is ignored until
     * clearTrickplayOverride runs.
     */
    void applyTrickplayOverride(TrickplayConfiguration configuration) {
        if (trickplayOverride == null) {
            trickplayOverride = configuration;
            updateTrickplayMode();
            eventDispatcher.notifyTrickplayApplied(configuration.speed);
        }
    }

    /**
     * Snapshot of the running session as a config: current position in microseconds, active tracks
     * (a pending audio track wins over the current one, and the subtitle comes from
     * setSubtitleTrack(SubtitleTrack)), startPlaying from isPlaying, volume and every live
     * setting. A track that is not known keeps the config's original index.
     */
    @Nullable
    public PlayerConfig buildPlayerConfig() {
        PlayerConfig config = playerConfig.get();
        if (config == null) {
            return null;
        }
        AudioTrack audioTrack = this.currentAudioTrack;
        AudioTrack pendingAudioTrack = this.pendingAudioTrack;
        if (pendingAudioTrack != null) {
            audioTrack = pendingAudioTrack;
        }
        int videoGroupIndex = getGroupIndex(currentVideoTrack, config.videoTrackGroupIdx);
        PlayerConfig.Builder builder = config.toBuilder().setPositionToPlay(getPlaybackPosition())
                .setAudioTrackGroupIdx(getGroupIndex(audioTrack, config.audioTrackGroupIdx))
                .setAudioTrackIdx(getTrackIndex(audioTrack, config.audioTrackIdx))
                .setSubtitleTrackGroupIdx(getGroupIndex(subtitleTrack, config.subtitleTrackGroupIdx))
                .setSubtitleTrackIdx(getTrackIndex(subtitleTrack, config.subtitleTrackIdx)).setStartPlaying(isPlaying())
                .setAudioVolume(getVolume()).setVideoTrackGroupIdx(videoGroupIndex).stateAfterSeek(stateAfterSeek)
                .setAbrConfiguration(getAbrConfiguration()).setBufferConfiguration(getBufferConfiguration())
                .setLiveConfiguration(getLiveConfiguration()).setNetworkConfiguration(getNetworkConfiguration())
                .setVideoFilter(getVideoFilterConfiguration()).trickplayMode(trickplayMode)
                .setTrickplayConfiguration(getTrickplayConfiguration());
        if (!PlayerConstants.ZERO_POINT.equals(config.videoSizeFilter)) {
            builder.setVideoSizeFilter(config.videoSizeFilter);
        }
        return builder.build();
    }

    public void removeTimelineListener(@NonNull TimelineListener listener) {
        eventDispatcher.removeSourceInfoListener(listener);
    }

    /**
     * Swaps the decorator of the previous config for one built from this config.
     */
    void updateConfigRequestModifier(@NonNull PlayerConfig config) {
        RequestDecorator configNetworkListener = this.configNetworkListener;
        if (configNetworkListener != null) {
            removeRequestModifier(configNetworkListener);
        }
        addRequestInterceptor(this.configNetworkListener = new RequestDecorator(config));
    }

    /**
     * Stores the flag, which buildPlayerConfig reads, and recomputes the handler.
     */
    public void setTrickplayMode(boolean enabled) {
        trickplayMode = enabled;
        updateTrickplayMode();
    }

    @NonNull
    public PlayerEventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public void removePlayerStateListener(@NonNull PlayerStateListener listener) {
        eventDispatcher.removeBufferListener(listener);
    }

    /**
     * Needs init data and at least one manager. Offline managers load licenses in list order; a
     * provisioning failure is rethrown as code 32, any other as code 19, stopping at the first
     * failure.
     */
    void fetchLicenses(@Nullable DrmInitData initData, @Nullable DrmInitData secondaryInitData)
            throws BranovexPlayerException {
        if (initData == null && secondaryInitData == null) {
            throw new BranovexPlayerException(2, 19, "No DRM init data found!", null);
        }
        if (drmSessions.isEmpty()) {
            throw new BranovexPlayerException(2, 19, "No DRM license managers found!", null);
        }
        for (com.google.android.exoplayer2.drm.DrmSessionManager manager : drmSessions) {
            try {
                if (manager instanceof OfflineDrmSessionManager) {
                    ((OfflineDrmSessionManager<?>) manager).loadLicenseData(initData, secondaryInitData);
                }
            } catch (ProvisioningManager.ProvisionException e) {
                throw new BranovexPlayerException(2, 32, "Error during provisioning: " + e.getMessage(), e);
            } catch (Exception e) {
                throw new BranovexPlayerException(2, 19, "Error while fetching licenses: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Asks the SDK's playback plugins in order; null when none supports the content type and DRM
     * configuration.
     */
    @Nullable
    protected PlayerPlugin findMediaSourceProvider(@NonNull PlayerConfig config) {
        for (PlayerPlugin provider : PlayerSDK.getPlayerPlugins()) {
            if (provider.isSupported(config.contentType, config.drmConfiguration)) {
                return provider;
            }
        }
        return null;
    }

    public void removePlayerListener(@NonNull PlaybackEventListener2 listener) {
        eventDispatcher.removePlayerListener(listener);
    }

    public void addRendererListener(@NonNull VideoEventListener listener) {
        eventDispatcher.addRendererListener(listener);
    }

    public void removeRendererListener(@NonNull VideoEventListener listener) {
        eventDispatcher.removeRendererListener(listener);
    }


    @NonNull
    private final BandwidthMeterWrapper hdmiListenerRef;
    @Nullable
    private SubtitleTrack subtitleTrack2;


    /**
     * Set to ask applyPendingState for one rebuild of the audio attributes.
     */
    private boolean audioFocusRecreatePending = false;

    /**
     * A null primary filter means the SDK default; both filters reach the selector at once when
     * one exists.
     */
    public void setVideoFilters(@Nullable VideoFilterConfiguration videoFilter, @Nullable VideoFilterConfiguration videoFilterOverride) {
        this.videoFilter = videoFilter != null ? videoFilter : PlayerSDK.defaultVideoFilter;
        this.videoFilterOverride = videoFilterOverride;
        final ExtendedTrackSelector trackSelector = trackSelectorRef.get();
        if (trackSelector != null) {
            trackSelector.setVideoFilters(this.videoFilter, videoFilterOverride);
        }
    }
    /**
     * Provides the current {@link AbrConfiguration}, creating a default one if none is set.
     */
    @NonNull
    public AbrConfiguration getAbrConfiguration() {
        AbrConfiguration config = abrConfiguration.get();
        if (config == null) {
            config = new AbrConfiguration.Builder().build();
            abrConfiguration.set(config);
        }
        return config;
    }

    /**
     * Provides the current state of the player
     */
    @NonNull
    public State getPlaybackState() {
        return state;
    }

    int getVersion() {
        return 1;
    }

    // region Api definition
    @NonNull
    public AdMetadataSource getAdsListenerHolder() {
        return adListenerBinding;
    }

    @Nullable
    public PlayerView2 getPlayerView() {
        return playerView;
    }

    /**
     * Runs a pending audio attribute rebuild once; any exception from it is swallowed.
     */
    public void applyPendingState() {
        if (!audioFocusRecreatePending) {
            return;
        }
        audioFocusRecreatePending = false;
        try {
            recreateAudioFocusManager();
        } catch (Exception ignored) {
        }

    }

    @NonNull
    public AdController getAdsManager() {
        return adController;
    }

    /**
     * Sets the AbrConfiguration for this player instance.
     */
    public void setAbrConfiguration(@Nullable AbrConfiguration abrConfiguration) {
        this.abrConfiguration.set(abrConfiguration);
    }

    /**
     * Selects a specific track or sets the preferred track quality
     */

    public void setVideoTrack(@Nullable AdaptiveTrackInfo track) {
        // Ignored without a selector or during an ad; otherwise the selector gets the track and
        // currentVideoTrack follows it.
        final ExtendedTrackSelector trackSelector = trackSelectorRef.get();
        if (trackSelector != null && !adController.isPlaying()) {
            trackSelector.setPreferredVideoTrack(track);
            currentVideoTrack = track;
        }
    }

    /**
     * Drops any initial selection and fixes the given quality, null returning to adaptive choice,
     * then makes the selector apply it. Ignored without a selector or during an ad.
     */
    public void setVideoTrackQuality(@Nullable VideoTrackQuality quality) {
        final ExtendedTrackSelector trackSelector = trackSelectorRef.get();
        if (trackSelector != null && !adController.isPlaying()) {
            setAbrConfiguration(getAbrConfiguration().toBuilder()
                    .setInitialTrackSelection(-1, false)
                    .setManualSelection(quality != null ? quality.toFormat() : null)
                    .build());
            trackSelector.refresh();
        }
    }

    public void selectTrack(@Nullable AdaptiveTrackInfo track, @Nullable VideoTrackQuality trackQuality) {
        applyVideoQuality(track, trackQuality, false);
    }

    /**
     * Sets the preferred audio track and records it as activeVideoFormat, which
     * applyCurrentSettings and trickplay use as the requested audio track.
     */
    public void setSubtitleTrack(@Nullable AudioTrack format) {
        final ExtendedTrackSelector trackSelector = trackSelectorRef.get();
        if (trackSelector != null && !adController.isPlaying()) {
            trackSelector.setPreferredAudioTrack(format);
            activeVideoFormat = format;
        }
    }

    /**
     * Index chosen by the buffer's track selection; -1 when there is none.
     */
    public int getVideoTrackIndex() {
        final PlaybackBuffer playbackBuffer = playbackHandler.get();
        if (playbackBuffer != null && playbackBuffer.getTrackSelection() != null) {
            return playbackBuffer.getTrackSelection().getSelectedIndex();
        } else {
            return -1;
        }
    }

    /**
     * Returns the audio track last requested through setSubtitleTrack(AudioTrack).
     */
    @Nullable
    public AudioTrack getSubtitleTrack() {
        return activeVideoFormat;
    }

    /**
     * Returns the current playback position in microseconds. Without a player instance the
     * start position of the current configuration is returned.
     */
    public long getPlaybackPosition() {
        final com.google.android.exoplayer2.ExoPlayer player = exoPlayerRef.get();
        if (player == null) {
            final PlayerConfig cfg = playerConfig.get();
            return cfg != null ? cfg.positionToPlay : 0;
        }
        // Milliseconds to microseconds; a negative value becomes 0.
        final long absolutePosition = player.getCurrentPosition() * 1000L;
        return absolutePosition >= 0 ? absolutePosition : 0;
    }

    /**
     * Moves the playback position by the given offset, clamped to the valid range
     *
     * @param positionMs the offset to add to the current playback position
     */
    public void seekBy(long positionMs) {
        // Adds the offset to the microsecond position and clamps to 0 and to the duration when it
        // is known. Example: position 55000000, offset 10000000 and duration 60000000 give
        // 60000000; with an unknown duration (-1) there is no upper bound.
        long value = getPlaybackPosition() + positionMs;
        long duration = this.getDuration();
        if (value < 0) {
            value = 0;
        } else if (duration >= 0 && value > duration) {
            value = duration;
        }
        this.seekTo(value);
    }

    /**
     * Content position in microseconds; 0 without a player.
     */
    public long getContentPosition() {
        final com.google.android.exoplayer2.ExoPlayer player = exoPlayerRef.get();
        return player == null ? 0 : player.getContentPosition() * 1000L;
    }

    /**
     * The content position in microseconds. With absolute, it is counted from the start time of
     * the current window (see getStartTime) when one is known.
     */
    public long getContentPosition(boolean absolute) {
        long position = getContentPosition();
        // Example: content position 5000000 with start time 1000000 gives 6000000; a start time of
        // 0 or less adds nothing.
        if (absolute) {
            long startTime = getStartTime();
            if (startTime > 0) {
                position += startTime;
            }
        }
        return position;
    }

    /**
     * The position shown to the user in microseconds: the content position, which leaves out
     * ads, unlike getPlaybackPosition.
     */
    public long getDisplayPosition() {
        return getContentPosition();
    }

    /**
     * Window start in microseconds when the timeline gives none: the wall-clock time now less the
     * playback position.
     */
    private long estimateStartTime(@NonNull ExoPlayer player) {
        // Example: wall clock T ms and position 60000 ms give (T - 60000) x 1000 microseconds.
        return TimeUtils.millisToMicros(System.currentTimeMillis() - player.getCurrentPosition());
    }
    /**
     * Returns the buffered position of the media file up to which the player has buffered
     */
    public long getBufferedPosition() {
        final com.google.android.exoplayer2.ExoPlayer player = exoPlayerRef.get();
        if (player == null) {
            final PlayerConfig cfg = playerConfig.get();
            return cfg != null ? cfg.positionToPlay : 0;
        }
        // Buffered position in microseconds; without a player the configured start position is
        // returned instead.
        final long absolutePosition = player.getBufferedPosition() * 1000L;
        return absolutePosition >= 0 ? absolutePosition : 0;
    }

    /**
     * Transfers all registered event listeners in {@link PlayerEventDispatcher} to another {@link PlayerController}.
     * Listeners are removed from this player controller and added to the provided one.
     *
     * @param target the target player controller that should receive the listeners
     */
    public void transferListeners(@Nullable PlayerController target) {
        // A null target leaves every listener in place.
        if (target != null) {
            final PlayerEventDispatcher source = getEventDispatcher();
            final PlayerEventDispatcher targetDispatcher = target.getEventDispatcher();
            for (PlaybackEventListener2 playerEventListener : source.getPlayerListeners()) {
                source.removePlayerListener(playerEventListener);
                targetDispatcher.addPlayerListener(playerEventListener);

            }
            for (DownloadEventListener loadEventListener : source.getLoadListeners()) {
                source.removeLoadListener(loadEventListener);
                targetDispatcher.addLoadListener(loadEventListener);
            }

            for (DrmListener drmEventListener : source.getDrmListeners()) {
                source.removeDrmListener(drmEventListener);
                targetDispatcher.addDrmListener(drmEventListener);
            }

            for (MetadataListener metadataListener : source.getMetadataListeners()) {
                source.removeMetadataListener(metadataListener);
                targetDispatcher.addMetadataListener(metadataListener);
            }
            for (PlayerQualityListener bandwidthListener : source.getTrackListeners()) {
                source.removeTrackListener(bandwidthListener);
                targetDispatcher.addTrackListener(bandwidthListener);
            }
            for (AdController.AdControllerListener adEventListener : source.getAdListeners()) {
                source.removeAdListener(adEventListener);
                targetDispatcher.addAdListener(adEventListener);
            }

            for (PlaybackEventListener qualityListener : source.getQualityListeners()) {
                source.removeQualityListener(qualityListener);
                targetDispatcher.addQualityListener(qualityListener);
            }
            for (VideoFormatListener formatListener : source.getFormatListeners()) {
                source.removeFormatListener(formatListener);
                targetDispatcher.addFormatListener(formatListener);
            }

            for (com.google.android.exoplayer2.upstream.TransferListener transferListener : source.getDataSourceListeners()) {
                source.removeDataSourceListener(transferListener);
                targetDispatcher.addDataSourceListener(transferListener);
            }
            for (VideoEventListener renderListener : source.getRendererListeners()) {
                source.removeRendererListener(renderListener);
                targetDispatcher.addRendererListener(renderListener);
            }
            for (PlayerEventListener playbackListener : source.getPlaybackListeners()) {
                source.removePlaybackListener(playbackListener);
                targetDispatcher.addPlaybackListener(playbackListener);
            }
            for (RedirectListener listener : source.getNetworkListeners()) {
                source.removeNetworkListener(listener);
                targetDispatcher.addNetworkListener(listener);
            }
            // The source is cleared after the moves.
            source.clearListeners();
        }
    }

    @Nullable
    AdPlayer getAdBreak() {
        return adPlayerRef.get();
    }

    /**
     * Logs the change and stores the level handleCryptoError compares against.
     */
    void setHdcpLevel(@Nullable String hdcpLevel) {
        Logger.debug("PlayerController", "HDCP updated from " + (this.hdcpLevel != null ? this.hdcpLevel : "Undefined") + " to " + (hdcpLevel != null ? hdcpLevel : "Undefined"));
        this.hdcpLevel = hdcpLevel;
    }
    /**
     * Player duration in microseconds; 0 without a player.
     */
    public long getDuration3() {
        final com.google.android.exoplayer2.ExoPlayer player = exoPlayerRef.get();
        return player == null ? 0 : player.getDuration() * 1000L;
    }

    /**
     * Gets the secondary display mode
     *
     * @return the secondary display settings
     */
    public int getSecondaryDisplay() {
        return defaultRepeatMode;
    }

    /**
     * Stored in defaultRepeatMode, shared with getSecondaryDisplay and setDefaultRepeatMode.
     */
    public void setSecondaryDisplay(int mode) {
        defaultRepeatMode = mode;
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

    /**
     * Writes the session snapshot plus controller settings (HD filter, display mode, looping,
     * buffer, live and ABR configurations, sideloaded subtitles, analytics data) into the bundle
     * and returns true; without a session it writes nothing and returns false. Request properties
     * and default headers go in as nested bundles only when non-empty.
     */
    public boolean saveState(@NonNull Bundle outState) {
        PlayerConfig cfg = buildPlayerConfig();
        if (cfg != null) {
            cfg.writeToBundle(outState);
            outState.putInt("INTENT_HD_CONTENT_FILTER", hdContentFilter);
            outState.putInt("INTENT_SECONDARY_DISPLAY", defaultRepeatMode);
            outState.putBoolean("INTENT_ENABLE_LOOPING", isLooping());
            outState.putParcelable("INTENT_BUFFER_CONFIGURATION", this.getBufferConfiguration());
            outState.putParcelable("INTENT_LIVE_CONFIGURATION", this.getLiveConfiguration());
            // Creates the default network client if none exists yet.
            NetworkDataSourceFactory factory = this.getNetworkClient();
            final Map<String, String> params = factory.getRequestProperties();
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
            if (analyticsMd != null) {
                outState.putParcelable("INTENT_ANALYTICS_DATA", analyticsMd);
            }
            // The handler writes last, so its keys replace any written above.
            controls.restoreState(outState);
            return true;
        }
        return false;
    }

    @Nullable
    public AnalyticsListener getAnalyticsSession() {
        return analyticsListener.get();
    }

    /**
     * A refused display saves the session once, hides the view, pauses and reports code 17;
     * reportError then releases the session, which is why the state is saved first. A permitted
     * display shows the view again and reopens from the saved state, clearing it unless the reopen
     * throws.
     */
    void onDisplayChanged(@NonNull DisplayInfo info) {
        Logger.info("PlayerController", "Display information changed: " + info.toString());
        final PlayerConfig cfg = playerConfig.get();
        boolean showOnSecondaryDisplay = DisplayHelper.isSecondaryDisplayAllowed(info, getSecondaryDisplay(), cfg != null ? cfg.drmConfiguration : null);

        if (!showOnSecondaryDisplay) {
            Logger.warn("PlayerController", "Secondary display not permitted");

            if (savedState == null) {
                Logger.debug("PlayerController", "Saving secondary display state");
                savedState = new Bundle();

                saveState(savedState);
            }

            if (playerView != null) {
                playerView.setVisible(false);
            }
            pause2();
            eventDispatcher.notifyPlayWhenReady(info, false);
            reportError(new BranovexPlayerException(2, 17, "Secondary display not permitted", null, null));
            return;
        }

        eventDispatcher.notifyPlayWhenReady(info, true);
        if (playerView != null) {
            playerView.setVisible(true);
        }

        if (savedState != null) {
            try {
                Logger.info("PlayerController", "Display state changed, resuming playback");
                openFromBundle(savedState);
                savedState = null;
            } catch (Exception e) {
                Logger.error("PlayerController", "Error while resuming playback: " + e.getMessage(), e);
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
                final Collection<Pair<Integer, View>> views = ((ComponentFactory.ComponentListener) component).findSubtitleViews(container);
                if (views != null) {
                    for (Pair<Integer, View> view : views) {
                        this.viewsById.put(view.first, view.second);
                    }
                }
            }
        }
        // Listeners are notified once after all componentList were asked, not once per view.
        notifyListenersAttached();
    }

    /**
     * The volume is stored even without a player; the audio component receives it when present.
     */
    public void setVolume(float value) {
        volume = value;
        com.google.android.exoplayer2.ExoPlayer player = exoPlayerRef.get();
        if (player != null && player.getAudioComponent() != null) {
            // The player applies its audio focus factor to the volume itself. The stored value
            // is updated even when there is no player.
            player.getAudioComponent().setVolume(volume);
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
        return sslSocketFactory.get();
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
        return catchupManager;
    }

    public long getCatchupTimestamp() {
        return catchupManager.getTimestamp();
    }

    public void setExoEventListener(@Nullable com.google.android.exoplayer2.ExoEventListener exoEventListener) {
        this.exoEventListener = exoEventListener;
    }

    /**
     * True while playback is suspended by setSuspended2 (video tracks and surface off).
     */
    public boolean isPlaybackSuspended() {
        return playing;
    }

    /**
     * Needs a selector; without one nothing changes, not even the flag. Suspending excludes video
     * renderers, clears the surface and announces a placeholder video format; resuming re-enables
     * them and, on the main handler, reports buffered position, window default position and state
     * again. The surface cleared here is not restored, so it must be set again.
     */
    public void setSuspended2(boolean suspend) {
        final ExtendedTrackSelector trackSelector = trackSelectorRef.get();
        boolean suspendStateChanged = this.playing != suspend;
        if (suspendStateChanged && trackSelector != null) {
            this.playing = suspend;
            if (suspend) {
                // Deactivate all video tracks and the video surface
                selectTracksOfType(trackSelector, renderers, 2, false);
                setVideoSurface(null);
                // Placeholder with no size, frame rate or codec data.
                Format mockedFormat = Format.createVideoSampleFormat("", "video/mp4", null, -1, -1, -1, -1, -1.0F, null, null);
                eventDispatcher.notifyVideoFormatChanged(mockedFormat, 2,
                        TimeUtils.microsToMillis(getPlaybackPosition()), null);
            } else {
                // Reactivate the video tracks and report the current window again
                selectTracksOfType(trackSelector, renderers, 2, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        com.google.android.exoplayer2.ExoPlayer exoPlayer = exoPlayerRef.get();
                        if (exoPlayer != null) {
                            final com.google.android.exoplayer2.Timeline timeline = exoPlayer.getCurrentTimeline();
                            if (!timeline.isEmpty()) {
                                final com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();
                                final long duration = timeline.getWindow(exoPlayer.getCurrentWindowIndex(), window).getDurationMs();
                                if (duration >= 0) {
                                    eventDispatcher.notifyBufferedPosition(duration);
                                }
                                eventDispatcher.notifyBandwidthSample(0, window.getDefaultPositionMs());
                            }
                        }
                        eventDispatcher.notifyStateChanged(state);
                    }
                });
            }
        }
    }

    @NonNull
    public List<AudioTrack> getAvailableTracks2() {
        return sideloadedTrackHolder.getAudioTracks();
    }

    /**
     * Sends each renderer an empty custom message and waits until it has been delivered on the
     * player thread. An interrupt is logged and the loop goes on; returns true whenever there was
     * a player with renderers.
     */
    public boolean awaitMessageDelivery() {
        com.google.android.exoplayer2.ExoPlayer player = exoPlayerRef.get();
        if (player != null && renderers.size() > 0) {
            for (com.google.android.exoplayer2.Renderer renderer : renderers) {
                com.google.android.exoplayer2.PlayerMessage message = player.createMessage(renderer);
                try {
                    message
                            .setType(Renderer.MSG_CUSTOM_BASE)
                            .send()
                            .blockUntilDelivered();
                } catch (InterruptedException ie) {
                    Logger.error("PlayerController", "Interrupted while waiting for messages to be delivered");
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The library's default attributes without a player or audio component.
     */
    @NonNull
    public com.google.android.exoplayer2.audio.AudioAttributes getAudioAttributes() {
        com.google.android.exoplayer2.ExoPlayer player = exoPlayerRef.get();
        if (player == null) {
            return com.google.android.exoplayer2.audio.AudioAttributes.DEFAULT;
        }
        if (player.getAudioComponent() != null) {
            return player.getAudioComponent().getAudioAttributes();
        }
        return com.google.android.exoplayer2.audio.AudioAttributes.DEFAULT;
    }

    /**
     * Buffered position minus playback position, both in microseconds; 0 without a player.
     */
    public long getBufferedDuration() {
        final com.google.android.exoplayer2.ExoPlayer player = exoPlayerRef.get();
        return player == null ? 0 : player.getBufferedPosition() * 1000L - getPlaybackPosition();
    }
    //endregion

    public long getWindowDuration() {
        // Window duration in milliseconds, or C.TIME_UNSET without a player or timeline.
        final com.google.android.exoplayer2.ExoPlayer player = exoPlayerRef.get();
        if (player != null) {
            com.google.android.exoplayer2.Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                final com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();
                timeline.getWindow(player.getCurrentWindowIndex(), window);
                return window.getDurationMs();
            }
        }
        // No timeline available: time unset
        return C.TIME_UNSET;
    }

    /**
     * Read-only views over the live lists.
     */
    public List<RequestModifier> getNetworkListeners() {
        return Collections.unmodifiableList(requestModifiers);
    }

    public List<ResponseModifier> getNetworkCallbacks() {
        return Collections.unmodifiableList(responseModifiers);
    }

    /**
     * Keeps the ad player in adPlayerRef and binds it to this controller through adController;
     * with null only the reference is cleared.
     */
    void setAdBreak(@Nullable AdPlayer adPlayer) {
        adPlayerRef.set(adPlayer);
        adController.setAdPlayer(adPlayer);
    }

    /**
     * A session replaces every analytics component in componentList with its listeners, a
     * composite being unpacked. Null releases the analytics components but leaves them listed.
     * Either way the session becomes the receiver.
     */
    public void setAnalyticsSession(@Nullable AnalyticsListener session) {
        if (session != null) {
            // Replace previously registered analytics componentList
            for (int i = componentList.size() - 1; i >= 0; i--) {
                if (componentList.get(i) instanceof AnalyticsListener) {
                    componentList.remove(i);
                }
            }
            if (session instanceof CompositeAnalyticsListener) {
                componentList.addAll(((CompositeAnalyticsListener) session).getListeners());
            } else {
                componentList.add(session);
            }
        } else {
            // Clearing the session releases the analytics componentList but leaves them in the
            // component list.
            for (int i = componentList.size() - 1; i >= 0; i--) {
                ComponentFactory.ComponentLifecycle component = componentList.get(i);
                if (component instanceof AnalyticsListener) {
                    ((AnalyticsListener) component).release();
                }
            }
        }
        analyticsListener.set(session);
    }

    void onSubtitleFormatChanged(@NonNull Format format, int trigger, long mediaTimeMs) {
        Logger.info("PlayerController",
                "Subtitle format changed triggered: " + PlayerConstants.describeTrackType(trigger) + " Language: " + format.language);
        eventDispatcher.notifySubtitleFormatChanged(format, trigger, mediaTimeMs);
    }

    /**
     * The selector learns the current format, and the model maps it to the matching quality, which
     * is passed along with the event.
     */
    void onVideoFormatChanged(@NonNull Format format, int trigger, long mediaTimeMs) {
        Logger.debug("PlayerController",
                "Video format change triggered: " + PlayerConstants.describeTrackType(trigger) + ". New format:" + format.codecs + " "
                + format.width + "x" + format.height + " " + format.bitrate + ", at mediaTimeMs = " + mediaTimeMs);
        final ExtendedTrackSelector trackSelector = trackSelectorRef.get();
        if (trackSelector != null) {
            trackSelector.setCurrentFormat(format);
        }
        VideoTrackQuality quality = sideloadedTrackHolder.selectVideoQuality(format);
        eventDispatcher.notifyVideoFormatChanged(format, trigger, mediaTimeMs, quality);
    }

    @Nullable
    protected DrmConfiguration getDrmConfiguration(@NonNull PlayerConfig config) {
        return config.drmConfiguration;
    }

    public com.google.android.exoplayer2.ExoEventListener getExoEventListener() {
        return exoEventListener;
    }

    /**
     * Each change of overlay views lets listening components rebind.
     */
    public void addOverlayView(@IdRes int overlayId, @NonNull View view) {
        viewsById.put(overlayId, view);
        notifyListenersAttached();
    }

    public void removeOverlayView(@IdRes int overlayId) {
        viewsById.remove(overlayId);
        notifyListenersAttached();
    }

    public void clearOverlayViews() {
        viewsById.clear();
        notifyListenersAttached();
    }
    @Nullable
    private Bundle savedInstanceState;
    private boolean muted;
    private boolean endOfStreamHold;
    private Boolean zOrderMediaOverlay;
    private boolean hasReceivedFirstFrame;
    @Nullable
    private com.branovex.android.player.models.VideoTrackQuality videoQuality;
    private boolean seekInProgress;
    @Nullable
    private VideoFilterConfiguration videoFilterConfiguration;

    /**
     * Null means the default. The values are copied into the controller's own object, and a live
     * buffer gets them at once.
     */
    public void setBufferConfiguration(@Nullable BufferConfiguration config) {
        if (config == null) {
            config = PlayerConstants.DEFAULT_BUFFER_CONFIGURATION;
        }
        bufferConfiguration.copyFrom(config);
        PlaybackBuffer pt = playbackHandler.get();
        if (pt != null) {
            pt.applyConfiguration(config);
        }
    }

    public int getBufferedPercentage() {
        com.google.android.exoplayer2.Player sp = exoPlayerRef.get();
        return sp == null ? 0 : sp.getBufferedPercentage();
    }

    @Nullable
    public com.branovex.android.player.models.SubtitleTrack getTrack() {
        return subtitleTrack;
    }

    /**
     * Like addOverlayView, but through SparseArray.append.
     */
    public void addView2(@IdRes int viewId, View view) {
        viewsById.append(viewId, view);
        notifyListenersAttached();
    }

    /**
     * Content position in microseconds; 0 without a player.
     */
    public long getCurrentPosition() {
        com.google.android.exoplayer2.Player sp = exoPlayerRef.get();
        return sp == null ? 0L : TimeUtils.millisToMicros(sp.getContentPosition());
    }

    private void setPlayerModel(@NonNull PlayerModel model) {
        this.sideloadedTrackHolder = model;
    }

    @NonNull
    public List<com.branovex.android.player.models.SubtitleTrack> getTracks() {
        return sideloadedTrackHolder.getSubtitleTracks();
    }

    /**
     * Sets the DRM policy consulted by tryDrmFallback.
     */
    public void setPlaybackHandler(@Nullable PlayerConfigInterceptor policy) {
        drmPolicy = policy;
    }

    public void addEventListener(@NonNull AudioEventListener listener) {
        eventDispatcher.addAudioListener(listener);
    }

    @Nullable
    public SubtitlesStyle getSubtitlesStyle() {
        return subtitlesStyle;
    }

    /**
     * Replaces the shared network client; null makes getNetworkClient build a default one.
     */
    public void setNetworkLayer(@Nullable com.branovex.android.network.NetworkDataSourceFactory layer) {
        networks.set(layer);
    }

    /**
     * Opens the player in two stages: SDK initialisation off the main thread, then renderer
     * creation and player start under playerLock. markCancelled stops it at either lock check.
     */
    private class OpenPlayerTask extends AsyncTask<Void, Void, Throwable> {
        /**
         * Set by markCancelled and checked after each acquire of playerLock.
         */
        private boolean cancelled;
        @NonNull
        private final PlayerPlugin rendererFactory;
        @Nullable
        private final BooleanHolder startOptions;

        OpenPlayerTask(@NonNull PlayerPlugin plugin, @Nullable BooleanHolder shortCircuit) {
            rendererFactory = plugin;
            startOptions = shortCircuit;
        }

        /**
         * SDK initialisation runs off the main thread; a failure is returned rather than thrown so
         * onPostExecute can report it.
         */
        @Override
        protected Throwable doInBackground(Void... params) {
            try {
                PlayerSDK.ensureInitialized();
                return null;
            } catch (Throwable e) {
                return e;
            }
        }

        /**
         * Runs on the main thread and blocks it while playerLock is held elsewhere. Each exit that
         * does not reach initPlayer gives the permit back first, and initPlayer returns it itself.
         */
        @Override
        protected void onPostExecute(Throwable result) {
            try {
                PlayerController.this.playerLock.acquire();
            } catch (InterruptedException e) {
                PlayerController.this.reportError(new BranovexPlayerException(2, 0, "Exception during opening player: " + e.getMessage(),
                        e, null));
                return;
            }
            if (cancelled) {
                Logger.debug("PlayerController", "Stop opening released player");
                PlayerController.this.playerLock.release();
                return;
            }
            // SDK initialisation failed: code 8.
            if (result != null) {
                PlayerController.this.playerLock.release();
                PlayerController.this.reportError(new BranovexPlayerException(2, 8, "Error while initializing the SDK", result, null));
            } else {
                PlayerConfig config = PlayerController.this.playerConfig.get();
                if (config == null) {
                    PlayerController.this.playerLock.release();
                    PlayerController.this.reportError(new BranovexPlayerException(2, 8,
                            "No PlayerConfig available, unable to start playback", null, null));
                    return;
                }
                List<RendererFactoryProvider.RendererHolder> containers;
                try {
                    containers = rendererFactory.createRendererHolders(PlayerController.this,
                            PlayerController.this.getDrmConfiguration(config));
                } catch (BranovexPlayerException e) {
                    Logger.error("PlayerController", "Error while creating renderers: " + e.getMessage());
                    PlayerController.this.playerLock.release();
                    PlayerController.this.reportError(e);
                    return;
                }
                // Without the display mode bit of value 8, and with no callback yet, a display
                // route callback is registered. The permit is handed back during the registration
                // and taken again after it, and cancellation is checked again because a release
                // can run in between.
                DisplayHelper.DisplayRouteCallback callback = PlayerController.this.adListener;
                if ((PlayerController.this.getSecondaryDisplay() & 8) != 8 && callback == null) {
                    PlayerController.this.playerLock.release();
                    DisplayHelper.DisplayRouteCallback cb = DisplayHelper.createCallback(
                            PlayerController.this.getContext().getApplicationContext(), PlayerController.this);
                    try {
                        DisplayHelper.registerCallback(PlayerController.this.context.getApplicationContext(), cb);
                    } catch (Exception e) {
                        PlayerController.this.reportError(new BranovexPlayerException(2, 8,
                                "Exception trying to add MediaRouter callback: " + e.getMessage(), e, null));
                        return;
                    }
                    PlayerController.this.adListener = cb;
                    try {
                        PlayerController.this.playerLock.acquire();
                    } catch (InterruptedException e) {
                        PlayerController.this.reportError(new BranovexPlayerException(2, 0,
                                "Exception during opening player: " + e.getMessage(), e, null));
                        return;
                    }
                    if (cancelled) {
                        Logger.debug("PlayerController", "Stop opening released player");
                        PlayerController.this.playerLock.release();
                        return;
                    }
                }
                // Preparing is valid only from Idle, so this transition succeeds only for a
                // controller that was idle.
                PlayerController.this.setPlaybackState(State.Preparing);
                PlayerController.this.initPlayer(rendererFactory, startOptions, containers);
            }
        }

        void markCancelled() {
            cancelled = true;
        }
    }

    /**
     * Seek-based trickplay: the player stays paused and the controller moves it with seeks. Each
     * Pausing state schedules a step; a step waits for the first frame of the last seek or for
     * seekModeFrameRenderedTimeoutMs, is spaced at least 1/maxSeekFps apart, and moves by elapsed
     * time times speed. Example: speed 8 and maxSeekFps 4 give a 250000000 ns spacing, and 250 ms
     * elapsed moves 2000 ms.
     */
    private final class TrickplayPlayback2 extends TrackStateBase {
        /**
         * Playback-loop interval in ms asked of the player: 10 while seek trickplay runs, 1000
         * after. ExoPlayer 2.14 has no such setting, so the value is only kept here.
         */
        private int playbackLoopIntervalMs = 1000;
        /**
         * Whether playback was requested; detach hands it to the plain handler when this handler
         * goes away.
         */
        private boolean playRequested;
        private PauseStateListener pauseListener;
        private SurfaceListener surfaceListener;
        private float speed;
        /**
         * System.nanoTime of the last step or seek, the base for the elapsed time of the next
         * step.
         */
        private long lastTickNanos;
        private long position;
        /**
         * Makes the next Pausing state do the initial small seek instead of a step.
         */
        private boolean seekPending;
        /**
         * Minimum spacing of steps in nanoseconds.
         */
        private long tickIntervalNanos;
        /**
         * A step is wanted; scheduleTick acts only while this is set.
         */
        private boolean scheduled;
        /**
         * The last seek has rendered a frame, or its timeout has run out.
         */
        private boolean tickReady;
        /**
         * Timeout for the first frame after a seek, in milliseconds.
         */
        private long delayMillis;
        @NonNull
        private final Handler handler = new Handler();
        @NonNull
        private final Runnable advanceRunnable = new Runnable() {
            @Override
            public void run() {
                com.google.android.exoplayer2.Player sp = PlayerController.this.exoPlayerRef.get();
                if (sp != null && PlayerController.this.getPlaybackState() == State.Pausing) {
                    long ts = System.nanoTime();
                    long dt = ts - TrickplayPlayback2.this.lastTickNanos;
                    if (dt < TrickplayPlayback2.this.tickIntervalNanos) {
                        TrickplayPlayback2.this.handler.postDelayed(this,
                                TimeUtils.nanosToMillis(TrickplayPlayback2.this.tickIntervalNanos - dt));
                        return;
                    }
                    TrickplayPlayback2.this.lastTickNanos = ts;
                    long deltaMs = (long) (TimeUtils.nanosToMillis(dt) * TrickplayPlayback2.this.speed);
                    // The step is added to the value sp.getCurrentPosition() reports now, not to the last value
                    // passed to sp.seekTo.
                    TrickplayPlayback2.this.position = sp.getCurrentPosition();
                    // Rewinding stops once the start is reached
                    if (deltaMs != 0L && (TrickplayPlayback2.this.position != 0L || deltaMs > 0L)) {
                        long duration = sp.getDuration();
                        if (duration != C.TIME_UNSET && sp.getCurrentPosition() >= duration) {
                            return;
                        }
                        TrickplayPlayback2.this.position += deltaMs;
                        if (TrickplayPlayback2.this.position < 0L) {
                            TrickplayPlayback2.this.position = 0L;
                        }
                        sp.seekTo(TrickplayPlayback2.this.position);
                    }
                }
            }
        };
        @NonNull
        private final Runnable readyRunnable = new Runnable() {
            @Override
            public void run() {
                TrickplayPlayback2.this.tickReady = true;
                TrickplayPlayback2.this.scheduleTick();
            }
        };

        TrickplayPlayback2(@Nullable ControlListener fallbackListener) {
            super(fallbackListener);
        }

        /**
         * Listeners are added only while playback is requested, a player exists and none are
         * attached yet.
         */
        private void attachListeners() {
            com.google.android.exoplayer2.ExoPlayer sp = PlayerController.this.exoPlayerRef.get();
            if (playRequested && pauseListener == null && sp != null) {
                pauseListener = new PauseStateListener();
                SurfaceListener listener = surfaceListener = new SurfaceListener();
                PlayerController.this.eventDispatcher.addRendererListener(listener);
                PlayerController.this.addPlayerListener(pauseListener);
                playbackLoopIntervalMs = 10;
            }
        }

        private void detachListeners() {
            handler.removeCallbacks(advanceRunnable);
            handler.removeCallbacks(readyRunnable);
            PauseStateListener pauseStateListener = pauseListener;
            if (pauseStateListener != null) {
                PlayerController.this.removePlayerListener(pauseStateListener);
                pauseListener = null;
            }
            SurfaceListener listener = surfaceListener;
            if (listener != null) {
                PlayerController.this.eventDispatcher.removeRendererListener(listener);
                surfaceListener = null;
            }
            com.google.android.exoplayer2.ExoPlayer sp = PlayerController.this.exoPlayerRef.get();
            if (sp != null) {
                // Pairs with the 10 ms interval set in attachListeners.
                playbackLoopIntervalMs = 1000;
            }
        }

        /**
         * A play request starts the seek loop instead of playing the player.
         */
        @Override
        public void release() {
            playRequested = true;
            attachListeners();
        }

        /**
         * Excludes audio renderers when audio is not kept and an audio track was requested,
         * holding it in activeMedia, and re-enables them when audio is kept again. Then stores
         * speed, step spacing and frame timeout and reports the speed; the player's own speed
         * stays unchanged.
         */
        @Override
        public void applyTrickplay(@NonNull TrickplayConfiguration configuration) {
            attachListeners();
            super.applyTrickplay(configuration);
            if (!configuration.keepAudioEnabled) {
                if (PlayerController.this.activeVideoFormat != null) {
                    PlayerController.this.activeMedia = PlayerController.this.activeVideoFormat;
                    reloadSource(false);
                }
            } else if (PlayerController.this.activeMedia != null) {
                PlayerController.this.activeMedia = null;
                reloadSource(true);
            }
            float newSpeed = speed = configuration.speed;
            tickIntervalNanos = (long) (1E09 / configuration.maxSeekFps);
            delayMillis = configuration.seekModeFrameRenderedTimeoutMs;
            PlayerController.this.setPlaybackSpeed(newSpeed);
        }

        /**
         * On release (true) only the listeners go. On a handler switch, a requested playback is
         * passed to the plain handler so normal play resumes.
         */
        @Override
        public void detach(@NonNull PlayerController player, boolean keepRenderers) {
            detachListeners();
            if (keepRenderers) {
                return;
            }
            if (playRequested) {
                fallbackListener.release();
                playRequested = false;
            }
            seekPending = true;
        }

        /**
         * Playback counts as requested if the player was playing or the config autostarts; the
         * player is then paused through the plain handler so the seek loop can drive it.
         */
        @Override
        public void attach(@NonNull PlayerController player) {
            super.attach(player);
            playRequested = PlayerController.this.getPlaybackState() == State.Playing
                    || PlayerController.this.isAutoStartEnabled();
            seekPending = true;
            attachListeners();
            fallbackListener.pause();
        }

        /**
         * Adds playRequested as INTENT_START_PLAYING, so a reopened session starts playing when
         * trickplay had a play request.
         */
        @Override
        public void restoreState(Bundle bundle) {
            super.restoreState(bundle);
            bundle.putBoolean("INTENT_START_PLAYING", playRequested);
        }

        @Override
        public void pause() {
            playRequested = false;
            detachListeners();
        }

        /**
         * Microseconds to milliseconds; the step clock restarts from this seek.
         */
        @Override
        public void setPosition(long position) {
            com.google.android.exoplayer2.Player sp = PlayerController.this.exoPlayerRef.get();
            if (sp != null) {
                sp.seekTo(this.position = position / 1000L);
                lastTickNanos = System.nanoTime();
            }
        }

        /**
         * Runs a step when one is wanted and the last seek is ready; otherwise arms the frame
         * timeout.
         */
        void scheduleTick() {
            if (scheduled) {
                if (tickReady) {
                    tickReady = false;
                    scheduled = false;
                    handler.removeCallbacks(readyRunnable);
                    handler.post(advanceRunnable);
                } else {
                    handler.postDelayed(readyRunnable, delayMillis);
                }
            }
        }

        /**
         * Registered only while the loop runs; only Pausing states with a player matter.
         */
        private final class PauseStateListener extends AbstractPlayerListener {
            @Override
            public void onStateChanged(@NonNull State state) {
                com.google.android.exoplayer2.Player sp = PlayerController.this.exoPlayerRef.get();
                if (state == State.Pausing && sp != null) {
                    // The first Pausing state after attach or detach only passes position plus 100
                    // to sp.seekTo and resets the tick clock. Later Pausing states schedule a regular
                    // step.
                    if (TrickplayPlayback2.this.seekPending) {
                        TrickplayPlayback2.this.seekPending = false;
                        TrickplayPlayback2.this.position = sp.getCurrentPosition();
                        TrickplayPlayback2.this.lastTickNanos = System.nanoTime();
                        sp.seekTo(TrickplayPlayback2.this.position + 100L);
                    } else {
                        TrickplayPlayback2.this.scheduled = true;
                        TrickplayPlayback2.this.scheduleTick();
                    }
                }
            }
        }

        /**
         * A rendered frame marks the last seek as done and lets a pending step run.
         */
        private final class SurfaceListener extends AbstractVideoRendererListener {
            @Override
            public void onFirstFrameRendered(Surface surface) {
                TrickplayPlayback2.this.tickReady = true;
                TrickplayPlayback2.this.scheduleTick();
            }
        }
    }

    /**
     * Bridge from player callbacks: states pass the end-of-stream hold into setPlaybackState,
     * errors are classified, and timelines feed the converter and listeners.
     */
    private final class ExoPlayerEventHandler implements com.google.android.exoplayer2.Player.EventListener {
        /**
         * Track type from the failing renderer's sample mime type; -1 when there is no format or
         * mime type.
         */
        private int getErrorTrackType(@NonNull ExoPlaybackException error) {
            Format format = error.rendererFormat;
            if (format == null) {
                return -1;
            }
            String mime = format.sampleMimeType;
            if (mime == null) {
                return -1;
            }
            return com.google.android.exoplayer2.util.MimeTypes.getTrackType(mime);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {}

        @Override
        public void onRepeatModeChanged(int state) {}

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Throwable cause = error.getCause();
            // The last exception of the first BranovexDrmSessionManager that has one takes
            // precedence over the error's own cause. The chain is then tested in a fixed order and
            // the first match wins: a chain holding both a ParserException and an
            // HttpDataSourceException is handled as a parse error. Change the order and the same
            // failure is routed differently.
            for (com.google.android.exoplayer2.drm.DrmSessionManager session : PlayerController.this.drmSessions) {
                if (!(session instanceof BranovexDrmSessionManager)) {
                    continue;
                }
                Throwable appError = ((BranovexDrmSessionManager) session).getLastException();
                if (appError != null) {
                    cause = appError;
                    break;
                }
            }
            if (cause != null) {
                ParserException parserException = ObjectUtils.findCause(cause, ParserException.class);
                if (parserException != null) {
                    PlayerController.this.handleManifestParseError(parserException, cause);
                    return;
                }
                DrmTodayException drmTodayException = ObjectUtils.findCause(cause, DrmTodayException.class);
                if (drmTodayException != null) {
                    PlayerController.this.handleLicenseError(drmTodayException, cause);
                    return;
                }
                DrmSession.DrmSessionException drmException = ObjectUtils.findCause(cause,
                        DrmSession.DrmSessionException.class);
                if (drmException != null) {
                    PlayerController.this.handleDrmSessionError(drmException, cause);
                    return;
                }
                KeysExpiredException keysExpiredException = ObjectUtils.findCause(cause, KeysExpiredException.class);
                if (keysExpiredException != null) {
                    PlayerController.this.handleKeysExpired(keysExpiredException, cause);
                    return;
                }
                ManifestFallbackException mfe = ObjectUtils.findCause(cause, ManifestFallbackException.class);
                if (mfe != null) {
                    PlayerController.this.handleManifestFallback(mfe, cause);
                    return;
                }
                BehindLiveWindowException bwe = ObjectUtils.findCause(cause, BehindLiveWindowException.class);
                if (bwe != null) {
                    PlayerController.this.handleBehindLiveWindow(bwe, cause);
                    return;
                }
                HttpDataSource.HttpDataSourceException httpDse = ObjectUtils.findCause(cause,
                        HttpDataSource.HttpDataSourceException.class);
                if (httpDse != null) {
                    PlayerController.this.handleHttpError(httpDse, cause);
                    return;
                }
                MediaCodec.CryptoException crypto = ObjectUtils.findCause(cause, MediaCodec.CryptoException.class);
                if (crypto != null) {
                    PlayerController.this.handleCryptoError(crypto, cause, getErrorTrackType(error));
                    return;
                }
                // Last check: a cause whose message equals this text is reported as an expired
                // license, code 18.
                if ("License Expired".equals(cause.getMessage())) {
                    PlayerController.this.reportError(new BranovexPlayerException(2, 18, "The current license key expired", cause));
                    return;
                }
            }
            // Anything unmatched, or no cause at all, is code 11 with the player error attached.
            PlayerController.this.reportError(new BranovexPlayerException(2, 11, "An error occurred during playback", error));
        }

        /**
         * Ends the seeking flag set by seekTo and tells listeners and the analytics receiver.
         */
        @Override
        public void onSeekProcessed() {
            PlayerController.this.seeking = false;
            PlayerController.this.eventDispatcher.notifyStreamStarted();
            com.branovex.analytics.AnalyticsListener listener = PlayerController.this.analyticsListener.get();
            if (listener != null) {
                listener.onPause();
            }
        }

        /**
         * The converter always sees the new timeline. For reasons 0 and 2 the window, thumbnail
         * tracks and timeline listeners are refreshed; for any non-empty timeline, buffered
         * position, window default position and catch-up watching follow.
         */
        @Override
        public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, Object manifest, int reason) {
            com.google.android.exoplayer2.Player sp = PlayerController.this.exoPlayerRef.get();
            PlayerController.this.timelineConverter.onTimelineChanged(timeline);
            if (sp != null && !timeline.isEmpty()) {
                if (reason == 0 || reason == 2) {
                    PlayerController.this.currentWindow = sp.getCurrentPeriodIndex();
                    if (manifest instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest) {
                        ExtendedTrackSelector.collectThumbnailTracks((com.google.android.exoplayer2.source.dash.manifest.DashManifest) manifest,
                                timeline, PlayerController.this.sideloadedTrackHolder);
                    }
                    if (!PlayerController.this.eventDispatcher.getSourceInfoListeners().isEmpty()) {
                        PlayerController.this.eventDispatcher.notifyTimelineChanged(PlayerController.this.getPlaybackInfo(), manifest);
                        com.google.android.exoplayer2.Timeline.Period period = new com.google.android.exoplayer2.Timeline.Period();
                        PlayerController.this.eventDispatcher.notifySourceInfoRefreshed(PlayerController.this.getPlaybackInfo().getPeriod(sp.getCurrentPeriodIndex()));
                    }
                    if (!PlayerController.this.eventDispatcher.getPlayerEventListeners().isEmpty()) {
                        PlayerController.this.eventDispatcher.notifyPlaybackEvent(PlayerController.this.getPlaybackInfo());
                    }
                    if (!PlayerController.this.eventDispatcher.getTrackListeners().isEmpty()) {
                        PlayerController.this.eventDispatcher.notifyTrackSelected(
                                PlayerController.this.getPlaybackInfo().getPeriod(sp.getCurrentPeriodIndex()));
                    }
                }
                com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();
                long endPosition = timeline.getWindow(sp.getCurrentWindowIndex(), window).getDurationMs();
                if (endPosition >= 0L) {
                    PlayerController.this.eventDispatcher.notifyBufferedPosition(endPosition);
                }
                PlayerController.this.eventDispatcher.notifyBandwidthSample(0L, window.getDefaultPositionMs());
                PlayerController.this.catchupManager.startWatching();
            }
        }

        /**
         * Reports the player's new speed through setPlaybackSpeed.
         */
        @Override
        public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters parameters) {
            PlayerController.this.setPlaybackSpeed(parameters.speed);
        }

        /**
         * Checks for a period change, then passes the reason on to the ad player.
         */
        @Override
        public void onPositionDiscontinuity(int reason) {
            PlayerController.this.checkPeriodChange(reason);
            com.branovex.android.adverts.AdPlayer player = PlayerController.this.adPlayerRef.get();
            if (player != null) {
                player.setVolume(reason);
            }
        }

        /**
         * Analytics and the ad player hear every change first, including those held back from the
         * state machine.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            com.branovex.analytics.AnalyticsListener listener = PlayerController.this.analyticsListener.get();
            if (listener != null) {
                listener.onPlayWhenReadyChanged(playWhenReady, playbackState);
            }
            com.branovex.android.adverts.AdPlayer player = PlayerController.this.adPlayerRef.get();
            if (player != null) {
                player.onPlaybackChanged(playWhenReady, playbackState);
            }
            com.google.android.exoplayer2.Player sp = PlayerController.this.exoPlayerRef.get();
            if (sp != null) {
                // Once sp.isPlayingAd() is true and the state is 4, a hold starts and seekApplied is
                // cleared. While held, state changes are not passed to setPlaybackState, so
                // listeners see no interim states until the hold ends.
                if (sp.isPlayingAd() && playbackState == Player.STATE_ENDED) {
                    PlayerController.this.endOfStreamHold = true;
                    PlayerController.this.seekApplied = false;
                }
                if (PlayerController.this.endOfStreamHold && !sp.isPlayingAd()) {
                    // Seek just before the end once so playback can resume from there
                    if (!PlayerController.this.seekApplied) {
                        sp.seekTo(sp.getCurrentPosition() - 1L);
                        PlayerController.this.seekApplied = true;
                    }
                    // The hold ends only on state 4 or 1. Until then sp.seekTo is called once per hold,
                    // with one less than sp.getCurrentPosition().
                    if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
                        PlayerController.this.endOfStreamHold = false;
                    }
                }
            }
            // Outside a hold, the library state is mapped and run through the transition check.
            if (!PlayerController.this.endOfStreamHold) {
                PlayerController.this.setPlaybackState(PlayerController.mapExoPlayerState(playbackState, playWhenReady));
            }
        }

        // (no ExoPlayer 2.14 listener method; called by nothing)
        public void p() {
            PlayerController.this.eventDispatcher.notifyPlaybackEnded();
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean enabled) {}

        @Override
        public void onLoadingChanged(boolean isLoading) {}
    }
    // Audio track that was active before trickplay disabled audio
    @Nullable
    private AudioTrack savedAudioTrack;

    /**
     * Ad API on top of adPlayerRef and adTracker; load, position and isPlaying look at the current
     * ad player and library player on each call.
     */
    private final class AdControllerImpl implements AdController {
        /**
         * setPaused value kept until attachAdLoader gets an ad player.
         */
        private Boolean pendingMuted = null;
        AdCallbackDelegate callbacks = new AdCallbackDelegate();

        @Override
        public void complete() {
            adTracker.completeAd();
        }

        /**
         * A null request fails the library assertion; a request during an ad or without an ad
         * player is logged and dropped.
         */
        @Override
        public void load(@NonNull AdRequest adRequest) {
            com.google.android.exoplayer2.util.Assertions.checkNotNull(adRequest, "Cannot schedule a null adRequest");

            if (isPlaying()) {
                Logger.warn("PlayerController", "Already playing an ad. Ignoring ad scheduling request.");
                return;
            }
            AdPlayer loader = adPlayerRef.get();
            if (loader == null) {
                Logger.warn("PlayerController", "No AdLoader available. Ignoring ad scheduling request.");
                return;
            }
            loader.load(adRequest);
        }

        @Override
        public void onError(BranovexPlayerException error) {
            adTracker.failAd(error);
        }

        /**
         * Forwards the flag to the ad player's setMuted, or keeps it for attachAdLoader when there
         * is none.
         */
        @Override
        public void setPaused(boolean paused) {
            AdPlayer loader = adPlayerRef.get();
            if (loader != null) {
                loader.setMuted(paused);
            } else {
                pendingMuted = paused;
            }
        }

        /**
         * Wires the ad player's listener into callbacks and applies a kept setPaused value once;
         * null clears the listener.
         */
        void attachAdLoader(@Nullable AdPlayer player) {
            if (player == null) {
                callbacks.setListener(null);
                return;
            }
            callbacks.setListener(player.getAdListener());
            if (pendingMuted != null) {
                player.setMuted(pendingMuted);
                pendingMuted = null;
            }
        }

        /**
         * Position inside an ad in microseconds, clamped at 0; 0 outside ads.
         */
        @Override
        public long getPosition() {
            long position = 0;
            com.google.android.exoplayer2.Player exoPlayer = exoPlayerRef.get();
            if (exoPlayer != null && exoPlayer.isPlayingAd()) {
                position = exoPlayer.getCurrentPosition() * 1000L;
                if (position < 0) {
                    position = 0;
                }
            }
            return position;
        }

        /**
         * True only with an ad player and a library player that is in an ad.
         */
        @Override
        public boolean isPlaying() {
            com.google.android.exoplayer2.Player exoPlayer = exoPlayerRef.get();
            return adPlayerRef.get() != null && exoPlayer != null && exoPlayer.isPlayingAd();
        }

        @Override
        public AdStateListener getListener() {
            return callbacks;
        }

        @Override
        public void addListener(@NonNull AdController.AdControllerListener listener) {
            eventDispatcher.addAdListener(listener);
        }

        @Override
        public void setAdPlayer(@Nullable AdPlayer adPlayer) {
            // The ad player itself is read from adPlayerRef; here it is bound to this controller.
            if (adPlayer != null) {
                adPlayer.setPlayerController(PlayerController.this);
            }
        }

        @Override
        public void stop() {
            adTracker.endAd();
        }

        @Override
        public void onAdLoaded(@NonNull AdMetadata ad) {
            adTracker.startAd(ad);
        }

        @Override
        public void removeListener(@NonNull AdController.AdControllerListener listener) {
            eventDispatcher.removeAdListener(listener);
        }

        /**
         * Stable AdStateListener handed out by getListener; forwards to whatever listener
         * attachAdLoader set, and drops calls while none is set.
         */
        private final class AdCallbackDelegate implements AdStateListener {
            private AdStateListener listener;

            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onEnd() {
                if (listener != null) {
                    listener.onEnd();
                }
            }

            void setListener(@Nullable AdStateListener listener) {
                this.listener = listener;
            }
        }
    }

    /**
     * Shared base of the trickplay handlers: its own plain ControlHandler as fallback for real
     * play, pause and seek, and the track groups to save.
     */
    private abstract class TrackStateBase implements ControlListener {

        private int videoTrackGroup;
        private int audioTrackGroup;
        @NonNull
        protected final ControlHandler fallbackListener = new ControlHandler();

        TrackStateBase(@Nullable ControlListener fallbackListener) {
        }

        @Override
        public void applyTrickplay(@NonNull TrickplayConfiguration config) {

        }

        /**
         * Remembers the video and audio groups: the current track's group when known, else the
         * config's. Needs an open session.
         */
        @Override
        @CallSuper
        public void attach(@NonNull PlayerController controller) {
            videoTrackGroup = playerConfig.get().videoTrackGroupIdx;
            TrackSelectionInfo video = PlayerController.this.getVideoTrack();
            if (video != null) {
                videoTrackGroup = video.getFallbackIndex();
            }

            audioTrackGroup = playerConfig.get().audioTrackGroupIdx;
            TrackSelectionInfo audio = PlayerController.this.getAudioTrack();
            if (audio != null) {
                audioTrackGroup = audio.getFallbackIndex();
            }

        }

        @Override
        @CallSuper
        public void restoreState(Bundle bundle) {
            bundle.putInt("INTENT_VIDEO_TRACK_GROUP_IDX", videoTrackGroup);
            bundle.putInt("INTENT_AUDIO_TRACK_GROUP_IDX", audioTrackGroup);
        }

        /**
         * true re-enables audio renderers, false excludes them; without a selector nothing
         * changes.
         */
        protected void reloadSource(boolean reload) {
            ExtendedTrackSelector selector = trackSelectorRef.get();
            if (selector != null) {
                // 1 is the audio track type
                selectTracksOfType(selector, renderers, 1, reload);
            }
        }
    }

    /**
     * Decoder-based trickplay: plays at the configured speed through the player's playback
     * parameters, optionally without audio.
     */
    private final class TrickplayPlayback extends TrackStateBase {
        /**
         * Speed last applied; a repeated speed is skipped.
         */
        private float lastSpeed = 0.0F;

        TrickplayPlayback(@Nullable ControlListener fallbackListener) {
            super(fallbackListener);
        }

        @Override
        public void release() {
            fallbackListener.release();
        }

        /**
         * A speed of 0 or less is refused. Without player or selector nothing happens and
         * lastSpeed stays, so the next call tries again. Audio goes off when it is not kept and an
         * audio track is active, saved in savedAudioTrack, and comes back when it is kept again.
         */
        @Override
        public void applyTrickplay(@NonNull TrickplayConfiguration config) {
            super.applyTrickplay(config);
            float speed = config.speed;
            if (speed <= 0) {
                Logger.warn("PlayerController", "Cannot set a speed to " + speed);
                return;
            }
            if (speed == lastSpeed) {
                return;
            }
            com.google.android.exoplayer2.Player exoPlayer = exoPlayerRef.get();
            ExtendedTrackSelector selector = trackSelectorRef.get();
            if (exoPlayer == null || selector == null) {
                return;
            }

            boolean keepAudio = config.keepAudioEnabled;
            if (!keepAudio) {
                if (currentAudioTrack != null) {
                    savedAudioTrack = currentAudioTrack;
                    reloadSource(false);
                }
            } else if (savedAudioTrack != null) {
                savedAudioTrack = null;
                reloadSource(true);
            }


            Logger.info("PlayerController", "Playback-Speed set to " + speed);
            exoPlayer.setPlaybackParameters(createPlaybackParameters(speed));
            setPlaybackSpeed(speed);
            lastSpeed = speed;
        }

        /**
         * Nothing is undone on detach.
         */
        @Override
        public void detach(@NonNull PlayerController controller, boolean reload) {
        }

        @Override
        public void pause() {
            fallbackListener.pause();
        }

        @Override
        public void setPosition(long ms) {
            fallbackListener.setPosition(ms);
        }
    }

    /**
     * Registers the playback session with the license server and reports license errors.
     */
    private final class RegistrationThread extends Thread {
        @Nullable
        private final String assetId;
        @Nullable
        private final String sessionId;
        @NonNull
        private final String userId;
        private final boolean live;
        private final int contentType;
        @NonNull
        private final PlayerController player;
        @Nullable
        private final DrmConfiguration drmConfiguration;

        /**
         * User, asset and session ids come from a DRM configuration of the subtype that carries
         * them; a non-empty user id in the player config wins. Liveness is read from the
         * controller at construction.
         */
        private RegistrationThread(@NonNull PlayerController player, @NonNull PlayerConfig playerConfig) {
            super();

            final DrmConfiguration configuration = playerConfig.drmConfiguration;
            String userId = "";
            String assetId = "";
            String sessionId = "";
            if (configuration != null) {
                if (configuration instanceof DrmTodayConfiguration) {
                    DrmTodayConfiguration todayConfig = (DrmTodayConfiguration) configuration;
                    userId = todayConfig.userId;
                    assetId = todayConfig.assetId;
                    sessionId = todayConfig.sessionId;
                }
            }
            if (playerConfig.userId != null && playerConfig.userId.length() > 0) {
                userId = playerConfig.userId;
            }
            this.userId = userId;
            this.assetId = assetId;
            this.sessionId = sessionId;
            this.live = player.isLive();
            this.contentType = playerConfig.contentType;

            this.player = player;
            this.drmConfiguration = configuration;
        }

        /**
         * Short name of the resolved DRM system; empty without a configuration or for other
         * systems.
         */
        @NonNull
        private String drmCdmName(@Nullable DrmConfiguration configuration) {
            if (configuration == null) {
                return "";
            }
            switch (DrmUtils.resolveBestAvailable(configuration.getResolvedDrmType())) {
                case Widevine:
                    return "wv";
                case Playready:
                    return "pr";
                case Oma:
                    return "oma";
            }
            return "";
        }

        /**
         * Content type name: 0 dash, 1 hls, 2 ss, 3 mp4, empty for any other value.
         */
        @NonNull
        private String contentTypeName(int contentType) {
            switch (contentType) {
                case 0:
                    return "dash";
                case 1:
                    return "hls";
                case 2:
                    return "ss";
                case 3:
                    return "mp4";
            }
            return "";
        }

        /**
         * "true" only when there is a license url and the SDK key store holds a key for it.
         */
        @NonNull
        private String drmOffline(@Nullable DrmConfiguration configuration) {
            return configuration != null && configuration.licenseUrl != null
                    && PlayerController.getDrmManager() != null
                    && PlayerController.getDrmManager().getKey(configuration.licenseUrl) != null ? "true" : "false";

        }

        /**
         * Security level label from the configuration; empty without one or for other levels.
         */
        @NonNull
        private String getSecurityLevel(@Nullable DrmConfiguration configuration) {
            if (configuration == null) {
                return "";
            }
            switch (configuration.getSecurityLevel()) {
                case SOFTWARE:
                    return "L3";
                case ROOT_OF_TRUST:
                    return "L2";
                case SECURE_MEDIA_PATH:
                    return "L1";
            }
            return "";
        }

        /**
         * "no" without DRM; a fixed service name for the configuration subtype with ids or for the
         * oma system; "custom" otherwise.
         */
        @NonNull
        private String drmName(@Nullable DrmConfiguration configuration) {
            if (configuration != null) {
                String cdm = drmCdmName(configuration);
                if (configuration instanceof DrmTodayConfiguration || cdm.equals("oma")) {
                    return "drmtoday";
                }
                return "custom";
            }
            return "no";
        }

        /**
         * Reads a boolean ilv flag from license data shaped as three dot-separated parts whose
         * middle part is Base64 JSON. Any other shape, a missing flag or a parse error gives
         * false.
         */
        private boolean readIlv(@NonNull byte[] data) {
            boolean ilv = false;
            try {
                Charset utf8 = Charset.forName("UTF-8");
                String dataStr = new String(data, utf8);
                String[] parts = dataStr.split("\\.");
                if (parts.length != 3) {
                    return ilv;
                }
                byte[] decoded = Base64.decode(parts[1], android.util.Base64.DEFAULT);
                String bodyStr = new String(decoded, utf8);
                JSONObject body = new JSONObject(bodyStr);
                if (body.has("ilv")) {
                    ilv = body.getBoolean("ilv");
                }
            } catch (Exception e) {
                Logger.debug("PlayerController", "Error reading ILV : " + e.getMessage());
            }
            return ilv;
        }

        /**
         * Posts to the main thread: reports the error with its code and message, then destroys the
         * controller.
         */
        private void postError(final int errorCode, final String message) {
            player.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    PlayerController.this.reportError(new BranovexPlayerException(2, errorCode, null, null, message));
                    player.destroy();
                }
            });
        }

        /**
         * Registers the view once per open. A missing license loader posts code 23 and stops. A
         * failure to load license data posts code 23 too, but registration still continues with
         * empty data.
         */
        @Override
        public void run() {
            LicenseLoader licenseLoader = PlayerSDK.licenseLoader;
            if (licenseLoader == null) {
                postError(23, "Unable to access License Loader (PlayerSDK.licenseLoader is null)");
                return;
            }

            HttpURLConnection con = null;
            InputStream is = null;
            String responseStr = null;
            int responseCode = 0;

            byte[] data = new byte[0];
            try
            {
                data = licenseLoader.getLicenseData();
            }
            catch (Exception ex)
            {
                Logger.error("PlayerController", "Failed to load license data: " + ex.getMessage(), ex);
                postError(23, "Failed to load license data: " + ex.getMessage());
            }
            try {
                ContentResolver resolver = context.getContentResolver();
                if (resolver == null) {
                    Logger.warn("PlayerController", "Skipping registration, no content resolver");
                    return;
                }
                // Plugin names lowercased with spaces turned into underscores, sorted; the native
                // subtitles variant with the -cl suffix replaces the plain one.
                Set<String> activePlugins = new TreeSet<>();
                for (com.branovex.android.PlayerPlugin plugin : PlayerSDK.getPlugins()) {
                    if (plugin.getName() != null) {
                        activePlugins.add(plugin.getName().replaceAll(" ", "_").toLowerCase());
                    }
                }
                if (activePlugins.contains("subtitles-native-cl")) {
                    activePlugins.remove("subtitles-native");
                }

                final String plugins = FormatUtils.join(activePlugins, " ");
                // A negative thread stats tag is replaced by the thread id when it fits in an int,
                // so the request's socket is tagged.
                final int tag = TrafficStats.getThreadStatsTag();
                if (tag < 0) {
                    long id = Thread.currentThread().getId();
                    if (id < Integer.MAX_VALUE) {
                        TrafficStats.setThreadStatsTag((int) id);
                    }
                }

                String deviceId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
                // backend.url (the same system property ConfigService2 reads) points the host at another back end
                URL url = new URL(config.ConfigService2.backendUrl("https://downloads.acme.example/r/register/"));
                con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                // 5 s to connect and 20 s to read; all details go as request headers.
                con.setConnectTimeout(5000);
                con.setReadTimeout(20 * 1000);
                con.setRequestMethod("GET");
                con.setRequestProperty("CL-KEY", new String(data));
                con.setRequestProperty("CL-SDK-VERSION", PlayerSDK.getVersion());
                con.setRequestProperty("CL-USER-ID", userId);
                con.setRequestProperty("CL-ASSET-ID", assetId);
                con.setRequestProperty("CL-SESSION-ID", sessionId);
                con.setRequestProperty("CL-PLAYBACK-TYPE", live ? "live" : "vod");
                con.setRequestProperty("CL-CONTENT-TYPE", contentTypeName(contentType));
                con.setRequestProperty("CL-DEVICE-ID", deviceId);
                con.setRequestProperty("CL-DEVICE-BRAND", Build.MANUFACTURER);
                con.setRequestProperty("CL-DEVICE-MODEL", Build.MODEL);
                con.setRequestProperty("CL-OS-FAMILY", "Android");
                con.setRequestProperty("CL-OS-VERSION", Integer.toString(Build.VERSION.SDK_INT));
                con.setRequestProperty("CL-PLUGINS", plugins);
                con.setRequestProperty("CL-DRM", drmName(drmConfiguration));
                con.setRequestProperty("CL-DRM-CDM", drmCdmName(drmConfiguration));
                con.setRequestProperty("CL-DRM-SEC-LEVEL", getSecurityLevel(drmConfiguration));
                con.setRequestProperty("CL-DRM-OFFLINE", drmOffline(drmConfiguration));

                con.connect();
                responseCode = con.getResponseCode();
                // Error statuses are read from the error stream.
                if (responseCode >= 400) {
                    is = con.getErrorStream();
                } else {
                    is = con.getInputStream();
                }
                responseStr = IoUtils.readString(is);
            } catch (final FileNotFoundException ex) {
                if (responseCode == 0) {
                    responseCode = 404;
                }
            } catch (Exception ex) {
                // Other failures end registration quietly, with no error for the player.
                Logger.warn("PlayerController", "Error while registering view: " + ex.getMessage(), ex);
                return;
            } finally {
                if (is != null) {
                    IoUtils.closeQuietly(is);
                }
                if (con != null) {
                    con.disconnect();
                }
            }

            // No error is reported when the license data has the "ilv" flag set
            if (readIlv(data)) {
                return;
            }

            String cause;
            final int errorCode;
            // 403 and 404 report code 23, 412 reports code 29; any other status is accepted.
            switch (responseCode) {
                case 403:
                case 404:
                    errorCode = 23;
                    if (responseCode == 404) {
                        cause = "Acme Player License invalid!";
                    } else {
                        cause = "Acme Player License invalid: " + responseStr;
                    }
                    break;
                case 412:
                    cause = "UserID is required for playback";
                    errorCode = 29;
                    break;
                default:
                    return;
            }

            postError(errorCode, cause);
        }
    }
    /**
     * Cleared by ControlHandler play and pause; nothing here sets it.
     */
    private boolean playbackPending;

    /**
     * Plain control: play and pause set playWhenReady on the player, seeks go straight through,
     * and trickplay resets the speed to 1.
     */
    private class ControlHandler implements ControlListener {

        @Override
        public void restoreState(Bundle bundle) {
        }

        /**
         * Re-enables audio held back by a trickplay handler.
         */
        @Override
        public void attach(@NonNull PlayerController player) {
            applyPendingAudioTrack();
        }

        /**
         * Records the requested audio track so audio can be turned back on after a trickplay
         * handler.
         */
        @Override
        public void detach(@NonNull PlayerController player, boolean current) {
            activeMedia = activeVideoFormat;
        }

        @Override
        public void applyTrickplay(@NonNull TrickplayConfiguration trickplayConfiguration) {
            com.google.android.exoplayer2.Player sink = exoPlayerRef.get();
            if (sink != null) {
                sink.setPlaybackParameters(createPlaybackParameters(1));
            }
            setPlaybackSpeed(1);
        }

        @Override
        public void pause() {
            playWhenReady = false;
            playbackPending = false;
            com.google.android.exoplayer2.Player sink = exoPlayerRef.get();
            if (sink == null) {
                return;
            }
            Logger.info("PlayerController", "Pause");
            sink.setPlayWhenReady(playWhenReady);
        }

        /**
         * A deferred analytics session (mode 1) starts on the first play. The request is stored
         * even without a player.
         */
        @Override
        public void release() {
            playWhenReady = true;
            playbackPending = false;
            if (defaultSelection == 1) {
                defaultSelection = 0;
                reportAnalyticsSession();
            }
            com.google.android.exoplayer2.Player sink = exoPlayerRef.get();
            if (sink == null) {
                return;
            }
            Logger.info("PlayerController", "Play");
            sink.setPlayWhenReady(playWhenReady);
        }

        /**
         * Microseconds to milliseconds.
         */
        @Override
        public void setPosition(long positionMs) {
            com.google.android.exoplayer2.Player sink = exoPlayerRef.get();
            if (sink != null) {
                sink.seekTo(positionMs / 1000);
            }
        }
    }

    /**
     * State of the ad being reported: start, progress once a second, completion and end events to
     * analytics and listeners.
     */
    private final class AdTracker {

        @Nullable
        private AdMetadata ad;

        /**
         * Last progress value sent, so repeated values are not sent again.
         */
        private long lastAdPosition = -1;

        /**
         * Ignored while an ad is tracked; a null ad is not tracked.
         */
        private void startAd(@Nullable AdMetadata metadata) {
            if (hasAd()) {
                return;
            }
            ad = metadata;
            lastAdPosition = -1;
            if (ad != null) {
                AnalyticsListener analyticsListener = PlayerController.this.analyticsListener.get();
                if (analyticsListener != null) {
                    analyticsListener.onAdvert(metadata);
                }
                eventDispatcher.notifyAdEvent(metadata);
                updateProgress();
            }
        }

        private void completeAd() {
            if (!hasAd()) {
                return;
            }
            AnalyticsListener analyticsListener = PlayerController.this.analyticsListener.get();
            if (analyticsListener != null) {
                analyticsListener.onPrepare();
            }
            eventDispatcher.notifyAdStarted();
        }

        private void failAd(BranovexPlayerException e) {
            AnalyticsListener analyticsListener = PlayerController.this.analyticsListener.get();
            if (analyticsListener != null) {
                analyticsListener.onError(e);
            }
            eventDispatcher.notifyAdError(e);
        }

        /**
         * Stops the progress loop and reports the end. Unless the ad had sequence 2, the content
         * position is reported again.
         */
        private void endAd() {
            if (!hasAd()) {
                return;
            }
            mainHandler.removeCallbacks(updateTask);
            AnalyticsListener analyticsListener = PlayerController.this.analyticsListener.get();
            if (analyticsListener != null) {
                analyticsListener.onResume();
            }
            boolean post = false;
            if (ad != null) {
                post = ad.sequence == 2;
                updateProgress();
                ad = null;
            }
            lastAdPosition = -1;
            eventDispatcher.notifyAdsCompleted();
            if (!post) {
                updatePositionForState(getPlaybackState());
            }
        }

        private boolean hasAd() {
            return ad != null;
        }

        // Reports the position inside the current ad and reschedules itself every second
        private void updateProgress() {
            if (ad == null) {
                return;
            }
            long pos = -1L;
            com.google.android.exoplayer2.Player sink = exoPlayerRef.get();
            if (sink != null) {
                // ad.width 1: position while the player is in an ad; ad.width 0 with a known
                // durationUs: player position minus durationUs. Anything else gives -1, which ends
                // the loop.
                if (ad.width == 1) {
                    if (sink.isPlayingAd()) {
                        pos = sink.getCurrentPosition();
                    }
                } else if (ad.width == 0 && ad.durationUs != C.TIME_UNSET) {
                    pos = sink.getCurrentPosition() - ad.durationUs;
                }
            }
            if (pos != -1) {
                if (pos != lastAdPosition) {
                    lastAdPosition = pos;
                    eventDispatcher.notifyAdProgress(pos);
                }
                mainHandler.postDelayed(updateTask, 1000L);
            }
        }

        @NonNull
        private final Runnable updateTask = new Runnable() {

            @Override
            public void run() {
                updateProgress();
            }
        };
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {

    }

    /**
     * Adds the configured headers and query parameters to content and segment requests.
     */
    private static final class RequestDecorator implements RequestModifier {

        @NonNull
        private final PlayerConfig config;

        RequestDecorator(@NonNull PlayerConfig config) {
            this.config = config;
        }

        /**
         * Type 0 takes content headers and query parameters, type 1 segment ones, and other types
         * pass unchanged. Headers overwrite same-named ones; query parameters are appended.
         * Example: content query {a: 1} on a content request adds a=1 to its uri.
         */
        @Override
        @NonNull
        public RequestSpec modifyRequest(@NonNull RequestSpec requestSpec) {
            int i = requestSpec.type;
            android.os.BaseBundle headers = null;
            android.os.BaseBundle parameters = null;
            if (i == 0) {
                headers = config.contentParameters;
                parameters = config.contentQueryParameters;
            } else if (i == 1) {
                headers = config.segmentParameters;
                parameters = config.segmentQueryParameters;
            }
            if (headers != null) {
                Set<String> keys = headers.keySet();
                for (String key : keys) {
                    requestSpec.headers.put(key, headers.getString(key));
                }
            }
            if (parameters != null) {
                final Uri.Builder builder = requestSpec.getUri().buildUpon();
                Set<String> keys = parameters.keySet();
                for (String key : keys) {
                    builder.appendQueryParameter(key, parameters.getString(key));
                }
                requestSpec.setUri(builder.build());
            }
            return requestSpec;
        }
    }
}
