package com.branovex.android.player;

import androidx.annotation.NonNull;

import com.branovex.android.drm.DrmConfiguration;

/**
 * Notified when the DRM configuration has been set.
 */
interface DrmConfigurationListener {
    /**
     * Called with a non-null configuration once it has been set.
     */
    void onDrmConfigured(@NonNull DrmConfiguration drmConfiguration);
}
