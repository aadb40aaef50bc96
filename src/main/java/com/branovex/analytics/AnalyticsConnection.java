package com.branovex.analytics;

/**
 * Represents anything that can handle analytics calls and communicate the analytics data to the outside world
 */
public interface AnalyticsConnection {

    /**
     * Sets the string value keyed by the provided key
     * The key represents an attribute, variable or parameter depending on the underlying connection
     *
     * @param key   The key
     * @param value The value
     */
    void setString(String key, String value);

    /**
     * Separate from setString. Each connection decides how a header differs from an attribute.
     */
    void setHeader(String key, String value);

    /**
     * Receives every error passed to Analytics.reportError.
     */
    void onError(Throwable e);

    void setBoolean(String key, boolean value);

    void setInt(String key, int value);

    void setDouble(String key, double value);
}
