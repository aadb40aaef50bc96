package com.branovex.android.adverts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.exceptions.BranovexPlayerException;

/**
 * Synchronizes an {@link AdPlayer} and the authoritive {@link com.branovex.android.player.PlayerController}
 */
public interface AdController {

    /**
     * Starts playing ads
     */
    void complete();

    /**
     * Load the given ad
     *
     * @param adRequest the ad request
     */
    void load(@NonNull AdRequest adRequest);

    /**
     * Stops playing the ad
     */
    void stop();

    void onError(BranovexPlayerException e);

    void setPaused(boolean paused);

    void onAdLoaded(@NonNull AdMetadata adMetadata);

    long getPosition();

    boolean isPlaying();

    /**
     * Sets the ad player this controller synchronizes with the player controller.
     */
    void setAdPlayer(@Nullable AdPlayer adPlayer);

    @Nullable
    AdStateListener getListener();

    /**
     * Listeners are matched by instance, so removal needs the same object that was added.
     */
    void addListener(@NonNull AdControllerListener adControllListener);

    void removeListener(@NonNull AdControllerListener adControllListener);

    /**
     * Callbacks fired by the controller. onPositionChanged reports positionUs in microseconds,
     * like the Us fields of AdMetadata.
     */
    interface AdControllerListener {

        void onError(BranovexPlayerException error);

        void onPositionChanged(long positionUs);

        void onPrepared();

        void onComplete();

        void onAdReady(@NonNull AdMetadata adMetadata);
    }

}
