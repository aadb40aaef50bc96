/*
 * Lets an object hand out a PlayerView2, which is declared non-null.
 */
package com.branovex.android.views;

import androidx.annotation.NonNull;

import com.branovex.android.player.PlayerView2;

public interface PlayerProvider {
    @NonNull
    PlayerView2 getPlayer();
}
