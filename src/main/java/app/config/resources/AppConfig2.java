/*
 * Holds compile-time build-variant constants: a debug flag, the build type, flavor names and a set
 * of package names. Being static final literals, they are copied into callers when those are
 * compiled, so callers see a change only after recompiling.
 */
package app.config.resources;

/**
 * Build variant constants.
 */
public final class AppConfig2 {

    public static final boolean DEBUG = false;

    public static final String API_PACKAGE = "tv.caldelio.threeready.api";

    public static final String BUILD_TYPE = "release";

    /**
     * Equals FLAVOR_SMART_TV followed by OP_CO_NAME with its first letter upper-cased.
     */
    public static final String FLAVOR_FULL = "smarttvOpCoBulgaria";

    public static final String FLAVOR_SMART_TV = "smarttv";

    public static final String OP_CO_NAME = "opCoBulgaria";

    public static final String CONFIG_PACKAGE = "tv.caldelio.threeready.framework.bg.config";

    public static final String LOG_PACKAGE = "tv.caldelio.threeready.framework.bg.log";

    public static final String SEARCH_PACKAGE = "tv.caldelio.threeready.framework.bg.search";

    public static final String GMS_PACKAGE = "tv.caldelio.threeready.framework.bg.gms";

    public static final String EXPORTED_PACKAGE = "tv.caldelio.threeready.framework.bg.exported";

    public static final String PVR_PACKAGE = "tv.caldelio.threeready.framework.bg.pvr";

    /**
     * Its text occurs inside each package constant here except API_PACKAGE.
     */
    public static final String FRAMEWORK_PREFIX = "framework.";

    public static final String TV_PACKAGE = "tv.caldelio.threeready.framework.bg.tv";

    public static final String VOD_PACKAGE = "tv.caldelio.threeready.framework.bg.vod";
}
