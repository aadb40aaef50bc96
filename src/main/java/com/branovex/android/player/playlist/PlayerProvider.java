package com.branovex.android.player.playlist;

import androidx.annotation.NonNull;

import com.branovex.android.player.PlayerConfig;

import java.util.Collection;

/**
 * Supplies the pool with the configs it should keep prepared.
 */
interface PlayerProvider {
    /** Returns the configs of the players which should be prepared */
    @NonNull
    Collection<PlayerConfig> getPlayerConfigs();
}
