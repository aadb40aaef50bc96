/*
 * Build constants; being static final primitives and strings, they are inlined into callers at
 * compile time.
 */
package app.sdk;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.branovex.sdk";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "4.2.62";
}
