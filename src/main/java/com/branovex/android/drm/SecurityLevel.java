/*
 * Ranks DRM security levels, numbered from 1 for SECURE_MEDIA_PATH to 3 for SOFTWARE.
 */
package com.branovex.android.drm;

public enum SecurityLevel {
    SECURE_MEDIA_PATH(1),
    ROOT_OF_TRUST(2),
    SOFTWARE(3);

    SecurityLevel(int level) {
        this.level = level;
    }

    final int level;

}
