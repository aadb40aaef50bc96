// Stand-in for com.conviva.utils.SystemPropertyReader of the Conviva SDK; not served by the registry.
// Reads an Android system property through android.os.SystemProperties, as the SDK does.
package com.conviva.utils;

public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    public static String get(String key, String defaultValue) {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
            return value != null ? value.toString() : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
