package com.branovex.android.player;

import androidx.annotation.Nullable;

import com.branovex.android.drm.DurationProvider;

import java.util.List;
import java.util.UUID;

/**
 * DRM session support used by the player.
 */
interface DrmSessionSupport extends com.google.android.exoplayer2.drm.MediaDrmCallback, DurationProvider {

    /**
     * Returns a list of UUIDs of this session manager.
     *
     * @return The UUIDs or null.
     */
    @Nullable
    List<UUID> getUuids();

    /**
     * Reset the current DRM Session manager state
     */
    void reset();
}
