package config;

/**
 * Provides the name of a setting.
 */
public interface NamedSetting {

    /**
     * Returns only a name; this interface does not define how it maps to stored data.
     */
    String getSettingName();
}
