/*
 * Compile-time build constants, debug off, a package name and release type, that callers inline
 * when compiled.
 */
package telmevan;

public final class TelmeVanBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.branovex.android.telmevan";
  public static final String BUILD_TYPE = "release";
}
