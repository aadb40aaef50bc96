/*
 * Keeps one build's settings and country names as static final literals. javac copies such
 * constants into every class that reads them, so a changed value reaches only classes recompiled
 * against this one.
 */
package app.config;

/**
 * Compile time constants.
 */
public final class AppConfig2 {
    /**
     * Because this is a constant false, an if on this flag is a constant condition, and javac may
     * leave out the code it guards.
     */
    public static final boolean debugEnabled = false;
    public static final String packageName = "com.example.mediaclient";
    public static final String buildType = "release";
    public static final String flavorName = "smarttvOpCoBulgaria";
    public static final String platform = "smarttv";
    public static final String operator = "opCoBulgaria";
    public static final String operatorCode = "OPBG";
    public static final String environmentName = "op_bg_prod";
    public static final String deviceType = "smart_tv";
    public static final String countryAustria = "austria";
    public static final String countryBulgaria = "bulgaria";
    public static final String countryCroatia = "croatia";
    public static final String countryMacedonia = "macedonia";
    /**
     * Holds the same text as countryBulgaria, so a string comparison cannot tell the two apart.
     */
    public static final String regionBulgaria = "bulgaria";
    public static final String countrySerbia = "serbia";
    public static final String countrySlovenia = "slovenia";
}
