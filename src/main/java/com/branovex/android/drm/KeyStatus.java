/*
 * Possible states reported for a DRM key, starting from Unknown.
 */
package com.branovex.android.drm;

public enum KeyStatus {
    Unknown,
    Waiting,
    Usable,
    Invalid,
    NotFound,
    OutputNotAllowed
}
