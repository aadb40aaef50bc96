/*
 * Decides whether media may be used by testing bits of a restriction mask against the security
 * level of its DRM configuration, if it has one.
 */
package com.branovex.android.utils;

import androidx.annotation.Nullable;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.SecurityLevel;

public class DrmUtils {

    private DrmUtils() {

    }

    public static boolean isAllowed(int restrictionFlags, @Nullable DrmConfiguration drmConfiguration) {

        // Check if build mode does not allow this mode -> bail out
        boolean canonical = (restrictionFlags & 0x20) > 0;
        // Bit 0x20 refuses everything, whatever other bits are set.
        if (canonical) {
            return false;
        }

        // Without a DRM configuration, bit 2 alone decides.
        if (drmConfiguration == null) {
            // This is a DRM disabled media -> ensure we allow it
            return  (restrictionFlags & 2) > 0;
        } else {
            SecurityLevel securityLevel = drmConfiguration.getSecurityLevel();
            // Each security level has its own bit: SOFTWARE 0x10, ROOT_OF_TRUST 8 and
            // SECURE_MEDIA_PATH 4. For example, flags 0x0C allow the last two but not SOFTWARE.
            if (securityLevel == SecurityLevel.SOFTWARE) {
                return (restrictionFlags & 0x10) > 0;
            }
            if (securityLevel == SecurityLevel.ROOT_OF_TRUST) {
                return (restrictionFlags & 8) > 0;
            }
            if (securityLevel == SecurityLevel.SECURE_MEDIA_PATH) {
                return (restrictionFlags & 4) > 0;
            }
        }
        // Any other security level, including null, is refused.
        return false;
    }
}
