/*
 * Contract for a player view that attaches to and detaches from its layout and holds a replaceable
 * PlayerController. It exposes the lifecycle delegate and the root and video ViewGroups, and it
 * sets the scaling mode and visibility.
 */
package com.branovex.android.player;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PlayerView2 {

    void attachView();

    void detachView();

    /**
     * May return null, for example when no controller is held.
     */
    @Nullable
    PlayerController releaseController();

    @NonNull
    PlayerLifecycle getLifecycleDelegate();

    @NonNull
    PlayerController getPlayerController();

    @NonNull
    ViewGroup getRootView();

    int getScalingMode();

    @NonNull
    ViewGroup getVideoView();

    void setPlayerController(@Nullable PlayerController controller);

    void setScalingMode(int scalingMode);

    void setVisible(boolean visible);
}
