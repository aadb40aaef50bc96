/*
 * Declares two enums with the same constants in the same order, one per language plus a
 * multilingual entry. They are distinct types, so a value passes from one to the other only by
 * name or ordinal, never by cast.
 */
package tv.caldelio.threeready.api.generic.helper;

/**
 * Language options for the settings items.
 */

public interface LanguageSettings {
    enum SettingsOption {
        SETTINGS_BG,
        SETTINGS_EN,
        SETTINGS_DE,
        SETTINGS_FR,
        SETTINGS_IT,
        SETTINGS_RU,
        SETTINGS_HU,
        SETTINGS_PL,
        SETTINGS_HY,
        SETTINGS_SR,
        SETTINGS_HR,
        SETTINGS_CS,
        SETTINGS_ES,
        SETTINGS_SK,
        SETTINGS_TR,
        SETTINGS_MULTILINGUAL
    }

    enum SettingsChoice {
        SETTINGS_BG,
        SETTINGS_EN,
        SETTINGS_DE,
        SETTINGS_FR,
        SETTINGS_IT,
        SETTINGS_RU,
        SETTINGS_HU,
        SETTINGS_PL,
        SETTINGS_HY,
        SETTINGS_SR,
        SETTINGS_HR,
        SETTINGS_CS,
        SETTINGS_ES,
        SETTINGS_SK,
        SETTINGS_TR,
        SETTINGS_MULTILINGUAL
    }
}
