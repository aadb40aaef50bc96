package com.branovex.android.drm;

/**
 * The DRM systems a configuration or track can name. Parcelled by name (valueOf), not ordinal.
 */
public enum DrmSystem {
    Widevine,
    Playready,
    Clearkey,
    Wiseplay,
    Oma,
    BestAvailable
}
