/*
 * Immutable-header snapshot of a response handed to response modifiers. It holds a type, URI,
 * header lists and status code, plus a body that can be replaced through setBody. The constructor
 * rejects a null URI and copies the headers into its own map, turning null into an empty map.
 */
package com.branovex.android.network;

import android.net.Uri;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseSpec {
    /**
     * These values match RequestSpec's TYPE_MANIFEST, TYPE_DRM and TYPE_TIME_SYNCHRONIZATION.
     */
    public static final int TYPE_MANIFEST = 4;
    public static final int TYPE_DRM = 3;
    public static final int TYPE_TIME_SYNCHRONIZATION = 5;
    @Nullable
    private byte[] body;

    @NonNull
    public final Uri uri;
    @NonNull
    public final Map<String, List<String>> headers;
    /**
     * -1 when no code was available, for example from a non-HTTP source.
     */
    public final int responseCode;
    public final int type;


    public ResponseSpec(@DataType int type, @NonNull Uri uri, @Nullable Map<String, List<String>> headers, int responseCode, @Nullable byte[] body) {
        this.type = type;
        this.body = body;
        if (uri == null) {
            throw new NullPointerException("Null Uri not permitted");
        }
        if (headers == null) {
            headers = new HashMap<>();
        }
        // Only the map is copied; the List values inside it are shared with the caller.
        this.headers = new HashMap<>(headers);
        this.uri = uri;
        this.responseCode = responseCode;
    }

    @Nullable
    public byte[] getBody() {
        return body;
    }

    public void setBody(@Nullable byte[] body) {
        this.body = body;
    }

    /**
     * Only the three types above pass the lint check; nothing at runtime limits the value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_MANIFEST, TYPE_TIME_SYNCHRONIZATION, TYPE_DRM})
    public @interface DataType {

    }
}
