/*
 * Build constants: a debug switch, the data-config package name, the build type, flavor names and
 * country names.
 */
package dataconfig;

public final class AppConfig2 {
    /**
     * As a static final constant, false is inlined at compile time into code that reads it.
     */
    public static final boolean DEBUG = false;
    public static final String DATA_CONFIG_PACKAGE = "tv.caldelio.threeready.data.dataconfig";
    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR_SMART_TV_OP_CO_BULGARIA = "smarttvOpCoBulgaria";
    public static final String FLAVOR_SMART_TV = "smarttv";
    public static final String FLAVOR_OP_CO_BULGARIA = "opCoBulgaria";

    public static final String FLAVOR_SMART_TV_UNDERSCORE = "smart_tv";

    /** country flavors */
    public static final String COUNTRY_AUSTRIA = "austria";
    public static final String COUNTRY_BULGARIA = "bulgaria";
    public static final String COUNTRY_CROATIA = "croatia";
    public static final String COUNTRY_MACEDONIA = "macedonia";
    /**
     * Holds the same string as COUNTRY_BULGARIA, so either constant compares equal to the same
     * input.
     */
    public static final String COUNTRY_BULGARIA_ALT = "bulgaria";
    public static final String COUNTRY_SERBIA = "serbia";
    public static final String COUNTRY_SLOVENIA = "slovenia";
}
