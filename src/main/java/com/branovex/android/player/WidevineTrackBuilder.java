/*
 * Supplies Widevine DRM for audio and video tracks, and never CAS. supportsDrm() accepts a track
 * only when the device supports Widevine and the configuration selects it: the fallback type for
 * audio, the resolved type for video. createDrmSessionManager() chooses between a manager per
 * track and one shared manager, caching the shared one in a field so later tracks get the same
 * instance. Devices below API level 18 are refused, and an unsupported scheme becomes a player
 * exception.
 */
package com.branovex.android.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

class WidevineTrackBuilder
extends BaseRendererFactory {
    private static final String logTag = "WidevineTrackBuilder";
    /**
     * Last manager built; in shared mode the cached instance handed to later tracks.
     */
    DrmSessionManager drmSessionManager;

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * No CAS path here: supportsCas is always false and this always returns null.
     */
    @Override
    @Nullable
    public RendererFactoryProvider.RendererHolder createCasRenderer(@NonNull RendererFactoryProvider.TrackType type, @NonNull PlayerController controller, @Nullable CasConfiguration casConfiguration) throws BranovexPlayerException {
        return null;
    }

    @Override
    public boolean supportsCas(@NonNull RendererFactoryProvider.TrackType type, @Nullable CasConfiguration config) {
        return false;
    }

    @Override
    public boolean supportsDrm(@NonNull RendererFactoryProvider.TrackType type, @Nullable DrmConfiguration config) {
        // Subtitle and other track types never use DRM here.
        if (type != RendererFactoryProvider.TrackType.Audio && type != RendererFactoryProvider.TrackType.Video) {
            return false;
        }
        if (config == null) {
            return false;
        }
        if (!DrmUtils.isSchemeSupported(DrmSystem.Widevine)) {
            return false;
        }
        // Example: resolved type Widevine with a different fallback type lets video through but
        // not audio.
        if (type == RendererFactoryProvider.TrackType.Audio) {
            return config.getFallbackDrmType() == DrmSystem.Widevine;
        }
        return config.getResolvedDrmType() == DrmSystem.Widevine;
    }

    @Override
    protected DrmSessionManager createDrmSessionManager(@NonNull PlayerController controller, @Nullable DrmConfiguration drmConfiguration, RendererFactoryProvider.TrackType trackType) throws BranovexPlayerException {
        checkMinSdkVersion(18);
        try {
            DrmTodayConfiguration todayConfiguration = drmConfiguration == null || !(drmConfiguration instanceof DrmTodayConfiguration) ? null : (DrmTodayConfiguration)drmConfiguration;
            // true: one DRM session per track, false: one session shared by all tracks
            boolean reuseSession = true;
            // The three settings apply in this order, so a later one wins. Example: a
            // DrmTodayConfiguration on a controller whose getVersion() is 2 ends up true, and
            // forceSingleDrmSession would then turn it false.
            if (todayConfiguration != null) {
                Logger.info(logTag, "Using DRMtoday configuration. Disable multiple DRM sessions");
                reuseSession = false;
            }
            if (controller.getVersion() > 1) {
                reuseSession = true;
            }
            if (PlayerSDK.forceSingleDrmSession) {
                Logger.info(logTag, "Forcing single DRM session");
                reuseSession = false;
            }
            // A per-track manager is rebuilt on each call with the track's own type; a shared one
            // is built only while the field is empty, with TrackType.Other.
            if (reuseSession || this.drmSessionManager == null) {
                this.drmSessionManager = BranovexDrmSessionManager.createWidevineManager(controller, drmConfiguration, reuseSession ? trackType : RendererFactoryProvider.TrackType.Other);
                if (reuseSession) {
                    Logger.info(logTag, "Using multiple DRM Sessions. One for each track.");
                } else {
                    Logger.info(logTag, "Using a single DRM Sessions for all tracks.");
                }
            }
            return this.drmSessionManager;
        }
        catch (UnsupportedDrmException e) {
            // Unsupported DRM surfaces as BranovexPlayerException with codes 2 and 13.
            throw new BranovexPlayerException(2, 13, null, e);
        }
    }

    /**
     * Refuses devices below the given API level with an API mismatch error.
     */
    private static void checkMinSdkVersion(int minSdkVersion) throws BranovexPlayerException {
        if (com.google.android.exoplayer2.util.Util.SDK_INT < minSdkVersion) {
            throw new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.API_MISMATCH, "Widevine DRM requires API level " + minSdkVersion);
        }
    }
}
