/*
 * Names four settings scopes, each carrying the lowercase key that toString returns; Cached, for
 * example, prints as cached.
 */
package config;

/**
 * Enum representing the different settings scopes.
 */
public enum SettingsScope {
    Local("local"),
    Cached("cached"),
    Offline("offline"),
    Guest("guest");

    private final String mKey;

    SettingsScope(String key) {
        mKey = key;
    }

    @Override
    public String toString() {
        return mKey;
    }
}
