package com.branovex.android.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The key IDs (default_KID) that go with DRM scheme data. The player library the SDK was built on
 * carried them in a field of DrmInitData.SchemeData, which ExoPlayer 2.14 does not have, so they
 * are kept here by scheme data.
 */
public final class SchemeDataKeyIds {

    private static final Map<DrmInitData.SchemeData, UUID[]> KEY_IDS = Collections.synchronizedMap(new WeakHashMap<>());

    private SchemeDataKeyIds() {
    }

    /**
     * Creates scheme data and records its key IDs, if any.
     */
    public static DrmInitData.SchemeData create(UUID uuid, @Nullable String licenseServerUrl, @Nullable String mimeType, @Nullable byte[] data, @Nullable UUID[] keyIds) {
        DrmInitData.SchemeData schemeData = new DrmInitData.SchemeData(uuid, licenseServerUrl, mimeType, data);
        if (keyIds != null) {
            synchronized (KEY_IDS) {
                KEY_IDS.remove(schemeData);
                KEY_IDS.put(schemeData, keyIds);
            }
        }
        return schemeData;
    }

    /**
     * The key IDs recorded for the scheme data, or null.
     */
    @Nullable
    public static UUID[] get(DrmInitData.SchemeData schemeData) {
        return KEY_IDS.get(schemeData);
    }
}
