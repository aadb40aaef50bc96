package com.branovex.sdk.debug.view;

import androidx.annotation.NonNull;

import com.branovex.android.player.PlayerController;

/**
 * Generic interface for attaching and detaching a player.
 */
public interface PlayerControllerTarget {

    /**
     * Hands over the controller to observe. release() is its counterpart.
     */
    void setPlayerController(@NonNull PlayerController playerController);

    void release();
}
