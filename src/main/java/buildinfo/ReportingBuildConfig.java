/*
 * Compile-time constants for the debug flag, package name, build type and flavors; callers inline
 * them, so editing one needs those callers recompiled.
 */
package buildinfo;

public final class ReportingBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "tv.caldelio.threeready.reporting";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "smarttvOpCoBulgaria";
  public static final String PLATFORM_FLAVOR = "smarttv";
  public static final String OP_CO_FLAVOR = "opCoBulgaria";
}
