/*
 * Mutable description of one outgoing request: a data type, a non-null URI, a header map and an
 * optional body. Request modifiers receive it and return either the same instance or a new one.
 * The constructors copy the given headers into a map owned by the spec. The URI may be replaced
 * later through setUri, which still rejects null.
 */
package com.branovex.android.network;

import android.net.Uri;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class RequestSpec {

    /**
     * Data-type codes from 0 to 6; the same-named constants in ResponseSpec reuse the values 3, 4
     * and 5.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_MEDIA_INITIALIZATION = 2;
    public static final int TYPE_DRM = 3;
    public static final int TYPE_MANIFEST = 4;
    public static final int TYPE_TIME_SYNCHRONIZATION = 5;
    public static final int TYPE_AD = 6;

    @Nullable
    private byte[] body;
    @NonNull
    private Uri uri;
    /**
     * The reference is final, but the map itself is mutable, so modifiers can add or remove
     * headers in place.
     */
    @NonNull
    public final Map<String, String> headers;
    public final int type;


    public RequestSpec(@DataType int type, @NonNull Uri uri) {
        this(type, uri, null);
    }


    public RequestSpec(@DataType int type, @NonNull Uri uri, @Nullable Map<String, String> headers) {
        this(type, uri, headers, null);
    }

    public RequestSpec(@DataType int type, @NonNull Uri uri, @Nullable Map<String, String> headers,
                       @Nullable byte[] body) {
        this.type = type;
        this.body = body;
        // The null check runs even though the parameter is annotated non-null, because that
        // annotation is not enforced at runtime.
        if (uri == null) {
            throw new NullPointerException("Null Uri not permitted");
        }
        if (headers == null) {
            headers = new HashMap<>();
        }
        // A null argument becomes an empty map, and in both cases the spec holds its own HashMap,
        // separate from the caller's.
        this.headers = new HashMap<>(headers);
        this.uri = uri;
    }

    @Nullable
    public byte[] getBody() {
        return body;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

    /**
     * The array is stored by reference, so later changes to it by the caller are visible through
     * getBody.
     */
    public void setBody(@Nullable byte[] body) {
        this.body = body;
    }


    public void setUri(@NonNull Uri uri) {
        if (uri == null) {
            throw new NullPointerException("Null URI is not permitted");
        }
        this.uri = uri;
    }

    /**
     * Source-retention IntDef: lint checks it at compile time, but no runtime check stops other
     * ints being passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_UNKNOWN, TYPE_MEDIA, TYPE_MEDIA_INITIALIZATION, TYPE_AD, TYPE_MANIFEST, TYPE_TIME_SYNCHRONIZATION, TYPE_DRM})
    public @interface DataType {}
}
