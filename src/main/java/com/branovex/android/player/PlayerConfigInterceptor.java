package com.branovex.android.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.DrmConfiguration;

/**
 * This interface allows to make adjustments to {@link DrmConfiguration} and {@link PlayerConfig}.
 */
public interface PlayerConfigInterceptor {

    /**
     * Adjust the player config.
     *
     * @param playerConfig The player config to customize.
     * @return the adjusted config.
     */
    @Nullable
    PlayerConfig adjustPlayerConfig(@NonNull PlayerConfig playerConfig);

    /**
     * Adjust the DRM configuration.
     *
     * @param drmConfiguration The drm configuration to customize.
     * @return the adjusted config.
     */
    @Nullable
    DrmConfiguration adjustDrmConfiguration(@NonNull DrmConfiguration drmConfiguration);
}
