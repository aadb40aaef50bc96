/*
 * Holds fixed values for a release, non-debug smart TV build of the Bulgaria operator flavor,
 * along with the country names and flavor keys those values are built from.
 */
package app.vod;

/**
 * Build configuration constants.
 */
public final class BuildSettings {
  public static final String applicationId = "tv.caldelio.threeready.data.aone";
  public static final boolean DEBUG = false;

  public static final String buildType = "release";

  /**
   * Same value as countryBulgaria, so comparing against either gives the same result.
   */
  public static final String countryBulgariaAlt = "bulgaria";

  public static final String countryBulgaria = "bulgaria";

  public static final String countryAustria = "austria";

  public static final String countrySerbia = "serbia";

  public static final String countryCroatia = "croatia";

  public static final String countrySlovenia = "slovenia";

  public static final String countryMacedonia = "macedonia";

  public static final String flavorOpCo = "opCoBulgaria";

  public static final String flavorSmartTv = "smarttv";

  public static final String flavorSmartTvKey = "smart_tv";

  /**
   * flavorSmartTv followed by flavorOpCo with its first letter capitalised: smarttv plus
   * OpCoBulgaria.
   */
  public static final String flavorName = "smarttvOpCoBulgaria";
}
