package com.branovex.android.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

/**
 * The DRM init data read from a manifest: the default one (video) and the one of the media data
 * (audio, or the mdat-level data), either of which may be missing.
 */
public class ManifestDrmInfo {

    @Nullable
    public final DrmInitData defaultInitData;
    @Nullable
    public final DrmInitData mdatInitData;

    public ManifestDrmInfo(@Nullable DrmInitData defaultInitData, @Nullable DrmInitData mdatInitData) {
        this.defaultInitData = defaultInitData;
        this.mdatInitData = mdatInitData;
    }
}
