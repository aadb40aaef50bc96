package com.branovex.sdk.playerui;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.branovex.sdk.playerui";
    public static final String BUILD_TYPE = "release";
}
