/*
 * Holds compile-time constants for the UI module's release build: a debug flag, the build type,
 * flavor names, a package name and seven region strings with six distinct values.
 */
package app.resources6;

/**
 * Build variant constants of the UI module.
 */
public final class UiConfig {
    public static final boolean DEBUG = false;

    public static final String UI_PACKAGE = "tv.caldelio.threeready.ui";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR_FULL = "smarttvOpCoBulgaria";

    public static final String FLAVOR_SMART_TV = "smarttv";

    public static final String OP_CO_NAME = "opCoBulgaria";

    public static final String REGION_AUSTRIA = "austria";

    public static final String REGION_BULGARIA = "bulgaria";

    public static final String REGION_CROATIA = "croatia";

    public static final String REGION_MACEDONIA = "macedonia";

    /**
     * Holds the same text as REGION_BULGARIA, so equals cannot tell the two constants apart.
     */
    public static final String REGION_BULGARIA_ALT = "bulgaria";

    public static final String REGION_SERBIA = "serbia";

    public static final String REGION_SLOVENIA = "slovenia";
}
