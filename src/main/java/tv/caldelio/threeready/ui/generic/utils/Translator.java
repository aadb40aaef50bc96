package tv.caldelio.threeready.ui.generic.utils;

import java.util.Collections;
import java.util.Map;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.generic.IsoLanguage;
import tv.caldelio.threeready.api.generic.LocaleUtils;

/**
 * Looks up the texts of translation keys in the translations loaded at startup, which are keyed
 * by language code and then by translation key. A key without a text comes back as given.
 */
public class Translator implements Component {

    private volatile Map<String, Map<String, String>> translations = Collections.emptyMap();

    /**
     * Replaces all loaded translations.
     *
     * @param translations Texts by language code, then by translation key.
     */
    public void setTranslations(Map<String, Map<String, String>> translations) {
        this.translations = translations != null ? translations : Collections.emptyMap();
    }

    /**
     * @param key The translation key.
     * @return The text of the key in the current app language, or the key itself if none.
     */
    public String translate(String key) {
        return translate(key, key, LocaleUtils.getLanguageCode());
    }

    /**
     * @param key The translation key.
     * @param defaultValue Returned when the language has no text for the key.
     * @param languageCode The language code (ISO 639-1) to look the key up in.
     * @return The text of the key in the given language, or defaultValue.
     */
    public String translate(String key, String defaultValue, String languageCode) {
        Map<String, String> texts = translations.get(languageCode);
        String text = texts != null && key != null ? texts.get(key) : null;
        return text != null ? text : defaultValue;
    }

    /**
     * Same as {@link #translate(String)}.
     */
    public String get(String key) {
        return translate(key);
    }

    /**
     * @param key The translation key.
     * @return The English text of the key, or the key itself if none.
     */
    public String getEnglishTranslation(String key) {
        return translate(key, key, IsoLanguage.ENGLISH.getIso639dash1code());
    }
}
