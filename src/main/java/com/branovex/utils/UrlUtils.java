package com.branovex.utils;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Maps a remote URI onto the local path layout the downloader uses: "/" + host + path, or the
 * bare path when the URI has no host.
 */
public class UrlUtils {

    /**
     * The URI as "/host/path", the form DownloadTarget compares with a computed common prefix.
     */
    @NonNull
    public static String toUrlString(@NonNull Uri uri) {
        final String host = uri.getHost();
        final String path = uri.getPath() != null ? uri.getPath() : "";
        return host != null ? "/" + host + path : path;
    }

    /**
     * The path under a local root where a downloaded copy of the URI is looked up.
     */
    @NonNull
    public static String toRelativePath(@NonNull Uri uri) {
        return toUrlString(uri);
    }
}
