/*
 * Build constants for the thumbnails library: a release build with debug switched off.
 */
package com.branovex.sdk.thumbs;

public final class ThumbsBuildConfig {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.branovex.sdk.thumbs";
    public static final String BUILD_TYPE = "release";

}
