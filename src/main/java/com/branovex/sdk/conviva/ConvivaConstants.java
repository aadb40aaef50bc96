/*
 * Compile-time build flags for this library: debugging off, its package name and a release build
 * type.
 */
package com.branovex.sdk.conviva;

public final class ConvivaConstants {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.branovex.sdk.conviva";

    public static final String BUILD_TYPE = "release";
}
