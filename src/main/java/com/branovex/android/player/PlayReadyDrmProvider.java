/*
 * Decides whether PlayReady protection applies to an audio or video track and builds the session
 * manager for it. isAvailable always reports true, and the CAS methods decline every request.
 * supportsDrm accepts only audio and video tracks with a non-null configuration on a device where
 * the PlayReady scheme is supported. For audio it compares the configuration's fallback DRM type,
 * and for video its resolved type. createDrmSessionManager calls checkApiLevel with 18 and then
 * builds a fresh manager through BranovexDrmSessionManager.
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
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

class PlayReadyDrmProvider extends BaseRendererFactory {

    @Override
    public boolean isAvailable() {
        return true;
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
        if (!DrmUtils.isSchemeSupported(DrmSystem.Playready)) {
            return false;
        }
        // Audio is matched against the fallback type and video against the resolved type, so the
        // two can be judged differently for one configuration.
        if (type == RendererFactoryProvider.TrackType.Audio) {
            return drm.getFallbackDrmType() == DrmSystem.Playready;
        } else {
            return drm.getResolvedDrmType() == DrmSystem.Playready;
        }
    }

    @Override
    protected DrmSessionManager createDrmSessionManager(@NonNull final PlayerController playerController, @Nullable DrmConfiguration currentDrmConfiguration, RendererFactoryProvider.TrackType trackType)
        throws BranovexPlayerException {
        // Runs before the manager is built, so whatever checkApiLevel does for an older device
        // happens before any PlayReady object is created.
        checkApiLevel(18);
        try {
            // A new manager is built on every call; nothing is cached between track types.
            return BranovexDrmSessionManager.createPlayReadyManager(playerController, currentDrmConfiguration, trackType);
        } catch (UnsupportedDrmException e) {
            // UnsupportedDrmException is rethrown as the player's own exception type, with codes 2
            // and 13 and the original exception as the cause.
            throw new BranovexPlayerException(2, 13, null, e);
        }
    }

}
