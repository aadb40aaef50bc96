/*
 * Supplies Wiseplay DRM renderers for audio and video and offers no CAS support. supportsDrm
 * decides per track from the DRM configuration and from device support for the scheme.
 * createDrmSessionManager either shares one cached session manager across tracks or builds a new
 * one on each call. Which one depends on the configuration type, a global flag and the controller
 * version.
 */
package com.branovex.android.player;

import android.os.Build;

import com.branovex.android.PlayerSDK;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.player.RendererFactoryProvider.RendererHolder;
import com.branovex.android.player.RendererFactoryProvider.TrackType;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class WiseplayTrackBuilder extends BaseRendererFactory {

    private static final String TAG = "WiseplayTrackBuilder";

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Nullable
    @Override
    public RendererHolder createCasRenderer(@NonNull TrackType trackType,
                                            @NonNull PlayerController controller, @Nullable CasConfiguration casConfiguration) throws BranovexPlayerException {
        return null;
    }

    @Override
    public boolean supportsCas(@NonNull TrackType trackType, @Nullable CasConfiguration casConfiguration) {
        return false;
    }

    @Override
    public boolean supportsDrm(@NonNull TrackType trackType, @Nullable DrmConfiguration configuration) {
        // Requires a configuration and device support for Wiseplay; audio then matches
        // fallbackDrmType and video matches drmType. Example: drmType Wiseplay with a different
        // fallbackDrmType supports video but not audio. Subtitle and other types are never
        // supported.
        if ((trackType == TrackType.Audio || trackType == TrackType.Video)) {
            if (configuration == null) {
                return false;
            }

            if (!DrmUtils.isSchemeSupported(DrmSystem.Wiseplay)) {
                return false;
            }

            boolean audio = trackType == TrackType.Audio;
            return (audio && configuration.fallbackDrmType == DrmSystem.Wiseplay) ||
                    (!audio && configuration.drmType == DrmSystem.Wiseplay);
        }

        return false;
    }

    /**
     * Cached manager. In single-session mode the first one created is returned to every later
     * call; in multi-session mode it is overwritten on each call and holds the latest one.
     */
    com.google.android.exoplayer2.drm.DrmSessionManager drmSession;

    @Override
    protected com.google.android.exoplayer2.drm.DrmSessionManager createDrmSessionManager(@NonNull PlayerController controller, @Nullable DrmConfiguration configuration, TrackType type) throws BranovexPlayerException {
        checkApiLevel(Build.VERSION_CODES.JELLY_BEAN_MR2);
        try {
            DrmTodayConfiguration todayConfiguration = null;
            if (configuration != null && configuration instanceof DrmTodayConfiguration) {
                todayConfiguration = (DrmTodayConfiguration) configuration;
            }

            // a DRMtoday configuration shares one session manager across tracks
            boolean singleSession = todayConfiguration != null;
            // Order of precedence: a DRMtoday configuration turns single mode on, and
            // PlayerSDK.forceSingleDrmSession turns it on for any configuration. A controller
            // version above 1 turns it off regardless of both.
            if (PlayerSDK.forceSingleDrmSession) {
                Logger.info(TAG, "Forcing single DRM session");
                singleSession = true;
            }

            if (controller.getVersion() > 1) {
                singleSession = false;
            }

            // A single-mode manager is created with TrackType.Other instead of the track's own
            // type, since it serves all tracks.
            if (!singleSession || drmSession == null) {
                drmSession = BranovexDrmSessionManager.createWiseplayManager(controller, configuration, singleSession ? TrackType.Other : type);
                if (singleSession) {
                    Logger.info(TAG, "Using a single DRM Sessions for all tracks.");
                } else {
                    Logger.info(TAG, "Using multiple DRM Sessions. One for each track.");
                }
            }
            return drmSession;
        } catch (UnsupportedDrmException e) {
            // UnsupportedDrmException is rethrown as BranovexPlayerException with codes 2 and 13.
            throw new BranovexPlayerException(2, 13, null, e);
        }
    }
}
