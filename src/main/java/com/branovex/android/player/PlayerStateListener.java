package com.branovex.android.player;

/**
 * Interface for listeners of player being attached/detached to a {@link PlayerController}.
 */
public interface PlayerStateListener {

    /**
     * Called when the player is attached to the controller
     *
     * @param playerController Player controller
     */
    void onPlayerAttached(PlayerController playerController);

    /**
     * Called when the player is detached from the controller
     */
    void onPlayerDetached(PlayerController playerController);
}
