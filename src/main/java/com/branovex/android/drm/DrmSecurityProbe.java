/*
 * Fills a map from each DRM system the device supports among Playready, Widevine and Wiseplay to a
 * SecurityLevel. It opens a temporary media DRM session per system, reads its securityLevel
 * property and maps the string to a level. Each session is released in a finally block whether or
 * not the read worked.
 */
package com.branovex.android.drm;

import android.annotation.TargetApi;
import android.os.Build;

import com.branovex.android.PlayerConstants;

import androidx.collection.SimpleArrayMap;

import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class DrmSecurityProbe {

    private static SecurityLevel getSecurityLevel(BranovexMediaDrm mediaDrm) {
        try {
            final String securityLevel = mediaDrm.getPropertyString("securityLevel");
            // A null property makes this switch throw, which the catch below turns into SOFTWARE,
            // as does any failure reading the property; unlisted strings also map to SOFTWARE.
            switch (securityLevel) {

                case "L1":
                case "EH":
                case "H1":
                    return SecurityLevel.SECURE_MEDIA_PATH;
                case "HW":
                case "L2":
                    return SecurityLevel.ROOT_OF_TRUST;
                default:
                    return SecurityLevel.SOFTWARE;
            }

        } catch (Exception e) {

        }
        return SecurityLevel.SOFTWARE;
    }

    static void populateSecurityLevels(SimpleArrayMap<DrmSystem, SecurityLevel> securityLevels) {
        List<DrmSystem> supportedSchemes = DrmUtils.getSupportedSchemes();
        if (supportedSchemes.contains(DrmSystem.Playready)) {
            BranovexMediaDrm mediaDrm = null;
            try {
                mediaDrm = DrmUtils.createMediaDrm(PlayerConstants.PLAYREADY_UUID, false);
                // getSecurityLevel catches its own errors, so an exception here comes from
                // creating the session; it is swallowed and no entry is put for this system,
                // leaving callers to handle a missing key.
                securityLevels.put(DrmSystem.Playready, getSecurityLevel(mediaDrm));
            } catch (Exception ignored) {
            } finally {
                if (mediaDrm != null) {
                    // Released immediately so the probe does not keep a DRM session open.
                    mediaDrm.releaseNow();
                }
            }
        }
        if (supportedSchemes.contains(DrmSystem.Widevine)) {
            BranovexMediaDrm mediaDrm = null;
            try {
                mediaDrm = DrmUtils.createMediaDrm(PlayerConstants.WIDEVINE_UUID, false);
                securityLevels.put(DrmSystem.Widevine, getSecurityLevel(mediaDrm));
            } catch (Exception ignored) {
            } finally {
                if (mediaDrm != null) {
                    mediaDrm.releaseNow();
                }
            }
        }
        if (supportedSchemes.contains(DrmSystem.Wiseplay)) {
            BranovexMediaDrm mediaDrm = null;
            try {
                mediaDrm = DrmUtils.createMediaDrm(PlayerConstants.WISEPLAY_UUID, false);
                securityLevels.put(DrmSystem.Wiseplay, getSecurityLevel(mediaDrm));
            } catch (Exception ignored) {
            } finally {
                if (mediaDrm != null) {
                    mediaDrm.releaseNow();
                }
            }
        }
    }

}
