package com.branovex.android.drm;

import com.branovex.android.player.BranovexDrmSessionManager;
import com.branovex.android.player.PlayerController;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;

/**
 * A DRM module registered with PlayerSDK.registerDrmComponent: initialized once at registration,
 * then told about every DRM session manager created and about its sessions being acquired,
 * closed and released.
 */
public interface DrmLicenseManagerComponent {

    void initialize() throws Exception;

    void drmSessionManagerCreated(BranovexDrmSessionManager manager, DrmConfiguration configuration, PlayerController controller);

    void sessionAcquired(DrmInitData initData);

    void sessionClosed();

    void sessionReleased(DrmSession session);
}
