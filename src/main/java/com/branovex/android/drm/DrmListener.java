package com.branovex.android.drm;

import androidx.annotation.Nullable;

import com.branovex.android.player.exceptions.DownloadException;

/**
 * Hears of a player's DRM keys: requested, changed (loaded or a status changed), or failed.
 */
public interface DrmListener {

    void onKeysRequested();

    void onKeysError(int state, int code, @Nullable DownloadException cause);

    void onKeysChanged();
}
