package com.branovex.android.player;

/**
 * Scaffolding implementation for {@link com.branovex.android.player.PlayerStateListener}
 * with No-Op implementations
 */
public abstract class NoOpPlayerListener implements PlayerStateListener {

    /**
     * Both callbacks are empty, so subclasses override only what they need.
     */
    @Override
    public void onPlayerAttached(PlayerController player) {

    }

    @Override
    public void onPlayerDetached(PlayerController player) {

    }
}
