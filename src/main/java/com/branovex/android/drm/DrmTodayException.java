package com.branovex.android.drm;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * A failed DRMtoday licence or provisioning request. The code is the SDK's own (0 response not
 * parsed, 3 licence key missing, 4 licence acquisition failed, 5 provisioning failed) or, when
 * made by {@link #create}, the HTTP response code.
 */
public class DrmTodayException extends Exception {

    private final int code;
    @Nullable
    private final Map<String, List<String>> headers;

    public DrmTodayException(String message, int code) {
        this(message, code, null);
    }

    public DrmTodayException(String message, int code, @Nullable Throwable cause) {
        this(message, code, null, cause);
    }

    private DrmTodayException(String message, int code, @Nullable Map<String, List<String>> headers, @Nullable Throwable cause) {
        super(message, cause);
        this.code = code;
        this.headers = headers;
    }

    public static DrmTodayException create(int responseCode, @Nullable String message, @Nullable Map<String, List<String>> headers, @Nullable Throwable cause) {
        return new DrmTodayException(message, responseCode, headers, cause);
    }

    public int getCode() {
        return code;
    }
}
