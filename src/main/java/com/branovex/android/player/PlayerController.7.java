package com.branovex.android.player;

import android.content.Context;
import android.media.MediaCodec;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.utils.Logger;
import com.branovex.utils.ObjectUtils;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ManifestFallbackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * This is the main point to access player functionality.
 */
public class PlayerController {
    @Nullable
    private Surface surface;
    @Nullable
    private SubtitlesStyle subtitlesStyle;
    @Nullable
    private com.branovex.android.subtitles.SubtitlesRenderer subtitleRenderer;
    @Nullable
    private PlaybackHelper playbackHelper;
    @Nullable
    private Bundle savedInstanceState;
    private boolean muted;
    private boolean forceReload;
    private boolean endOfStreamHold;
    private boolean seekApplied;
    private Boolean zOrderMediaOverlay;
    private boolean hasReceivedFirstFrame;
    protected com.google.android.exoplayer2.source.u_2 mediaSource;
    private boolean prepared;
    @Nullable
    private com.branovex.android.player.models.VideoTrackQuality videoQuality;
    @Nullable
    private com.branovex.android.player.models.AudioTrack activeVideoFormat;
    @Nullable
    private DisplayHelper.DisplayRouteCallback adListener;
    @Nullable
    private com.branovex.android.player.models.AudioTrack activeMedia;
    @Nullable
    private com.branovex.android.player.models.SubtitleTrack subtitleTrack;
    private boolean seekInProgress;
    @Nullable
    OpenPlayerTask openTask;
    @Nullable
    private LiveConfiguration liveConfiguration;
    @Nullable
    private PlaybackMonitor playbackMonitor;
    @Nullable
    private PlaybackTracker playbackTracker;
    @Nullable
    private VideoFilterConfiguration videoFilterConfiguration;
    @Nullable
    private com.google.android.exoplayer2.upstream.a0_2.b_2 dataSourceFactory;
    @Nullable
    private List<TrackOverrides.Entry> trackOverrides;
    @Nullable
    private PlayerConfigInterceptor drmPolicy;
    @NonNull
    private final PlayerEventListener eventListener = new PlayerEventListener();
    @NonNull
    private PlaybackState2 state = PlaybackState2.Idle;
    private int hdContentFilter = PlayerSDK.maxConcurrentDownloads;
    private float volume = 1.0F;
    /**
     * -1 until a non-empty timeline arrives with reason 0 or 2.
     */
    private int currentWindow = -1;
    @NonNull
    private final BufferConfiguration bufferConfiguration = new BufferConfiguration();
    @NonNull
    private final Context context;
    @NonNull
    private final Semaphore loadLock;
    @NonNull
    protected final PlayerListeners eventDispatcher2;
    @NonNull
    private AtomicReference<ExtendedTrackSelector> trackSelectorRef;
    @NonNull
    private List<com.google.android.exoplayer2.v0_2> renderers;
    @NonNull
    private com.branovex.android.player.models.BufferedPlayerModel model;
    @NonNull
    private final TimelineConverter metadataTracker;
    @NonNull
    private AtomicReference<com.branovex.android.network.NetworkDataSourceFactory> networkClientRef;
    @NonNull
    private AtomicReference<com.branovex.android.adverts.AdPlayer> adBreakRef;
    @NonNull
    private AtomicReference<com.branovex.analytics.AnalyticsListener> analyticsRef;
    @NonNull
    private final AtomicReference<PlaybackBuffer> playbackHandler;
    @NonNull
    private AtomicReference<com.google.android.exoplayer2.o_2> exoPlayerRef;
    @NonNull
    protected AtomicReference<PlayerConfig> playerConfig;
    @NonNull
    protected final List<com.branovex.android.drm.DrmSessionManager<com.google.android.exoplayer2.drm.p_2>> drmSessions;
    @NonNull
    private Set<com.branovex.android.drm.DrmLicenseListener> drmListeners;
    @NonNull
    private final List<com.branovex.android.network.NetworkListener> networkListeners2;
    @NonNull
    private final MediaEventListener mediaListener;
    private SparseArray<View> viewsById;
    @NonNull
    private ControlListener controls;
    @NonNull
    private final CatchupManager componentHandler;

    private interface ControlListener {
        void release();

        void applyTrickplay(@NonNull TrickplayConfiguration configuration);

        void detach(@NonNull PlayerController player, boolean keepRenderers);

        void attach(@NonNull PlayerController player);

        void restoreState(Bundle savedInstanceState);

        void pause();

        void setPosition(long position);
    }

    protected static final class BooleanHolder {
        protected final boolean shortCircuit;

        protected BooleanHolder(boolean shortCircuit) {
            this.shortCircuit = shortCircuit;
        }
    }

    public enum PlaybackState2 {
        Idle,
        Preparing,
        Buffering,
        Pausing,
        Playing,
        Finished
    }

    /**
     * null restores the defaults. A running buffer is updated at once; otherwise only the stored
     * values change and apply on the next start.
     */
    public void setBufferConfiguration(@Nullable BufferConfiguration config) {
        if (config == null) {
            config = PlayerConstants.DEFAULT_BUFFER_CONFIGURATION;
        }
        bufferConfiguration.copyFrom(config);
        PlaybackBuffer pt = playbackHandler.get();
        if (pt != null) {
            pt.updateBufferConfiguration(config);
        }
    }

    public int getBufferedPercentage() {
        com.google.android.exoplayer2.t0_2 sp = exoPlayerRef.get();
        // 0 when no player exists.
        return sp == null ? 0 : sp.Z2();
    }

    @Nullable
    public com.branovex.android.player.models.SubtitleTrack getTrack() {
        return subtitleTrack;
    }

    public void addView2(@IdRes int viewId, View view) {
        // SparseArray.append replaces the view if the id is already present. Listeners are
        // notified on every call.
        viewsById.append(viewId, view);
        notifyListenersAttached();
    }

    public long getCurrentPosition2() {
        com.google.android.exoplayer2.t0_2 sp = exoPlayerRef.get();
        // Milliseconds converted to microseconds. For example, 1500 becomes 1,500,000. Returns 0
        // when there is no player.
        return sp == null ? 0L : TimeUtils.millisToMicros(sp.H3());
    }

    @NonNull
    public List<com.branovex.android.player.models.SubtitleTrack> getTracks() {
        return model.getSubtitleTracks();
    }

    public void setPlaybackHandler(@Nullable PlayerConfigInterceptor policy) {
        drmPolicy = policy;
    }

    public void addEventListener(@NonNull AudioEventListener listener) {
        eventDispatcher2.addAudioListener(listener);
    }

    @Nullable
    public SubtitlesStyle getSubtitlesStyle() {
        return subtitlesStyle;
    }

    public void setNetworkLayer(@Nullable com.branovex.android.network.NetworkDataSourceFactory layer) {
        networkClientRef.set(layer);
    }

    /**
     * Opens the player in two stages: SDK initialisation off the main thread, then renderer
     * creation and player start under loadLock. markCancelled stops it at either lock check.
     */
    private class OpenPlayerTask extends AsyncTask<Void, Void, Throwable> {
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
         * SDK setup runs on the background thread. Any failure is returned rather than thrown, so
         * onPostExecute reports it on the main thread.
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

        @Override
        protected void onPostExecute(Throwable result) {
            // Every early return below first releases the lock, except when acquire itself was
            // interrupted, in which case the lock was never held.
            try {
                PlayerController.this.loadLock.acquire();
            } catch (InterruptedException e) {
                PlayerController.this.reportError(new BranovexPlayerException(2, 0, "Exception during opening player: " + e.getMessage(),
                        e, null));
                return;
            }
            if (cancelled) {
                Logger.debug("PlayerController", "Stop opening released player");
                PlayerController.this.loadLock.release();
                return;
            }
            if (result != null) {
                PlayerController.this.loadLock.release();
                PlayerController.this.reportError(new BranovexPlayerException(2, 8, "Error while initializing the SDK", result, null));
            } else {
                PlayerConfig config = PlayerController.this.playerConfig.get();
                if (config == null) {
                    PlayerController.this.loadLock.release();
                    PlayerController.this.reportError(new BranovexPlayerException(2, 8,
                            "No PlayerConfig available, unable to start playback", null, null));
                    return;
                }
                List<RendererFactoryProvider.RendererHolder> containers;
                try {
                    containers = rendererFactory.createRenderers(PlayerController.this,
                            PlayerController.this.getDrmConfiguration(config));
                } catch (BranovexPlayerException e) {
                    Logger.error("PlayerController", "Error while creating renderers: " + e.getMessage());
                    PlayerController.this.loadLock.release();
                    PlayerController.this.reportError(e);
                    return;
                }
                DisplayHelper.DisplayRouteCallback callback = PlayerController.this.adListener;
                // The route callback is registered at most once per controller, when bit 8 of
                // getSecondaryDisplay() is clear. The load lock is free while it is registered and
                // taken again afterwards. If registration throws, the method returns with the lock
                // already released and adListener still null.
                if ((PlayerController.this.getSecondaryDisplay() & 8) != 8 && callback == null) {
                    PlayerController.this.loadLock.release();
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
                        PlayerController.this.loadLock.acquire();
                    } catch (InterruptedException e) {
                        PlayerController.this.reportError(new BranovexPlayerException(2, 0,
                                "Exception during opening player: " + e.getMessage(), e, null));
                        return;
                    }
                    // cancelled is checked again because it may have been set while the lock was
                    // free.
                    if (cancelled) {
                        Logger.debug("PlayerController", "Stop opening released player");
                        PlayerController.this.loadLock.release();
                        return;
                    }
                }
                // The load lock is still held here; this method does not release it on the success
                // path.
                PlayerController.this.setPlaybackState(PlaybackState2.Preparing);
                PlayerController.this.initPlayer(rendererFactory, startOptions, containers);
            }
        }

        void markCancelled() {
            cancelled = true;
        }
    }

    private final class TrickplayPlayback2 extends TrackStateBase {
        private boolean playRequested;
        private PauseStateListener pauseListener;
        private SurfaceListener surfaceListener;
        private float speed;
        private long lastTickNanos;
        private long position;
        private boolean seekPending;
        private long tickIntervalNanos;
        private boolean scheduled;
        private boolean tickReady;
        private long delayMillis;
        @NonNull
        private final Handler handler = new Handler();
        @NonNull
        private final Runnable advanceRunnable = new Runnable() {
            @Override
            public void run() {
                com.google.android.exoplayer2.t0_2 sp = PlayerController.this.exoPlayerRef.get();
                if (sp != null && PlayerController.this.getPlaybackState() == PlaybackState2.Pausing) {
                    long ts = System.nanoTime();
                    long dt = ts - TrickplayPlayback2.this.lastTickNanos;
                    // Ticks are rate-limited. If less than tickIntervalNanos has passed, the
                    // runnable is reposted for the remaining time and does nothing now.
                    if (dt < TrickplayPlayback2.this.tickIntervalNanos) {
                        TrickplayPlayback2.this.handler.postDelayed(this,
                                TimeUtils.nanosToMillis(TrickplayPlayback2.this.tickIntervalNanos - dt));
                        return;
                    }
                    TrickplayPlayback2.this.lastTickNanos = ts;
                    // The step scales elapsed wall time by speed. For example, 100 ms elapsed at
                    // speed 8 gives +800 ms, and at speed -4 gives -400 ms. The result is
                    // truncated toward zero.
                    long deltaMs = (long) (TimeUtils.nanosToMillis(dt) * TrickplayPlayback2.this.speed);
                    // The step is added to the value sp.W2() reports now, not to the last value
                    // passed to sp.L.
                    TrickplayPlayback2.this.position = sp.W2();
                    // Rewinding stops once the start is reached
                    if (deltaMs != 0L && (TrickplayPlayback2.this.position != 0L || deltaMs > 0L)) {
                        long duration = sp.getDuration();
                        // Forward stepping stops once the reported position reaches a known
                        // duration. The large negative constant marks an unknown duration, and in
                        // that case there is no upper bound.
                        if (duration != -9223372036854775807L && sp.W2() >= duration) {
                            return;
                        }
                        TrickplayPlayback2.this.position += deltaMs;
                        // Rewinding clamps at 0. The next tick with a negative step is then
                        // skipped by the check above.
                        if (TrickplayPlayback2.this.position < 0L) {
                            TrickplayPlayback2.this.position = 0L;
                        }
                        // The runnable does not repost itself after this. The next step is
                        // scheduled through PauseStateListener when the Pausing state is seen
                        // again.
                        sp.L(TrickplayPlayback2.this.position);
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

        private void attachListeners() {
            com.google.android.exoplayer2.o_2 sp = PlayerController.this.exoPlayerRef.get();
            // Listeners are attached once, and only when play was requested and a player exists.
            // The pauseListener null check prevents duplicates on repeated calls.
            if (playRequested && pauseListener == null && sp != null) {
                pauseListener = new PauseStateListener();
                SurfaceListener listener = surfaceListener = new SurfaceListener();
                PlayerController.this.addPlayerListener(listener);
                PlayerController.this.addPlaybackListener(pauseListener);
                sp.s(10);
            }
        }

        private void detachListeners() {
            // Pending step and ready callbacks are removed first, so no tick runs after detaching.
            handler.removeCallbacks(advanceRunnable);
            handler.removeCallbacks(readyRunnable);
            PauseStateListener pauseStateListener = pauseListener;
            if (pauseStateListener != null) {
                PlayerController.this.removePlaybackListener(pauseStateListener);
                pauseListener = null;
            }
            SurfaceListener listener = surfaceListener;
            if (listener != null) {
                PlayerController.this.removePlayerListener(listener);
                surfaceListener = null;
            }
            com.google.android.exoplayer2.o_2 sp = PlayerController.this.exoPlayerRef.get();
            if (sp != null) {
                // Pairs with sp.s(10) in attachListeners.
                sp.s(1000);
            }
        }

        @Override
        public void release() {
            playRequested = true;
            attachListeners();
        }

        @Override
        public void applyTrickplay(@NonNull TrickplayConfiguration configuration) {
            attachListeners();
            super.applyTrickplay(configuration);
            // The reload runs only when activeMedia actually changes. Without keepAudioEnabled,
            // activeMedia becomes activeVideoFormat, and only if one exists.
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
            // One second divided by the maximum seeks per second. For example, maxSeekFps 4 gives
            // 250,000,000 ns, or 250 ms between steps. With 0 the double division gives infinity,
            // which casts to Long.MAX_VALUE.
            tickIntervalNanos = (long) (1E09 / configuration.maxSeekFps);
            delayMillis = configuration.seekModeFrameRenderedTimeoutMs;
            PlayerController.this.setPlaybackSpeed(newSpeed);
        }

        @Override
        public void detach(@NonNull PlayerController player, boolean keepRenderers) {
            detachListeners();
            // With keepRenderers, only the listeners are removed and playRequested is kept.
            // Otherwise the fallback is released once if play was requested.
            if (keepRenderers) {
                return;
            }
            if (playRequested) {
                fallbackListener.release();
                playRequested = false;
            }
            seekPending = true;
        }

        @Override
        public void attach(@NonNull PlayerController player) {
            super.attach(player);
            // Play counts as requested if the player is already playing or auto-start is enabled.
            // seekPending makes the first Pausing state do the initial offset.
            playRequested = PlayerController.this.getPlaybackState() == PlaybackState2.Playing
                    || PlayerController.this.isAutoStartEnabled();
            seekPending = true;
            attachListeners();
            fallbackListener.pause();
        }

        @Override
        public void restoreState(Bundle bundle) {
            super.restoreState(bundle);
            // Written after the base class runs, so this key holds the trickplay play flag.
            bundle.putBoolean("INTENT_START_PLAYING", playRequested);
        }

        @Override
        public void pause() {
            playRequested = false;
            detachListeners();
        }

        @Override
        public void setPosition(long position) {
            com.google.android.exoplayer2.t0_2 sp = PlayerController.this.exoPlayerRef.get();
            if (sp != null) {
                // The input is in microseconds and is divided to milliseconds. For example,
                // 5,000,000 becomes 5000. The tick clock restarts so time before the jump is not
                // stepped again.
                sp.L(this.position = position / 1000L);
                lastTickNanos = System.nanoTime();
            }
        }

        /**
         * Acts only after a Pausing state has set scheduled. If a frame was rendered or the
         * timeout fired, both flags are consumed and one step is posted. Otherwise readyRunnable
         * is queued so a step still follows after delayMillis when no frame arrives.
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

        private final class PauseStateListener extends AbstractPlayerListener {
            @Override
            public void onStateChanged(@NonNull PlaybackState2 state) {
                com.google.android.exoplayer2.t0_2 sp = PlayerController.this.exoPlayerRef.get();
                if (state == PlaybackState2.Pausing && sp != null) {
                    // The first Pausing state after attach or detach only passes position plus 100
                    // to sp.L and resets the tick clock. Later Pausing states schedule a regular
                    // step.
                    if (TrickplayPlayback2.this.seekPending) {
                        TrickplayPlayback2.this.seekPending = false;
                        TrickplayPlayback2.this.position = sp.W2();
                        TrickplayPlayback2.this.lastTickNanos = System.nanoTime();
                        sp.L(TrickplayPlayback2.this.position + 100L);
                    } else {
                        TrickplayPlayback2.this.scheduled = true;
                        TrickplayPlayback2.this.scheduleTick();
                    }
                }
            }
        }

        private final class SurfaceListener extends AbstractVideoRendererListener {
            @Override
            public void onFirstFrameRendered(Surface surface) {
                TrickplayPlayback2.this.tickReady = true;
                TrickplayPlayback2.this.scheduleTick();
            }
        }
    }

    private final class PlayerEventListener extends com.google.android.exoplayer2.t0_2.b_2 {
        /**
         * Returns -1 when the error carries no format or no MIME type.
         */
        private int getErrorTrackType(@NonNull ExoPlaybackException error) {
            Format format = error.c;
            if (format == null) {
                return -1;
            }
            String mime = format.i;
            if (mime == null) {
                return -1;
            }
            return com.google.android.exoplayer2.util.s_2.h(mime);
        }

        @Override
        public void D(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.l_2 trackSelections) {}

        @Override
        public void E(int state) {}

        @Override
        public void J(ExoPlaybackException error) {
            Throwable cause = error.getCause();
            // The last exception of the first BranovexDrmSessionManager that has one takes
            // precedence over the error's own cause. The chain is then tested in a fixed order and
            // the first match wins: a chain holding both a ParserException and an
            // HttpDataSourceException is handled as a parse error. Change the order and the same
            // failure is routed differently.
            for (com.branovex.android.drm.DrmSessionManager<com.google.android.exoplayer2.drm.p_2> session : PlayerController.this.drmSessions) {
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
                // Matched on the exact message text, and only after every typed check has failed.
                if ("License Expired".equals(cause.getMessage())) {
                    PlayerController.this.reportError(new BranovexPlayerException(2, 18, "The current license key expired", cause));
                    return;
                }
            }
            // Reached when there is no cause or no check matched.
            PlayerController.this.reportError(new BranovexPlayerException(2, 11, "An error occurred during playback", error));
        }

        @Override
        public void L() {
            PlayerController.this.eventDispatcher2.notifyStreamStarted();
            com.branovex.analytics.AnalyticsListener listener = PlayerController.this.analyticsRef.get();
            if (listener != null) {
                listener.onPause();
            }
        }

        @Override
        public void N(com.google.android.exoplayer2.source.t_2 arg0, com.google.android.exoplayer2.trackselection.l_2 arg1) {}

        @Override
        public void T(com.google.android.exoplayer2.d1_2 timeline, Object manifest, int reason) {
            com.google.android.exoplayer2.t0_2 sp = PlayerController.this.exoPlayerRef.get();
            // The tracker is updated for every timeline, including empty ones. Everything below
            // needs a non-empty timeline and a player.
            PlayerController.this.metadataTracker.onTimelineChanged(timeline);
            if (sp != null && !timeline.r()) {
                // Window index and listener notifications happen only for reasons 0 and 2. The
                // buffered position and watching below run for every reason.
                if (reason == 0 || reason == 2) {
                    PlayerController.this.currentWindow = sp.z3();
                    if (manifest instanceof com.google.android.exoplayer2.source.dash.manifest.b_2) {
                        ExtendedTrackSelector.collectThumbnailTracks((com.google.android.exoplayer2.source.dash.manifest.b_2) manifest,
                                timeline, PlayerController.this.model);
                    }
                    // Each notification is built only when someone listens, which avoids
                    // constructing playback info for nobody.
                    if (!PlayerController.this.eventDispatcher2.getSourceInfoListeners().isEmpty()) {
                        PlayerController.this.eventDispatcher2.notifyTimelineChanged(timeline, manifest);
                        com.google.android.exoplayer2.d1_2.b_2 period = new com.google.android.exoplayer2.d1_2.b_2();
                        PlayerController.this.eventDispatcher2.notifySourceInfoRefreshed(timeline.g(sp.z3(), period, true));
                    }
                    if (!PlayerController.this.eventDispatcher2.getPlayerEventListeners().isEmpty()) {
                        PlayerController.this.eventDispatcher2.notifyPlaybackEvent(PlayerController.this.getPlaybackInfo());
                    }
                    if (!PlayerController.this.eventDispatcher2.getTrackListeners().isEmpty()) {
                        PlayerController.this.eventDispatcher2.notifyTrackSelected(
                                PlayerController.this.getPlaybackInfo().getPeriod(sp.z3()));
                    }
                }
                com.google.android.exoplayer2.d1_2.c_2 window = new com.google.android.exoplayer2.d1_2.c_2();
                long endPosition = timeline.n(sp.g3(), window).d();
                // Negative values are not forwarded.
                if (endPosition >= 0L) {
                    PlayerController.this.eventDispatcher2.notifyBufferedPosition(endPosition);
                }
                PlayerController.this.eventDispatcher2.notifyBandwidthSample(0L, window.c());
                PlayerController.this.componentHandler.startWatching();
            }
        }

        @Override
        public void j(com.google.android.exoplayer2.r0_2 parameters) {
            PlayerController.this.setPlaybackSpeed(parameters.a);
        }

        @Override
        public void k(int reason) {
            PlayerController.this.updateWindowState(reason);
            com.branovex.android.adverts.AdPlayer player = PlayerController.this.adBreakRef.get();
            if (player != null) {
                player.setVolume(reason);
            }
        }

        @Override
        public void n(boolean playWhenReady, int playbackState) {
            com.branovex.analytics.AnalyticsListener listener = PlayerController.this.analyticsRef.get();
            if (listener != null) {
                listener.onPlayWhenReadyChanged(playWhenReady, playbackState);
            }
            com.branovex.android.adverts.AdPlayer player = PlayerController.this.adBreakRef.get();
            if (player != null) {
                player.onPlaybackChanged(playWhenReady, playbackState);
            }
            com.google.android.exoplayer2.t0_2 sp = PlayerController.this.exoPlayerRef.get();
            if (sp != null) {
                // Once sp.X2() is true and the state is 4, a hold starts and seekApplied is
                // cleared. While held, state changes are not passed to setPlaybackState, so
                // listeners see no interim states until the hold ends.
                if (sp.X2() && playbackState == 4) {
                    PlayerController.this.endOfStreamHold = true;
                    PlayerController.this.seekApplied = false;
                }
                if (PlayerController.this.endOfStreamHold && !sp.X2()) {
                    // Seek just before the end once so playback can resume from there
                    if (!PlayerController.this.seekApplied) {
                        sp.L(sp.y3() - 1L);
                        PlayerController.this.seekApplied = true;
                    }
                    // The hold ends only on state 4 or 1. Until then sp.L is called once per hold,
                    // with one less than sp.y3().
                    if (playbackState == 4 || playbackState == 1) {
                        PlayerController.this.endOfStreamHold = false;
                    }
                }
            }
            if (!PlayerController.this.endOfStreamHold) {
                PlayerController.this.setPlaybackState(PlayerController.mapExoPlayerState(playbackState, playWhenReady));
            }
        }

        @Override
        public void p() {
            PlayerController.this.eventDispatcher2.notifyPlaybackEnded();
        }

        @Override
        public void t(boolean enabled) {}

        @Override
        public void x(boolean isLoading) {}
    }
}
