package com.branovex.android.player;

import android.content.ContentResolver;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.LicenseLoader;
import com.branovex.android.PlayerPlugin;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdController;
import com.branovex.android.adverts.AdMetadata;
import com.branovex.android.adverts.AdMetadataSource;
import com.branovex.android.adverts.AdPlayer;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.adverts.AdStateListener;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.BaseTrack;
import com.branovex.android.player.models.SourceModel;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.IoUtils;
import com.branovex.utils.Logger;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class PlayerController {
    public static final int FOUR_VALUE = 4;
    private boolean initialized;
    private boolean hasContent;
    private Boolean playWhenReady;
    private boolean playing;
    protected com.google.android.exoplayer2.source.u_2 mediaSource;
    private boolean prepared;
    @Nullable
    private VideoTrack videoTrack;
    @Nullable
    private AudioTrack audioTrack;
    @Nullable
    private DisplayHelper.DisplayRouteCallback adListener;
    // Audio track that was active before trickplay disabled audio
    @Nullable
    private AudioTrack savedAudioTrack;
    @Nullable
    private SourceModel currentSource;
    private boolean sourceReady;
    @Nullable
    OpenPlayerTask openTask;
    @NonNull
    private final PlayerEventListener playerListener = new PlayerEventListener();
    @NonNull
    private PlaybackState state = PlaybackState.Idle;
    private float volume = 1.0F;
    private float playbackSpeed = 1.0F;
    private float playbackSpeed2 = 1.0F;
    @NonNull
    private final Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            // Refreshes the position using whatever playback state is current when the task runs.
            updatePositionForState(getPlaybackState());
        }
    };
    private boolean audioAttributesOverride = false;
    @NonNull
    private final Context context;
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
    private AtomicReference<AdPlayer> adBreakRef;
    @NonNull
    private AtomicReference<com.google.android.exoplayer2.o_2> exoPlayerRef;
    @NonNull
    protected AtomicReference<PlayerConfig> playerConfig;
    @NonNull
    private final AdTracker eventDispatcher;

    private interface ControlListener {
        void release();

        void applyTrickplay(@NonNull TrickplayConfiguration config);

        void detach(@NonNull PlayerController controller, boolean reload);

        void attach(@NonNull PlayerController controller);

        /**
         * Writes the listener's state into the given bundle.
         */
        void restoreState(Bundle bundle);

        void pause();

        void setPosition(long ms);
    }

    private final class VolumeChangeListener implements com.google.android.exoplayer2.e_2.a_2 {
        /**
         * The gain passed in is ignored. The stored volume is applied again instead.
         */
        @Override
        public void a(float gain) {
            setVolume(volume);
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
        public void setAd(@Nullable AdMetadataSource.AdMetadataBundler adListener) {
            this.adListener = adListener;
        }
    }

    private final class AdControllerImpl implements AdController {
        private Boolean pendingMuted = null;
        AdCallbackDelegate callbacks = new AdCallbackDelegate();

        @Override
        public void complete() {
            eventDispatcher.completeAd();
        }

        /**
         * Requests are dropped, with only a warning, while isPlaying is true or when no ad player
         * is attached.
         */
        @Override
        public void load(@NonNull AdRequest adRequest) {
            com.google.android.exoplayer2.util.a_2.h(adRequest, "Cannot schedule a null adRequest");

            if (isPlaying()) {
                Logger.warn("PlayerController", "Already playing an ad. Ignoring ad scheduling request.");
                return;
            }
            AdPlayer loader = adBreakRef.get();
            if (loader == null) {
                Logger.warn("PlayerController", "No AdLoader available. Ignoring ad scheduling request.");
                return;
            }
            loader.load(adRequest);
        }

        @Override
        public void onError(BranovexPlayerException error) {
            eventDispatcher.failAd(error);
        }

        /**
         * With no ad player attached, the flag is kept until attachAdLoader applies it. Only the
         * latest value is kept.
         */
        @Override
        public void setPaused(boolean paused) {
            AdPlayer loader = adBreakRef.get();
            if (loader != null) {
                loader.setMuted(paused);
            } else {
                pendingMuted = paused;
            }
        }

        /**
         * A null player clears the forwarded listener. Otherwise the new player's listener
         * replaces the old one, and any buffered flag is applied once and then cleared.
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

        @Override
        public long getPosition() {
            long position = 0;
            com.google.android.exoplayer2.t0_2 exoPlayer = exoPlayerRef.get();
            if (exoPlayer != null && exoPlayer.X2()) {
                // The result of W2 is scaled by 1000, so 7 becomes 7000. Negative results are
                // clamped to 0, and 0 is also returned when there is no player or the X2 check
                // fails.
                position = exoPlayer.W2() * 1000L;
                if (position < 0) {
                    position = 0;
                }
            }
            return position;
        }

        @Override
        public boolean isPlaying() {
            com.google.android.exoplayer2.t0_2 exoPlayer = exoPlayerRef.get();
            // True only when an ad player is attached and the X2 check on the player passes.
            return adBreakRef.get() != null && exoPlayer != null && exoPlayer.X2();
        }

        @Override
        public AdStateListener getListener() {
            return callbacks;
        }

        @Override
        public void addListener(@NonNull AdController.AdControllerListener listener) {
            eventDispatcher2.addAdListener(listener);
        }

        @Override
        public void stop() {
            eventDispatcher.endAd();
        }

        @Override
        public void onAdLoaded(@NonNull AdMetadata ad) {
            eventDispatcher.startAd(ad);
        }

        @Override
        public void removeListener(@NonNull AdController.AdControllerListener listener) {
            eventDispatcher2.removeAdListener(listener);
        }

        /**
         * Forwards start and end events to the current listener. While no listener is set, the
         * events are dropped.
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

        @Override
        @CallSuper
        public void attach(@NonNull PlayerController controller) {
            // The config indices are only defaults. The fallback index of the current track, when
            // there is one, overrides them.
            videoTrackGroup = playerConfig.get().videoTrackGroupIdx;
            BaseTrack video = PlayerController.this.getVideoTrack();
            if (video != null) {
                videoTrackGroup = video.getFallbackIndex();
            }

            audioTrackGroup = playerConfig.get().audioTrackGroupIdx;
            BaseTrack audio = PlayerController.this.getAudioTrack();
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

        protected void reloadSource(boolean reload) {
            ExtendedTrackSelector selector = activeSession.get();
            if (selector != null) {
                // 1 is the audio track type
                selectTracksOfType(selector, renderers, 1, reload);
            }
        }
    }

    private final class TrickplayPlayback extends TrackStateBase {
        private float lastSpeed = 0.0F;

        TrickplayPlayback(@Nullable ControlListener fallbackListener) {
            super(fallbackListener);
        }

        @Override
        public void release() {
            fallbackListener.release();
        }

        /**
         * Speeds of zero or below are rejected. A repeated speed does nothing. lastSpeed starts at
         * 0, so the first positive speed is always applied.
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
            com.google.android.exoplayer2.t0_2 exoPlayer = exoPlayerRef.get();
            ExtendedTrackSelector selector = activeSession.get();
            // Returns before lastSpeed is updated. A later call with the same speed is therefore
            // not skipped and is tried again.
            if (exoPlayer == null || selector == null) {
                return;
            }

            // Audio is switched before the speed changes. The active track is saved only when
            // there is one, and it is restored only when one was saved, so repeated calls do not
            // reload the source twice.
            boolean keepAudio = config.keepAudioEnabled;
            if (!keepAudio) {
                if (audioTrack != null) {
                    savedAudioTrack = audioTrack;
                    reloadSource(false);
                }
            } else if (savedAudioTrack != null) {
                savedAudioTrack = null;
                reloadSource(true);
            }


            Logger.info("PlayerController", "Playback-Speed set to " + speed);
            exoPlayer.d(createPlaybackParameters(speed));
            setPlaybackSpeed(speed);
            lastSpeed = speed;
        }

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
            // A non-empty userId in the player config takes priority over the one from a
            // DrmTodayConfiguration. Other DRM configurations leave the user, asset and session
            // ids as empty strings.
            if (playerConfig.userId != null && playerConfig.userId.length() > 0) {
                userId = playerConfig.userId;
            }
            this.userId = userId;
            this.assetId = assetId;
            this.sessionId = sessionId;
            // The live flag is captured when the thread is built, not when it runs.
            this.live = player.isLive();
            this.contentType = playerConfig.contentType;

            this.player = player;
            this.drmConfiguration = configuration;
        }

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
         * Maps content types 0 to 3. Any other value gives an empty header value.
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

        @NonNull
        private String drmOffline(@Nullable DrmConfiguration configuration) {
            // Gives "true" only when the license URL has a key stored in the DRM manager. A
            // missing configuration, URL, manager or key gives "false".
            return configuration != null && configuration.licenseUrl != null
                    && PlayerController.getDrmManager() != null
                    && PlayerController.getDrmManager().getKey(configuration.licenseUrl) != null ? "true" : "false";

        }

        /**
         * Unrecognised security levels, or a null configuration, give an empty string.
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
         * A DrmTodayConfiguration, or any configuration whose CDM resolves to oma, reports the
         * same name. Any other configuration is "custom", and no configuration is "no".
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
         * Expects three dot-separated parts and reads the middle one as Base64 JSON. Any other
         * shape, a missing "ilv" key or any parse or decode failure gives false.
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
         * Errors are posted to the main handler so that reporting and destroy run there and not on
         * this thread. Each posted error is reported as type 2 and is always followed by
         * destroying the player.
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

        @Override
        public void run() {
            // Without a license loader, registration stops at once with error 23.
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
                // A TreeSet keeps the names sorted and free of duplicates, so the CL-PLUGINS
                // header is the same for the same set of plugins. For example, "Subtitles Native"
                // becomes "subtitles_native".
                Set<String> activePlugins = new TreeSet<>();
                for (PlayerPlugin plugin : PlayerSDK.getPlugins()) {
                    if (plugin.getName() != null) {
                        activePlugins.add(plugin.getName().replaceAll(" ", "_").toLowerCase());
                    }
                }
                // When "subtitles-native-cl" is present, "subtitles-native" is dropped, so only
                // one of the pair is reported.
                if (activePlugins.contains("subtitles-native-cl")) {
                    activePlugins.remove("subtitles-native");
                }

                final String plugins = FormatUtils.join(activePlugins, " ");
                final int tag = TrafficStats.getThreadStatsTag();
                // A negative tag means this thread has no traffic stats tag yet, so the thread id
                // is used as one. Ids at or above Integer.MAX_VALUE are left untagged, because the
                // int cast would wrap them.
                if (tag < 0) {
                    long id = Thread.currentThread().getId();
                    if (id < Integer.MAX_VALUE) {
                        TrafficStats.setThreadStatsTag((int) id);
                    }
                }

                String deviceId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
                URL url = new URL("https://downloads.acme.example/r/register/");
                con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                // The connect timeout is 5000 ms and the read timeout is 20 * 1000 = 20000 ms.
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
                // Statuses of 400 and above are read from the error stream, so the body of a 403
                // can still go into the error message.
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
                Logger.warnWithCause("PlayerController", "Error while registering view: " + ex.getMessage(), ex);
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
            // Only 403, 404 and 412 lead to an error. Every other status, including 2xx and 5xx,
            // ends the thread quietly. 403 and 404 both use code 23, but only 403 adds the
            // response body to the message.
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
}
