/*
 * Build settings held as compile-time constants; because each is a static final field with a
 * constant value, the compiler inlines it at every use, and a branch on isDebug becomes constant.
 */
package tv.caldelio.threeready.app;

/**
 * Holds current app build information.
 */
@SuppressWarnings("ConstantConditions")
public final class AppBuildInfo {
    public static final boolean isDebug = false;
    public static final String applicationId = "xploretv.android.tv";
    public static final String buildType = "release";
    public static final String flavorName = "smarttvOpCoBulgaria";
    public static final String platformFlavor = "smarttv";
    public static final String operatorFlavor = "opCoBulgaria";
    public static final int versionCode = 1001012;
    public static final String versionName = "1.72.0.2";
}
