package com.branovex.android.adverts;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerPlugin;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Controlls an ad player
 */
public interface AdPlayer {

    /**
     * Initializes the ad pointed to by the given ad request
     *
     * @param adRequest       an ad request.
     */
    void load(@NonNull AdRequest adRequest);

    /**
     * Gets the optional ad container.
     *
     * @return Returns null if there is no ad container.
     */
    @Nullable
    ViewGroup getAdContainer();

    /**
     * The current ad or null if there is currently no ad
     *
     * @return null if no current ad.
     */
    @Nullable
    AdMetadata getCurrentAd();

    /**
     * The ad state listener.
     *
     * @return the AdStateListener or null
     */
    @Nullable
    AdStateListener getAdListener();

    /**
     * Trims the given position by the (elapsed) duration of
     * all ads that have happened between 0 and playerPositionUs
     *
     * @param playerPositionUs the player position
     * @return the adjusted position
     */
    long adjustPosition(long playerPositionUs);

    /**
     * Sets the volume
     *
     * @param percent the volume in percent
     */
    void setVolume(int percent);

    /**
     * Sets the player controller
     * @param adController the player controller or null
     */
    void setPlayerController(@Nullable PlayerController adController);

    /**
     * Sets the mute status
     *
     * @param muted true to mute
     */
    void setMuted(boolean muted);

    /**
     * Called when the player controller changes its playing status
     * @param playing whether the player is playing
     * @param reason the reason of the change
     */
    void onPlaybackChanged(boolean playing, int reason);

    /**
     * Takes the player configuration, the plugin and the listener, all non-null. The listener is
     * where the ad player reports a ready source through onSourceReady, or a fatal error through
     * onFailure while setting the source or during playback.
     */
    void initialize(@NonNull PlayerConfig config, @NonNull PlayerPlugin playerPlugin, @NonNull AdPlayerListener adPlayerListener);

    /**
     * Counterpart to initialize, called once the ad player is no longer needed.
     */
    void release();

    /**
     * Listener for the ad player.
     */
    interface AdPlayerListener {

        /**
         * Called when the source of the ad is ready.
         *
         * @param source  The {@link MediaSource} of the ad
         */
        void onSourceReady(@NonNull MediaSource source);

        /**
         * If setting the {@link MediaSource} or during playback
         * a fatal error occured on this ad
         *
         * @param e the error occured.
         */
        void onFailure(@NonNull final Exception e);
    }

}
