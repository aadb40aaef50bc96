package com.branovex.android.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;

/**
 * A DRM session manager that also keeps licences for offline use: licences can be fetched ahead of
 * playback for given init data and removed again, and the manager can be closed for good.
 *
 * @param <T> The media crypto type of the sessions.
 */
public interface OfflineDrmSessionManager<T extends ExoMediaCrypto> extends DrmSessionManager {

    /**
     * Whether the licence server rotates keys during playback.
     */
    boolean isKeyRotationEnabled();

    /**
     * Fetches and stores the licences for the given video and audio init data, on the caller's
     * thread.
     *
     * @throws Exception In case the operation failed
     */
    void loadLicenseData(@Nullable DrmInitData drmInitDataVideo, @Nullable DrmInitData drmInitDataAudio) throws Exception;

    /**
     * Removes the stored licences.
     *
     * @throws Exception In case the operation failed
     */
    void remove() throws Exception;

    /**
     * Closes all sessions and releases the media DRM.
     */
    void close();
}
