/*
 * A progress bar that shows itself while an attached player is buffering, idle or preparing, and
 * hides while it is playing, paused or finished. A listener registered on the player routes state
 * changes into one mapping. Track selections re-read the player's current state through the same
 * mapping, and errors whose severity equals 2 hide the bar. updateVisibility applies the result
 * but forces GONE whenever the caller has disabled visibility. The player is held only weakly;
 * detachPlayer removes the listener, and attachPlayer calls it first so the bar follows one player
 * at a time.
 */
package com.branovex.sdk.playerui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.DisplayInfo;
import com.branovex.android.player.PlaybackEventListener2;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;

import java.lang.ref.WeakReference;

public class PlayerProgressBar extends ProgressBar {

    private PlaybackEventListener2 playerListener = new AbstractPlayerListener() {
        @Override
        public void onStateChanged(@NonNull PlayerController.State state) {
            PlayerProgressBar.this.onPlayerStateChanged(state);
        }

        @Override
        public void onError(@NonNull BranovexPlayerException error) {
            if (error.getSeverity() == 2) {
                PlayerProgressBar.this.updateVisibility(false);
            }
        }

        @Override
        public void onTrackSelected(DisplayInfo trackInfo, boolean disabled) {
            // If no player was attached, or the reference was cleared or collected, the callback
            // does nothing.
            PlayerController player = playerRef != null ? playerRef.get() : null;
            if (player != null) {
                PlayerProgressBar.this.onPlayerStateChanged(player.getPlaybackState());
            }
        }
    };

    /**
     * Held weakly so the bar does not keep the player alive; after detachPlayer or collection,
     * get() returns null and refreshes are skipped.
     */
    private WeakReference<PlayerController> playerRef;

    /**
     * Caller-set switch from setVisible; when false, every update ends in GONE.
     */
    private boolean visibleEnabled = true;

    public PlayerProgressBar(Context context) {
        super(context);
    }

    public PlayerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void updateVisibility(boolean visible) {
        if (visibleEnabled) {
            setVisibility(visible ? VISIBLE : GONE);
        } else {
            setVisibility(GONE);
        }
    }

    private void onPlayerStateChanged(@NonNull PlayerController.State state) {
        // A state not listed here leaves the current visibility unchanged.
        switch (state) {
            case Buffering:
                updateVisibility(true);
                break;
            case Idle:
                updateVisibility(true);
                break;
            case Playing:
                updateVisibility(false);
                break;
            case Pausing:
                updateVisibility(false);
                break;
            case Finished:
                updateVisibility(false);
                break;
            case Preparing:
                updateVisibility(true);
                break;
        }
    }

    /**
     * Attaches the player to monitor. Any previously attached player is detached first.
     *
     * @param player The player
     */
    public void attachPlayer(@NonNull PlayerController player) {
        // Removes the listener from any earlier player so its events stop driving this bar.
        detachPlayer();

        playerRef = new WeakReference<>(player);
        player.addPlayerListener(playerListener);

        // Syncs with the player's current state right away instead of waiting for the next
        // callback.
        onPlayerStateChanged(player.getPlaybackState());
    }

    /**
     * Detaches the player, you could still use the same instance after that.
     */
    public void detachPlayer() {
        if (playerRef != null) {
            if (playerRef.get() != null) {
                playerRef.get().removePlayerListener(playerListener);
            }
            // Only the referent is cleared; playerRef itself stays non-null, so later lookups see
            // get() return null.
            playerRef.clear();
        }
    }

    /**
     * Allows to explicitly hide/show the progress bar.
     *
     * @param visible if false, progress bar will always be hidden, if true, will only be shown if necessarily
     */
    public void setVisible(boolean visible) {
        visibleEnabled = visible;

        // With no live player only the flag is stored. Example: setVisible(false) while buffering
        // gives GONE, and a later setVisible(true) while still buffering shows it again.
        if (playerRef != null) {
            PlayerController player = playerRef.get();
            if (player != null) {
                onPlayerStateChanged(player.getPlaybackState());
            }
        }
    }

}
