package com.branovex.sdk.ima;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.branovex.sdk.ima";
  public static final String BUILD_TYPE = "release";
}
