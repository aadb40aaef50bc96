/*
 * Concrete playlist that adds no behavior of its own; each constructor passes its arguments
 * unchanged to the matching MultiControllerPlaylist constructor.
 */
package com.branovex.android.player.playlist;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.PlayerView;

public class DefaultMultiControllerPlaylist extends MultiControllerPlaylist {

    public DefaultMultiControllerPlaylist(@NonNull PlayerView view, @Nullable Listener listener) {
        super(view, listener);
    }

    /**
     * Without a view, switched controllers are never handed to a view, so the caller must place
     * each controller's playback view itself.
     */
    public DefaultMultiControllerPlaylist(@NonNull Context context, @Nullable Listener listener) {
        super(context, listener);
    }
}
