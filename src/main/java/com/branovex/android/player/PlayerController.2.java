package com.branovex.android.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.branovex.analytics.AnalyticsLog;
import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.analytics.AnalyticsSession;
import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.BranovexMediaDrm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.ProvisioningManager;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.SideloadedTrackHolder;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.player.models.VideoSizeLimit;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.ExceptionUtils;
import com.branovex.utils.Log;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class PlayerController {

    public static final int TWO_VALUE = 2;

    /**
     * Fixed when the class loads, so changing the SDK flag later has no effect here.
     */
    private final static boolean HDMI_RECEIVER_ENABLED = !PlayerSDK.DISABLE_HDMI_RECEIVER;

    private interface ControlListener {

        public void attach(@NonNull PlayerController controller);

        public void detach(@NonNull PlayerController controller, boolean isReleasing);

        public void applyTrickplay(@NonNull TrickplayConfiguration config);

        public void pause();

        public void release();

        public void setPosition(long position);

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
     * The player config.
     */
    @NonNull
    protected AtomicReference<PlayerConfig> playerConfig;


    @NonNull
    private AtomicReference<NetworkStateListener> adsInstanceReference;

    /**
     * DRM systems that were already tried.
     */
    @NonNull
    private Set<DrmSystem> drmListeners;


    /**
     * Level of HDCP (high-bandwidth digital content protection)
     */
    @Nullable
    private String hdcpLevel;

    /**
     * Current HDMI connection state
     */
    @NonNull
    private ConnectionState hdmiState = ConnectionState.Unknown;

    /**
     * Broadcast receiver to get messages if hdmi state changes
     */
    @Nullable
    private BroadcastReceiver broadcastReceiver;

    /**
     * The current window.
     */
    private int currentWindow = -1;

    /**
     * Current abr configuration
     */
    @NonNull
    private final AtomicReference<AbrConfiguration> abrConfigRef;

    @Nullable
    private ManifestFallbackHandler adListener2;

    /**
     * The analytics session
     */
    @NonNull
    private AtomicReference<AnalyticsSession> analyticsRef;

    @Nullable
    private PlayerLoader currentLoader;

    /**
     * Intent extras for later usage
     */
    @Nullable
    private Bundle intentExtras;

    private boolean hasContent;

    /**
     * Indicates that the playback is recovering from an HDCP error
     */
    private boolean forceReload;

    /**
     * Indicates if the view loader was started
     */
    private boolean ended = false;
    @Nullable
    private TrickplayConfiguration trickplayOverride;

    private boolean prepared;

    /**
     * The application context. Can <b>never</b> be null.
     */
    @NonNull
    private final Context context;

    /**
     * Dispatches the player events to the registered listeners.
     */
    @NonNull
    protected final PlayerEventDispatcher eventDispatcher2;


    private boolean analyticsNotified;

    @NonNull
    private AtomicReference<ExtendedTrackSelector> activeSession;

    /**
     * Currently selected subtitle track
     */
    @Nullable
    private SubtitleTrack currentSource;
    @Nullable
    private VideoTrack currentVideoTrack;
    @Nullable
    private VideoTrack audioTrack;

    /**
     * Currently selected audio track and the audio track waiting to be applied
     */
    @Nullable
    private AudioTrack activeVideoFormat;
    @Nullable
    private AudioTrack activeMedia;


    @NonNull
    private List<com.google.android.exoplayer2.v0_2> renderers;

    @NonNull
    private SideloadedTrackHolder sideloadedTrackHolder;

    private boolean passthroughEnabled;

    @NonNull
    private ControlListener controls;
    private final List<ComponentFactory.ComponentLifecycle> componentList;
    private final @NonNull AdController adsListener;
    @NonNull
    private final AtomicReference<PlaybackHandler> playbackHandler;

    private NetworkConfigListener configNetworkListener;

    @Nullable
    private DrmConfigurationProvider drmPolicy;


    public enum PlaybackState2 {
        Idle,
        Preparing,
        Buffering,
        Pausing,
        Playing,
        Finished,
    }

    /**
     * Initialization needs both meta-data and a session. The warning is logged only when a session
     * exists without meta-data.
     */
    private void reportAnalyticsSession() {
        AnalyticsMetaData meta = getAnalyticsMetaData();
        final AnalyticsSession analytics = analyticsRef.get();
        if (meta != null && analytics != null) {
            analytics.initialize(this, meta);
        } else {
            if (analytics != null) {
                Log.w("PlayerController", "Analytics plugin registered, but not meta-data specified! Unable to initialize Analytics session!");
                AnalyticsLog.log("PlayerController", "Analytics plugin registered, but not meta-data specified! Unable to initialize Analytics session!");
            }
        }
    }

    /**
     * Decoder preferences apply only to a PreferredDecoderSelector. The support level is always
     * set on the track selector.
     */
    private void configureCodec(@NonNull final ExtendedTrackSelector trackSelector,
                                @NonNull com.google.android.exoplayer2.mediacodec.l_2 codec, @NonNull PlayerConfig playerConfig) {
        if (codec instanceof PreferredDecoderSelector) {
            PreferredDecoderSelector selector = (PreferredDecoderSelector) codec;
            selector.setDecoderMode(playerConfig.videoCodecFilter);
            selector.updatePreferredDecoders(playerConfig.preferredCodecInfos);
        }
        trackSelector.setSupportLevel(playerConfig.videoCodecFilter);
    }

    /**
     * The reference is nulled after unregistering so a second call cannot unregister the same
     * receiver twice, which Android rejects with IllegalArgumentException. The state returns to
     * Unknown even when the receiver is disabled.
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
        PlayerConfig current = buildPlayerConfig();
        if (current == null) {
            Log.e("PlayerController", "Can't apply current playback settings");
            return newConfig;
        }
        PlayerConfig.Builder builder = new PlayerConfig.Builder(newConfig);
        builder.positionUs(current.positionUs);
        builder.autoPlay(current.autoPlay);

        // In mode -2 the selected quality is pinned by id, so the recreated player starts on the
        // same rendition.
        if (getAbrTrackMode() == -2) {
            VideoTrackQuality set = getSelectedVideoQuality();
            if (set != null) {
                builder.abrConfiguration(getAbrConfiguration().toBuilder()
                        .selectTrackById(set.getId())
                        .build());
            }
        }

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

    private void setPlayerFlag(final ExtendedTrackSelector trackSelector, boolean b) {
        trackSelector.setPlayerFlag(b);
    }

    /**
     * Only sideloaded thumbnail tracks carry over to the new holder. Other tracks are dropped with
     * the old holder.
     */
    private void setThumbnailTracks(SideloadedTrackHolder newHolder) {
        for (ThumbnailDataTrack track : sideloadedTrackHolder.getThumbnailTracks()) {
            if (track.isSideloaded()) {
                newHolder.addThumbnailTrack(track);
            }
        }
        sideloadedTrackHolder = newHolder;
    }


    /**
     * The pending track is cleared only after selection ran. Without a selector it stays pending
     * for a later call.
     */
    private void applyPendingAudioTrack() {
        final ExtendedTrackSelector trackSelector = activeSession.get();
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
     * Only components implementing ComponentListener are rebound; other lifecycles are skipped.
     */
    private void notifyListenersAttached() {
        for (ComponentFactory.ComponentLifecycle componentList : componentList) {
            if (componentList instanceof ComponentFactory.ComponentListener) {
                ((ComponentFactory.ComponentListener) componentList).rebindController(this);
            }
        }
    }

    /**
     * An empty list leaves the extras untouched, including existing subtitle entries. Otherwise
     * all subtitle entries are replaced while other sideloaded types are kept.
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
                    if (track.type == SideloadedTrack.Type.SUBTITLE) {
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
     * Ignored when there is no selector or while an ad plays. With useIndex, trackInfo must be
     * non-null. A quality missing from its list gives index -1.
     */
    private void applyVideoQuality(@Nullable VideoTrack trackInfo,
                                   @Nullable VideoTrackQuality quality,
                                   boolean useIndex) {
        ExtendedTrackSelector selector = activeSession.get();
        if (selector != null) {
            if (!adsListener.isPlaying()) {
                AbrConfiguration.Builder builder = getAbrConfiguration().toBuilder();
                if (useIndex) {
                    int index = trackInfo.getQualities().indexOf(quality);
                    builder.selectTrackByIndex(index != -1 ? index : -1, false);
                } else {
                    // A null quality passes a null id to selectTrackById.
                    String fixedId = (quality != null) ? quality.getId() : null;
                    builder.selectTrackById(fixedId);
                }
                setAbrConfiguration(builder.build());
                selector.selectVideoTrack(trackInfo);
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
    private long getPeriodStartTime(@NonNull com.google.android.exoplayer2.o_2 exoPlayer) {
        final Object manifestObject = exoPlayer.j3();
        if (!(manifestObject instanceof com.google.android.exoplayer2.source.dash.manifest.b_2)) {
            // not a DASH manifest
            return -1;
        }
        final com.google.android.exoplayer2.source.dash.manifest.b_2 manifest =
                (com.google.android.exoplayer2.source.dash.manifest.b_2) manifestObject;
        // A period index of -1, or one past the manifest's period count, yields -1 rather than an
        // out-of-range lookup.
        final int currentPeriod = getPositionInWindow(exoPlayer);
        if (currentPeriod == -1 || currentPeriod >= manifest.e()) {
            // seems like not initialized or not existing yet
            return -1;
        }
        // -1 marks "nothing seen yet", so the first e value is taken as is and later ones only
        // lower it. For example, values 5000, 3000 and 4000 give 3000. A period with no entries
        // returns -1.
        long startUTC = -1;
        for (com.google.android.exoplayer2.source.dash.manifest.a_2 adaptionSet : manifest.d(currentPeriod).c) {
            for (com.google.android.exoplayer2.source.dash.manifest.i_2 segment : adaptionSet.c) {
                if (startUTC != -1) {
                    if (segment.e < startUTC) {
                        startUTC = segment.e;
                    }
                } else {
                    startUTC = segment.e;
                }
            }
        }
        return startUTC;
    }

    /**
     * The error is recorded before the player is released. Listeners are notified only after the
     * release has finished.
     */
    private void reportError(@NonNull BranovexPlayerException error) {
        eventDispatcher2.recordError(error);
        releasePlayer();
        eventDispatcher2.notifyError(error);
    }

    /**
     * The listener is created once and reused while enabled, so timeout changes in later configs
     * do not reach an existing listener. Disabling removes it and clears the reference so a later
     * enable builds a fresh one.
     */
    private void updateNetworkSession(@NonNull final PlayerConfig playerConfig) {
        final boolean enabled = playerConfig.networkListenerEnabled && playerConfig.networkListenerMode == 0;
        if (enabled) {
            NetworkStateListener adsListener = adsInstanceReference.get();
            if (adsListener == null) {
                addEventListener(adsListener = new NetworkStateListener(
                        playerConfig.networkConfiguration.connectionTimeoutMs, playerConfig.networkConfiguration.readTimeoutMs
                ));
                adsInstanceReference.set(adsListener);
            }
        } else {
            NetworkStateListener adsListener = adsInstanceReference.get();
            if (adsListener != null) {
                removeEventListener(adsListener);
                adsInstanceReference.set(null);
            }
        }
    }

    /**
     * When the HDCP level differs from the one last recorded, or a recovery is already running,
     * the state is saved into intentExtras and the player is released with a notified error
     * instead of reportError, so the content can be reopened. If saving fails, the extras are
     * dropped, the new level is recorded and the normal decrypt error below is reported.
     */
    private synchronized void handleCryptoError(@NonNull MediaCodec.CryptoException error,
                                                @NonNull Throwable cause,
                                                int trackType) {
        if (HDMI_RECEIVER_ENABLED) {
            // handle errors for HDCP
            Log.d("PlayerController", "Crypto exception error code = " + error.getErrorCode());
            String current_hdcp_level = getCurrentHdcpLevel();
            Log.d("PlayerController", "HDCP level was " + hdcpLevel + " now " + current_hdcp_level + ", HDMI state = " + hdmiState + ", recovering = " + forceReload);
            if (!com.google.android.exoplayer2.util.r0_2.e(current_hdcp_level, hdcpLevel) || forceReload) {
                intentExtras = new Bundle();
                // hasContent and forceReload are set only when saveState succeeded, so a reload is
                // never flagged without saved extras.
                if (saveState(intentExtras)) {
                    this.hasContent = true;
                    this.forceReload = true;

                    final BranovexPlayerException exception = new BranovexPlayerException(1, 35,
                            "HDCP Connection Error", error);
                    eventDispatcher2.notifyError(exception);
                    releasePlayer2();
                    return;
                }
                intentExtras = null;
                setHdcpLevel(current_hdcp_level);
            }
        }
        // track type 1 is audio
        final BranovexPlayerException exception = new BranovexPlayerException(2, trackType == 1 ? 4 : 6, trackType == 1 ? "Error decrypting audio data" : "Error decrypting video data", error, error.getMessage() + " " + error.getErrorCode());
        reportError(exception);

    }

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
     * Preparing is never produced here. Unknown values are logged and treated as Idle.
     */
    @NonNull
    private static PlaybackState2 mapExoPlayerState(int newState, boolean playWhenReady) {
        PlaybackState2 state;
        // ExoPlayer states: 1 idle, 2 buffering, 3 ready, 4 ended
        switch (newState) {
            case 3:
                state = playWhenReady ? PlaybackState2.Playing : PlaybackState2.Pausing;
                break;
            case 2:
                state = PlaybackState2.Buffering;
                break;
            case 4:
                state = PlaybackState2.Finished;
                break;
            case 1:
                state = PlaybackState2.Idle;
                break;
            default:
                Log.e("PlayerController", "Unknown ExoPlayer state: " + newState);
                state = PlaybackState2.Idle;
                break;
        }
        return state;
    }

    private void handleManifestParseError(@NonNull ParserException cause,
                                          @NonNull Throwable unused) {
        reportError(new BranovexPlayerException(2,
                30,
                "An error occurred while parsing the Manifest",
                unused,
                null));
    }

    /**
     * The order of checks decides the reported error. Expired keys come first, then provisioning,
     * then a DRM fallback attempt, and only then the generic license error. Each lookup searches
     * the chain starting at error.getCause(), not error itself.
     */
    private void handleDrmSessionError(@NonNull DrmSession.DrmSessionException error, @NonNull Throwable cause) {
        KeysExpiredException keysError = ExceptionUtils.findCause(error.getCause(), KeysExpiredException.class);
        if (keysError != null) {
            handleKeysExpired(keysError, keysError);
            return;
        }
        ProvisioningManager.ProvisionException provisioning = ExceptionUtils.findCause(error.getCause(),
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
        BranovexMediaDrm.BranovexMediaDrmException mediaDrmException = ExceptionUtils.findCause(error.getCause(),
                BranovexMediaDrm.BranovexMediaDrmException.class);
        // Reaching the generic error below with a media DRM exception means fallback was disabled,
        // refused or unavailable.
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
     * An explicit limit wins. Without one, -1 is returned once prepared and the fallback before
     * that.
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
     * The reported exception carries the cause's own cause, not the live-window exception itself.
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
     * -2 applies the size filter, -1 clears the override, and positive values fix a track. 0 and
     * values below -2 leave the selector unchanged.
     */
    private void applyVideoLimit(@NonNull final ExtendedTrackSelector selector,
                                 @NonNull PlayerConfig config) {
        final int videoTrackMode = config.videoTrackGroupIndex;
        switch (videoTrackMode) {
            case -2:
                selector.setVideoFilter(config.videoSizeFilter);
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
     * The control handler is replaced only when its type does not match the wanted mode. A mode
     * other than SEEK or DECODER keeps the existing handler. applyTrickplay runs even when nothing
     * was switched.
     */
    private void updateTrickplayMode() {
        final TrickplayConfiguration config = currentTrickplayConfiguration();
        ControlListener newHandler = null;
        if (passthroughEnabled || hasTrickplay()) {
            switch (config.mode) {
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

        final ExtendedTrackSelector selector = this.activeSession.get();
        if (selector != null) {
            // The selector receives the trickplay configuration only in passthrough mode,
            // otherwise null.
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
     * Recovery needs all three: a Parsing or Restarting kind, a non-null e.b, and a fallback
     * handler that returns a config. Any other case reports the exception as is.
     */
    private void handleManifestFallback(@NonNull ManifestFallbackException e,
                                        @NonNull Throwable throwable) {
        PlayerConfig fallback = null;
        boolean simply = e.a == ManifestFallbackException.a_2.Parsing || e.a == ManifestFallbackException.a_2.Restarting;
        if (simply && e.b != null && adListener2 != null) {
            PlayerConfig oldConfig = buildPlayerConfig();
            if (oldConfig != null) {
                fallback = adListener2.createFallbackConfig(e.b, oldConfig);
            }
        }
        if (fallback != null) {
            Log.w("PlayerController", "Trying to recover by restarting the playback with manifest: " + e.b);

            // use builder to apply the current settings to the fallback configuration
            // it will apply the current selected tracks to the config so when we recreate
            // the player some tracks are automatically selected
            fallback = applyCurrentSettings(fallback);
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

    @NonNull
    private List<com.google.android.exoplayer2.source.u_2> buildSubtitleSources(
            @NonNull List<SubtitleTrack> externalSidelodedSubtitleTracks) {
        // One source per track, in input order. An empty list gives an empty result.
        final List<com.google.android.exoplayer2.source.u_2> result = new ArrayList<>();
        for (SubtitleTrack track : externalSidelodedSubtitleTracks) {
            Format format = Format.e1(
                    track.getId(),
                    track.getMimeType(),
                    null,
                    -1,
                    0,
                    track.getLanguage(),
                    -1,
                    null).w(new Metadata(new TextTrackMetadata(track.getUrl(), track.getLabel())));
            com.google.android.exoplayer2.source.t0_2 mediaSource = new com.google.android.exoplayer2.source.t0_2(
                    Uri.parse(track.getUrl()),
                    createNetworkClient(1),
                    format,
                    -9223372036854775807L);
            result.add(mediaSource);
        }
        return result;
    }

    /**
     * Only the direct cause is inspected. Other failures are wrapped from the outer throwable, not
     * from error.
     */
    private void handleHttpError(@NonNull HttpDataSource.HttpDataSourceException error,
                                 @NonNull Throwable errorReceived) {
        if (error.getCause() instanceof UnknownHostException) {
            reportError(BranovexPlayerException.fromHttpException(error, 37));
        } else if (error.getCause() instanceof SocketTimeoutException) {
            reportError(BranovexPlayerException.fromHttpException(error, 38));
        } else {
            reportError(BranovexPlayerException.fromDownloadException(
                    DownloadException.fromThrowable(errorReceived)));
        }
    }

    /**
     * Returns true only when playback was restarted with a new DRM configuration. On false the
     * caller reports the error itself.
     */
    private boolean tryDrmFallback(@NonNull BranovexMediaDrm.BranovexMediaDrmException cause) {
        if (!PlayerSDK.ENABLE_DRM_FALLBACK) {
            Log.d("PlayerController", "DRM fallback is disabled");
            return false;
        }
        final PlayerConfig config = buildPlayerConfig();
        if (config == null) {
            return false;
        }

        if (config.drmConfiguration instanceof DrmTodayConfiguration) {
            DrmSystem drmSystem = config.drmConfiguration.drm;
            // now check the fallback
            if (drmSystem != DrmSystem.BestAvailable) {
                // With a fixed DRM system, fallback is only allowed once an earlier system has
                // been recorded as tried. BestAvailable is always allowed to fall back.
                if (drmListeners.isEmpty()) {
                    // drm fallback is not allowed
                    return false;
                }
            }

            // search the current drm systems
            final DrmSystem video = config.drmConfiguration.getVideoDrm();
            final DrmSystem audio = config.drmConfiguration.getAudioDrm();
            if (video == null) {
                Log.d("PlayerController", "DRM can not be resolved");
                return false;
            }
            // find the fallback
            drmListeners.add(video);
            final DrmSystem newConfig = DrmUtils.getFallbackDrm(drmListeners);
            if (newConfig == null) {
                Log.d("PlayerController", "DRM fallback not available");
                return false;
            }

            // build new config
            DrmConfiguration newDrmConfig = config.drmConfiguration;
            // inject drm policy
            if (drmPolicy != null) {
                DrmConfiguration policyConfig = drmPolicy.updateDrmConfiguration(newDrmConfig);
                if (policyConfig != null) {
                    newDrmConfig = policyConfig;
                }
            }

            // apply fallback
            DrmSystem preferredAudioConfig = DrmUtils.getAudioFallbackDrm(newConfig,
                    DrmSystem.BestAvailable, drmListeners);
            Log.d("PlayerController", "DRM fallback video: " + video + " to " + newConfig + ", audio: " +
                    audio + " to " + preferredAudioConfig);
            newDrmConfig = new DrmTodayConfiguration.Builder((DrmTodayConfiguration) newDrmConfig).videoDrm(newConfig).audioDrm(preferredAudioConfig).build();

            // The fallback config is built from the config read before release, because
            // releasePlayer runs only after it.
            final PlayerConfig fallbackConfig = new PlayerConfig.Builder(config).drmConfiguration(newDrmConfig).build();
            releasePlayer();
            openWithConfig(fallbackConfig);
            return true;
        }
        return false;
    }

    /**
     * Listeners see the new state before restartIfFinished runs. The analytics value is written
     * last.
     */
    private void notifyPlaybackState(@NonNull PlaybackState2 state) {
        eventDispatcher2.notifyStateChanged(state);

        restartIfFinished(state);

        AnalyticsLog.setValue("CL-Playback-State", state.toString());
    }

    private void onStateTransition(@NonNull final PlaybackState2 oldState,
                                   @NonNull final PlaybackState2 state) {
        // The view loader starts at most once: ended is set before the thread starts, and only a
        // Buffering to Playing or Pausing transition triggers it. A null config leaves ended
        // false, so a later transition can still try again.
        if (oldState == PlaybackState2.Buffering
            && (state == PlaybackState2.Playing || state == PlaybackState2.Pausing)
            && !ended) {
            // start loader
            final PlayerConfig config = playerConfig.get();
            if (config != null) {
                ended = true;
                RegistrationThread registration = new RegistrationThread(this, config);
                registration.start();
                Log.d("PlayerController", "View loader started");
            } else {
                Log.e("PlayerController", "Cannot start view loader with invalid playback state");
            }
        }
        updatePositionForState(state);

        final AnalyticsSession analytics = analyticsRef.get();
        // analyticsNotified is cleared before start() so the session is started once per time the
        // flag is raised.
        if ((state == PlaybackState2.Playing || state == PlaybackState2.Pausing)
                && analyticsNotified
                && analytics != null) {
            analyticsNotified = false;
            analytics.start();
        }

        // At the end of a playlist the window index resets to -1 and the current and next items
        // are cleared. With no items, nothing changes.
        if (state == PlaybackState2.Finished && !eventDispatcher2.getItems().isEmpty()) {
            currentWindow = -1;

            eventDispatcher2.setCurrentItem(null);
            eventDispatcher2.setNextItem(null);
        }

        // forceReload stays set through Preparing and Buffering and is cleared only once Pausing
        // or Playing is reached, so a crypto error during that window takes the reload path again.
        if (forceReload) {
            forceReload = (state != PlaybackState2.Pausing && state != PlaybackState2.Playing);
        }
    }

}
