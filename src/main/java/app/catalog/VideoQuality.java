/*
 * Three video quality levels, with ordinals following the declared order SD, HD, UHD.
 */
package app.catalog;

public enum VideoQuality {
    SD, HD, UHD
}
