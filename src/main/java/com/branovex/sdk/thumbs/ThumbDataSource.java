/*
 * Declares a closable source that reports whether it is available and reads a Uri's content either
 * as an InputStream or as a whole byte array.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import java.io.InputStream;

interface ThumbDataSource {
    boolean isAvailable();

    InputStream openStream(Uri uri) throws Exception;

    byte[] readBytes(Uri uri) throws Exception;

    void close();
}
