/*
 * Keeps a player view's controller in step with the hosting activity. start() keeps the screen on
 * and notifies listeners. release() saves the controller's state and, unless playback goes on in
 * the background, takes its ads, output holder, data source factory, socket factory, analytics and
 * event listener before destroying it. resume() hands those to the view's controller and reopens
 * the saved bundle if the controller is not yet prepared. clearResources() ends the cycle,
 * releasing what is held and notifying listeners before dropping them.
 */
package com.branovex.android.player;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.analytics.AnalyticsListener;
import com.branovex.android.adverts.AdPlayer;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Collection;

import javax.net.ssl.SSLSocketFactory;

public class PlayerLifecycle {
    private static final String TAG = "PlayerLifecycle";
    private final Collection<LifecycleListener> listeners;
    private @NonNull
    final PlayerView2 playerView;
    private @Nullable
    Bundle savedState;
    private @Nullable
    AdPlayer adsManager;
    private @Nullable
    PlayerErrorHandler playerPluginState;
    private @Nullable
    com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory dataSourceFactory;
    private @Nullable
    SSLSocketFactory sslSocketFactory;
    private @Nullable
    AnalyticsListener analytics;
    @Nullable
    SubtitlesStyle subtitlesStyle;
    private @Nullable
    com.google.android.exoplayer2.ExoEventListener drmSessionState;
    /**
     * Guards release() against repeated calls; start() and resume() clear it.
     */
    private boolean released;
    /**
     * Set when the last release kept background playback, so clearResources() can release again
     * and destroy the controller.
     */
    private boolean releasedInBackground;
    private @NonNull
    LifecycleConfig lifecycleConfig;
    /**
     * Builder defaults: auto start left on, trick play disabled.
     */
    public static final LifecycleConfig DEFAULT_CONFIG = new LifecycleConfig.Builder().build();

    public PlayerLifecycle(@NonNull PlayerView2 playerView) {
        // The annotation is not enforced at runtime, so null is rejected here.
        if (playerView == null) {
            throw new NullPointerException("NULL player view not permitted!");
        }
        this.playerView = playerView;
        this.listeners = new ArrayList<LifecycleListener>();
        this.lifecycleConfig = DEFAULT_CONFIG;
    }

    /**
     * The flag is added to the window and nothing in this class clears it.
     */
    private void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(128);
    }

    @NonNull
    private PlayerController saveState() {
        Logger.info(TAG, "Saving player state");
        Bundle s = new Bundle();
        PlayerController player = this.playerView.getPlayerController();
        // The bundle is kept only if the controller reports success; otherwise the previous
        // savedState stays.
        if (player.saveState(s)) {
            this.savedState = s;
        }
        // These keys go into the same Bundle object just stored, so they reach savedState too.
        // Example: with DEFAULT_CONFIG, INTENT_TRICKPLAY_ENABLED is written as false and
        // INTENT_START_PLAYING is left alone.
        if (this.lifecycleConfig.disableTrickplay) {
            s.putBoolean("INTENT_TRICKPLAY_ENABLED", false);
        }
        if (this.lifecycleConfig.disableAutoStart) {
            s.putBoolean("INTENT_START_PLAYING", false);
        }
        // Captured on every save, and restored by resume() only when the controller is not yet
        // prepared.
        this.subtitlesStyle = player.getSubtitlesStyle();
        return player;
    }

    public void addListener(@NonNull LifecycleListener listener) {
        this.listeners.add(listener);
    }

    void clearResources() {
        // Releasing first collects resources from the controller before they are dropped. If
        // already released without background playback, the early return leaves the resources
        // stashed earlier, and those are freed here.
        if (this.releasedInBackground) {
            this.released = false;
        }
        this.release(false);
        if (this.adsManager != null) {
            this.adsManager.release();
            this.adsManager = null;
        }
        this.playerPluginState = null;
        this.dataSourceFactory = null;
        this.sslSocketFactory = null;
        if (this.analytics != null) {
            this.analytics.release();
            this.analytics = null;
        }
        for (LifecycleListener listener : this.listeners) {
            listener.onDestroy();
        }
        this.listeners.clear();
    }

    /**
     * Repeated calls do nothing until start() or resume() resets the flag, except that
     * clearResources() completes a background release. Background playback keeps the controller
     * alive and stashes nothing.
     */
    public void release(boolean playInBackground) {
        if (this.released) {
            return;
        }
        Logger.info(TAG, "Release [background playback: " + playInBackground + "]");
        this.released = true;
        this.releasedInBackground = playInBackground;
        // State is saved in both modes, so a later resume() can restore either way.
        this.saveState();
        if (!playInBackground) {
            // Taken before destroy() so resume() can give them to the next controller.
            PlayerController playerController = this.playerView.getPlayerController();
            this.adsManager = playerController.getAdBreak();
            this.playerPluginState = playerController.getOutputHolder();
            this.dataSourceFactory = playerController.getDataSourceFactory();
            this.sslSocketFactory = playerController.getSslSocketFactory();
            this.analytics = playerController.getAnalyticsSession();
            this.drmSessionState = playerController.getExoEventListener();
            playerController.destroy();
        }
        // Listeners hear onRelease only on the first call after start() or resume().
        for (LifecycleListener listener : this.listeners) {
            listener.onRelease(playInBackground);
        }
    }

    public void removeListener(@NonNull LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    public void resume() {
        Logger.info(TAG, "Resume");
        // Cleared even when there is nothing to restore, so the next release() runs.
        this.released = false;
        // Without a saved bundle nothing is restored and no listener is told a player was
        // attached.
        if (this.savedState != null) {
            PlayerController player = this.playerView.getPlayerController();
            player.setAdBreak(this.adsManager);
            player.setAdListener(this.playerPluginState);
            player.setDataSourceFactory(this.dataSourceFactory);
            player.setSSLSocketFactory(this.sslSocketFactory);
            // Analytics is set only when present; the other resources are set even when null.
            if (this.analytics != null) {
                player.setAnalyticsSession(this.analytics);
            }
            player.setExoEventListener(this.drmSessionState);
            // An already prepared controller keeps playing as is, and the saved bundle is kept.
            if (!player.isPrepared()) {
                player.setSubtitlesStyle(this.subtitlesStyle);
                try {
                    player.openBundle(this.savedState);
                }
                catch (Exception e) {
                    Logger.error(TAG, "Unable to resume playback: " + e.getMessage(), e);
                }
                finally {
                    // Cleared whether reopening worked or failed, so a failing bundle is not tried
                    // again.
                    this.savedState = null;
                }
            }
            for (LifecycleListener listener : this.listeners) {
                listener.onPlayerAttached(player);
            }
        }
    }

    public void setLifecycleConfig(@NonNull LifecycleConfig config) {
        // Throws on null; the new flags apply from the next saveState().
        this.lifecycleConfig = Assertions.checkNotNull(config);
    }

    public void start(@NonNull Activity activity) {
        Logger.info(TAG, "Start");
        this.released = false;
        this.keepScreenOn(activity);
        for (LifecycleListener listener : this.listeners) {
            listener.onStart();
        }
    }

    /**
     * Flags that saveState() writes into the saved bundle; a true field overrides the saved value
     * with false.
     */
    public static final class LifecycleConfig {
        public static final boolean defaultFalse = false;
        public static final boolean defaultTrue = true;
        public final boolean disableAutoStart;
        public final boolean disableTrickplay;

        private LifecycleConfig(Builder builder) {
            this.disableAutoStart = builder.disableAutoStart;
            this.disableTrickplay = builder.disableTrickplay;
        }

        public static final class Builder {
            private boolean disableAutoStart = false;
            /**
             * Trick play is disabled unless the builder is told otherwise.
             */
            private boolean disableTrickplay = true;

            public Builder setDisableTrickplay(boolean disableTrickplay) {
                this.disableTrickplay = disableTrickplay;
                return this;
            }

            public LifecycleConfig build() {
                return new LifecycleConfig(this);
            }

            public Builder setDisableAutoStart(boolean disableAutoStart) {
                this.disableAutoStart = disableAutoStart;
                return this;
            }
        }
    }

    /**
     * onStart comes from start(), onRelease from release(), onPlayerAttached from resume() when a
     * bundle was saved, and onDestroy from clearResources() just before the list is emptied.
     */
    public interface LifecycleListener {
        void onPlayerAttached(@NonNull PlayerController playerController);

        void onStart();

        void onRelease(boolean playInBackground);

        void onDestroy();
    }
}
