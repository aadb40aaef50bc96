package com.branovex.sdk.debug;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.branovex.sdk.debug";
  public static final String BUILD_TYPE = "release";
}
