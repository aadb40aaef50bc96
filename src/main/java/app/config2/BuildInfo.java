/*
 * Static final compile-time build constants, inlined by callers; the combined flavor string joins
 * the platform and operator flavors.
 */
package app.config2;

public final class BuildInfo {
    public static final String APPLICATION_ID = "tv.example.player.ui.client";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR_SMARTTV = "smarttvOpCoBulgaria";
    public static final String FLAVOR_PLATFORM = "smarttv";
    public static final String FLAVOR_OP_CO = "opCoBulgaria";
    public static final boolean DEBUG = false;
}
