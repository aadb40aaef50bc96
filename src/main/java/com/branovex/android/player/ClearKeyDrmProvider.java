/*
 * Decides whether ClearKey protection applies to an audio or video track and supplies the session
 * manager for it. supportsDrm accepts only audio and video tracks with a non-null configuration on
 * a device where the ClearKey scheme is supported. For audio it compares the configuration's
 * fallback DRM type, and for video its resolved type. The session manager is built on first
 * request and then reused. isAvailable reports false and the CAS methods decline every request.
 */
package com.branovex.android.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public class ClearKeyDrmProvider extends BaseRendererFactory {

    /**
     * Cached by createDrmSessionManager, so every later call returns this first instance.
     */
    DrmSessionManager sessionManager;

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Nullable
    @Override
    public RendererFactoryProvider.RendererHolder createCasRenderer(@NonNull RendererFactoryProvider.TrackType type, @NonNull PlayerController player, @Nullable CasConfiguration config) throws BranovexPlayerException {
        return null;
    }

    @Override
    public boolean supportsCas(@NonNull RendererFactoryProvider.TrackType type, @Nullable CasConfiguration cas) {
        return false;
    }

    @Override
    public boolean supportsDrm(@NonNull RendererFactoryProvider.TrackType type, @Nullable DrmConfiguration drm) {
        if (type != RendererFactoryProvider.TrackType.Audio && type != RendererFactoryProvider.TrackType.Video) {
            return false;
        }
        if (drm == null) {
            return false;
        }
        if (!DrmUtils.isSchemeSupported(DrmSystem.Clearkey)) {
            return false;
        }
        // A configuration whose resolved type is another system but whose fallback is ClearKey
        // passes for audio and fails for video.
        if (type == RendererFactoryProvider.TrackType.Audio) {
            return drm.getFallbackDrmType() == DrmSystem.Clearkey;
        } else {
            return drm.getResolvedDrmType() == DrmSystem.Clearkey;
        }
    }

    @Override
    protected DrmSessionManager createDrmSessionManager(@NonNull final PlayerController playerController, @Nullable DrmConfiguration currentDrmConfiguration, RendererFactoryProvider.TrackType trackType)
        throws BranovexPlayerException {
        // Only the first call's controller and configuration are used; later calls with a
        // different configuration or track type still get the first manager.
        if (sessionManager == null) {
            sessionManager = new ClearkeySessionManager(playerController, currentDrmConfiguration);
        }
        return sessionManager;
    }

}
