package com.branovex.android.player.playlist;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.AbrConfiguration;
import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlaybackEventListener2;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrackQuality;

/**
 * Owns one PlayerController through IDLE -> CREATED -> PREPARED -> STOPPED, and back to IDLE on
 * release().
 */
class PlayerHolder {
    static final int STATE_IDLE = 0;
    /** Creation is done, preparing is about to start */
    static final int STATE_CREATED = 1;
    /** Creation is done, preparing is done, hence the player is prepared  */
    static final int STATE_PREPARED = 2;
    /** Player is prepared and idle, without the playback listener attached */
    static final int STATE_STOPPED = 3;
    @Nullable
    PlayerConfig config;
    @Nullable
    private final MultiControllerPlaylist.Listener callback;
    private final Handler handler = new Handler();
    @Nullable
    private PlayerController player;
    private int state;
    @NonNull
    private final Context context;
    /** Bit flags selecting which settings are carried over from the previous player */
    int flags;
    @Nullable
    private VideoTrackQuality pendingQuality;
    @Nullable
    private AudioTrack pendingAudioTrack;
    @Nullable
    private SubtitleTrack pendingTextTrack;
    private final boolean muted;

    @NonNull
    private PlaybackEventListener2 listener = new AbstractPlayerListener() {
        // Pending selections are applied only here, because the track lists are read from the new
        // player once it is prepared.
        @Override
        public void onPrepared() {
            super.onPrepared();

            // some values are applied to new player if STATE_PREPARED is reached, not earlier

            // apply video quality
            if (pendingQuality != null) {

                // pick the quality with the closest bitrate
                long delta = Long.MAX_VALUE;
                // Strict < keeps the first of equally close qualities. E.g. pending 1,000,000
                // against 800,000 and 1,300,000 picks 800,000 (diff 200,000 vs 300,000).
                VideoTrackQuality findQuality = null;
                for (VideoTrackQuality quality : player.getVideoTrackQualities()) {
                    long diff = Math.abs(quality.getBitrate() - pendingQuality.getBitrate());
                    if (diff < delta) {
                        delta = diff;
                        findQuality = quality;
                    }
                }

                if (findQuality != null) {
                    player.setVideoTrackQuality(findQuality);
                }

                // reset it, found or not
                pendingQuality = null;
            }

            // apply audio track...
            if (pendingAudioTrack != null) {
                // Tracks are matched by language only, and the first match wins. A null language
                // skips matching, but the pending track is still cleared.
                if (pendingAudioTrack.getLanguage() != null) {
                    for (AudioTrack track : player.getAvailableTracks2()) {
                        if (pendingAudioTrack.getLanguage().equals(track.getLanguage())) {
                            player.setSubtitleTrack(track);
                            break;
                        }
                    }
                }
                pendingAudioTrack = null;
            }

            // apply text track...
            if (pendingTextTrack != null) {
                if (pendingTextTrack.getLanguage() != null) {
                    for (SubtitleTrack track : player.getTracks()) {
                        if (pendingTextTrack.getLanguage().equals(track.getLanguage())) {
                            player.setSubtitleTrack(track);
                            break;
                        }
                    }
                }
                pendingTextTrack = null;
            }
        }

        @Override
        public void onError(@NonNull BranovexPlayerException branovexPlayerException) {
            dispatchError(branovexPlayerException);
        }
    };

    PlayerHolder(@NonNull Context context, @Nullable MultiControllerPlaylist.Listener callback, boolean muted) {
        this.context = context;
        this.callback = callback;
        player = null;
        config = null;
        pendingQuality = null;
        pendingAudioTrack = null;
        pendingTextTrack = null;
        this.muted = muted;
        state = STATE_IDLE;
    }

    private void dispatchError(@NonNull final BranovexPlayerException e) {
        if (callback != null) {
            // Posted to the handler's thread, so the callback gets player and config as they are
            // when it runs, not when the error happened.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onControllerError(player, e, config);
                }
            });
        }
    }

    /** Creates a new player instance if the holder is idle */
    void createPlayer() {
        // Does nothing in any other state, so calling it twice keeps the first player.
        if (state == STATE_IDLE) {
            player = newPlayer();
            state = STATE_CREATED;
            // no config until prepared
            config = null;
            if (callback != null) {
                callback.onControllerPrepared(player);
            }
        }
    }

    protected PlayerController newPlayer() {
        return new PlayerController(context);
    }

    /** Releases the player, {@link MultiControllerPlaylist} will need to call createPlayer() again after this call */
    void release() {
        // stop() moves a PREPARED holder to STOPPED first. A holder still in STATE_CREATED is
        // released directly.
        stop();
        if (state == STATE_STOPPED || state == STATE_CREATED) {
            if (callback != null) {
                callback.onControllerDetached(player);
            }
            player.destroy();
            state = STATE_IDLE;
            player = null;
        }
    }

    /** Can return null if not created or if released */
    @Nullable PlayerController getPlayer() {
        return player;
    }

    int getState() {
        return state;
    }

    /** Starts prefetching; does nothing unless the player is created or stopped */
    void prepare(@NonNull PlayerConfig playerConfig, @Nullable PlayerController prevPlayer) {
        // When the holder is idle or already prepared, the call is ignored and the config is not
        // stored.
        if (state == STATE_CREATED || state == STATE_STOPPED) {
            config = playerConfig;
            PlayerConfig.Builder builderConfig = new PlayerConfig.Builder(playerConfig);
            // Carry-over happens only when there is a previous player; otherwise the given config
            // is used as is.
            if (prevPlayer != null) {
                if (!muted) {
                    // do not start playing if we are not prefetching quietly
                    builderConfig.setStartPlaying(false);
                } else {
                    // if quiet, prefetch with the audio muted
                    builderConfig.setAudioVolume(0.0F);
                }

                // carry over the selected video quality
                if ((flags & 2) == 2) {
                    // Quality is carried over only when the previous player's ABR mode is -2.
                    if (prevPlayer.getAbrTrackMode() == -2) {
                        pendingQuality = prevPlayer.getSelectedVideoQuality();
                    }
                }
                // carry over the audio track
                if ((flags & 4) == 4) {
                    pendingAudioTrack = prevPlayer.getAudioTrack();
                }
                // carry over the text track
                if ((flags & 8) == 8) {
                    pendingTextTrack = prevPlayer.getTrack();
                }
                // For new players we update the initial max bitrate
                if ((flags & 1) == 1) {
                    long lastBufferingBitrateMax = prevPlayer.getBitrateEstimate();
                    // Only a positive value replaces the configured max initial bitrate; any other
                    // ABR settings are kept.
                    if (lastBufferingBitrateMax > 0) {
                        AbrConfiguration abrConfig = playerConfig.abrConfiguration;
                        AbrConfiguration.Builder abrBuilder = (abrConfig == null) ? new AbrConfiguration.Builder() : new AbrConfiguration.Builder(abrConfig);
                        builderConfig.setAbrConfiguration(
                                abrBuilder.setMaxInitialBitrate(lastBufferingBitrateMax)
                                        .build()
                        );
                    }
                }
                // carry over the trickplay settings
                if ((flags & 0x10) == 16) {
                    builderConfig.setTrickplayEnabled(prevPlayer.isPlaybackSuspended());
                    builderConfig.setTrickplayConfiguration(prevPlayer.getTrickplayConfiguration());
                }
            }

            PlayerConfig finalConfig = builderConfig.build();

            if (callback != null) {
                // A non-null config from the callback fully replaces the built one.
                PlayerConfig userConfig = callback.resolveConfig(finalConfig, player);
                if (userConfig != null) {
                    finalConfig = userConfig;
                }
            }
            // The listener is attached before opening, so onPrepared() is not missed.
            player.addPlayerListener(listener);
            player.openWithConfig(finalConfig);
            state = STATE_PREPARED;
        }
    }

    /** Stops the player, configuration is lost
     * When stopping, a callback is sent.
     * Does nothing if not prepared */
    void stop () {
        // Only a prepared holder is stopped; the player object is kept so prepare() can reuse it.
        if (state == STATE_PREPARED) {
            if (callback != null) {
                callback.onControllerReleased(player);
            }
            config = null;
            player.removePlayerListener(listener);
            player.releasePlayer();
            state = STATE_STOPPED;
        }
    }

    /** Attaches to this holder a new player instance.
     * Deletes any previous player instance */
    void attach(@Nullable PlayerController player, int state) {
        // The current player is released first. The new one is not given this holder's listener
        // here.
        release();
        this.player = player;
        this.state = state;
    }

    /** Sets the flags used to apply tracks. For instance, if audio tracks selection should be carried over to new player */
    void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Each listener reads its own holder's fields, so it is removed before the swap and added back
     * only where the new state is PREPARED.
     */
    void swapWith (@NonNull PlayerHolder holder) {
        // detach listener, in order to not receive callbacks
        // from this time moving forward
        if (this.player != null) {
            this.player.removePlayerListener(listener);
        }
        if (holder.player != null) {
            holder.player.removePlayerListener(holder.listener);
        }

        // swap players AND states
        PlayerController tmpPlayer = this.player;
        this.player = holder.player;
        holder.player = tmpPlayer;

        int tmpState = this.state;
        this.state = holder.state;
        holder.state = tmpState;

        PlayerConfig tmpConfig = this.config;
        this.config = holder.config;
        holder.config = tmpConfig;

        VideoTrackQuality tmpQuality = this.pendingQuality;
        this.pendingQuality = holder.pendingQuality;
        holder.pendingQuality = tmpQuality;

        AudioTrack tmpAudioTrack = this.pendingAudioTrack;
        this.pendingAudioTrack = holder.pendingAudioTrack;
        holder.pendingAudioTrack = tmpAudioTrack;

        SubtitleTrack tmpTextTrack = pendingTextTrack;
        this.pendingTextTrack = holder.pendingTextTrack;
        holder.pendingTextTrack = tmpTextTrack;

        // swap flags too
        int tmpFlags = this.flags;
        this.flags = holder.flags;
        holder.flags = tmpFlags;

        // after states are swapped, attach again
        if (this.state == STATE_PREPARED) {
            this.player.addPlayerListener(listener);
        }
        if (holder.state == STATE_PREPARED) {
            holder.player.addPlayerListener(holder.listener);
        }

    }
}
