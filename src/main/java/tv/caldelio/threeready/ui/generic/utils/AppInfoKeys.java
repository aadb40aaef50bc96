/*
 * String constants naming the application info values, each a lowercase, underscore-separated key.
 */
package tv.caldelio.threeready.ui.generic.utils;

/**
 * Keys for the application info values.
 *
 */
public interface AppInfoKeys {
    String MW_VERSION = "mw_version";
    String APP_VERSION = "app_version";
    String FTI_CHANNELS_FOUND_TOTAL = "fti_channels_found_total";
    String PARENTAL_CONTROL_RATING = "parental_control_rating";
}
